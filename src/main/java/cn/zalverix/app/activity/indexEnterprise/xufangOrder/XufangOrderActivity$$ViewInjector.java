/*
 * Binds XufangOrderActivity's views for ButterKnife. It finds the order list and the kshuju
 * container by id, assigns them to the target's fields, and makes the back view call
 * onViewClicked. findRequiredView fails when a view is absent, naming the quoted field or method
 * in its error. reset nulls both fields so the target no longer holds the views after unbinding.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder;

import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

/**
 * Binds the views and click handlers of XufangOrderActivity.
 */
public class XufangOrderActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final XufangOrderActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_xufang_order, "field 'rlv_xufang_order'");
    target.rlv_xufang_order = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * The click listener on back is not removed here; only the two field references are cleared.
   */
  public static void reset(XufangOrderActivity target) {
    target.rlv_xufang_order = null;
    target.kshuju = null;
  }
}
