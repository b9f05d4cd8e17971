/*
 * Binds SubmissionFrag's list and refresh views by id from an inflated layout, casting each to its
 * field type. reset nulls both fields again, the state SubmissionFrag.stopLoading checks before
 * touching submitRefresh.
 */
package cn.zalverix.app.activity.drugReview.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SubmissionFrag$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.drugReview.fragment.SubmissionFrag target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.submit_lv, "field 'submitLv'");
    target.submitLv = (ListView) view;
    view = finder.findRequiredView(source, R.id.submit_refresh, "field 'submitRefresh'");
    target.submitRefresh = (SwipeRefreshView) view;
  }

  public static void reset(cn.zalverix.app.activity.drugReview.fragment.SubmissionFrag target) {
    target.submitLv = null;
    target.submitRefresh = null;
  }
}
