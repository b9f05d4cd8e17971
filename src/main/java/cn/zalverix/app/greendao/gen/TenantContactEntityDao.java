/*
 * Maps TenantContactEntity objects to the TENANT_CONTACT_ENTITY table: a long _id key and two
 * nullable long columns, CID and TID. TenantDao joins this table, matching TID against a tenant's
 * id and filtering on CID, so each row links one CID value to one tenant. Property ordinals, the
 * createTable column order, the bind indices (ordinal + 1) and the cursor offsets must stay
 * aligned.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.TenantContactEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "TENANT_CONTACT_ENTITY".
*/
public class TenantContactEntityDao extends AbstractDao<TenantContactEntity, Long> {

    public static final String TABLENAME = "TENANT_CONTACT_ENTITY";

    /**
     * Properties of entity TenantContactEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Cid and Tid are plain INTEGER columns declared without constraints. TenantDao's join
         * uses Tid to match the tenant key and Cid as the filter value.
         */
        public final static Property Cid = new Property(1, Long.class, "cid", false, "CID");
        public final static Property Tid = new Property(2, Long.class, "tid", false, "TID");
    }


    public TenantContactEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TenantContactEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order _id, CID, TID fixes the positions read at offset + 0, 1 and 2 in
        // readKey and readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"TENANT_CONTACT_ENTITY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CID\" INTEGER," + // 1: cid
                "\"TID\" INTEGER);"); // 2: tid
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TENANT_CONTACT_ENTITY\"";
        db.execSQL(sql);
    }

    /**
     * Binds id, cid and tid at indices 1 to 3 after clearing, so a null cid or tid is stored as
     * NULL rather than a value left over from the previous entity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TenantContactEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
 
        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(3, tid);
        }
    }

    /**
     * Must bind the same three fields at the same indices as the DatabaseStatement overload, since
     * either path can write rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TenantContactEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long cid = entity.getCid();
        if (cid != null) {
            stmt.bindLong(2, cid);
        }
 
        Long tid = entity.getTid();
        if (tid != null) {
            stmt.bindLong(3, tid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TenantContactEntity readEntity(Cursor cursor, int offset) {
        // A NULL CID or TID becomes a null Long, not 0, so callers must check before unboxing.
        TenantContactEntity entity = new TenantContactEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // cid
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2) // tid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TenantContactEntity entity, int offset) {
        // Overwrites all three fields of an existing instance, including setting them to null for
        // NULL columns.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCid(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTid(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
     }
    
    /**
     * Stores SQLite's rowid in the entity after insert, so the link row can later be updated or
     * deleted by key.
     */
    @Override
    protected final Long updateKeyAfterInsert(TenantContactEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TenantContactEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * False for a link entity whose id is still null, that is, one not yet inserted or assigned.
     */
    @Override    
    public boolean hasKey(TenantContactEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
