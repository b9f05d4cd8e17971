/*
 * Binds All_herbalFragment's @InjectView fields to views found in an inflated layout and clears
 * them again; inject runs when the fragment calls ButterKnife.inject, and reset runs when it calls
 * ButterKnife.reset.
 */
package cn.zalverix.app.activity.doctor.herbal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class All_herbalFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.herbal.All_herbalFragment target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when an id is absent, so each of
    // these four ids must exist in the layout passed as source.
    view = finder.findRequiredView(source, R.id.kshuju9, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.tv_medicine, "field 'tvMedicine'");
    target.tvMedicine = (TextView) view;
  }

  public static void reset(cn.zalverix.app.activity.doctor.herbal.All_herbalFragment target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
    target.tvMedicine = null;
  }
}
