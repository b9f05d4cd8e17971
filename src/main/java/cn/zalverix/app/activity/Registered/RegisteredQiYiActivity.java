/*
 * Runs a registration form that collects account, password, name, ID card, phone and verification
 * code. It shows one of two submit buttons depending on whether the input looks complete, and
 * validates everything when either button is pressed. onCreate binds views with ButterKnife,
 * empties two greenDAO tables, then attaches listeners: every text change re-runs detection and
 * both buttons call open. The String fields are scratch copies that detection, open and getcode
 * each refill from the EditTexts before use. Submits pass through the static isClickAllowed
 * throttle.
 */
package cn.zalverix.app.activity.Registered;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.EnterpriseReg;
import cn.zalverix.app.greendao.gen.AppContractDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.EnterpriseRegDao;
import cn.zalverix.app.greendao.gen.QualificationDao;
import cn.zalverix.app.util.CountDownUtil.CountDownUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisteredQiYiActivity extends BaseActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.reg_number)
    EditText regNumber;
    @InjectView(R.id.reg_password)
    EditText regPassword;
    @InjectView(R.id.reg_name)
    EditText regName;
    @InjectView(R.id.reg_id_card)
    EditText regIdCard;
    @InjectView(R.id.reg_phone)
    EditText regPhone;
    @InjectView(R.id.reg_verification_code)
    EditText regVerificationCode;
    @InjectView(R.id.huoqu)
    TextView huoqu;
    @InjectView(R.id.xyb)
    Button xyb;
    @InjectView(R.id.xyb2)
    Button xyb2;
    String code;
    String name;
    String password;
    String id_card;
    String phone;
    String regVvftCode;

    /**
     * Field initializers run in declaration order at construction, so daoSession is set before the
     * three DAO fields read from it. A null session would throw NullPointerException here.
     */
    DaoSession daoSession = MyApplication.getDaoSession();
    AppContractDao hetongDao = daoSession.getAppContractDao();
    EnterpriseRegDao etRegDao = daoSession.getEnterpriseRegDao();
    QualificationDao qdtDao = daoSession.getQualificationDao();

    EnterpriseReg enterpriseReg;
    /**
     * regex must stay above p, which is compiled from it during field initialization; if it were
     * declared later it would still be null at that point.
     */
    private String regex = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";
    Pattern p = Pattern.compile(regex);
    private int types;
    String account_type = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registered_qi_yi);
        // Must follow setContentView, because the ids are looked up in the content view just set.
        ButterKnife.inject(this);
        // Deletes every row of the Qualification and AppContract tables each time the activity is
        // created.
        close_user();
        // 获取验证码
        huoqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty phone is stopped here. Any other text, valid or not, sets up the
                // countdown and leaves the format check to getcode.
                phone = regPhone.getText().toString();
                if (phone.equals("")) {
                    toast("手机号不能为空");
                } else {
                    CountDownUtil countDownUtil = new CountDownUtil(huoqu);
                    // Each press builds a new CountDownUtil on huoqu, set to 60000 ms with blue
                    // and deep grey colours; its click listener calls getcode with 0.
                    countDownUtil.setCountDownMillis(60000L).setCountDownColor(R.color.blue, R.color.deep_grey).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int i = 0;
                            getcode(i);
                        }
                    });
                }
            }
        });
        // xyb and xyb2 both call open, so its validation applies whichever button detection left
        // visible.
        xyb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        xyb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open();
            }
        });
        // Run once before the watchers exist, so the buttons match the fields' content at
        // creation.
        detection();
        // Every watcher calls detection from both onTextChanged and afterTextChanged. Since
        // detection re-reads all fields, the second call gives the same result.
        regNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detection();
            }

            @Override
            public void afterTextChanged(Editable s) {
                detection();
            }
        });

        regPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detection();
            }

            @Override
            public void afterTextChanged(Editable s) {
                detection();
            }
        });
        regName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detection();
            }

            @Override
            public void afterTextChanged(Editable s) {
                detection();
            }
        });
        regIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detection();
            }

            @Override
            public void afterTextChanged(Editable s) {
                detection();
            }
        });
        regPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detection();
            }

            @Override
            public void afterTextChanged(Editable s) {
                detection();
            }
        });
        regVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detection();
            }

            @Override
            public void afterTextChanged(Editable s) {
                detection();
            }
        });
    }

    // 输入完整时显示可用的注册按钮
    private void detection() {
        name = regName.getText().toString();
        phone = regPhone.getText().toString();
        password = regPassword.getText().toString();
        code = regNumber.getText().toString();
        id_card = regIdCard.getText().toString();
        regVvftCode = regVerificationCode.getText().toString();
        // Only lengths are checked here, not patterns. An 11-character phone, a 1-character
        // account, a 6-character password, a non-empty name, an 18-character ID and a non-empty
        // code show xyb; cut the password to 5 characters and xyb2 returns. A 15-digit ID, which
        // REGEX_ID_CARD accepts, keeps xyb2 showing.
        if (phone.length() >= 11 && code.length() >= 1 && password.length() >= 6 && !"".equals(name) && id_card.length() >= 18 && !"".equals(regVvftCode)) {
            xyb.setVisibility(View.VISIBLE);
            xyb2.setVisibility(View.GONE);
        } else {
            xyb.setVisibility(View.GONE);
            xyb2.setVisibility(View.VISIBLE);
        }
    }

    // 校验输入后提交注册
    private void open() {
        code = regNumber.getText().toString();
        password = regPassword.getText().toString();
        name = regName.getText().toString();
        id_card = regIdCard.getText().toString();
        phone = regPhone.getText().toString();
        regVvftCode = regVerificationCode.getText().toString();
        // This local p shadows the pattern field. r and rr are computed up front, so the chain
        // below only tests booleans.
        Pattern p = Pattern.compile(REGEX_ID_CARD);
        Matcher m = p.matcher(id_card);
        boolean r = m.matches();

        Pattern pp = Pattern.compile(REGEX_PHONE_NUMBER);
        Matcher mm = pp.matcher(phone);
        boolean rr = mm.matches();
        // Checks run in this order and stop at the first failure, so only one toast appears: an
        // empty account together with an empty code reports only the account. The code needs 4 or
        // more characters and the password 6 or more. The ID must match REGEX_ID_CARD and the
        // phone REGEX_PHONE_NUMBER.
        if (code.equals("")) {
            toast("账号填写错误!!!");
        } else if (regVvftCode.equals("")) {
            toast("验证码不能为空!!!");
        } else if (regVvftCode.length() < 4) {
            toast("验证码的长度不能低于4位!!!");
        } else if (password.equals("")) {
            toast("密码填写错误!!!");
        } else if (password.length() < 6) {
            toast("密码长度不能低于6位!!!");
        } else if (name.equals("")) {
            toast("用户名填写错误!!!");
        } else if (!r) {
            toast("身份证号填写错误!!!");

        } else if (!rr) {
            toast("手机号填写错误!!!");
        } else if (!rr) {
            toast("验证码填写错误!!!");

        } else {
            // isClickAllowed returns true when at least 2 seconds passed since the previous call, so
            // true means the submit may proceed.
            if (isClickAllowed()) {
                getcode2();
            } else {
                // Reached when the previous isClickAllowed call, from any instance, was under 2000
                // ms ago.
                toast("请稍侯···！");
            }
        }
    }

    private void getcode2() {

    }

    private static final String REGEX_PHONE_NUMBER = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";//验证手机号
    /**
     * Matches 15 digits, or 17 digits followed by a digit or an uppercase X; a lowercase x fails.
     */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";//验证身份证号
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * Static, so one throttle is shared by all instances of this activity; starting at 0 makes the
     * first call pass.
     */
    private static long lastClickTime;

    /**
     * 距上次点击不少于2秒时返回true
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even on a refused call, so quick repeated taps keep the window closed. After a
        // long pause, calls at 0, 1500 and 3000 ms return true, false, false, because 3000 - 1500
        // = 1500 < 2000.
        lastClickTime = curClickTime;
        return flag;
    }

    private void close_user() {
        qdtDao.deleteAll();
        hetongDao.deleteAll();
    }

    private void getcode(int code) {
        types = code;
        // Re-read because the text may have changed since the huoqu press that set up this call.
        phone = regPhone.getText().toString();
        Matcher m = p.matcher(phone);
        boolean isMatch = m.matches();
        if (phone.length() != 11 && !isMatch) {
            toast("请输入正确的十一位手机号！");
            cancelDialog();
        }

    }

    private void VerificationCode() {
        phone = regPhone.getText().toString();
    }

    private void getcode1(int code) {
        cancelDialog();
        types = code;
        Matcher m = p.matcher(phone);
        boolean isMatch = m.matches();
        if (phone.length() != 11 && !isMatch) {
            toast("请输入正确的十一位手机号！");
            cancelDialog();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Reached from the back view's listener bound in RegisteredQiYiActivity$$ViewInjector;
        // closes the activity without validating or storing input.
        finish();
    }
}
