/*
 * Shows prescriptions in three pager tabs (awaiting acceptance, accepted, rejected) and filters
 * them by a herbal/western toggle. The two toggle buttons write the static presType, which the
 * fragments read through getPresType. Any change of filter, or a click on a tab, calls loadData,
 * which resets the visible fragment to its first page and reloads it. Tab clicks are taken over by
 * reflection on each tab's view, and all touches first pass through a GestureDetector that follows
 * horizontal flings in page. A login-conflict check runs on every onStart.
 */
package cn.zalverix.app.activity.doctor.acceptance_prescription;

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
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.text;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.textDao;
import cn.zalverix.app.util.LoginConflictUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Acceptance_prescription_Activity extends BaseActivity {

    @InjectView(R.id.In_tvtablayout)
    TabLayout tvtablayout;
    @InjectView(R.id.In_tvviewpager)
    ViewPager tvviewpager;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.caoyao)
    Button caoyao;
    @InjectView(R.id.xiyao)
    Button xiyao;


    private GestureDetector mDetector;
    /**
     * Index of the current page, kept within 0 to 2 by onFling and set directly when a tab is
     * clicked.
     */
    private int page = 0;                          //记录测滑的页面
    /**
     * Static, so the herb/western filter is shared across instances; it is cleared when the
     * screen is created. 0 means no filter, 1 is xiyao and 2 is caoyao; fragments read it through
     * getPresType.
     */
    private static int presType = 0;              //记录中药还是西药的标记,
    /**
     * Field initialisers run when the activity is constructed, so MyApplication must already hold
     * a DaoSession at that point.
     */
    private DaoSession daoSession = MyApplication.getDaoSession();
    private textDao tdao = daoSession.getTextDao();

    private List<text> ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acceptance_prescription);
        ButterKnife.inject(this);
        // The static filter outlives earlier instances, so each new screen starts unfiltered.
        presType = 0;

        initViewPager();

        // Needs the injected caoyao and xiyao buttons. dianji must come after initViewPager,
        // because it walks the tabs that setupWithViewPager created.
        button();

        dianji();                                                  // 点击指示器响应

        mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float vel) {
                boolean j = false;
                float x1 = e1.getX();
                float x2 = e2.getX();
                float y1 = e1.getY();
                float y2 = e2.getY();
                Log.d("-----", "velocityX : " + velocityX);
                float xsl = Math.abs(velocityX);
                // Flings slower than 80 px/s, or with more vertical than horizontal travel, are
                // ignored. Example: x 300→100, y 200→220 at velocityX -500 passes and goes left.
                if (xsl < 80 || Math.abs(y1 - y2) > Math.abs(x1 - x2)) {
                    return j;
                } else if (x1 > x2) {
                    Acceptance_prescription_Activity.this.page += 1;
                    if (Acceptance_prescription_Activity.this.page > 2) {
                        Acceptance_prescription_Activity.this.page = 2;
                        j = super.onFling(e1, e2, velocityX, vel);
                    } else {
                        j = super.onFling(e1, e2, velocityX, vel);
                    }
                    return j;
                } else {
                    // The finger moved right, so page steps back and is clamped at 0.
                    Acceptance_prescription_Activity.this.page -= 1;
                    if (Acceptance_prescription_Activity.this.page < 0) {
                        Acceptance_prescription_Activity.this.page = 0;
                        j = super.onFling(e1, e2, velocityX, vel);
                    } else {
                        j = super.onFling(e1, e2, velocityX, vel);
                    }
                    return j;
                }
            }
        });
    }

    @Override
    protected void onStart() {

        super.onStart();
        // Runs on every onStart, so the check repeats each time the user comes back to this screen
        // from another one.
        new LoginConflictUtil().judgeLoginConflict(Acceptance_prescription_Activity.this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // The detector sees each event before normal dispatch. Its result is ignored, so touches
        // still reach the pager and other views.
        mDetector.onTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    public void dianji() {
        for (int i = 0; i < tvtablayout.getTabCount(); i++) {
            // Stops at the first missing tab.
            TabLayout.Tab tab = tvtablayout.getTabAt(i);
            if (tab == null) {
                break;
            }
            Class c = tab.getClass();
            try {
                // Reads the private field "mView" of the tab to get its view, so the tab's own
                // click handling can be replaced.
                Field field = c.getDeclaredField("mView");
                field.setAccessible(true);
                final View view = (View) field.get(tab);

                // A null view ends the whole method, so no later tab is wired either.
                if (view == null) {
                    return;
                }
                // The tag stores the tab index so that the listener can read its position.
                view.setTag(i);
                view.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int position = (int) view.getTag();
                        page = position;
                        // The pager's page-change listener, set by setupWithViewPager, moves the
                        // tab selection. Switching tabs also clears the herbal/western filter and
                        // its button styles before reloading.
                        tvviewpager.setCurrentItem(position);
                        presType = 0;
                        caoyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                        xiyao.setBackgroundResource(R.drawable.bg_dialog_confirm17);
                        caoyao.setTextColor(Color.parseColor("#4D4D4D"));
                        xiyao.setTextColor(Color.parseColor("#4D4D4D"));
                        loadData();
                    }
                });
            } catch (Exception e1) {
                // If the reflection fails, the stack trace is printed and that tab keeps its
                // default click behaviour.
                e1.printStackTrace();
            }
        }
    }

    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Prescription_acceptanceFragmentg());
        fragments.add(new Prescription_AlreadyFragmentg());
        fragments.add(new Prescription_rejectionFragmentg());
        IntelligentAdapter myPagerAdapter = new IntelligentAdapter(getSupportFragmentManager());
        myPagerAdapter.setFragments(fragments);
        tvviewpager.setAdapter(myPagerAdapter);
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        tvtablayout.addTab(tvtablayout.newTab());
        // Keeps one page on each side of the current page alive.
        tvviewpager.setOffscreenPageLimit(1);
        // page is 0 at this point, so the first tab is selected. setupWithViewPager then rebuilds
        // the tabs, which is why their labels are set afterwards.
        tvtablayout.getTabAt(page).select();
        tvtablayout.setupWithViewPager(tvviewpager);
        // i++ labels tabs 0, 1 and 2 in the same order as the fragments were added.
        int i = 0;
        tvtablayout.getTabAt(i++).setText("待验收");
        tvtablayout.getTabAt(i++).setText("已验收");
        tvtablayout.getTabAt(i++).setText("拒收");
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    //中药和西药点击事件监听
    private void button() {
        caoyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: presType is 1 (xiyao) and caoyao is tapped, so presType becomes 2 and
                // xiyao's highlight is removed. Tapping caoyao again sets presType back to 0.
                if (presType == 2) {                //presType==2代表这时中药处于选中状态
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
                // Reloads in both branches, because either one changes the filter.
                loadData();
            }
        });
        xiyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors caoyao using the value 1: a second tap clears the filter, and any other
                // state selects xiyao and clears caoyao.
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
     * Reloads only the fragment at the pager's current item, starting again from its first page of
     * results.
     */
    private void loadData() {
        IntelligentAdapter fm = (IntelligentAdapter) tvviewpager.getAdapter();
        // instantiateItem returns the fragment the pager has attached for this position, which
        // after recreation may differ from the instance in the list.
        Fragment fragment = (Fragment) fm.instantiateItem(tvviewpager, tvviewpager.getCurrentItem());
        // Only the three known fragment types are reloaded. resetPageNo is chained, so its result
        // is used to call loadData.
        if (fragment instanceof Prescription_acceptanceFragmentg) {
            ((Prescription_acceptanceFragmentg) fragment).resetPageNo().loadData();
        } else if (fragment instanceof Prescription_AlreadyFragmentg) {
            ((Prescription_AlreadyFragmentg) fragment).resetPageNo().loadData();
        } else if (fragment instanceof Prescription_rejectionFragmentg) {
            ((Prescription_rejectionFragmentg) fragment).resetPageNo().loadData();
        }
    }

    /**
     * Static, so fragments can read the filter without holding a reference to the activity.
     */
    public static int getPresType() {
        return presType;
    }

    public void setPresType(int presType) {
        // this.presType names the static field, so this call changes the filter for every
        // instance.
        this.presType = presType;
    }

    /**
     * Same list-backed adapter as on the query screen. setFragments must run before setAdapter,
     * because getCount and getItem read the list.
     */
    public class IntelligentAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        //手动设置fragment，必须的，和viewpager绑定的fragmentlist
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
}
