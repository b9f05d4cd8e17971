/*
 * Banner that, once started, jumps its inner pager to a chosen 1-based page. showPosition must be
 * set before start for it to apply.
 */
package cn.zalverix.app.activity.component;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.youth.banner.Banner;

/**
 * 轮播图，可指定从第几张（从 1 开始）开始显示
 */
public class MyBanner extends Banner {

    private int showPosition = 1;

    public MyBanner(Context context) {
        super(context);
    }

    public MyBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyBanner showPosition(int showPosition) {
        this.showPosition = showPosition;
        return this;
    }

    @Override
    public Banner start() {
        // The parent start runs first so the pager has its pages. A showPosition of 3 then selects
        // index 2, with no scroll animation.
        super.start();
        ((ViewPager) getChildAt(0)).setCurrentItem(showPosition - 1, false);
        return this;
    }
}
