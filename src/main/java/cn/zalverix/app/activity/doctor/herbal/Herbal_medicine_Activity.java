/*
 * Hosts a two-page ViewPager of prescription lists linked to a TabLayout, plus two toggle buttons
 * that filter by prescription type. Tab taps and toggle taps both lead to loadData, which finds
 * the fragment the pager currently shows, resets its paging and has it reload. The fragments read
 * the filter back through getPresType. A fling detector, fed from dispatchTouchEvent, keeps a page
 * index in yemian. onCreate depends on its order: views are injected before initViewPager, and the
 * tabs must exist before the intent extra selects one and before dianji attaches listeners to
 * them.
 */
package cn.zalverix.app.activity.doctor.herbal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.LoginConflictUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Herbal_medicine_Activity extends BaseActivity {
    private static final String TAG = "Herbal_medicine_Activit";
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.In_tvtablayout)
    TabLayout tvtablayout;
    @InjectView(R.id.In_tvviewpager)
    ViewPager tvviewpager;
    @InjectView(R.id.caoyao)
    Button caoyao;
    @InjectView(R.id.xiyao)
    Button xiyao;
    /**
     * Created at the end of onCreate and used for every touch in dispatchTouchEvent.
     */
    private GestureDetector mDetector;
    //处方类型   0代表全部，1代表西药，2代表中药
    private int presType = 0;
    //左右滑动设置页面
    private int yemian = 0;
    /**
     * Replaced by the "yemian" extra when one is passed. The value only serves to pick the
     * starting tab.
     */
    private int yemian_open = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbal_medicine);
        ButterKnife.inject(this);
        Bundle bundle = getIntent().getExtras();
        initViewPager();

        // The catch covers a null extras bundle and an index with no tab, where getTabAt returns
        // null. A bundle without the key gives 0 from getInt and selects the first tab, and
        // onCreate continues in every case.
        try {
            // Only the selected tab changes here; loadData takes the page index from the ViewPager.
            yemian_open = bundle.getInt("yemian");
            tvtablayout.getTabAt(yemian_open).select();

        } catch (Exception e) {
            Log.d(TAG, "未传值");
        }
        // Both calls need the injected buttons and the tabs built by initViewPager.
        button();
        dianji();

        //手势左右滑动
        mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {//滑动手势触发
                float oldX = e1.getX();
                float newX = e2.getX();

                float oldY = e1.getY();
                float newY = e2.getY();

                Log.d("-----", "velocityX : " + velocityX);
                // Example: a fling at velocityX 60 is ignored. A fling moving 200 px across and 50
                // px down at velocityX 500 counts as horizontal.
                if(Math.abs(velocityX) < 80 ||Math.abs(oldY - newY) > Math.abs(oldX-newX))
                    return false;//滑动速率过小或者垂直滑动距离超过水平滑动距离时，返回
                if(oldX > newX){//屏幕向左滑动

                    yemian = yemian + 1;
                    // yemian is clamped to [0, count-1]; loadData takes the page from the
                    // ViewPager instead. With two fragments, lastPage is 1.
                    int lastPage = tvviewpager.getAdapter().getCount() - 1;
                    if (yemian > lastPage) {
                        yemian = lastPage;
                    }
                }else{      //屏幕向右滑动
                    yemian = yemian - 1;
                    if (yemian < 0) {
                        yemian = 0;
                    }
                }
                // Only yemian changes here. The touch itself still reaches the ViewPager through
                // dispatchTouchEvent, and the pager handles its own swipe.
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible again, not only after creation.
        new LoginConflictUtil().judgeLoginConflict(this);
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {//触摸事件分发
        // The detector sees every event first, but its return value is ignored, so child views
        // such as the pager still get the event.
        mDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    //点击时页面改变
    public void dianji() {
        // Reflection reads the Tab's private mView field to reach its view. If the field is
        // missing, the exception is printed and the loop moves on to the next tab. A null view
        // ends the whole method, so later tabs get no listener.
        for (int i = 0; i < tvtablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tvtablayout.getTabAt(i);
            if (tab == null) {
                break;
            }
            Class c = tab.getClass();
            try {
                Field field = c.getDeclaredField("mView");
                field.setAccessible(true);

                final View view = (View) field.get(tab);

                if (view == null) {
                    return;
                }
                // 为每个Tab按钮设置监听器
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) view.getTag();// 完成页面切换..

                        yemian = position;
                        tvviewpager.setCurrentItem(position);
                        // A tab tap clears the type filter and gives both buttons their unselected
                        // look, so the new page reloads unfiltered.
                        presType = 0;
                        caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);

                        xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                        caoyao.setTextColor(Color.parseColor("#4D4D4D"));
                        xiyao.setTextColor(Color.parseColor("#4D4D4D"));
                        loadData();

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setupWithViewPager rebuilds the tabs from the adapter, one per page, using the adapter's
     * titles, and this adapter supplies none. The labels are therefore set after it, and the tab
     * count follows the fragment list.
     */
    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new Herbal_notFragment());
        fragments.add(new Herbal_timeoutFragment());
        IntelligentAdapter myPagerAdapter = new IntelligentAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments(fragments);
        // A limit of 2 with two pages keeps both fragments attached, so switching tabs does not
        // recreate either of them.
        tvviewpager.setOffscreenPageLimit(2);
        tvviewpager.setAdapter(myPagerAdapter);
        int i = 0;
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.setupWithViewPager(tvviewpager);
        tvtablayout.getTabAt(i++).setText("未派发");
        tvtablayout.getTabAt(i++).setText("无法配药");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();

    }

    /**
     * The two buttons act as exclusive toggles. Tapping the active one sets presType back to 0.
     * Tapping the other selects its type and restores the first button's look. Example: with
     * presType 2, tapping xiyao sets presType to 1 and resets caoyao. Every tap reloads the
     * current page.
     */
    private void button() {
        caoyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presType == 2) {
                    caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    caoyao.setTextColor(Color.parseColor("#4D4D4D"));
                    presType = 0;

                } else {
                    caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm22_2);
                    caoyao.setTextColor(Color.parseColor("#ffffff"));
                    xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    xiyao.setTextColor(Color.parseColor("#4D4D4D"));
                    presType = 2;
                }
                loadData();

            }
        });
        xiyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presType == 1) {
                    xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    xiyao.setTextColor(Color.parseColor("#4D4D4D"));
                    presType = 0;

                } else {
                    xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm22_2);
                    xiyao.setTextColor(Color.parseColor("#ffffff"));
                    caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    caoyao.setTextColor(Color.parseColor("#4D4D4D"));
                    presType = 1;
                }
                loadData();
            }
        });
    }

    /**
     * Each matching branch resets the fragment's page to 1 before loading, so the list starts over
     * under the new filter.
     */
    private void loadData() {
        // instantiateItem returns the fragment the pager has attached for this page, which after
        // recreation may differ from the instance in the list.
        yemian = tvviewpager.getCurrentItem();
        Fragment fragment = (Fragment) tvviewpager.getAdapter().instantiateItem(tvviewpager, yemian);
        if (fragment instanceof All_herbalFragment) {
            ((All_herbalFragment) fragment).resetPageNo().loadData();

        } else if (fragment instanceof Herbal_notFragment) {
            ((Herbal_notFragment) fragment).resetPageNo().loadData();

        } else if (fragment instanceof Herbal_timeoutFragment) {
            ((Herbal_timeoutFragment) fragment).resetPageNo().loadData();
        }

    }

    /**
     * setFragments must be called before setAdapter, because getCount and getItem read the list.
     * The adapter keeps the caller's list reference.
     */
    public class IntelligentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragmentList = fragments;
        }

        public IntelligentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }

    /**
     * The fragments call this when building a request: 0 sends no type filter, and 1 or 2 is sent
     * as the type.
     */
    public int getPresType() {
        return presType;
    }
}
