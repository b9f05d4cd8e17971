/*
 * Three-tab review screen: a ViewPager holds one fragment per review state, and a TabLayout bound
 * to it gets its titles after binding. The back control just closes the screen.
 */
package cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.fragment.PrescriptionCheckedFragment;
import cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.fragment.PrescriptionFragment;
import cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.fragment.PrescriptionOverFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 续方申请: 待审核 / 审核通过 / 审核不通过 三个列表
 */
public class PrescriptionApplicationNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.prescription_application_new_activity);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fragments are created once and served by index, so their order must match the tab
        // titles set below.
        final List<Fragment> fragments = new ArrayList<>();
        fragments.add(new PrescriptionFragment());
        fragments.add(new PrescriptionCheckedFragment());
        fragments.add(new PrescriptionOverFragment());

        ViewPager viewPager = (ViewPager) findViewById(R.id.tvviewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tvtablayout);
        // setupWithViewPager makes one tab per adapter page, giving exactly three here. The
        // adapter supplies no page titles, so the titles are set afterwards, and a getTabAt index
        // past 2 would return null.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("待审核");
        tabLayout.getTabAt(1).setText("审核通过");
        tabLayout.getTabAt(2).setText("审核不通过");
    }
}
