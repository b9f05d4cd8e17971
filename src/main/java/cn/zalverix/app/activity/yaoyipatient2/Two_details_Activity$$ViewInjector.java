/*
 * Looks up the views of `Two_details_Activity` by id in `source`, casts each to its widget type
 * and stores it in the matching field of `target`. It also attaches click listeners that forward
 * to the activity's methods. The `back` view calls `backItemOnClicked`, while `add_s` and `sousuo`
 * both call `onClick` with the clicked view. `reset` clears the stored fields again.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class Two_details_Activity$$ViewInjector {
    /**
     * Each lookup reuses the single `view` local, so every listener must be attached right after
     * its own lookup and before the next one. Each cast must match the widget in the layout, or it
     * throws `ClassCastException`.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.Two_details_Activity target, Object source) {
        View view;
        // With ButterKnife's `findRequiredView`, a missing id fails with an error that includes
        // the description string, so that string names the field and method to check.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'backItemOnClicked'");
        target.back = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.backItemOnClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.or_recipe_list, "field 'orRecipeList'");
        target.orRecipeList = (ListView) view;
        view = finder.findRequiredView(source, R.id.push_or_list, "field 'pushOrList'");
        target.pushOrList = (SwipeRefreshView) view;
        // The `add_s` and `sousuo` listeners pass `p0` through unchanged, because `target.onClick`
        // picks its action from the view's id.
        view = finder.findRequiredView(source, R.id.add_s, "field 'addS' and method 'onClick'");
        target.addS = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.sousuokuang, "field 'sousuokuang'");
        target.sousuokuang = (AutoCompleteTextView) view;
        view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
        target.loginClear = (ImageView) view;
        // `sousuo` is bound only for its click listener and has no field, so `reset` has nothing
        // to clear for it.
        view = finder.findRequiredView(source, R.id.sousuo, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the six view fields set by `inject`. It does not remove the click listeners already
     * attached to the views.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.Two_details_Activity target) {
        target.back = null;
        target.orRecipeList = null;
        target.pushOrList = null;
        target.addS = null;
        target.sousuokuang = null;
        target.loginClear = null;
    }
}
