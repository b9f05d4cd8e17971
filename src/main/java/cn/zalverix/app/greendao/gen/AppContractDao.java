/*
 * Maps AppContract objects to rows of the APP_CONTRACT SQLite table for greenDAO's AbstractDao,
 * which calls these methods when it saves, loads and refreshes. Writes go through bindValues,
 * which puts the eleven fields into statement slots 1 to 11. Reads go through readEntity, which
 * takes the same fields from cursor columns offset to offset+10. Properties, the CREATE TABLE text
 * and both directions share one column order, so a field that is added or moved must change in all
 * of them together. The id is a Long, and SQLite fills it on insert when it is null.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.AppContract;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "APP_CONTRACT".
*/
public class AppContractDao extends AbstractDao<AppContract, Long> {

    /**
     * createTable and dropTable spell the table name as their own literals instead of reading this
     * constant, so a rename must change all three.
     */
    public static final String TABLENAME = "APP_CONTRACT";

    /**
     * Properties of entity AppContract.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, type, field name, primary-key flag and column name. The
         * ordinal is the cursor column after offset and is one less than the bind slot, e.g.
         * FILE_PATH is ordinal 6, bound at slot 7 and read from offset+6.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Field names with one underscore map to columns with two, e.g. VENDOR_ID becomes
         * VENDOR__ID, while auth_code maps to AUTH_CODE. Queries must use these column names,
         * which match createTable.
         */
        public final static Property VENDOR_ID = new Property(1, String.class, "VENDOR_ID", false, "VENDOR__ID");
        public final static Property HOSPITAL_ID = new Property(2, String.class, "HOSPITAL_ID", false, "HOSPITAL__ID");
        public final static Property USER_ID = new Property(3, String.class, "USER_ID", false, "USER__ID");
        public final static Property EXPIRY_DATE = new Property(4, String.class, "EXPIRY_DATE", false, "EXPIRY__DATE");
        public final static Property FILE_NAME = new Property(5, String.class, "FILE_NAME", false, "FILE__NAME");
        public final static Property FILE_PATH = new Property(6, String.class, "FILE_PATH", false, "FILE__PATH");
        public final static Property FULL_NAME = new Property(7, String.class, "FULL_NAME", false, "FULL__NAME");
        public final static Property STATUS = new Property(8, String.class, "STATUS", false, "STATUS");
        public final static Property Auth_code = new Property(9, String.class, "auth_code", false, "AUTH_CODE");
        public final static Property CREATE_TIME = new Property(10, String.class, "CREATE_TIME", false, "CREATE__TIME");
    }


    public AppContractDao(DaoConfig config) {
        super(config);
    }
    
    public AppContractDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty constraint, CREATE TABLE fails if the table already exists; passing true
        // makes the call do nothing in that case.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, so SQLite treats it as the rowid and assigns one when an
        // insert leaves it null; every other column is nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_CONTRACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VENDOR__ID\" TEXT," + // 1: VENDOR_ID
                "\"HOSPITAL__ID\" TEXT," + // 2: HOSPITAL_ID
                "\"USER__ID\" TEXT," + // 3: USER_ID
                "\"EXPIRY__DATE\" TEXT," + // 4: EXPIRY_DATE
                "\"FILE__NAME\" TEXT," + // 5: FILE_NAME
                "\"FILE__PATH\" TEXT," + // 6: FILE_PATH
                "\"FULL__NAME\" TEXT," + // 7: FULL_NAME
                "\"STATUS\" TEXT," + // 8: STATUS
                "\"AUTH_CODE\" TEXT," + // 9: auth_code
                "\"CREATE__TIME\" TEXT);"); // 10: CREATE_TIME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an SQLite
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_CONTRACT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppContract entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL; on
        // a reused statement a skipped slot would otherwise keep the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves slot 1 NULL so that SQLite assigns a new rowid on insert; a set id is
        // written as it is.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Slots 2 to 11 follow Properties order, each one more than the field's ordinal.
        String VENDOR_ID = entity.getVENDOR_ID();
        if (VENDOR_ID != null) {
            stmt.bindString(2, VENDOR_ID);
        }
 
        String HOSPITAL_ID = entity.getHOSPITAL_ID();
        if (HOSPITAL_ID != null) {
            stmt.bindString(3, HOSPITAL_ID);
        }
 
        String USER_ID = entity.getUSER_ID();
        if (USER_ID != null) {
            stmt.bindString(4, USER_ID);
        }
 
        String EXPIRY_DATE = entity.getEXPIRY_DATE();
        if (EXPIRY_DATE != null) {
            stmt.bindString(5, EXPIRY_DATE);
        }
 
        String FILE_NAME = entity.getFILE_NAME();
        if (FILE_NAME != null) {
            stmt.bindString(6, FILE_NAME);
        }
 
        String FILE_PATH = entity.getFILE_PATH();
        if (FILE_PATH != null) {
            stmt.bindString(7, FILE_PATH);
        }
 
        String FULL_NAME = entity.getFULL_NAME();
        if (FULL_NAME != null) {
            stmt.bindString(8, FULL_NAME);
        }
 
        String STATUS = entity.getSTATUS();
        if (STATUS != null) {
            stmt.bindString(9, STATUS);
        }
 
        String auth_code = entity.getAuth_code();
        if (auth_code != null) {
            stmt.bindString(10, auth_code);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(11, CREATE_TIME);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on Android's SQLiteStatement;
     * the two must stay identical, or rows saved by one path would differ from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppContract entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String VENDOR_ID = entity.getVENDOR_ID();
        if (VENDOR_ID != null) {
            stmt.bindString(2, VENDOR_ID);
        }
 
        String HOSPITAL_ID = entity.getHOSPITAL_ID();
        if (HOSPITAL_ID != null) {
            stmt.bindString(3, HOSPITAL_ID);
        }
 
        String USER_ID = entity.getUSER_ID();
        if (USER_ID != null) {
            stmt.bindString(4, USER_ID);
        }
 
        String EXPIRY_DATE = entity.getEXPIRY_DATE();
        if (EXPIRY_DATE != null) {
            stmt.bindString(5, EXPIRY_DATE);
        }
 
        String FILE_NAME = entity.getFILE_NAME();
        if (FILE_NAME != null) {
            stmt.bindString(6, FILE_NAME);
        }
 
        String FILE_PATH = entity.getFILE_PATH();
        if (FILE_PATH != null) {
            stmt.bindString(7, FILE_PATH);
        }
 
        String FULL_NAME = entity.getFULL_NAME();
        if (FULL_NAME != null) {
            stmt.bindString(8, FULL_NAME);
        }
 
        String STATUS = entity.getSTATUS();
        if (STATUS != null) {
            stmt.bindString(9, STATUS);
        }
 
        String auth_code = entity.getAuth_code();
        if (auth_code != null) {
            stmt.bindString(10, auth_code);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(11, CREATE_TIME);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column and returns null for a NULL _id, so a missing key is not
        // mistaken for 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AppContract readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-fields constructor, whose argument order must match
        // the column order. The isNull checks keep a NULL id as null instead of the 0 that getLong
        // would give.
        AppContract entity = new AppContract( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // VENDOR_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // HOSPITAL_ID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // USER_ID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // EXPIRY_DATE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // FILE_NAME
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // FILE_PATH
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // FULL_NAME
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // STATUS
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // auth_code
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // CREATE_TIME
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AppContract entity, int offset) {
        // Overwrites every field of an existing instance, including those that are NULL in the
        // row, so no stale value survives a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVENDOR_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHOSPITAL_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUSER_ID(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setEXPIRY_DATE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFILE_NAME(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFILE_PATH(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setFULL_NAME(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSTATUS(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAuth_code(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCREATE_TIME(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AppContract entity, long rowId) {
        // Because _id aliases the rowid, the insert's rowId is the new primary key; writing it
        // back gives the caller's object its id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AppContract entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(AppContract entity) {
        // Unlike getKey, this dereferences entity directly, so entity must not be null; an unsaved
        // entity with a null id returns false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True tells the base class that entities can be changed in place, which the
        // three-argument readEntity relies on.
        return true;
    }
    
}
