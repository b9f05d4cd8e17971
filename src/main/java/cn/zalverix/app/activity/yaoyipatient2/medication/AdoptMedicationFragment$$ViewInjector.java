/*
 * Binds AdoptMedicationFragment's three view fields to views in its layout, and clears them again.
 * inject looks up each id through the given Finder and casts the result to the field's type.
 * findRequiredView is used for every field, so a missing id makes ButterKnife fail the binding
 * instead of leaving a null field. reset nulls the same three fields, so the fragment holds no
 * references to a destroyed view.
 */
package cn.zalverix.app.activity.yaoyipatient2.medication;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class AdoptMedicationFragment$$ViewInjector {
    /**
     * Bind views annotated with {@link InjectView @InjectView}.
     *
     * @param finder  The view finder to use.
     * @param target  The target object to inject into.
     * @param source  The source object supplying the targets views.
     */
    public static void inject(ButterKnife.Finder finder, final AdoptMedicationFragment target,
                              Object source) {
        View view;
        // The quoted field name is what ButterKnife reports in its error when the id is absent.
        view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
        target.kshuju = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
        target.lvRecipe = (ListView) view;
        view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
        target.pushRecipeList = (SwipeRefreshView) view;
    }

    /** Reset all {@link InjectView @InjectView} fields in the target object. */
    public static void reset(AdoptMedicationFragment target) {
        target.kshuju = null;
        target.lvRecipe = null;
        target.pushRecipeList = null;
    }
}
