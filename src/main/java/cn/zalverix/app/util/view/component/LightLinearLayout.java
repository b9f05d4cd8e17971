/*
 * LinearLayout subclass that adds no behaviour: each of its four constructors passes its arguments
 * straight to the matching LinearLayout constructor, so it can be inflated from XML or built in
 * code like a plain LinearLayout.
 */
package cn.zalverix.app.util.view.component;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class LightLinearLayout extends LinearLayout {
    public LightLinearLayout(Context context) {
        super(context);
    }

    public LightLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LightLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LightLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
