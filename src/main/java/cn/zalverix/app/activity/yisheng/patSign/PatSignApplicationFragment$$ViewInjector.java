/*
 * Binds the fragment's search box, search button, list view and refresh wrapper from the inflated
 * layout into its fields, and clears those fields again.
 */
package cn.zalverix.app.activity.yisheng.patSign;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class PatSignApplicationFragment$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here instead of leaving a
   * null field.
   */
  public static void inject(ButterKnife.Finder finder, final PatSignApplicationFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auto_search, "field 'auto_search'");
    target.auto_search = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  /**
   * Only the references are nulled; listeners the fragment set on these views stay attached.
   */
  public static void reset(PatSignApplicationFragment target) {
    target.auto_search = null;
    target.search = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
