/*
 * Binds the views of a RegisterDoctorActivity layout to that activity's fields and click handler.
 * inject looks up each id in source through the ButterKnife finder, casts the returned View to the
 * field's declared type and stores it on target. The views with ids xieyi and back also get
 * listeners that pass the click on to target.onClick. reset sets each field that inject assigned
 * back to null, so it pairs with an earlier inject on the same target.
 */
package cn.zalverix.app.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class RegisterDoctorActivity$$ViewInjector {
    /**
     * The third argument to findRequiredView names the field or method being bound, and
     * ButterKnife reports it when the id is not found in source. Each cast relies on the view with
     * that id being of the cast type; otherwise a ClassCastException is thrown here. The single
     * local view is reused for every lookup.
     */
    public static void inject(ButterKnife.Finder finder, final RegisterDoctorActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ys_yljg, "field 'ysYljg'");
        target.ysYljg = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_name1, "field 'etName1'");
        target.etName1 = (EditText) view;
        view = finder.findRequiredView(source, R.id.bitian1, "field 'bitian1'");
        target.bitian1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_sex1, "field 'etSex1'");
        target.etSex1 = (EditText) view;
        view = finder.findRequiredView(source, R.id.bitian2, "field 'bitian2'");
        target.bitian2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_id_number1, "field 'etIdNumber1'");
        target.etIdNumber1 = (EditText) view;
        view = finder.findRequiredView(source, R.id.bitian3, "field 'bitian3'");
        target.bitian3 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_address1, "field 'etAddress1'");
        target.etAddress1 = (EditText) view;
        view = finder.findRequiredView(source, R.id.bitian4, "field 'bitian4'");
        target.bitian4 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_phone1, "field 'etPhone1'");
        target.etPhone1 = (EditText) view;
        view = finder.findRequiredView(source, R.id.bitian5, "field 'bitian5'");
        target.bitian5 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.checknumer, "field 'checknumer'");
        target.checknumer = (EditText) view;
        view = finder.findRequiredView(source, R.id.yy_verification1, "field 'yyVerification1'");
        target.yyVerification1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.ey_password, "field 'eyPassword'");
        target.eyPassword = (EditText) view;
        view = finder.findRequiredView(source, R.id.bitian6, "field 'bitian6'");
        target.bitian6 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.et_password1, "field 'etPassword1'");
        target.etPassword1 = (EditText) view;
        view = finder.findRequiredView(source, R.id.bitian7, "field 'bitian7'");
        target.bitian7 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.register_but2, "field 'registerBut2'");
        target.registerBut2 = (RadioButton) view;
        view = finder.findRequiredView(source, R.id.register_but, "field 'registerBut'");
        target.registerBut = (LinearLayout) view;
        // xieyi is both stored in a field and wired to a listener. The listener below passes the
        // clicked view on, so onClick can switch on its id.
        view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
        target.xieyi = (TextView) view;
        // target is final so the anonymous listener can capture it. Each click calls
        // target.onClick with the view that was clicked.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {

                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.yy_btn_ok2, "field 'yyBtnOk2'");
        target.yyBtnOk2 = (Button) view;
        view = finder.findRequiredView(source, R.id.yy_btn_ok1, "field 'yyBtnOk1'");
        target.yyBtnOk1 = (Button) view;
        view = finder.findRequiredView(source, R.id.jigou, "field 'jigou'");
        target.jigou = (LinearLayout) view;
        // back gets only a click binding and no field, so reset has nothing to clear for it. Its
        // clicks go to the same onClick as xieyi.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {

                        target.onClick(p0);
                    }
                });
    }

    /**
     * Nulls the 23 view fields that inject set, dropping target's references to them. The
     * listeners on xieyi and back are not removed from those views.
     */
    public static void reset(RegisterDoctorActivity target) {
        target.ysYljg = null;
        target.etName1 = null;
        target.bitian1 = null;
        target.etSex1 = null;
        target.bitian2 = null;
        target.etIdNumber1 = null;
        target.bitian3 = null;
        target.etAddress1 = null;
        target.bitian4 = null;
        target.etPhone1 = null;
        target.bitian5 = null;
        target.checknumer = null;
        target.yyVerification1 = null;
        target.eyPassword = null;
        target.bitian6 = null;
        target.etPassword1 = null;
        target.bitian7 = null;
        target.registerBut2 = null;
        target.registerBut = null;
        target.xieyi = null;
        target.yyBtnOk2 = null;
        target.yyBtnOk1 = null;
        target.jigou = null;
    }
}
