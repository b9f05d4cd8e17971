/*
 * Binds the on_record button to OnRecordActivity.onRecord and makes its tap call onViewClicked,
 * which opens ClauseActivity; reset clears the field.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class OnRecordActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final OnRecordActivity target, Object source) {
        View view;
        // A layout without on_record makes this required lookup fail, and the message names both
        // the field and the click method.
        view = finder.findRequiredView(source, R.id.on_record, "field 'onRecord' and method 'onViewClicked'");
        target.onRecord = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(
                        );
                    }
                }
        );
    }

    public static void reset(OnRecordActivity target) {
        target.onRecord = null;
    }

}
