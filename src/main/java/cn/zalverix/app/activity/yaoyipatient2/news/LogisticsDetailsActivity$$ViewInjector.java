/*
 * Binds the views of LogisticsDetailsActivity from its layout by resource id, and wires the back
 * button's click to the activity's onViewClicked method; reset clears the same view fields. Each
 * findRequiredView call fails when the id is absent from the searched views, and its message names
 * the field or method being bound.
 */
package cn.zalverix.app.activity.yaoyipatient2.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

// Generated code from Butter Knife. Do not modify!
public class LogisticsDetailsActivity$$ViewInjector {
  /**
   * source is the object the finder searches. Each result is cast to the field's declared type, so
   * a layout view of a different class fails with a ClassCastException at injection time.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.news.LogisticsDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chufang, "field 'chufang'");
    target.chufang = (TextView) view;
    view = finder.findRequiredView(source, R.id.yaopin, "field 'yaopin'");
    target.yaopin = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.biaoti, "field 'biaoti'");
    target.biaoti = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.wuliuxinxi, "field 'wuliuxinxi'");
    target.wuliuxinxi = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshLayout) view;
    // The back button gets no field, only a click listener, which passes the clicked view along so
    // onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the six injected fields but leaves the back button's click listener attached.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.news.LogisticsDetailsActivity target) {
    target.chufang = null;
    target.yaopin = null;
    target.lvRecipe = null;
    target.biaoti = null;
    target.wuliuxinxi = null;
    target.pushRecipeList = null;
  }
}
