/*
 * Binds LongPrespDrugsOverviewActivity's views from the given source: inject stores the expandable
 * list and the back layout on the target and makes clicks on back call onViewClicked; reset nulls
 * both fields.
 */
package cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class LongPrespDrugsOverviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LongPrespDrugsOverviewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ls_expandable, "field 'ls_expandable'");
    target.ls_expandable = (ExpandableListView) view;
    // The description names the bound field and method; ButterKnife puts it in the error it raises
    // when the id is not found.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(LongPrespDrugsOverviewActivity target) {
    target.ls_expandable = null;
    target.back = null;
  }
}
