/*
 * The drug review home screen is a ViewPager of five child list fragments, kept in step with a
 * SlidingTabLayout titled by mTitles. Tapping a tab moves the pager through
 * SlidingTabLayout.setCurrentTab. Swiping the pager highlights the matching tab through the page
 * change listener.
 */
package cn.zalverix.app.activity.drugReview.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.drugReview.widget.tabLayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品审核首页: 全部/待审/审核中/已完成/提交 五个列表
 */
public class IndexFrag extends Fragment {

    /**
     * Must keep the same order and count as fragmentList, since tab i selects page i.
     */
    private String[] mTitles = {"全部", "待审", "审核中", "已完成", "提交"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_review_index, container, false);
        final SlidingTabLayout indexTab = (SlidingTabLayout) view.findViewById(R.id.index_tab);
        ViewPager indexVp = (ViewPager) view.findViewById(R.id.index_vp);

        // Cleared first because onCreateView can run again on the same fragment instance, and
        // re-adding without clearing would double the pages.
        fragmentList.clear();
        fragmentList.add(new AllFrag());
        fragmentList.add(new PendingFrag());
        fragmentList.add(new ProcessingFrag());
        fragmentList.add(new CompletedFrag());
        fragmentList.add(new SubmissionFrag());

        // getChildFragmentManager nests the pages inside this fragment. FragmentStatePagerAdapter
        // may drop off-screen pages and ask getItem for them again, which returns the same stored
        // instance.
        indexVp.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        indexTab.setViewPager(indexVp, mTitles);
        // This does not loop with the tab bar, because setCurrentTab only calls setCurrentItem
        // when the pager is not already on that page.
        indexVp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indexTab.setCurrentTab(position);
            }
        });
        return view;
    }
}
