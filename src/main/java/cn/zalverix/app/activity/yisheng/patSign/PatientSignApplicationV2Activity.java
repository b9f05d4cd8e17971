/*
 * Shows sign-up applications in two swipeable pages, pending and reviewed. Each page is a
 * PatSignApplicationFragment that gets its status as an int argument under
 * Constans.SignApplicationStatus.FLAG. onCreate inflates the layout, injects the views and then
 * builds the pager. onStart runs the login-conflict check every time the screen starts. The back
 * container finishes the activity.
 */
package cn.zalverix.app.activity.yisheng.patSign;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.util.LoginConflictUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约申请
 */
public class PatientSignApplicationV2Activity extends BaseActivity {
    @InjectView(R.id.tvtablayout)
    TabLayout tvtablayout;
    @InjectView(R.id.tvviewpager)
    ViewPager tvviewpager;
    @InjectView(R.id.back)
    LinearLayout back;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.patient_sign_application_v2_activity);
        // Injection must come before initViewPager, which dereferences tvviewpager and
        // tvtablayout; both stay null until this call fills them.
        ButterKnife.inject(this);
        initViewPager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        new LoginConflictUtil().judgeLoginConflict(this);//判断账号是否掉线
    }

    private void initViewPager() {

        ArrayList<Fragment> fragments = new ArrayList<>();

        Bundle argsUnaudit = new Bundle();//待审核的状态
        argsUnaudit.putInt(Constans.SignApplicationStatus.FLAG, Constans.SignApplicationStatus.UN_AUDIT.getStatus());
        PatSignApplicationFragment unauditFragment = new PatSignApplicationFragment();
        unauditFragment.setArguments(argsUnaudit);

        Bundle argsAudited = new Bundle();//已经审核的状态
        argsAudited.putInt(Constans.SignApplicationStatus.FLAG, Constans.SignApplicationStatus.AUDITED.getStatus());
        PatSignApplicationFragment auditedFragment = new PatSignApplicationFragment();
        auditedFragment.setArguments(argsAudited);

        // Add order fixes page order: index 0 is the pending fragment and index 1 the audited one,
        // matching the titles set on tabs 0 and 1 below.
        fragments.add(unauditFragment);
        fragments.add(auditedFragment);

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments(fragments);
        tvviewpager.setAdapter(myPagerAdapter);
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        // setupWithViewPager fills the tabs from the pager's adapter, so the titles are set
        // afterwards; getTabAt(0) and getTabAt(1) depend on the adapter reporting two pages.
        tvtablayout.setupWithViewPager(tvviewpager);
        tvtablayout.getTabAt(0).setText("待审核");
        tvtablayout.getTabAt(1).setText("已审核");
    }

    /**
     * setFragments must be called before the adapter is attached, because getItem and getCount
     * read mFragmentList with no null check; the list passed in is kept by reference.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        //拿到初始化的Fragment页面
        public void setFragments(ArrayList<Fragment> fragments) {
            mFragmentList = fragments;
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }


        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }

    /**
     * Called through the listener that the injector sets on the back view.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
