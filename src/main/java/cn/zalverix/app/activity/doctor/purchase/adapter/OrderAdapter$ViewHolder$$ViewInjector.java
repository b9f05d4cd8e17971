/*
 * Finds the five text views of an order row inside source and assigns them to the ViewHolder
 * fields; findRequiredView fails if the layout lacks an id. reset nulls them again.
 */
package cn.zalverix.app.activity.doctor.purchase.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class OrderAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OrderAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_no, "field 'orderNo'");
		target.orderNo = (TextView)view;
    view = finder.findRequiredView(source, R.id.point, "field 'point'");
		target.point = (TextView)view;
    view = finder.findRequiredView(source, R.id.total_amount, "field 'total_amount'");
		target.total_amount = (TextView)view;
    view = finder.findRequiredView(source, R.id.treasury, "field 'treasury'");
		target.treasury = (TextView)view;
    view = finder.findRequiredView(source, R.id.variety, "field 'variety'");
		target.variety = (TextView)view;
  }

  /**
   * Clears the five view references and changes nothing on the views.
   */
  public static void reset(OrderAdapter.ViewHolder target) {
    target.orderNo = null;
    target.point = null;
    target.total_amount = null;
    target.treasury = null;
    target.variety = null;
  }
}
