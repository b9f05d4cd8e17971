/*
 * Resets a login password: the user asks for an SMS code for a phone number, then submits that
 * code with a new password entered twice. Both requests go through WebPostManager with a JSON body
 * and no caching, and show a progress dialog that either callback closes. Local checks in sendCode
 * and resetPassword stop bad input before any request, and a successful reset closes the screen.
 */
package cn.zalverix.app.activity.yaoyipatient2.ForgetPassword;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.taskDetail.util.ToastUtil;
import cn.zalverix.app.util.CountDownUtil.CountDownUtil2;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.regex.Pattern;

/**
 * 找回登录密码：手机号 + 短信验证码 + 新密码
 */
public class RetrieveLoginActivity extends BaseActivity {
    /**
     * Eleven characters: 1, one character from the bracket class, then nine digits; spaces or a
     * country prefix fail.
     */
    private static final String REGEX_PHONE_NUMBER = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";
    /**
     * Six to sixteen ASCII letters or digits; abc12 (5 characters) fails, abc123 passes, anything
     * with a symbol fails.
     */
    private static final String REGEX_PASSWORD = "^[a-zA-Z0-9]{6,16}$";

    EditText retrievePhone;
    EditText retrieveCode;
    TextView retrieveGetcode;
    EditText retrievePassword;
    EditText retrievePassword2;
    Button retrieveSubmit;
    /** 旧版登录选择的账号类型，可为空 */
    private String accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retrieve_login);
        // Null when the activity was started without account_type; passed as accountType in the
        // reset request even then.
        accountType = getIntent().getStringExtra("account_type");
        retrievePhone = (EditText) findViewById(R.id.retrieve_phone);
        retrieveCode = (EditText) findViewById(R.id.retrieve_code);
        retrieveGetcode = (TextView) findViewById(R.id.retrieve_getcode);
        retrievePassword = (EditText) findViewById(R.id.retrieve_password);
        retrievePassword2 = (EditText) findViewById(R.id.retrieve_password2);
        retrieveSubmit = (Button) findViewById(R.id.retrieve_submit);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Clicks on the get-code view are set through CountDownUtil2 with a 60 * 1000 = 60000 ms
        // countdown, and its click handler calls sendCode.
        CountDownUtil2 countDownUtil = new CountDownUtil2(retrieveGetcode);
        countDownUtil.setCountDownMillis(60 * 1000).setCountDownColor(R.color.white, R.color.white)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sendCode();
                    }
                });
        retrieveSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPassword();
            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendCode() {
        String phone = retrievePhone.getText().toString().trim();
        // Validates before showing the dialog, so a bad number sends no request.
        if (!Pattern.matches(REGEX_PHONE_NUMBER, phone)) {
            toast("请输入正确手机号");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("telephone", phone);
        jsonObject.put("type", "2");
        showDialog();
        // Both callbacks call cancelDialog, so the dialog closes whether the send works or not;
        // the error path shows no message of its own here.
        WebPostManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                cancelDialog();
                ToastUtil.show(RetrieveLoginActivity.this, "已成功发送验证码");
            }
        }, "http://203.0.113.10:8090/api/sys/smsRecord/send", jsonObject, CacheMode.NO_CACHE, null, false);
    }

    /**
     * 设置新密码
     */
    private void resetPassword() {
        String phone = retrievePhone.getText().toString().trim();
        String code = retrieveCode.getText().toString().trim();
        // Unlike phone and code, the password is not trimmed, so leading or trailing spaces fail
        // REGEX_PASSWORD.
        String password = retrievePassword.getText().toString();
        // Checks run in order and only the first failure is toasted, e.g. a bad phone hides a
        // missing code.
        if (!Pattern.matches(REGEX_PHONE_NUMBER, phone)) {
            toast("请输入正确手机号");
        } else if (code.length() == 0) {
            toast("请输入验证码");
        } else if (!Pattern.matches(REGEX_PASSWORD, password)) {
            toast("密码为6-16位字母或数字");
        } else if (!password.equals(retrievePassword2.getText().toString())) {
            toast("两次输入的密码不一致");
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("username", phone);
            jsonObject.put("checkcode", code);
            jsonObject.put("password", password);
            jsonObject.put("accountType", accountType);
            showDialog();
            WebPostManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    cancelDialog();
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {
                    cancelDialog();
                    toast("密码修改成功，请重新登录");
                    // The screen closes only after the server reports success; an error leaves the
                    // form filled for another try.
                    finish();
                }
            }, "http://203.0.113.10:8090/api/pat/app/forgetPassword", jsonObject, CacheMode.NO_CACHE, null, false);
        }
    }
}
