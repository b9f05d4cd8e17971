/*
 * Wraps the Tencent IM UI kit for the app. initTUIKit starts the kit once and registers two
 * listeners. loginMeToTencent takes the locally stored user, fetches a user signature and then
 * logs in. logoutTIM logs out, tears the kit down and opens a target screen. The inited flag ties
 * these together: it is set after init and cleared after logout, so a later initTUIKit runs again.
 * A forced-offline event marks the stored user as logged out and goes through logoutTIM to the
 * login screen. The auto_login flag in the userInfo preferences becomes true on successful login
 * and false on logout.
 */
package cn.zalverix.app.activity.chat.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.chat.GenerateUserSigManager;
import cn.zalverix.app.activity.api.chat.YoeeFriendshipManager;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UserDao;
import cn.zalverix.app.service.db.DBService;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.utils.BackgroundTasks;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.List;

/**
 * 腾讯通信助手类TencentHelper
 */

public class TencentHelper {
    private static final String TAG = TencentHelper.class.getSimpleName();

    /**
     * Guards initTUIKit against initializing the kit and adding the listeners twice. Only the
     * completion of logoutTIM clears it.
     */
    private boolean inited = false;
    private static TencentHelper tencentHelper;
    /**
     * Resolved when the class loads, so MyApplication's DAO session must already exist the first
     * time TencentHelper is used.
     */
    private static DaoSession daoSession1 = MyApplication.getDaoSession();
    private static UserDao userDao = daoSession1.getUserDao();

    private TencentHelper() {
    }

    public static TencentHelper getInstance() {

        if (tencentHelper == null){
            tencentHelper = new TencentHelper();
        }
        return tencentHelper;
    }

    /**
     * 初始化 TUIKit
     */
    public void initTUIKit(){
        if (!inited){
            // The kit is initialized and the call controller created before the listeners are
            // added. The new-message listener forwards to that controller.
            TUIKit.init(MyApplication.getInstance(), GenerateUserSigManager.getInstance().getAppid(), new ConfigHelper().getConfigs());
            CustomAVCallUIController.getInstance().onCreate();
            TUIKit.addIMEventListener(imEventListener);
            TUIKit.addIMEventListener(mIMEventListener);
            inited = true;
        }
    }

    /**
     * 登录腾讯服务器
     * @param respCallBack 登录回调
     */
    public void loginMeToTencent(final HttpRespCallBack<String> respCallBack) {

        final User user = DBService.getUser();
        // respCallBack is called without a null check here and in the signature error path. It
        // must therefore be non-null, even though the TUIKit callbacks below do check it.
        if (user == null) {
            Log.v(TAG, "当前用户未登录");
            BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.toastLongMessage("当前用户未登录");
                }
            });
            respCallBack.doAfterError(400, "当前用户未登录");
        } else {
            final String chatId = user.getMychatId();
            // Login takes two steps: first request a signature for the stored chat id, then call
            // TUIKit.login with it.
            GenerateUserSigManager.getInstance().loadUserSign(chatId, new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int httpErrorCode, final String errorMsg) {
                    super.doAfterError(httpErrorCode,errorMsg);
                    BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                        public void run() {
                            ToastUtil.toastLongMessage(errorMsg);
                        }
                    });
                    respCallBack.doAfterError(httpErrorCode,errorMsg);
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {

                    // The signature is read back from GenerateUserSigManager rather than from
                    // callBackObjs.
                    String userSign = GenerateUserSigManager.getInstance().getUserSign();
                    // 登录聊天
                    TUIKit.login(chatId, userSign, new IUIKitCallBack() {

                        @Override
                        public void onError(String module, final int code, final String desc) {
                            // The failure toast is posted to the UI thread through
                            // BackgroundTasks, and the code and description are then passed
                            // through unchanged.
                            BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                                public void run() {
                                    ToastUtil.toastLongMessage(  "登录失败, errCode = " + code + ", errInfo = " + desc);
                                }
                            });
                            Log.i(TAG, "imLogin errorCode = " + code + ", errorInfo = " + desc);
                            if (respCallBack != null){
                                respCallBack.doAfterError(code,desc);
                            }
                        }

                        @Override
                        public void onSuccess(Object data) {
                            // After login succeeds, the user's own profile is fetched, with no
                            // callback given.
                            YoeeFriendshipManager.getInstance().getUserProfile(chatId,true,null);
                            SharedPreferences shareInfo = TUIKit.getAppContext().getSharedPreferences("userInfo", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = shareInfo.edit();
                            editor.putBoolean("auto_login",true);
                            // commit writes synchronously, so auto_login is already stored as true
                            // before success is reported.
                            editor.commit();

                            if (respCallBack != null){
                                respCallBack.doAfterSuccess(null);
                            }
                        }
                    });
                }
            });

        }
    }

    /**
     * 安全退出腾讯服务器
     * @param currActivity 当前Activity
     * @param gotoCls 跳转Activity
     */
    public void logoutTIM(final Activity currActivity, final Class<?> gotoCls){
        Log.i(TAG,"logoutTIM");

        // Both outcomes of the server logout run the same local cleanup. A failed logout still
        // uninitializes the kit and navigates away.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.v("TIMManager logout", "logout fail: " + code + "=" + desc);
                logout();
            }

            @Override
            public void onSuccess() {
                logout();
            }

            private void logout() {
                // Order of cleanup: end any call, store auto_login as false, uninitialize the kit,
                // then clear inited so the next initTUIKit initializes again. Only after that is
                // gotoCls started and currActivity finished, each skipped when null.
                CustomAVCallUIController.getInstance().exitAVCall();
                TencentHelper.this.logout(MyApplication.getInstance(), false);
                TUIKit.unInit();
                inited = false;
                if (gotoCls != null) {
                    Intent intent = new Intent(MyApplication.getInstance(), gotoCls);
                    // NEW_TASK is needed because the start comes from the application context.
                    // CLEAR_TASK drops the existing back stack, so the target screen is the only
                    // one left.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("ax","1");
                    MyApplication.mContext.startActivity(intent);
                }
                if (currActivity != null) {
                    currActivity.finish();
                }
            }
        });
    }

    /**
     * 退出腾讯服务器
     * @param applicationContext ApplicationContext
     * @param autoLogin  布尔值
     */
    @SuppressLint("ApplySharedPref")
    private void logout(Context applicationContext,boolean autoLogin) {
        // Only records the auto_login preference; it does not touch the IM connection.
        Log.i(TAG, "logout");
        SharedPreferences shareInfo = applicationContext.getSharedPreferences("userInfo",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shareInfo.edit();
        editor.putBoolean("auto_login",autoLogin);
        editor.commit();
    }

    /**
     * 新消息监听
     */
    private IMEventListener imEventListener = new IMEventListener() {
        @Override
        public void onNewMessages(List<TIMMessage> msgs) {
            Log.i("IMEventListener", "onNewMessages");
            // Every batch of new messages goes to the call controller, which looks for video-call
            // data.
            CustomAVCallUIController.getInstance().onNewMessage(msgs);
        }
    };

    /**
     * 被踢线
     */
    private IMEventListener mIMEventListener = new IMEventListener() {
        @Override
        public void onForceOffline() {
            ToastUtil.toastLongMessage("您的账号已在其他终端登录，请重新登录");
            // users.get(0) needs at least one stored User row. That first row is marked with
            // isLogin "0" and saved before logoutTIM sends the app to UserLoginActivity and
            // finishes the current activity.
            java.util.List<User> users = userDao.queryBuilder().list();
            User user = users.get(0);
            user.setIsLogin("0");
            userDao.update(user);
            TencentHelper.getInstance().logoutTIM(((MyApplication) MyApplication.getInstance()).getCurActivity(), UserLoginActivity.class);
        }
    };

}
