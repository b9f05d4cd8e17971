/*
 * Binds the views of ChineseMedicineDetailActivity's layout to its fields, and clears them again.
 * inject finds each view by id in the source, casts it and assigns it to the target. The back view
 * is additionally wired so that a click calls the target's onViewClicked. reset sets the fields
 * bound by inject back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ChineseMedicineDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.ChineseMedicineDetailActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the source, and the quoted text names the
    // field in that failure. So the layout must contain every view listed here.
    view = finder.findRequiredView(source, R.id.tv_chufang, "field 'tvChufang'");
    target.tvChufang = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_statusVal, "field 'reStatusVal'");
    target.reStatusVal = (TextView) view;
    view = finder.findRequiredView(source, R.id.re_statusVal2, "field 'reStatusVal2'");
    target.reStatusVal2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.diagnosis, "field 'diagnosis'");
    target.diagnosis = (TextView) view;
    view = finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
    target.hospital = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.yuanshi, "field 'yuanshi'");
    target.yuanshi = (Button) view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // The listener holds target, hence the final parameter; every tap on back goes to
    // onViewClicked.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.jishu, "field 'jishu'");
    target.jishu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_doctors, "field 'tvDoctors'");
    target.tvDoctors = (TextView) view;
  }

  /**
   * Clears the fields only; the listener set on back remains on that view.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.ChineseMedicineDetailActivity target) {
    target.tvChufang = null;
    target.reStatusVal = null;
    target.reStatusVal2 = null;
    target.diagnosis = null;
    target.hospital = null;
    target.tvPrice = null;
    target.yuanshi = null;
    target.back = null;
    target.recyclerView = null;
    target.jishu = null;
    target.tvDoctors = null;
  }
}
