/*
 * Hosts five fragment pages in a ViewPager and keeps them in step with a bottom navigation bar.
 * onCreate binds the views and installs the tab listener. It then builds the fragment list and the
 * pager adapter, which serves pages straight from that list. Tapping a tab moves the pager and
 * swaps the tab icons; swiping the pager selects the matching tab, which routes back through the
 * same listener. Both directions assume that menu item i and fragment i are the same page.
 */
package cn.zalverix.app.activity.workstation.activity;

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

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.workstation.fragment.ExpertFrag;
import cn.zalverix.app.activity.workstation.fragment.MessageFrag;
import cn.zalverix.app.activity.workstation.fragment.MineFrag;
import cn.zalverix.app.activity.workstation.fragment.PatientFrag;
import cn.zalverix.app.activity.workstation.fragment.StationFrag;
import cn.zalverix.app.util.widget.BottomNavigationViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作站
 */
public class WorkStationAct extends BaseActivity {

    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.nav)
    BottomNavigationView nav;

    /**
     * Fixed page order: index 0 patient, 1 expert, 2 message, 3 station, 4 mine; the pager
     * positions and menu indexes used below depend on it.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_station);
        // Injection must follow setContentView, since the views are found in the inflated layout,
        // and must come before any use of nav or viewPager.
        ButterKnife.inject(this);
        nav.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener);
        BottomNavigationViewHelper.disableShiftMode(nav);
        // The list is filled before the adapter is set because getCount reads its size; with an
        // empty list the pager would show no pages.
        initFragmentList();
        initViewPager();
    }

    private void initFragmentList() {
        fragmentList.add(new PatientFrag());
        fragmentList.add(new ExpertFrag());
        fragmentList.add(new MessageFrag());
        fragmentList.add(new StationFrag());
        fragmentList.add(new MineFrag());
    }

    private void initViewPager() {
        ViewpagerAdapter adapter = new ViewpagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        //设置缓存多少个页面
        viewPager.setOffscreenPageLimit(1);
        //监听滑动切换页面
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Maps the page position to the menu item at the same index. Swiping to position
                // 2, for example, selects the third item, whose listener case sets the pager to 2,
                // already the current page, and updates the icons.
                nav.setSelectedItemId(nav.getMenu().getItem(position).getItemId());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //设置当前页面
        viewPager.setCurrentItem(0);
    }

    /**
     * Handles tab taps: each case moves the pager to its page, sets the chosen item's icon and
     * resets the other four. Returning true lets the bar show the item as selected; an id with no
     * case returns false and leaves the selection unchanged.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener onNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            boolean result = false;
            switch (item.getItemId()) {
                case R.id.nav_huanzhe:
                    viewPager.setCurrentItem(0);
                    // Items are addressed by menu index, so these indexes must follow the menu's
                    // order.
                    item.setIcon(R.mipmap.icon_huanzhe2);
                    nav.getMenu().getItem(1).setIcon(R.mipmap.icon_expert1);
                    nav.getMenu().getItem(2).setIcon(R.mipmap.icon_xiaoxi1);
                    nav.getMenu().getItem(3).setIcon(R.mipmap.icon_station1);
                    nav.getMenu().getItem(4).setIcon(R.mipmap.icon_account1);
                    result = true;
                    break;
                case R.id.nav_xiaoxi:
                    viewPager.setCurrentItem(2);
                    item.setIcon(R.mipmap.icon_xiaoxi2);
                    nav.getMenu().getItem(0).setIcon(R.mipmap.icon_huanzhe1);
                    nav.getMenu().getItem(1).setIcon(R.mipmap.icon_expert1);
                    nav.getMenu().getItem(3).setIcon(R.mipmap.icon_station1);
                    nav.getMenu().getItem(4).setIcon(R.mipmap.icon_account1);
                    result = true;
                    break;
                case R.id.nav_station:
                    viewPager.setCurrentItem(3);
                    item.setIcon(R.mipmap.icon_station1);
                    nav.getMenu().getItem(0).setIcon(R.mipmap.icon_huanzhe1);
                    nav.getMenu().getItem(1).setIcon(R.mipmap.icon_expert1);
                    nav.getMenu().getItem(2).setIcon(R.mipmap.icon_xiaoxi1);
                    nav.getMenu().getItem(4).setIcon(R.mipmap.icon_account1);
                    result = true;
                    break;
                case R.id.nav_account:
                    viewPager.setCurrentItem(4);
                    item.setIcon(R.mipmap.icon_account2);
                    nav.getMenu().getItem(0).setIcon(R.mipmap.icon_huanzhe1);
                    nav.getMenu().getItem(1).setIcon(R.mipmap.icon_expert1);
                    nav.getMenu().getItem(2).setIcon(R.mipmap.icon_xiaoxi1);
                    nav.getMenu().getItem(3).setIcon(R.mipmap.icon_station1);
                    result = true;
                    break;
                case R.id.nav_expert:
                    viewPager.setCurrentItem(1);
                    item.setIcon(R.mipmap.icon_expert1);
                    nav.getMenu().getItem(0).setIcon(R.mipmap.icon_huanzhe1);
                    nav.getMenu().getItem(2).setIcon(R.mipmap.icon_xiaoxi1);
                    nav.getMenu().getItem(3).setIcon(R.mipmap.icon_station1);
                    nav.getMenu().getItem(4).setIcon(R.mipmap.icon_account1);
                    result = true;
                    break;
            }
            return result;
        }
    };

    protected class ViewpagerAdapter extends FragmentStatePagerAdapter {

        public ViewpagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance already held in fragmentList rather than creating a fragment,
            // so each page keeps one fragment object per activity instance.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

}
