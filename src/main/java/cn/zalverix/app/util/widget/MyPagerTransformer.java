/*
 * Page transformer that tints each page's background with a colour blended between consecutive
 * start-page colours, according to how far the page is from the centre. The caller must keep
 * pageIndex current through setPageIndex, since the blend pair is chosen from it rather than from
 * the page itself. Pages must carry an Integer tag, which transformPage casts and logs.
 */
package cn.zalverix.app.util.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

import cn.zalverix.app.activity.R;

import java.util.ArrayList;
import java.util.List;

public class MyPagerTransformer implements ViewPager.PageTransformer {

    private int lastIndex = -1,pageIndex,color0,color1,color2,color3;
    private Context ctx;
    /**
     * Holds the four colours in order, so entry i of colorList matches pageIndex i.
     */
    private List<Integer> colorList = new ArrayList<>();

    public MyPagerTransformer(Context ctx){
        this.ctx = ctx;
        this.color0 = ContextCompat.getColor(ctx,R.color.start_page_bg_color0);
        this.color1 = ContextCompat.getColor(ctx,R.color.start_page_bg_color1);
        this.color2 = ContextCompat.getColor(ctx,R.color.start_page_bg_color2);
        this.color3 = ContextCompat.getColor(ctx,R.color.start_page_bg_color3);
        colorList.add(color0);
        colorList.add(color1);
        colorList.add(color2);
        colorList.add(color3);
    }

    public void setPageIndex(int pageIndex){
        this.pageIndex = pageIndex;
    }

    /**
     * 当ViewPager中页面的状态发生改变时调用
     *
     * @param page     当前动画作用View
     * @param position 当前View位置
     */
    @Override
    public void transformPage(View page, float position) {
        View v = (View) page.getParent();
        int tag = (int) page.getTag();
        Log.v("pageTransormerOn:--->",position + "   tag:" + tag);

        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        int resultColor = color0;
        if(tag == pageIndex){
        }
        // pageIndex must lie in 0–3 for this lookup; the switch below then replaces the value with
        // a blend.
        int color = colorList.get(pageIndex);
        switch (pageIndex){
            case 0:
                // The blend fraction is |position|; e.g. with pageIndex 0 and position −0.5 the
                // page gets the halfway colour between color0 and color1. The last page blends
                // back toward color2.
                color = (int) argbEvaluator.evaluate(Math.abs(position),color0,color1);
                break;
            case 1:
                color = (int) argbEvaluator.evaluate(Math.abs(position),color1,color2);
                break;
            case 2:
                color = (int) argbEvaluator.evaluate(Math.abs(position),color2,color3);
                break;
            case 3:
                color = (int) argbEvaluator.evaluate(Math.abs(position),color3,color2);
                break;
        }

        page.setBackgroundColor(color);

        lastIndex = pageIndex;
    }
}
