/*
 * Maps Contract objects to rows of the CONTRACT table through greenDAO's AbstractDao, keyed by a
 * Long held in the _id column. The static createTable and dropTable calls manage the schema.
 * bindValues writes an entity's thirteen fields into a prepared statement, and the two readEntity
 * forms build or refill an entity from a cursor row. Every path depends on one column order, with
 * id first and bid thirteenth, repeated in the Properties ordinals, the CREATE TABLE list, the
 * bind indices and the cursor offsets, so adding or moving a column means changing all four
 * together. The session passed to the two-argument constructor is handed to each entity the base
 * class attaches.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.Contract;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CONTRACT".
*/
public class ContractDao extends AbstractDao<Contract, Long> {

    /**
     * Bare table name; the SQL statements below always write it inside double quotes.
     */
    public static final String TABLENAME = "CONTRACT";

    /**
     * Properties of entity Contract.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, stored in column _id rather than ID. Each ordinal equals
         * the offset readEntity adds to its start column and is one less than the parameter index
         * bindValues uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Total_deposit = new Property(1, Double.class, "total_deposit", false, "TOTAL_DEPOSIT");
        public final static Property Request_name = new Property(2, String.class, "request_name", false, "REQUEST_NAME");
        public final static Property Status = new Property(3, Integer.class, "status", false, "STATUS");
        public final static Property End_date = new Property(4, String.class, "end_date", false, "END_DATE");
        public final static Property Person_name = new Property(5, String.class, "person_name", false, "PERSON_NAME");
        public final static Property Housing_address = new Property(6, String.class, "housing_address", false, "HOUSING_ADDRESS");
        public final static Property Rent = new Property(7, Double.class, "rent", false, "RENT");
        public final static Property Start_date = new Property(8, String.class, "start_date", false, "START_DATE");
        public final static Property Request_user_type = new Property(9, Integer.class, "request_user_type", false, "REQUEST_USER_TYPE");
        /**
         * uid and bid are INTEGER columns read back with getLong, while status and
         * request_user_type use Integer fields and are read with getInt.
         */
        public final static Property Uid = new Property(10, Long.class, "uid", false, "UID");
        public final static Property First_party = new Property(11, String.class, "first_party", false, "FIRST_PARTY");
        public final static Property Bid = new Property(12, Long.class, "bid", false, "BID");
    }

    /**
     * Set only by the two-argument constructor; after the one-argument constructor it stays null
     * and attachEntity hands null to each entity.
     */
    private DaoSession daoSession;

    public ContractDao(DaoConfig config) {
        super(config);
    }
    
    public ContractDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // One prefix serves both the table and its index, so a call with true on an existing
        // schema succeeds instead of failing on either statement.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the row id and chooses a
        // value when an insert leaves it NULL, which updateKeyAfterInsert then copies back. The
        // index built after the table orders BID ascending for lookups filtered on bid.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTRACT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TOTAL_DEPOSIT\" REAL," + // 1: total_deposit
                "\"REQUEST_NAME\" TEXT," + // 2: request_name
                "\"STATUS\" INTEGER," + // 3: status
                "\"END_DATE\" TEXT," + // 4: end_date
                "\"PERSON_NAME\" TEXT," + // 5: person_name
                "\"HOUSING_ADDRESS\" TEXT," + // 6: housing_address
                "\"RENT\" REAL," + // 7: rent
                "\"START_DATE\" TEXT," + // 8: start_date
                "\"REQUEST_USER_TYPE\" INTEGER," + // 9: request_user_type
                "\"UID\" INTEGER," + // 10: uid
                "\"FIRST_PARTY\" TEXT," + // 11: first_party
                "\"BID\" INTEGER);"); // 12: bid
        // Add Indexes
        db.execSQL("CREATE INDEX " + constraint + "IDX_CONTRACT_BID ON \"CONTRACT\"" +
                " (\"BID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named here; SQLite removes IDX_CONTRACT_BID together with the table it
        // belongs to.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTRACT\"";
        db.execSQL(sql);
    }

    /**
     * Binds parameters 1 to 13 in column order. Parameter numbers are 1-based while ordinals start
     * at 0, so rent, with ordinal 7, goes to index 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Contract entity) {
        // The same statement can be reused for several entities, so earlier values are cleared
        // first. A field that is null below then stays unbound and is stored as NULL, instead of
        // carrying over the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite assign the key on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Double total_deposit = entity.getTotal_deposit();
        if (total_deposit != null) {
            stmt.bindDouble(2, total_deposit);
        }
 
        String request_name = entity.getRequest_name();
        if (request_name != null) {
            stmt.bindString(3, request_name);
        }
 
        // Integer fields are widened to long for bindLong; readEntity narrows them back with
        // getInt.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(4, status);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(5, end_date);
        }
 
        String person_name = entity.getPerson_name();
        if (person_name != null) {
            stmt.bindString(6, person_name);
        }
 
        String housing_address = entity.getHousing_address();
        if (housing_address != null) {
            stmt.bindString(7, housing_address);
        }
 
        Double rent = entity.getRent();
        if (rent != null) {
            stmt.bindDouble(8, rent);
        }
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(9, start_date);
        }
 
        Integer request_user_type = entity.getRequest_user_type();
        if (request_user_type != null) {
            stmt.bindLong(10, request_user_type);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(11, uid);
        }
 
        String first_party = entity.getFirst_party();
        if (first_party != null) {
            stmt.bindString(12, first_party);
        }
 
        Long bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(13, bid);
        }
    }

    /**
     * Repeats the DatabaseStatement overload for a raw Android SQLiteStatement. The two must bind
     * identically, or a row's contents would depend on which statement type saved it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Contract entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Double total_deposit = entity.getTotal_deposit();
        if (total_deposit != null) {
            stmt.bindDouble(2, total_deposit);
        }
 
        String request_name = entity.getRequest_name();
        if (request_name != null) {
            stmt.bindString(3, request_name);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(4, status);
        }
 
        String end_date = entity.getEnd_date();
        if (end_date != null) {
            stmt.bindString(5, end_date);
        }
 
        String person_name = entity.getPerson_name();
        if (person_name != null) {
            stmt.bindString(6, person_name);
        }
 
        String housing_address = entity.getHousing_address();
        if (housing_address != null) {
            stmt.bindString(7, housing_address);
        }
 
        Double rent = entity.getRent();
        if (rent != null) {
            stmt.bindDouble(8, rent);
        }
 
        String start_date = entity.getStart_date();
        if (start_date != null) {
            stmt.bindString(9, start_date);
        }
 
        Integer request_user_type = entity.getRequest_user_type();
        if (request_user_type != null) {
            stmt.bindLong(10, request_user_type);
        }
 
        Long uid = entity.getUid();
        if (uid != null) {
            stmt.bindLong(11, uid);
        }
 
        String first_party = entity.getFirst_party();
        if (first_party != null) {
            stmt.bindString(12, first_party);
        }
 
        Long bid = entity.getBid();
        if (bid != null) {
            stmt.bindLong(13, bid);
        }
    }

    /**
     * Runs the base attach logic first, then gives the entity the session held in daoSession.
     */
    @Override
    protected final void attachEntity(Contract entity) {
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /**
     * Reads only the key column at offset and returns null for a NULL _id, since the typed getters
     * cannot return null.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new Contract from thirteen consecutive columns starting at offset. With offset 5,
     * for example when other columns come before these in a query, id comes from column 5 and bid
     * from column 17. Each column is checked with isNull first, because getLong, getInt, getDouble
     * and the other typed getters cannot return null.
     */
    @Override
    public Contract readEntity(Cursor cursor, int offset) {
        Contract entity = new Contract( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1), // total_deposit
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // request_name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // end_date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // person_name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // housing_address
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // rent
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // start_date
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // request_user_type
            cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10), // uid
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // first_party
            cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12) // bid
        );
        return entity;
    }
     
    /**
     * Refills an existing entity in place, using the same offsets and null handling as the
     * constructor form and overwriting every field, including id.
     */
    @Override
    public void readEntity(Cursor cursor, Contract entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTotal_deposit(cursor.isNull(offset + 1) ? null : cursor.getDouble(offset + 1));
        entity.setRequest_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setEnd_date(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPerson_name(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHousing_address(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setRent(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setStart_date(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRequest_user_type(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setUid(cursor.isNull(offset + 10) ? null : cursor.getLong(offset + 10));
        entity.setFirst_party(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBid(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
     }
    
    /**
     * After an insert, writes SQLite's row id into the entity and returns it as the key, so an
     * entity inserted with a null id comes back holding the id it was assigned.
     */
    @Override
    protected final Long updateKeyAfterInsert(Contract entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity whose id has not been set.
     */
    @Override
    public Long getKey(Contract entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this calls entity.getId() directly, so the entity must not be null.
     */
    @Override    
    public boolean hasKey(Contract entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true unconditionally, telling AbstractDao that stored Contract rows may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
