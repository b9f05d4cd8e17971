/*
 * Wires the ZiGeActivity layout into the activity: it finds four views by resource id, stores them
 * in the activity's fields, and attaches a click listener to the back and update views that
 * forwards to onViewClicked. reset later clears those four fields but leaves both click listeners
 * on their views.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ZiGeActivity$$ViewInjector {
    /**
     * Each findRequiredView call carries a description of the binding, which ButterKnife uses in
     * its error if the id is absent from source; each cast assumes the layout declares that view
     * as the named widget type.
     */
    public static void inject(ButterKnife.Finder finder, final ZiGeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.delete_button, "field 'delete_button'");
        target.delete_button = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
        target.delete = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
        target.cancel = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.update, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    public static void reset(ZiGeActivity target) {
        target.recyclerView = null;
        target.delete_button = null;
        target.delete = null;
        target.cancel = null;
    }
}
