/*
 * Binds the list view, the swipe-refresh container and the empty-state layout of a
 * NotDesirableFragment from a source object by id, failing if any id is missing.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class NotDesirableFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NotDesirableFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
  }

  /**
   * Sets the same three fields back to null so the fragment keeps no references to views after its
   * view is torn down.
   */
  public static void reset(NotDesirableFragment target) {
    target.lvRecipe = null;
    target.pushRecipeList = null;
    target.kshuju = null;
  }
}
