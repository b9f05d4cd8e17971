/*
 * Maps User objects to the USER table for greenDAO: a long _id key, seventeen nullable text fields
 * and a nullable long updateTime, nineteen columns in all. Saves go through the two bindValues
 * overloads, which must bind the same values; loads go through readKey and the two readEntity
 * methods. All of them address columns by position, so four things must change together: the
 * Properties ordinals, the column order in createTable, the bind indices (ordinal + 1) and the
 * cursor offsets. After an insert, updateKeyAfterInsert copies SQLite's rowid into the entity so
 * that getKey and hasKey identify the stored row.
 */
package cn.zalverix.app.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.zalverix.app.domain.greendao.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
* DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    /**
     * Matches the name written literally in createTable and dropTable; changing one without the
     * others points them at different tables.
     */
    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinals run from 0 to 18 and serve as cursor offsets in readEntity; bind indices are
         * one higher. Column names split camelCase into upper-case words, so idCard becomes
         * ID_CARD and headImg becomes HEAD_IMG. Names that already contain underscores keep them,
         * so org_id becomes ORG_ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Username = new Property(1, String.class, "username", false, "USERNAME");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Gender = new Property(3, String.class, "gender", false, "GENDER");
        public final static Property IdCard = new Property(4, String.class, "idCard", false, "ID_CARD");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
        public final static Property HeadImg = new Property(6, String.class, "headImg", false, "HEAD_IMG");
        public final static Property HeadUri = new Property(7, String.class, "headUri", false, "HEAD_URI");
        public final static Property RoomInfo = new Property(8, String.class, "roomInfo", false, "ROOM_INFO");
        /**
         * Org_id and OrgCode are separate TEXT columns, ORG_ID and ORG_CODE.
         */
        public final static Property Org_id = new Property(9, String.class, "org_id", false, "ORG_ID");
        public final static Property OrgCode = new Property(10, String.class, "orgCode", false, "ORG_CODE");
        public final static Property OrgName = new Property(11, String.class, "orgName", false, "ORG_NAME");
        public final static Property MychatId = new Property(12, String.class, "mychatId", false, "MYCHAT_ID");
        public final static Property Account_type = new Property(13, String.class, "account_type", false, "ACCOUNT_TYPE");
        public final static Property Type = new Property(14, String.class, "type", false, "TYPE");
        public final static Property Status = new Property(15, String.class, "status", false, "STATUS");
        public final static Property Access_token = new Property(16, String.class, "access_token", false, "ACCESS_TOKEN");
        /**
         * isLogin is a String column, not a boolean, so a query on it compares text values.
         */
        public final static Property IsLogin = new Property(17, String.class, "isLogin", false, "IS_LOGIN");
        /**
         * updateTime is the only non-key numeric field: a Long in an INTEGER column, so comparing
         * it in SQL is numeric, unlike the text columns.
         */
        public final static Property UpdateTime = new Property(18, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    public UserDao(DaoConfig config) {
        super(config);
    }
    
    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists false, SQLite raises an error if USER already exists. _id is INTEGER
        // PRIMARY KEY, so it is SQLite's rowid, and an insert with no id bound receives a new
        // value.
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USERNAME\" TEXT," + // 1: username
                "\"NAME\" TEXT," + // 2: name
                "\"GENDER\" TEXT," + // 3: gender
                "\"ID_CARD\" TEXT," + // 4: idCard
                "\"PHONE\" TEXT," + // 5: phone
                "\"HEAD_IMG\" TEXT," + // 6: headImg
                "\"HEAD_URI\" TEXT," + // 7: headUri
                "\"ROOM_INFO\" TEXT," + // 8: roomInfo
                "\"ORG_ID\" TEXT," + // 9: org_id
                "\"ORG_CODE\" TEXT," + // 10: orgCode
                "\"ORG_NAME\" TEXT," + // 11: orgName
                "\"MYCHAT_ID\" TEXT," + // 12: mychatId
                "\"ACCOUNT_TYPE\" TEXT," + // 13: account_type
                "\"TYPE\" TEXT," + // 14: type
                "\"STATUS\" TEXT," + // 15: status
                "\"ACCESS_TOKEN\" TEXT," + // 16: access_token
                "\"IS_LOGIN\" TEXT," + // 17: isLogin
                "\"UPDATE_TIME\" INTEGER);"); // 18: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true makes the call harmless on a database without USER; otherwise dropping a
        // missing table fails. Either way all stored users are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement, binding each field at its ordinal + 1; for example,
     * phone (ordinal 5) binds at index 6 and updateTime (ordinal 18) at 19.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Clearing resets all nineteen parameters to NULL. Each field below is bound only when
        // non-null, so without this a null field on this User would keep the value bound for the
        // previous one.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 as NULL, so SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(5, idCard);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(7, headImg);
        }
 
        String headUri = entity.getHeadUri();
        if (headUri != null) {
            stmt.bindString(8, headUri);
        }
 
        String roomInfo = entity.getRoomInfo();
        if (roomInfo != null) {
            stmt.bindString(9, roomInfo);
        }
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(10, org_id);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(11, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(12, orgName);
        }
 
        String mychatId = entity.getMychatId();
        if (mychatId != null) {
            stmt.bindString(13, mychatId);
        }
 
        String account_type = entity.getAccount_type();
        if (account_type != null) {
            stmt.bindString(14, account_type);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(17, access_token);
        }
 
        String isLogin = entity.getIsLogin();
        if (isLogin != null) {
            stmt.bindString(18, isLogin);
        }
 
        // updateTime is bound with bindLong because it is stored as INTEGER, unlike the strings
        // before it.
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(19, updateTime);
        }
    }

    /**
     * Same bindings for a raw Android SQLiteStatement. A field added to one overload must be added
     * to the other at the same index, or the two write paths store different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String username = entity.getUsername();
        if (username != null) {
            stmt.bindString(2, username);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
 
        String gender = entity.getGender();
        if (gender != null) {
            stmt.bindString(4, gender);
        }
 
        String idCard = entity.getIdCard();
        if (idCard != null) {
            stmt.bindString(5, idCard);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
 
        String headImg = entity.getHeadImg();
        if (headImg != null) {
            stmt.bindString(7, headImg);
        }
 
        String headUri = entity.getHeadUri();
        if (headUri != null) {
            stmt.bindString(8, headUri);
        }
 
        String roomInfo = entity.getRoomInfo();
        if (roomInfo != null) {
            stmt.bindString(9, roomInfo);
        }
 
        String org_id = entity.getOrg_id();
        if (org_id != null) {
            stmt.bindString(10, org_id);
        }
 
        String orgCode = entity.getOrgCode();
        if (orgCode != null) {
            stmt.bindString(11, orgCode);
        }
 
        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(12, orgName);
        }
 
        String mychatId = entity.getMychatId();
        if (mychatId != null) {
            stmt.bindString(13, mychatId);
        }
 
        String account_type = entity.getAccount_type();
        if (account_type != null) {
            stmt.bindString(14, account_type);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(15, type);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(16, status);
        }
 
        String access_token = entity.getAccess_token();
        if (access_token != null) {
            stmt.bindString(17, access_token);
        }
 
        String isLogin = entity.getIsLogin();
        if (isLogin != null) {
            stmt.bindString(18, isLogin);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(19, updateTime);
        }
    }

    /**
     * Reads only _id at offset. offset is nonzero when USER columns come after another table's in
     * a joined cursor; for example, offset 3 reads _id from column 3, and updateTime would then
     * sit at column 21.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position to the nineteen-parameter constructor, so their order
        // must match both the ordinals and the constructor's parameters. NULL columns become null
        // fields, and updateTime is read with getLong.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // username
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // gender
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // idCard
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // phone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // headImg
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // headUri
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // roomInfo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // org_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // orgCode
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // orgName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // mychatId
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // account_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // status
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // access_token
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // isLogin
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // updateTime
        );
        return entity;
    }
     
    /**
     * Refreshes an existing User from the row, overwriting every field and setting it to null
     * where its column is NULL rather than keeping the old value.
     */
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUsername(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGender(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCard(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setHeadImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeadUri(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setRoomInfo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOrg_id(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setOrgCode(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOrgName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMychatId(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAccount_type(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setAccess_token(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIsLogin(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUpdateTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
     }
    
    /**
     * rowId is the value SQLite stored for _id. Writing it back keeps the entity tied to its row
     * for later updates, deletes and refreshes.
     */
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Gives null for a null entity and for a User that was never inserted or assigned an id.
     */
    @Override
    public Long getKey(User entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once an id exists, whether set by the caller or by updateKeyAfterInsert; false for a
     * new User with a null id.
     */
    @Override    
    public boolean hasKey(User entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells AbstractDao that existing User entities may be updated.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
