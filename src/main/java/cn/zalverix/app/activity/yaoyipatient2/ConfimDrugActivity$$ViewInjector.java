/*
 * Binds the drug-selection screen's list, pull-to-refresh wrapper, submit button and back image to
 * the activity's fields, and routes back clicks to onViewClicked. reset undoes the four field
 * assignments.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class ConfimDrugActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ConfimDrugActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cn_recipe_list, "field 'cnRecipeList'");
    target.cnRecipeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_cn_list, "field 'pushCnList'");
    target.pushCnList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao'");
    target.tijiao = (Button) view;
    // The back view is both stored in a field and given a click listener, so its description names
    // the field and the method for the error raised if the view is missing.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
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

  /**
   * Clears only the fields; the back listener stays attached to its view.
   */
  public static void reset(ConfimDrugActivity target) {
    target.cnRecipeList = null;
    target.pushCnList = null;
    target.tijiao = null;
    target.back = null;
  }
}
