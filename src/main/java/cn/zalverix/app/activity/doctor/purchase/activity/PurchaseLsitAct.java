/*
 * Shows two pages of purchase entries in a pager kept in step with a sliding tab strip, one page
 * per title in mTitles. onCreate binds the views, builds one tab entity per title, fills
 * fragmentList with the not-ordered and has-ordered fragments in title order, and then wires the
 * pager. The adapter reads fragmentList and mTitles by the same index, so both must keep the same
 * length and order.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.purchase.fragment.HasOrderFrag;
import cn.zalverix.app.activity.doctor.purchase.fragment.NotOrderFrag;
import cn.zalverix.app.activity.drugReview.widget.tabLayout.CustomTabEntity;
import cn.zalverix.app.activity.drugReview.widget.tabLayout.SlidingTabLayout;
import cn.zalverix.app.activity.drugReview.widget.tabLayout.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class PurchaseLsitAct extends BaseActivity {

    @InjectView(R.id.purchase_tab)
    SlidingTabLayout purchaseTab;
    @InjectView(R.id.purchase_vp)
    ViewPager purchaseVp;
    /**
     * Built once in initFragmentList. Position i here must match title i in mTitles.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] mTitles = {"未生成订单", "已生成订单"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase_lsit);
        // Must follow setContentView, because the views are looked up in the content just set.
        ButterKnife.inject(this);
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new TabEntity(mTitles[i], 0, 0));
        }
        // Must run before initViewPager, since setAdapter asks the adapter for getCount, which
        // reads this list.
        initFragmentList();
        initViewPager();
    }

    private void initFragmentList() {

        NotOrderFrag frag1 = new NotOrderFrag();
        HasOrderFrag frag2 = new HasOrderFrag();
        fragmentList.add(frag1);
        fragmentList.add(frag2);
    }

    private void initViewPager() {
        ViewpagerAdapter adapter = new ViewpagerAdapter(getSupportFragmentManager());
        purchaseVp.setAdapter(adapter);
        purchaseVp.setCurrentItem(0);
        // ViewPager raises a limit below 1 to 1, so the neighbouring page is still kept alive.
        purchaseVp.setOffscreenPageLimit(0);
        // The tab strip takes its labels from mTitles and switches the pager when a tab is tapped.
        purchaseTab.setViewPager(purchaseVp, mTitles);
        purchaseVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab highlight too, so the two stay on the same
                // index.
                purchaseTab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick(R.id.back_item)
    public void onViewClicked() {
        finish();
    }

    /**
     * Hands out the two fragments built in initFragmentList by position rather than creating new
     * ones, so getItem(1) always returns the same HasOrderFrag instance.
     */
    protected class ViewpagerAdapter extends FragmentStatePagerAdapter {

        public ViewpagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid only for positions 0 and 1, the range getCount allows.
            return mTitles[position];
        }
    }
}
