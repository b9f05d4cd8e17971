/*
 * Maps RequestUser objects to the REQUEST_USER table, which holds only the long _id primary key.
 * Every bind, read and key method therefore deals with that single column at position 0. The two
 * bindValues overloads, one for greenDAO Database statements and one for Android SQLiteStatement,
 * bind the same value.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.RequestUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "REQUEST_USER".
*/
public class RequestUserDao extends AbstractDao<RequestUser, Long> {

    public static final String TABLENAME = "REQUEST_USER";

    /**
     * Properties of entity RequestUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The only property: ordinal 0 is the cursor offset in readEntity, and bind index 1 is
         * used in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public RequestUserDao(DaoConfig config) {
        super(config);
    }
    
    public RequestUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table has no column besides _id, which as INTEGER PRIMARY KEY is SQLite's rowid and
        // is filled in on insert when not bound.
        db.execSQL("CREATE TABLE " + constraint + "\"REQUEST_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REQUEST_USER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RequestUser entity) {
        // Clearing resets the parameter to NULL, so an entity with a null id inserts a new row
        // whose id SQLite chooses.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RequestUser entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public RequestUser readEntity(Cursor cursor, int offset) {
        RequestUser entity = new RequestUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RequestUser entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /**
     * Writes the rowid back so that, after insert, the entity's id matches its stored row.
     */
    @Override
    protected final Long updateKeyAfterInsert(RequestUser entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(RequestUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * False only while the id is null, that is, before insert or explicit assignment.
     */
    @Override    
    public boolean hasKey(RequestUser entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
