/*
 * Phone-number and code login screen. onCreate injects the fields, then looks up four of the same
 * buttons again into separate fields and attaches a listener to each. The verification button
 * checks that the phone field is not empty. Login shows a dialog and reads the phone and code.
 * Register opens RegisterActivity, and password login opens UserLoginActivity with the extra "ax".
 * The back view finishes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;

public class PhoneLoginActivity extends BaseActivity {

    @InjectView(R.id.et_codelogin)
    EditText etCodelogin;
    @InjectView(R.id.yy_verification)
    Button yyVerification;
    @InjectView(R.id.et_checkcode)
    EditText etCheckcode;
    @InjectView(R.id.yy_password_login)
    TextView yyPasswordLogin;
    @InjectView(R.id.yy_login)
    Button yyLogin;
    @InjectView(R.id.yy_register)
    TextView yyRegister;
    @InjectView(R.id.back)
    ImageView back;
    /**
     * These refer to the same EditText widgets as etCodelogin and etCheckcode. They are assigned
     * in onCreate, so listeners must not fire before then.
     */
    private EditText edittext;
    private EditText edittext1;
    private String phone;
    private String checkcode;
    //必要参数
    private TextView yy_register;
    /**
     * findViewById returns the same widgets that were injected into yyPasswordLogin, yyLogin and
     * yyVerification. A listener set through either field lands on the same view.
     */
    private TextView yy_password_login;
    private Button yy_login;
    private Button yy_verification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phonelogin2);
        // Injection needs the content view in place, so it must follow setContentView.
        ButterKnife.inject(this);
        //界面按钮
        yy_register = (TextView) findViewById(R.id.yy_register);
        yy_password_login = (TextView) findViewById(R.id.yy_password_login);
        yy_login = (Button) findViewById(R.id.yy_login);
        yy_verification = (Button) findViewById(R.id.yy_verification);
        //点击事件
        yy_verification.setOnClickListener(new Verification());
        yy_login.setOnClickListener(new MyLogin2());
        yy_register.setOnClickListener(new Myregister2());
        yy_password_login.setOnClickListener(new MyPasswordLogin());
        //输入框
        edittext = (EditText) findViewById(R.id.et_codelogin);//手机号
        edittext1 = (EditText) findViewById(R.id.et_checkcode);//验证码
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    class Verification implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            getcode();
        }
    }


    /**
     * 获取验证码的方法
     */
    private void getcode() {
        phone = edittext.getText().toString();
        // Only an exactly empty field triggers the toast. Text such as a single space or "123"
        // passes this check.
        if ("".equals(phone)) {
            toast("请输入正确手机号");
        }
    }

    class MyLogin2 implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            codelogin();
        }
    }

    class Myregister2 implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The same registration screen as the password login's 注册.
            Intent intent = new Intent(PhoneLoginActivity.this, RegisterActivity.class);
            startActivity(intent);
        }
    }

    class MyPasswordLogin implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The string extra "ax" with value "1" is passed on unchanged. Its handling is in
            // UserLoginActivity.
            Intent intent = new Intent(PhoneLoginActivity.this,UserLoginActivity.class);
            intent.putExtra("ax","1");
            startActivity(intent);
        }
    }

    /**
     * 获取验证码的方法
     */
    private void getcheckcode() {
        phone = edittext.getText().toString();
    }

    /**
     * 登录方法
     */
    private void codelogin() {
        // The dialog is shown first, and then the phone and code are copied from the input fields
        // into the phone and checkcode fields.
        showDialog();
        phone = edittext.getText().toString();
        checkcode = edittext1.getText().toString();
    }

}
