/*
 * Looks up the views of `UpdateAddressActivity` by id, stores them in the target's fields and
 * routes clicks to its `onViewClicked` method. Both `cl_addadress` and `back` go to that one
 * method, which tells them apart by the clicked view's id. `reset` clears the three fields again.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class UpdateAddressActivity$$ViewInjector {
    /**
     * Each cast must match the widget type in the layout. The shared `view` local means each
     * listener has to be attached before the next lookup.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.UpdateAddressActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cl_name, "field 'clName'");
        target.clName = (EditText) view;
        view = finder.findRequiredView(source, R.id.cl_addadress, "field 'clAddadress' and method 'onViewClicked'");
        target.clAddadress = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        // Passes the clicked view through, because `onViewClicked` switches on its
                        // id.
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls the three view fields. The listeners stay on the views.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.UpdateAddressActivity target) {
        target.clName = null;
        target.clAddadress = null;
        target.back = null;
    }
}
