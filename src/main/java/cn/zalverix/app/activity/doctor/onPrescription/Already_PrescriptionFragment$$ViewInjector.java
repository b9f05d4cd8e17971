/*
 * Binds and unbinds Already_PrescriptionFragment's three views for ButterKnife: inject looks each
 * one up by id in the source and casts it into the matching field, and reset sets the same three
 * fields back to null.
 */
package cn.zalverix.app.activity.doctor.onPrescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class Already_PrescriptionFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final Already_PrescriptionFragment target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the layout, and the quoted field name
        // appears in that error.
        view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
        target.kshuju = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
        target.lvRecipe = (ListView) view;
        view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
        target.pushRecipeList = (SwipeRefreshView) view;
    }

    public static void reset(Already_PrescriptionFragment target) {
        target.kshuju = null;
        target.lvRecipe = null;
        target.pushRecipeList = null;
    }
}
