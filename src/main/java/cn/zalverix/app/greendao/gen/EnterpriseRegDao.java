/*
 * Persists EnterpriseReg objects in the ENTERPRISE_REG table through greenDAO's AbstractDao, using
 * a Long key in _id and six TEXT columns. createTable and dropTable manage the table. bindValues
 * copies an entity into statement parameters 1 to 7, and readEntity copies a cursor row back into
 * an entity. All of them follow the order id, phone, company_name, address, corporate,
 * business_phone, business_scope, so a column change must be made in the Properties ordinals, the
 * CREATE TABLE list, the bind indices and the cursor offsets together. No index is created, and
 * entities are not given the session.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.EnterpriseReg;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "ENTERPRISE_REG".
*/
public class EnterpriseRegDao extends AbstractDao<EnterpriseReg, Long> {

    public static final String TABLENAME = "ENTERPRISE_REG";

    /**
     * Properties of entity EnterpriseReg.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the key in column _id. Each ordinal is the cursor offset readEntity adds
         * and one less than the bind index bindValues uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Company_name = new Property(2, String.class, "company_name", false, "COMPANY_NAME");
        public final static Property Address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property Corporate = new Property(4, String.class, "corporate", false, "CORPORATE");
        public final static Property Business_phone = new Property(5, String.class, "business_phone", false, "BUSINESS_PHONE");
        public final static Property Business_scope = new Property(6, String.class, "business_scope", false, "BUSINESS_SCOPE");
    }


    public EnterpriseRegDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session goes to AbstractDao only; this class keeps no field for it and does not override
     * attachEntity.
     */
    public EnterpriseRegDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With true, the statement becomes a no-op when the table already exists, instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY is SQLite's row id, so an insert that leaves it NULL gets a
        // generated value, which updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"ENTERPRISE_REG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PHONE\" TEXT," + // 1: phone
                "\"COMPANY_NAME\" TEXT," + // 2: company_name
                "\"ADDRESS\" TEXT," + // 3: address
                "\"CORPORATE\" TEXT," + // 4: corporate
                "\"BUSINESS_PHONE\" TEXT," + // 5: business_phone
                "\"BUSINESS_SCOPE\" TEXT);"); // 6: business_scope
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ENTERPRISE_REG\"";
        db.execSQL(sql);
    }

    /**
     * Binds seven parameters in column order. Indices are 1-based, so phone, with ordinal 1, goes
     * to index 2 and business_scope, with ordinal 6, goes to index 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EnterpriseReg entity) {
        // Clears values left from any earlier use of the statement, so a null field below is
        // stored as NULL rather than as the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, letting SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(3, company_name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String corporate = entity.getCorporate();
        if (corporate != null) {
            stmt.bindString(5, corporate);
        }
 
        String business_phone = entity.getBusiness_phone();
        if (business_phone != null) {
            stmt.bindString(6, business_phone);
        }
 
        String business_scope = entity.getBusiness_scope();
        if (business_scope != null) {
            stmt.bindString(7, business_scope);
        }
    }

    /**
     * Must bind exactly as the DatabaseStatement overload does, since either statement type may be
     * used to save an entity.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EnterpriseReg entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }
 
        String company_name = entity.getCompany_name();
        if (company_name != null) {
            stmt.bindString(3, company_name);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(4, address);
        }
 
        String corporate = entity.getCorporate();
        if (corporate != null) {
            stmt.bindString(5, corporate);
        }
 
        String business_phone = entity.getBusiness_phone();
        if (business_phone != null) {
            stmt.bindString(6, business_phone);
        }
 
        String business_scope = entity.getBusiness_scope();
        if (business_scope != null) {
            stmt.bindString(7, business_scope);
        }
    }

    /**
     * Returns null for a NULL _id, since getLong cannot return null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from seven consecutive columns starting at offset; with offset 3, for
     * example, id is read from column 3 and business_scope from column 9. The isNull checks turn
     * NULL columns into null fields.
     */
    @Override
    public EnterpriseReg readEntity(Cursor cursor, int offset) {
        EnterpriseReg entity = new EnterpriseReg( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // company_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // address
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // corporate
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // business_phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // business_scope
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity, including id, using the same offsets as the
     * constructor form.
     */
    @Override
    public void readEntity(Cursor cursor, EnterpriseReg entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompany_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAddress(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCorporate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBusiness_phone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBusiness_scope(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Stores the row id SQLite returned for the insert as the entity's id and reports it as the
     * key.
     */
    @Override
    protected final Long updateKeyAfterInsert(EnterpriseReg entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Yields null for a null entity as well as for one not yet given an id.
     */
    @Override
    public Long getKey(EnterpriseReg entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Calls getId() directly, so unlike getKey it needs a non-null entity.
     */
    @Override    
    public boolean hasKey(EnterpriseReg entity) {
        return entity.getId() != null;
    }

    /**
     * Always true, so AbstractDao allows updates of stored EnterpriseReg rows.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
