/*
 * Page transformer that shrinks pages to 95% of their size as they move away from the centre and
 * nudges them a couple of pixels back toward it.
 */
package cn.zalverix.app.util.view.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.95f;
    private static final float MAX_SCALE = 1.0f;
    @Override
    public void transformPage(View view, float position) {
        if (position < -1) { // 当前页面远离左侧页面 -1代表其左侧页面全部不可见了

            view.setScaleX(MIN_SCALE); //setScaleX设置一个View显示宽度的缩放因子
            view.setScaleY(MIN_SCALE); //setScaleY设置一个View显示高度的缩放因子

        } else if (position <= 1) {  //当前页面对应-1到1移动
            // Scale falls linearly from 1.0 at position 0 to 0.95 at ±1; e.g. position 0.5 gives
            // 0.95 + 0.5 × 0.05 = 0.975 and a translation of −1.95 px.
            float scaleFactor = MIN_SCALE + (1 - Math.abs(position))
                    * (MAX_SCALE - MIN_SCALE);
            view.setScaleX(scaleFactor);

            //view滑动对象
            if (position > 0) { //当前中间页面在左侧被遮挡，即向左滑动
                view.setTranslationX(-scaleFactor * 2);
            } else if (position < 0) { //当前中间页面在右侧被遮挡，即向右滑动
                view.setTranslationX(scaleFactor * 2);
            }
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
