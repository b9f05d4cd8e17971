/*
 * Binds the views and the back-button click for SystemMessageSActivity. inject looks up each
 * required view by id, casts it and writes it into the activity's fields, then makes the back view
 * call the activity's onClick. reset clears the two view fields again.
 */
package cn.zalverix.app.activity.indexEnterprise.news;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.util.view.SwipeRefreshView;

public class SystemMessageSActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.news.SystemMessageSActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.me_recipe_list, "field 'meRecipeList'");
    target.meRecipeList = (ListView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.push_me_list, "field 'pushMeList'");
    target.pushMeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.back, "method 'onClick'");
    // The listener ignores the clicked view and calls the no-argument onClick on the target passed
    // to inject.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the two field bindings are cleared; the click listener set on the back view stays
   * attached to it.
   */
  public static void reset(cn.zalverix.app.activity.indexEnterprise.news.SystemMessageSActivity target) {
    target.meRecipeList = null;
    target.pushMeList = null;
  }
}
