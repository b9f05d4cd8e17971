/*
 * Binds NeedContinueActivity's list view, SwipeRefreshView and back image through required
 * lookups, so a missing id fails at inject time. It routes back taps to onViewClicked, and reset
 * nulls the three fields again.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class NeedContinueActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NeedContinueActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.con_prescription_list, "field 'conPrescriptionList'");
        target.conPrescriptionList = (ListView) view;
        view = finder.findRequiredView(source, R.id.con_recipe_list, "field 'conRecipeList'");
        target.conRecipeList = (SwipeRefreshView) view;
        // The back view is both stored and given a listener; the listener drops the clicked view
        // and calls onViewClicked, which finishes the activity.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) view;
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

    /**
     * Only the fields are cleared; the listener set in inject remains on the back view.
     */
    public static void reset(NeedContinueActivity target) {
        target.conPrescriptionList = null;
        target.conRecipeList = null;
        target.back = null;
    }

}
