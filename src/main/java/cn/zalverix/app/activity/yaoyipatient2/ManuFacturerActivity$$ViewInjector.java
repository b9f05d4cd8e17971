/*
 * Binds the views of ManuFacturerActivity's layout to its fields and routes taps on back to
 * onViewClicked. inject must run once the content view is set, and reset clears the same four
 * fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ManuFacturerActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ManuFacturerActivity target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is absent from source, so
        // every view bound here must exist in the layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.generic_name, "field 'genericName'");
        target.genericName = (TextView) view;
        view = finder.findRequiredView(source, R.id.manufacturer_gridview, "field 'manufacturerGridview'");
        target.manufacturerGridview = (GridView) view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) view;
    }

    /**
     * Only drops the references; the click listener that inject attached to back stays on that
     * view.
     */
    public static void reset(ManuFacturerActivity target) {
        target.back = null;
        target.genericName = null;
        target.manufacturerGridview = null;
        target.title = null;
    }
}
