/*
 * Binds six view fields of WesternLogisticsDetailsActivity to their layout ids and forwards taps
 * on the back view to onViewClicked; reset clears those fields.
 */
package cn.zalverix.app.activity.yaoyipatient2.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WesternLogisticsDetailsActivity$$ViewInjector {
  /**
   * Each findRequiredView fails with the quoted description if the id is absent from source; the
   * View it returns is then cast to the field's declared type.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.news.WesternLogisticsDetailsActivity target, Object source) {
    View view;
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
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    // The back view has no field, only this listener, which passes the tapped view on to
    // onViewClicked.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the six fields are nulled; the back view keeps the listener set in inject.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.news.WesternLogisticsDetailsActivity target) {
    target.chufang = null;
    target.yaopin = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
    target.wuliuxinxi = null;
    target.biaoti = null;
  }
}
