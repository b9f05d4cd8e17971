/*
 * Persists House objects in the HOUSE table through greenDAO's AbstractDao, with a Long key in _id
 * followed by address, dwelling_id, dwelling_name, house_address, housing_type and uid.
 * createTable and dropTable manage the table. bindValues turns an entity into statement parameters
 * 1 to 7, and readEntity turns a cursor row back into an entity. All of them use the same column
 * order, so the Properties ordinals, the CREATE TABLE list, the bind indices and the cursor
 * offsets have to change together. No index is created, and the session is not stored on entities.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.House;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "HOUSE".
*/
public class HouseDao extends AbstractDao<House, Long> {

    public static final String TABLENAME = "HOUSE";

    /**
     * Properties of entity House.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key in column _id. Each ordinal is the offset readEntity reads from and
         * one less than the parameter index bindValues writes to.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Address = new Property(1, String.class, "address", false, "ADDRESS");
        /**
         * dwelling_id and housing_type are Integer, bound with bindLong and read with getInt,
         * while uid is a Long read with getLong.
         */
        public final static Property Dwelling_id = new Property(2, Integer.class, "dwelling_id", false, "DWELLING_ID");
        public final static Property Dwelling_name = new Property(3, String.class, "dwelling_name", false, "DWELLING_NAME");
        public final static Property House_address = new Property(4, String.class, "house_address", false, "HOUSE_ADDRESS");
        public final static Property Housing_type = new Property(5, Integer.class, "housing_type", false, "HOUSING_TYPE");
        public final static Property Uid = new Property(6, Long.class, "uid", false, "UID");
    }


    public HouseDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session is passed only to AbstractDao; no field here keeps it.
     */
    public HouseDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, an existing table leaves the statement a no-op instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id SQLite's row id, so an insert that leaves it NULL receives
        // a generated value.
        db.execSQL("CREATE TABLE " + constraint + "\"HOUSE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ADDRESS\" TEXT," + // 1: address
                "\"DWELLING_ID\" INTEGER," + // 2: dwelling_id
                "\"DWELLING_NAME\" TEXT," + // 3: dwelling_name
                "\"HOUSE_ADDRESS\" TEXT," + // 4: house_address
                "\"HOUSING_TYPE\" INTEGER," + // 5: housing_type
                "\"UID\" INTEGER);"); // 6: uid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOUSE\"";
        db.execSQL(sql);
    }

    /**
     * Binds seven parameters in column order at 1-based indices; housing_type, with ordinal 5,
     * lands at index 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, House entity) {
        // Clears earlier values so a null field below stays unbound and is stored as NULL, not as
        // a previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite assigns the key on insert.
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        Integer dwelling_id = entity.getDwelling_id();
        if (dwelling_id != null) {
            // The Integer is widened to long for binding; readEntity reads it back with getInt.
            stmt.bindLong(3, dwelling_id);
        }
 
        String dwelling_name = entity.getDwelling_name();
        if (dwelling_name != null) {
            stmt.bindString(4, dwelling_name);
        }
 
        String house_address = entity.getHouse_address();
        if (house_address != null) {
            stmt.bindString(5, house_address);
        }
 
        Integer housing_type = entity.getHousing_type();
        if (housing_type != null) {
            stmt.bindLong(6, housing_type);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(7, uid);
        }
    }

    /**
     * Must match the DatabaseStatement overload exactly, since either statement type may save a
     * House.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, House entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(2, address);
        }
 
        Integer dwelling_id = entity.getDwelling_id();
        if (dwelling_id != null) {
            stmt.bindLong(3, dwelling_id);
        }
 
        String dwelling_name = entity.getDwelling_name();
        if (dwelling_name != null) {
            stmt.bindString(4, dwelling_name);
        }
 
        String house_address = entity.getHouse_address();
        if (house_address != null) {
            stmt.bindString(5, house_address);
        }
 
        Integer housing_type = entity.getHousing_type();
        if (housing_type != null) {
            stmt.bindLong(6, housing_type);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(7, uid);
        }
    }

    /**
     * Returns null for a NULL _id, because getLong cannot return null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new House from seven consecutive columns starting at offset; with offset 2, for
     * example, id is read from column 2 and uid from column 8. The isNull checks map NULL columns
     * to null fields.
     */
    @Override
    public House readEntity(Cursor cursor, int offset) {
        House entity = new House( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // address
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // dwelling_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // dwelling_name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // house_address
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // housing_type
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // uid
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing House, including id, using the same offsets as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, House entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAddress(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDwelling_id(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setDwelling_name(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHouse_address(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHousing_type(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUid(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    /**
     * Copies the row id produced by the insert into the entity and returns it as the key.
     */
    @Override
    protected final Long updateKeyAfterInsert(House entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Null for a null entity and for one that has not been inserted yet.
     */
    @Override
    public Long getKey(House entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity, so it must not be null, unlike getKey.
     */
    @Override    
    public boolean hasKey(House entity) {
        return entity.getId() != null;
    }

    /**
     * Always true, so AbstractDao permits updates of stored House rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
