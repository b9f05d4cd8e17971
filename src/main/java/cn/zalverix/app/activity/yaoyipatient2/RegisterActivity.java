/*
 * Runs a registration screen that collects name, sex, ID number, phone, SMS code, an optional
 * yibaoNumber and a password typed twice, plus an agreement toggle. onCreate wires listeners so
 * that every edit runs detection. detection shows a marker for each empty field and swaps yyBtnOk1
 * for yyBtnOk2 once all required inputs are filled and the agreement is checked. The code button
 * calls getcheckcode to post the phone number. yyBtnOk2 calls Myregister2, which validates in a
 * fixed order and, if nothing fails and the two-second throttle allows, calls registerlogin to
 * post the form and open the login screen. The String fields for the inputs are shared state
 * written by detection and Myregister2 and read by registerlogin.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.taskDetail.util.ToastUtil;
import cn.zalverix.app.util.CountDownUtil.CountDownUtil2;
import cn.zalverix.app.util.IdcardUtils;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class RegisterActivity extends BaseActivity {
    /**
     * Myregister2 matches the whole phone string against this with matches(), so any extra
     * character before or after fails. For example 13812345678, eleven characters, matches.
     */
    private static final String REGEX_PHONE_NUMBER = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";
    int x = 1;
    int x2 = 0;
    int x3 = 0;

    private String name;
    private String id_card;
    private String phone;
    private String checkcode;
    private String sex;
    private String password;
    private String password1;
    private String yibaokaCode;
    @InjectView(R.id.et_name1)
    EditText etName1;
    private ArrayList<String> strs = new ArrayList<String>();
    @InjectView(R.id.et_sex1)
    EditText etSex1;
    @InjectView(R.id.et_id_number1)
    EditText etIdNumber1;
    @InjectView(R.id.et_phone1)
    EditText etPhone1;
    private String regex = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";
    Pattern p = Pattern.compile(regex);
    boolean y = false;
    @InjectView(R.id.checknumer)
    EditText checknumer;
    @InjectView(R.id.yibaoka_number)
    EditText yibaoNumber;
    @InjectView(R.id.yy_verification1)
    TextView yyVerification1;
    @InjectView(R.id.ey_password)
    EditText eyPassword;
    @InjectView(R.id.et_password1)
    EditText etPassword1;
    @InjectView(R.id.yy_btn_ok2)
    Button yyBtnOk2;
    @InjectView(R.id.yy_btn_ok1)
    Button yyBtnOk1;
    private AlertDialog alertDialog = null;
    @InjectView(R.id.bitian1)
    LinearLayout bitian1;
    @InjectView(R.id.bitian2)
    LinearLayout bitian2;
    @InjectView(R.id.bitian3)
    LinearLayout bitian3;
    @InjectView(R.id.bitian5)
    LinearLayout bitian5;
    @InjectView(R.id.bitian6)
    LinearLayout bitian6;
    @InjectView(R.id.bitian7)
    LinearLayout bitian7;
    @InjectView(R.id.register_but2)
    RadioButton registerBut2;
    @InjectView(R.id.register_but)
    LinearLayout registerBut;
    @InjectView(R.id.xieyi)
    TextView xieyi;
    /**
     * Mirrors the checked state of registerBut2 and is written only by its checked-change
     * listener. detection requires it to be true before yyBtnOk2 replaces yyBtnOk1.
     */
    private Boolean isCreate = false;
    @InjectView(R.id.back)
    LinearLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registerpatient3);
        // Must follow setContentView, because the injector looks up every annotated id in the
        // inflated layout and also wires back and xieyi to onClick.
        ButterKnife.inject(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // 60 * 1000 = 60000 ms is handed to CountDownUtil2 along with the click handler for
        // yyVerification1. Each click changes its background, requests a code for the current
        // phone text through getcheckcode and shows a toast.
        CountDownUtil2 countDownUtil = new CountDownUtil2(yyVerification1);
        countDownUtil.setCountDownMillis(60 * 1000).setCountDownColor(R.color.white, R.color.white)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        yyVerification1.setBackgroundResource(R.drawable.bg_dialog_confirm22_3);
                        getcheckcode();
                        toast("验证码已经发送");
                    }
                });

        // Runs once before any listener is attached, so the markers and buttons start in the state
        // that matches the initial field contents.
        detection();
        // One watcher is shared by the seven fields detection checks; yibaoNumber is left out.
        // detection runs both during and after each edit, which only repeats reads and visibility
        // settings.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                detection();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                detection();
            }
        };
        etName1.addTextChangedListener(textWatcher);
        etSex1.addTextChangedListener(textWatcher);
        etIdNumber1.addTextChangedListener(textWatcher);
        etPhone1.addTextChangedListener(textWatcher);
        checknumer.addTextChangedListener(textWatcher);
        eyPassword.addTextChangedListener(textWatcher);
        etPassword1.addTextChangedListener(textWatcher);
        // 姓名只允许输入字母和数字
        etName1.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only the first character of the inserted chunk is tested. Returning an empty
                // string drops the whole insertion, and returning null keeps it as typed.
                // Character.isLetterOrDigit accepts any Unicode letter, so Chinese characters pass
                // along with ASCII letters and digits. Deletions have an empty source and are
                // always kept.
                if (source.length() > 0 && !Character.isLetterOrDigit(source.charAt(start))) {
                    return "";
                }
                return null;
            }
        }});
        // Tapping the row flips registerBut2 and keeps x2 in step with it: 1 when checked, 0 when
        // unchecked. setChecked fires the checked-change listener below, which updates isCreate.
        registerBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (registerBut2.isChecked()) {
                    registerBut2.setChecked(false);
                    x2--;
                } else {
                    registerBut2.setChecked(true);
                    x2++;
                }
                detection();
            }
        });
        registerBut2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A RadioButton checks itself when clicked and a click never unchecks it, so this
                // handler decides the direction from x2 rather than the current checked state.
                // From x2 == 0 it checks and sets x2 to 1; otherwise it unchecks and returns x2 to
                // 0.
                if (x2 == 0) {
                    registerBut2.setChecked(true);
                    x2++;

                } else {
                    registerBut2.setChecked(false);
                    x2--;
                }
                detection();
            }
        });
        // Fires for every setChecked that changes the state, including those in the two click
        // handlers above, so isCreate follows each toggle.
        registerBut2.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCreate = true;
                } else {
                    isCreate = false;
                }
                detection();
            }
        });

        // The keyboard is kept off this field because its value comes only from
        // showSexChooseDialog. The focus listener opens the dialog on the first tap. The click
        // listener covers later taps while the field already has focus, since those produce no
        // focus change.
        etSex1.setShowSoftInputOnFocus(false);
        etSex1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etSex1.hasFocus()) {
                    showSexChooseDialog();
                }
            }
        });
        etSex1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    showSexChooseDialog();
                }
            }
        });
        // yyBtnOk2 is visible only when detection finds every required field filled and the
        // agreement checked. Myregister2 still validates the contents.
        yyBtnOk2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Myregister2();
            }
        });
    }

    /**
     * 根据输入更新必填提示和注册按钮状态
     */
    private void detection() {
        // Refreshes the shared fields that Myregister2 and registerlogin also use, keeping them
        // current with each edit.
        name = etName1.getText().toString();
        id_card = etIdNumber1.getText().toString();
        phone = etPhone1.getText().toString();
        checkcode = checknumer.getText().toString();
        sex = etSex1.getText().toString();
        password = eyPassword.getText().toString();
        password1 = etPassword1.getText().toString();
        // Each bitianN layout is shown while its field is empty and hidden once it holds any text,
        // even whitespace alone.
        if (!"".equals(name)){
            bitian1.setVisibility(View.GONE);
        }else {
            bitian1.setVisibility(View.VISIBLE);
        }
        if (!"".equals(sex)){
            bitian2.setVisibility(View.GONE);
        }else {
            bitian2.setVisibility(View.VISIBLE);

        }
        if (!"".equals(id_card)){
            bitian3.setVisibility(View.GONE);
        }else {
            bitian3.setVisibility(View.VISIBLE);
        }
        if (!"".equals(phone)){
            bitian5.setVisibility(View.GONE);
        }else {
            bitian5.setVisibility(View.VISIBLE);
        }
        if (!"".equals(password)){
            bitian6.setVisibility(View.GONE);
        }else {
            bitian6.setVisibility(View.VISIBLE);
        }
        if (!"".equals(password1)){
            bitian7.setVisibility(View.GONE);
        }else {
            bitian7.setVisibility(View.VISIBLE);
        }
        // checkcode has no marker of its own but is still required here, and yibaoNumber is not
        // checked at all. Exactly one of yyBtnOk2 and yyBtnOk1 is visible at a time.
        if (!"".equals(phone) && !"".equals(checkcode) && !"".equals(password) && !"".equals(password1) && !"".equals(id_card) && !"".equals(name) && !"".equals(sex) && isCreate) {
            yyBtnOk2.setVisibility(View.VISIBLE);
            yyBtnOk1.setVisibility(View.GONE);
        } else {
            yyBtnOk2.setVisibility(View.GONE);
            yyBtnOk1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择性别的Dialog
     */
    private void showSexChooseDialog() {
        // 隐藏软键盘
        View view = getWindow().peekDecorView();
        // peekDecorView returns null before the window has a decor view, so the keyboard is hidden
        // only when one exists.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputmanger != null) {
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view1 = View.inflate(this, R.layout.activity__or_continuation16, null);
        builder.setView(view1);
        LinearLayout nan = (LinearLayout) view1.findViewById(R.id.nan);
        LinearLayout nv = (LinearLayout) view1.findViewById(R.id.nv);
        LinearLayout quxiao = (LinearLayout) view1.findViewById(R.id.quxiao);
        // A new dialog is built on every call. This final local is captured by the three click
        // handlers so each can dismiss this instance, and Gravity.BOTTOM places it at the bottom
        // of the screen.
        final AlertDialog alertDialog = builder.create();
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.show();
        nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires the shared watcher, so detection hides bitian2 at once. Focus then
                // moves to the ID number field, and the keyboard is toggled after the delay in
                // onFocusChange.
                etSex1.setText("男");
                alertDialog.dismiss();
                etIdNumber1.requestFocus();
                onFocusChange(etIdNumber1, etIdNumber1.hasFocus());
            }
        });
        nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSex1.setText("女");
                alertDialog.dismiss();
                etIdNumber1.requestFocus();
                onFocusChange(etIdNumber1, etIdNumber1.hasFocus());
            }
        });

        // Cancelling leaves etSex1 and its text unchanged, so the dialog reopens on the next tap.
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * A private helper, not the focus listener. hasFocus is captured when it is called, not when
     * the task runs. After 100 ms the task toggles the keyboard if it was true, and otherwise
     * hides it for editText's window.
     */
    private void onFocusChange(final EditText editText, final boolean hasFocus) {
        final boolean isFocus = hasFocus;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    if (isFocus) {
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                    }
                }
            }
        }, 100);
    }

    /**
     * 注册的判断
     */
    private void Myregister2() {
        // Rereads every field instead of using the values left by detection, and also reads
        // yibaoNumber, which detection ignores.
        name = etName1.getText().toString();
        id_card = etIdNumber1.getText().toString();
        phone = etPhone1.getText().toString();
        checkcode = checknumer.getText().toString();
        sex = etSex1.getText().toString();
        password = eyPassword.getText().toString();
        password1 = etPassword1.getText().toString();
        yibaokaCode = yibaoNumber.getText().toString();
        if(yibaokaCode==null){
            yibaokaCode="";
        }
        // Both checks are computed up front but consulted only in the order below, so the first
        // failing rule decides the single toast shown.
        boolean b1 = IdcardUtils.validateCard(id_card);
        Pattern pattern2 = Pattern.compile(REGEX_PHONE_NUMBER);
        Matcher matcher2 = pattern2.matcher(phone);
        boolean b2 = matcher2.matches();

        // Order sets the message the user sees: with an empty name and a bad phone, only the name
        // message appears. name.length() counts UTF-16 units, so a 21-character name fails.
        if (name.equals("")) {
            toast("用户名不能为空!!!");
        } else if (name.length() > 20) {
            toast("用户名不能超过20个字!!!");
        }  else if (!b1) {
            toast("身份证号填写错误!!!");
        } else if (!b2) {
            toast("手机号填写错误!!!");
        } else if (checkcode.equals("")) {
            toast("验证码不能为空!!!");
        }else if (sex.equals("")) {
            toast("性别不能为空!!!");
        } else if (password.equals("")) {
            toast("密码不能为空!!!");
        } else if (password1.equals("")) {
            toast("确认密码不能为空!!!");
        } else if (!(isLetterDigit(password))||isLetterDigit2(password) || isLetterDigit1(password)) {
            toast("密码只能包含字母和数字");
        } else if (password.length()<6 || password.length() > 16) {
            toast("密码长度不能低于6位且不能大于16位");
        } else if (!(password.equals(password1))) {
            toast("两次密码不一样!!!");
        } else if (!registerBut2.isChecked() ) {
            toast("请同意健康协议!!!");
        } else {
            // The throttle is consulted only after every rule passes, so rejected attempts never
            // update its timestamp.
            if (isClickAllowed()) {
                registerlogin();
            } else {
                toast("请稍侯···！");
            }
        }
    }

    public static boolean isLetterDigit(String str) {//判断是否只包含字母和数字
        String regex = "^[a-z0-9A-Z]+$";
        // String.matches requires the whole string to match, and + rejects the empty string, so
        // each of these three returns false for "".
        return str.matches(regex);
    }

    public static boolean isLetterDigit1(String str) {//判断是否全为字母
        String regex = "^[a-zA-Z]+$";
        return str.matches(regex);
    }

    public static boolean isLetterDigit2(String str) {//判断是否全为数字
        String regex = "^[0-9]+$";
        return str.matches(regex);
    }


    /**
     * 两次提交间隔不少于两秒
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 2000;

    /**
     * The static state is shared by all instances of the activity. lastClickTime starts at 0, so
     * the first call passes. It is updated on every call, even a rejected one, so taps at 0 ms,
     * 1500 ms and 3000 ms give true, false, false, because each gap is measured from the previous
     * tap.
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    @OnClick({R.id.back, R.id.xieyi})
    public void onClick(View view) {
        // Reached through the listeners the injector attaches to back and xieyi. Any other id
        // falls through the switch and does nothing.
        switch (view.getId()) {
            case R.id.back:
                RegisterActivity.this.finish();
                break;
            case R.id.xieyi:
                Intent intent =new Intent(RegisterActivity.this,RegisterXieYiActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getcheckcode() {
        phone = etPhone1.getText().toString();
        // trimToEmpty treats null or whitespace-only text as empty, but the untrimmed text is what
        // gets sent.
        if ("".equals(StringUtils.trimToEmpty(phone))) {
            toast("手机号不能为空");
        } else {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("telephone", phone);
            jsonObject.put("type", "1");
            // The error callback only dismisses the dialog, so a failed send shows no message
            // here. Success adds its own toast.
            WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    cancelDialog();
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {
                    cancelDialog();
                    ToastUtil.show(RegisterActivity.this,"已成功发送验证码");
                }
            }, "http://203.0.113.10:8090/api/sys/smsRecord/send", jsonObject);
        }
    }

    /**
     * 注册用户
     */
    private void registerlogin() {
        // Relies on the fields Myregister2 has just filled; without that step the values would be
        // stale or null. The phone number is sent as the username.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", phone);
        jsonObject.put("checkcode", checkcode);
        jsonObject.put("password", password);
        jsonObject.put("imeiCode", DBService.getDeviceId(this));
        // nowDate is the current time in milliseconds sent as a string, while accountType below is
        // sent as the number 1.
        jsonObject.put("nowDate",System.currentTimeMillis()+"");
        jsonObject.put("phoneModel", DBService.getPhoneModel());
        jsonObject.put("name", name);
        jsonObject.put("yibaoCode",yibaokaCode);
        jsonObject.put("idCard",id_card);
        jsonObject.put("sex",sex);
        jsonObject.put("accountType",1);
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
                // The server's desc text is shown unchanged as the toast.
                Toast.makeText(RegisterActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                Toast.makeText(RegisterActivity.this, "注册成功！", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(RegisterActivity.this, UserLoginActivity.class);
                // NEW_TASK with CLEAR_TASK removes every existing activity in the task, so the
                // login screen becomes the only one and back does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("ax","1");
                startActivity(intent);

                RegisterActivity.this.finish();
                cancelDialog();
            }
        }, "http://203.0.113.10:8090/api/pat/app/register", jsonObject);
    }
}
