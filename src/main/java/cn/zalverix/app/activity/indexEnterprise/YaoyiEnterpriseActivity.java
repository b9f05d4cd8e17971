/*
 * Enterprise main screen that pairs a two-page ViewPager, holding the home fragment and a settings
 * fragment, with a bottom navigation bar. onCreate binds the views, builds the fragment list,
 * strips the bar's shifting animation, attaches the adapter, and adds listeners in both
 * directions. Tapping a tab moves the pager, and swiping the pager checks the matching tab, so
 * both paths set the same icon pair. Back must be pressed twice within two seconds to leave the
 * screen, which also logs out of the chat service. Login conflicts are checked on each start and
 * when an intent carrying the conflict flag arrives.
 */
package cn.zalverix.app.activity.indexEnterprise;

import android.annotation.SuppressLint;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.chat.helper.TencentHelper;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.widget.viewpager.MyViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 企业版首页
 */
public class YaoyiEnterpriseActivity extends BaseActivity {
    Menu menu;
    /**
     * The menu item last marked checked by the page listener; null until the first page change.
     */
    MenuItem menuItem = null;
    BottomNavigationView yaoyi2 = null;

    @InjectView(R.id.index_yaoyi_pager2)
    MyViewPager viewPager;



    FragmentManager fm;

    /**
     * True only during the two seconds after a first back press; the handler resets it.
     */
    private boolean canFinished = false;

    /**
     * Must be filled before the adapter asks for pages; getItem returns positions 0 and 1 from
     * this list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();




    /**
     * 企业版点击事件
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Returning true lets the bar mark the tapped item as selected. setCurrentItem also
            // fires onPageSelected, which sets the same icons again.
            switch (item.getItemId()) {
                case R.id.yaoyi2_index:
                    viewPager.setCurrentItem(0);
                    yaoyi2.getMenu().getItem(0).setIcon(R.drawable.qiye_icon_1);
                    yaoyi2.getMenu().getItem(1).setIcon(R.drawable.qiye_icon_4);
                    return true;
                case R.id.yaoyi2_geren:
                    viewPager.setCurrentItem(1);
                    yaoyi2.getMenu().getItem(0).setIcon(R.drawable.qiye_icon_2);
                    yaoyi2.getMenu().getItem(1).setIcon(R.drawable.qiye_icon_3);
                    return true;
            }
            // Unknown ids return false, so the bar keeps its current selection.
            return false;
        }
    };

    Handler handler = new Handler();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Checking for a repeat count of 0 ignores auto-repeats while the key is held. The first
        // press returns without calling super, so the activity stays open. Trace: press at 0 s
        // shows the toast; a press at 1.5 s logs out and lets super handle back; a press at 2.5 s
        // finds the flag reset and shows the toast again.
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
                return false;
            }
            // Logout runs before super.onKeyDown, which does the default back handling.
            TencentHelper.getInstance().logoutTIM(this, null);
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yaoyi_enterprise_index);
        // Binding has to come before setupViewPager, because viewPager is null until inject sets
        // it.
        ButterKnife.inject(this);

        initFragmentList();

        // The bar is looked up directly rather than bound, and must be found before the helper and
        // listeners below use it.
        yaoyi2 = (BottomNavigationView) findViewById(R.id.yaoyi_enterprise_index);
        //去掉移动时底部效果
        BottomNavigationViewHelper.disableShiftMode(yaoyi2);

        //设置底部导航栏颜色
        yaoyi2.setItemIconTintList(null);
        // The null icon tint on the line above keeps each drawable's own colours; text colours
        // come from this state list.
        yaoyi2.setItemTextColor(getResources().getColorStateList(R.color.index_nav_color2));

        menu = yaoyi2.getMenu();
        setupViewPager(viewPager);

        //点击底部导航选项相应事件
        yaoyi2.setOnNavigationItemSelectedListener(navigationItemSelectedListener);

        //ViewPager滑动事件
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The previous item is unchecked first. On the first call there is none yet, so
                // item 0 is unchecked instead. Example: swiping to page 1 unchecks item 0, checks
                // item 1, and swaps in icons 2 and 3.
                if (menuItem != null) {
                    menuItem.setChecked(false);
                } else {
                    menuItem = yaoyi2.getMenu().getItem(0);
                    menuItem.setChecked(false);
                }
                menuItem = yaoyi2.getMenu().getItem(position);
                menuItem.setChecked(true);

                if (position == 0) {
                    yaoyi2.getMenu().getItem(0).setIcon(R.drawable.qiye_icon_1);
                    yaoyi2.getMenu().getItem(1).setIcon(R.drawable.qiye_icon_4);
                } else if (position == 1) {
                    yaoyi2.getMenu().getItem(0).setIcon(R.drawable.qiye_icon_2);
                    yaoyi2.getMenu().getItem(1).setIcon(R.drawable.qiye_icon_3);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    @Override
    protected void onStart() {
        super.onStart();

        LoginConflictUtil loginConflictUtil = new LoginConflictUtil();
        // Runs each time the activity becomes visible, so a conflict that arose in the background
        // is caught on return.
        loginConflictUtil.judgeLoginConflict(this);
    }

    /**
     * 隐藏状态栏
     */
    @Override
    public void hideStatusBar() {
        // The flags lay content out under the status bar and keep immersive mode sticky. The
        // status bar is made transparent and the navigation bar black.
        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(option);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setNavigationBarColor(Color.BLACK);
    }


    private void setupViewPager(ViewPager vp) {
        // The support fragment manager is needed because the pages are support-library fragments.
        IndexVPAdapter adapter = new IndexVPAdapter(getSupportFragmentManager());

        vp.setAdapter(adapter);
        // With only two pages, a limit of 2 keeps both fragments alive, so the home page keeps its
        // views and fetched counts while the settings page is shown.
        vp.setOffscreenPageLimit(2);
    }

    private void initFragmentList() {
        fragmentList.add(new YaoIndexEnterpriseFragment());
        fragmentList.add(new MineSettings3Fragment());
    }

    protected class IndexVPAdapter extends FragmentStatePagerAdapter {

        public IndexVPAdapter(android.support.v4.app.FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initFragmentList instead of new ones; position must
            // be 0 or 1.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at 2 to match the two fragments in fragmentList and the two menu items that
            // the listeners index.
            return 2;
        }
    }


    /**
     * 底部导航栏切换去掉移动时的动画效果
     */
    public static class BottomNavigationViewHelper {
        @SuppressLint("RestrictedApi")
        public static void disableShiftMode(BottomNavigationView view) {
            // Assumes the bar's first child is its menu view; the cast fails otherwise.
            BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
            try {
                // Reflection on the private support-library field mShiftingMode. If the field is
                // missing or inaccessible, the error is logged and the bar keeps its shifting
                // animation.
                Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
                shiftingMode.setAccessible(true);
                shiftingMode.setBoolean(menuView, false);
                shiftingMode.setAccessible(false);
                for (int i = 0; i < menuView.getChildCount(); i++) {
                    BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                    item.setShiftingMode(false);
                    // Setting the checked state again makes each item redraw with shifting mode
                    // off.
                    item.setChecked(item.getItemData().isChecked());
                }
            } catch (NoSuchFieldException e) {
                Log.e("BNVHelper", "Unable to get shift mode field", e);
            } catch (IllegalAccessException e) {
                Log.e("BNVHelper", "Unable to change value of shift mode", e);
            }
        }
    }


    /**
     * 处理 Intent
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 处理登录冲突
        boolean isContainsConflictFlag = intent.getBooleanExtra("LOGIN_CONFLICT", false);
        if (isContainsConflictFlag) {

            LoginConflictUtil loginConflictUtil = new LoginConflictUtil();
            loginConflictUtil.showConflictDialog(this);
        }
    }


}
