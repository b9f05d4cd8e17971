/*
 * Binds ten views of PrescriptionDetail2Activity, including a LinearLayout back that routes clicks
 * to onViewClicked and the RecyclerView listing the prescription's drugs; reset clears them again.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PrescriptionDetail2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrescriptionDetail2Activity target, Object source) {
    View view;
    // back is bound first, so its click listener is attached even if a later lookup throws for a
    // missing id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked();
      }
    });
    // Casts the lookup result directly instead of storing it in view; the field ends up the same.
    target.tvChufang = (TextView) finder.findRequiredView(source, R.id.tv_chufang, "field 'tvChufang'");
    view = finder.findRequiredView(source, R.id.re_statusVal, "field 'reStatusVal'");
    target.reStatusVal = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_statusVal2, "field 'reStatusVal2'");
    target.reStatusVal2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_doctors, "field 'tvDoctors'");
    target.tvDoctors = (TextView) view;
    view = finder.findRequiredView(source, R.id.diagnosis, "field 'diagnosis'");
    target.diagnosis = (TextView) view;
    view = finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
    target.hospital = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    // No listener is set for yuanshi here; PrescriptionDetail2Activity attaches its own in
    // onCreate.
    view = finder.findRequiredView(source, R.id.yuanshi, "field 'yuanshi'");
    target.yuanshi = (Button) view;
    view = finder.findRequiredView(source, R.id.rlv_prescription_info, "field 'rlv_prescription_info'");
    target.rlv_prescription_info = (RecyclerView) view;
  }

  /**
   * Nulls the same ten fields inject assigned; the click listener on back remains attached to that
   * view.
   */
  public static void reset(PrescriptionDetail2Activity target) {
    target.back = null;
    target.tvChufang = null;
    target.reStatusVal = null;
    target.reStatusVal2 = null;
    target.tvDoctors = null;
    target.diagnosis = null;
    target.hospital = null;
    target.tvPrice = null;
    target.yuanshi = null;
    target.rlv_prescription_info = null;
  }
}
