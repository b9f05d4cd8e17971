/*
 * Binds NotOrderFrag's list view and SwipeRefreshView by id from the inflated layout, failing if
 * either is missing. reset nulls both fields so the fragment stops holding its views.
 */
package cn.zalverix.app.activity.doctor.purchase.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class NotOrderFrag$$ViewInjector {
  /**
   * Reached through ButterKnife.inject in NotOrderFrag.onCreateView.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.purchase.fragment.NotOrderFrag target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshView) view;
  }

  public static void reset(cn.zalverix.app.activity.doctor.purchase.fragment.NotOrderFrag target) {
    target.listview = null;
    target.refresh = null;
  }
}
