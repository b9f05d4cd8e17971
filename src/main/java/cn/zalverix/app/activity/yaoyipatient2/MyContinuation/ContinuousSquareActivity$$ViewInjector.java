/*
 * Binds ContinuousSquareActivity's eight view fields by resource id from the given source, casting
 * each to its widget type, and reset nulls all eight again. The back image is looked up first;
 * besides being stored, it gets a click listener that calls the activity's onViewClicked. The
 * other seven lookups follow in the order shown.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ContinuousSquareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContinuousSquareActivity target, Object source) {
    View view;
    // The text names both the field and the method because this one lookup serves the back field
    // and the click binding.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_chufang, "field 'tvChufang'");
    target.tvChufang = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_chufang_status, "field 'tvChufangStatus'");
    target.tvChufangStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_chufang_time, "field 'tvChufangTime'");
    target.tvChufangTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.diagnosis, "field 'diagnosis'");
    target.diagnosis = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_doctors, "field 'tvDoctors'");
    target.tvDoctors = (TextView) view;
    view = finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
    target.hospital = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_recipe_detail_list, "field 'lvRecipeDetailList'");
    target.lvRecipeDetailList = (ListView) view;
  }

  /**
   * Must clear the same fields inject sets so no view reference is kept after teardown.
   */
  public static void reset(ContinuousSquareActivity target) {
    target.back = null;
    target.tvChufang = null;
    target.tvChufangStatus = null;
    target.tvChufangTime = null;
    target.diagnosis = null;
    target.tvDoctors = null;
    target.hospital = null;
    target.lvRecipeDetailList = null;
  }
}
