/*
 * Maps Westernx entities to rows of the WESTERNX table and back. createTable and dropTable manage
 * the table. The two bindValues methods copy an entity's fields into statement parameters for
 * inserts and updates, and readKey and the readEntity methods build or refill entities from a
 * cursor. All of these share the column positions fixed by the ordinals in Properties: ordinal n
 * is cursor column offset+n and statement parameter n+1. After an insert, updateKeyAfterInsert
 * writes the new row id back into the entity.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.Westernx;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "WESTERNX".
*/
public class WesternxDao extends AbstractDao<Westernx, Long> {

    /**
     * The table name is also written literally, quoted, inside createTable and dropTable, so
     * renaming it means changing those strings too.
     */
    public static final String TABLENAME = "WESTERNX";

    /**
     * Properties of entity Westernx.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name. The ordinal fixes the column's position in both binding and reading, so reordering
         * these needs the same change in createTable, both bindValues methods and both readEntity
         * methods.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column name differs from the property name, with GENERIC_NAME becoming
         * GENERIC__NAME, so query code should use these constants rather than typed column names.
         */
        public final static Property GENERIC_NAME = new Property(1, String.class, "GENERIC_NAME", false, "GENERIC__NAME");
        public final static Property MODEL = new Property(2, String.class, "MODEL", false, "MODEL");
        public final static Property PRODUCER_NAME = new Property(3, String.class, "PRODUCER_NAME", false, "PRODUCER__NAME");
        public final static Property BIDDING_PRICE = new Property(4, String.class, "BIDDING_PRICE", false, "BIDDING__PRICE");
        public final static Property NUMBER = new Property(5, String.class, "NUMBER", false, "NUMBER");
        public final static Property Money = new Property(6, String.class, "money", false, "MONEY");
        public final static Property Picurl = new Property(7, String.class, "picurl", false, "PICURL");
        /**
         * The value is stored as INTEGER 1 or 0. A null Boolean is written as NULL and read back
         * as null, so three states survive a round trip.
         */
        public final static Property Checked = new Property(8, Boolean.class, "checked", false, "CHECKED");
    }


    public WesternxDao(DaoConfig config) {
        super(config);
    }
    
    public WesternxDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated create into a no-op; without it, creating over an
        // existing table throws.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, which SQLite treats as the rowid, so inserting with
        // no id lets the database choose one. Every other column is nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"WESTERNX\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"GENERIC__NAME\" TEXT," + // 1: GENERIC_NAME
                "\"MODEL\" TEXT," + // 2: MODEL
                "\"PRODUCER__NAME\" TEXT," + // 3: PRODUCER_NAME
                "\"BIDDING__PRICE\" TEXT," + // 4: BIDDING_PRICE
                "\"NUMBER\" TEXT," + // 5: NUMBER
                "\"MONEY\" TEXT," + // 6: money
                "\"PICURL\" TEXT," + // 7: picurl
                "\"CHECKED\" INTEGER);"); // 8: checked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"WESTERNX\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Westernx entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL.
        // Without this step, a reused statement would keep the previous entity's value in that
        // slot.
        stmt.clearBindings();
 
        // Parameters are 1-based, one past each Property ordinal, so id is ordinal 0 and parameter
        // 1. A null id stays unbound, meaning NULL, which lets SQLite assign the key on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String GENERIC_NAME = entity.getGENERIC_NAME();
        if (GENERIC_NAME != null) {
            stmt.bindString(2, GENERIC_NAME);
        }
 
        String MODEL = entity.getMODEL();
        if (MODEL != null) {
            stmt.bindString(3, MODEL);
        }
 
        String PRODUCER_NAME = entity.getPRODUCER_NAME();
        if (PRODUCER_NAME != null) {
            stmt.bindString(4, PRODUCER_NAME);
        }
 
        String BIDDING_PRICE = entity.getBIDDING_PRICE();
        if (BIDDING_PRICE != null) {
            stmt.bindString(5, BIDDING_PRICE);
        }
 
        String NUMBER = entity.getNUMBER();
        if (NUMBER != null) {
            stmt.bindString(6, NUMBER);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(7, money);
        }
 
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(8, picurl);
        }
 
        Boolean checked = entity.getChecked();
        if (checked != null) {
            // true binds 1 and false binds 0.
            stmt.bindLong(9, checked ? 1L: 0L);
        }
    }

    /**
     * Makes the same bindings as the DatabaseStatement overload, for callers holding a raw Android
     * SQLiteStatement. The two must stay in step, or rows written through the two paths would
     * differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Westernx entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String GENERIC_NAME = entity.getGENERIC_NAME();
        if (GENERIC_NAME != null) {
            stmt.bindString(2, GENERIC_NAME);
        }
 
        String MODEL = entity.getMODEL();
        if (MODEL != null) {
            stmt.bindString(3, MODEL);
        }
 
        String PRODUCER_NAME = entity.getPRODUCER_NAME();
        if (PRODUCER_NAME != null) {
            stmt.bindString(4, PRODUCER_NAME);
        }
 
        String BIDDING_PRICE = entity.getBIDDING_PRICE();
        if (BIDDING_PRICE != null) {
            stmt.bindString(5, BIDDING_PRICE);
        }
 
        String NUMBER = entity.getNUMBER();
        if (NUMBER != null) {
            stmt.bindString(6, NUMBER);
        }
 
        String money = entity.getMoney();
        if (money != null) {
            stmt.bindString(7, money);
        }
 
        String picurl = entity.getPicurl();
        if (picurl != null) {
            stmt.bindString(8, picurl);
        }
 
        Boolean checked = entity.getChecked();
        if (checked != null) {
            stmt.bindLong(9, checked ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. It is non-zero when those
        // columns follow another entity's in a joined query, and id sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Westernx readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's order, which must match the ordinals. A NULL column
        // becomes null rather than 0 or an empty string. For checked, any non-zero stored value
        // reads as true, so 1 gives true and 0 gives false.
        Westernx entity = new Westernx( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // GENERIC_NAME
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // MODEL
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PRODUCER_NAME
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // BIDDING_PRICE
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // NUMBER
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // money
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // picurl
            cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0 // checked
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Westernx entity, int offset) {
        // Overwrites every field of an existing entity, setting nulls too, so no field keeps a
        // value from before the read. This refreshes an object in place without creating a new
        // one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setGENERIC_NAME(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMODEL(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPRODUCER_NAME(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBIDDING_PRICE(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNUMBER(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMoney(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPicurl(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setChecked(cursor.isNull(offset + 8) ? null : cursor.getShort(offset + 8) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Westernx entity, long rowId) {
        // The id column is the rowid, so the row id returned by the insert is the primary key.
        // Storing it here lets hasKey and later updates see the entity as already persisted.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Westernx entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Westernx entity) {
        // An entity with a null id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows existing rows to be updated through this DAO.
        return true;
    }
    
}
