/*
 * Binds the empty-state layout, the list and the swipe-refresh view of ChangesFragment from the
 * inflated fragment_changes view. reset nulls those three fields and runs through
 * ButterKnife.reset in onDestroyView.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class ChangesFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ChangesFragment target, Object source)
    {
        View view;
        // Each lookup fails with its description string if the id is absent from the layout.
        view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
        target.kshuju = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
        target.lvRecipe = (ListView) view;
        view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
        target.pushRecipeList = (SwipeRefreshView) view;
    }

    public static void reset(ChangesFragment target)
    {
        target.kshuju = null;
        target.lvRecipe = null;
        target.pushRecipeList = null;
    }
}
