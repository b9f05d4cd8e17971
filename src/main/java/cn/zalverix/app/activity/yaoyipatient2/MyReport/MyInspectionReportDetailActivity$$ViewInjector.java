/*
 * Binds the twelve text views and the back container of MyInspectionReportDetailActivity to the
 * matching fields of the target, finding each by id in the source. Unlike the list screen's
 * injector, it attaches no click handler, so the activity sets the back container's listener
 * itself. reset nulls the same thirteen fields.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyReport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class MyInspectionReportDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.MyReport.MyInspectionReportDetailActivity target, Object source) {
    View view;
    // findRequiredView stops injection with an error that names the quoted field if an id is not
    // in the layout, so every id here must exist in the detail layout.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hospitalName, "field 'tvHospitalName'");
    target.tvHospitalName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_departmentName, "field 'tv_departmentName'");
    target.tv_departmentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reportDoctor, "field 'tv_reportDoctor'");
    target.tv_reportDoctor = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_checkDoctor, "field 'tv_checkDoctor'");
    target.tv_checkDoctor = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_jiCode, "field 'tv_jiCode'");
    target.tv_jiCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_reportTime, "field 'tv_reportTime'");
    target.tv_reportTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_jcxm, "field 'tv_jcxm'");
    target.tv_jcxm = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_lczd, "field 'tv_lczd'");
    target.tv_lczd = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_kgsj, "field 'tv_kgsj'");
    target.tv_kgsj = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_zgts, "field 'tv_zgts'");
    target.tv_zgts = (TextView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (LinearLayout) view;
  }

  /**
   * Drops every view reference that inject took, including back; it does not remove the listener
   * the activity attached.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.MyReport.MyInspectionReportDetailActivity target) {
    target.tvCode = null;
    target.tvHospitalName = null;
    target.tv_departmentName = null;
    target.tv_reportDoctor = null;
    target.tv_checkDoctor = null;
    target.tv_jiCode = null;
    target.tv_time = null;
    target.tv_reportTime = null;
    target.tv_jcxm = null;
    target.tv_lczd = null;
    target.tv_kgsj = null;
    target.tv_zgts = null;
    target.back = null;
  }
}
