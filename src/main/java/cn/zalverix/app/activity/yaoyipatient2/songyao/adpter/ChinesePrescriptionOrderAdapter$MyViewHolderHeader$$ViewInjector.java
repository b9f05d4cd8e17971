/*
 * Binds and clears the single diagnosis text view of a Chinese-prescription header row: inject
 * looks up tv_prescription_type as a required view, so a layout without it makes the call fail,
 * and reset sets the field back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ChinesePrescriptionOrderAdapter$MyViewHolderHeader$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.ChinesePrescriptionOrderAdapter.MyViewHolderHeader target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_prescription_type, "field 'tv_prescription_type'");
    target.tv_prescription_type = (TextView) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.ChinesePrescriptionOrderAdapter.MyViewHolderHeader target) {
    target.tv_prescription_type = null;
  }
}
