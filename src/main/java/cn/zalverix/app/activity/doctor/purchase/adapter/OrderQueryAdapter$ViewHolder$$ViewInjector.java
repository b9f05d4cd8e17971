/*
 * Binds and unbinds the seven TextView fields of an OrderQueryAdapter row holder. inject finds
 * each required view by id in the source and casts it. reset sets the same fields back to null.
 */
package cn.zalverix.app.activity.doctor.purchase.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class OrderQueryAdapter$ViewHolder$$ViewInjector {
  /**
   * The id order_no fills the field orderNo. The third argument of each lookup names the field in
   * the error raised when the view is absent.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.purchase.adapter.OrderQueryAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.distribition, "field 'distribition'");
    target.distribition = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
    target.orderNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_date, "field 'order_date'");
    target.order_date = (TextView) view;
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) view;
    view = finder.findRequiredView(source, R.id.total_price, "field 'total_price'");
    target.total_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.types, "field 'types'");
    target.types = (TextView) view;
    view = finder.findRequiredView(source, R.id.wareroom, "field 'wareroom'");
    target.wareroom = (TextView) view;
  }

  /**
   * Undoes inject field for field, so the holder drops its view references.
   */
  public static void reset(cn.zalverix.app.activity.doctor.purchase.adapter.OrderQueryAdapter.ViewHolder target) {
    target.distribition = null;
    target.orderNo = null;
    target.order_date = null;
    target.status = null;
    target.total_price = null;
    target.types = null;
    target.wareroom = null;
  }
}
