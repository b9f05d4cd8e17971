/*
 * Hosts three prescription list pages in a ViewPager with tabs, plus two toggle buttons that set
 * the OBJ filter string the pages read through getOBJ. Each tab click or button toggle rebuilds
 * the pager through initViewPager with a new adapter and new fragment instances. It then reselects
 * the tab index kept in yemian, so the same page stays shown. yemian follows the pager position
 * after every touch and after tab clicks; a tab click also resets OBJ to "0" and both button
 * backgrounds.
 */
package cn.zalverix.app.activity.doctor.onPrescription;

import android.content.Intent;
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
import cn.zalverix.app.activity.yaoshi.YaoshiIndexActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.text;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.textDao;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class PrescriptionActivity extends BaseActivity {

    @InjectView(R.id.In_tvtablayout)
    TabLayout tvtablayout;
    @InjectView(R.id.In_tvviewpager)
    ViewPager tvviewpager;

    @InjectView(R.id.caoyao)
    Button caoyao;
    @InjectView(R.id.xiyao)
    Button xiyao;
    /**
     * Filter read by the page fragments: "0" for none, "1" set by caoyao, "2" set by xiyao, so at
     * most one button is active at a time.
     */
    private String OBJ = "0";
    private All_PrescriptionFragment allPrescriptionFragment;
    private On_PrescriptionFragment onPrescriptionFragment;
    private Already_PrescriptionFragment alreadyPrescriptionFragment;
    @InjectView(R.id.back)
    ImageView back;

    private List<text> ids;
    private GestureDetector mDetector;
    /**
     * This is the tab index tracked from the shown page and tab clicks, clamped to 0..2. It is reselected
     * after each rebuild so the user stays on the same page.
     */
    private int yemian = 0;
    private text t;

    private DaoSession daoSession = MyApplication.getDaoSession();
    private textDao tdao = daoSession.getTextDao();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all__prescription);

        ButterKnife.inject(this);



        initViewPager();

        button();

        dianji();

        mDetector=new GestureDetector(this, new GestureDetector.SimpleOnGestureListener(){
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean flag = false;
                float xDistance = e1.getX() - e2.getX();
                float yDistance = e1.getY() - e2.getY();
                Log.d("-----", "velocityX : " + velocityX);

                if (Math.abs(velocityX) < 80) {
                    // 速度太慢，不处理
                    return flag;
                }

                if (Math.abs(yDistance) > Math.abs(xDistance)) {
                    // 纵向滑动，不处理
                    return flag;
                }

                // A positive xDistance means the finger ended left of where it started; for
                // example, yemian 2 plus a left fling gives 3, which is clamped back to 2.
                if (xDistance > 0) {

                    //向左滑
                    yemian = yemian + 1;
                    if (yemian > 2) {
                        yemian = 2;
                    }

                } else {

                    //向右滑
                    yemian = yemian - 1;
                    if (yemian < 0) {
                        yemian = 0;
                    }

                }
                flag = super.onFling(e1, e2, velocityX, velocityY);

                return flag;
            }
        });

    }

    /**
     * 手势系统服务获取点击 滑动监听
     *
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        mDetector.onTouchEvent(event);
        boolean handled = super.dispatchTouchEvent(event);
        // Read after the super dispatch so the pager has already handled the event; this
        // overwrites any change the fling listener made to yemian on the same event.
        yemian = tvviewpager.getCurrentItem();
        return handled;
    }

    /**
     * Reaches each tab's private view through reflection on the field name mView, tags it with its
     * index and sets a click listener on it. A missing field is caught and printed and that tab is
     * skipped, while a null view stops the loop for all later tabs.
     */
    public void dianji() {
        for (int i = 0; i < tvtablayout.getTabCount(); i++) {
            TabLayout.Tab tab = tvtablayout.getTabAt(i);
            if (tab == null)
                break;
            Class c = tab.getClass();

            try {
                Field field = c.getDeclaredField("mView");
                field.setAccessible(true);
                final View view = (View) field.get(tab);
                if (view == null)
                    return;
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int position = (Integer) view.getTag();
                        yemian = position;
                        // A tab click clears the filter and both button highlights before the
                        // rebuild.
                        OBJ = "0";
                        initViewPager();
                        caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                        xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    }
                });


            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void initViewPager() {
        // A new adapter and fragment list are built on every call, which happens at start-up, on
        // each tab click and on each button toggle.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new All_PrescriptionFragment());
        fragments.add(new On_PrescriptionFragment());
        fragments.add(new Already_PrescriptionFragment());

        IntelligentAdapter myPagerAdapter = new IntelligentAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments(fragments);
        tvviewpager.setAdapter(myPagerAdapter);

        // setupWithViewPager below replaces these tabs with one per adapter page, so three tabs
        // remain after it.
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());

        tvtablayout.setupWithViewPager(tvviewpager);

        // A limit of 2 with three pages keeps every page's fragment alive beside the shown one.
        tvviewpager.setOffscreenPageLimit(2);

        //设置tab对应的文字
        tvtablayout.getTabAt(0).setText("全部");
        tvtablayout.getTabAt(1).setText("待上架");
        tvtablayout.getTabAt(2).setText("已上架");

        // Listeners are attached again here because setupWithViewPager created new tabs; the tab
        // yemian points to, 0 to 2, is then selected.
        dianji();
        tvtablayout.getTabAt(yemian).select();

    }


    /**
     * Pager adapter over a list handed in by setFragments, which must be called before the adapter
     * reaches the pager, since getCount reads the list.
     */
    public class IntelligentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        public IntelligentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void setFragments(ArrayList<Fragment> fragments) {
            mFragmentList = fragments;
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
     * Each button toggles its own value on and off; turning one on resets the other's background
     * and overwrites OBJ. For example, with OBJ "2" a tap on caoyao gives "1", and a second tap
     * gives "0".
     */
    private void button() {
        caoyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OBJ.equals("1")) {
                    caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    OBJ = "0";
                }else {
                    caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm22_2);
                    xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    OBJ = "1";
                }
                // Loads every text row with a non-null id into ids before the rebuild.
                ids = tdao.queryBuilder().where(textDao.Properties.Id.isNotNull()).list();
                initViewPager();
                tvtablayout.getTabAt(yemian).select();


            }
        });
        xiyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OBJ.equals("2")) {
                    xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    OBJ = "0";
                }else {
                    xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm22_2);
                    caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                    OBJ = "2";
                }
                initViewPager();
                tvtablayout.getTabAt(yemian).select();
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Returns to YaoshiIndexActivity and finishes this activity rather than only closing it.
        Intent intent = new Intent(this, YaoshiIndexActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Read by On_PrescriptionFragment when it creates its view.
     */
    public String getOBJ() {
        return OBJ;
    }

    public void setOBJ(String OBJ) {
        this.OBJ = OBJ;
    }
}
