/*
 * Binds AllianceFragment's list, swipe-refresh container and kshuju view from the layout into its
 * package-private fields by id, going through the Finder for each required view. reset clears the
 * fields after the view is destroyed so the fragment keeps no references to it.
 */
package cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class AllianceFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllianceFragment target, Object source) {
    View view = finder.findRequiredView(source, R.id.lv_prescription_list, "field 'lvPrescriptionList'");
    target.lvPrescriptionList = ((ListView)view);
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = ((SwipeRefreshView)view);
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = ((LinearLayout)view);
  }

  public static void reset(AllianceFragment target) {
    target.lvPrescriptionList = null;
    target.pushRecipeList = null;
    target.kshuju = null;
  }
}
