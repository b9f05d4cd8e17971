/*
 * Binds the activity's views after its layout is set: inject looks up the required expandable list
 * and back button in source, stores the list in the target field and routes back-button clicks to
 * target.onClick, while reset clears only the stored list reference.
 */
package cn.zalverix.app.activity.yaoyipatient2.storeOrgs;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class StoreDrugActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final StoreDrugActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ls_expandable, "field 'ls_expandable'");
    target.ls_expandable = (ExpandableListView) view;
    // Only the click listener is kept for the back button, so reset has no field for it to clear.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(StoreDrugActivity target) {
    target.ls_expandable = null;
  }
}
