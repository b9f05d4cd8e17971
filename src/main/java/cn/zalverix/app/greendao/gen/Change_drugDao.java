/*
 * Maps Change_drug objects to the CHANGE_DRUG table for greenDAO's AbstractDao. Seven fields, a
 * Long id and six strings, travel in one fixed order. bindValues puts them in statement slots 1 to
 * 7, readEntity takes them from cursor columns offset to offset+6, and createTable declares them
 * the same way. Every value except the id is TEXT, num included, so any numeric use must parse it.
 * SQLite assigns the id when an insert leaves it null, and updateKeyAfterInsert copies it back.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.Change_drug;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "CHANGE_DRUG".
*/
public class Change_drugDao extends AbstractDao<Change_drug, Long> {

    public static final String TABLENAME = "CHANGE_DRUG";

    /**
     * Properties of entity Change_drug.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals 0 to 6 are the column positions after offset. Column names are the field names
         * in upper case, e.g. spec_unit becomes SPEC_UNIT, matching createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Recipe_id = new Property(1, String.class, "recipe_id", false, "RECIPE_ID");
        public final static Property Pres_no = new Property(2, String.class, "pres_no", false, "PRES_NO");
        public final static Property Drug_id = new Property(3, String.class, "drug_id", false, "DRUG_ID");
        public final static Property Product_code = new Property(4, String.class, "product_code", false, "PRODUCT_CODE");
        public final static Property Spec_unit = new Property(5, String.class, "spec_unit", false, "SPEC_UNIT");
        public final static Property Num = new Property(6, String.class, "num", false, "NUM");
    }


    public Change_drugDao(DaoConfig config) {
        super(config);
    }
    
    public Change_drugDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id as INTEGER PRIMARY KEY aliases the rowid; the other columns are nullable TEXT, so a
        // missing field is stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHANGE_DRUG\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"RECIPE_ID\" TEXT," + // 1: recipe_id
                "\"PRES_NO\" TEXT," + // 2: pres_no
                "\"DRUG_ID\" TEXT," + // 3: drug_id
                "\"PRODUCT_CODE\" TEXT," + // 4: product_code
                "\"SPEC_UNIT\" TEXT," + // 5: spec_unit
                "\"NUM\" TEXT);"); // 6: num
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHANGE_DRUG\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Change_drug entity) {
        // Null fields are skipped rather than bound, so clearing first is what makes them NULL;
        // without it a reused statement would carry the previous row's value into that slot.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A bind slot is the ordinal plus one: recipe_id, ordinal 1, goes to slot 2, and num,
        // ordinal 6, goes to slot 7.
        String recipe_id = entity.getRecipe_id();
        if (recipe_id != null) {
            stmt.bindString(2, recipe_id);
        }
 
        String pres_no = entity.getPres_no();
        if (pres_no != null) {
            stmt.bindString(3, pres_no);
        }
 
        String drug_id = entity.getDrug_id();
        if (drug_id != null) {
            stmt.bindString(4, drug_id);
        }
 
        String product_code = entity.getProduct_code();
        if (product_code != null) {
            stmt.bindString(5, product_code);
        }
 
        String spec_unit = entity.getSpec_unit();
        if (spec_unit != null) {
            stmt.bindString(6, spec_unit);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(7, num);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Change_drug entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same slots in the same order.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String recipe_id = entity.getRecipe_id();
        if (recipe_id != null) {
            stmt.bindString(2, recipe_id);
        }
 
        String pres_no = entity.getPres_no();
        if (pres_no != null) {
            stmt.bindString(3, pres_no);
        }
 
        String drug_id = entity.getDrug_id();
        if (drug_id != null) {
            stmt.bindString(4, drug_id);
        }
 
        String product_code = entity.getProduct_code();
        if (product_code != null) {
            stmt.bindString(5, product_code);
        }
 
        String spec_unit = entity.getSpec_unit();
        if (spec_unit != null) {
            stmt.bindString(6, spec_unit);
        }
 
        String num = entity.getNum();
        if (num != null) {
            stmt.bindString(7, num);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null for a NULL _id, so a missing key is not read as 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Change_drug readEntity(Cursor cursor, int offset) {
        // Constructor argument order must equal column order; the isNull checks keep a NULL id as
        // null instead of the 0 that getLong would return.
        Change_drug entity = new Change_drug( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // recipe_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pres_no
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // drug_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // product_code
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // spec_unit
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // num
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Change_drug entity, int offset) {
        // Sets all seven fields, with NULL columns becoming null, so none of the instance's old
        // state remains after a refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecipe_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPres_no(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDrug_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setProduct_code(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSpec_unit(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNum(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(Change_drug entity, long rowId) {
        // The rowId is the new _id; it is stored on the entity so that later updates and deletes
        // can find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Change_drug entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(Change_drug entity) {
        // Unlike getKey, this needs a non-null entity; false means the entity has no id yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets the base class refresh existing instances through the three-argument
        // readEntity.
        return true;
    }
    
}
