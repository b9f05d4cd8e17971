/*
 * Maps Qualification objects to rows of the QUALIFICATION table for greenDAO, which calls these
 * overrides when it inserts, updates, loads and queries rows. Five things describe the same
 * twelve-column layout: the ordinals in Properties, the column order in createTable, the bind
 * indices in both bindValues overloads, and the cursor offsets in both readEntity methods. A
 * column that is added or moved must therefore be changed in all of them together. The long _id is
 * the only key, and every other field is a nullable String kept in a TEXT column.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.Qualification;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "QUALIFICATION".
*/
public class QualificationDao extends AbstractDao<Qualification, Long> {

    /**
     * Must match the table name written literally in createTable and dropTable, which do not use
     * this constant; changing one without the others points them at different tables.
     */
    public static final String TABLENAME = "QUALIFICATION";

    /**
     * Properties of entity Qualification.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the cursor offset used in readEntity and is one less than
         * the bind index in bindValues. Only Id is the key, and it maps to the column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The column name doubles each underscore of the property name, so VENDOR_ID is stored in
         * VENDOR__ID. Raw SQL must use the column name, not the property name. The same pattern
         * holds for every property below except XXDM, which has no underscore.
         */
        public final static Property VENDOR_ID = new Property(1, String.class, "VENDOR_ID", false, "VENDOR__ID");
        public final static Property USER_ID = new Property(2, String.class, "USER_ID", false, "USER__ID");
        public final static Property XXDM = new Property(3, String.class, "XXDM", false, "XXDM");
        public final static Property YYZZ_TP = new Property(4, String.class, "YYZZ_TP", false, "YYZZ__TP");
        public final static Property GSP_BH = new Property(5, String.class, "GSP_BH", false, "GSP__BH");
        public final static Property GSP_TP = new Property(6, String.class, "GSP_TP", false, "GSP__TP");
        public final static Property GSP_YXQ = new Property(7, String.class, "GSP_YXQ", false, "GSP__YXQ");
        public final static Property JYXK_BH = new Property(8, String.class, "JYXK_BH", false, "JYXK__BH");
        public final static Property JYXK_TP = new Property(9, String.class, "JYXK_TP", false, "JYXK__TP");
        public final static Property JYXK_YQX = new Property(10, String.class, "JYXK_YQX", false, "JYXK__YQX");
        /**
         * CREATE_TIME is kept as TEXT, so ordering or comparing it in SQL compares strings, not
         * numbers.
         */
        public final static Property CREATE_TIME = new Property(11, String.class, "CREATE_TIME", false, "CREATE__TIME");
    }


    public QualificationDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to AbstractDao together with the table configuration.
     */
    public QualificationDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing on an existing table; with false,
        // SQLite fails if QUALIFICATION already exists. _id is declared INTEGER PRIMARY KEY, so it
        // is SQLite's rowid and gets a value on insert when none is bound.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUALIFICATION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"VENDOR__ID\" TEXT," + // 1: VENDOR_ID
                "\"USER__ID\" TEXT," + // 2: USER_ID
                "\"XXDM\" TEXT," + // 3: XXDM
                "\"YYZZ__TP\" TEXT," + // 4: YYZZ_TP
                "\"GSP__BH\" TEXT," + // 5: GSP_BH
                "\"GSP__TP\" TEXT," + // 6: GSP_TP
                "\"GSP__YXQ\" TEXT," + // 7: GSP_YXQ
                "\"JYXK__BH\" TEXT," + // 8: JYXK_BH
                "\"JYXK__TP\" TEXT," + // 9: JYXK_TP
                "\"JYXK__YQX\" TEXT," + // 10: JYXK_YQX
                "\"CREATE__TIME\" TEXT);"); // 11: CREATE_TIME
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true avoids an error when the table is absent; in either case all stored rows
        // are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUALIFICATION\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Each field binds at its property
     * ordinal + 1, because SQL parameters are numbered from 1; for example, GSP_YXQ (ordinal 7)
     * binds at index 8.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Qualification entity) {
        // The statement can be reused for several entities. Clearing first resets every parameter
        // to NULL, so a field skipped below for being null is stored as NULL instead of keeping
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, which lets SQLite choose the rowid on insert;
        // updateKeyAfterInsert then copies that value back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String VENDOR_ID = entity.getVENDOR_ID();
        if (VENDOR_ID != null) {
            stmt.bindString(2, VENDOR_ID);
        }
 
        String USER_ID = entity.getUSER_ID();
        if (USER_ID != null) {
            stmt.bindString(3, USER_ID);
        }
 
        String XXDM = entity.getXXDM();
        if (XXDM != null) {
            stmt.bindString(4, XXDM);
        }
 
        String YYZZ_TP = entity.getYYZZ_TP();
        if (YYZZ_TP != null) {
            stmt.bindString(5, YYZZ_TP);
        }
 
        String GSP_BH = entity.getGSP_BH();
        if (GSP_BH != null) {
            stmt.bindString(6, GSP_BH);
        }
 
        String GSP_TP = entity.getGSP_TP();
        if (GSP_TP != null) {
            stmt.bindString(7, GSP_TP);
        }
 
        String GSP_YXQ = entity.getGSP_YXQ();
        if (GSP_YXQ != null) {
            stmt.bindString(8, GSP_YXQ);
        }
 
        String JYXK_BH = entity.getJYXK_BH();
        if (JYXK_BH != null) {
            stmt.bindString(9, JYXK_BH);
        }
 
        String JYXK_TP = entity.getJYXK_TP();
        if (JYXK_TP != null) {
            stmt.bindString(10, JYXK_TP);
        }
 
        String JYXK_YQX = entity.getJYXK_YQX();
        if (JYXK_YQX != null) {
            stmt.bindString(11, JYXK_YQX);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(12, CREATE_TIME);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement. The
     * two must be edited together, or rows written through the two paths will differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Qualification entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String VENDOR_ID = entity.getVENDOR_ID();
        if (VENDOR_ID != null) {
            stmt.bindString(2, VENDOR_ID);
        }
 
        String USER_ID = entity.getUSER_ID();
        if (USER_ID != null) {
            stmt.bindString(3, USER_ID);
        }
 
        String XXDM = entity.getXXDM();
        if (XXDM != null) {
            stmt.bindString(4, XXDM);
        }
 
        String YYZZ_TP = entity.getYYZZ_TP();
        if (YYZZ_TP != null) {
            stmt.bindString(5, YYZZ_TP);
        }
 
        String GSP_BH = entity.getGSP_BH();
        if (GSP_BH != null) {
            stmt.bindString(6, GSP_BH);
        }
 
        String GSP_TP = entity.getGSP_TP();
        if (GSP_TP != null) {
            stmt.bindString(7, GSP_TP);
        }
 
        String GSP_YXQ = entity.getGSP_YXQ();
        if (GSP_YXQ != null) {
            stmt.bindString(8, GSP_YXQ);
        }
 
        String JYXK_BH = entity.getJYXK_BH();
        if (JYXK_BH != null) {
            stmt.bindString(9, JYXK_BH);
        }
 
        String JYXK_TP = entity.getJYXK_TP();
        if (JYXK_TP != null) {
            stmt.bindString(10, JYXK_TP);
        }
 
        String JYXK_YQX = entity.getJYXK_YQX();
        if (JYXK_YQX != null) {
            stmt.bindString(11, JYXK_YQX);
        }
 
        String CREATE_TIME = entity.getCREATE_TIME();
        if (CREATE_TIME != null) {
            stmt.bindString(12, CREATE_TIME);
        }
    }

    /**
     * Reads only the key column at offset and returns null when it is NULL. offset is nonzero when
     * this table's columns follow another table's in a joined cursor; for example, offset 4 reads
     * _id from cursor column 4.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Qualification readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its twelve-argument constructor, so the argument order must
        // follow the property ordinals. Each NULL column becomes a null field rather than 0 or an
        // empty string.
        Qualification entity = new Qualification( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // VENDOR_ID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // USER_ID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // XXDM
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // YYZZ_TP
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // GSP_BH
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // GSP_TP
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // GSP_YXQ
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // JYXK_BH
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // JYXK_TP
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // JYXK_YQX
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // CREATE_TIME
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Qualification entity, int offset) {
        // Overwrites every field of an existing instance from the cursor, setting a field to null
        // where its column is NULL, so none of the instance's earlier values survive.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVENDOR_ID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUSER_ID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setXXDM(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setYYZZ_TP(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setGSP_BH(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGSP_TP(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGSP_YXQ(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setJYXK_BH(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setJYXK_TP(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setJYXK_YQX(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCREATE_TIME(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /**
     * rowId is the _id that SQLite stored on insert. Writing it into the entity makes hasKey true
     * and lets later updates and deletes find the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Qualification entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has no id yet.
     */
    @Override
    public Long getKey(Qualification entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id is set, either by the caller or by updateKeyAfterInsert; a fresh entity with
     * a null id gives false.
     */
    @Override    
    public boolean hasKey(Qualification entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that existing Qualification entities may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
