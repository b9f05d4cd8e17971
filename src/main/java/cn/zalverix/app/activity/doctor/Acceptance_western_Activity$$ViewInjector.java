/*
 * Binds the activity's widget fields to views looked up by id in the given source, and can clear
 * them again. The activity calls inject once its layout is set; reset sets every stored field back
 * to null.
 */
package cn.zalverix.app.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Acceptance_western_Activity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which throws if the id is missing from the source.
   * The description string names the field or method in that error.
   */
  public static void inject(ButterKnife.Finder finder, final Acceptance_western_Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.biaoti, "field 'biaoti'");
    target.biaoti = (TextView) view;
    view = finder.findRequiredView(source, R.id.chufang, "field 'chufang'");
    target.chufang = (TextView) view;
    view = finder.findRequiredView(source, R.id.qiye, "field 'qiye'");
    target.qiye = (TextView) view;
    view = finder.findRequiredView(source, R.id.huanzhe, "field 'huanzhe'");
    target.huanzhe = (TextView) view;
    view = finder.findRequiredView(source, R.id.jushou, "field 'jushou'");
    target.jushou = (Button) view;
    view = finder.findRequiredView(source, R.id.ruku, "field 'ruku'");
    target.ruku = (Button) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (ListView) view;
    view = finder.findRequiredView(source, R.id.yiruku, "field 'yiruku'");
    target.yiruku = (Button) view;
    view = finder.findRequiredView(source, R.id.shangjia, "field 'shangjia'");
    target.shangjia = (Button) view;
    // The back view is not stored in any field. It only gets a listener that forwards every click
    // to onViewClicked.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Only the stored fields are cleared; the click listener stays attached to the back view.
   */
  public static void reset(Acceptance_western_Activity target) {
    target.biaoti = null;
    target.chufang = null;
    target.qiye = null;
    target.huanzhe = null;
    target.jushou = null;
    target.ruku = null;
    target.recyclerView = null;
    target.yiruku = null;
    target.shangjia = null;
  }
}
