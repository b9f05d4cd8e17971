/*
 * Binds the views of a storagerQueryActivity to its fields and wires its click handling, in the
 * shape of a ButterKnife view injector. inject looks up each view by resource id in the source,
 * casts it to the field's widget type and stores it on the target, and reset clears those fields
 * again. The activity calls ButterKnife.inject(this) right after setContentView, so every id
 * looked up here must already exist in the inflated layout.
 */
package cn.zalverix.app.activity.doctor.storageroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class storagerQueryActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, which throws with the quoted field or method
     * description when the id is absent, so a layout lacking any of these ids stops injection at
     * that view. Each cast must match the widget type in the layout or a ClassCastException
     * follows.
     */
    public static void inject(ButterKnife.Finder finder, final storagerQueryActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.biaoti, "field 'biaoti'");
        target.biaoti = (TextView) view;
        view = finder.findRequiredView(source, R.id.query, "field 'query'");
        target.query = (TextView) view;
        view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
        target.loginClear = (ImageView) view;
        view = finder.findRequiredView(source, R.id.drugs_searchs, "field 'drugsSearchs'");
        target.drugsSearchs = (ImageView) view;
        // drugs_first, paixu and back all forward their clicks to the same target.onClick, which
        // tells them apart by view id.
        view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst' and method 'onClick'");
        target.drugsFirst = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.warehouseName, "field 'warehouseName'");
        target.warehouseName = (TextView) view;
        view = finder.findRequiredView(source, R.id.warehouse2, "field 'warehouse2'");
        target.warehouse2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.warehouse, "field 'warehouse'");
        target.warehouse = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.xiaoda, "field 'xiaoda'");
        target.xiaoda = (ImageView) view;
        view = finder.findRequiredView(source, R.id.daxiao, "field 'daxiao'");
        target.daxiao = (ImageView) view;
        view = finder.findRequiredView(source, R.id.paixu, "field 'paixu' and method 'onClick'");
        target.paixu = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.list_Views, "field 'listViews'");
        target.listViews = (ListView) view;
        view = finder.findRequiredView(source, R.id.pushlist, "field 'pushlist'");
        target.pushlist = (SwipeRefreshView) view;
        // back is looked up only to attach its click listener; no field keeps a reference to it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the field references are nulled; the click listeners attached in inject stay on the
     * views.
     */
    public static void reset(storagerQueryActivity target) {
        target.biaoti = null;
        target.query = null;
        target.loginClear = null;
        target.drugsSearchs = null;
        target.drugsFirst = null;
        target.warehouseName = null;
        target.warehouse2 = null;
        target.warehouse = null;
        target.xiaoda = null;
        target.daxiao = null;
        target.paixu = null;
        target.listViews = null;
        target.pushlist = null;
    }
}
