/*
 * Binds BusinessLicense2Activity's injected view fields to views found in the inflated source and
 * routes back-button clicks to the activity's onClick. inject must run after the content view is
 * set, because each lookup is required and fails when the id is absent; reset releases the
 * references afterwards.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseQualification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class BusinessLicense2Activity$$ViewInjector {
  /**
   * Each quoted description names the target field or method in the error ButterKnife raises when
   * that view cannot be found, and every cast assumes the layout declares that exact widget type.
   */
  public static void inject(ButterKnife.Finder finder, final BusinessLicense2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
    target.bianji = (TextView) view;
    view = finder.findRequiredView(source, R.id.xxdm, "field 'xxdm'");
    target.xxdm = (EditText) view;
    view = finder.findRequiredView(source, R.id.yyzz_bc, "field 'yyzzBc'");
    target.yyzzBc = (Button) view;
    view = finder.findRequiredView(source, R.id.add_repair_btn, "field 'addRepairBtn'");
    target.addRepairBtn = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.my_repair_photo_container, "field 'myRepairPhotoContainer'");
    target.myRepairPhotoContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imgviews, "field 'imgviews'");
    target.imgviews = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Only the six field references are cleared; the click listener placed on the back view stays
   * attached to it.
   */
  public static void reset(BusinessLicense2Activity target) {
    target.bianji = null;
    target.xxdm = null;
    target.yyzzBc = null;
    target.addRepairBtn = null;
    target.myRepairPhotoContainer = null;
    target.imgviews = null;
  }
}
