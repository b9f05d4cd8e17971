package cn.zalverix.app.activity.doctor.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

/**
 * Binds every field and the back button of SystemMessage2Activity; a missing id throws at inject
 * time with the field name in the message, so the layout must contain all of them.
 */
public class SystemMessage2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SystemMessage2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tixing, "field 'tixing'");
    target.tixing = (TextView) view;
    view = finder.findRequiredView(source, R.id.yaopin, "field 'yaopin'");
    target.yaopin = (TextView) view;
    view = finder.findRequiredView(source, R.id.chufanghao, "field 'chufanghao'");
    target.chufanghao = (TextView) view;
    view = finder.findRequiredView(source, R.id.dizhi, "field 'dizhi'");
    target.dizhi = (TextView) view;
    view = finder.findRequiredView(source, R.id.shuliang, "field 'shuliang'");
    target.shuliang = (TextView) view;
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = (TextView) view;
    view = finder.findRequiredView(source, R.id.no, "field 'no'");
    target.no = (Button) view;
    view = finder.findRequiredView(source, R.id.queren_1, "field 'queren1'");
    target.queren1 = (Button) view;
    view = finder.findRequiredView(source, R.id.yanshou, "field 'yanshou'");
    target.yanshou = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.suogui, "field 'suogui'");
    target.suogui = (Button) view;
    view = finder.findRequiredView(source, R.id.jujue, "field 'jujue'");
    target.jujue = (Button) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the view fields after unbinding so the activity does not keep its views alive; the back
   * button listener is not removed and calls into the activity as long as that view lives.
   */
  public static void reset(SystemMessage2Activity target) {
    target.tixing = null;
    target.yaopin = null;
    target.chufanghao = null;
    target.dizhi = null;
    target.shuliang = null;
    target.money = null;
    target.no = null;
    target.queren1 = null;
    target.yanshou = null;
    target.suogui = null;
    target.jujue = null;
  }
}
