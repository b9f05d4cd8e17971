/*
 * Binds PrescriptionFragment's list and swipe-refresh fields to views in an inflated layout and
 * clears them again; ButterKnife.inject calls inject, and reset undoes it.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class PrescriptionFragment$$ViewInjector {
  /**
   * findRequiredView fails with the given description when an id is absent, so both ids must exist
   * in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.PrescriptionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_prescription, "field 'lv_prescription'");
    target.lv_prescription = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.PrescriptionFragment target) {
    target.lv_prescription = null;
    target.pushRecipeList = null;

  }
}
