// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit); the IM service isn't rebuilt.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
