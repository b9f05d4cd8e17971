/*
 * Shows the follow-up prescription screen as tabs whose labels carry two undelivered-prescription
 * counts fetched from the server. Each fetch, on view creation and on every resume, rebuilds the
 * pager adapter in initViews from those counts. A static flag on the other PrescriptionFragment
 * class, read when a fetch succeeds, decides whether the third tab is shown. The flag is cleared
 * on every rebuild.
 */
package cn.zalverix.app.activity.indexYaoyi2;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yaoyipatient2.adapter.TyContinuationdapter;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;
import com.youth.banner.listener.OnBannerListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 复诊处方
 */
public class PrescriptionFragment extends Fragment implements OnBannerListener {
    private static long lastClickTime;

    /**
     * 最短等待时间
     */
    private static final int MIN_CLICK_DELAY_TIME = 3000;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TyContinuationdapter myContinuationdapter;
    private LinearLayout detail;
    /**
     * Holds the last flag value read from the other class; only "1" selects the third tab, and it
     * starts as "0".
     */
    private String isUpdate = "0";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_community_prescription, container, false);
        mViewPager = (ViewPager) view.findViewById(R.id.tvviewpager);
        mTabLayout = (TabLayout) view.findViewById(R.id.tvtablayout);
        initData();
        ButterKnife.inject(this, view);
        return view;
    }

    /**
     * Sends the count request with an empty parameter map and no caching; every outcome ends in
     * initViews, with an error or a null body giving counts of 0 and 0.
     */
    private void initData() {
        Map<String, String> map = new HashMap<String, String>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                initViews(0, 0);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // The flag is read here, before initViews clears it; on the error path isUpdate
                // keeps whatever it held before.
                isUpdate = cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.PrescriptionFragment.getIsUpdate();
                if (callBackObjs != null) {
                    String info = callBackObjs.toString();
                    Log.v("info", info);
                    JSONObject jsonObject = JSONObject.parseObject(info);
                    // For a body of {"hospitalSelfNum":2,"toHomeNum":5} the adapter is built with
                    // 2 and 5.
                    initViews(jsonObject.getInteger("hospitalSelfNum"), jsonObject.getInteger("toHomeNum"));
                } else {
                    initViews(0, 0);
                }
            }
        }, "http://203.0.113.26:8090/api/share/prescriptions/undelivered/count", map, CacheMode.NO_CACHE, "", true);
    }

    private void initViews(Integer hospitalSelfNum, Integer toHomeNum) {
        // Saved before setAdapter because the new adapter replaces the pages; restoring it keeps
        // the user on the same tab after a refresh.
        int currentItem = mViewPager.getCurrentItem();
        myContinuationdapter = new TyContinuationdapter(getChildFragmentManager(), hospitalSelfNum, toHomeNum);
        mViewPager.setAdapter(myContinuationdapter);
        // 有更新标记时切换到第三个标签页，然后清除标记
        if ("1".equals(isUpdate)) {
            mViewPager.setCurrentItem(2);
        } else {
            mViewPager.setCurrentItem(currentItem);
        }
        // The flag is cleared on both branches, so a set flag causes the jump to the third tab
        // only once.
        cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.PrescriptionFragment.setIsUpdate("0");
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs after the first onCreateView, so the first display sends two
        // requests; each later return refreshes the counts.
        initData();
    }

    @Override
    public void OnBannerClick(int position) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound by ButterKnife.inject in onCreateView.
        ButterKnife.reset(this);
    }

}
