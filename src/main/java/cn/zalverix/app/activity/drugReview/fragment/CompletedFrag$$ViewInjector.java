/*
 * Connects CompletedFrag's completeLv and completeRefresh fields to the views with those ids,
 * stopping with an error that names the field when an id is missing. reset sets both back to null.
 */
package cn.zalverix.app.activity.drugReview.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class CompletedFrag$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CompletedFrag target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.complete_lv, "field 'completeLv'");
    target.completeLv = (ListView) view;
    view = finder.findRequiredView(source, R.id.complete_refresh, "field 'completeRefresh'");
    target.completeRefresh = (SwipeRefreshView) view;
  }

  public static void reset(CompletedFrag target) {
    target.completeLv = null;
    target.completeRefresh = null;
  }
}
