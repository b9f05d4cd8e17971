/*
 * Binds the order detail screen's views to the activity's fields, and can undo that binding.
 * inject looks up each view by resource ID in the given source through the finder, casts it to the
 * field's widget type and stores it on the target. It also attaches a click listener to the back
 * view that forwards to the target's onViewClick. reset clears the same fields, so it belongs
 * after inject, once the views should no longer be held.
 */
package cn.zalverix.app.activity.doctor.order;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class OrderSearchItemActivity$$ViewInjector {
  /**
   * source is whatever the finder searches, such as the activity itself. Each findRequiredView
   * call carries a description of the fields that need the view, and ButterKnife puts that text in
   * the exception it throws when the ID is absent. A layout that lacks any of these IDs therefore
   * fails during injection instead of leaving a field null.
   */
  public static void inject(final ButterKnife.Finder finder, final OrderSearchItemActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClick'");
    target.back = (android.widget.LinearLayout) view;
    // The listener captures the final target reference and passes the clicked view on, so
    // onViewClick can branch on that view's ID.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = (android.widget.TextView) view;
    // Both fields carry the same ID, so one lookup feeds two fields. Afterwards tvTile and
    // tv_title refer to the same TextView, and text set through either shows in one place.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTile' and field 'tv_title'");
    target.tvTile = (android.widget.TextView) view;
    target.tv_title = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_biaoqian, "field 'iv_biaoqian'");
    target.iv_biaoqian = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tv_address_name'");
    target.tv_address_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tv_address_phone'");
    target.tv_address_phone = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_info, "field 'tv_address_info'");
    target.tv_address_info = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tv_hospital_name'");
    target.tv_hospital_name = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'");
    target.tv_order_type = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_amount, "field 'tv_product_amount'");
    target.tv_product_amount = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tv_order_amount'");
    target.tv_order_amount = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tv_order_code'");
    target.tv_order_code = (android.widget.TextView) view;
    // Each cast must match the widget type declared in the layout, or injection throws
    // ClassCastException.
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.check_time, "field 'checkTime'");
    target.checkTime = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_check_time, "field 'tv_check_time'");
    target.tv_check_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shopped_time, "field 'shoppedTime'");
    target.shoppedTime = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_shopped_time, "field 'tv_shopped_time'");
    target.tv_shopped_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shopping_time, "field 'shopping_time'");
    target.shopping_time = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_shopping_time, "field 'tv_shopping_time'");
    target.tv_shopping_time = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.payment_time, "field 'payment_time'");
    target.payment_time = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_payment_time, "field 'tv_payment_time'");
    target.tv_payment_time = (android.widget.TextView) view;
  }

  /**
   * Clears every field that inject set, including both aliases of the title view. The click
   * listener stays on the back view.
   */
  public static void reset(OrderSearchItemActivity target) {
    target.back = null;
    target.tv_create_time = null;
    target.tvTile = null;
    target.tv_title = null;
    target.iv_biaoqian = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address_info = null;
    target.tv_hospital_name = null;
    target.tv_order_type = null;
    target.tv_order_status = null;
    target.tv_product_amount = null;
    target.tv_order_amount = null;
    target.tv_order_code = null;
    target.listView = null;
    target.checkTime = null;
    target.tv_check_time = null;
    target.shoppedTime = null;
    target.tv_shopped_time = null;
    target.shopping_time = null;
    target.tv_shopping_time = null;
    target.payment_time = null;
    target.tv_payment_time = null;
  }
}
