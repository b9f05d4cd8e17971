/*
 * Looks up the list view and back button in the MyInspectionReportActivity layout, stores the list
 * in the target's field and sends back clicks to onViewClicked; reset only nulls the list field
 * because the back view is never kept in a field.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyReport;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class MyInspectionReportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.MyReport.MyInspectionReportActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ls_myInspectionReport, "field 'lsMyInspectionReport'");
    target.lsMyInspectionReport = (ListView) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.MyReport.MyInspectionReportActivity target) {
    target.lsMyInspectionReport = null;
  }
}
