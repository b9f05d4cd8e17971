/*
 * Binds the activity's views once its layout is in place. inject looks up the required expandable
 * list and back container by id, stores them in the target's fields, and sends back clicks to
 * onViewClicked. reset nulls both fields so the target no longer holds the views.
 */
package cn.zalverix.app.activity.yaoyipatient2.OrgNavigation;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class OrgNavigationActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.OrgNavigation.OrgNavigationActivity target, Object source) {
        View view;
        // The description string names the field and goes into ButterKnife's error if the id
        // cannot be found.
        view = finder.findRequiredView(source, R.id.ls_expandable, "field 'ls_expandable'");
        target.ls_expandable = (ExpandableListView) view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked();
                    }
                });
    }

    public static void reset(cn.zalverix.app.activity.yaoyipatient2.OrgNavigation.OrgNavigationActivity target) {
        target.ls_expandable = null;
        target.back = null;
    }
}
