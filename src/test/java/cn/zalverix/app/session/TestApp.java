/*
 * Runs MyApplication's own start-up, then resets what would survive from an earlier test in the
 * same JVM. Every greenDAO table is recreated and the DAO session's cache emptied, OkGo's static
 * cache map is cleared, and ContractManager's static instance is set to null. All of this comes
 * after super.onCreate, once the base class has built the session.
 */
package cn.zalverix.app.session;

import com.lzy.okgo.OkGo;

import org.greenrobot.greendao.database.Database;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import cn.zalverix.app.activity.api.contract.ContractManager;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.greendao.gen.DaoMaster;

/**
 * The app under the host: each test (and each start) begins as a new process would, with an empty
 * database, no cached http answers and no cached contract. The app's one database per process,
 * OkGo's cache and the contract manager outlive Robolectric's Application of each test, so they
 * are emptied here.
 */
public class TestApp extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Database db = getDaoSession().getDatabase();
        // Dropping first matters: createAllTables is called with ifNotExists false, so it would
        // fail on tables left from a previous test.
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        // Clears the session's in-memory entities, which would otherwise still return rows from
        // before the drop.
        getDaoSession().clear();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(OkGo.class, "cache")).clear();
        // No ContractManager instance from an earlier test remains after this.
        ReflectionHelpers.setStaticField(ContractManager.class, "contractManager", null);
    }
}
