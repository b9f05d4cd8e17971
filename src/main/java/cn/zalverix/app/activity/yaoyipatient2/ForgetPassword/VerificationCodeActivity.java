/*
 * Shows a phone-verification screen. onCreate reads a phone number and an account type from the
 * launching intent and shows the number with its middle four digits masked. It then wires the
 * register button to VerificationCode and the get-code text to a countdown helper. The countdown's
 * click handler changes the text's background, calls getcode1 with the stored account type and
 * shows a toast.
 */
package cn.zalverix.app.activity.yaoyipatient2.ForgetPassword;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.CountDownUtil.CountDownUtil2;

import java.util.regex.Pattern;

//验证码页面
public class VerificationCodeActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.get_phone)
    TextView getPhone;
    @InjectView(R.id.xialakuang1)
    LinearLayout xialakuang1;
    @InjectView(R.id.phone_code)
    EditText phoneCode;
    @InjectView(R.id.getcode)
    TextView getcode;
    @InjectView(R.id.register_but)
    Button registerBut;

    //命名正则表达式
    private String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}$";
    Pattern p = Pattern.compile(regex);
    /**
     * Raw number from the intent; only its masked form reaches the screen.
     */
    private String phone;
    private String phone_code;

    /**
     * Read once in onCreate and later passed to getcode1 from the countdown's click handler.
     */
    private String account_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification_code);
        ButterKnife.inject(this);
        // getExtras returns null when the intent carries no extras, so the caller must supply
        // "phone" and "account_type". phone must also be non-null, because phoneHide calls a
        // method on it.
        Bundle bundle = getIntent().getExtras();
        phone = bundle.getString("phone");
        account_type = bundle.getString("account_type");

        //隐藏手机号中间4位
        getPhone.setText(phoneHide(phone));  //设置手机号

        registerBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               VerificationCode();
            }
        });
        // Each tap builds and configures a new CountDownUtil2 bound to getcode, with a 60000 ms
        // (60 s) countdown and white for both colours.
        getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CountDownUtil2 countDownUtil2 = new CountDownUtil2(getcode);
                countDownUtil2.setCountDownMillis(60000)
                        .setCountDownColor(R.color.white, R.color.white)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getcode.setBackgroundResource(R.drawable.bg_dialog_confirm22_3);
                                // Uses the account_type captured in onCreate.
                                getcode1(account_type);
                                 toast("验证码已经发送");
                            }
                        });

            }
        });
    }
    //验证码判断
    private void VerificationCode() {

    }
    private void getcheckcode() {
    }

    //验证码
    private void getcode1(String account_type) {
    }

    //部分号码隐藏
    public static String phoneHide(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    /**
     * Wired both by this annotation and by the generated injector. finish closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
