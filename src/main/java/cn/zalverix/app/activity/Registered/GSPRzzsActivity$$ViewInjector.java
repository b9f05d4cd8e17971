/*
 * Binds the views of the GSPRzzsActivity screen to its fields and detaches them again. inject
 * looks up each view by id in the given source, casts it to the field's declared type and stores
 * it on the target. The back view also gets a click listener that calls onViewClicked. reset
 * clears the same fields once the views are no longer used.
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

public class GSPRzzsActivity$$ViewInjector {
  /**
   * findRequiredView throws if an id is missing from the source, and the description string names
   * the field in that error. A cast fails if the layout declares a different widget class for an
   * id, so the layout and the field types must stay in step.
   */
  public static void inject(ButterKnife.Finder finder, final GSPRzzsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.gsp_zzbm, "field 'gspZzbm'");
    target.gspZzbm = (EditText) view;
    view = finder.findRequiredView(source, R.id.my_repair_photo_container, "field 'myRepairPhotoContainer'");
    target.myRepairPhotoContainer = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_repair_btn, "field 'addRepairBtn'");
    target.addRepairBtn = (FrameLayout) view;
    view = finder.findRequiredView(source, R.id.img_view, "field 'imgView'");
    target.imgView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gsp_bc, "field 'gspBc'");
    target.gspBc = (Button) view;
    view = finder.findRequiredView(source, R.id.gsp_bc2, "field 'gspBc2'");
    target.gspBc2 = (Button) view;
    view = finder.findRequiredView(source, R.id.gsp_yxq, "field 'gspYxq'");
    target.gspYxq = (TextView) view;
  }

  /**
   * Nulls every field that inject set, so the target no longer holds views after its layout is
   * torn down.
   */
  public static void reset(GSPRzzsActivity target) {
    target.back = null;
    target.gspZzbm = null;
    target.myRepairPhotoContainer = null;
    target.addRepairBtn = null;
    target.imgView = null;
    target.gspBc = null;
    target.gspBc2 = null;
    target.gspYxq = null;
  }
}
