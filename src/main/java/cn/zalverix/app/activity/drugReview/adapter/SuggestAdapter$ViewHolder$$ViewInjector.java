/*
 * Fills the six view fields of SuggestAdapter.ViewHolder from a review-detail row with
 * findRequiredView, which fails and names the field if an id is missing. reset sets the same six
 * fields back to null.
 */
package cn.zalverix.app.activity.drugReview.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SuggestAdapter$ViewHolder$$ViewInjector {
  /**
   * Each found view is cast to the field's declared type, so the row layout must use a TextView or
   * a LinearLayout for the matching id.
   */
  public static void inject(ButterKnife.Finder finder, final SuggestAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.review_name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.review_result, "field 'result'");
    target.result = (TextView) view;
    view = finder.findRequiredView(source, R.id.review_time, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.s_content, "field 'suggest'");
    target.suggest = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_ll, "field 'imgLayout'");
    target.imgLayout = (LinearLayout) view;
  }

  public static void reset(SuggestAdapter.ViewHolder target) {
    target.name = null;
    target.result = null;
    target.time = null;
    target.content = null;
    target.suggest = null;
    target.imgLayout = null;
  }
}
