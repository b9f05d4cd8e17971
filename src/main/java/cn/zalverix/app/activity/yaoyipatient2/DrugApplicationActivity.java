/*
 * Lists medication applications in four tabs, 全部, 不通过, 待审核 and 通过, each a fragment in a ViewPager
 * wired to a TabLayout. An intent extra yemian equal to the string "2" opens the 通过 tab at start.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.medication.AdoptMedicationFragment;
import cn.zalverix.app.activity.yaoyipatient2.medication.AllMedicationFragment;
import cn.zalverix.app.activity.yaoyipatient2.medication.BeenAdoptedFragment;
import cn.zalverix.app.activity.yaoyipatient2.medication.NotTakenFragment;

/**
 * 用药申请：全部 / 不通过 / 待审核 / 通过（adopt 0/1/2）；extra "yemian" 为 "2"（从通知进入）时打开“通过”
 */
public class DrugApplicationActivity extends BaseActivity {

    /**
     * Index order drives the titles, the page count and the getItem switch, so all three must
     * change together.
     */
    private static final String[] TITLES = {"全部", "不通过", "待审核", "通过"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_application);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 1:
                        return new NotTakenFragment();
                    case 2:
                        return new AdoptMedicationFragment();
                    case 3:
                        return new BeenAdoptedFragment();
                    default:
                        // Position 0, and any other unmatched position, gets the 全部 list.
                        return new AllMedicationFragment();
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
        // Comparing from the literal means a missing extra, or one that is not the string "2",
        // keeps the first tab; this must run after setAdapter so that page 3, 通过, exists.
        if ("2".equals(getIntent().getSerializableExtra("yemian"))) {
            viewPager.setCurrentItem(3);
        }
    }
}
