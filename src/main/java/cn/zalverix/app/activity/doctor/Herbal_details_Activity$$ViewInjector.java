/*
 * Wires the views of Herbal_details_Activity's layout to its fields and detaches them again.
 * inject looks up each id in source through the finder, casts the view to the field's widget type
 * and stores it on target. reset nulls the same eleven fields that inject fills. The back image is
 * the only view that also gets a click handler, which forwards to target.onViewClicked.
 */
package cn.zalverix.app.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Herbal_details_Activity$$ViewInjector {
  /**
   * Each findRequiredView call carries a description naming the field (and the method for back),
   * which ButterKnife puts in the error it raises when the id is missing from source. This means
   * inject has to run after the layout is inflated, as the activity does right after
   * setContentView.
   */
  public static void inject(ButterKnife.Finder finder, final Herbal_details_Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    // The anonymous listener captures target, so clicks keep reaching onViewClicked while the view
    // exists, even after reset has cleared the fields.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    target.chufangType = (TextView) finder.findRequiredView(source, R.id.chufang_type, "field 'chufangType'");
    view = finder.findRequiredView(source, R.id.daipeiyao, "field 'daipeiyao'");
    target.daipeiyao = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_jiliang, "field 'hrebsJiliang'");
    target.hrebsJiliang = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_fuyao, "field 'hrebsFuyao'");
    target.hrebsFuyao = (TextView) view;
    view = finder.findRequiredView(source, R.id.herbal_jine, "field 'herbalJine'");
    target.herbalJine = (TextView) view;
    view = finder.findRequiredView(source, R.id.her_paifa, "field 'herPaifa'");
    target.herPaifa = (Button) view;
    view = finder.findRequiredView(source, R.id.her_yipaifa, "field 'herYipaifa'");
    target.herYipaifa = (Button) view;
    view = finder.findRequiredView(source, R.id.presno, "field 'presno'");
    target.presno = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_statusVal, "field 'hrebsStatusVal'");
    target.hrebsStatusVal = (TextView) view;
    view = finder.findRequiredView(source, R.id.her_paifa2, "field 'herPaifa2'");
    target.herPaifa2 = (Button) view;
  }

  /**
   * Only the field references are cleared; the click listener set by inject stays on the back
   * view.
   */
  public static void reset(Herbal_details_Activity target) {
    target.back = null;
    target.chufangType = null;
    target.daipeiyao = null;
    target.hrebsJiliang = null;
    target.hrebsFuyao = null;
    target.herbalJine = null;
    target.herPaifa = null;
    target.herYipaifa = null;
    target.presno = null;
    target.hrebsStatusVal = null;
    target.herPaifa2 = null;
  }
}
