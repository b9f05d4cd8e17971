/*
 * Binds the seven view fields of PrescriptionDetailActivity from a view source and later nulls
 * them. inject finds each view by resource id with the ButterKnife finder, casts it to the field's
 * type and sends back-view clicks to onViewClicked. reset undoes inject field by field, so the
 * activity's view fields hold views only between the two calls.
 */
package cn.zalverix.app.SearchOrder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class PrescriptionDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PrescriptionDetailActivity target, Object source) {
    View view;
    // The description string is used only in the failure message findRequiredView raises when the
    // id is absent.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // target is final so that this listener can call onViewClicked on it whenever the back view is
    // tapped.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.hrebs_chuangs, "field 'hrebsChuangs'");
    target.hrebsChuangs = (TextView) view;
    view = finder.findRequiredView(source, R.id.ordnumber, "field 'ordnumber'");
    target.ordnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.ordstatus, "field 'ordstatus'");
    target.ordstatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.ord_hospital, "field 'ordHospital'");
    target.ordHospital = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_detail_list, "field 'lvChineseDetailList'");
    target.lvChineseDetailList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_deatil_recipe_list, "field 'lvChineseDeatilRecipeList'");
    // A view of another type under this id makes the cast throw ClassCastException.
    target.lvChineseDeatilRecipeList = (SwipeRefreshView) view;
  }

  /**
   * Nulls the same seven fields that inject assigned.
   */
  public static void reset(PrescriptionDetailActivity target) {
    target.back = null;
    target.hrebsChuangs = null;
    target.ordnumber = null;
    target.ordstatus = null;
    target.ordHospital = null;
    target.lvChineseDetailList = null;
    target.lvChineseDeatilRecipeList = null;
  }
}
