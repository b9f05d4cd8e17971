/*
 * Binds SoldOutActivity's views to its fields and wires the back button, and can clear those
 * fields again. inject looks up each required view by resource id in the given source, casts it to
 * the field's type and stores it on the target, while reset nulls the same fields. inject needs
 * the layout already set, since every lookup is required.
 */
package cn.zalverix.app.activity.yaoyipatient2.SmartArk;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SoldOutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SoldOutActivity target, Object source) {
    View view;
    // The description names both the field and the click method, so a failed required lookup can
    // say which binding is missing.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    // The listener ignores the clicked view and simply calls the activity's onViewClicked.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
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
   * Nulls exactly the seven fields that inject sets; they stay null until inject runs again.
   */
  public static void reset(SoldOutActivity target) {
    target.back = null;
    target.zhinengCode = null;
    target.zhiAddress = null;
    target.shequ = null;
    target.zhinengDetail = null;
    target.ordlist = null;
    target.ordPutawayList = null;
  }
}
