/*
 * Binds AllOrderFragment's three view fields by looking each resource id up in the source and
 * casting it to the field's type, and clears them again in reset.
 */
package cn.zalverix.app.SearchOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class AllOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllOrderFragment target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the id is missing, so the layout must
    // hold all three views.
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_prescription_list, "field 'lvPrescriptionList'");
    target.lvPrescriptionList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(AllOrderFragment target) {
    target.kshuju = null;
    target.lvPrescriptionList = null;
    target.pushRecipeList = null;
  }
}
