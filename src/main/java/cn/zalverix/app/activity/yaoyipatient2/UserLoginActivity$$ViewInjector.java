/*
 * Binds the login screen's widgets to the fields of a UserLoginActivity and later detaches them.
 * inject looks up each view by resource id in the given source, casts it to the field's widget
 * type and assigns it. For the register text, the account name, the password and both login
 * buttons it also installs a click listener that forwards the clicked view to
 * target.onViewClicked. reset is the counterpart that nulls every bound field, so inject must run
 * first and reset last.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class UserLoginActivity$$ViewInjector {
    /**
     * Every lookup is required: the text passed to findRequiredView names the field and method so
     * a missing id can be reported. Each cast assumes the layout declares the matching widget
     * class, e.g. yy_login must be a Button.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.UserLoginActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.yy_register, "field 'yyRegister' and method 'onViewClicked'");
        target.yyRegister = (android.widget.TextView) view;
        // All five click listeners funnel into the single onViewClicked, which tells the views
        // apart by id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // img_user and login_clear get no listener, so they are assigned directly without the
        // temporary view variable.
        target.imgUser = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
        view = finder.findRequiredView(source, R.id.snapshot_tv_leixing, "field 'snapshotTvLeixing'");
        target.snapshotTvLeixing = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.xialakuang1, "field 'xialakuang1'");
        target.xialakuang1 = (android.widget.LinearLayout) view;
        // etLoginName and etLoginPassword also receive click listeners, though onViewClicked has
        // no case for their ids, so taps on them fall through its switch.
        view = finder.findRequiredView(source, R.id.et_login_name, "field 'etLoginName' and method 'onViewClicked'");
        target.etLoginName = (android.widget.EditText) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.et_login_password, "field 'etLoginPassword' and method 'onViewClicked'");
        target.etLoginPassword = (android.widget.EditText) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.loginClear = (android.widget.ImageView) finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
        view = finder.findRequiredView(source, R.id.login_nosee, "field 'loginNosee'");
        target.loginNosee = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.login_see, "field 'loginSee'");
        target.loginSee = (android.widget.ImageView) view;
        view = finder.findRequiredView(source, R.id.remember, "field 'remember'");
        target.remember = (android.widget.CheckBox) view;
        // Both login buttons share onViewClicked; which of the two is visible is decided by the
        // activity's detection method.
        view = finder.findRequiredView(source, R.id.yy_login, "field 'yyLogin' and method 'onViewClicked'");
        target.yyLogin = (android.widget.Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.yy_login1, "field 'yyLogin1' and method 'onViewClicked'");
        target.yyLogin1 = (android.widget.Button) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.remember2, "field 'remember2'");
        target.remember2 = (android.widget.LinearLayout) view;
        view = finder.findRequiredView(source, R.id.forget, "field 'forget'");
        target.forget = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        // etPhone is bound as a LinearLayout; the activity uses it as the anchor and width source
        // for the account-history popup.
        target.etPhone = (android.widget.LinearLayout) view;
    }

    /**
     * Clears all fifteen fields that inject set; listeners attached to the views themselves are
     * not removed here.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.UserLoginActivity target) {
        target.yyRegister = null;
        target.imgUser = null;
        target.snapshotTvLeixing = null;
        target.xialakuang1 = null;
        target.etLoginName = null;
        target.etLoginPassword = null;
        target.loginClear = null;
        target.loginNosee = null;
        target.loginSee = null;
        target.remember = null;
        target.yyLogin = null;
        target.yyLogin1 = null;
        target.remember2 = null;
        target.forget = null;
        target.etPhone = null;
    }
}
