/*
 * Hosts two pages, IndexFrag and AccountFrag, in a ViewPager driven by a bottom navigation bar.
 * Tapping a nav item moves the pager and swaps the two items' icons. Swiping the pager checks the
 * matching menu item, which keeps the bar and the pager in step. On creation the activity also
 * fetches the initiator flag and saves it to preferences, and ReviewDetailAct reads it back from
 * there.
 */
package cn.zalverix.app.activity.drugReview.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.SP_Util;
import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.drugReview.fragment.AccountFrag;
import cn.zalverix.app.activity.drugReview.fragment.IndexFrag;
import cn.zalverix.app.util.widget.BottomNavigationViewHelper;

import java.util.ArrayList;
import java.util.List;

public class DrugReviewAct extends BaseActivity {

    @InjectView(R.id.review_pager)
    ViewPager reviewPager;
    @InjectView(R.id.nav)
    BottomNavigationView nav;
    /**
     * Each fragment's position in this list is its page index. The nav listener and onPageSelected
     * both rely on index 0 being the index page and index 1 being the account page.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_review);
        ButterKnife.inject(this);

        nav.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        BottomNavigationViewHelper.disableShiftMode(nav);

        initFragmentList();
        initViewPager();

        isInitiator();

    }

    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Each branch moves the pager to its page, sets the tapped item's active icon and
            // resets the other item's icon. Returning true shows the item as selected. Any other
            // id returns false and leaves the selection unchanged.
            switch (item.getItemId()) {
                case R.id.nav_index:
                    reviewPager.setCurrentItem(0);
                    item.setIcon(R.drawable.qiye_icon_1);
                    nav.getMenu().getItem(1).setIcon(R.drawable.qiye_icon_4);
                    return true;
                case R.id.nav_account:
                    reviewPager.setCurrentItem(1);
                    item.setIcon(R.drawable.qiye_icon_3);
                    nav.getMenu().getItem(0).setIcon(R.drawable.qiye_icon_2);
                    return true;
                default:
                    return false;
            }
        }
    };


    /**
     * The order of these adds fixes the page positions, which are hard-coded to 0 and 1 in the nav
     * listener.
     */
    private void initFragmentList() {
        fragmentList.add(new IndexFrag());
        fragmentList.add(new AccountFrag());
    }

    private void initViewPager() {
        ViewpagerAdapter adapter = new ViewpagerAdapter(getSupportFragmentManager());
        reviewPager.setAdapter(adapter);
        // A limit of 1 keeps the neighbouring page alive, so with only two pages both stay
        // created.
        reviewPager.setOffscreenPageLimit(1);
        reviewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page position straight to the menu index. fragmentList and the menu
                // must therefore match in order and length.
                nav.getMenu().getItem(position).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        reviewPager.setCurrentItem(0);

    }


    /**
     * Serves the pages straight from fragmentList. getItem returns the same stored instance for a
     * position each time.
     */
    protected class ViewpagerAdapter extends FragmentStatePagerAdapter {

        public ViewpagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }
    }

    /**
     * 是否为审核发起人: 保存为 isInitiator ("1"/"0")，列表与详情据此显示发起和提交
     */
    private void isInitiator() {
        // Saves the response body unchanged under the isInitiator key. A null body leaves any
        // earlier saved value in place.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    SP_Util.saveData(DrugReviewAct.this, "isInitiator", callBackObjs);
                }
            }
        }, "http://203.0.113.10:8090/api/trial/drug/initiator", null);
    }

}
