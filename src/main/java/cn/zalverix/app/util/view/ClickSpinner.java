/*
 * Keeps the click listener in its own field, so Spinner's own click handling never receives one,
 * and invokes it from performClick.
 */
package cn.zalverix.app.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A Spinner that also takes a click listener: ContractActivity's injector binds clicks on its
 * spinners, which a plain AdapterView refuses. A tap tells the listener, then opens the list.
 */
public class ClickSpinner extends Spinner {
    private OnClickListener clickListener;

    public ClickSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener is stored here rather than passed to super. A later call replaces it, and
        // null removes it.
        clickListener = l;
    }

    @Override
    public boolean performClick() {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
        return super.performClick();
    }
}
