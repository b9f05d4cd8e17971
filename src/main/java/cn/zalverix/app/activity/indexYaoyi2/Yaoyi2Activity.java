/*
 * Hosts the patient home screen: a MyViewPager over three fragments and a BottomNavigationView
 * kept in step in both directions. Tapping a menu item moves the pager to the matching page, and
 * any page change, by tap or swipe, checks the menu item at the same index and swaps all three
 * icons through setIcons, so menu order must match fragmentList order. Leaving needs two back
 * presses within 2000 ms, the second one calling logoutTIM first. Login-conflict checks run in
 * onStart and whenever a new intent carries LOGIN_CONFLICT.
 */
package cn.zalverix.app.activity.indexYaoyi2;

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
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.widget.BottomNavigationViewHelper;
import cn.zalverix.app.util.widget.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 患者版首页：首页、处方、我的
 */
public class Yaoyi2Activity extends BaseActivity {

    MyViewPager viewPager;
    BottomNavigationView yaoyi2 = null;
    /**
     * Set by the first back press and cleared 2000 ms later by a Runnable on handler; while it is
     * true, a back press exits.
     */
    private boolean canFinished = false;
    /**
     * One instance per page in page order; the adapter hands out these same objects instead of
     * creating new ones.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Menu ids map to pages 0, 1 and 2; any other id returns false, which leaves that item
            // unselected.
            switch (item.getItemId()) {
                case R.id.yaoyi2_index:
                    viewPager.setCurrentItem(0);
                    return true;
                case R.id.yaoyi2_chufang:
                    viewPager.setCurrentItem(1);
                    return true;
                case R.id.yaoyi2_geren:
                    viewPager.setCurrentItem(2);
                    return true;
            }
            return false;
        }
    };

    /**
     * Created while the activity is constructed on its main thread, so the reset Runnable runs on
     * that same thread as onKeyDown.
     */
    Handler handler = new Handler();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a press counts; repeats from a held key skip the double-press
        // logic and go straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (!canFinished) {
                Toast.makeText(this, "再次点击返回键退出", Toast.LENGTH_SHORT).show();
                canFinished = true;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canFinished = false;
                    }
                }, 2000);
                // Returning before super means the default back handling never sees this press, so
                // the screen stays open.
                return false;
            }
            // Second press inside the window: logoutTIM runs before super performs the normal back
            // handling.
            TencentHelper.getInstance().logoutTIM(this, null);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoyi2);
        viewPager = (MyViewPager) findViewById(R.id.index_yaoyi_pager2);
        // Must run before setupViewPager, because the adapter's getCount and getItem read
        // fragmentList.
        initFragmentList();

        yaoyi2 = (BottomNavigationView) findViewById(R.id.yaoyi2);
        //取消掉默认的动画
        BottomNavigationViewHelper.disableShiftMode(yaoyi2);
        setupViewPager(viewPager);
        yaoyi2.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar in step when the page changes by swipe; index-based, so
                // menu item i must be page i.
                yaoyi2.getMenu().getItem(position).setChecked(true);
                setIcons(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 选中项换成选中图标
     */
    private void setIcons(int position) {
        // Each item has a drawable pair; the selected position gets the first of its pair and
        // every other item the second, e.g. position 1 puts qiye_icon_5 on item 1 and qiye_icon_2
        // and qiye_icon_4 on items 0 and 2.
        yaoyi2.getMenu().getItem(0).setIcon(position == 0 ? R.drawable.qiye_icon_1 : R.drawable.qiye_icon_2);
        yaoyi2.getMenu().getItem(1).setIcon(position == 1 ? R.drawable.qiye_icon_5 : R.drawable.qiye_icon_6);
        yaoyi2.getMenu().getItem(2).setIcon(position == 2 ? R.drawable.qiye_icon_3 : R.drawable.qiye_icon_4);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including returns from other screens, not only after the first
        // creation.
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    private void setupViewPager(ViewPager vp) {
        // The adapter uses this activity's fragment manager; the limit of 2 set right after keeps
        // all three pages attached whichever one is shown.
        vp.setAdapter(new IndexVPAdapter(getSupportFragmentManager()));
        //缓存页面的数量设置
        vp.setOffscreenPageLimit(2);
    }

    private void initFragmentList() {
        fragmentList.add(new YaoIndex2Fragment());
        fragmentList.add(new PrescriptionFragment());
        fragmentList.add(new MineSettings2Fragment());
    }

    /**
     * getCount reports fragmentList.size(), so getItem is only asked for positions that exist in
     * the list.
     */
    protected class IndexVPAdapter extends FragmentStatePagerAdapter {

        public IndexVPAdapter(android.support.v4.app.FragmentManager supportFragmentManager) {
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
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 处理登录冲突
        if (intent.getBooleanExtra("LOGIN_CONFLICT", false)) {
            // Handles intents delivered to this running instance; a missing extra defaults to
            // false and shows nothing.
            new LoginConflictUtil().showConflictDialog(this);
        }
    }
}
