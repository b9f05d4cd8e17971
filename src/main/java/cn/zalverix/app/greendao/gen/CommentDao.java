/*
 * Maps Comment objects to the COMMENT table for greenDAO's AbstractDao, turning typed fields into
 * SQLite values and back. A Long id, an Integer score, a Boolean repaired flag and three strings
 * share one order across Properties, createTable, bindValues slots 1 to 6 and cursor columns
 * offset to offset+5. Both score and repaired live in INTEGER columns, with the flag stored as 1
 * or 0. SQLite assigns the id when an insert leaves it null, and updateKeyAfterInsert copies it
 * back.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.Comment;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "COMMENT".
*/
public class CommentDao extends AbstractDao<Comment, Long> {

    public static final String TABLENAME = "COMMENT";

    /**
     * Properties of entity Comment.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Score = new Property(1, Integer.class, "score", false, "SCORE");
        /**
         * This Boolean is kept in an INTEGER column because SQLite has no boolean type.
         */
        public final static Property Repaired = new Property(2, Boolean.class, "repaired", false, "REPAIRED");
        public final static Property Suggestion = new Property(3, String.class, "suggestion", false, "SUGGESTION");
        public final static Property Appoint_date = new Property(4, String.class, "appoint_date", false, "APPOINT_DATE");
        public final static Property Comment_date = new Property(5, String.class, "comment_date", false, "COMMENT_DATE");
    }


    public CommentDao(DaoConfig config) {
        super(config);
    }
    
    public CommentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SCORE and REPAIRED are INTEGER. The two dates are TEXT, so their format is whatever the
        // strings hold.
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SCORE\" INTEGER," + // 1: score
                "\"REPAIRED\" INTEGER," + // 2: repaired
                "\"SUGGESTION\" TEXT," + // 3: suggestion
                "\"APPOINT_DATE\" TEXT," + // 4: appoint_date
                "\"COMMENT_DATE\" TEXT);"); // 5: comment_date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Comment entity) {
        // Clearing turns skipped null fields into NULL instead of keeping values bound earlier on
        // the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            // The Integer widens to long for bindLong; a score of 4 is stored as 4.
            stmt.bindLong(2, score);
        }
 
        Boolean repaired = entity.getRepaired();
        if (repaired != null) {
            // true is bound as 1 and false as 0; a null flag stays NULL, so the column can hold
            // three states.
            stmt.bindLong(3, repaired ? 1L: 0L);
        }
 
        String suggestion = entity.getSuggestion();
        if (suggestion != null) {
            stmt.bindString(4, suggestion);
        }
 
        String appoint_date = entity.getAppoint_date();
        if (appoint_date != null) {
            stmt.bindString(5, appoint_date);
        }
 
        String comment_date = entity.getComment_date();
        if (comment_date != null) {
            stmt.bindString(6, comment_date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Comment entity) {
        // Makes the same bindings as the DatabaseStatement overload, for Android's
        // SQLiteStatement; keep the two in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Integer score = entity.getScore();
        if (score != null) {
            stmt.bindLong(2, score);
        }
 
        Boolean repaired = entity.getRepaired();
        if (repaired != null) {
            stmt.bindLong(3, repaired ? 1L: 0L);
        }
 
        String suggestion = entity.getSuggestion();
        if (suggestion != null) {
            stmt.bindString(4, suggestion);
        }
 
        String appoint_date = entity.getAppoint_date();
        if (appoint_date != null) {
            stmt.bindString(5, appoint_date);
        }
 
        String comment_date = entity.getComment_date();
        if (comment_date != null) {
            stmt.bindString(6, comment_date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Comment readEntity(Cursor cursor, int offset) {
        // Column 2 reads as true for any nonzero value, e.g. 1 gives true and 0 gives false, while
        // NULL stays null; score is read with getInt.
        Comment entity = new Comment( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // score
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // repaired
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // suggestion
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // appoint_date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // comment_date
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Comment entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScore(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        // Follows the same rules as the constructor path; a NULL column resets the field to null.
        entity.setRepaired(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setSuggestion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAppoint_date(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setComment_date(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Comment entity, long rowId) {
        // The rowId is the new _id, written back so the object holds its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Comment entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Comment entity) {
        // entity must not be null here; false means no id has been assigned yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True allows an existing instance to be refreshed through the three-argument readEntity.
        return true;
    }
    
}
