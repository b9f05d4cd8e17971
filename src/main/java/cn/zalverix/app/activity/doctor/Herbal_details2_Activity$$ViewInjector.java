/*
 * Fills the herbal details activity's widget fields from its layout, and can clear them again.
 * inject looks up eleven required views by id, casts each one to its field's type and stores it.
 * Unlike a listener binding, it attaches no click handlers. reset sets the same eleven fields back
 * to null, so the activity must not use them afterward.
 */
package cn.zalverix.app.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Herbal_details2_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Herbal_details2_Activity target, Object source) {
    View view;
    // Each description string uses the camel-case field name, for example chufang_type maps to
    // chufangType. A missing id throws inside findRequiredView. A view of the wrong class fails at
    // the cast.
    view = finder.findRequiredView(source, R.id.chufang_type, "field 'chufangType'");
    target.chufangType = (TextView) view;
    view = finder.findRequiredView(source, R.id.presno, "field 'presno'");
    target.presno = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_statusVal, "field 'hrebsStatusVal'");
    target.hrebsStatusVal = (TextView) view;
    view = finder.findRequiredView(source, R.id.daipeiyao, "field 'daipeiyao'");
    target.daipeiyao = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // This id must be a support-library RecyclerView in this layout.
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.hrebs_jiliang, "field 'hrebsJiliang'");
    target.hrebsJiliang = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_fuyao, "field 'hrebsFuyao'");
    target.hrebsFuyao = (TextView) view;
    view = finder.findRequiredView(source, R.id.herbal_jine, "field 'herbalJine'");
    target.herbalJine = (TextView) view;
    view = finder.findRequiredView(source, R.id.her_paifa, "field 'herPaifa'");
    target.herPaifa = (Button) view;
    view = finder.findRequiredView(source, R.id.her_paifa2, "field 'herPaifa2'");
    target.herPaifa2 = (Button) view;
    view = finder.findRequiredView(source, R.id.her_yipaifa, "field 'herYipaifa'");
    target.herYipaifa = (Button) view;
  }

  /**
   * Clears exactly the fields that inject set, in the same order.
   */
  public static void reset(Herbal_details2_Activity target) {
    target.chufangType = null;
    target.presno = null;
    target.hrebsStatusVal = null;
    target.daipeiyao = null;
    target.recyclerView = null;
    target.hrebsJiliang = null;
    target.hrebsFuyao = null;
    target.herbalJine = null;
    target.herPaifa = null;
    target.herPaifa2 = null;
    target.herYipaifa = null;
  }
}
