/*
 * Connects the problem-report layout to its activity. inject looks up the text box and the send
 * container by id, stores them in the activity's fields, and makes the back view forward its
 * clicks to onViewClicked. reset sets the two fields back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2.problemReport;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ProblemReportActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.problemReport.ProblemReportActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (EditText) view;
        view = finder.findRequiredView(source, R.id.send, "field 'send'");
        target.send = (LinearLayout) view;
        // The back view is not stored in a field. It is looked up only to attach the listener, so
        // reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    public static void reset(cn.zalverix.app.activity.yaoyipatient2.problemReport.ProblemReportActivity target) {
        target.content = null;
        target.send = null;
    }
}
