/*
 * Entry point for the host app: init sends the app key, app id and user id through
 * BasePresenterApp, and on success stores the returned token and user data in SPUtils before
 * reporting to the caller's listener. init also keeps the Application in a static field that
 * startMainActivity and ToastUtils rely on, so it must run first. sdkRegister follows the same
 * response mapping for doctor registration.
 */
package com.sdk.cfwl.utils.util;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.sdk.cfwl.utils.activity.SDKMainActivity;
import com.sdk.cfwl.utils.activity.presenter.BasePresenterApp;
import com.sdk.cfwl.utils.bean.InitBean;
import com.sdk.cfwl.utils.bean.RegisterBean;
import com.sdk.cfwl.utils.frameWork.BaseBean;

public class SDKUtils {

    /**
     * Values for the userType argument of init; they decide which user data is saved after a
     * successful init.
     */
    public static final int LOGIN_USER_TYPE_DOCTOR = 1;
    public static final int LOGIN_USER_TYPE_PAITENT = 0;

    public interface CallBackListener {
        void onSuccess();

        void onError(String errorMessage);
    }

    Activity activity;
    public static Application application;

    public static void init(Application application, String appkey, String appId, String userId,final int userType, final CallBackListener listener) {
        SDKUtils.application = application;
        BasePresenterApp  presenter = new BasePresenterApp(new com.sdk.cfwl.utils.frameWork.CallBackListener<BaseBean<InitBean>>() {

            @Override
            public void onRequestSucess(BaseBean<InitBean> response) {
                if (response != null) {
                    // Code 1 is the only success code; any other code forwards the server's msg to
                    // onError.
                    if (response.getCode() == 1) {
                        SPUtils.getInstance(SDKUtils.application).put("token", response.getData().getToken());
                        // For a doctor, the returned doctor record, its EmpID and the user type
                        // are saved next to the token; for a patient only the user type is added.
                        if (LOGIN_USER_TYPE_DOCTOR==userType) {
                            SPUtils.getInstance(SDKUtils.application).put("user_info", response.getData().getDocker());
                            SPUtils.getInstance(SDKUtils.application).put("user_id", response.getData().getDocker().getEmpID());
                            SPUtils.getInstance(SDKUtils.application).put("user_type", userType);
                        }else if(userType==LOGIN_USER_TYPE_PAITENT){
                            SPUtils.getInstance(SDKUtils.application).put("user_type", userType);
                        }

                        // The listener may be null; every branch checks it before calling.
                        if (listener!=null) listener.onSuccess();
                    } else {
                        if (listener!=null) listener.onError(response.getMsg());
                    }
                } else {
                    if (listener!=null) listener.onError("服务器错误");
                }
            }
            @Override
            public void onError(Throwable e) {
                // Network or parsing failures arrive here and pass on only the exception message.
                if (listener!=null) listener.onError(e.getMessage());
            }

            @Override
            public void onOver() {
            }

        });
        presenter.init(appkey, appId, userId);
    }

    public static void startMainActivity(Activity activity) {
        // A null application means init was never called, so the activity is not started and a
        // toast is shown instead.
        if (application!=null) {
            SPUtils.getInstance(application).getInt("user_type");
            Intent intent = new Intent(activity, SDKMainActivity.class);
            activity.startActivity(intent);
        }else ToastUtils.showToast(activity,"您还未初始化sdk");
    }
    public static void sdkRegister(RegisterBean registerBean,final CallBackListener listener) {
        BasePresenterApp  presenter = new BasePresenterApp(new com.sdk.cfwl.utils.frameWork.CallBackListener<BaseBean<String>>() {

            @Override
            public void onRequestSucess(BaseBean<String> response) {
                if (response != null) {
                    if (response.getCode() == 1) {
                        if (listener!=null) listener.onSuccess();
                    } else {
                        if (listener!=null) listener.onError(response.getMsg());
                    }
                } else {
                    if (listener!=null) listener.onError("服务器错误");
                }
            }
            @Override
            public void onError(Throwable e) {
                if (listener!=null) listener.onError(e.getMessage());
            }

            @Override
            public void onOver() {
            }

        });
        // Registration reports success only for code 1, with the same null-listener and error
        // handling as init.
        presenter.register(registerBean);
    }


}
