/*
 * Binds the prescription screen's widgets to the activity's fields by resource id and wires the
 * back row's click to the activity's handler. inject runs once the layout has been set, and reset
 * clears the same seven fields afterwards.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class CommunityprescriptionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommunityprescriptionActivity target, Object source) {
    View view;
    // Each lookup throws if the id is absent from source, and the quoted text names the field in
    // that error. A layout missing any of these views therefore fails here, at injection, rather
    // than later on first use.
    view = finder.findRequiredView(source, R.id.kequ, "field 'kequ'");
    target.kequ = (Button) view;
    view = finder.findRequiredView(source, R.id.bukequ, "field 'bukequ'");
    target.bukequ = (Button) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // The listener ignores the clicked view and calls onViewClicked on the target captured when
    // inject ran.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tvtablayout, "field 'tvtablayout'");
    target.tvtablayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.tvviewpager, "field 'tvviewpager'");
    target.tvviewpager = (ViewPager) view;
  }

  /**
   * Nulls every field that inject assigned, so the activity no longer holds references to its
   * views.
   */
  public static void reset(CommunityprescriptionActivity target) {
    target.kequ = null;
    target.bukequ = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
    target.back = null;
    target.tvtablayout = null;
    target.tvviewpager = null;
  }
}
