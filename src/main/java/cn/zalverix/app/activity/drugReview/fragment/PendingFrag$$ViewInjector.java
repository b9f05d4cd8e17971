/*
 * Looks up pendLv and pendRefresh by id in PendingFrag's layout and casts each to its field type,
 * failing with the quoted field name when an id is missing. reset sets both back to null.
 */
package cn.zalverix.app.activity.drugReview.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class PendingFrag$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PendingFrag target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pend_lv, "field 'pendLv'");
    target.pendLv = (ListView) view;
    view = finder.findRequiredView(source, R.id.pend_refresh, "field 'pendRefresh'");
    target.pendRefresh = (SwipeRefreshView) view;
  }

  public static void reset(PendingFrag target) {
    target.pendLv = null;
    target.pendRefresh = null;
  }
}
