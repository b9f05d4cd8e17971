/*
 * Binds SelectHospitalActivity's back button and hospital list. Each id is looked up in source
 * through the finder, which fails with the quoted field description if the view is absent, and the
 * view is cast to its field type; reset nulls both.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SelectHospitalActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.Order.SelectHospitalActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_hospital, "field 'lvHospital'");
    target.lvHospital = (ListView) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.Order.SelectHospitalActivity target) {
    target.back = null;
    target.lvHospital = null;
  }
}
