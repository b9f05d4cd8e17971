/*
 * Saves a new address on the server, sending the bean with the login token kept in preferences.
 * The server's answer, error and completion are passed unchanged to the view's onRequestSucess,
 * onError and onOver.
 */
package com.sdk.cfwl.utils.activity.presenter;

import com.sdk.cfwl.utils.bean.AddressBean;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.util.SDKUtils;
import com.sdk.cfwl.utils.util.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AddressAddPresenter extends BasePresenterApp {
    public AddressAddPresenter(CallBackListener view) {
        super(view);
    }

    public void createAddress(AddressBean bean) {
        // The token is read from the application-wide preferences, so this presenter needs no
        // activity reference.
        addSubscription(mApiService.saveAddress(bean, SPUtils.getInstance(SDKUtils.application).getString("token")), new Observer<BaseBean<String>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<String> o) {
                mView.onRequestSucess(o);
            }

            @Override
            public void onError(Throwable e) {
                mView.onError(e);
            }

            @Override
            public void onComplete() {
                mView.onOver();
            }
        });
    }
}
