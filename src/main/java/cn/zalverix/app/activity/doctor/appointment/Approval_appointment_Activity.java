/*
 * Hosts four appointment-list fragments in a pager linked to a four-tab strip, and opens on a tab
 * chosen from the optional string extra "status". onCreate inflates the layout, binds the views
 * and builds the pager before it selects a tab, because the tabs exist only after initViewPager.
 * Each start calls LoginConflictUtil.judgeLoginConflict. The back image opens YaoshiIndexActivity
 * and finishes this screen.
 */
package cn.zalverix.app.activity.doctor.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoshi.YaoshiIndexActivity;
import cn.zalverix.app.util.LoginConflictUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Notes: 审批预约页面
 */
public class Approval_appointment_Activity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.In_tvtablayout)
    TabLayout tvtablayout;
    @InjectView(R.id.In_tvviewpager)
    ViewPager tvviewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_appointment);
        ButterKnife.inject(this);
        initViewPager();
        try {
            // The extra is read as a Serializable and cast, so a non-String value throws
            // ClassCastException, which the catch below absorbs.
            String status=(String)getIntent().getSerializableExtra("status");
            if(status!=null&&!"".equals(status.trim())){
            // Only "0" and "2" move the selection: "0" selects tab 3 and "2" selects tab 2. Any
            // other number leaves the first tab selected, and text such as "abc" makes valueOf
            // throw, which sends control to the catch.
            int yemian = Integer.valueOf(status);
            if (yemian == 0) {//未通过
                tvtablayout.getTabAt(3).select();
            } else if (yemian == 2) {
                tvtablayout.getTabAt(2).select();
            }
            }else{
                // A missing status, or one that is blank after trimming, opens on tab 1.
                tvtablayout.getTabAt(1).select();
            }
        } catch (Exception e) {
            Log.d("onCreate: ", "没有传值 ");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LoginConflictUtil loginConflictUtil=new LoginConflictUtil();
        loginConflictUtil.judgeLoginConflict(this);
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new All_appointmentFragment());
        fragments.add(new Appointment_pendingFragment());
        fragments.add(new Appointment_passFragment());
        fragments.add(new Appointment_unFragment());
        Approval_appointment_Activity.IntelligentAdapter myPagerAdapter = new Approval_appointment_Activity.IntelligentAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments(fragments);
        tvviewpager.setAdapter(myPagerAdapter);
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        // setupWithViewPager rebuilds the tab strip from the adapter's page count, so the titles
        // are set afterwards, and tab i matches fragment i in the list above.
        tvtablayout.setupWithViewPager(tvviewpager);
        // Keeps pages up to two positions away from the current one alive.
        tvviewpager.setOffscreenPageLimit(2);

        tvtablayout.getTabAt(0).setText("全部");
        tvtablayout.getTabAt(1).setText("待审批");
        tvtablayout.getTabAt(2).setText("已通过");
        tvtablayout.getTabAt(3).setText("未通过");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        //返回键
        Intent intent;
        intent = new Intent(this, YaoshiIndexActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * setFragments must be called before the adapter is given to the pager, because getCount and
     * getItem read the list with no null check, and positions index it directly.
     */
    public class IntelligentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragmentList = fragments;
        }

        public IntelligentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = mFragmentList.get(position);


            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }
}
