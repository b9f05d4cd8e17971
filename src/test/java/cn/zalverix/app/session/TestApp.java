package cn.zalverix.app.session;

import org.greenrobot.greendao.database.Database;

import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.greendao.gen.DaoMaster;

/**
 * The app under the host: each test (and each start) begins with an empty database. The app's
 * one database per process outlives Robolectric's Application of each test, so it is emptied here.
 */
public class TestApp extends MyApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        Database db = getDaoSession().getDatabase();
        DaoMaster.dropAllTables(db, true);
        DaoMaster.createAllTables(db, false);
        getDaoSession().clear();
    }
}
