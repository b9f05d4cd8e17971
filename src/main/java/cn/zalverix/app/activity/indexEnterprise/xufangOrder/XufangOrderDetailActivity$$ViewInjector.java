/*
 * Binds the detail screen's layout views to the fields of a XufangOrderDetailActivity and wires
 * its back view to onViewClicked. inject looks up each view by id in source through the
 * ButterKnife finder, casts it to the field's declared type and stores it. reset later nulls those
 * same fields. inject needs the layout to be in place already, since every lookup is a required
 * one.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;

public class XufangOrderDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView call throws when the id is not found in source, naming the quoted field
   * or method in its message, so a layout lacking any of these ids fails here rather than later. A
   * view of a different widget type fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final XufangOrderDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_biaoqian, "field 'iv_biaoqian'");
    target.iv_biaoqian = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tv_order_no'");
    target.tv_order_no = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'tv_freight'");
    target.tv_freight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tv_hospital_name'");
    target.tv_hospital_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hospital_phone, "field 'tv_hospital_phone'");
    target.tv_hospital_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hospital_address, "field 'tv_hospital_address'");
    target.tv_hospital_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_patient_name, "field 'tv_patient_name'");
    target.tv_patient_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tv_order_address'");
    target.tv_order_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_paidanTime, "field 'tv_paidanTime'");
    target.tv_paidanTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_jiedanTime, "field 'tv_jiedanTime'");
    target.tv_jiedanTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sendToTime, "field 'tv_sendToTime'");
    target.tv_sendToTime = (TextView) view;
    // The list is cast to MyListView2, so the layout must use that class for this id.
    view = finder.findRequiredView(source, R.id.list_view, "field 'list_view'");
    target.list_view = (MyListView2) view;
    view = finder.findRequiredView(source, R.id.tv_number_detail, "field 'tv_number_detail'");
    target.tv_number_detail = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_amount = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_caozuo, "field 'btn_caozuo'");
    target.btn_caozuo = (Button) view;
    view = finder.findRequiredView(source, R.id.jiedanTime, "field 'jiedanTime'");
    target.jiedanTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sendToTime, "field 'sendToTime'");
    target.sendToTime = (LinearLayout) view;
    // The back view is not kept in a field. Only its click listener refers to target, and that
    // listener ignores the view it receives.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears the nineteen fields set by inject so target no longer holds those views. The click
   * listener on the back view is left in place.
   */
  public static void reset(XufangOrderDetailActivity target) {
    target.tv_title = null;
    target.iv_biaoqian = null;
    target.tv_order_no = null;
    target.tv_freight = null;
    target.tv_hospital_name = null;
    target.tv_hospital_phone = null;
    target.tv_hospital_address = null;
    target.tv_patient_name = null;
    target.tv_phone = null;
    target.tv_order_address = null;
    target.tv_paidanTime = null;
    target.tv_jiedanTime = null;
    target.tv_sendToTime = null;
    target.list_view = null;
    target.tv_number_detail = null;
    target.tv_amount = null;
    target.btn_caozuo = null;
    target.jiedanTime = null;
    target.sendToTime = null;
  }
}
