/*
 * Binds the views for the undispensed-prescriptions fragment, taking its placeholder from kshuju23
 * and its list and swipe container from the shared ids. inject finds each id as a required view
 * and casts it into the matching field. reset nulls the same three fields so no views are kept
 * after teardown.
 */
package cn.zalverix.app.activity.doctor.herbal_prescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class Query_undispensinFragmentg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, Query_undispensinFragmentg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju23, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(Query_undispensinFragmentg target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
