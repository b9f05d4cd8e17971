/*
 * Connects the activity to its layout: inject stores the back image, the list and the
 * pull-to-refresh view in the activity's fields and wires back taps to onViewClicked. reset sets
 * all three fields back to null.
 */
package cn.zalverix.app.activity.doctor.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SystemMessage3Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SystemMessage3Activity target, Object source) {
    View view;
    // The back view is both stored in a field and given the click listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The tapped view is passed on so that onViewClicked can switch on its id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(SystemMessage3Activity target) {
    target.back = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
