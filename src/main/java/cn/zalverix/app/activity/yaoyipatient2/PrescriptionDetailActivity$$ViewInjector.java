/*
 * Binds the views of PrescriptionDetailActivity by resource id and clears them again. inject looks
 * up each id in source, casts the view to the type of the matching field and stores it in target;
 * only the back view also gets a click listener. reset sets the same ten fields back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PrescriptionDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrescriptionDetailActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // The listener captures target, so a tap on back calls onViewClicked on that same activity
    // instance.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chufang, "field 'tvChufang'");
    target.tvChufang = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.rlv_prescription_info, "field 'rlv_prescription_info'");
    target.rlv_prescription_info = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    // yuanshi is only stored here; its click handler is attached later by the activity itself.
    view = finder.findRequiredView(source, R.id.yuanshi, "field 'yuanshi'");
    target.yuanshi = (Button) view;
  }

  /**
   * reset must cover every field that inject sets, so that no view reference outlives the layout.
   */
  public static void reset(PrescriptionDetailActivity target) {
    target.back = null;
    target.tvChufang = null;
    target.reStatusVal = null;
    target.reStatusVal2 = null;
    target.tvDoctors = null;
    target.diagnosis = null;
    target.hospital = null;
    target.rlv_prescription_info = null;
    target.tvPrice = null;
    target.yuanshi = null;
  }
}
