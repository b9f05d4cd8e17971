/*
 * Fills and clears the two TextView fields of the problem adapter's ViewHolder. The title id is
 * taken from the com.sdk.cfwl R class and the content id from the app's R class, matching the
 * annotations on those fields.
 */
package cn.zalverix.app.util.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sdk.cfwl.R;

public class ProblemAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProblemAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.content, "field 'content'");
    target.content = (TextView) view;
  }

  /**
   * Nulls both fields so the holder no longer refers to the row's views.
   */
  public static void reset(ProblemAdapter.ViewHolder target) {
    target.title = null;
    target.content = null;
  }
}
