/*
 * Fills BeenSuccessFragment's three view fields from the source by resource id, casting each view
 * to its field type, and sets them back to null in reset.
 */
package cn.zalverix.app.SearchOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class BeenSuccessFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BeenSuccessFragment target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with the quoted field description, so the layout
    // needs all three views.
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_prescription_list, "field 'lvPrescriptionList'");
    target.lvPrescriptionList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(BeenSuccessFragment target) {
    target.kshuju = null;
    target.lvPrescriptionList = null;
    target.pushRecipeList = null;
  }
}
