/*
 * Binds ContinuationFragment's three view fields from the given source, the fragment's inflated
 * root, casting each to its widget type. reset nulls them again, and the fragment calls it from
 * onDestroyView so the fields do not outlive the view.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class ContinuationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContinuationFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    // The layout must declare push_recipe_list as a SwipeRefreshView for this cast to succeed.
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(ContinuationFragment target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
