/*
 * Binds ZhiYeActivity's views from a source by id: the recycler view and the delete_button, delete
 * and cancel layouts go into the target's fields, and clicks on back and update are forwarded to
 * onViewClicked. Each lookup uses findRequiredView, so a layout lacking any of these ids fails
 * during binding.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ZhiYeActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ZhiYeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.delete_button, "field 'delete_button'");
    target.delete_button = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = (LinearLayout) view;
    // Back and update get no fields; they only receive listeners, and both go to the same handler,
    // which switches on the view id.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.update, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the four field references are cleared; listeners set by inject remain attached to their
   * views.
   */
  public static void reset(ZhiYeActivity target) {
    target.recyclerView = null;
    target.delete_button = null;
    target.delete = null;
    target.cancel = null;
  }
}
