/*
 * Looks up the three required views of the pending-prescription list in source, the fragment's
 * inflated root, and assigns them to the fragment's fields. reset nulls those fields so the
 * fragment no longer holds the views.
 */
package cn.zalverix.app.activity.doctor.herbal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class Herbal_notFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.herbal.Herbal_notFragment target, Object source) {
    View view;
    // The layout id kshuju11 is bound to the field named kshuju.
    view = finder.findRequiredView(source, R.id.kshuju11, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(cn.zalverix.app.activity.doctor.herbal.Herbal_notFragment target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
