/*
 * Copies the grid, the hospital name text and the search bar views of the institution medicine
 * layout into the activity's fields, casting each to its field type, and nulls all three on reset.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class InstitutionalMedicineActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.InstitutionalMedicineActivity target, Object source) {
    View view;
    // Every lookup is required, so the layout must define all three ids.
    view = finder.findRequiredView(source, R.id.gridview1, "field 'gridview1'");
    target.gridview1 = (GridView) view;
    view = finder.findRequiredView(source, R.id.hos_name, "field 'hosName'");
    target.hosName = (TextView) view;
    view = finder.findRequiredView(source, R.id.searchview, "field 'searchview'");
    target.searchview = (LinearLayout) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.InstitutionalMedicineActivity target) {
    target.gridview1 = null;
    target.hosName = null;
    target.searchview = null;
  }
}
