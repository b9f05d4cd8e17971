/*
 * greenDAO data access object that maps Crasher entities to the CRASHER table: an optional id,
 * four text columns, a long CRASH_TIME, a text CAUSE and an integer APP_ID. Every column accepts
 * NULL, so each field is bound only when non-null and read back through an isNull check, which
 * keeps absent values as Java null instead of 0 or an empty string. A null id lets SQLite assign
 * the row id on insert, and updateKeyAfterInsert writes it into the entity. Column positions are
 * shared by Properties ordinals, bind indexes (ordinal plus one) and cursor offsets, so adding or
 * reordering a column means changing all of them and createTable together.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.Crasher;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CRASHER".
*/
public class CrasherDao extends AbstractDao<Crasher, Long> {

    public static final String TABLENAME = "CRASHER";

    /**
     * Properties of entity Crasher.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 give the column order used by createTable, both bindValues overloads and
         * both readEntity overloads.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Os = new Property(1, String.class, "os", false, "OS");
        public final static Property Phone_type = new Property(2, String.class, "phone_type", false, "PHONE_TYPE");
        public final static Property Api_level = new Property(3, String.class, "api_level", false, "API_LEVEL");
        public final static Property System_level = new Property(4, String.class, "system_level", false, "SYSTEM_LEVEL");
        /**
         * Boxed Long here, and boxed Integer for App_id below, so missing numbers stay null
         * instead of 0.
         */
        public final static Property Crash_time = new Property(5, Long.class, "crash_time", false, "CRASH_TIME");
        public final static Property Cause = new Property(6, String.class, "cause", false, "CAUSE");
        public final static Property App_id = new Property(7, Integer.class, "app_id", false, "APP_ID");
    }


    public CrasherDao(DaoConfig config) {
        super(config);
    }
    
    public CrasherDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true makes repeated creation do nothing; false makes it fail if CRASHER already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is NOT NULL, and _id as INTEGER PRIMARY KEY aliases the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CRASHER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"OS\" TEXT," + // 1: os
                "\"PHONE_TYPE\" TEXT," + // 2: phone_type
                "\"API_LEVEL\" TEXT," + // 3: api_level
                "\"SYSTEM_LEVEL\" TEXT," + // 4: system_level
                "\"CRASH_TIME\" INTEGER," + // 5: crash_time
                "\"CAUSE\" TEXT," + // 6: cause
                "\"APP_ID\" INTEGER);"); // 7: app_id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CRASHER\"";
        db.execSQL(sql);
    }

    /**
     * Binds one Crasher for insert or update; the SQLiteStatement overload below repeats the same
     * steps and must stay identical.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Crasher entity) {
        // Without clearing, a field that is null in this entity would keep the value bound for the
        // previous entity on a reused statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Leaving index 1 unbound when id is null inserts NULL into _id, which SQLite replaces
            // with a new row id.
            stmt.bindLong(1, id);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(2, os);
        }
 
        String phone_type = entity.getPhone_type();
        if (phone_type != null) {
            stmt.bindString(3, phone_type);
        }
 
        String api_level = entity.getApi_level();
        if (api_level != null) {
            stmt.bindString(4, api_level);
        }
 
        String system_level = entity.getSystem_level();
        if (system_level != null) {
            stmt.bindString(5, system_level);
        }
 
        Long crash_time = entity.getCrash_time();
        if (crash_time != null) {
            stmt.bindLong(6, crash_time);
        }
 
        String cause = entity.getCause();
        if (cause != null) {
            stmt.bindString(7, cause);
        }
 
        Integer app_id = entity.getApp_id();
        if (app_id != null) {
            // The Integer app_id is unboxed and widened to long, since bindLong is the integer
            // binding the statement offers.
            stmt.bindLong(8, app_id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Crasher entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String os = entity.getOs();
        if (os != null) {
            stmt.bindString(2, os);
        }
 
        String phone_type = entity.getPhone_type();
        if (phone_type != null) {
            stmt.bindString(3, phone_type);
        }
 
        String api_level = entity.getApi_level();
        if (api_level != null) {
            stmt.bindString(4, api_level);
        }
 
        String system_level = entity.getSystem_level();
        if (system_level != null) {
            stmt.bindString(5, system_level);
        }
 
        Long crash_time = entity.getCrash_time();
        if (crash_time != null) {
            // crash_time is unboxed only after the null check; passing a null Long to bindLong
            // would throw NullPointerException.
            stmt.bindLong(6, crash_time);
        }
 
        String cause = entity.getCause();
        if (cause != null) {
            stmt.bindString(7, cause);
        }
 
        Integer app_id = entity.getApp_id();
        if (app_id != null) {
            stmt.bindLong(8, app_id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id rather than 0, so a missing key is distinguishable from id
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Crasher readEntity(Cursor cursor, int offset) {
        // Builds a new Crasher with constructor arguments in ordinal order; offset is where this
        // entity's columns start in the cursor.
        Crasher entity = new Crasher( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // os
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone_type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // api_level
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // system_level
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // crash_time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cause
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7) // app_id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Crasher entity, int offset) {
        // Overwrites every field of an existing entity, setting to null each one whose column is
        // NULL in the row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOs(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPhone_type(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setApi_level(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSystem_level(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCrash_time(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCause(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setApp_id(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Crasher entity, long rowId) {
        // Called after insert with the row id SQLite assigned or accepted, so the entity then
        // carries the persisted key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Crasher entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Crasher entity) {
        // True once the entity has an id; a null entity throws NullPointerException because getId
        // is called without a check.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls on Crasher entities.
        return true;
    }
    
}
