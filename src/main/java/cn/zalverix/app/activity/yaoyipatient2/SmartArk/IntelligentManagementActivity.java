/*
 * Sets up three tabs, 全部, 上架 and 下架, each backed by its own fragment in a ViewPager. A TabLayout
 * linked to the pager takes its labels from getPageTitle.
 */
package cn.zalverix.app.activity.yaoyipatient2.SmartArk;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

/**
 * 智能柜管理：全部、上架、下架三个页签；上架、下架完成后回到这里
 */
public class IntelligentManagementActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intelligent_management);
        final String[] titles = {"全部", "上架", "下架"};
        // The three fragments are built once here, and getItem returns these same instances. Their
        // order must match titles, since both arrays are read by the same position.
        final Fragment[] pages = {new AllOrderFragment(), new PutAwayFragment(), new SoldOutFragment()};
        ViewPager pager = (ViewPager) findViewById(R.id.intelligent_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        ((TabLayout) findViewById(R.id.intelligent_tabs)).setupWithViewPager(pager);
    }
}
