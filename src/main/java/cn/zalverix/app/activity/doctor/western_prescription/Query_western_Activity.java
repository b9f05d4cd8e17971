/*
 * Hosts five pages of western-prescription orders in a ViewPager linked to a tab bar: all,
 * awaiting dispensing, awaiting delivery, awaiting pickup and completed. onCreate binds the views,
 * builds the pages and tabs, then selects the tab whose index comes with the launching intent. The
 * back button closes the screen.
 */
package cn.zalverix.app.activity.doctor.western_prescription;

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

public class Query_western_Activity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;   //返回
    @InjectView(R.id.In_tvtablayout)
    TabLayout tvtablayout;
    @InjectView(R.id.In_tvviewpager)
    ViewPager tvviewpager;

    private All_prescription_westernFragment allPrescriptionFragment;
    private Query_western_undispensinFragmentg undispensedFragment;
    private Query_western_distributionFragmentg distributionFragment;
    private Query_western_receiveFragmentg receiveFragment;
    private Query_western_completeFragmentg completeFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_western_);
        ButterKnife.inject(this);

        // Index of the tab to open on, 0 to 4 in the order the pages are added; with no extra it
        // falls back to the first page.
        int id = getIntent().getIntExtra("biao",0);

        initViewPager();
        // Must follow initViewPager, since only then do the tabs exist; an index outside 0–4 makes
        // getTabAt return null and select throws.
        tvtablayout.getTabAt(id).select();

    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new All_prescription_westernFragment()); // 全部
        fragments.add(new Query_western_undispensinFragmentg());//待配药
        fragments.add(new Query_western_distributionFragmentg());//待配送
        fragments.add(new Query_western_receiveFragmentg());//待领取
        fragments.add(new Query_western_completeFragmentg());//已完成

        // setFragments has to run before setAdapter, because the pager queries getCount once it
        // has an adapter, and getCount would throw on a null list.
        IntelligentAdapter myPagerAdapter = new IntelligentAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments(fragments);
        tvviewpager.setAdapter(myPagerAdapter);
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        // Links tab selection and page swipes both ways; it rebuilds the tabs from the adapter,
        // which supplies no page titles, so the labels can only be set after this call.
        tvtablayout.setupWithViewPager(tvviewpager);

        // With five pages, a limit of four keeps every other page alive, so each list keeps its
        // loaded data when the user switches tabs.
        tvviewpager.setOffscreenPageLimit(4);
        // Labels follow the order of the fragments list above; reordering one without the other
        // pairs tabs with the wrong pages.
        tvtablayout.getTabAt(0).setText("全部");
        tvtablayout.getTabAt(1).setText("待配药");
        tvtablayout.getTabAt(2).setText("待配送");
        tvtablayout.getTabAt(3).setText("待领取");
        tvtablayout.getTabAt(4).setText("已完成");

    }

    //继承FragmentPagerAdapter适配器的子类
    public class IntelligentAdapter extends FragmentPagerAdapter {
        /**
         * Held by reference, not copied, and indexed directly by pager position.
         */
        private List<Fragment> mFragmentList;

        public void setFragments(ArrayList<Fragment> fragmentList) {
            mFragmentList = fragmentList;
        }

        public IntelligentAdapter(FragmentManager fm) {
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

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
