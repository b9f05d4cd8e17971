/*
 * Binds HospitalDrugActivity's views from the given source: inject stores the expandable list on
 * the target and sends clicks on the back view to target.onClick, and reset clears the stored
 * list.
 */
package cn.zalverix.app.activity.yaoyipatient2.hospitalDrugs;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class HospitalDrugActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HospitalDrugActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ls_expandable, "field 'ls_expandable'");
    target.ls_expandable = (ExpandableListView) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the list field is cleared; the back click listener stays on its view.
   */
  public static void reset(HospitalDrugActivity target) {
    target.ls_expandable = null;
  }
}
