/*
 * Binds the SearchActivity back view and its click handler: inject finds the required view by id,
 * stores it on the target and routes clicks to onViewClicked, and reset drops the field reference.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SearchActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.SearchActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (android.widget.ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked();
                    }
                });
    }

    /**
     * Only the field is nulled; the click listener set in inject stays on the view itself.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.SearchActivity target) {
        target.back = null;
    }
}
