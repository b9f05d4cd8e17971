/*
 * Connects the activity to its layout: inject finds the list and pull-to-refresh views by id and
 * stores them in the activity's fields, and makes taps on the back view call onClick. reset clears
 * the stored fields.
 */
package cn.zalverix.app.activity.doctor.my;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SystemMessage2_2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SystemMessage2_2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
    // The back view only gets a listener and is never stored, so reset has just two fields to
    // clear.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(SystemMessage2_2Activity target) {
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
