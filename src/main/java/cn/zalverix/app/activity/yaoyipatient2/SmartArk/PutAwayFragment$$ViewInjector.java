/*
 * Binds the three ButterKnife-injected views of PutAwayFragment. inject looks up each view by id
 * in source as a required view and casts it into its field. reset nulls the same three fields so
 * the fragment keeps no views after its view is destroyed.
 */
package cn.zalverix.app.activity.yaoyipatient2.SmartArk;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class PutAwayFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PutAwayFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(PutAwayFragment target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
