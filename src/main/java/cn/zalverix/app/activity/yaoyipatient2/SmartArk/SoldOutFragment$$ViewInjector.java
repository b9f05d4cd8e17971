/*
 * Binds the three views that SoldOutFragment uses from its layout by id and clears them again.
 * inject casts each view it finds into the matching field, and reset sets the same three fields to
 * null.
 */
package cn.zalverix.app.activity.yaoyipatient2.SmartArk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SoldOutFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.SmartArk.SoldOutFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  /**
   * Runs when the fragment's view is torn down, so no destroyed views are kept. The fragment's
   * network callbacks null-check pushRecipeList and kshuju before touching them.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.SmartArk.SoldOutFragment target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
