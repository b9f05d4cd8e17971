// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit); the IM service isn't rebuilt, so
// init keeps the context and login answers through its callback at once.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;
import java.util.List;

public class TUIKit {
    private static Context sAppContext;
    private static final List<IMEventListener> sIMEventListeners = new ArrayList<>();

    /**
     * sdkAppID and configs are ignored here; the real TUIKit passes the app ID to the IM SDK's
     * initialisation.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        sAppContext = context.getApplicationContext();
    }

    public static void login(String userid, String usersig, final IUIKitCallBack callback) {
        if (sAppContext == null) {
            callback.onError("TUIKit", -1, "TUIKit not initialized");
            return;
        }
        TIMManager.getInstance().login(userid, usersig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                callback.onError("TUIKit", code, desc);
            }

            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }
        });
    }

    public static void unInit() {
        sAppContext = null;
        sIMEventListeners.clear();
    }

    public static Context getAppContext() {
        return sAppContext;
    }

    /** Kept for the IM events; with no IM service none arrive. */
    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !sIMEventListeners.contains(listener)) {
            sIMEventListeners.add(listener);
        }
    }
}
