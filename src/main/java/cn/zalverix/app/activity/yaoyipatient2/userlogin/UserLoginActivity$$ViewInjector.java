/*
 * Binds the login screen's views to UserLoginActivity fields by resource id and sends clicks on
 * five of them to the activity's onViewClicked. inject looks each id up through the Finder in
 * source, casts the view to the field's widget type and stores it on target. reset later sets the
 * same twelve fields back to null. inject has to run after the layout is in place, because every
 * lookup here is required.
 */
package cn.zalverix.app.activity.yaoyipatient2.userlogin;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class UserLoginActivity$$ViewInjector {
  /**
   * findRequiredView takes a description naming the field, and the bound method where there is
   * one, for the error raised when the id is absent. Each cast must match the widget type in the
   * layout, or a ClassCastException stops the binding partway.
   */
  public static void inject(ButterKnife.Finder finder, final UserLoginActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yy_register, "field 'yyRegister' and method 'onViewClicked'");
    target.yyRegister = (TextView) view;
    // The register text, both input fields and both login buttons share this one handler, so
    // onViewClicked has to branch on the clicked view's id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        )
        {
          target.onViewClicked(p0);
        }
      });
    target.imgUser = (ImageView) finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    view = finder.findRequiredView(source, R.id.et_login_name, "field 'etLoginName' and method 'onViewClicked'");
    target.etLoginName = (EditText) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        )
        {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword' and method 'onViewClicked'");
    target.etLoginPassword = (EditText) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        )
        {
          target.onViewClicked(p0);
        }
      });
    target.loginClear = (ImageView) finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    // The two eye icons get no listener here; the activity attaches its own in onCreate when the
    // login form is shown.
    view = finder.findRequiredView(source, R.id.login_nosee, "field 'loginNosee'");
    target.loginNosee = (ImageView) view;
    view = finder.findRequiredView(source, R.id.login_see, "field 'loginSee'");
    target.loginSee = (ImageView) view;
    view = finder.findRequiredView(source, R.id.yy_login, "field 'yyLogin' and method 'onViewClicked'");
    target.yyLogin = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        )
        {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.yy_login1, "field 'yyLogin1' and method 'onViewClicked'");
    target.yyLogin1 = (Button) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        )
        {
          target.onViewClicked(p0);
        }
      });
    target.forget = (TextView) finder.findRequiredView(source, R.id.forget, "field 'forget'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = (LinearLayout) view;
  }

  /**
   * Nulls exactly the fields that inject set, so a field added to one list also needs adding to
   * the other.
   */
  public static void reset(UserLoginActivity target) {
    target.yyRegister = null;
    target.imgUser = null;
    target.etLoginName = null;
    target.etLoginPassword = null;
    target.loginClear = null;
    target.loginNosee = null;
    target.loginSee = null;
    target.yyLogin = null;
    target.yyLogin1 = null;
    target.forget = null;
    target.contentLayout = null;
    target.etPhone = null;
  }
}
