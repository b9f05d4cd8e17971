/*
 * Binds the views of the prescription list screen to its activity: the list view, the
 * SwipeRefreshView, the kshuju layout and the back view, whose clicks call onViewClicked. Every
 * lookup uses findRequiredView, so the layout must contain all four ids. reset clears the same
 * four fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class WantContinueActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.WantContinueActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    // The view is cast to the app's SwipeRefreshView so the activity can register load-more and
    // reset the footer.
    target.pushRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.WantContinueActivity target) {
    target.lvRecipe = null;
    target.pushRecipeList = null;
    target.kshuju = null;
    target.back = null;
  }
}
