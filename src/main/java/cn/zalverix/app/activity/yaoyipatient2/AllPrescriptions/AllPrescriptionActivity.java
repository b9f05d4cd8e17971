/*
 * Shows the patient's prescriptions in three tabs, 全部, 社区 and 医联体, each a fragment in a ViewPager
 * whose titles reach the TabLayout through getPageTitle. The back view simply finishes the
 * activity.
 */
package cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

/**
 * 我的处方：全部 / 社区 / 医联体
 */
public class AllPrescriptionActivity extends BaseActivity {

    /**
     * This order sets both the tab labels and the page count, and getItem's switch must follow the
     * same order.
     */
    private static final String[] TITLES = {"全部", "社区", "医联体"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_prescription);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        // FragmentPagerAdapter only calls getItem for a position the fragment manager does not
        // already hold, so creating a new fragment here does not duplicate pages.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        return new CommunityFragment();
                    case 2:
                        return new AllianceFragment();
                    default:
                        // Position 0 and any unmatched position both fall back to the 全部 list.
                        return new AllPrescriptionaFragment();
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
    }
}
