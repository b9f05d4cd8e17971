/*
 * Binds the views of a BookingDetailsActivity to its fields and later clears them. inject looks up
 * each required view by resource id in the given source and casts it into the matching field.
 * reset nulls the same seventeen fields so the activity no longer holds the views. Both methods
 * cover the same field list, and the field names here must match the activity's @InjectView
 * fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class BookingDetailsActivity$$ViewInjector {
  /**
   * findRequiredView throws, quoting the field description, when an id is missing from source, so
   * a layout lacking any of these ids stops injection part way through. Each cast assumes the id
   * names a TextView, ImageView or LinearLayout exactly as written.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.BookingDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cancel_message, "field 'cancelMessage'");
    target.cancelMessage = (TextView) view;
    view = finder.findRequiredView(source, R.id.bo_reservation, "field 'boReservation'");
    target.boReservation = (TextView) view;
    view = finder.findRequiredView(source, R.id.bo_wait, "field 'boWait'");
    target.boWait = (TextView) view;
    view = finder.findRequiredView(source, R.id.bo_doc, "field 'boDoc'");
    target.boDoc = (TextView) view;
    view = finder.findRequiredView(source, R.id.bo_keshi, "field 'boKeshi'");
    target.boKeshi = (TextView) view;
    view = finder.findRequiredView(source, R.id.bo_appointment_time, "field 'boAppointmentTime'");
    target.boAppointmentTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.bo_appointment_time1, "field 'boAppointmentTime1'");
    target.boAppointmentTime1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.bo_address, "field 'boAddress'");
    target.boAddress = (TextView) view;
    // back is bound here without a click listener; BookingDetailsActivity attaches its own
    // listener in onCreate after inject returns.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) view;
    view = finder.findRequiredView(source, R.id.dengdai1, "field 'dengdai1'");
    target.dengdai1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.dengdai2, "field 'dengdai2'");
    target.dengdai2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.dengdai3, "field 'dengdai3'");
    target.dengdai3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_person, "field 'tvPerson'");
    target.tvPerson = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_renshu, "field 'tvRenshu'");
    target.tvRenshu = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_time, "field 'linTime'");
    target.linTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lin_personNum, "field 'linPersonNum'");
    target.linPersonNum = (LinearLayout) view;
  }

  /**
   * After this runs, every view field is null until the next inject, so code touching these fields
   * must not run in between.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.BookingDetailsActivity target) {
    target.cancelMessage = null;
    target.boReservation = null;
    target.boWait = null;
    target.boDoc = null;
    target.boKeshi = null;
    target.boAppointmentTime = null;
    target.boAppointmentTime1 = null;
    target.boAddress = null;
    target.back = null;
    target.dengdai1 = null;
    target.dengdai2 = null;
    target.dengdai3 = null;
    target.tvPerson = null;
    target.tvTime = null;
    target.tvRenshu = null;
    target.linTime = null;
    target.linPersonNum = null;
  }
}
