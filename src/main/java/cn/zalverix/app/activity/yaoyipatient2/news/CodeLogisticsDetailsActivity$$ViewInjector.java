/*
 * Binds CodeLogisticsDetailsActivity's six view fields from a layout source and wires its back
 * button, and reset clears those fields again. inject looks up each id through the Finder, casts
 * the view to the field's type and assigns it.
 */
package cn.zalverix.app.activity.yaoyipatient2.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

public class CodeLogisticsDetailsActivity$$ViewInjector {
  /**
   * Each lookup is required, and ButterKnife throws when the id is absent, naming the field in its
   * message. A cast throws ClassCastException if the view at that id is of another type.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.news.CodeLogisticsDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.chufang, "field 'chufang'");
    target.chufang = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.yaopin, "field 'yaopin'");
    target.yaopin = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.wuliuxinxi, "field 'wuliuxinxi'");
    target.wuliuxinxi = (LinearLayout) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.biaoti, "field 'biaoti'");
    target.biaoti = (LinearLayout) view;
    // The back view is not kept in a field. Its listener forwards the clicked view to
    // onViewClicked, and reset leaves that listener attached.
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.news.CodeLogisticsDetailsActivity target) {
    target.chufang = null;
    target.yaopin = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
    target.wuliuxinxi = null;
    target.biaoti = null;
  }
}
