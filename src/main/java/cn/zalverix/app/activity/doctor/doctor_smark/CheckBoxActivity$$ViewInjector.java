/*
 * Binds the CheckBoxActivity screen's views. inject looks up each required view in the source by
 * resource id, casts it to the field's widget type and stores it on the target. It also wires the
 * back arrow to call onViewClicked, and reset later clears the same seven fields.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class CheckBoxActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.doctor_smark.CheckBoxActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted text names the
    // field and method in that error; each cast that follows likewise throws if the layout's
    // widget has another type.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.zhineng_code, "field 'zhinengCode'");
    target.zhinengCode = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhi_address, "field 'zhiAddress'");
    target.zhiAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.shequ, "field 'shequ'");
    target.shequ = (TextView) view;
    view = finder.findRequiredView(source, R.id.zhineng_detail, "field 'zhinengDetail'");
    target.zhinengDetail = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ordlist, "field 'ordlist'");
    target.ordlist = (ListView) view;
    view = finder.findRequiredView(source, R.id.ord_putaway_list, "field 'ordPutawayList'");
    target.ordPutawayList = (SwipeRefreshView) view;
  }

  /**
   * Nulls exactly the fields that inject set, so the activity drops its references to the views.
   */
  public static void reset(cn.zalverix.app.activity.doctor.doctor_smark.CheckBoxActivity target) {
    target.back = null;
    target.zhinengCode = null;
    target.zhiAddress = null;
    target.shequ = null;
    target.zhinengDetail = null;
    target.ordlist = null;
    target.ordPutawayList = null;
  }
}
