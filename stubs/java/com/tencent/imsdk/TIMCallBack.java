// Stand-in for the Tencent IM SDK (com.tencent.imsdk); the IM service isn't rebuilt.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
