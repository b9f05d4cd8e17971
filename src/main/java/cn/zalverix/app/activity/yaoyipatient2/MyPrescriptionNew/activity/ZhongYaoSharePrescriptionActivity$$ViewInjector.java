/*
 * Binds the Chinese prescription share screen's views to its fields, and its back button to a
 * click handler. inject looks up each required view by resource id on the given source and casts
 * it into the matching target field. reset later clears those same eleven fields, so the two
 * methods must stay in step whenever a view field is added or removed.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ZhongYaoSharePrescriptionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.ZhongYaoSharePrescriptionActivity target, Object source) {
    View view;
    // The third argument names the field in the failure message raised when the layout lacks this
    // id, so a missing view fails here at injection rather than later as a null field.
    view = finder.findRequiredView(source, R.id.or_rescription_number, "field 'orRescriptionNumber'");
    target.orRescriptionNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_department, "field 'orDepartment'");
    target.orDepartment = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_docname, "field 'orDocname'");
    target.orDocname = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_pat_type, "field 'orPatType'");
    target.orPatType = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_time, "field 'orTime'");
    target.orTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_diag_name, "field 'orDiagName'");
    target.orDiagName = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_price, "field 'orPrice'");
    target.orPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.yiyuan, "field 'yiyuan'");
    target.yiyuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.jishu, "field 'jishu'");
    target.jishu = (TextView) view;
    view = finder.findRequiredView(source, R.id.yongfa, "field 'yongfa'");
    target.yongfa = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // The back view is looked up only to attach a listener and is not kept in a field, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }
  /**
   * Sets every injected field back to null so the activity no longer holds its views; the back
   * button's listener is left attached.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.ZhongYaoSharePrescriptionActivity target) {
    target.orRescriptionNumber = null;
    target.orDepartment = null;
    target.orDocname = null;
    target.orPatType = null;
    target.orTime = null;
    target.orDiagName = null;
    target.orPrice = null;
    target.yiyuan = null;
    target.jishu = null;
    target.yongfa = null;
    target.recyclerView = null;
  }
}
