/*
 * Binds the views of ChineseMedicineDetail2Activity's layout to that activity's fields, and clears
 * them again. inject looks up each view by its id in the source, casts it to the field's type and
 * stores it on the target. The back view also gets a click listener that calls the target's
 * onViewClicked. reset undoes the field part of an earlier inject on the same target.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ChineseMedicineDetail2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.ChineseMedicineDetail2Activity target, Object source) {
    View view;
    // findRequiredView fails when the id is not in the source, and the quoted text names the field
    // in that failure. So every view bound below must exist in the inflated layout, or binding
    // stops at the first one that is absent.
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
    // The anonymous listener captures target, which is why the parameter is final; any tap on back
    // is routed to onViewClicked.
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
   * Only the fields are nulled; the click listener set on back stays on that view object.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.ChineseMedicineDetail2Activity target) {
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
