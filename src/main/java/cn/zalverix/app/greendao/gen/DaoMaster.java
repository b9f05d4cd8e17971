/*
 * Owns the database schema for twenty entity tables and is the entry point for opening sessions on
 * it. createAllTables and dropAllTables run each table's CREATE or DROP statement in a fixed
 * order. The open helpers call them when the database file is first created, and DevOpenHelper
 * also calls them when the stored version differs from SCHEMA_VERSION. The constructor registers
 * every DAO class so that its configuration lands in daoConfigMap, which newSession hands to a
 * DaoSession. The usual order is to build a helper, get a writable Database, wrap it in DaoMaster,
 * and then call newSession.
 */
package cn.zalverix.app.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 25): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * This is the version handed to the open helper. When a database file records a lower number,
     * the helper's onUpgrade runs, so any change to an entity's columns must raise this value or
     * existing installs keep the old table layout.
     */
    public static final int SCHEMA_VERSION = 25;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, a table that already exists makes its CREATE statement throw and
        // the tables listed after it are not created. Pass true to make the call repeatable on a
        // partly built database.
        AppContractDao.createTable(db, ifNotExists);
        BetDao.createTable(db, ifNotExists);
        BillDao.createTable(db, ifNotExists);
        ChangeUserDao.createTable(db, ifNotExists);
        Change_drugDao.createTable(db, ifNotExists);
        CommentDao.createTable(db, ifNotExists);
        ContractDao.createTable(db, ifNotExists);
        CrasherDao.createTable(db, ifNotExists);
        EnterpriseRegDao.createTable(db, ifNotExists);
        HouseDao.createTable(db, ifNotExists);
        KeyDao.createTable(db, ifNotExists);
        QualificationDao.createTable(db, ifNotExists);
        RepairDao.createTable(db, ifNotExists);
        RequestUserDao.createTable(db, ifNotExists);
        TenantContactEntityDao.createTable(db, ifNotExists);
        TenantDao.createTable(db, ifNotExists);
        textDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
        UsersDao.createTable(db, ifNotExists);
        WesternxDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // ifExists true lets this run on a database where some tables were never created. With
        // false, the first missing table makes its DROP throw and every table after it in this
        // list is left in place.
        AppContractDao.dropTable(db, ifExists);
        BetDao.dropTable(db, ifExists);
        BillDao.dropTable(db, ifExists);
        ChangeUserDao.dropTable(db, ifExists);
        Change_drugDao.dropTable(db, ifExists);
        CommentDao.dropTable(db, ifExists);
        ContractDao.dropTable(db, ifExists);
        CrasherDao.dropTable(db, ifExists);
        EnterpriseRegDao.dropTable(db, ifExists);
        HouseDao.dropTable(db, ifExists);
        KeyDao.dropTable(db, ifExists);
        QualificationDao.dropTable(db, ifExists);
        RepairDao.dropTable(db, ifExists);
        RequestUserDao.dropTable(db, ifExists);
        TenantContactEntityDao.dropTable(db, ifExists);
        TenantDao.dropTable(db, ifExists);
        textDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
        UsersDao.dropTable(db, ifExists);
        WesternxDao.dropTable(db, ifExists);
    }

    /** Opens a writable database with {@link DevOpenHelper} and returns a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // Each call builds a new DevOpenHelper and opens the file for writing, creating or
        // upgrading it first. Because DevOpenHelper upgrades by dropping tables, a version change
        // reached through here erases all stored rows.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    /**
     * Fixes the version at SCHEMA_VERSION for every helper and builds all tables when the file is
     * first created, so subclasses only decide how upgrades are handled.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is enough here because onCreate is invoked only for a database that
            // has no schema yet.
            createAllTables(db, false);
        }
    }
    
    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // No migration is attempted. Every table is dropped, using IF EXISTS so a table absent
            // from the old version does not abort the sequence, and then recreated empty through
            // onCreate. For example, going from version 24 to 25 removes all rows from all twenty
            // tables.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    /**
     * Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase so that both constructors
     * share one setup path.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * registerDaoClass stores one DaoConfig per DAO class in daoConfigMap. DaoSession looks each
     * one up by class and clones it, so a DAO left out of this list makes session construction
     * fail.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AppContractDao.class);
        registerDaoClass(BetDao.class);
        registerDaoClass(BillDao.class);
        registerDaoClass(ChangeUserDao.class);
        registerDaoClass(Change_drugDao.class);
        registerDaoClass(CommentDao.class);
        registerDaoClass(ContractDao.class);
        registerDaoClass(CrasherDao.class);
        registerDaoClass(EnterpriseRegDao.class);
        registerDaoClass(HouseDao.class);
        registerDaoClass(KeyDao.class);
        registerDaoClass(QualificationDao.class);
        registerDaoClass(RepairDao.class);
        registerDaoClass(RequestUserDao.class);
        registerDaoClass(TenantContactEntityDao.class);
        registerDaoClass(TenantDao.class);
        registerDaoClass(textDao.class);
        registerDaoClass(UserDao.class);
        registerDaoClass(UsersDao.class);
        registerDaoClass(WesternxDao.class);
    }
    
    /**
     * Uses the Session identity scope, so within one session a row loaded twice by its key yields
     * the same entity object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * With IdentityScopeType.None there is no per-session entity cache. Whatever type is passed,
     * each session clones its own configs, so caches are not shared between sessions.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
