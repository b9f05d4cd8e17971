/*
 * Process-wide setup. On start it stores itself and the application context in static fields and
 * opens one greenDAO session over app.db. It also tracks the current activity through lifecycle
 * callbacks and listens for the repeat-login broadcast. When that broadcast arrives, the stored
 * user is marked as logged out and the login page starts in a fresh task. The static getters
 * return null until onCreate has run.
 */
package cn.zalverix.app.application;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoMaster;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.service.db.DBService;

public class MyApplication extends Application {

    /** 重复登录广播：LoginConflictUtil 的提示框点"确定"、或服务端返回 9999 时发出 */
    private static final String REPEAT_LOGIN_ACTION = "REPEAT_LOGIN_ACTION";
    /** 登录页 */
    private static final String LOGIN_ACTIVITY = "cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity";

    public static Context mContext;
    private static MyApplication instance;
    private static DaoSession daoSession;
    private Activity curActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mContext = getApplicationContext();
        // 一个进程一个数据库：各页面的静态 Dao 都取自这个会话
        if (daoSession == null) {
            // The null check means the static session is opened once and then reused.
            daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "app.db").getWritableDb()).newSession();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Set on both create and resume, so it follows whichever activity most recently
                // came up.
                curActivity = activity;
            }

            public void onActivityStarted(Activity activity) {
            }

            public void onActivityResumed(Activity activity) {
                curActivity = activity;
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityStopped(Activity activity) {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityDestroyed(Activity activity) {
                // Cleared only if the destroyed activity is still the tracked one, so destroying a
                // page in the background leaves the current one in place.
                if (curActivity == activity) {
                    curActivity = null;
                }
            }
        });
        IntentFilter filter = new IntentFilter(REPEAT_LOGIN_ACTION);
        // From API 33 the export flag can be passed; RECEIVER_NOT_EXPORTED limits the receiver to
        // broadcasts sent from within this app.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(repeatLoginReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(repeatLoginReceiver, filter);
        }
    }

    /**
     * 帐号在其他终端登录：本地用户标为已退出，清掉当前页面栈，回到登录页重新登录
     */
    private final BroadcastReceiver repeatLoginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            User user = DBService.getUser();
            // With no stored user there is nothing to mark, but the login page still opens.
            if (user != null) {
                user.setIsLogin("0");
                DBService.updateUser(user);
            }
            // Started by class name, so the string must match the login activity's real class and
            // manifest entry.
            Intent login = new Intent().setClassName(MyApplication.this, LOGIN_ACTIVITY);
            // NEW_TASK lets a receiver, which has no activity, start a page, and CLEAR_TASK drops
            // the old pages so back cannot return to them.
            login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            login.putExtra("ax", "1");
            startActivity(login);
        }
    };

    /**
     * Returns this application typed as a Context.
     */
    public static Context getInstance() {
        return instance;
    }

    public static DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * 当前在前台(最近创建或恢复)的页面
     */
    public Activity getCurActivity() {
        return curActivity;
    }
}
