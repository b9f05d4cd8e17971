/*
 * Looks up the agreement and back views in source, casts them onto the activity's fields, and
 * nulls both again in reset; no click listener is attached here.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class RegisterXieYiActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RegisterXieYiActivity target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with the quoted field description.
        view = finder.findRequiredView(source, R.id.agreement, "field 'agreement'");
        target.agreement = (TextView) view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (LinearLayout) view;
    }

    public static void reset(RegisterXieYiActivity target) {
        target.agreement = null;
        target.back = null;
    }
}
