/*
 * Binds the views of the inspection report list screen. It finds the list by its id and stores it
 * in the activity's field. It wires the back view so that a click calls the activity's
 * onViewClicked. Both lookups are required, so a layout missing either id fails inside inject.
 * reset clears only the list field, because the click listener is held by the view itself.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyReport;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class MyInspectionReport2Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.MyReport.MyInspectionReport2Activity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ls_myInspectionReport2, "field 'ls_myInspectionReport2'");
        target.ls_myInspectionReport2 = (ListView) view;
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

    public static void reset(cn.zalverix.app.activity.yaoyipatient2.MyReport.MyInspectionReport2Activity target) {
        target.ls_myInspectionReport2 = null;
    }
}
