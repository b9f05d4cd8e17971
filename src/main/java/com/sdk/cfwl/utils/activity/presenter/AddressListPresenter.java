package com.sdk.cfwl.utils.activity.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.sdk.cfwl.utils.activity.AddressAddActivity;
import com.sdk.cfwl.utils.bean.AddressBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;

public class AddressListPresenter extends BasePresenterApp {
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

    }
    public void setDefault(AddressBean bean) {

    }
    /**
     * A null bean opens the add screen empty; otherwise the bean is passed under "bean" to edit
     * it.
     */
    public void gotoAddAddress(AddressBean bean){
        Intent intent = new Intent(mActivity, AddressAddActivity.class);
        if (bean != null) {
            intent.putExtra("bean",bean);
        }
        // Request code 100 is also used by selectImage, so the caller's onActivityResult must tell
        // the two apart.
        mActivity.startActivityForResult(intent,100);
    }
}
