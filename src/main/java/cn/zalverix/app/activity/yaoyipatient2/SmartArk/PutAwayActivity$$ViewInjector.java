/*
 * Binds the put-away screen's views onto a PutAwayActivity. inject looks up each view by resource
 * id in source, casts it to the field's widget type and stores it on target. It also wires the
 * back button's click to the activity's onViewClicked. reset clears those same seven fields again.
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

public class PutAwayActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.SmartArk.PutAwayActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source. A
    // layout missing any of these ids therefore stops injection here rather than leaving a field
    // null.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    // The anonymous listener captures the final target, so each tap on back calls onViewClicked on
    // the injected activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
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

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.SmartArk.PutAwayActivity target) {
    target.back = null;
    target.zhinengCode = null;
    target.zhiAddress = null;
    target.shequ = null;
    target.zhinengDetail = null;
    target.ordlist = null;
    target.ordPutawayList = null;
  }
}
