/*
 * Binds the order-list screen's widgets to the activity's fields and later clears them. inject
 * looks up each ID in source through the finder, casts the view to the field's widget type and
 * stores it on target. The back container also gets a click listener that forwards to
 * onViewClicked. reset sets the same eleven fields back to null, so it undoes what inject stored.
 */
package cn.zalverix.app.activity.indexEnterprise.westChoice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class WestChioceNewActivity$$ViewInjector {
    /**
     * findRequiredView throws instead of returning null when an ID is absent from source, and the
     * quoted text names the field, plus the bound method for back, so the error points at the
     * right binding. Each cast fails at once if the layout declares a different widget type for
     * that ID.
     */
    public static void inject(ButterKnife.Finder finder, final WestChioceNewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = (Button) view;
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = (Button) view;
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = (Button) view;
        view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
        target.tv4 = (Button) view;
        view = finder.findRequiredView(source, R.id.lv_prescription_list, "field 'lvPrescriptionList'");
        target.lvPrescriptionList = (ListView) view;
        view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
        target.pushRecipeList = (SwipeRefreshView) view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        // The click goes through the target, so the activity's own method decides
                        // what back does.
                        target.onViewClicked();
                    }
                });
        target.hengxian1 = (LinearLayout) finder.findRequiredView(source, R.id.hengxian1, "field 'hengxian1'");
        view = finder.findRequiredView(source, R.id.hengxian2, "field 'hengxian2'");
        target.hengxian2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.hengxian3, "field 'hengxian3'");
        target.hengxian3 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.hengxian4, "field 'hengxian4'");
        target.hengxian4 = (LinearLayout) view;
    }

    /**
     * Only the field references are cleared; the click listener set on the back view in inject
     * stays attached to that view.
     */
    public static void reset(WestChioceNewActivity target) {
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.lvPrescriptionList = null;
        target.pushRecipeList = null;
        target.back = null;
        target.hengxian1 = null;
        target.hengxian2 = null;
        target.hengxian3 = null;
        target.hengxian4 = null;
    }
}
