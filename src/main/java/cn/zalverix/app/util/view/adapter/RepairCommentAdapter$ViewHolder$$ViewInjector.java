/*
 * Binds the six LinearLayout fields of the repair comment adapter's ViewHolder to views in the
 * source. It binds them in field order, with the quoted field name given to the finder for each
 * required view. reset sets every one of those fields back to null so the holder stops referring
 * to the row's views.
 */
package cn.zalverix.app.util.view.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class RepairCommentAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RepairCommentAdapter.ViewHolder target, Object source) {
    View view;
    // The star container is later filled with star views according to the comment score.
    view = finder.findRequiredView(source, R.id.starContainer, "field 'starContainer'");
    target.starContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.comment_rating_bar, "field 'commentRatingBar'");
    target.commentRatingBar = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.is_repaired_container, "field 'isRepairedContainer'");
    target.isRepairedContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.comment_container, "field 'commentContainer'");
    target.commentContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.appoint_container, "field 'appointContainer'");
    target.appointContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.comment_time_container, "field 'commentTimeContainer'");
    target.commentTimeContainer = (LinearLayout) view;
  }

  /**
   * Clears exactly the six fields that inject assigned.
   */
  public static void reset(RepairCommentAdapter.ViewHolder target) {
    target.starContainer = null;
    target.commentRatingBar = null;
    target.isRepairedContainer = null;
    target.commentContainer = null;
    target.appointContainer = null;
    target.commentTimeContainer = null;
  }
}
