/*
 * Binds the ten views of XiYaoSharePrescriptionActivity. inject looks each id up through the
 * finder, casts it to the field's declared type, and wires the back view's click to onViewClicked;
 * reset nulls every field. Each lookup is required, so a layout missing any of these ids makes
 * inject fail with the quoted field description.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;

public class XiYaoSharePrescriptionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.XiYaoSharePrescriptionActivity target, Object source) {
    View view;
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // The anonymous listener captures target, which is why that parameter is declared final.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.yiyuan, "field 'yiyuan'");
    target.yiyuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_rescription_number, "field 'orRescriptionNumber'");
    target.orRescriptionNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_department, "field 'orDepartment'");
    target.orDepartment = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_docname, "field 'orDocname'");
    target.orDocname = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_time, "field 'orTime'");
    target.orTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_diag_name, "field 'orDiagName'");
    target.orDiagName = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_pat_type, "field 'orPatType'");
    target.orPatType = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_recipe_list, "field 'orRecipeList'");
    // The view is cast to the project's own MyListView2, so the layout must declare that class for
    // this id.
    target.orRecipeList = (MyListView2) view;
    view = finder.findRequiredView(source, R.id.or_price, "field 'orPrice'");
    target.orPrice = (TextView) view;
  }

  /**
   * Clears the same ten fields inject set; the click listener is left on the view itself, since it
   * is not held in a field.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.XiYaoSharePrescriptionActivity target) {
    target.back = null;
    target.yiyuan = null;
    target.orRescriptionNumber = null;
    target.orDepartment = null;
    target.orDocname = null;
    target.orTime = null;
    target.orDiagName = null;
    target.orPatType = null;
    target.orRecipeList = null;
    target.orPrice = null;
  }
}
