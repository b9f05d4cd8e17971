package com.sdk.cfwl.utils.activity.presenter;

import com.sdk.cfwl.utils.bean.AddressBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;

public class AddressAddPresenter extends BasePresenterApp {
    public AddressAddPresenter(CallBackListener view) {
        super(view);
    }

    /**
     * Has no body, so calling it sends no request and fires no callback.
     */
    public void createAddress(AddressBean bean) {

    }
}
