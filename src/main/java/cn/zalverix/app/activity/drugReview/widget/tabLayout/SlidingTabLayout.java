/*
 * A horizontally scrolling row of equal-width text tabs linked to a ViewPager. setViewPager builds
 * one TextView per title. setCurrentTab restyles every tab and moves the pager, so tab clicks and
 * outside calls share one path. currentTab is the state that both use.
 */
package cn.zalverix.app.activity.drugReview.widget.tabLayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 与 ViewPager 联动的文字 Tab 栏：点击 Tab 翻到对应页，当前页的 Tab 高亮
 */
public class SlidingTabLayout extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private ViewPager viewPager;
    private int currentTab;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the inner container to the scroll view's width, so the weighted tabs share it
        // evenly when they fit.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager vp, String[] titles) {
        this.viewPager = vp;
        // Removes old tabs so that a second call rebuilds the row rather than appending to it.
        tabsContainer.removeAllViews();
        for (int i = 0; i < titles.length; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(titles[i]);
            tab.setGravity(Gravity.CENTER);
            // Copied into a final local so that each click listener captures its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(position);
                }
            });
            // A width of 0 with weight 1 gives every tab an equal share of the row.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Starts the highlight on the pager's current page rather than always on the first tab.
        setCurrentTab(vp.getCurrentItem());
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            // For example, with five tabs and position 2, tab 2 becomes bold in the highlight
            // colour while the other four turn gray and normal weight.
            tab.setTextColor(i == currentTab ? Color.parseColor("#FF8811") : Color.GRAY);
            tab.setTypeface(null, i == currentTab ? Typeface.BOLD : Typeface.NORMAL);
        }
        // The guard skips setCurrentItem when the pager already shows this page, so a call made
        // from the pager's own page change listener does not move it again. position is not
        // range-checked here.
        if (viewPager != null && viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
    }
}
