/*
 * Binds the activity's search box, search button, application list, status picker and status label
 * from its layout, and routes back-button clicks to onViewClick.
 */
package cn.zalverix.app.activity.yisheng.patSign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PatientSignApplicationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientSignApplicationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auto_search, "field 'auto_search'");
    target.auto_search = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rlv_patient_application, "field 'rlv_patient_application'");
    target.rlv_patient_application = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.selectStatus, "field 'selectStatus'");
    target.selectStatus = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_selectStatus, "field 'tv_selectStatus'");
    target.tv_selectStatus = (TextView) view;
    // The back view is looked up only to attach the click listener and is not stored in a field,
    // so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClick(p0);
        }
      });
  }

  /**
   * Only the stored references are nulled; the back button's listener, which holds the activity,
   * stays on the view.
   */
  public static void reset(PatientSignApplicationActivity target) {
    target.auto_search = null;
    target.search = null;
    target.rlv_patient_application = null;
    target.selectStatus = null;
    target.tv_selectStatus = null;
  }
}
