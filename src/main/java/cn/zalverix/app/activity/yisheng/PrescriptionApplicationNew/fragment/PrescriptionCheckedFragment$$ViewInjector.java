/*
 * Finds the checked fragment's list, its pull-to-refresh wrapper and the empty-data placeholder by
 * id in source and stores them in its fields; reset sets all three back to null.
 */
package cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class PrescriptionCheckedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrescriptionCheckedFragment target, Object source) {
    View view;
    // Each lookup fails with its description if the id is absent, so all three fields are non-null
    // after inject.
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
  }

  public static void reset(PrescriptionCheckedFragment target) {
    target.lvRecipe = null;
    target.pushRecipeList = null;
    target.kshuju = null;
  }
}
