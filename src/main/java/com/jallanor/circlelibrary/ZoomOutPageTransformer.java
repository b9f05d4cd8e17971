package com.jallanor.circlelibrary;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Transformation for viewpager. It'll reduce the size of the views and will align the pager view.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;
    private static final float MAX_SCALE = 1.0f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        } else if (position <= 1) { // [-1,1]
            // Scale between MIN_SCALE and MAX_SCALE depending on the offset.
            float scaleValue = MIN_SCALE
                    + (MAX_SCALE - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleValue);
            // Pages right of centre shift left and pages left of centre shift right by twice the
            // scale, so the centred page (position 0) is never moved.
            if(position>0){
                page.setTranslationX(-scaleValue*2);
            }else if(position<0){
                page.setTranslationX(scaleValue*2);
            }
            page.setScaleY(scaleValue);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setScaleX(MIN_SCALE);
            page.setScaleY(MIN_SCALE);
        }
    }
}
