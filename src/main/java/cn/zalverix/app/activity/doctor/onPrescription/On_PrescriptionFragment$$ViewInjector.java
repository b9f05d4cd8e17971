/*
 * Binds the fragment's three views from its inflated layout into package-visible fields and clears
 * them again. inject looks up each view by id through the ButterKnife finder as a required view
 * and casts it to the field's type. reset sets the same three fields back to null.
 */
package cn.zalverix.app.activity.doctor.onPrescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class On_PrescriptionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.onPrescription.On_PrescriptionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(cn.zalverix.app.activity.doctor.onPrescription.On_PrescriptionFragment target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
