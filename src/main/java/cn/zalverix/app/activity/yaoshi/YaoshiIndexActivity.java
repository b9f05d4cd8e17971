/*
 * Hosts the pharmacist home screen: a MyViewPager over HomepageFragment, DoctorInfoFragment and
 * My_info_Fragment, linked to the yaoshi_nav bottom bar in both directions. Unlike Yaoyi2Activity
 * it only moves the check mark on a page change and never swaps icons. Back must be pressed twice
 * within 2000 ms to leave, and login-conflict checks run on each start and on new intents flagged
 * LOGIN_CONFLICT.
 */
package cn.zalverix.app.activity.yaoshi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.chat.helper.TencentHelper;
import cn.zalverix.app.activity.yaoshi.fragment.DoctorInfoFragment;
import cn.zalverix.app.activity.yaoshi.fragment.HomepageFragment;
import cn.zalverix.app.activity.yaoshi.fragment.My_info_Fragment;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.widget.BottomNavigationViewHelper;
import cn.zalverix.app.util.widget.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 药师版首页
 */
public class YaoshiIndexActivity extends BaseActivity {

    MyViewPager viewPager;
    BottomNavigationView nav;
    /**
     * True only during the 2000 ms after a first back press; the Runnable posted on handler clears
     * it.
     */
    private boolean canFinished = false;
    private List<Fragment> fragmentList = new ArrayList<>();
    Handler handler = new Handler();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // First press of a pair: warn, arm canFinished and schedule its reset.
            if (!canFinished) {
                Toast.makeText(this, "再次点击返回键退出", Toast.LENGTH_SHORT).show();
                canFinished = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canFinished = false;
                    }
                }, 2000);
                // Skipping super here keeps the default back action from running, so the activity
                // stays.
                return false;
            }
            // A second press within the window calls logoutTIM, then lets super carry out the back
            // action.
            TencentHelper.getInstance().logoutTIM(this, null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoshi_index);
        viewPager = (MyViewPager) findViewById(R.id.index_yaoyi_pager2);
        // Page order is fixed here and must match the menu order, because the listeners below
        // convert between menu index and page index.
        fragmentList.add(new HomepageFragment());
        fragmentList.add(new DoctorInfoFragment());
        fragmentList.add(new My_info_Fragment());
        // The list is filled before the adapter is attached, since getCount reads its size.
        viewPager.setAdapter(new IndexVPAdapter(getSupportFragmentManager()));
        // A limit of 2 with three pages keeps every page attached, so their views survive
        // switching tabs.
        viewPager.setOffscreenPageLimit(2);

        nav = (BottomNavigationView) findViewById(R.id.yaoshi_nav);
        //取消掉默认的动画
        BottomNavigationViewHelper.disableShiftMode(nav);
        nav.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Each menu id selects its page; unknown ids return false so the item is not
                // marked selected.
                switch (item.getItemId()) {
                case R.id.yaoshi_index:
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.yaoshi_doctor:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.yaoshi_mine:
                    viewPager.setCurrentItem(2);
                    return true;
                }
                return false;
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Reverse direction: a swipe checks the menu item with the same index as the page.
                nav.getMenu().getItem(position).setChecked(true);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    protected class IndexVPAdapter extends FragmentStatePagerAdapter {

        public IndexVPAdapter(android.support.v4.app.FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same prebuilt fragment for each position rather than a fresh one.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 处理登录冲突
        if (intent.getBooleanExtra("LOGIN_CONFLICT", false)) {
            // Reached only when the delivered intent has LOGIN_CONFLICT set to true.
            new LoginConflictUtil().showConflictDialog(this);
        }
    }
}
