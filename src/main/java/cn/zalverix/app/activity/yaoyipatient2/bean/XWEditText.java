/*
 * An AppCompatEditText that, on each press and each drag step, asks its parent to stop
 * intercepting touch events. The field itself therefore keeps receiving the gesture, for example
 * to scroll its own text inside a scrolling container.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XWEditText extends AppCompatEditText {
    private XWEditText mthis = this;

    public XWEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XWEditText(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
        }
        // Handing the event to the base class keeps the normal cursor, selection and focus
        // behaviour.
        return super.onTouchEvent(event);
    }
}
