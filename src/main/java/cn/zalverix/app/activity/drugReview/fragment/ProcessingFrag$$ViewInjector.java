/*
 * Binds ProcessingFrag's list and refresh views from an inflated layout by id and casts each one
 * to its field type. reset sets both fields back to null, which is why ProcessingFrag.stopLoading
 * checks processRefresh for null.
 */
package cn.zalverix.app.activity.drugReview.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class ProcessingFrag$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.drugReview.fragment.ProcessingFrag target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.process_lv, "field 'processLv'");
    target.processLv = (ListView) view;
    view = finder.findRequiredView(source, R.id.process_refresh, "field 'processRefresh'");
    target.processRefresh = (SwipeRefreshView) view;
  }

  public static void reset(cn.zalverix.app.activity.drugReview.fragment.ProcessingFrag target) {
    target.processLv = null;
    target.processRefresh = null;
  }
}
