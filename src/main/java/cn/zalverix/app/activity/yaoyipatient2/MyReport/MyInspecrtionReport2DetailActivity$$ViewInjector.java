/*
 * Binds each ButterKnife-annotated view field of the report detail activity by looking up its
 * layout id in source, and clears them all again. inject must run after the layout is set and
 * before any field is used; reset undoes it.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyReport;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;

public class MyInspecrtionReport2DetailActivity$$ViewInjector {
  /**
   * For each id, findRequiredView fails with the quoted field description if the id is not found.
   * The result is then cast to the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.MyReport.MyInspecrtionReport2DetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hospitalName, "field 'tv_hospitalName'");
    target.tv_hospitalName = (TextView) view;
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
    // The cast here throws ClassCastException if the view with this id is not a MyListView2.
    view = finder.findRequiredView(source, R.id.ls_myInspectionReport2Detail, "field 'ls_myInspectionReport2Detail'");
    target.ls_myInspectionReport2Detail = (MyListView2) view;
  }

  /**
   * Sets every bound field back to null. The field list matches the one in inject, so a field
   * added there must be cleared here too.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.MyReport.MyInspecrtionReport2DetailActivity target) {
    target.back = null;
    target.tv_code = null;
    target.tv_hospitalName = null;
    target.tv_departmentName = null;
    target.tv_reportDoctor = null;
    target.tv_checkDoctor = null;
    target.tv_jiCode = null;
    target.tv_time = null;
    target.tv_reportTime = null;
    target.ls_myInspectionReport2Detail = null;
  }
}
