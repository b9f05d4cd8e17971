/*
 * Binds the three views that SearchOrderListActivity needs onto its fields by id, and clears them
 * again. Call inject only after the layout is set, because every lookup is required.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SearchOrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.Order.SearchOrderListActivity target, Object source) {
    View view;
    // The description string names the field, so a missing id can be reported in terms of that
    // field.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_search_order, "field 'lvSearchOrder'");
    target.lvSearchOrder = (ListView) view;
    view = finder.findRequiredView(source, R.id.lin_no_message, "field 'linNoMessage'");
    target.linNoMessage = (LinearLayout) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.Order.SearchOrderListActivity target) {
    // Setting the fields to null drops the activity's references to its views.
    target.back = null;
    target.lvSearchOrder = null;
    target.linNoMessage = null;
  }
}
