/*
 * Backs a prescription-order screen in two roles. The ViewPager form of initView fills a pager
 * with one MyPrescribeFragment per status filter. Each of those fragments builds its own presenter
 * and calls the RecyclerView form of initView, which creates the list adapter. loadData then
 * fetches one page for a filter and merges it into mData, which the adapter shows and which item
 * clicks index into. The answer is then passed back to the fragment.
 */
package com.sdk.cfwl.utils.activity.presenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.sdk.cfwl.utils.activity.PrescribeDetailActivity;
import com.sdk.cfwl.utils.activity.adapter.MyPrescribeAdapter;
import com.sdk.cfwl.utils.activity.adapter.MyViewPagerAdapter;
import com.sdk.cfwl.utils.activity.fragment.MyPrescribeFragment;
import com.sdk.cfwl.utils.bean.PrescribeBean;
import com.sdk.cfwl.utils.bean.PrescribeListBean;
import com.sdk.cfwl.utils.frameWork.BaseBean;
import com.sdk.cfwl.utils.frameWork.CallBackListener;
import com.sdk.cfwl.utils.util.SPUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyPrescribePresenter extends BasePresenterApp {

    ViewPager mViewPager;
    RecyclerView recycler;
    MyViewPagerAdapter mAdapter;
    Activity activity;
    private int limit = 10;
    /**
     * Items from every loaded page, in adapter order. A click position indexes straight into this
     * list.
     */
    private List<PrescribeBean> mData = new ArrayList<>();
    MyPrescribeAdapter myPrescribeAdapter;
    private int userType;

    public MyPrescribePresenter(CallBackListener view) {
        super(view);
    }

    /**
     * User type 0 gets three tabs with filters 0, 1 and 2. Any other user type gets five tabs with
     * filters 0, 101, 102, 103 and 104. Tab order matches the positions used by setCurrentItem.
     */
    public void initView(Activity context, ViewPager viewPager, FragmentManager manager, int userType) {
        activity = context;
        mViewPager = viewPager;
        this.userType = userType;
        mAdapter = new MyViewPagerAdapter(manager);
        if (userType == 0) {
            mAdapter.addFragment(MyPrescribeFragment.newInstance(userType, 0));
            mAdapter.addFragment(MyPrescribeFragment.newInstance(userType, 1));
            mAdapter.addFragment(MyPrescribeFragment.newInstance(userType, 2));
        } else {
            mAdapter.addFragment(MyPrescribeFragment.newInstance(userType, 0));
            mAdapter.addFragment(MyPrescribeFragment.newInstance(userType, 101));
            mAdapter.addFragment(MyPrescribeFragment.newInstance(userType, 102));
            mAdapter.addFragment(MyPrescribeFragment.newInstance(userType, 103));
            mAdapter.addFragment(MyPrescribeFragment.newInstance(userType, 104));
        }

        mViewPager.setAdapter(mAdapter);
    }

    public void initView(Activity context, RecyclerView recyclerView, int userType) {
        activity = context;
        recycler = recyclerView;
        this.userType = userType;
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // A tapped row opens the detail screen with that item's order id under "prescribe_id".
        myPrescribeAdapter = new MyPrescribeAdapter(activity, userType, new MyPrescribeAdapter.OnClickListener() {
            @Override
            public void onClick(int pos) {
                Intent intent = new Intent(activity, PrescribeDetailActivity.class);
                intent.putExtra("prescribe_id", mData.get(pos).getOrdid());
                activity.startActivity(intent);
            }
        });
        recycler.setAdapter(myPrescribeAdapter);
    }

    /**
     * @param pos 滑动到指定页面
     */
    public void setCurrentItem(int pos) {
        // Works only after the ViewPager form of initView has set mViewPager.
        mViewPager.setCurrentItem(pos);
    }

    /**
     * 加载列表数据
     *
     * @param page 页数
     * @param type 上个界面传递的格式
     */
    public void loadData(int page, int type) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("limit", limit);
        map.put("token", SPUtils.getInstance(activity).getString("token"));
        // The list request sends only page, limit and type.
        addSubscription(mApiService.getPreList(page, limit, type), new Observer<BaseBean<PrescribeListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseBean<PrescribeListBean> o) {
                if (o != null) {
                    // Pages 0 and 1 replace the list, and higher pages append to it. For example,
                    // a refresh to page 0 clears the list, then a load-more to page 2 adds its
                    // items after the existing ones.
                    if (page <= 1) {
                        mData.clear();
                    }
                    if (o.getData() != null) {
                        mData.addAll(o.getData().getItems());
                    }
                    // An answer without data is treated as having no further pages.
                    myPrescribeAdapter.setHasMore(o.getData() != null && o.getData().isHasNextPage());
                    myPrescribeAdapter.setData(mData);
                    myPrescribeAdapter.notifyDataSetChanged();
                    // The view is told only after the adapter has been updated. A null response
                    // skips this call, but onComplete still calls onOver.
                    mView.onRequestSucess(o);
                }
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
