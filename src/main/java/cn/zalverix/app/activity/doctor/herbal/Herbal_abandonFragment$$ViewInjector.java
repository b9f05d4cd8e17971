/*
 * Looks up the three views Herbal_abandonFragment declares with @InjectView and casts them into
 * its fields, then nulls those fields on reset so the fragment holds no views after onDestroyView.
 */
package cn.zalverix.app.activity.doctor.herbal;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class Herbal_abandonFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.herbal.Herbal_abandonFragment target, Object source) {
    View view;
    // The empty-state container here is bound from kshuju10, while All_herbalFragment binds
    // kshuju9.
    view = finder.findRequiredView(source, R.id.kshuju10, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(cn.zalverix.app.activity.doctor.herbal.Herbal_abandonFragment target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
