/*
 * Binds the views of DrugJyzsActivity for ButterKnife: inject looks up each required view by id,
 * casts it into the activity's field and wires the back button's click to onViewClicked, and reset
 * nulls the same fields.
 */
package cn.zalverix.app.activity.Registered;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class DrugJyzsActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here rather than
   * leaving a null field. The description string names the field and method that needed the view.
   */
  public static void inject(ButterKnife.Finder finder, final DrugJyzsActivity target, Object source) {
    View view;
    // The back view is both stored and given a click listener, so tapping it calls onViewClicked
    // on the target.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    target.drugNumber = (EditText) finder.findRequiredView(source, R.id.drug_number, "field 'drugNumber'");
    view = finder.findRequiredView(source, R.id.drug_yxq, "field 'drugYxq'");
    target.drugYxq = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_repair_photo_container, "field 'myRepairPhotoContainer'");
    target.myRepairPhotoContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_repair_btn, "field 'addRepairBtn'");
    target.addRepairBtn = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.yyzz_bc, "field 'yyzzBc'");
    target.yyzzBc = (Button) view;
    view = finder.findRequiredView(source, R.id.repair_sheet, "field 'repairSheet'");
    target.repairSheet = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yyzz_bc2, "field 'yyzzBc2'");
    target.yyzzBc2 = (Button) view;
  }

  /**
   * Clears every field that inject set, so the activity drops its view references; the click
   * listener set on back is left in place.
   */
  public static void reset(DrugJyzsActivity target) {
    target.back = null;
    target.drugNumber = null;
    target.drugYxq = null;
    target.myRepairPhotoContainer = null;
    target.addRepairBtn = null;
    target.imgView = null;
    target.yyzzBc = null;
    target.repairSheet = null;
    target.yyzzBc2 = null;
  }
}
