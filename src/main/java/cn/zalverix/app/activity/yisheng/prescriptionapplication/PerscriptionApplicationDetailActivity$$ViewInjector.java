/*
 * Binds the prescription detail screen's views onto the activity's fields and routes clicks on the
 * back control to the activity's onViewClicked. The layout must be on screen before inject runs,
 * because every lookup is made against the given source. reset undoes the field assignments so the
 * activity no longer holds view references.
 */
package cn.zalverix.app.activity.yisheng.prescriptionapplication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PerscriptionApplicationDetailActivity$$ViewInjector {
  /**
   * Each lookup goes through ButterKnife's Finder, so the same method works for any source the
   * Finder can search.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yisheng.prescriptionapplication.PerscriptionApplicationDetailActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field in that error. A missing view therefore stops injection rather than leaving a null
    // field behind.
    view = finder.findRequiredView(source, R.id.rlv_prescription_order, "field 'ls_perscriptionApplicationDetail'");
    target.ls_perscriptionApplicationDetail = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tv_age'");
    target.tv_age = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_diagnosis, "field 'tv_diagnosis'");
    target.tv_diagnosis = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_update, "field 'tv_update'");
    target.tv_update = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_no_pass, "field 'btn_no_pass'");
    target.btn_no_pass = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_pass, "field 'btn_pass'");
    target.btn_pass = (Button) view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.more_info, "field 'more_info'");
    target.more_info = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_caozuo, "field 'btn_caozuo'");
    target.btn_caozuo = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.btn_update, "field 'btn_update'");
    target.btn_update = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shenhe_result, "field 'shenhe_result'");
    target.shenhe_result = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shenhe_yijian, "field 'shenhe_yijian'");
    target.shenhe_yijian = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_shenhe_result, "field 'tv_shenhe_result'");
    target.tv_shenhe_result = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_shehe_yijian, "field 'tv_shehe_yijian'");
    target.tv_shehe_yijian = (TextView) view;
    // The back view is not stored in a field. It only gets a listener that forwards the clicked
    // view to onViewClicked, which compares its id to decide what to do.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears every field that inject assigned. The back view has no field, so the listener set on it
   * is not touched here.
   */
  public static void reset(cn.zalverix.app.activity.yisheng.prescriptionapplication.PerscriptionApplicationDetailActivity target) {
    target.ls_perscriptionApplicationDetail = null;
    target.tv_code = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_age = null;
    target.tv_diagnosis = null;
    target.tv_update = null;
    target.btn_no_pass = null;
    target.btn_pass = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.more_info = null;
    target.btn_caozuo = null;
    target.btn_update = null;
    target.shenhe_result = null;
    target.shenhe_yijian = null;
    target.tv_shenhe_result = null;
    target.tv_shehe_yijian = null;
  }
}
