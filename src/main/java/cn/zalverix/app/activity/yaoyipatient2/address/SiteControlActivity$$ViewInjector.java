/*
 * Binds the site-picker activity's views and back button: inject looks up four required views by
 * id, casts each into the target's field and sends back-button clicks to target.onClick, while
 * reset sets those fields back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2.address;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

import com.amap.api.maps.MapView;

public class SiteControlActivity$$ViewInjector {
  /**
   * findRequiredView is given a description for each lookup, so a missing id fails with the field
   * or method that needed it; each cast assumes the layout's view has the matching type.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.address.SiteControlActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map_local, "field 'mapView'");
    target.mapView = (MapView) view;
    view = finder.findRequiredView(source, R.id.text_hd, "field 'text_hd'");
    target.text_hd = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.map_list, "field 'mapList'");
    target.mapList = (ListView) view;
    view = finder.findRequiredView(source, R.id.edittext, "field 'edittext'");
    target.edittext = (EditText) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the four view fields are cleared; the click listener stays attached to the back button.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.address.SiteControlActivity target) {
    target.mapView = null;
    target.text_hd = null;
    target.mapList = null;
    target.edittext = null;
  }
}
