/*
 * Hosts six prescription-list fragments in a ViewPager, one per status tab, and sets the TabLayout
 * titles in the same order as the fragments. onCreate builds the pager and tabs first, then
 * selects the tab whose index arrives in the "biao" intent extra. The back button closes the
 * screen.
 */
package cn.zalverix.app.activity.doctor.herbal_prescription;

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

public class Query_prescription_herbal_Activity extends BaseActivity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.In_tvtablayout)
    TabLayout tvtablayout;
    @InjectView(R.id.In_tvviewpager)
    ViewPager tvviewpager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_herbal_query);
        ButterKnife.inject(this);
        initViewPager();
        // Has to run after initViewPager, because the tabs exist only once the pager is linked.
        // biao defaults to 0, the first tab, and an index outside 0 to 5 makes getTabAt return
        // null.
        int biao=getIntent().getIntExtra("biao",0);
        tvtablayout.getTabAt(biao).select();
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new All_prescription_herbalFragment());
        fragments.add(new Query_undispensinFragmentg());
        fragments.add(new Query_decoctingFragmentg());
        fragments.add(new Query_distributionFragmentg());
        fragments.add(new Query_receiveFragmentg());
        fragments.add(new Query_completeFragmentg());
        IntelligentAdapter myPagerAdapter = new IntelligentAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments(fragments);
        tvviewpager.setAdapter(myPagerAdapter);//给ViewPager设置适配器
        // With six pages, a limit of five keeps every page's fragment view alive instead of
        // recreating it when the user swipes away and back.
        tvviewpager.setOffscreenPageLimit(5);
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        // setupWithViewPager rebuilds the tabs from the adapter, one per page, so the titles have
        // to be set after it.
        tvtablayout.setupWithViewPager(tvviewpager);//将TabLayout和ViewPager关联起来。
        // The adapter gives no page titles, so each index here must follow the order of the
        // fragments list above.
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
    public class IntelligentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;
        /**
         * Has to be called before the adapter is set on the pager, because getItem and getCount
         * read this list.
         */
        public void setFragments(ArrayList<Fragment> fragments){
            mFragmentList = fragments;
        }

        public IntelligentAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        public int getCount() {
            return mFragmentList.size();
        }

    }

}
