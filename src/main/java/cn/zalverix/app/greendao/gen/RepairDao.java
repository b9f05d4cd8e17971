/*
 * Maps Repair objects to rows of the REPAIR table for greenDAO: eight text fields and a nullable
 * integer status, keyed by the long _id. Writes go through the two bindValues overloads, and reads
 * go through readKey and the two readEntity methods. All of them assume the nine-column order
 * fixed by the Properties ordinals and by createTable. updateKeyAfterInsert, getKey and hasKey
 * keep the entity's id in step with SQLite's rowid.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.Repair;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "REPAIR".
*/
public class RepairDao extends AbstractDao<Repair, Long> {

    public static final String TABLENAME = "REPAIR";

    /**
     * Properties of entity Repair.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Property ordinals 0 to 8 are the cursor offsets in readEntity and one less than the bind
         * indices in bindValues. DESC and DATE are also SQL words; the double quotes around every
         * identifier in createTable make SQLite read them as column names.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Desc = new Property(2, String.class, "desc", false, "DESC");
        public final static Property Date = new Property(3, String.class, "date", false, "DATE");
        public final static Property Deal_date = new Property(4, String.class, "deal_date", false, "DEAL_DATE");
        public final static Property Deal_status = new Property(5, String.class, "deal_status", false, "DEAL_STATUS");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        /**
         * imgUrls is a single TEXT column, so whatever it holds is stored and returned as one
         * string.
         */
        public final static Property ImgUrls = new Property(7, String.class, "imgUrls", false, "IMG_URLS");
        /**
         * statusVal is the only field besides the key that is not text; it is an Integer in an
         * INTEGER column and may be null.
         */
        public final static Property StatusVal = new Property(8, Integer.class, "statusVal", false, "STATUS_VAL");
    }


    public RepairDao(DaoConfig config) {
        super(config);
    }
    
    public RepairDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, SQLite fails if REPAIR already exists. The column order here
        // must match the ordinals, because rows are read back by position.
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIR\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"DESC\" TEXT," + // 2: desc
                "\"DATE\" TEXT," + // 3: date
                "\"DEAL_DATE\" TEXT," + // 4: deal_date
                "\"DEAL_STATUS\" TEXT," + // 5: deal_status
                "\"TYPE\" TEXT," + // 6: type
                "\"IMG_URLS\" TEXT," + // 7: imgUrls
                "\"STATUS_VAL\" INTEGER);"); // 8: statusVal
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true avoids an error when REPAIR is absent; either way all its rows are
        // dropped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIR\"";
        db.execSQL(sql);
    }

    /**
     * Binds each field at its ordinal + 1; for example, deal_status (ordinal 5) binds at index 6.
     * Clearing first resets every slot to NULL, so a null field on this entity does not keep the
     * previous entity's value.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Repair entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String deal_date = entity.getDeal_date();
        if (deal_date != null) {
            stmt.bindString(5, deal_date);
        }
 
        String deal_status = entity.getDeal_status();
        if (deal_status != null) {
            stmt.bindString(6, deal_status);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String imgUrls = entity.getImgUrls();
        if (imgUrls != null) {
            stmt.bindString(8, imgUrls);
        }
 
        // The Integer is widened to long for bindLong, and a null statusVal stays NULL in the
        // table rather than becoming 0.
        Integer statusVal = entity.getStatusVal();
        if (statusVal != null) {
            stmt.bindLong(9, statusVal);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; both must bind the
     * same fields at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Repair entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(3, desc);
        }
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(4, date);
        }
 
        String deal_date = entity.getDeal_date();
        if (deal_date != null) {
            stmt.bindString(5, deal_date);
        }
 
        String deal_status = entity.getDeal_status();
        if (deal_status != null) {
            stmt.bindString(6, deal_status);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }
 
        String imgUrls = entity.getImgUrls();
        if (imgUrls != null) {
            stmt.bindString(8, imgUrls);
        }
 
        Integer statusVal = entity.getStatusVal();
        if (statusVal != null) {
            stmt.bindLong(9, statusVal);
        }
    }

    /**
     * Reads the key at offset, which is nonzero when REPAIR columns follow another table's in a
     * joined cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Repair readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals. statusVal is read with getInt to match its
        // Integer type, and NULL columns become null fields.
        Repair entity = new Repair( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // desc
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // date
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // deal_date
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // deal_status
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // imgUrls
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8) // statusVal
        );
        return entity;
    }
     
    /**
     * Refreshes an existing instance from the row, overwriting every field and setting it to null
     * where its column is NULL.
     */
    @Override
    public void readEntity(Cursor cursor, Repair entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDesc(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeal_date(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeal_status(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setImgUrls(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setStatusVal(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
     }
    
    /**
     * Copies the rowid that SQLite stored back into the entity, so later updates and deletes can
     * address the row.
     */
    @Override
    protected final Long updateKeyAfterInsert(Repair entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Repair entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * False for a Repair that has neither been inserted nor given an id, for example one
     * constructed with a null id.
     */
    @Override    
    public boolean hasKey(Repair entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
