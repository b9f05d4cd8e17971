/*
 * Binds the activity's views: inject looks up the expandable list and the back container in source
 * through the Finder, casts them into the target's fields and routes a click on back to
 * target.onViewClicked, while reset sets both fields back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2.OrderRegister;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class OrderRegisterActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.OrderRegister.OrderRegisterActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ls_expandable, "field 'ls_expandable'");
        target.ls_expandable = (ExpandableListView) view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        // The anonymous listener captures the final target parameter, so each click calls
        // onViewClicked on the instance that was injected.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(
                        );
                    }
                });
    }

    public static void reset(cn.zalverix.app.activity.yaoyipatient2.OrderRegister.OrderRegisterActivity target) {
        target.ls_expandable = null;
        target.back = null;
    }
}
