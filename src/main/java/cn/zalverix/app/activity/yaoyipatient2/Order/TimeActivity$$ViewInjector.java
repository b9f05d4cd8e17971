/*
 * Binds TimeActivity's button and wheel. inject finds each view by id in the source, casts it and
 * stores it on the target, and reset nulls both fields again.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.qqtheme.framework.widget.WheelView;
import cn.zalverix.app.activity.R;

public class TimeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, cn.zalverix.app.activity.yaoyipatient2.Order.TimeActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, naming the field in its message.
    view = finder.findRequiredView(source, R.id.btn_time, "field 'btnTime'");
    target.btnTime = (Button) view;
    view = finder.findRequiredView(source, R.id.wheel, "field 'wheel'");
    target.wheel = (WheelView) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.Order.TimeActivity target) {
    target.btnTime = null;
    target.wheel = null;
  }
}
