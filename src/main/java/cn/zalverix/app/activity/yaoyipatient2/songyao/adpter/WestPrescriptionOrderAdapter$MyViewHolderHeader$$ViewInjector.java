/*
 * Binds the header row's single prescription-type TextView: inject finds it by id through the
 * ButterKnife finder and assigns it to the holder, and reset clears it to null.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WestPrescriptionOrderAdapter$MyViewHolderHeader$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.WestPrescriptionOrderAdapter.MyViewHolderHeader target, Object source) {
    View view;
    // As a required lookup, this fails with the quoted field name if the layout has no such id.
    view = finder.findRequiredView(source, R.id.tv_prescription_type, "field 'tv_prescription_type'");
    target.tv_prescription_type = (TextView) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.WestPrescriptionOrderAdapter.MyViewHolderHeader target) {
    target.tv_prescription_type = null;
  }
}
