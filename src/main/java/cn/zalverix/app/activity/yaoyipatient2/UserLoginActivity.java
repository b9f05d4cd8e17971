/*
 * Drives the login screen: it restores remembered credentials, lets the user pick an account type
 * from a popup, suggests previously used account names, and performs a chained login against the
 * server before routing to the home screen for that type. On creation it uploads any stored crash
 * record, checks for an app update (after storage permission on Android 6 and later), and
 * registers a receiver that can resume the login flow. A login runs getcode, which checks that the
 * account exists, then getnameandpasswoed, which authenticates and stores the user and history,
 * then requestNewVersion, which either shows an update dialog or calls nextLoginStep. Fields such
 * as name, passoword, xiabiao, account_type and user_status carry state between these asynchronous
 * steps.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.index_xin.Yaoyi_xin_Activity;
import cn.zalverix.app.activity.indexEnterprise.YaoyiEnterpriseActivity;
import cn.zalverix.app.activity.indexYaoyi2.Yaoyi2Activity;
import cn.zalverix.app.activity.workstation.activity.WorkStationAct;
import cn.zalverix.app.activity.yaoyipatient2.ForgetPassword.AccountTypeActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.APKVersionCodeUtils;
import cn.zalverix.app.activity.yaoyipatient2.bean.UserQy;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.ChangeUser;
import cn.zalverix.app.domain.greendao.Crasher;
import cn.zalverix.app.domain.greendao.Users;
import cn.zalverix.app.greendao.gen.ChangeUserDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UsersDao;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.box.MyStringCallBack;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import customview.ConfirmDialog;

import feature.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.UpdateAppUtils;

/**
 * Screen state lives in fields because the login steps run in separate network callbacks; each
 * later step reads what an earlier one stored.
 */
public class UserLoginActivity extends BaseActivity {

    private static final String REGEX_PHONE_NUMBER = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";

    /**
     * Must match the literal 1 passed to requestPermissions in getnameandpasswoed, because
     * onRequestPermissionsResult dispatches on it to resume requestNewVersion.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;//登录后读写存储权限请求码
    /**
     * Requested together in onCreate; only the first grant result is examined afterwards.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};//授予文件操作的权限
    /**
     * Its value 2 matches the literal request code used in onCreate and handled by case 2 of
     * onRequestPermissionsResult.
     */
    private static int INSTALL_APK_REQUESTCODE = 2;//启动时检查版本的文件权限请求码

    @InjectView(R.id.yy_register)
    TextView yyRegister;
    @InjectView(R.id.img_user)
    ImageView imgUser;
    private EditText editText;
    private EditText editText1;
    private SharedPreferences preferences;

    @InjectView(R.id.snapshot_tv_leixing)
    TextView snapshotTvLeixing;
    @InjectView(R.id.xialakuang1)
    LinearLayout xialakuang1;
    @InjectView(R.id.et_login_name)
    EditText etLoginName;
    @InjectView(R.id.et_login_password)
    EditText etLoginPassword;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.login_nosee)
    ImageView loginNosee;
    @InjectView(R.id.login_see)
    ImageView loginSee;
    @InjectView(R.id.remember)
    CheckBox remember;
    @InjectView(R.id.yy_login)
    Button yyLogin;
    @InjectView(R.id.yy_login1)
    Button yyLogin1;
    @InjectView(R.id.remember2)
    LinearLayout remember2;
    @InjectView(R.id.forget)
    TextView forget;
    @InjectView(R.id.et_phone)
    LinearLayout etPhone;

    private int see = 0;
    private SharedPreferences.Editor editor;
    private DaoSession daoSession;
    private ArrayList<UserQy> userqy = new ArrayList<UserQy>();
    ChangeUser changeUser;
    ChangeUserDao changeUserDao;
    UsersDao usersDao;
    private List<Users> usersList;
    // 记录用户选择的身份
    String xuanze = "请选择";
    /**
     * Account names shown in the history popup; the adapter in initPopMenu2 holds this same list,
     * so it is refilled in place rather than replaced.
     */
    List<String> namelist = new ArrayList<String>();
    List<Integer> statuslist = new ArrayList<Integer>();
    private ArrayAdapter<String> adapter1;
    /**
     * Raw query result for the history popup; it is null until the first query, which is why
     * initPopMenu2 clears the lists only once it exists.
     */
    private List mingLike;

    String ax = "0";//为"0"或空时显示导航页
    String user_id;
    private String name;
    private String passoword;
    /**
     * Set from the server's existence check, then overwritten in getnameandpasswoed with the
     * selected type code; nextLoginStep routes on it.
     */
    String account_type;
    int user_status;
    /**
     * Account type code sent to the server, derived from the menu index: indexes 0, 1 and 2 stay
     * as they are and index 3 (hospital) becomes 4, so choosing the hospital entry yields xiabiao
     * 4.
     */
    int xiabiao;
    private String local_version;//本地版本名
    /**
     * Compared with the server's version code in requestNewVersion; an update is offered only when
     * the server's code is greater.
     */
    private int local_code;//本地版本号
    UpdateBroadcastReceiver updateBroadcastReceiver;

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 2000 ms. firstPressedTime starts at 0, so the first
        // press always shows the hint and records the time. Presses at t and t+1500 ms exit;
        // presses at t and t+2500 ms show the hint again.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            firstPressedTime = System.currentTimeMillis();
        }
    }

    private long firstPressedTime;




    /**
     * Menu labels in index order. The index, not the text, determines xiabiao, and "请选择" at index
     * 0 means no type is chosen, which keeps the real login button hidden.
     */
    final String[] cates = {"请选择", "患者", "企业总账号", "医院账号"};
    PopupWindow pop1 = null;
    /**
     * pop2 is created once on the first history lookup and reused afterwards, while pop1 is
     * rebuilt every time the type menu opens.
     */
    PopupWindow pop2 = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userlogin2);
        // Must follow setContentView so the annotated fields can be found in the inflated layout.
        ButterKnife.inject(this);

        // Runs first so a crash stored from an earlier session is uploaded regardless of what the
        // user does next.
        syncCrash();

        daoSession = MyApplication.getDaoSession();
        changeUserDao = daoSession.getChangeUserDao();
        usersDao = daoSession.getUsersDao();
        // usersList is loaded once here; the duplicate-name check during login compares against
        // this snapshot.
        if (usersDao != null) {
            usersList = usersDao.loadAll();
        }

        local_code = APKVersionCodeUtils.getVersionCode(this);

        // Below Android 6 storage permission is granted at install, so the update check runs at
        // once. Otherwise it waits for the grant, and case 2 of onRequestPermissionsResult then
        // calls judgeVersion.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            judgeVersion();
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                judgeVersion();
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, 2);
            }
        }

        // Priority 999 places this receiver early for the ordered broadcast, where it aborts
        // delivery and continues the login; it is unregistered in onDestroy.
        updateBroadcastReceiver = new UpdateBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter("NEXT_LOGIN_BROADCAST");
        intentFilter.setPriority(999);
        this.registerReceiver(updateBroadcastReceiver, intentFilter);

        // 判断是否显示引导页
        try {
            // A missing extra yields null and a non-String extra throws ClassCastException; both
            // lead to the guide page below.
            ax = (String) getIntent().getSerializableExtra("ax");
        } catch (Exception e) {
            ax = "0";
            Log.d("UserLoginActivity:", "显示导航页");
        }
        // Starts the guide screen on top of this one; ax is set to "1" so the flag reads as shown
        // from here on.
        if ("0".equals(ax) || ax == null) {
            ax = "1";
            Intent intent = new Intent(this, InitialActivity.class);
            startActivity(intent);
        }

        // Pans the window instead of resizing it when the keyboard opens, so the input fields keep
        // their layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // These resolve the same ids as etLoginName and etLoginPassword, and the code below uses
        // both names for the same two fields.
        editText = (EditText) findViewById(R.id.et_login_name);
        editText1 = (EditText) findViewById(R.id.et_login_password);
        remember = (CheckBox) findViewById(R.id.remember);


        // The clear icon starts hidden and shows only when the password field already holds text;
        // the show-password icon starts gone, so the field begins masked.
        loginClear.setVisibility(View.INVISIBLE);
        loginSee.setVisibility(View.GONE);
        if (!editText1.getText().toString().equals("")) {
            loginClear.setVisibility(View.VISIBLE);
        } else {
            loginClear.setVisibility(View.INVISIBLE);
        }
        // Tapping the type box opens the account-type menu directly beneath it.
        xialakuang1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopMenu1();
            }
        });


        forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserLoginActivity.this, AccountTypeActivity.class);
                startActivity(intent);
            }
        });

        // The whole row toggles the checkbox, so the label area is tappable as well.
        remember2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remember.isChecked()) {
                    remember.setChecked(false);
                } else {
                    remember.setChecked(true);
                }
            }
        });

        /**
         * 判断记住密码多选框的状态
         */

        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Remembered values are written only after a successful first-time login with the checkbox
        // ticked; see getnameandpasswoed.
        boolean isRemember = preferences.getBoolean("remember_password", false);
        if (isRemember) {
            // 设置默认是记录密码状态
            String uname = preferences.getString("username", "");
            String upassword = preferences.getString("userPassword", "");
            // spinner_is holds the stored xiabiao as text. The stored 4 (hospital) maps back to
            // menu index 3, so restoring "4" shows the hospital label and keeps xiabiao at 4.
            Integer uchoice = Integer.parseInt(preferences.getString("spinner_is", ""));
            etLoginName.setText(uname);
            etLoginPassword.setText(upassword);
            if (uchoice == 4) {
                uchoice = 3;
                snapshotTvLeixing.setText(cates[uchoice]);
                xuanze = cates[uchoice];
                xiabiao = 4;
            } else {
                snapshotTvLeixing.setText(cates[uchoice]);
                xuanze = cates[uchoice];
                xiabiao = uchoice;
            }
            // Black text marks a real selection; the placeholder keeps the layout's default color.
            if (!xuanze.equals("请选择")) {
                snapshotTvLeixing.setTextColor(Color.parseColor("#000000"));
            }
            remember.setChecked(true);
        }

        etLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Action code 6 is EditorInfo.IME_ACTION_DONE, so pressing Done on the keyboard
                // submits without the button-visibility gating of detection. Returning false
                // leaves the keyboard's default handling in place.
                if (i == 6) {
                    getcode();
                }
                return false;
            }
        });

        // setText fires the password watchers, which toggle the icon. The explicit hide that
        // follows decides the final state, so the icon ends hidden.
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText1.setText("");
                loginClear.setVisibility(View.INVISIBLE);
            }
        });
        loginNosee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the password as plain text and swaps the icons, leaving loginSee as the
                // visible one.
                editText1.setTransformationMethod(HideReturnsTransformationMethod
                        .getInstance());
                loginNosee.setVisibility(View.GONE);
                Log.d("dianjiseeGONE", new Integer(loginNosee.getVisibility()).toString());
                Log.d("dianjiseeGONE", new Integer(loginSee.getVisibility()).toString());

                if (loginSee.getVisibility() == View.GONE) {
                    loginSee.setVisibility(View.VISIBLE);
                }
                if (loginClear.getVisibility() == View.GONE) {
                    loginClear.setVisibility(View.VISIBLE);
                }
                Log.d("dianjisee", "点击不可见");
            }

        });

        loginSee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginNosee.setVisibility(View.VISIBLE);
                loginClear.setVisibility(View.VISIBLE);
                loginSee.setVisibility(View.GONE);
                // Masks the password again. After either click the two eye icons are in opposite
                // states, one GONE and one VISIBLE.
                editText1.setTransformationMethod(PasswordTransformationMethod
                        .getInstance());

                Log.d("dianjiseeGONE", new Integer(loginNosee.getVisibility()).toString());
                Log.d("dianjiseeGONE", new Integer(loginSee.getVisibility()).toString());
                Log.d("see", "点击可见");
            }

        });


        // Added before the shared watcher below, so on each password edit this one shows the clear
        // icon and the shared one hides it again if the field is now empty.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Sets the initial button state from any restored credentials before the watchers are
        // attached.
        detection();

        // Shared by both fields so that every edit re-evaluates which login button is shown.
        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                loginClear.setVisibility(View.INVISIBLE);
            }

            // Any edit, even one in the name field, shows the clear icon unless the password is
            // empty.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loginClear.setVisibility(View.VISIBLE);
                if (editText1.getText().toString().equals("")) {
                    loginClear.setVisibility(View.INVISIBLE);
                }
                detection();
            }

            public void afterTextChanged(Editable editable) {
                detection();
            }
        };
        etLoginName.addTextChangedListener(textWatcher);
        etLoginPassword.addTextChangedListener(textWatcher);

        // 输入账号时显示匹配的历史账号
        TextWatcher textWatcher1 = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Each change to the account name re-queries stored names and shows the suggestion
            // popup.
            public void afterTextChanged(Editable editable) {
                initPopMenu2();

            }
        };
        etLoginName.addTextChangedListener(textWatcher1);
    }

    /**
     * 显示选择账号类型的菜单
     */
    private void initPopMenu1() {
        //加载弹出菜单的布局文件
        View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        // The list shows cates in index order, so the clicked position indexes straight back into
        // cates.
        lv.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, cates));
        /*
         * 菜单项的点击事件
         */
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                snapshotTvLeixing.setText(cates[i]);
                xuanze = cates[i];
                // Uses the same index-to-code mapping as the restore logic in onCreate: index 3
                // becomes 4.
                if (i == 3) {
                    xiabiao = 4;
                } else {
                    xiabiao = i;
                }
                // Re-evaluates the login button, since choosing a type can complete the required
                // inputs.
                detection();
                //隐藏弹出窗口
                pop1.dismiss();
            }
        });

        //创建弹出窗口
        pop1 = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        // The window is focusable and closes on an outside tap as well as after a selection; its
        // width is taken from the type box.
        pop1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        //获得窗口焦点
        pop1.setFocusable(true);
        //设置可以在外面，点击，取消
        pop1.setOutsideTouchable(true);
        // 设置弹窗的宽度
        pop1.setWidth(xialakuang1.getWidth());
        //重新更新
        pop1.update();
        // 显示弹窗
        pop1.showAsDropDown(xialakuang1, 0, 0);
    }

    private void initPopMenu2() {
        // Clearing in place keeps adapter1 bound to the same namelist; mingLike is null only
        // before the first query.
        if (mingLike != null) {
            namelist.clear();
            mingLike.clear();
            statuslist.clear();
        }
        if (usersDao != null) {
            // Substring match on stored names: typing "138" matches every saved name containing
            // 138, and an empty field matches all stored names.
            mingLike = usersDao.queryBuilder().where(UsersDao.Properties.Username.like("%" + etLoginName.getText() + "%")).list();

            for (int i = 0; i < mingLike.size(); i++) {
                Users us = (Users) mingLike.get(i);
                String usersname = us.getUsername();
                namelist.add(usersname);
            }
        }
        //加载弹出菜单的布局文件
        View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        /*
         * 菜单项的点击事件
         */
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Setting the name fires the name watchers, which refill and reshow the popup; the
            // dismiss that follows closes it again.
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                etLoginName.setText(namelist.get(i));
                detection();
                //隐藏弹出窗口
                pop2.dismiss();
            }
        });


        // Only the first call creates the popup and binds the adapter. Later calls just refresh
        // and reshow it, anchored under etPhone and sized to etPhone's width.
        if (pop2 == null) {
            adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, namelist);
            {
                lv.setAdapter(adapter1);
            }
            //创建弹出窗口
            pop2 = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
            //设置可以在外面，点击，取消
            pop2.setOutsideTouchable(true);
            // 设置弹窗的宽度
            pop2.setWidth(etPhone.getWidth());

        }
        // Picks up the refilled namelist, since the adapter reads that list directly.
        adapter1.notifyDataSetChanged();
        //重新更新
        pop2.update();
        // 显示弹窗
        pop2.showAsDropDown(etPhone, 0, 0);
    }

    /**
     * Shows the real login button only when the name has at least 11 characters, the password at
     * least 6, and a type is chosen; otherwise the placeholder button shows. A 10-character name
     * with a valid password and type still shows yyLogin1.
     */
    private void detection() {
        String loginName = etLoginName.getText().toString();
        String loginPassword = etLoginPassword.getText().toString();
        if (loginName.length() < 11 || loginPassword.length() < 6 || xuanze.equals("请选择")) {
            yyLogin.setVisibility(View.GONE);
            yyLogin1.setVisibility(View.VISIBLE);
        } else {
            yyLogin.setVisibility(View.VISIBLE);
            yyLogin1.setVisibility(View.GONE);
        }
    }

    /*
     * 使用 ButterKnife点击方法
     */
    @OnClick({R.id.et_login_name, R.id.et_login_password, R.id.yy_login, R.id.yy_register, R.id.yy_login1})
    public void onViewClicked(View view) {
        // Only the three handled ids act; taps on the two text fields match no case.
        switch (view.getId()) {
            case R.id.yy_login:
                Pattern pattern2 = Pattern.compile(REGEX_PHONE_NUMBER);
                Matcher matcher2 = pattern2.matcher(etLoginName.getText().toString());
                matcher2.matches();
                // Rejects names shorter than 11 characters before any network call.
                if (etLoginName.getText().length() < 11) {
                    Toast.makeText(UserLoginActivity.this, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();

                } else {
                    getcode();
                }


                break;
            // The placeholder button only reminds the user to complete the form.
            case R.id.yy_login1:
                Toast.makeText(this, "请完善登录信息！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.yy_register:
                Intent intent4 = new Intent(this, RegisteredAccountSelectionActivity.class);
                startActivity(intent4);
                break;
        }
    }

    /**
     * First login step: asks the server whether exactly one account matches the name and chosen
     * type, and only then goes on to authentication.
     */
    private void getcode() {

        name = editText.getText().toString();
        passoword = editText1.getText().toString();
        // An empty name and a password under six characters are rejected locally; this matters
        // mainly for the keyboard Done path, which skips detection's gating.
        if ("".equals(name)) {

            toast("请输入正确手机号");
        } else if (passoword.length() < 6) {
            toast("密码长度低于六位");
        } else {
            // The progress dialog stays open until one of the callbacks below, or the later login
            // steps, cancels it.
            showDialog("登录中");

            // REQUEST_FAILED_READ_CACHE is OkGo's mode that falls back to a cached response when
            // the network request fails; that response arrives in onCacheSuccess.
            PostRequest<String> postRequest = GoService.getInstance().postGoRequest(this, "http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "recipe" + name);
            // The p parameter is a pipe-joined string: for the name 13800138000 and the hospital
            // type it reads R2001006|13800138000|4.
            postRequest
                    .params("p", "R2001006" + "|" + name + "|" + xiabiao, new boolean[0])
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            Log.v("ok_4", response.body());
                            String info = response.body();
                            try {

                                JSONObject jsonObject = new JSONObject(info);

                                String results = jsonObject.getString("results");

                                JSONArray jsonArray = new JSONArray(results);

                                Log.d("D_4", String.valueOf(jsonArray));
                                // Exactly one result row means the account exists; its type and
                                // status are kept and authentication starts, with the dialog left
                                // open for that step.
                                if (jsonArray.length() == 1) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                                    account_type = jsonObject1.getString("account_type");
                                    user_status = jsonObject1.getInt("status");
                                    getnameandpasswoed();

                                } else if (jsonArray.length() > 1) {

                                    // Several rows, or none, end the flow here with a message and
                                    // close the dialog.
                                    toast("该账号异常重复，请联系客服");
                                    cancelDialog();

                                } else {
                                    toast("该账号不存在，请注册后登录");
                                    cancelDialog();

                                }

                            } catch (JSONException e) {
                                // A malformed body ends the attempt with only a stack trace and
                                // the dialog closed.
                                e.printStackTrace();
                                cancelDialog();
                            }
                        }

                        @Override
                        public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                            Log.v("okgo_m_4", "cache");
                            // A cached answer goes through the same parsing as a live one, and the
                            // dialog is closed afterwards.
                            onSuccess(response);
                            cancelDialog();
                        }

                        // Shows the failed request's exception message directly to the user.
                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {
                            super.onError(response);
                            Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                            Toast.makeText(UserLoginActivity.this, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                            cancelDialog();
                        }


                    });
        }


    }

    /**
     * Second login step: authenticates, saves the user, records the name in the local history and
     * the remember-password state, then checks storage permission before the version check.
     */
    private void getnameandpasswoed() {

        // Replaces the server-reported type with the chosen one, so nextLoginStep follows the menu
        // choice: the hospital entry gives "4".
        account_type = new Integer(xiabiao).toString();
        //使用okgo发起登录请求
        PostRequest<String> postRequest = OkGo.<String>post("http://203.0.113.10:80/app_patient/photo/login/login2")// 请求方式和请求url
                .cacheMode(CacheMode.NO_CACHE).tag(this) // 请求的 tag, 主要用于取消对应的请求
                .params("username", name, new boolean[0])
                .params("password", passoword, new boolean[0])
                .params("IMEICODE", DBService.getDeviceId(this), new boolean[0])
                .params("cv_number", APKVersionCodeUtils.getVerName(this), new boolean[0])
                .params("version_code", APKVersionCodeUtils.getVersionCode(this), new boolean[0])
                .params("nowDate", "" + System.currentTimeMillis(), new boolean[0])
                .params("phoneModel", DBService.getPhoneModel(), new boolean[0])
                .params("account_type", xiabiao, new boolean[0]);
        postRequest.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                String info = response.body();
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    // Code 0 means the login was rejected; the server's errorMsg is shown, and
                    // onFinish closes the dialog.
                    if (jsonObject.getInt("code") == 0) {
                        toast(jsonObject.getString("errorMsg"));
                    } else {

                        Log.v("okgo_m", jsonObject.toString());
                        String results = jsonObject.getString("results");
                        JSONObject jsonObject1 = new JSONObject(results);
                        user_id = jsonObject1.getString("id");
                        // If storing the user record fails, the flow stops with a message and no
                        // navigation.
                        boolean b = DBService.saveUserInfo2DB(jsonObject1, UserLoginActivity.this);
                        if (b == false) {
                            toast("保存用户信息失败");
                        } else {
                            user_status = jsonObject1.getInt("status");

                            String is_first_login = jsonObject1.getString("is_first_login");

                            // Counts stored names that differ from the login name; if every stored
                            // name differs, the name is new and gets saved. With stored [a, b],
                            // logging in as c gives 2 of 2, so c is saved; logging in as a gives 1
                            // of 2, so nothing is saved.
                            int usersListsize = 0;
                            if (usersDao != null) {


                                for (int i = 0; i < usersList.size(); i++) {
                                    Users us = usersList.get(i);    //usersList 已经加载好的中的sql对象
                                    String usersname = us.getUsername();     //获取 账号中存储的的名字  usersname
                                    if (!usersname.equals(name)) {  //判断 usersname的名字  和 这次要登入的名字  对比
                                        usersListsize++;         //记录 usersname的名字  和 这次要登入的名字 不一样的次数
                                    }
                                }
                                if (usersList.size() == 0) {   //首先判断 usersList的长度
                                    Users users = new Users(name); //长度为零时  记录这个用户
                                    usersDao.save(users);
                                } else {
                                    if (usersListsize == usersList.size()) {  //两者相等表示没有同名的记录，记录这个用户
                                        Users users = new Users(name);
                                        usersDao.save(users);
                                    }
                                }
                            } else {
                                Users users = new Users(name);
                                usersDao.save(users);
                            }

                            // Credentials and the remember flag are written only when the server
                            // reports is_first_login as "1"; other logins leave the preferences
                            // untouched.
                            if ("1".equals(is_first_login)) {
                                String username = etLoginName.getText().toString();
                                String userPassword = etLoginPassword.getText().toString();
                                editor = preferences.edit();
                                // 这里需要判断是否勾选了记住密码
                                if (remember.isChecked()) {
                                    String spinner_is = String.valueOf(xiabiao);
                                    // Adds a ChangeUser row only when none exists for this name
                                    // and type, so repeated logins do not duplicate it.
                                    long l = changeUserDao.queryBuilder().where(ChangeUserDao.Properties.Cname.eq(username), ChangeUserDao.Properties.Caccount_type.eq(spinner_is)).count();
                                    if (l == 0) {
                                        changeUser = new ChangeUser(null, username, userPassword, spinner_is);
                                        changeUserDao.save(changeUser);
                                    }

                                    editor.putBoolean("remember_password", true);
                                    editor.putString("username", username);
                                    editor.putString("spinner_is", spinner_is);
                                    editor.putString("userPassword", userPassword);


                                } else {
                                    // When the box is unticked, clear() removes every default
                                    // preference, including any remembered credentials, before
                                    // status is written back.
                                    editor.clear();
                                }
                                // Written in both branches, so after clear() the stored
                                // preferences hold only status.
                                editor.putString("status", account_type);
                                editor.commit();
                            }

                            // Below Android 6 the version check runs at once. Otherwise it needs
                            // storage permission, and a grant for request code 1 later resumes
                            // requestNewVersion.
                            if (Build.VERSION.SDK_INT < 23) {
                                requestNewVersion(user_id);
                            } else {
                                if (ContextCompat.checkSelfPermission(UserLoginActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                    requestNewVersion(user_id);
                                } else {
                                    ActivityCompat.requestPermissions(UserLoginActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                                }
                            }

                            // Closes the dialog while the version check may still be running;
                            // navigation happens later, from that callback.
                            cancelDialog();

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(e.getMessage());
                    cancelDialog();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                cancelDialog();

                toast(getRequestError());
            }

            // Runs after both success and error, so the dialog is always closed when this request
            // ends.
            @Override
            public void onFinish() {
                super.onFinish();
                cancelDialog();
            }
        });


    }

    /**
     * Third login step: asks the server for the newest version for this user and either starts the
     * update dialog or, when no newer code exists, continues to nextLoginStep.
     */
    private void requestNewVersion(String user_id) {
        final PostRequest<String> updateRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/data/procedure",
                CacheMode.REQUEST_FAILED_READ_CACHE,
                "upadate_request");
        updateRequest.params("p", "R2032004" + "|"
                + user_id, new boolean[0])
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {


                        String inf = response.body();
                        try {
                            JSONObject object = new JSONObject(inf);
                            // Only a code of 1 with at least one result row leads anywhere; any
                            // other reply ends the flow without navigation.
                            if (object.has("code") && object.getInt("code") == 1) {
                                if (object.has("results") && object.getJSONArray("results").length() > 0) {
                                    JSONObject result = object.getJSONArray("results").getJSONObject(0);
                                    String vs_name = result.getString("pv_number");


                                    int vs_code = Integer.parseInt(result.getString("code"));

                                    // The version code and the force flag arrive as strings; qzts
                                    // equal to 1 makes the update mandatory.
                                    boolean isforce = Integer.parseInt(result.getString("qzts")) == 1;

                                    //检测当前版本是否需要更新
                                    String upDownUrl = result.getString("up_ipackage");
                                    // Strictly greater: equal codes, such as server 12 and local
                                    // 12, skip the update and continue the login.
                                    if (vs_code > local_code) {
                                        //需要更新,弹出对话框，询问是否升级
                                        UpdateAppUtils
                                                .from(UserLoginActivity.this)
                                                .showProgressDialog(UserLoginActivity.this, true)
                                                .checkBy(1002)
                                                .apkPath(upDownUrl)
                                                .serverVersionName(vs_name)
                                                .serverVersionCode(vs_code)
                                                .isForce(isforce)
                                                .updateInfo("有新版本" + vs_name + "_" + vs_code)
                                                .update();
                                    } else {
                                        nextLoginStep();
                                    }
                                }
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });


    }

    /**
     * Update check at startup, independent of login. The server's code, name and package path go
     * straight to UpdateAppUtils with the update forced, without the local comparison that
     * requestNewVersion makes.
     */
    private void judgeVersion() {
        PostRequest<String> checkRequest = GoService.getInstance().postGoRequest(this, "http://203.0.113.10:80/app_patient/photo/login/zubb", CacheMode.REQUEST_FAILED_READ_CACHE, "check_version");
        checkRequest.execute(new MyStringCallBack() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {

                String info = response.body();
                try {
                    JSONObject result = new JSONObject(info);
                    int vs_code = Integer.parseInt(result.getString("code"));
                    String vs_name = result.getString("displayValue");
                    String apkPath = result.getString("value");

                    UpdateAppUtils
                            .from(UserLoginActivity.this)
                            .showProgressDialog(UserLoginActivity.this, true)
                            .checkBy(1002)
                            .apkPath(apkPath)
                            .serverVersionName(vs_name)
                            .serverVersionCode(vs_code)
                            .isForce(true)
                            .updateInfo("有新版本" + vs_name + "_" + vs_code)
                            .update();


                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // Failures only reach the base handler, so the login screen stays usable.
                super.onError(response);
            }
        });
    }

    /**
     * Routes by account_type, which getnameandpasswoed must already have set. "1" goes to the
     * patient home; "2" and "4" need user_status 1 before entering the enterprise or hospital
     * home; "5" opens the workstation. Each successful route finishes this activity, while an
     * unapproved account stays here with a notice.
     */
    public void nextLoginStep() {
        if (account_type.equals("1")) {
            // 正常患者
            Intent intent1 = new Intent(UserLoginActivity.this, Yaoyi2Activity.class);
            startActivity(intent1);
            finish();
        } else if (account_type.equals("2")) {
            // 认证企业
            if (user_status == 1) {
                Intent intent1 = new Intent(UserLoginActivity.this, YaoyiEnterpriseActivity.class);
                startActivity(intent1);
                finish();
            } else {
                Toast.makeText(UserLoginActivity.this, "请等待审核通过后进行登录！", Toast.LENGTH_SHORT).show();
            }

        } else if (account_type.equals("4")) {
            // 认证医院
            if (user_status == 1) {
                Intent intent2 = new Intent(UserLoginActivity.this, Yaoyi_xin_Activity.class);
                startActivity(intent2);
                finish();
            } else {
                Toast.makeText(UserLoginActivity.this, "请等待审核通过后进行登录！", Toast.LENGTH_SHORT).show();
            }

        } else if ("5".equals(account_type)) {
            startActivity(new Intent(UserLoginActivity.this, WorkStationAct.class));
            finish();

        }
    }

    @Override
    protected void onDestroy() {

        // Unregisters the receiver added in onCreate, so it does not outlive the activity.
        this.unregisterReceiver(updateBroadcastReceiver);

        super.onDestroy();
    }
    /**
     * Lets another component resume the login, for example after the update flow, by sending the
     * ordered NEXT_LOGIN_BROADCAST.
     */
    public class UpdateBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Stops the ordered broadcast from reaching lower-priority receivers before continuing
            // to the home screen.
            abortBroadcast();
            nextLoginStep();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 1 comes from the permission check after login; a grant resumes
            // requestNewVersion with the stored user_id.
            case REQUEST_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestNewVersion(user_id);
                } else {
                    // On denial, a dialog offers to open this app's system settings page; position
                    // 1 opens it.
                    new ConfirmDialog(this, new Callback() {
                        @Override
                        public void callback(int position) {
                            if (position == 1) {
                                Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent1.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent1);
                            }
                        }
                    }).setContent("暂无读写SD卡权限\n是否前往设置？").show();
                }
                break;
            // Code 2 comes from onCreate; a grant runs the startup version check, and a denial
            // shows the same settings prompt.
            case 2:
                int i = grantResults.length;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    judgeVersion();
                } else {
                    new ConfirmDialog(this, new Callback() {
                        @Override
                        public void callback(int position) {
                            if (position == 1) {
                                Intent intent1 = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent1.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent1);
                            }
                        }
                    }).setContent("暂无读写SD卡权限\n是否前往设置？").show();
                }
                break;
        }

    }

    /**
     * Uploads a crash record saved earlier and deletes it only after the server accepts it, so a
     * failed upload is retried on the next onCreate.
     */
    private void syncCrash() {
        final Crasher crasher = DBService.getCrasher();

        if (crasher != null) {
            // The p parameter joins platform, phone model, SDK level, system version, crash cause
            // and app id with pipes.
            postGoRequest("http://203.0.113.10:80/app_patient/data/procedure", CacheMode.NO_CACHE, "app_crash_log")
                    .params("p", "R2033013" + "|" + "Android"+ "|" + DBService.getPhoneModel()+ "|" + DBService.getSDKInt()+ "|" + DBService.getSystemVersion()+ "|" + crasher.getCause()+ "|" + crasher.getApp_id(), new boolean[0])
                    .execute(new MyStringCallBack() {
                        @Override
                        public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                            DBService.clearCrasher();
                        }

                        // The local crash record is kept on error, so it stays available for the
                        // next attempt.
                        @Override
                        public void onError(com.lzy.okgo.model.Response<String> response) {

                            String s = response.body();
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                        }
                    });
        }
    }
}
