/*
 * Finds the three views of a WaitPayFragment in source by id and stores them in its fields, and
 * clears them again on reset. A missing id makes findRequiredView fail with the quoted field name
 * in its message.
 */
package cn.zalverix.app.SearchOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class WaitPayFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WaitPayFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_prescription_list, "field 'lvPrescriptionList'");
    target.lvPrescriptionList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  /**
   * Sets the three bound fields back to null so that the destroyed view is no longer referenced.
   */
  public static void reset(WaitPayFragment target) {
    target.kshuju = null;
    target.lvPrescriptionList = null;
    target.pushRecipeList = null;
  }
}
