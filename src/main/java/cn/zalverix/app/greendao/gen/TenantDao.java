/*
 * Maps Tenant objects to the TENANT table, which holds only the _id key, and finds the tenants of
 * a Contract through the TENANT_CONTACT_ENTITY link table. _queryContract_Tenants builds one join
 * query on first use and caches it in a field shared by all callers. On each call it gives the
 * calling thread its own copy of that query with the cid parameter set. The usual bind, read and
 * key methods work on the single column at position 0.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.Tenant;
import cn.zalverix.app.domain.greendao.TenantContactEntity;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

/**
* DAO for table "TENANT".
*/
public class TenantDao extends AbstractDao<Tenant, Long> {

    public static final String TABLENAME = "TENANT";

    /**
     * Properties of entity Tenant.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    /**
     * Built lazily by _queryContract_Tenants and reused for every later call; null until the first
     * call.
     */
    private Query<Tenant> contract_TenantsQuery;

    public TenantDao(DaoConfig config) {
        super(config);
    }
    
    public TenantDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the _id column exists; as INTEGER PRIMARY KEY it is SQLite's rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"TENANT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TENANT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Tenant entity) {
        // Clearing resets the parameter to NULL, so a tenant with a null id gets a new
        // SQLite-chosen id on insert.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Tenant entity) {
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
    public Tenant readEntity(Cursor cursor, int offset) {
        Tenant entity = new Tenant( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Tenant entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /**
     * Writes the rowid back so the tenant's id matches its row after insert; this is the value the
     * link table's TID matches in the join below.
     */
    @Override
    protected final Long updateKeyAfterInsert(Tenant entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Tenant entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Tenant entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /** Internal query to resolve the "tenants" to-many relationship of Contract. */
    public List<Tenant> _queryContract_Tenants(Long cid) {
        // Locking ensures that only one thread builds and stores the cached query when several
        // call at once.
        synchronized (this) {
            if (contract_TenantsQuery == null) {
                QueryBuilder<Tenant> queryBuilder = queryBuilder();
                // Joins link rows whose TID equals the tenant's primary key and keeps those whose
                // CID equals cid. The cid given here only fills the first build; every call
                // replaces it below.
                queryBuilder.join(TenantContactEntity.class, TenantContactEntityDao.Properties.Tid)
                    .where(TenantContactEntityDao.Properties.Cid.eq(cid));
                contract_TenantsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread returns a copy owned by the calling thread, so setting its parameter
        // does not disturb other threads running the same query.
        Query<Tenant> query = contract_TenantsQuery.forCurrentThread();
        // Parameter 0 is the CID condition. For example, if the first call built the query with
        // cid 5, a later call with cid 9 sets it to 9 and lists the tenants linked to 9.
        query.setParameter(0, cid);
        return query.list();
    }
    
}
