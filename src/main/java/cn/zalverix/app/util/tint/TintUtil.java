/*
 * Wraps a drawable with DrawableCompat and tints it; setTint reads colorId as an ARGB color value,
 * and callers should use the returned wrapper.
 */
package cn.zalverix.app.util.tint;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * drawable染色器
 */

public class TintUtil {

    public static Drawable tint(Drawable target, int colorId) {

        Drawable drawable = DrawableCompat.wrap(target);

        drawable.setTint(colorId);

        return drawable;
    }
}
