/*
 * greenDAO data access object that maps ChangeUser entities to the CHANGE_USER table, which has an
 * id plus three text columns. All columns are nullable, so bindValues skips null fields and
 * readEntity turns SQL NULL back into Java null instead of a default value. The id is an optional
 * key: a null id is left unbound so SQLite assigns the row id on insert, and updateKeyAfterInsert
 * copies it back into the entity. Properties ordinals, bind indexes (ordinal plus one) and cursor
 * offsets must stay aligned.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.ChangeUser;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CHANGE_USER".
*/
public class ChangeUserDao extends AbstractDao<ChangeUser, Long> {

    public static final String TABLENAME = "CHANGE_USER";

    /**
     * Properties of entity ChangeUser.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Long rather than long, so that an unsaved entity can carry a null id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Cname = new Property(1, String.class, "cname", false, "CNAME");
        public final static Property Cpassword = new Property(2, String.class, "cpassword", false, "CPASSWORD");
        public final static Property Caccount_type = new Property(3, String.class, "caccount_type", false, "CACCOUNT_TYPE");
    }


    public ChangeUserDao(DaoConfig config) {
        super(config);
    }
    
    public ChangeUserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY without NOT NULL, so it aliases the SQLite row id and is
        // generated when inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANGE_USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CNAME\" TEXT," + // 1: cname
                "\"CPASSWORD\" TEXT," + // 2: cpassword
                "\"CACCOUNT_TYPE\" TEXT);"); // 3: caccount_type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANGE_USER\"";
        db.execSQL(sql);
    }

    /**
     * Mirrors the SQLiteStatement overload below; both must bind the same fields at the same
     * indexes.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ChangeUser entity) {
        // Clearing first matters because skipped null fields rely on their parameter staying NULL;
        // otherwise a value bound for a previous entity on a reused statement would be written
        // again.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(2, cname);
        }
 
        String cpassword = entity.getCpassword();
        if (cpassword != null) {
            stmt.bindString(3, cpassword);
        }
 
        String caccount_type = entity.getCaccount_type();
        if (caccount_type != null) {
            stmt.bindString(4, caccount_type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChangeUser entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String cname = entity.getCname();
        if (cname != null) {
            stmt.bindString(2, cname);
        }
 
        String cpassword = entity.getCpassword();
        if (cpassword != null) {
            stmt.bindString(3, cpassword);
        }
 
        String caccount_type = entity.getCaccount_type();
        if (caccount_type != null) {
            stmt.bindString(4, caccount_type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null instead of 0 when _id is NULL, matching the nullable id field.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChangeUser readEntity(Cursor cursor, int offset) {
        ChangeUser entity = new ChangeUser( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cpassword
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // caccount_type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChangeUser entity, int offset) {
        // Refreshes an existing entity in place, with the same null handling as the
        // constructor-based readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCpassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCaccount_type(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ChangeUser entity, long rowId) {
        // Stores the generated row id so later updates and deletes of this entity address the
        // inserted row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChangeUser entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ChangeUser entity) {
        // A null id means the entity has no key yet; unlike getKey, a null entity here throws
        // NullPointerException.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
