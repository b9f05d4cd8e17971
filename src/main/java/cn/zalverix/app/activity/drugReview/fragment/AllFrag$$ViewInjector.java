/*
 * Binds AllFrag's list view and SwipeRefreshView by id from its inflated layout, failing with the
 * field name if either is missing. reset clears both references.
 */
package cn.zalverix.app.activity.drugReview.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class AllFrag$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllFrag target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.all_lv, "field 'allLv'");
    target.allLv = (ListView) view;
    view = finder.findRequiredView(source, R.id.all_refresh, "field 'allRefresh'");
    target.allRefresh = (SwipeRefreshView) view;
  }

  public static void reset(AllFrag target) {
    target.allLv = null;
    target.allRefresh = null;
  }
}
