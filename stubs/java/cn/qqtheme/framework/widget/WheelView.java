// Stands in for cn.qqtheme.framework.widget.WheelView (AndroidPicker WheelPicker, not on Maven
// Central): a scrolling wheel of choices, here the platform NumberPicker.
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * A platform NumberPicker here, not the library's own custom view.
 */
public class WheelView extends NumberPicker {
    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
