/*
 * Binds SelectOrderActivity's back button, department list and empty-state layout.
 * findRequiredView looks up each id in source and fails with the quoted field description when
 * that view is missing, then the view is cast into its field.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SelectOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.Order.SelectOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_order, "field 'lvOrder'");
    target.lvOrder = (ListView) view;
    view = finder.findRequiredView(source, R.id.lin_no_message, "field 'linNoMessage'");
    target.linNoMessage = (LinearLayout) view;
  }

  /**
   * Nulls all three bindings set by inject.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.Order.SelectOrderActivity target) {
    target.back = null;
    target.lvOrder = null;
    target.linNoMessage = null;
  }
}
