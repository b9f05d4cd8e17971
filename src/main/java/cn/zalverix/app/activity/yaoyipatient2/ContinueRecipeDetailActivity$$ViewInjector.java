/*
 * Binds six views of ContinueRecipeDetailActivity's layout to its fields and hooks the back
 * button. reset later drops those references. Each lookup by resource id goes through
 * ButterKnife's findRequiredView, which fails with an exception naming the quoted field or method
 * when the id is missing from source.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ContinueRecipeDetailActivity$$ViewInjector {
  /**
   * Every view is cast straight to its field type, so an id that names a view of another class
   * fails here with ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ContinueRecipeDetailActivity target, Object source) {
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
    view = finder.findRequiredView(source, R.id.lv_recipe_detail_list, "field 'lvRecipeDetailList'");
    target.lvRecipeDetailList = (ListView) view;
    // The back view only gets a click listener and is kept in no field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(ContinueRecipeDetailActivity target) {
    target.tvChufang = null;
    target.crTime = null;
    target.diagnosis = null;
    target.tvDoctors = null;
    target.hospital = null;
    target.lvRecipeDetailList = null;
  }
}
