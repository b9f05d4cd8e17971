/*
 * Binds the two image views of RegistrationChoiceActivity and gives each one a listener that
 * passes the tapped view to onViewClicked, where its id selects the action. reset nulls both
 * fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class RegistrationChoiceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RegistrationChoiceActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.xhqjm, "field 'xhqjm' and method 'onViewClicked'");
        target.xhqjm = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View p0) {
                // p0 is the clicked view, so getId in onViewClicked tells the two images apart.
                target.onViewClicked(p0);
            }
        });
        // Reuses the same view variable; the first image already holds its own listener.
        view = finder.findRequiredView(source, R.id.fhxqjm, "field 'fhxqjm' and method 'onViewClicked'");
        target.fhxqjm = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    public static void reset(RegistrationChoiceActivity target) {
        target.xhqjm = null;
        target.fhxqjm = null;
    }
}
