/*
 * Sends scanned text to the server through mApiService.upBase64 and passes the outcome to the
 * CallBackListener view.
 */
package com.sdk.cfwl.utils.activity.presenter;

import com.sdk.cfwl.utils.bean.PrescribeBean;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class SDKMainPresenter extends BasePresenterApp {

    public SDKMainPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * @param text 扫码得到的内容，交给服务器解码成处方单
     */
    public void decodeString(String text) {
        Map<String, String> map = new HashMap<>();
        // The text travels under the key base64 in the request map.
        map.put("base64", text);
        addSubscription(mApiService.upBase64(map), new Observer<BaseBean<PrescribeBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<PrescribeBean> o) {
                // The whole BaseBean reaches the view, not just the PrescribeBean inside it.
                mView.onRequestSucess(o);
            }

            @Override
            public void onError(Throwable e) {
                // Under the RxJava contract, onError and onComplete exclude each other, so onOver
                // is never called after an error.
                mView.onError(e);
            }

            @Override
            public void onComplete() {
                mView.onOver();
            }
        });
    }
}
