/*
 * Binds views from the activity's layout to the target's fields and sets up the back button, and
 * later clears those fields. inject looks up each id through the Finder, casts the view to the
 * field's widget type and stores it on the target. reset nulls the same eight fields, so it is
 * meant to run after inject, once the views are no longer needed.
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

public class GSPRzzs2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.enterpriseQualification.GSPRzzs2Activity target, Object source) {
    View view;
    // findRequiredView fails, with the given description, when the id is missing from the source,
    // so every listed id must exist in the layout.
    view = finder.findRequiredView(source, R.id.gsp_yxq, "field 'gspYxq'");
    target.gspYxq = (TextView) view;
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
    target.bianji = (TextView) view;
    view = finder.findRequiredView(source, R.id.add_repair_btn, "field 'addRepairBtn'");
    target.addRepairBtn = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.my_repair_photo_container, "field 'myRepairPhotoContainer'");
    target.myRepairPhotoContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yyzz_bc, "field 'yyzzBc'");
    target.yyzzBc = (Button) view;
    view = finder.findRequiredView(source, R.id.gsp_zzbm, "field 'gspZzbm'");
    target.gspZzbm = (EditText) view;
    view = finder.findRequiredView(source, R.id.youxiao, "field 'youxiao'");
    target.youxiao = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.imgviews, "field 'imgviews'");
    target.imgviews = (LinearLayout) view;
    // The back view is not kept in a field: only a click listener is attached, and it forwards to
    // the target's onClick. This is why reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(cn.zalverix.app.activity.indexEnterprise.enterpriseQualification.GSPRzzs2Activity target) {
    target.gspYxq = null;
    target.bianji = null;
    target.addRepairBtn = null;
    target.myRepairPhotoContainer = null;
    target.yyzzBc = null;
    target.gspZzbm = null;
    target.youxiao = null;
    target.imgviews = null;
  }
}
