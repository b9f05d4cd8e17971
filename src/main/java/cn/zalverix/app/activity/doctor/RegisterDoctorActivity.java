/*
 * Runs a doctor registration form. Each edit re-checks the form, and a confirm button is swapped
 * in once every field has text. That button then runs stricter validation before calling getcode1.
 * onCreate binds the views and adds one text watcher to the form fields, so that detection
 * refreshes the required-field markers and the pair of confirm buttons. It also sets up the
 * verification-code countdown, the sex picker and the agreement toggle. The agreement dialog
 * opened from onClick pages through three text blocks, using the field x as the current page; its
 * agree button sets the same checkbox and counter x2 that the toggle uses. A static timestamp lets
 * through at most one validated confirm per 2000 ms.
 */
package cn.zalverix.app.activity.doctor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.CountDownUtil.CountDownUtil2;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterDoctorActivity extends BaseActivity {
    @InjectView(R.id.bitian1)
    LinearLayout bitian1;
    @InjectView(R.id.bitian2)
    LinearLayout bitian2;
    @InjectView(R.id.bitian3)
    LinearLayout bitian3;
    @InjectView(R.id.bitian4)
    LinearLayout bitian4;
    @InjectView(R.id.bitian5)
    LinearLayout bitian5;
    @InjectView(R.id.bitian6)
    LinearLayout bitian6;
    @InjectView(R.id.bitian7)
    LinearLayout bitian7;
    @InjectView(R.id.ys_yljg)
    TextView ysYljg;
    @InjectView(R.id.et_name1)
    EditText etName1;
    @InjectView(R.id.et_sex1)
    EditText etSex1;
    @InjectView(R.id.et_id_number1)
    EditText etIdNumber1;
    @InjectView(R.id.et_address1)
    EditText etAddress1;
    @InjectView(R.id.et_phone1)
    EditText etPhone1;
    @InjectView(R.id.checknumer)
    EditText checknumer;
    @InjectView(R.id.yy_verification1)
    TextView yyVerification1;
    @InjectView(R.id.ey_password)
    EditText eyPassword;
    @InjectView(R.id.et_password1)
    EditText etPassword1;
    @InjectView(R.id.register_but2)
    RadioButton registerBut2;
    @InjectView(R.id.register_but)
    LinearLayout registerBut;
    @InjectView(R.id.xieyi)
    TextView xieyi;
    @InjectView(R.id.yy_btn_ok2)
    Button yyBtnOk2;
    @InjectView(R.id.yy_btn_ok1)
    Button yyBtnOk1;
    @InjectView(R.id.jigou)
    LinearLayout jigou;
    private List<String> spinnerid;
    /**
     * Snapshots of the form text. detection overwrites them on every edit, and Myregister2
     * overwrites them again on a confirm tap.
     */
    private String name, sex, id_card, address, yiyuan, phone, checkcode, password, password1, full_name;
    private ArrayList<String> strs = new ArrayList<>();
    private List<String> streets;
    private String spinnerItem;
    /**
     * Accepts 11-character numbers that begin 13 plus any digit, 145, 147, 150–153, 155–159, 180
     * or 185–189, followed by 8 more digits. It is compiled once into p, which getcode uses.
     */
    private String regex = "^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}$";
    Pattern p = Pattern.compile(regex);
    private Dialog upSex;
    private String[] sexArry = {"男", "女"};
    /**
     * Holds the type last passed to getcode; the countdown path passes 0.
     */
    private int types;
    boolean y = false;
    /**
     * Holds the current agreement page. The previous and next handlers keep it within 1 to 3, and
     * because it is a field its value outlives each dialog.
     */
    int x = 1;
    /**
     * Holds 0 or 1 to mirror whether registerBut2 is checked. The registerBut toggle and the
     * dialog's agree button both keep it in step.
     */
    int x2 = 0;
    PopupWindow pop1 = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_doctor);
        // This must follow setContentView, because the injector looks the ids up in the inflated
        // layout. Every later line depends on the injected fields.
        ButterKnife.inject(this);
        gethospital();
        // detection shows yyBtnOk2 only once the form is filled. On a tap, Myregister2 does the
        // full validation.
        yyBtnOk2.setOnClickListener(new Myregister2());
        // With ADJUST_PAN the window shifts instead of resizing when the soft keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        );
        // Each tap builds a new CountDownUtil2 over yyVerification1, with a 60 000 ms countdown,
        // white colors and the listener below.
        yyVerification1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //验证码计时
                new CountDownUtil2(yyVerification1).setCountDownMillis(60 * 1000L)
                        .setCountDownColor(R.color.white, R.color.white)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //恢复成可以进行点击背景
                                yyVerification1.setBackgroundResource(R.drawable.bg_dialog_confirm22_3);
                                // getcode shows its own error toast when the phone text is not 11
                                // characters. The toast on the next line is shown after getcode
                                // returns either way.
                                getcode(0);
                                toast("验证码已经发送");
                            }
                        });
            }
        });
        registerBut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps alternate because of x2. At 0 the tap checks the box and sets x2 to 1; at 1
                // it unchecks the box and sets x2 back to 0.
                if (x2 == 0) {
                    registerBut2.setChecked(true);
                    x2 = x2 + 1;
                } else {
                    registerBut2.setChecked(false);
                    x2 = x2 - 1;
                }

            }
        });
        // Runs once before any edit, so the markers and buttons match the form as first shown.
        detection();
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // onTextChanged and afterTextChanged both call detection, so it runs twice per
                // edit. It only reads text and sets visibility, so the second run reaches the same
                // result.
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
        etAddress1.addTextChangedListener(textWatcher);
        etPhone1.addTextChangedListener(textWatcher);
        checknumer.addTextChangedListener(textWatcher);
        eyPassword.addTextChangedListener(textWatcher);
        etPassword1.addTextChangedListener(textWatcher);
        // ysYljg is watched as well, so a change to its text refreshes the buttons just as typing
        // does.
        ysYljg.addTextChangedListener(textWatcher);
        // Tapping the sex field opens the picker. The picker's setText then fires the watcher
        // above.
        etSex1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSexChooseDialog();
            }
        });
    }

    /**
     * The view injector routes clicks on back and xieyi here. back finishes the activity. xieyi
     * opens the agreement dialog, inflated from ac_come3 with three text pages (tex1–tex3), page
     * labels, previous and next arrows, and agree and cancel buttons.
     */
    @OnClick({R.id.back, R.id.xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.xieyi:
                final AlertDialog.Builder builder = new AlertDialog.Builder(RegisterDoctorActivity.this);
                View dialogView = View.inflate(RegisterDoctorActivity.this, R.layout.ac_come3, null);
                builder.setView(dialogView);

                final TextView shang = (TextView) dialogView.findViewById(R.id.shang);
                TextView yiye = (TextView) dialogView.findViewById(R.id.yiye);
                final TextView liangye = (TextView) dialogView.findViewById(R.id.liangye);
                final TextView sanye = (TextView) dialogView.findViewById(R.id.sanye);
                TextView xiaye = (TextView) dialogView.findViewById(R.id.xiaye);
                final TextView tex1 = (TextView) dialogView.findViewById(R.id.tex1);
                final TextView tex2 = (TextView) dialogView.findViewById(R.id.tex2);
                final TextView tex3 = (TextView) dialogView.findViewById(R.id.tex3);
                final Button tongyi = (Button) dialogView.findViewById(R.id.tongyi2);
                Button quxiao = (Button) dialogView.findViewById(R.id.quxiao);

                Button button = (Button) dialogView.findViewById(R.id.tijiao);

                tongyi.setBackgroundResource(R.drawable.bg_dialog_confirm11_2);

                // 组装好信息后,进行Dialog将dialog属性赋予dialogView,并展示dialog
                AlertDialog alertDialog2 = builder.create();
                // The listeners are attached after show. Clicks are delivered on the main thread
                // only after this method returns, so none can arrive before the wiring is done.
                alertDialog2.show();

                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertDialog2.dismiss();
                    }
                });

                // Agreeing checks registerBut2 and sets x2 to 1 directly. As a result, the next
                // registerBut tap unchecks the box instead of checking it again.
                tongyi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        registerBut2.setChecked(true);
                        x2 = 1;
                        alertDialog2.dismiss();
                    }
                });

                // This is the previous arrow; on page 1 it does nothing. From page 3 it moves to
                // page 2: tex3 is hidden, tex2 is shown, the page-2 label turns #4d4d4d, and the
                // page-3 label and next arrow turn #4A90E2. From page 2 it moves to page 1 in the
                // same way, and the previous arrow itself turns #4d4d4d because it can go no
                // further.
                shang.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (x > 1) {
                            x = x - 1;
                            if (x == 2) {
                                tex3.setVisibility(View.GONE);
                                tex2.setVisibility(View.VISIBLE);
                                sanye.setTextColor(Color.parseColor("#4A90E2"));
                                liangye.setTextColor(Color.parseColor("#4d4d4d"));
                                xiaye.setTextColor(Color.parseColor("#4A90E2"));
                            } else {
                                tex2.setVisibility(View.GONE);
                                tex1.setVisibility(View.VISIBLE);
                                liangye.setTextColor(Color.parseColor("#4A90E2"));
                                yiye.setTextColor(Color.parseColor("#4d4d4d"));
                                shang.setTextColor(Color.parseColor("#4d4d4d"));
                            }
                        }
                    }
                });
                // The direct page jumps set x and restyle all five labels, because the page shown
                // before is not known here. The current page label, and any arrow that cannot
                // move, get #4d4d4d; the rest get #4A90E2.
                yiye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tex1.setVisibility(View.VISIBLE);
                        tex2.setVisibility(View.GONE);
                        tex3.setVisibility(View.GONE);
                        x = 1;
                        shang.setTextColor(Color.parseColor("#4d4d4d"));
                        xiaye.setTextColor(Color.parseColor("#4A90E2"));
                        sanye.setTextColor(Color.parseColor("#4A90E2"));
                        liangye.setTextColor(Color.parseColor("#4A90E2"));
                        yiye.setTextColor(Color.parseColor("#4d4d4d"));
                    }
                });
                liangye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tex1.setVisibility(View.GONE);
                        tex2.setVisibility(View.VISIBLE);
                        tex3.setVisibility(View.GONE);
                        x = 2;
                        shang.setTextColor(Color.parseColor("#4A90E2"));
                        xiaye.setTextColor(Color.parseColor("#4A90E2"));
                        sanye.setTextColor(Color.parseColor("#4A90E2"));
                        liangye.setTextColor(Color.parseColor("#4d4d4d"));
                        yiye.setTextColor(Color.parseColor("#4A90E2"));

                    }
                });
                sanye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tex1.setVisibility(View.GONE);
                        tex2.setVisibility(View.GONE);
                        tex3.setVisibility(View.VISIBLE);
                        x = 3;
                        shang.setTextColor(Color.parseColor("#4A90E2"));
                        xiaye.setTextColor(Color.parseColor("#4d4d4d"));
                        sanye.setTextColor(Color.parseColor("#4d4d4d"));
                        liangye.setTextColor(Color.parseColor("#4A90E2"));
                        yiye.setTextColor(Color.parseColor("#4A90E2"));

                    }
                });
                // This is the next arrow and mirrors the previous one; on page 3 it does nothing.
                // For example, going from x=1 to 2 shows tex2, marks the page-2 label #4d4d4d, and
                // turns the previous arrow #4A90E2 because it can now go back.
                xiaye.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (x < 3) {
                            x = x + 1;
                            if (x == 2) {
                                tex1.setVisibility(View.GONE);
                                tex2.setVisibility(View.VISIBLE);
                                liangye.setTextColor(Color.parseColor("#4d4d4d"));
                                yiye.setTextColor(Color.parseColor("#4A90E2"));
                                shang.setTextColor(Color.parseColor("#4A90E2"));
                            } else {
                                tex2.setVisibility(View.GONE);
                                tex3.setVisibility(View.VISIBLE);
                                sanye.setTextColor(Color.parseColor("#4d4d4d"));
                                liangye.setTextColor(Color.parseColor("#4A90E2"));
                                xiaye.setTextColor(Color.parseColor("#4d4d4d"));
                            }
                        }
                    }
                });

                break;
        }
    }

    /**
     * Handles taps on yyBtnOk2. It re-reads every field, tests them in a fixed order, and shows
     * only the toast of the first check that fails. Address and sex are read but not tested here;
     * detection already requires them before this button becomes visible.
     */
    class Myregister2 implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            name = etName1.getText().toString();
            id_card = etIdNumber1.getText().toString();
            address = etAddress1.getText().toString();
            phone = etPhone1.getText().toString();
            checkcode = checknumer.getText().toString();
            sex = etSex1.getText().toString();
            password = eyPassword.getText().toString();
            password1 = etPassword1.getText().toString();
            yiyuan = ysYljg.getText().toString();

            // An ID number passes if it is 15 digits, or 17 digits followed by a digit or an
            // uppercase X; a lowercase x fails.
            String reg = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";

            Pattern pattern = Pattern.compile(reg);
            Matcher matcher = pattern.matcher(id_card);

            boolean res = matcher.matches();

            // This local regex shadows the field of the same name, so p is unaffected. It accepts
            // 11 characters: 1, one character from the class, then nine digits. For example,
            // 13812345678 splits into 1, 3 and 812345678.
            String regex = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";

            Pattern patterr = Pattern.compile(regex);
            Matcher matcher4 = patterr.matcher(phone);
            boolean re = matcher4.matches();

            // detection only rejects the label text, but this check also rejects an empty
            // institution.
            if (yiyuan.equals("医疗机构:") || yiyuan.equals("")) {
                toast("请选择医疗结构!!!");
            } else if (name.equals("")) {
                toast("用户名不能为空!!!");
            } else if (res == false) {
                toast("身份证号填写错误!!!");
            } else if (re == false) {
                toast("手机号填写错误!!!");
            } else if (checkcode.equals("")) {
                toast("验证码不能为空!!!");
            } else if (password.equals("")) {
                toast("密码不能为空!!!");
            } else if (password1.equals("")) {
                toast("确认密码不能为空!!!");
            } else if (password.length() < 6) {
                toast("密码长度不能低于6位!!!");
            } else if (!password.equals(password1)) {
                toast("两次密码不一样!!!");
            } else if (registerBut2.isChecked() == false) {
                toast("请同意健康协议!!!");
            } else {
                // isClickAllowed() is true only when 2000 ms have passed since the last call, so a
                // second tap within 2 s shows the wait toast.
                if (RegisterDoctorActivity.isClickAllowed()) {
                    getcode1();
                } else {
                    toast("请稍侯···！");
                }
            }
        }
    }


    /**
     * Copies the form into the shared fields. A field with text hides its required marker
     * (bitian1–7, for name, sex, ID, address, phone, password and confirm) and an empty one shows
     * it. yyBtnOk2 is then shown, and yyBtnOk1 hidden, only when the institution is not the label
     * text and every other value is non-empty. checkcode has no marker but still decides which
     * button is shown.
     */
    private void detection() {
        yiyuan = ysYljg.getText().toString();
        name = etName1.getText().toString();
        id_card = etIdNumber1.getText().toString();
        address = etAddress1.getText().toString();
        phone = etPhone1.getText().toString();
        checkcode = checknumer.getText().toString();
        sex = etSex1.getText().toString();
        password = eyPassword.getText().toString();
        password1 = etPassword1.getText().toString();

        // Each test compares against the empty string with equals, so a field that holds only
        // spaces counts as filled.
        if (!"".equals(name)) {
            bitian1.setVisibility(View.GONE);

        } else {
            bitian1.setVisibility(View.VISIBLE);

        }
        if (!"".equals(sex)) {
            bitian2.setVisibility(View.GONE);

        } else {
            bitian2.setVisibility(View.VISIBLE);

        }
        if (!"".equals(id_card)) {
            bitian3.setVisibility(View.GONE);

        } else {
            bitian3.setVisibility(View.VISIBLE);

        }
        if (!"".equals(address)) {
            bitian4.setVisibility(View.GONE);

        } else {
            bitian4.setVisibility(View.VISIBLE);

        }
        if (!"".equals(phone)) {
            bitian5.setVisibility(View.GONE);

        } else {
            bitian5.setVisibility(View.VISIBLE);

        }

        if (!"".equals(password)) {
            bitian6.setVisibility(View.GONE);

        } else {
            bitian6.setVisibility(View.VISIBLE);

        }

        if (!"".equals(password1)) {
            bitian7.setVisibility(View.GONE);

        } else {
            bitian7.setVisibility(View.VISIBLE);

        }


        if (!"医疗机构:".equals(yiyuan) && !"".equals(phone) && !"".equals(checkcode) && !"".equals(password) && !"".equals(password1) && !"".equals(id_card) && !"".equals(name) && !"".equals(address) && !"".equals(sex)) {
            yyBtnOk2.setVisibility(View.VISIBLE);
            yyBtnOk1.setVisibility(View.GONE);
        } else {
            yyBtnOk2.setVisibility(View.GONE);
            yyBtnOk1.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows a dialog with three rows: two write 男 or 女 into etSex1 and close it, and the third
     * only closes it. setText fires the text watcher, so detection runs again after a choice.
     */
    private void showSexChooseDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(RegisterDoctorActivity.this);
        View dialogView = View.inflate(RegisterDoctorActivity.this, R.layout.activity__or_continuation16, null);
        builder.setView(dialogView);

        final LinearLayout nan = (LinearLayout) dialogView.findViewById(R.id.nan);
        final LinearLayout nv = (LinearLayout) dialogView.findViewById(R.id.nv);
        final LinearLayout quxiao = (LinearLayout) dialogView.findViewById(R.id.quxiao);

        // 组装好信息后,进行Dialog将dialog属性赋予dialogView,并展示dialog
        final AlertDialog alertDialog = builder.create();
        // Gravity is set on the dialog's window before show, so the dialog appears at the bottom
        // of the screen.
        Window window = alertDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        alertDialog.show();

        nan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSex1.setText("男");
                alertDialog.dismiss();


            }
        });
        nv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etSex1.setText("女");
                alertDialog.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                alertDialog.dismiss();
            }
        });

    }

    private void VerificationCode() {
        phone = etPhone1.getText().toString();
    }

    private static final String REGEX_PHONE_NUMBER = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";

    /**
     * 根据正则表达式匹配身份证号
     */
    public static final String REGEX_ID_CARD = "(^\\d{15}$)|(^\\d{17}([0-9]|X)$)";
    private static final int MIN_CLICK_DELAY_TIME = 2000;
    /**
     * This is static, so every instance shares it. It starts at 0, so the first call sees a gap of
     * at least 2000 ms and passes.
     */
    private static long lastClickTime;

    /**
     * True when at least 2000 ms have passed since the previous call. Every call updates
     * lastClickTime, even rejected ones, so steady tapping keeps blocking.
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        // 获取当前系统时间，单位ms
        long curClickTime = System.currentTimeMillis();
        // 距上次点击不少于2000ms时返回true
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    private void getcode1() {

    }


    private void getcode(int type) {
        cancelDialog();
        types = type;
        phone = etPhone1.getText().toString();
        Matcher m = p.matcher(phone);
        boolean isMatch = m.matches();
        // Every string p matches is 11 characters long, so this branch is taken exactly when the
        // phone text has 11 characters. Any other length gets the error toast.
        if (phone.length() == 11 || isMatch) {

        } else {
            toast("请输入正确的十一位手机号！");
            cancelDialog();
        }
    }

    private void registerlogin() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("username", phone);
        jsonObject.put("checkcode", checkcode);
        jsonObject.put("password", password);
        jsonObject.put("status", "0");
        jsonObject.put("IMEICODE", DBService.getDeviceId(this));
        String tel = "" + System.currentTimeMillis();
        jsonObject.put("nowDate", tel);
        String model = DBService.getPhoneModel();
        jsonObject.put("phoneModel", model);
        jsonObject.put("account_type", 4);
    }


    private void getlogin() {

    }

    private void gethospital() {

    }


}
