/*
 * Binds the detail screen's five text views and recycler view to the activity's fields and makes
 * the back view call onViewClicked. The back view is looked up only to attach its listener and is
 * not stored.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ContinueRecipeDetail2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContinueRecipeDetail2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_chufang, "field 'tvChufang'");
    target.tvChufang = (TextView) view;
    view = finder.findRequiredView(source, R.id.cr_time, "field 'crTime'");
    target.crTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.diagnosis, "field 'diagnosis'");
    target.diagnosis = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_doctors, "field 'tvDoctors'");
    target.tvDoctors = (TextView) view;
    view = finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
    target.hospital = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // Back has no field here, so its description names only the method, and reset below has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears the six stored views; the back listener stays attached to its view.
   */
  public static void reset(ContinueRecipeDetail2Activity target) {
    target.tvChufang = null;
    target.crTime = null;
    target.diagnosis = null;
    target.tvDoctors = null;
    target.hospital = null;
    target.recyclerView = null;
  }
}
