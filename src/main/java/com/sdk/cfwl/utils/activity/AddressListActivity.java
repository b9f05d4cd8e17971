/*
 * Lists the user's addresses, fetched by the presenter with the user_id from shared preferences,
 * and lets the user refresh, add, edit or set one as default. Every reply arrives in
 * onRequestSucess. A list payload replaces the shown data, and any other successful payload
 * triggers a fresh load. A return from the add screen with INTENT_ADD_SUCCESS also reloads, and
 * every callback path ends the pull-to-refresh spinner.
 */
package com.sdk.cfwl.utils.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.activity.adapter.AddressAdapter;
import com.sdk.cfwl.utils.activity.presenter.AddressListPresenter;
import com.sdk.cfwl.utils.bean.AddressBean;
import com.sdk.cfwl.utils.frameWork.BaseActivity;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.util.SPUtils;
import com.sdk.cfwl.utils.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户地址管理界面
 */
public class AddressListActivity extends BaseActivity<AddressListPresenter> implements CallBackListener, OnRefreshListener, View.OnClickListener {

    RecyclerView addressRecycler;
    SmartRefreshLayout addressSwiper;
    TextView addressSubmit;
    ImageView ivBack;
    TextView commonTitle,commonRight;

    //传入的参数
    public static final String INTENT_KEY_SOURCE = "source";

    /**
     * Both this and INTENT_SOURCE_ORDER_PAY equal 100, but they are compared against different
     * things: this one against the request code in onActivityResult, the other against the source
     * extra.
     */
    public static final int INTENT_REQUEST_CODE = 100;

    public static final int INTENT_SOURCE_ORDER_PAY = 100;

    AddressAdapter mAdapter;

    /**
     * The adapter is handed this same list, so positions from its callbacks index straight into
     * it.
     */
    List<AddressBean> mData = new ArrayList<>();

    int source;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected AddressListPresenter createPresenter() {
        return new AddressListPresenter(this);
    }

    @Override
    protected void parseArgumentsFromIntent(Intent argIntent) {
        if (argIntent != null) {
            source = argIntent.getIntExtra(INTENT_KEY_SOURCE, 0);
        }
    }

    @Override
    protected void initData() {
        addressRecycler = (RecyclerView) findViewById(R.id.address_recycler);
        addressSwiper = (SmartRefreshLayout) findViewById(R.id.address_swiper);
        addressSubmit = (TextView) findViewById(R.id.address_submit);
        ivBack = (ImageView) findViewById(R.id.common_back);
        commonTitle = (TextView) findViewById(R.id.common_title);
        commonRight = (TextView) findViewById(R.id.common_right);

        commonTitle.setText("地址管理");
        commonRight.setVisibility(View.GONE);

        addressRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        // Each callback receives an adapter position and looks the address up in mData. Edit
        // passes that bean on to the add screen, and the default switch sends it to the presenter.
        mAdapter = new AddressAdapter(this, new AddressAdapter.OnItemClickListener() {
            @Override
            public void onEdit(int pos) {
                presenter.gotoAddAddress(mData.get(pos));
            }

            @Override
            public void onClick(int pos) {
                if (source == INTENT_SOURCE_ORDER_PAY) {//选择地址进入
                    //do nothing
                }
            }

            @Override
            public void onDefaultSet(int pos) {
                presenter.setDefault(mData.get(pos));
            }
        });

        addressRecycler.setAdapter(mAdapter);

        addressSwiper.setOnRefreshListener(this);
        // Only pull-to-refresh is enabled; there is no load-more.
        addressSwiper.setEnableLoadMore(false);

        addressSubmit.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        presenter.initView(this, addressRecycler);
        presenter.loadData(SPUtils.getInstance(this).getString("user_id", ""));
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadData(SPUtils.getInstance(this).getString("user_id", ""));
    }

    @Override
    public void onRequestSucess(Object data) {
        if (data != null) {
            BaseBean<Object> _data = (BaseBean<Object>) data;
            if (_data.getCode() == 200) {
                Object _obj = _data.getData();
                if (_obj instanceof List) {
                    // The old list is cleared before the reference is swapped, and setmData then
                    // hands the new list to the adapter. Without that call, the adapter would keep
                    // the old, now empty list while edit and default clicks index the new one.
                    mData.clear();
                    mData = (List<AddressBean>) _obj;
                    mAdapter.setmData(mData);
                    mAdapter.notifyDataSetChanged();
                }
                else{
                    // A successful reply whose data is not a list makes the screen fetch the list
                    // again.
                    presenter.loadData(SPUtils.getInstance(this).getString("user_id", ""));
                }
            } else {
                // A non-200 code shows the server message and leaves the list unchanged.
                ToastUtils.toastLong("" + _data.getMsg());
            }
        }
        // The refresh spinner is stopped after every reply, including a null one.
        addressSwiper.finishRefresh();
    }

    @Override
    public void onError(Throwable error) {
        addressSwiper.finishRefresh();
    }

    @Override
    public void onOver() {
        addressSwiper.finishRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed. Only a successful return to request INTENT_REQUEST_CODE reloads
        // the list; a back press on the add screen finishes without a result, so nothing changes.
        if (resultCode == AddressAddActivity.INTENT_ADD_SUCCESS && requestCode == INTENT_REQUEST_CODE) {
            presenter.loadData(SPUtils.getInstance(this).getString("user_id", ""));
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_back) {
            finish();
        } else if (v.getId() == R.id.address_submit) {
            presenter.gotoAddAddress(null);
        }
    }
}
