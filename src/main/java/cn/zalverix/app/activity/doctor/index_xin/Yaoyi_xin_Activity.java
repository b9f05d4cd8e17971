/*
 * A three-tab home screen that pairs a bottom navigation bar with a swipeable pager. onCreate
 * first binds views and builds the fragment list, then installs the adapter and the two listeners.
 * Bar selection and pager selection keep each other in step: a tapped item moves the pager and
 * swaps the tab icons, and a swiped page marks the matching item as checked. The back key needs
 * two presses within two seconds to finish, and a new intent that carries a login-conflict flag
 * opens a conflict dialog.
 */
package cn.zalverix.app.activity.doctor.index_xin;

import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.widget.BottomNavigationViewHelper;
import cn.zalverix.app.util.widget.viewpager.MyViewPager;

import java.util.ArrayList;
import java.util.List;

public class Yaoyi_xin_Activity extends BaseActivity {


    @InjectView(R.id.index_yaoyi_pager2)
    MyViewPager viewPager;
    FragmentManager fm;
    /**
     * Set by the first back press and cleared two seconds later by the handler; while it is true,
     * a further back press finishes the activity.
     */
    private boolean canFinished = false;
    Menu menu;
    MenuItem menuItem = null;
    BottomNavigationView yaoyi2 = null;

    /**
     * Filled once in onCreate and read by the adapter by position, so the order here is the page
     * order: 0 home, 1 query, 2 personal info.
     */
    private List<Fragment> fragmentList = new ArrayList<>();


    /**
     * Each case selects its pager page and sets its own icon. It then resets the other two items
     * by fixed menu index, so the menu must keep these three items in this order.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()) {
                case R.id.yaoyi2_index:
                    viewPager.setCurrentItem(0);
                    item.setIcon(R.drawable.qiye_icon_1);
                    yaoyi2.getMenu().getItem(1).setIcon(R.drawable.qiye_icon_6);
                    yaoyi2.getMenu().getItem(2).setIcon(R.drawable.qiye_icon_4);

                    return true;

                case R.id.yaoyi2_chufang:
                    viewPager.setCurrentItem(1);
                    item.setIcon(R.drawable.qiye_icon_5);
                    yaoyi2.getMenu().getItem(0).setIcon(R.drawable.qiye_icon_2);
                    yaoyi2.getMenu().getItem(2).setIcon(R.drawable.qiye_icon_4);
                    return true;
                case R.id.yaoyi2_geren:
                    viewPager.setCurrentItem(2);
                    item.setIcon(R.drawable.qiye_icon_3);
                    yaoyi2.getMenu().getItem(0).setIcon(R.drawable.qiye_icon_2);
                    yaoyi2.getMenu().getItem(1).setIcon(R.drawable.qiye_icon_6);
                    return true;
            }
            // Returning false for an unknown item id tells the bar not to show that item as
            // selected.
            return false;
        }
    };

    Handler handler = new Handler();
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeated key events from a held key are ignored, so only distinct presses count. For
        // example, a press at 0 s shows the toast, a press at 1.5 s finishes, and a press at 2.5 s
        // only shows the toast again.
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
                // The first press stops here, so the key is not passed to the superclass.
                return false;
            }
            // The second press within the window finishes the activity and then still falls
            // through to the superclass call below.
            finish();
        }
        
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoyi_xin);


        // Must run before viewPager is used below, since the field is only set by injection.
        ButterKnife.inject(this);
        // Has to run before the adapter is set, because getItem reads straight from this list.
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
                // The pager position is used directly as the menu index, so page n always checks
                // item n.
                yaoyi2.getMenu().getItem(position).setChecked(true);


            }

            @Override
            public void onPageScrollStateChanged(int state) {


            }
        });

    }

    private void setupViewPager(ViewPager vp) {
        IndexVPAdapter indexVPAdapter = new IndexVPAdapter(getSupportFragmentManager());
        vp.setAdapter(indexVPAdapter);
        //缓存页面的数量设置
        vp.setOffscreenPageLimit(2);
    }

    /**
     * 动态添加Fragment
     */
    private void initFragmentList() {
        fragmentList.add(new HomepageFragment());
        fragmentList.add(new QueryFragment());
        fragmentList.add(new My_info_Fragment());
    }

    /**
     * ViewPager的适配器
     */
    protected class IndexVPAdapter extends FragmentStatePagerAdapter {

        public IndexVPAdapter(android.support.v4.app.FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instances on every call, so each page always shows the fragment
            // created in initFragmentList.
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Fixed at three; it matches the three fragments added in initFragmentList and the
            // three menu items.
            return 3;
        }
    }

    /**
     * 首页ViewPager的Fragment
     */
    public static class IndexFragement extends Fragment {

        /**
         * Static, so it is shared by all instances: once any instance has inflated a view, every
         * later instance returns that same view whatever its pos.
         */
        private static View mRootView = null;

        public static Fragment newInstance(int pos) {
            IndexFragement indexFragement = new IndexFragement();
            Bundle args = new Bundle();
            args.putInt("pos", pos);
            indexFragement.setArguments(args);

            return indexFragement;
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = null;
            if (mRootView != null) {
                view = mRootView;
            } else {
                // Arguments come from newInstance; an instance made another way has none, and this
                // call then fails.
                int pos = getArguments().getInt("pos");
                // A pos outside 0 to 2 leaves view null, and null is then both stored and
                // returned.
                switch (pos) {
                    case 0:
                        view = inflater.inflate(R.layout.activity_yao_index, null, false);
                        break;
                    case 1:
                        view = inflater.inflate(R.layout.activity_historical_prescription, null, false);
                        break;
                    case 2:
                        view = inflater.inflate(R.layout.activity_yaoyi_home, null, false);
                        break;
                }
                mRootView = view;
            }
            return view;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Detaches the shared view from its current parent so a later onCreateView can attach
            // it again.
            if (mRootView != null)
                ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The extra defaults to false, so a new intent without it does nothing beyond the
        // superclass handling.
        boolean conflict = intent.getBooleanExtra("LOGIN_CONFLICT", false);
        if (conflict) {
            LoginConflictUtil conflictUtil = new LoginConflictUtil();
            conflictUtil.showConflictDialog(Yaoyi_xin_Activity.this);
        }
    }

}
