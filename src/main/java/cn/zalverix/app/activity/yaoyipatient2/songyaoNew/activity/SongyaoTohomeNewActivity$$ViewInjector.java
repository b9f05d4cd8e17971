/*
 * Binds this activity's views for ButterKnife: inject looks up the list and title views and routes
 * taps on the back button to target.onClick, while reset clears the bound fields.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyaoNew.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SongyaoTohomeNewActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final SongyaoTohomeNewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ls_expandable, "field 'ls_expandable'");
        target.ls_expandable = (ExpandableListView) view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = (TextView) view;
        // The back view is not kept in a field, only its listener is set, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        (view).setOnClickListener(
                    new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(
                            android.view.View p0
                        ) {
                            target.onClick(p0);
                        }
                    });
    }

    public static void reset(SongyaoTohomeNewActivity target) {
        target.ls_expandable = null;
        target.name = null;
    }
}
