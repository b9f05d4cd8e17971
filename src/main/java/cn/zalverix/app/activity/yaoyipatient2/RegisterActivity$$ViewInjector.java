/*
 * Binds the views of a RegisterActivity layout to that activity's fields and wires its click
 * handling. inject looks up each id in source through the finder, casts the view to the field's
 * widget type and stores it on target. It then attaches listeners to the xieyi and back views that
 * forward clicks to target.onClick. reset sets the same fields back to null, so it pairs with
 * inject and follows it once the views are no longer needed.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class RegisterActivity$$ViewInjector {
  /**
   * Each lookup uses ButterKnife's findRequiredView, which fails when the id is absent instead of
   * returning null, and the quoted text names the field in that failure. So the layout must
   * already be set on source and every id here must exist in it. A cast throws ClassCastException
   * if the layout uses a different widget class for that id.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.RegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name1, "field 'etName1'");
    target.etName1 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_sex1, "field 'etSex1'");
    target.etSex1 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_id_number1, "field 'etIdNumber1'");
    target.etIdNumber1 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_phone1, "field 'etPhone1'");
    target.etPhone1 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.checknumer, "field 'checknumer'");
    target.checknumer = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.yibaoka_number, "field 'yibaoNumber'");
    target.yibaoNumber = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.yy_verification1, "field 'yyVerification1'");
    target.yyVerification1 = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ey_password, "field 'eyPassword'");
    target.eyPassword = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.et_password1, "field 'etPassword1'");
    target.etPassword1 = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.yy_btn_ok2, "field 'yyBtnOk2'");
    target.yyBtnOk2 = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.yy_btn_ok1, "field 'yyBtnOk1'");
    target.yyBtnOk1 = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.bitian1, "field 'bitian1'");
    target.bitian1 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bitian2, "field 'bitian2'");
    target.bitian2 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bitian3, "field 'bitian3'");
    target.bitian3 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bitian5, "field 'bitian5'");
    target.bitian5 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bitian6, "field 'bitian6'");
    target.bitian6 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bitian7, "field 'bitian7'");
    target.bitian7 = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.register_but2, "field 'registerBut2'");
    target.registerBut2 = (android.widget.RadioButton) view;
    view = finder.findRequiredView(source, R.id.register_but, "field 'registerBut'");
    target.registerBut = (android.widget.LinearLayout) view;
    // The description names both a field and a method because this view is also a click source.
    // The anonymous listener captures target, which is why the parameter is final.
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Same forwarding as for xieyi: both views share target.onClick, which tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }
  /**
   * Clears exactly the fields inject assigned, dropping the activity's references to its views.
   * The click listeners set on xieyi and back stay on those views.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.RegisterActivity target) {
    target.etName1 = null;
    target.etSex1 = null;
    target.etIdNumber1 = null;
    target.etPhone1 = null;
    target.checknumer = null;
    target.yibaoNumber = null;
    target.yyVerification1 = null;
    target.eyPassword = null;
    target.etPassword1 = null;
    target.yyBtnOk2 = null;
    target.yyBtnOk1 = null;
    target.bitian1 = null;
    target.bitian2 = null;
    target.bitian3 = null;
    target.bitian5 = null;
    target.bitian6 = null;
    target.bitian7 = null;
    target.registerBut2 = null;
    target.registerBut = null;
    target.xieyi = null;
    target.back = null;
  }
}
