/*
 * Maps Bet objects, which carry only an id, to the one-column BET table for greenDAO's
 * AbstractDao. bindValues writes the id into slot 1 and the readers take it from cursor column
 * offset, so a row holds nothing but its key. SQLite assigns that key on insert when the id is
 * null, and updateKeyAfterInsert stores it back on the object.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.Bet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "BET".
*/
public class BetDao extends AbstractDao<Bet, Long> {

    public static final String TABLENAME = "BET";

    /**
     * Properties of entity Bet.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }


    public BetDao(DaoConfig config) {
        super(config);
    }
    
    public BetDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The only column is INTEGER PRIMARY KEY, so inserting a Bet with a null id gives it the
        // next rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"BET\" (" + //
                "\"_id\" INTEGER PRIMARY KEY );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BET\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Bet entity) {
        // Clearing keeps slot 1 NULL when the id is null, instead of holding a value bound by an
        // earlier call.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Bet entity) {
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
    public Bet readEntity(Cursor cursor, int offset) {
        Bet entity = new Bet( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // id
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Bet entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Bet entity, long rowId) {
        // Here the insert's rowId is the _id, so writing it back gives the object its new key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Bet entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Bet entity) {
        // Requires a non-null entity; a Bet that has not been inserted has a null id and reports
        // false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
