/*
 * Shows a six-tab order query screen: a TabLayout is bound to a ViewPager whose adapter serves a
 * fixed list of fragments, one per status. onCreate sets the layout, injects the views, builds the
 * pager and tabs, and then selects the tab given by the "biao" intent extra. The back button
 * finishes the activity. The adapter holds no fragments of its own until setFragments hands it the
 * list.
 */
package cn.zalverix.app.activity.doctor.AllQuery;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class All_queryActivity extends BaseActivity {

    @InjectView(R.id.In_tvtablayout)
    TabLayout tvtablayout;
    @InjectView(R.id.In_tvviewpager)
    ViewPager tvviewpager;
    @InjectView(R.id.back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_query);
        ButterKnife.inject(this);
        initViewPager();
        // "biao" is the starting tab index and defaults to 0. getTabAt only returns a tab for 0 to
        // 5, because initViewPager must have created the six tabs before this line.
        int id = getIntent().getIntExtra("biao", 0);
        tvtablayout.getTabAt(id).select();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new All_All_queryFragment());
        fragments.add(new AllQuery_undispensinFragment());
        fragments.add(new AllQuery_decoctingFragment());
        fragments.add(new AllQuery_distributionFragment());
        fragments.add(new AllQuery_receiveFragment());
        fragments.add(new AllQuery_completeFragment());
        IntelligentAdapter myPagerAdapter = new IntelligentAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments(fragments);
        tvviewpager.setAdapter(myPagerAdapter);
        // A limit of 5 keeps every page alive: with six pages, each one is within five of the
        // current page, so no fragment is destroyed while swiping.
        tvviewpager.setOffscreenPageLimit(5);
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter's pages, which take their titles
        // from getPageTitle. The adapter does not override that method, so the texts are set after
        // this call; text set before it would be replaced.
        tvtablayout.setupWithViewPager(tvviewpager);
        // Tab order must match the order in which the fragments were added to the list, since tab
        // i shows page i.
        tvtablayout.getTabAt(0).setText("全部");
        tvtablayout.getTabAt(1).setText("待配药");
        tvtablayout.getTabAt(2).setText("待煎药");
        tvtablayout.getTabAt(3).setText("待配送");
        tvtablayout.getTabAt(4).setText("待领取");
        tvtablayout.getTabAt(5).setText("已完成");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Pager adapter backed by an external list. setFragments must run before setAdapter, because
     * getCount and getItem both read mFragmentList.
     */
    public class IntelligentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;
        //手动设置fragment，必须的，和viewpager绑定的fragmentlist
        public void setFragments(ArrayList<Fragment> fragments) {
            mFragmentList = fragments;
        }
        public IntelligentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for positions that have no fragment in the
            // FragmentManager yet, so the list instance may not be the one shown after a
            // recreation.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
