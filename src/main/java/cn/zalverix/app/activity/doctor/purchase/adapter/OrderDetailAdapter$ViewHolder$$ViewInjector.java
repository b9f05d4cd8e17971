/*
 * Binds and unbinds the ten view fields of an OrderDetailAdapter row holder. inject looks up each
 * view by resource id in the source through the ButterKnife Finder and casts it to the field's
 * declared type. reset nulls the same fields, so the holder no longer references the row's views.
 */
package cn.zalverix.app.activity.doctor.purchase.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class OrderDetailAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a row layout missing any of these ids makes binding fail
   * instead of leaving a null field. The quoted string names the field in that failure. A view of
   * the wrong type throws ClassCastException at its cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.purchase.adapter.OrderDetailAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dis_ll, "field 'dis_ll'");
    target.dis_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.distribution, "field 'distribution'");
    target.distribution = (TextView) view;
    view = finder.findRequiredView(source, R.id.format, "field 'format'");
    target.format = (TextView) view;
    view = finder.findRequiredView(source, R.id.manufacturer, "field 'manufacturer'");
    target.manufacturer = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderAmount, "field 'orderAmount'");
    target.orderAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderAmount_ll, "field 'orderAmount_ll'");
    target.orderAmount_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = (TextView) view;
    view = finder.findRequiredView(source, R.id.replenish_ll, "field 'replenish_ll'");
    target.replenish_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.replenishment, "field 'replenishment'");
    target.replenishment = (TextView) view;
  }

  /**
   * Clears every field that inject set, in the same order.
   */
  public static void reset(cn.zalverix.app.activity.doctor.purchase.adapter.OrderDetailAdapter.ViewHolder target) {
    target.dis_ll = null;
    target.distribution = null;
    target.format = null;
    target.manufacturer = null;
    target.name = null;
    target.orderAmount = null;
    target.orderAmount_ll = null;
    target.price = null;
    target.replenish_ll = null;
    target.replenishment = null;
  }
}
