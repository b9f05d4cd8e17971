/*
 * Binds the activity's widget fields by looking each one up by resource id through the ButterKnife
 * finder and casting it to the field's declared type, and routes clicks on the back view to the
 * activity's onViewClicked. reset sets the same eight fields back to null. inject needs the layout
 * already set on source, since every lookup is a required one.
 */
package cn.zalverix.app.activity.Registered;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class BusinessLicenseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessLicenseActivity target, Object source) {
    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // absent, so a layout lacking any of these ids fails during inject rather than on later use.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // The listener captures target, which is why the parameter is final.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.xxdm, "field 'xxdm'");
    target.xxdm = (EditText) view;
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

  public static void reset(BusinessLicenseActivity target) {
    target.back = null;
    target.xxdm = null;
    target.myRepairPhotoContainer = null;
    target.addRepairBtn = null;
    target.imgView = null;
    target.yyzzBc = null;
    target.repairSheet = null;
    target.yyzzBc2 = null;
  }
}
