/*
 * Binds the views of a CancelBookingActivity to its fields and wires the back image to the
 * activity's onViewClicked. inject looks up each required id in source and casts it; reset nulls
 * the same eight fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class CancelBookingActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listener below captures it and calls onViewClicked
   * on that activity.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.CancelBookingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ce_cancle, "field 'ceCancle'");
    target.ceCancle = (TextView) view;
    view = finder.findRequiredView(source, R.id.ce_reservation, "field 'ceReservation'");
    target.ceReservation = (TextView) view;
    view = finder.findRequiredView(source, R.id.ce_cancle_time, "field 'ceCancleTime'");
    target.ceCancleTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.ce_doc, "field 'ceDoc'");
    target.ceDoc = (TextView) view;
    view = finder.findRequiredView(source, R.id.ce_keshi, "field 'ceKeshi'");
    target.ceKeshi = (TextView) view;
    view = finder.findRequiredView(source, R.id.ce_address, "field 'ceAddress'");
    target.ceAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.ce_wait, "field 'ceWait'");
    target.ceWait = (TextView) view;
    // The description names both the field and the method, because this one view fills back and
    // also receives the click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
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
   * Only the fields are cleared. The listener set in inject stays on the back view and still holds
   * a reference to target.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.CancelBookingActivity target) {
    target.ceCancle = null;
    target.ceReservation = null;
    target.ceCancleTime = null;
    target.ceDoc = null;
    target.ceKeshi = null;
    target.ceAddress = null;
    target.ceWait = null;
    target.back = null;
  }
}
