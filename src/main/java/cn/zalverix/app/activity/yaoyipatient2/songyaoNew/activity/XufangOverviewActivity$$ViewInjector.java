/*
 * Binds XufangOverviewActivity's views through ButterKnife's Finder. inject looks up each required
 * view by resource id and casts it into the matching field of the target. It also routes clicks on
 * the back view to target.onClick. reset nulls the three view fields again.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyaoNew.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class XufangOverviewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final XufangOverviewActivity target, Object source) {
    View view;
    // The description string is what the Finder reports when a required id cannot be found in the
    // source.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the view fields are cleared here; the click listener set on the back view is left in
   * place.
   */
  public static void reset(XufangOverviewActivity target) {
    target.name = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
