/*
 * greenDAO data access object that maps Bill entities to the BILL table. Each column's position is
 * fixed in three places that must agree: the ordinal in Properties, the 1-based parameter index in
 * bindValues (ordinal plus one) and the cursor position in readEntity (offset plus ordinal). Every
 * column is NOT NULL and every field is primitive, so values are bound and read without null
 * checks. The id is always written explicitly rather than left for SQLite to assign.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.Bill;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "BILL".
*/
public class BillDao extends AbstractDao<Bill, Long> {

    public static final String TABLENAME = "BILL";

    /**
     * Properties of entity Bill.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 7 follow the column order of createTable; the true flag marks _id as the
         * primary key.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property StartDate = new Property(1, long.class, "startDate", false, "START_DATE");
        public final static Property EndDate = new Property(2, long.class, "endDate", false, "END_DATE");
        public final static Property Cycle = new Property(3, int.class, "cycle", false, "CYCLE");
        public final static Property Rent = new Property(4, float.class, "rent", false, "RENT");
        public final static Property Total = new Property(5, float.class, "total", false, "TOTAL");
        public final static Property Overday = new Property(6, int.class, "overday", false, "OVERDAY");
        public final static Property PayStatus = new Property(7, int.class, "payStatus", false, "PAY_STATUS");
    }


    public BillDao(DaoConfig config) {
        super(config);
    }
    
    public BillDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating over an existing BILL table does nothing instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BILL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"START_DATE\" INTEGER NOT NULL ," + // 1: startDate
                "\"END_DATE\" INTEGER NOT NULL ," + // 2: endDate
                "\"CYCLE\" INTEGER NOT NULL ," + // 3: cycle
                "\"RENT\" REAL NOT NULL ," + // 4: rent
                "\"TOTAL\" REAL NOT NULL ," + // 5: total
                "\"OVERDAY\" INTEGER NOT NULL ," + // 6: overday
                "\"PAY_STATUS\" INTEGER NOT NULL );"); // 7: payStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BILL\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity for insert or update through greenDAO's database wrapper; the
     * SQLiteStatement overload below binds the same values and must be changed together with this
     * one.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Bill entity) {
        stmt.clearBindings();
        // The id is a primitive long, so it is always bound and the row takes that value as its
        // _id instead of a generated one.
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStartDate());
        stmt.bindLong(3, entity.getEndDate());
        stmt.bindLong(4, entity.getCycle());
        // Rent and total are floats widened to double for binding and read back with getFloat, so
        // stored values keep only float precision.
        stmt.bindDouble(5, entity.getRent());
        stmt.bindDouble(6, entity.getTotal());
        stmt.bindLong(7, entity.getOverday());
        stmt.bindLong(8, entity.getPayStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Bill entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        stmt.bindLong(2, entity.getStartDate());
        stmt.bindLong(3, entity.getEndDate());
        stmt.bindLong(4, entity.getCycle());
        stmt.bindDouble(5, entity.getRent());
        stmt.bindDouble(6, entity.getTotal());
        stmt.bindLong(7, entity.getOverday());
        stmt.bindLong(8, entity.getPayStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, letting the same code
        // read rows where other columns come first.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Bill readEntity(Cursor cursor, int offset) {
        Bill entity = new Bill( //
            cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // startDate
            cursor.getLong(offset + 2), // endDate
            cursor.getInt(offset + 3), // cycle
            cursor.getFloat(offset + 4), // rent
            cursor.getFloat(offset + 5), // total
            cursor.getInt(offset + 6), // overday
            cursor.getInt(offset + 7) // payStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Bill entity, int offset) {
        // Fills an existing Bill in place, in the same column order as the constructor-based
        // readEntity above.
        entity.setId(cursor.getLong(offset + 0));
        entity.setStartDate(cursor.getLong(offset + 1));
        entity.setEndDate(cursor.getLong(offset + 2));
        entity.setCycle(cursor.getInt(offset + 3));
        entity.setRent(cursor.getFloat(offset + 4));
        entity.setTotal(cursor.getFloat(offset + 5));
        entity.setOverday(cursor.getInt(offset + 6));
        entity.setPayStatus(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Bill entity, long rowId) {
        // Writes the SQLite row id back into the entity after insert; since _id is an INTEGER
        // PRIMARY KEY, this equals the id that was bound.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(Bill entity) {
        // A null entity yields a null key; otherwise the primitive id is boxed, so a non-null Bill
        // never reports a missing key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Bill entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update and refresh calls on Bill entities.
        return true;
    }
    
}
