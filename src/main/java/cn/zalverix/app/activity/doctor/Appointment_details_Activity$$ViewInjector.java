/*
 * Binds the views of Appointment_details_Activity to its annotated fields and wires its click
 * handlers, in the form ButterKnife expects for an injector. inject looks up each required view in
 * source through the finder, casts it to the field's widget type and assigns it, adding listeners
 * for back, ok and no. reset clears every field back to null. inject must run after the activity's
 * layout is set, because findRequiredView throws when an id cannot be found in source.
 */
package cn.zalverix.app.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Appointment_details_Activity$$ViewInjector {
  /**
   * Each lookup is followed by a cast to the field's declared type, so a layout view whose widget
   * class differs from the field raises ClassCastException here. The description string passed
   * with each id only names the field and method for the error raised when that view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.Appointment_details_Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    // The back listener ignores the clicked view and calls onViewClicked with no argument, which
    // simply finishes the activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.yisheng_name, "field 'yishengName'");
    target.yishengName = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.date_1, "field 'date1'");
    target.date1 = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.huanzhe_name, "field 'huanzheName'");
    target.huanzheName = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.tv_drug_name, "field 'tvDrugName'");
    target.tvDrugName = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.tv_specification, "field 'tvSpecification'");
    target.tvSpecification = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.tv_batch_number, "field 'tvBatchNumber'");
    target.tvBatchNumber = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.tv_qiye, "field 'tvQiye'");
    target.tvQiye = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.tv_box, "field 'tvBox'");
    target.tvBox = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.tv_youxiao, "field 'tvYouxiao'");
    target.tvYouxiao = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.shenhe, "field 'shenhe'");
    target.shenhe = (EditText) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.ok, "field 'ok' and method 'onClick'");
    target.ok = (Button) view;
    // ok and no share one handler on the activity; the clicked view is passed through so onClick
    // can branch on its id and pick the status to submit.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // p0 is the ok button itself, so the activity sees R.id.ok as the view id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.no, "field 'no' and method 'onClick'");
    target.no = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Same forwarding as for ok; here the id seen by the activity is R.id.no.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.image, "field 'image'");
    target.image = (ImageView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.photos, "field 'photos'");
    target.photos = (LinearLayout) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.shurukuang, "field 'shurukuang'");
    target.shurukuang = (LinearLayout) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.image2, "field 'image2'");
    target.image2 = (ImageView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.tv_photo, "field 'tvPhoto'");
    target.tvPhoto = (ImageView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.imagetext, "field 'imagetext'");
    target.imagetext = (TextView) view;
    view = finder.findRequiredView(source, cn.zalverix.app.activity.R.id.yijian, "field 'yijian'");
    target.yijian = (TextView) view;
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay attached to the
   * views themselves.
   */
  public static void reset(cn.zalverix.app.activity.doctor.Appointment_details_Activity target) {
    target.back = null;
    target.yishengName = null;
    target.date1 = null;
    target.huanzheName = null;
    target.tvDrugName = null;
    target.tvSpecification = null;
    target.tvBatchNumber = null;
    target.tvQiye = null;
    target.tvBox = null;
    target.tvYouxiao = null;
    target.shenhe = null;
    target.ok = null;
    target.no = null;
    target.image = null;
    target.photos = null;
    target.shurukuang = null;
    target.image2 = null;
    target.tvPhoto = null;
    target.imagetext = null;
    target.yijian = null;
  }
}
