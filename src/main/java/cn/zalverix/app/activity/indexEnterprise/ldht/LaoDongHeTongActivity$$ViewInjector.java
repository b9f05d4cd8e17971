/*
 * Connects LaoDongHeTongActivity to its layout: inject looks up four required views and stores
 * them in the activity's fields, then routes clicks on the back and update views to the same
 * onViewClicked method, which tells them apart by view id. reset clears the stored fields once the
 * activity no longer needs them.
 */
package cn.zalverix.app.activity.indexEnterprise.ldht;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class LaoDongHeTongActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field or method description when an id is missing from
   * source, so every id used here must exist in the layout being injected.
   */
  public static void inject(ButterKnife.Finder finder, final LaoDongHeTongActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.delete_button, "field 'delete_button'");
    target.delete_button = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.update, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the four view fields are cleared; the click listeners set on back and update stay
   * attached to those views.
   */
  public static void reset(LaoDongHeTongActivity target) {
    target.recyclerView = null;
    target.delete_button = null;
    target.delete = null;
    target.cancel = null;
  }
}
