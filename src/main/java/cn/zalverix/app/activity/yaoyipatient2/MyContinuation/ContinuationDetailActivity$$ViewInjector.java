/*
 * Binds the views of a ContinuationDetailActivity to its fields and releases them again. inject
 * looks up each required view by resource id in the given source, casts it to the field's widget
 * type and stores it on the target. reset nulls the same twelve fields. The back image also gets a
 * click listener that forwards to the activity's onViewClicked.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ContinuationDetailActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, and the quoted text describes the field it serves.
   * Each cast assumes the layout declares that id with the matching widget type, or the assignment
   * throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final ContinuationDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_chufang, "field 'tvChufang'");
    target.tvChufang = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_chufang_status, "field 'tvChufangStatus'");
    target.tvChufangStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_prescription_type, "field 'tvPrescriptionType'");
    target.tvPrescriptionType = (TextView) view;
    view = finder.findRequiredView(source, R.id.diagnosis, "field 'diagnosis'");
    target.diagnosis = (TextView) view;
    view = finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
    target.hospital = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_recipe_detail_list, "field 'lvRecipeDetailList'");
    target.lvRecipeDetailList = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_doctors, "field 'tvDoctors'");
    target.tvDoctors = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_review, "field 'tvReview'");
    target.tvReview = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_checking, "field 'tvChecking'");
    target.tvChecking = (TextView) view;
    // The text names both the field and the method because this single lookup feeds the back field
    // and the click binding below.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The clicked view is ignored, and onViewClicked in the activity finishes it.
          target.onViewClicked();
        }
      });
  }

  /**
   * Must clear exactly the fields inject sets so the target keeps no view references after
   * teardown. A field added to inject needs a matching line here.
   */
  public static void reset(ContinuationDetailActivity target) {
    target.tvChufang = null;
    target.tvChufangStatus = null;
    target.tvPrescriptionType = null;
    target.diagnosis = null;
    target.hospital = null;
    target.lvRecipeDetailList = null;
    target.tvNote = null;
    target.tvPrice = null;
    target.tvDoctors = null;
    target.tvReview = null;
    target.tvChecking = null;
    target.back = null;
  }
}
