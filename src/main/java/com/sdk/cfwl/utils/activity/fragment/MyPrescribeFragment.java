/*
 * A fragment that shows one filtered, paged list of prescription orders with pull-to-refresh and
 * load-more. newInstance packs the filter type and user type into the arguments, and initEvent
 * reads them back. initData then wires the refresh layout to this fragment and gives the
 * RecyclerView to its own presenter, which owns the adapter and the item list, and asks for page
 * 0. The presenter answers through the CallBackListener methods, which stop the refresh and
 * load-more indicators. A failed request also steps the page counter back.
 */
package com.sdk.cfwl.utils.activity.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.activity.presenter.MyPrescribePresenter;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.BaseFragment;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.util.SPUtils;
import com.sdk.cfwl.utils.util.ToastUtils;

public class MyPrescribeFragment extends BaseFragment<MyPrescribePresenter> implements CallBackListener<BaseBean>, OnRefreshLoadMoreListener {
    private static final String USER_TYPE = "user_type";
    private static final String KEY_TYPE = "type";
    /**
     * Current page index, starting at 0. It moves up on load-more, resets on refresh and steps
     * back on a failed request.
     */
    int page;
    int limit = 10;
    /**
     * Filter value sent to the server with every list request; it comes from the fragment
     * arguments.
     */
    int type;
    RecyclerView recyclerView;
    SmartRefreshLayout swiper;
    int userType;

    public static MyPrescribeFragment newInstance(int userType, int flag) {
        Bundle args = new Bundle();
        MyPrescribeFragment fragment = new MyPrescribeFragment();
        args.putInt(KEY_TYPE, flag);
        args.putInt(USER_TYPE, userType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MyPrescribePresenter createPresenter() {
        return new MyPrescribePresenter(this);
    }

    @Override
    public int setContentViewResId() {
        return R.layout.fragment_my_prescribe;
    }

    @Override
    protected void initEvent() {
        Bundle bundle = getArguments();
        // type has to be set here before initData runs, because initData passes it to the first
        // loadData call.
        type = bundle.getInt(KEY_TYPE);
        userType = bundle.getInt(USER_TYPE);
    }

    @Override
    protected void initData(View view) {
        // The user type stored in preferences overwrites the value just read from the arguments,
        // and this stored value is what the presenter and adapter get.
        userType = SPUtils.getInstance(getActivity()).getInt(USER_TYPE);
        swiper = (SmartRefreshLayout) view.findViewById(R.id.refreshlayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler);
        swiper.setOnRefreshLoadMoreListener(this);
        // The presenter must have the RecyclerView before loadData, because its response handler
        // writes into the adapter created here.
        presenter.initView(getActivity(), recyclerView, userType);
        presenter.loadData(page, type);
    }

    @Override
    public void onRequestSucess(BaseBean data) {
        swiper.finishRefresh();
        swiper.finishLoadMore();
        if (data != null) {
            // Any code other than 1 counts as a server-side failure and its message is shown. A
            // null response only stops the indicators.
            if (data.getCode() != 1) {
                ToastUtils.toastLong(data.getMsg());
            }
        }
    }

    @Override
    public void onError(Throwable error) {
        // The counter never drops below 0. For example, a failed load-more from page 0 to 1
        // returns it to 0.
        if (page > 0) {
            page--;
        }
        swiper.finishRefresh();
        swiper.finishLoadMore();
    }

    @Override
    public void onOver() {
        swiper.finishRefresh();
        swiper.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page moves forward before the request and is rolled back in onError if it fails, so a
        // retry asks for the same page again.
        page++;
        // Any running refresh is stopped so that only the load-more indicator stays active.
        swiper.finishRefresh();
        presenter.loadData(page, type);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Page 0 makes the presenter clear its list before adding the new answer.
        page = 0;
        swiper.finishLoadMore();
        presenter.loadData(page, type);
    }
}
