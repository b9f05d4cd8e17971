/*
 * Binds the seven view fields of QueryOrderActivity from the layout by id and clears them again in
 * reset. Only fields are set here; no click listeners are attached. findRequiredView fails with
 * the given description if any of the ids is missing from the layout.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class QueryOrderActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, QueryOrderActivity target, Object source) {
        target.backItem = (ImageView) finder.findRequiredView(source, R.id.back_item, "field 'backItem'");
        target.listview = (ListView) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.refresh = (SwipeRefreshView) finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
        target.tab1 = (LinearLayout) finder.findRequiredView(source, R.id.tab1, "field 'tab1'");
        target.tab1Txt = (TextView) finder.findRequiredView(source, R.id.tab1_txt, "field 'tab1Txt'");
        target.tab2 = (LinearLayout) finder.findRequiredView(source, R.id.tab2, "field 'tab2'");
        target.tab2Txt = (TextView) finder.findRequiredView(source, R.id.tab2_txt, "field 'tab2Txt'");
    }

    /**
     * Nulls the same seven fields that inject set.
     */
    public static void reset(QueryOrderActivity target) {
        target.backItem = null;
        target.listview = null;
        target.refresh = null;
        target.tab1 = null;
        target.tab1Txt = null;
        target.tab2 = null;
        target.tab2Txt = null;
    }
}
