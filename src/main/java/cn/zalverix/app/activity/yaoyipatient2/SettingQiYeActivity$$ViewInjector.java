/*
 * Binds the back and back_login LinearLayouts and the banbenhao TextView of SettingQiYeActivity,
 * wiring both layouts to its onViewClicked(View). Call inject only after the content view exists;
 * reset clears the three fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SettingQiYeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingQiYeActivity target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with this description, so the qi_ye layout must
    // define all three ids.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // Forwards the view itself, which onViewClicked needs to pick the branch by id.
          target.onViewClicked(p0);
        }
      });
    target.banbenhao = (TextView) finder.findRequiredView(source, R.id.banbenhao, "field 'banbenhao'");
    view = finder.findRequiredView(source, R.id.back_login, "field 'backLogin' and method 'onViewClicked'");
    target.backLogin = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SettingQiYeActivity target) {
    target.back = null;
    target.banbenhao = null;
    target.backLogin = null;
  }
}
