/*
 * Binds CommunityFragment's empty-state layout, prescription list and swipe-refresh container from
 * the inflated view. It also clears those fields again, so the fragment can check them for null
 * after its view is gone.
 */
package cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class CommunityFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions.CommunityFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_prescription_list, "field 'lvPrescriptionList'");
    target.lvPrescriptionList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  /**
   * Called from the fragment's onDestroyView, so that late network callbacks see null fields
   * instead of views that have been torn down.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions.CommunityFragment target) {
    target.kshuju = null;
    target.lvPrescriptionList = null;
    target.pushRecipeList = null;
  }
}
