/*
 * Drives an address list screen: it loads a user's addresses, marks one as default and opens the
 * add screen. Every request reads the login token from preferences through the activity stored by
 * initView. For that reason initView has to be called before loadData, setDefault or
 * gotoAddAddress. Results reach the view through the shared onRequestSucess, onError and onOver
 * callbacks.
 */
package com.sdk.cfwl.utils.activity.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sdk.cfwl.utils.activity.AddressAddActivity;
import com.sdk.cfwl.utils.bean.AddressBean;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.util.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressListPresenter extends BasePresenterApp {
    /**
     * Kept from initView but not read by any method shown here.
     */
    RecyclerView recycler;
    Activity mActivity;
    public AddressListPresenter(CallBackListener view) {
        super(view);
    }

    public void initView(Activity activity, RecyclerView recyclerView) {
        mActivity = activity;
        recycler = recyclerView;
    }

    public void loadData(String uid) {
        // The list arrives as one BaseBean wrapping the whole List<AddressBean>. The view receives
        // it as is and does its own rendering.
        addSubscription(mApiService.getAddressList(uid, SPUtils.getInstance(mActivity).getString("token")), new Observer<BaseBean<List<AddressBean>>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<List<AddressBean>> o) {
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
    public void setDefault(AddressBean bean) {
        // The answer carries no list, so the screen reloads the list on it.
        addSubscription(mApiService.setDefaultAddress(bean, SPUtils.getInstance(mActivity).getString("token")), new Observer<BaseBean<String>>() {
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
    /**
     * A non-null bean is handed to the started screen under the "bean" key; a null bean starts it
     * with no extra. The result comes back to the activity under request code 100.
     */
    public void gotoAddAddress(AddressBean bean){
        Intent intent = new Intent(mActivity, AddressAddActivity.class);
        if (bean != null) {
            intent.putExtra("bean",bean);
        }
        mActivity.startActivityForResult(intent,100);
    }
}
