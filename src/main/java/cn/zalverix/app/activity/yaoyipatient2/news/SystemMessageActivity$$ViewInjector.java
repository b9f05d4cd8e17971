/*
 * Binds SystemMessageActivity's views once its layout is set. inject finds the refresh container,
 * the list and the title by id, casts each into the target's field, and sends clicks on the back
 * view to onViewClicked. reset sets those three fields back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2.news;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

// Generated code from Butter Knife. Do not modify!
public class SystemMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SystemMessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.titles, "field 'titles'");
    target.titles = (TextView) view;
    // The back view is only looked up to attach this listener. reset leaves the listener in place.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SystemMessageActivity target) {
    target.pushRecipeList = null;
    target.lvRecipe = null;
    target.titles = null;
  }
}
