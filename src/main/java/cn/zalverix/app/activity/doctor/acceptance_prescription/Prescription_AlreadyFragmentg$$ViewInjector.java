/*
 * Binds the three views that Prescription_AlreadyFragmentg marks with @InjectView, looking each up
 * in the inflated layout by resource id and casting it to the field's type; reset clears them
 * again.
 */
package cn.zalverix.app.activity.doctor.acceptance_prescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class Prescription_AlreadyFragmentg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.acceptance_prescription.Prescription_AlreadyFragmentg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  /**
   * Nulling these fields lets the fragment's pending network callbacks notice, through their null
   * checks, that the view has been torn down.
   */
  public static void reset(cn.zalverix.app.activity.doctor.acceptance_prescription.Prescription_AlreadyFragmentg target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
