/*
 * Binds SettingActivity's four view fields by id and routes clicks on back_login, back and
 * problemReport to its single onViewClicked, which tells them apart by id. reset nulls the same
 * four fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SettingActivity$$ViewInjector {
  /**
   * Each findRequiredView fails, with its description string in the error, when the layout lacks
   * that id.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.SettingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_login, "field 'backLogin' and method 'onViewClicked'");
    target.backLogin = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // banbenhao gets only a field and no click listener.
    view = finder.findRequiredView(source, R.id.banbenhao, "field 'banbenhao'");
    target.banbenhao = (TextView) view;
    view = finder.findRequiredView(source, R.id.problemReport, "field 'problemReport' and method 'onViewClicked'");
    target.problemReport = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears field references only. The listeners set by inject remain on the views.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.SettingActivity target) {
    target.backLogin = null;
    target.back = null;
    target.banbenhao = null;
    target.problemReport = null;
  }
}
