// Stands in for cn.qqtheme.framework.util.ConvertUtils (AndroidPicker WheelPicker, not on Maven Central).
package cn.qqtheme.framework.util;

import android.content.Context;

public class ConvertUtils {
    /** dp to pixels. */
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
