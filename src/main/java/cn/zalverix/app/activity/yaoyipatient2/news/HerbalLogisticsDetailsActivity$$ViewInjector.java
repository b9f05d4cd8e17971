/*
 * Binds six views from the activity's inflated layout into its fields by resource id, casting each
 * to the field's declared type, and routes clicks on the back view to onViewClicked. inject must
 * run after the layout is set, and reset clears the same six fields.
 */
package cn.zalverix.app.activity.yaoyipatient2.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class HerbalLogisticsDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HerbalLogisticsDetailsActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout; the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.chufang, "field 'chufang'");
    target.chufang = (TextView) view;
    view = finder.findRequiredView(source, R.id.yaopin, "field 'yaopin'");
    target.yaopin = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.wuliuxinxi, "field 'wuliuxinxi'");
    target.wuliuxinxi = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.biaoti, "field 'biaoti'");
    target.biaoti = (LinearLayout) view;
    // The back view is not kept in a field; only its click listener is installed.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the back click listener set in inject stays attached.
   */
  public static void reset(HerbalLogisticsDetailsActivity target) {
    target.chufang = null;
    target.yaopin = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
    target.wuliuxinxi = null;
    target.biaoti = null;
  }
}
