/*
 * Binds the views of Western_details_Activity's layout to its fields and wires the back image to
 * the activity's onClick. inject must run after the content view is set, and reset sets every
 * field that inject assigned back to null so the activity no longer holds those views.
 */
package cn.zalverix.app.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Western_details_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Western_details_Activity target, Object source) {
    View view;
    // findRequiredView takes a description naming the field and method, which goes into the error
    // ButterKnife raises when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) view;
    // The listener ignores the clicked view and calls the no-argument onClick, which finishes the
    // activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
    target.chufangType = (TextView) finder.findRequiredView(source, R.id.chufang_type, "field 'chufangType'");
    view = finder.findRequiredView(source, R.id.presno, "field 'presno'");
    target.presno = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_statusVal, "field 'hrebsStatusVal'");
    target.hrebsStatusVal = (TextView) view;
    view = finder.findRequiredView(source, R.id.daipeiyao, "field 'daipeiyao'");
    target.daipeiyao = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (ListView) view;
    view = finder.findRequiredView(source, R.id.her_paifa, "field 'herPaifa'");
    target.herPaifa = (Button) view;
    view = finder.findRequiredView(source, R.id.her_paifa2, "field 'herPaifa2'");
    target.herPaifa2 = (Button) view;
    view = finder.findRequiredView(source, R.id.her_yipaifa, "field 'herYipaifa'");
    target.herYipaifa = (Button) view;
  }

  /**
   * Clears exactly the nine fields that inject sets, so a field added to inject needs a matching
   * line here.
   */
  public static void reset(Western_details_Activity target) {
    target.back = null;
    target.chufangType = null;
    target.presno = null;
    target.hrebsStatusVal = null;
    target.daipeiyao = null;
    target.recyclerView = null;
    target.herPaifa = null;
    target.herPaifa2 = null;
    target.herYipaifa = null;
  }
}
