/*
 * Binds the three views of All_PrescriptionFragment from an inflated layout into its
 * package-private fields, and clears them again. inject looks each id up through the ButterKnife
 * Finder and casts the view to the field's type; reset nulls the same three fields.
 */
package cn.zalverix.app.activity.doctor.onPrescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class All_PrescriptionFragment$$ViewInjector {
  /**
   * findRequiredView fails when an id is missing from the source, and the quoted field name goes
   * into that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.onPrescription.All_PrescriptionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(cn.zalverix.app.activity.doctor.onPrescription.All_PrescriptionFragment target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
