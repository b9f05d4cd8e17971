/*
 * Binds AdminssionNoteDetailActivity's views. inject looks up 25 views by id in source, one after
 * another, and casts each into the matching activity field. reset sets the same 25 fields back to
 * null. No click listeners are attached here; the activity sets the back handler itself after
 * inject returns, and the first id missing from source stops the remaining lookups.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyElectronicMedicalRecord;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;

public class AdminssionNoteDetailActivity$$ViewInjector {
  /**
   * source is what the Finder searches; here it is the activity passed by ButterKnife.inject(this)
   * after its content view is set.
   */
  public static void inject(ButterKnife.Finder finder, AdminssionNoteDetailActivity target, Object source) {
    View view;
    // findRequiredView throws with the quoted description when the id is absent, so an incomplete
    // layout fails here rather than leaving a field null.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tvHospitalName'");
    target.tvHospitalName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_first_doctor, "field 'tvFirstDoctor'");
    target.tvFirstDoctor = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_department_name, "field 'tvDepartmentName'");
    target.tvDepartmentName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    // back is cast to LinearLayout, so the layout element with this id must be a LinearLayout or
    // the cast throws ClassCastException.
    target.back = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_doctor, "field 'tvDoctor'");
    target.tvDoctor = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_read_time, "field 'tvReadTime'");
    target.tvReadTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_chiefComplaint, "field 'tvChiefComplaint'");
    target.tvChiefComplaint = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_historyOfPresentIllness, "field 'tvHistoryOfPresentIllness'");
    target.tvHistoryOfPresentIllness = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pastHistory, "field 'tvPastHistory'");
    target.tvPastHistory = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_allergyHistory, "field 'tvAllergyHistory'");
    target.tvAllergyHistory = (TextView) view;
    // The views from tv_height through tv_tiwen are plain TextViews like those above; the
    // activity's setValue writes text into each of them.
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bp, "field 'tvBp'");
    target.tvBp = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_maibo, "field 'tvMaiBo'");
    target.tvMaiBo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_xinlv, "field 'tvXinlv'");
    target.tvXinlv = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tiwen, "field 'tvTiwen'");
    target.tvTiwen = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fzjcjg, "field 'tvFzjcjg'");
    target.tvFzjcjg = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fzjcxm, "field 'tvFzjcxm'");
    target.tvFzjcxm = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fzjcms, "field 'tvFzjcms'");
    target.tvFzjcms = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_diseaseName, "field 'tvDiseaseName'");
    target.tvDiseaseName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_diagnosisName, "field 'tvDiagnosisName'");
    target.tvDiagnosisName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_diagnosisInfo, "field 'tvDiagnosisInfo'");
    target.tvDiagnosisInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.ls_adminssionNoteDetail, "field 'lsAdminssionNoteDetail'");
    // The list is cast to the custom MyListView2 type, so a plain ListView under this id in the
    // layout would fail the cast.
    target.lsAdminssionNoteDetail = (MyListView2) view;
    view = finder.findRequiredView(source, R.id.yizhu, "field 'yizhu'");
    // yizhu is bound here, but the activity's shown code never reads it.
    target.yizhu = (LinearLayout) view;
  }

  /**
   * Clears every field that inject set, so the views are no longer reachable through the activity
   * afterwards.
   */
  public static void reset(AdminssionNoteDetailActivity target) {
    target.tvCode = null;
    target.tvHospitalName = null;
    target.tvFirstDoctor = null;
    target.tvDepartmentName = null;
    target.tvTime = null;
    target.back = null;
    target.tvDoctor = null;
    target.tvReadTime = null;
    target.tvChiefComplaint = null;
    target.tvHistoryOfPresentIllness = null;
    target.tvPastHistory = null;
    target.tvAllergyHistory = null;
    target.tvHeight = null;
    target.tvBp = null;
    target.tvMaiBo = null;
    target.tvXinlv = null;
    target.tvTiwen = null;
    target.tvFzjcjg = null;
    target.tvFzjcxm = null;
    target.tvFzjcms = null;
    target.tvDiseaseName = null;
    target.tvDiagnosisName = null;
    target.tvDiagnosisInfo = null;
    target.lsAdminssionNoteDetail = null;
    target.yizhu = null;
  }
}
