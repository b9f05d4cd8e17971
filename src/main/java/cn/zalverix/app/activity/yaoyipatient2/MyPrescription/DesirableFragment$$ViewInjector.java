/*
 * Copies the three views found by id in a source object into the matching DesirableFragment
 * fields, and clears those fields again on reset.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class DesirableFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description if
   * the id is absent, before the view is cast to the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final DesirableFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
  }

  public static void reset(DesirableFragment target) {
    target.lvRecipe = null;
    target.pushRecipeList = null;
    target.kshuju = null;
  }
}
