/*
 * Binds the three views of SettingDoctorActivity's layout to its fields and sends clicks on both
 * LinearLayouts to the one onViewClicked(View) handler, which tells them apart by view id. inject
 * must run after the content view is set, and reset nulls the same three fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SettingDoctorActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingDoctorActivity target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from source, so the
    // layout must contain back, banbenhao and back_login.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The clicked view is passed through unchanged because the handler switches on its
          // getId.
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

  public static void reset(SettingDoctorActivity target) {
    target.back = null;
    target.banbenhao = null;
    target.backLogin = null;
  }
}
