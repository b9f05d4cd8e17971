/*
 * Shows prescriptions on two pages, "待上架" and "已上架", in a ViewPager linked to a TabLayout, with
 * two toggle buttons that filter by prescription type. presType holds the filter (0 none, 1 xiyao,
 * 2 caoyao) and yemian the page index. Filter-button taps and tab taps change these and call
 * loadData, which finds the fragment for the current page and has it reload from its first page
 * with presType. Every touch also passes through a GestureDetector whose fling handler moves
 * yemian within the page range. An Integer "yemian" extra can preselect a tab on start.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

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

public class Doctor_smarkActivity extends BaseActivity {


    private static final String TAG = "Doctor_smarkActivity";
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tvtablayout)
    TabLayout tvtablayout;
    @InjectView(R.id.tvviewpager)
    ViewPager tvviewpager;
    @InjectView(R.id.caoyao)
    Button caoyao;
    @InjectView(R.id.xiyao)
    Button xiyao;
    /**
     * Fed every touch from dispatchTouchEvent; created at the end of onCreate, after the views are
     * bound.
     */
    private GestureDetector mDetector;

    private int presType = 0;// 0:默认  1：西药  2 草药
    /**
     * Changed by tab taps and by flings; onFling keeps it between 0 and the last page index.
     */
    private int yemian = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_smark);
        ButterKnife.inject(this);


        // Must run before the "yemian" extra is applied and before dianji, because both need the
        // tabs to exist.
        initViewPaper();


        try {
            // A missing extra gives null, and unboxing it throws; the catch below absorbs that and
            // yemian stays 0. A value of 0 skips select, since the first tab is already current.
            yemian = (Integer) getIntent().getSerializableExtra("yemian");
            if (yemian != 0){
                tvtablayout.getTabAt(yemian).select();
            }
        }catch (Exception e){
            Log.d(TAG,"");
        }


        button();
        // dianji reaches into the tab views, so it runs only after initViewPaper has built the
        // tabs.
        dianji();

        mDetector = new GestureDetector(this,new GestureDetector.SimpleOnGestureListener(){

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                float x1 = e1.getX();
                float x2 = e2.getX();
                float y1 = e1.getY();
                float y2 = e2.getY();
                Log.d("-----","velocityX : " + velocityX);

                // Flings slower than 80 pixels per second horizontally are ignored.
                if ( Math.abs(velocityX) < 80){
                    return false;
                }

                // Mostly vertical motion is ignored. For example, a move of 50 px sideways and 120
                // px down returns false.
                if (Math.abs(y1-y2) > Math.abs(x1 - x2)){
                    return false;
                }

                // 左滑翻到下一页，右滑翻到上一页，页码限制在已有页面范围内
                if (x1 > x2){
                    yemian = yemian +1;
                    int lastPage = tvviewpager.getAdapter().getCount() - 1;
                    if (yemian > lastPage){
                        yemian = lastPage;
                    }
                }else {
                    yemian = yemian -1;
                    if (yemian < 0){
                        yemian = 0;
                    }

                }

                // onFling changes only yemian, not the pager. The ViewPager still gets the same
                // events through super.dispatchTouchEvent and handles its own swipe.
                return super.onFling(e1, e2, velocityX, velocityY);
            }

        });

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so the check repeats each time the activity comes back to the
        // foreground.
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector's result is ignored, so it only observes touches; every event still goes on
        // to the views.
        mDetector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    private void initViewPaper() {

        ArrayList<Fragment> fragments = new ArrayList<>();

        // Add order sets the page indices: 0 is DputAwayFragment, 1 is DsoldFragment, matching the
        // tab labels set below.
        fragments.add(new DputAwayFragment());
        fragments.add(new DsoldFragment());
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);

        tvviewpager.setAdapter(adapter);


        // setupWithViewPager fills the tab bar from the adapter, one tab per page. Titles come
        // from setText below, because the adapter does not supply page titles.
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.setupWithViewPager(tvviewpager);
        int i = 0;
        // i++ labels the tabs in order, 0 then 1; a third page would also need a label here.
        tvtablayout.getTabAt(i++).setText("待上架");
        tvtablayout.getTabAt(i++).setText("已上架");
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void button(){
        // caoyao toggles the filter. Tapping it while it is active (2) clears the filter to 0.
        // Otherwise it becomes 2, and xiyao is restyled as inactive. For example, from presType 1
        // a caoyao tap gives 2.
        caoyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (presType == 2){
                    caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    caoyao.setTextColor(Color.parseColor("#4D4D4D"));
                    presType = 0;
                }else {
                    caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm22_2);
                    caoyao.setTextColor(Color.parseColor("#ffffff"));
                    xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    xiyao.setTextColor(Color.parseColor("#4D4D4D"));
                    presType = 2;
                }

                loadData();

            }
        });
        // Mirror of the caoyao handler for value 1: it clears to 0 when already active, and
        // otherwise selects xiyao and unstyles caoyao.
        xiyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (presType == 1){
                    xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    xiyao.setTextColor(Color.parseColor("#4D4D4D"));
                    presType = 0;
                }else {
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

    private void loadData(){
        // The cast depends on initViewPaper having set a MyPagerAdapter.
        MyPagerAdapter adapter = (MyPagerAdapter) tvviewpager.getAdapter();

        // Returns the instance the FragmentManager holds for this page, including a restored one.
        adapter.startUpdate(tvviewpager);
        // Bracketing the call with startUpdate and finishUpdate commits any fragment transaction
        // that instantiateItem opens.
        Fragment fragment = (Fragment) adapter.instantiateItem(tvviewpager, tvviewpager.getCurrentItem());
        adapter.finishUpdate(tvviewpager);


        // Only these two fragment types are reloaded. The chained call resets paging, then loads
        // with the current presType.
        if(fragment instanceof DputAwayFragment){
            ((DputAwayFragment) fragment).resetPageNo().loadData(presType);
        }else if(fragment instanceof DsoldFragment){
            ((DsoldFragment) fragment).resetPageNo().loadData(presType);
        }
    }

    /**
     * Exposes the current filter value: 0, 1 or 2.
     */
    public int getPresType() {
        return presType;
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Null until setFragments is called; initViewPaper calls it before setAdapter, so getCount
         * never sees null there.
         */
        private List<Fragment> mFragmentList;

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragmentList = fragments;
        }

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance. FragmentPagerAdapter calls getItem only when its
            // FragmentManager holds no fragment yet for that position.
            Fragment fragment = mFragmentList.get(position);

            return fragment;
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

    }


    /**
     * 实现TabLayout单击事件
     * */
    public void dianji() {
        // Reads the private "mView" field of each tab by reflection to reach its view. If the
        // field is missing, the exception is printed and that tab keeps its default behavior.
        for (int i = 0; i < tvtablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tvtablayout.getTabAt(i);
            // A null tab stops the loop. A null view returns from the whole method, so later tabs
            // get no listener.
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
                // The tag stores the tab's index, which the listener reads back as its page
                // position.
                view.setTag(i);
                // This replaces the tab view's own click handler. The tab still gets selected
                // because setCurrentItem moves the pager, and the linked TabLayout follows it.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = (int) view.getTag();
                        yemian = position;
                        tvviewpager.setCurrentItem(position);
                        // A tab tap clears the filter and restyles both buttons as inactive, then
                        // reloads the newly shown page unfiltered.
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

}
