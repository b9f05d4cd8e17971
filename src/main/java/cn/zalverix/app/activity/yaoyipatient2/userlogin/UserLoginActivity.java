/*
 * Runs the login screen. On creation it clears the global cache, uploads a stored crash record if
 * a user token exists, and checks the server for a newer app version. On API 23 and above the
 * version check waits until storage write access is granted. It also registers a high-priority
 * receiver for the next-login broadcast. If the user table holds exactly one row that is marked
 * logged in, was updated within 30 days and passes the account-type/status rule, the form is
 * skipped and LoginHelper continues with account_type, type and user_status. Otherwise the form is
 * wired up: watchers toggle the clear icon, pick the real or placeholder login button and show a
 * drop-down of saved names, and each login copies the server's user fields into the same three
 * fields that the receiver later passes to nextLoginStep.
 */
package cn.zalverix.app.activity.yaoyipatient2.userlogin;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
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
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import cn.zalverix.app.activity.api.GloableCacheManager;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.ForgetPassword.RetrieveLoginActivity;
import cn.zalverix.app.activity.yaoyipatient2.InitialActivity;
import cn.zalverix.app.activity.yaoyipatient2.RegisterActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.APKVersionCodeUtils;
import cn.zalverix.app.activity.yaoyipatient2.bean.UserQy;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.ChangeUser;
import cn.zalverix.app.domain.greendao.Crasher;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.domain.greendao.Users;
import cn.zalverix.app.greendao.gen.ChangeUserDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UserDao;
import cn.zalverix.app.greendao.gen.UsersDao;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.AdjustResizeHelper;

import com.lzy.okgo.cache.CacheMode;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import customview.ConfirmDialog;

import feature.Callback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

import util.UpdateAppUtils;

/**
 * 用户登陆
 */
public class UserLoginActivity extends cn.zalverix.app.activity.base.BaseActivity {
    /**
     * Anchored pattern for an 11-character number that starts with 1. For example, 13812345678
     * matches as 1, then 3 from the bracket class, then 8, then eight more digits.
     */
    private static final String REGEX_PHONE_NUMBER = "^1[3|4|5|6|7|8|9][0-9]\\d{8}$";
    private static final String TAG = "UserLoginActivity";
    /**
     * Request code for the first branch of onRequestPermissionsResult, which asks LoginHelper for
     * a new version when the first result is granted.
     */
    private static final int REQUEST_PERMISSION_CODE = 1;
    /**
     * Requested together at startup on API 23+ when external-storage write access is missing; the
     * answer comes back under INSTALL_APK_REQUESTCODE.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION",
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Value 2, matched by the literal case 2 in onRequestPermissionsResult, which runs
     * judgeVersion once write access is granted.
     */
    private static int INSTALL_APK_REQUESTCODE = 2;
    /**
     * getUserDao is called during class initialisation, so MyApplication.getDaoSession must
     * already return a session when this class is first loaded.
     */
    private static DaoSession daoSession1 = MyApplication.getDaoSession();
    private static UserDao userDao = daoSession1.getUserDao();
    /**
     * 注册按钮
     */
    @InjectView(R.id.yy_register)
    TextView yyRegister;
    /**
     * 用户头像、初始化数据
     */
    @InjectView(R.id.img_user)
    ImageView imgUser;
    /**
     * 账号
     */
    @InjectView(R.id.et_login_name)
    EditText etLoginName;
    /**
     * 密码
     */
    @InjectView(R.id.et_login_password)
    EditText etLoginPassword;
    /**
     * 点击  x 清楚所有信息
     */
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    /**
     * 点击变成x
     */
    @InjectView(R.id.login_nosee)
    ImageView loginNosee;
    /**
     * 点击变成 *
     */
    @InjectView(R.id.login_see)
    ImageView loginSee;
    /**
     * 登陆按钮
     */
    @InjectView(R.id.yy_login)
    Button yyLogin;
    /**
     * Placeholder login button shown instead of yyLogin while detection() finds the form
     * incomplete; clicking it only shows a toast and hides the keyboard.
     */
    @InjectView(R.id.yy_login1)
    Button yyLogin1;
    /**
     * 忘记密码提示
     */
    @InjectView(R.id.forget)
    TextView forget;
    /**
     * 总的view界面
     */
    @InjectView(R.id.content_layout)
    LinearLayout contentLayout;
    /**
     * Row holding the account field; the saved-name drop-down takes its width and is anchored
     * below it.
     */
    @InjectView(R.id.et_phone)
    LinearLayout etPhone;
    private int see = 0;
    /**
     * Assigned by findViewById only in onCreate's form branch, so it is null when auto-login skips
     * that branch.
     */
    private EditText editText1;
    private EditText editText;
    private String name;
    private String passoword;
    /**
     * Assigned only in the form branch; the account watcher reads the stored username and
     * userPassword from it.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Installed version code and name; judgeVersion compares only local_version (the name) with
     * the server's versioncode string.
     */
    private int local_code;
    private String local_version;
    private ArrayAdapter<String> adapter1;
    private String type;
    /**
     * Zero until the first back press, so that first press always shows the toast instead of
     * exiting.
     */
    private long firstPressedTime;
    private DaoSession daoSession = MyApplication.getDaoSession();
    private ArrayList<UserQy> userqy = new ArrayList<>();
    ChangeUser changeUser;
    ChangeUserDao changeUserDao = daoSession.getChangeUserDao();
    /**
     * Backs the saved-name search in initPopMenu2.
     */
    UsersDao usersDao = daoSession.getUsersDao();
    UpdateBroadcastReceiver updateBroadcastReceiver;
    /**
     * Filled from the saved row on auto-login or from the returned User after doLogin; read by the
     * permission handler and by UpdateBroadcastReceiver.
     */
    String account_type;
    String user_id;
    int user_status;

    @Override
    public void onBackPressed() {
        // A second press within 2000 ms of the last toast exits. For example, presses at 10000 and
        // 11500 ms differ by 1500, so the second one exits; a press at 12500 ms instead shows the
        // toast again and restarts the window.
        if (System.currentTimeMillis() - firstPressedTime < 2000) {
            super.onBackPressed();
        } else {
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
            firstPressedTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.activity_userlogin2);
        // Injection must happen before any @InjectView field is used, including the ones
        // detection() reads below.
        ButterKnife.inject(this);
        AdjustResizeHelper.assistActivity(this);
        //清空缓存信息
        GloableCacheManager.getInstance().clearCache();

        // Runs before the version check so any stored crash record is sent on every creation of
        // this screen.
        syncCrash();

        local_code = APKVersionCodeUtils.getVersionCode(this);
        local_version = APKVersionCodeUtils.getVerName(this);
        // Below API 23 permissions are granted at install time, so the version check runs at once.
        // Otherwise it is deferred to the code-2 permission result whenever write access is
        // missing.
        if (Build.VERSION.SDK_INT < 23) {
            judgeVersion();
        } else {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                //安装apk,判断版本
                judgeVersion();
            } else {
                ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, INSTALL_APK_REQUESTCODE);
            }
        }
        // Stays registered until onDestroy. Priority 999 together with abortBroadcast in onReceive
        // stops an ordered broadcast from reaching lower-priority receivers.
        updateBroadcastReceiver = new UpdateBroadcastReceiver();
        IntentFilter filter = new IntentFilter("NEXT_LOGIN_BROADCAST");
        filter.setPriority(999);
        registerReceiver(updateBroadcastReceiver,filter);

        try {
            // A missing "ax" extra gives null, and a failed cast falls back to "0". Either case
            // opens InitialActivity on top of this screen.
            ax = (String) getIntent().getSerializableExtra("ax");

        } catch (Exception e) {
            ax = "0";
            Log.d("UserLoginActivity:", "显示导航页");
        }
        //显示导航页面
        if("0".equals(ax) || ax == null){
            // Marks the guide screen as already shown for this instance.
            ax="1";
            Intent intent2 = new Intent(this,InitialActivity.class);
            startActivity(intent2);
        }

        // Starts false on each creation, so the auto-login decision depends only on the saved row.
        Boolean isZiDong = false;
        // Auto-login is considered only when the table has exactly one row; zero or several rows
        // always lead to the form.
        List<cn.zalverix.app.domain.greendao.User> list = userDao.queryBuilder().list();
        //根据表的数量来判断接下来需要执行的操作
        if (list!=null&&list.size()==1){
            if ("1".equals(list.get(0).getIsLogin()) && isZiDong == false) {
                // Age of the saved login in ms. The 1000L keeps the 30-day product (2,592,000,000)
                // in long arithmetic, since it exceeds the int range; a row updated 31 days ago
                // fails this test and the form is shown.
                Long time = new Date().getTime() - new Long(list.get(0).getUpdateTime());
                if (time < 1000L * 60 * 60 * 24 * 30){
                    account_type = list.get(0).getAccount_type();
                    type = list.get(0).getType();
                    // A null or empty status counts as 0.
                    if (list.get(0).getStatus()==null||"".equals(list.get(0).getStatus())){
                        user_status = 0;
                    }else {
                        user_status = Integer.valueOf(list.get(0).getStatus());
                    }
                    // Auto-login is refused for account_type "2" with status other than 1, and for
                    // account_type "3" with type "2" and status other than 1. For example,
                    // "3"/"2"/0 shows the form, while account_type "1" proceeds with any status.
                    if (!(("2".equals(account_type) && user_status!= 1) ||
                            ("3".equals(account_type)&&"2".equals(type)&& user_status!= 1))){
                        isZiDong = true;
                        // The form listeners are never attached on this path; the saved fields go
                        // straight to LoginHelper.
                        detection();
                        LoginHelper.getInstance().requestNewVersion(this,account_type,type, user_status);
                    }else{
                        isZiDong = false;
                    }

                }
            }else {
                isZiDong = false;
            }
        }
        if (isZiDong==false) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            editText = (EditText) findViewById(R.id.et_login_name);
            editText1 = (EditText) findViewById(R.id.et_login_password);

            // The clear and see icons start hidden; the clear icon reappears here only if the
            // password field already holds text.
            loginClear.setVisibility(View.INVISIBLE);
            loginSee.setVisibility(View.GONE);
            if (!editText1.getText().toString().equals("")) {
                loginClear.setVisibility(View.VISIBLE);
            } else {
                loginClear.setVisibility(View.INVISIBLE);
            }
            //找回登录保密
            forget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(UserLoginActivity.this, RetrieveLoginActivity.class);
                    startActivity(intent);
                }
            });
            preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // The keyboard's Done action logs in the same way as the login button, but skips the
            // empty-account check. Returning false leaves the default action handling in place.
            etLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        name = editText.getText().toString();
                        passoword = editText1.getText().toString();

                        // The callback only records account_type, type and user_status for later
                        // use by the receiver and the permission handler.
                        LoginHelper.getInstance().doLogin(UserLoginActivity.this, name, passoword, new HttpRespCallBackAdapter<User>() {
                            @Override
                            public void doAfterSuccess(User callBackObjs) {
                                if (callBackObjs != null) {
                                    account_type = callBackObjs.getAccount_type();
                                    type = callBackObjs.getType();
                                    if (callBackObjs.getStatus()==null||"".equals(callBackObjs.getStatus())){
                                        user_status = 0;
                                    }else {
                                        user_status = Integer.valueOf(callBackObjs.getStatus());
                                    }
                                }

                            }
                        });
                    }
                    return false;
                }
            });
            loginClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText1.setText("");
                    loginClear.setVisibility(View.INVISIBLE);
                }
            });
            // Shows the password as plain text and brings up loginSee. loginSee reverses this by
            // masking again, so after either click exactly one of the two icons is visible.
            loginNosee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editText1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginNosee.setVisibility(View.GONE);
                    Log.d("dianjiseeGONE", new Integer(loginNosee.getVisibility()).toString());
                    Log.d("dianjiseeGONE", new Integer(loginSee.getVisibility()).toString());
                    if (loginSee.getVisibility()==View.GONE){
                        loginSee.setVisibility(View.VISIBLE);
                    }
                    if (loginClear.getVisibility()==View.GONE){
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
                    editText1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    Log.d("dianjiseeGONE", new Integer(loginNosee.getVisibility()).toString());
                    Log.d("dianjiseeGONE", new Integer(loginSee.getVisibility()).toString());
                    Log.d("see", "点击可见");
                }
            });
            // Any password edit shows the clear icon, even one that empties the field. The shared
            // watcher added after this one runs next and hides the icon again if the field is
            // empty.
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
            // Sets the button state once before any typing, so saved or pre-filled text is taken
            // into account.
            detection();
            // Shared by both fields. The clear icon follows whether the password field is empty,
            // whichever field changed, and detection() re-evaluates the login button on every
            // change.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    loginClear.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    loginClear.setVisibility(View.VISIBLE);
                    if (editText1.getText().toString().equals("")) {
                        loginClear.setVisibility(View.INVISIBLE);
                    }
                    detection();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    detection();
                }
            };

            etLoginName.addTextChangedListener(textWatcher);
            etLoginPassword.addTextChangedListener(textWatcher);

            // Watches only the account field. During a change it clears the password when that
            // password equals the stored one but the account no longer equals the stored username.
            // For example, with user01/secret1 stored, typing user0 while secret1 is in the
            // password field empties it. After each change it refreshes the drop-down.
            TextWatcher textWatcher2 = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String uname = preferences.getString("username", "");
                    String upassword = preferences.getString("userPassword", "");
                    String loginName = etLoginName.getText().toString();
                    String loginPwd = etLoginPassword.getText().toString();

                    // Both stored values must be non-blank, otherwise nothing is cleared.
                    if (!StringUtils.isAnyBlank(uname, upassword)) {
                        //如果录入的账号跟登录历史中的账户不一致
                        if (!(uname.equals(loginName))) {
                            //但是输入的密码，跟登录历史中的密码一致。为do clear
                            if (upassword.equals(loginPwd)) {
                                // Clearing here fires the shared watcher, which hides the clear
                                // icon and switches to the placeholder button.
                                etLoginPassword.setText("");
                            }
                        }

                    }

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    initPopMenu2();
                }
            };
            etLoginName.addTextChangedListener(textWatcher2);
        }
    }
    /**
     * 添加布局监听器，解决界面太长问题
     *
     * @param root      根布局
     * @param subView   根布局的子View，需要滚动显示
     * @param loginBtns 需要对齐外层所有View底部的View
     */
    public void addLayoutListener(final View root, final View subView, final View loginBtns) {
        // On each global layout it measures the gap between the root view's full height and the
        // bottom of the visible frame, and treats a gap over 200 px as an open keyboard. The
        // scroll equals the gap minus the space below subView, the navigation bar height and
        // loginBtns' bottom. For example, gap 800, 50 below subView, bar 100 and buttons bottom
        // 500 give a scroll of 150. A result of zero or less leaves the position unchanged, and a
        // closed keyboard resets the scroll to 0.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                int rootInvisibleHeight = root.getRootView().getHeight() - rect.bottom;
                if (rootInvisibleHeight > 200) {
                    // 根布局空出部分的高度
                    int scrollHeight = rootInvisibleHeight
                            - (root.getBottom() - subView.getBottom())
                            - getNavigationBarHeight(root.getContext())
                            - loginBtns.getBottom();
                    if (scrollHeight > 0) {
                        subView.scrollTo(0, scrollHeight);
                    }

                } else {
                    subView.scrollTo(0, 0);
                }
            }
        });
    }
    /**
     * 判断手机是否有导航栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Starts from the framework's config_showNavigationBar resource, then lets the
        // qemu.hw.mainkeys system property override it. "1" means no bar, "0" forces a bar, and
        // any other value keeps the resource result. The property is read by reflection on the
        // hidden SystemProperties.get; any failure is logged and the resource result stands.
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
            Log.w(TAG, e);
        }
        return hasNavigationBar;

    }
    /**
     * Returns the framework navigation_bar_height in pixels only when that resource exists and a
     * bar is detected; otherwise it returns 0.
     */
    public static int getNavigationBarHeight(Context context) {
        int navigationBarHeight = 0;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
        if (id > 0 && checkDeviceHasNavigationBar(context)) {
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }
        return navigationBarHeight;
    }
    /**
     * Result of the last saved-user query; it stays null until the first drop-down, which decides
     * whether the lists get cleared.
     */
    private List mingLike;
    /**
     * 弹窗的方法
     */
    private void initPopMenu2() {
        // namelist is cleared in place because it is the same list adapter1 holds, so
        // notifyDataSetChanged shows the new matches.
        if (mingLike != null) {
            namelist.clear();
            mingLike.clear();
            statuslist.clear();
        }

        if (usersDao != null) {
            // LIKE with % on both sides matches saved usernames that contain the typed text
            // anywhere; empty text matches every row.
            mingLike = usersDao.queryBuilder().where(UsersDao.Properties.Username.like("%" + etLoginName.getText() + "%")).list();
            for (int i = 0; i < mingLike.size(); i++) {
                Users us = (Users) mingLike.get(i);
                String usersname = us.getUsername();
                namelist.add(usersname);
            }
        }

        // The popup and its adapter are built only on the first call, using that call's list view;
        // later calls reuse them and just refresh the shared namelist.
        final View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // setText fires the account watchers, so detection() and a drop-down refresh run
                // before dismiss closes the popup.
                etLoginName.setText(namelist.get(position));
                detection();
                pop2.dismiss();
            }
        });
        //判断pop是否存在
        if (pop2 == null) {
            //要绑定的数据
            adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, namelist);
            lv.setAdapter(adapter1);
            // Sized to the account row's width as measured when the popup is first created.
            pop2 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
            //点击外部可关闭
            pop2.setOutsideTouchable(true);

            //添加弹窗时，注意添加setWidth()方法
            pop2.setWidth(etPhone.getWidth());

        }
        //adapter1绑定数据
        adapter1.notifyDataSetChanged();
        // Applies the refreshed content to a popup that is already showing; showAsDropDown then
        // places it under the account row.
        pop2.update();

        //显示在所要出现的地点
        pop2.showAsDropDown(etPhone, 0, 0);
    }
    /**
     * 账号不为空且密码至少6位时，显示可点击的登录按钮
     */
    private void detection() {
        // Only lengths count, not the phone format. For example, account "a" with a 5-character
        // password keeps the placeholder, and typing a sixth character shows yyLogin.
        String loginName = etLoginName.getText().toString();
        String loginPwd = etLoginPassword.getText().toString();

        if (loginName.length() > 0 && loginPwd.length() >= 6) {
            yyLogin.setVisibility(View.VISIBLE);
            yyLogin1.setVisibility(View.GONE);
        } else {
            yyLogin.setVisibility(View.GONE);
            yyLogin1.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Same instance as the one backing adapter1, so it is cleared and refilled but never replaced.
     */
    List<String> namelist = new ArrayList<>();
    String is_spinner = "请选择";
    List<Integer> statuslist = new ArrayList<>();

    /**
     * Clicks on the two text fields are bound but match no case, so they do nothing.
     */
    @OnClick({R.id.et_login_name, R.id.et_login_password, R.id.yy_login, R.id.yy_register, R.id.yy_login1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yy_login:
                InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputmanger != null) {
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
                }
                //手机号码的正则匹配
                Pattern pattern2 = Pattern.compile(REGEX_PHONE_NUMBER);
                Matcher matcher2 = pattern2.matcher(etLoginName.getText().toString());
                boolean result = matcher2.matches();
                // Only an empty account stops the request here; the six-character password rule is
                // enforced by which button detection() shows.
                if (etLoginName.getText().length() <= 0) {
                    Toast.makeText(this, "请输入正确的账号！", Toast.LENGTH_SHORT).show();
                    return;
                }
                name = editText.getText().toString();
                passoword = editText1.getText().toString();
                LoginHelper.getInstance().doLogin(UserLoginActivity.this, name, passoword, new HttpRespCallBackAdapter<User>() {
                    @Override
                    public void doAfterSuccess(User callBackObjs) {
                        if (callBackObjs != null) {
                            account_type = callBackObjs.getAccount_type();
                            type = callBackObjs.getType();
                            if (callBackObjs.getStatus()==null||"".equals(callBackObjs.getStatus())){
                                user_status = 0;
                            }else {
                                user_status = Integer.valueOf(callBackObjs.getStatus());
                            }
                        }
                    }
                });


                break;
            // Reached only while detection() shows the placeholder, meaning the account is empty
            // or the password is shorter than six characters.
            case R.id.yy_login1:
                Toast.makeText(this, "请完善登录信息！", Toast.LENGTH_SHORT).show();
                inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputmanger != null) {
                    inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);//强制隐藏键盘
                }
                break;
            case R.id.yy_register:
                //注册跳转页面
                Intent intent1 = new Intent(this, RegisterActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Returns null when onCreate took the auto-login path, because the field is assigned only in
     * the form branch.
     */
    public EditText getNameText() {
        return this.editText;
    }
    /**
     * Guide-screen marker; onCreate sets it to "1" after starting InitialActivity.
     */
    String ax = "0";
    PopupWindow pop1 = null;
    /**
     * Created lazily by the first initPopMenu2 call and reused afterwards.
     */
    PopupWindow pop2 = null;

    /**
     * 版本升级，判断版本
     */
    private void judgeVersion() {
        // Fetches version info with no cache and an empty parameter map. On success it parses
        // versioncode, content, isqzts and url from the JSON body. isqzts 1 forces the update and
        // any other number does not; a non-numeric value or a missing key throws and falls into
        // the catch, which shows the network toast.
        Map<String, String> map = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("versionError", desc);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {
                        String info = callBackObjs;
                        JSONObject result = new JSONObject(info);
                        String versioncode = result.getString("versioncode");
                        String content = result.getString("content");
                        int isQzts = Integer.parseInt(result.getString("isqzts"));
                        //true,强制提醒，false为不是强是提醒
                        boolean forceUpdate;
                        if (isQzts == 1) {
                            forceUpdate = true;
                        } else {
                            forceUpdate = false;
                        }
                        String url = result.getString("url");
                        //是否需要升级，本地code与登录返回code不一致
                        if (!local_version.equals(versioncode)) {
                            UpdateAppUtils.from(UserLoginActivity.this).showProgressDialog(UserLoginActivity.this, true)
                                    .checkBy(1002)
                                    .apkPath(url)
                                    .serverVersionName(versioncode)
                                    .isForce(forceUpdate)
                                    .updateInfo("有新版本" + versioncode + "," + content)
                                    .update();
                            cancelDialog();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.toastLongMessage("请求失败,请检查网络连接状态");
                        cancelDialog();
                    }
                }
            }
        }, "http://203.0.113.10:8090/api/app/version/1", map, CacheMode.NO_CACHE, "", false);
    }

    @Override
    protected void onDestroy() {
        // Paired with the registerReceiver call in onCreate.
        unregisterReceiver(updateBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // For this request code only the first result is inspected.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    LoginHelper.getInstance().requestNewVersion(this,account_type,type, user_status);
                } else {
                    new ConfirmDialog(this, new Callback() {
                        @Override
                        public void callback(int position) {
                            // Choice 1 opens this app's page in system settings; any other choice
                            // does nothing further.
                            if (position == 1) {
                                // 前往设置
                                Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                settings.setData(uri);
                                startActivity(settings);
                            }
                        }
                    })
                            .setContent("暂无读写SD卡权限\n是否前往设置？")
                            .show();
                }
                break;
            case 2:
                int readlocation = grantResults.length;
                // Checks write access directly instead of reading grantResults, so the version
                // check runs whenever storage write is granted, whatever the answers for location,
                // contacts or camera.
                if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

                    judgeVersion();
                } else {
                    new ConfirmDialog(this, new Callback() {
                        @Override
                        public void callback(int position) {
                            if (position == 1) {
                                // 前往设置
                                Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.parse("package:" + getPackageName());
                                settings.setData(uri);
                                startActivity(settings);
                            }
                        }
                    })
                            .setContent("暂无读写SD卡权限\n是否前往设置？")
                            .show();
                }

                break;
        }

    }

    /**
     * 异常日志
     */
    private void syncCrash(){
        // Sends a report only when both a stored access token and a stored crash record exist; the
        // record is posted as JSON together with device details. Errors are only logged and
        // success does nothing, so the stored record is not removed here.
        String token = DBService.getUserAccessToken(UserLoginActivity.this);
        if (token==null){
            Log.v("syncCrash","没有获取到用户登录信息");
        }else{
            Crasher crasher = DBService.getCrasher();
            if (crasher!=null){
                com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
                jsonObject.put("apiLevel", DBService.getSDKInt());
                jsonObject.put("appId",crasher.getApp_id());
                jsonObject.put("cause",crasher.getCause());
                jsonObject.put("os","Android");
                jsonObject.put("phoneType",DBService.getPhoneModel());
                jsonObject.put("systemLevel",DBService.getSystemVersion());
                WebPostManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                    @Override
                    public void doAfterError(int code, String desc) {
                        Log.v("uploadCarshError",desc);
                    }

                    @Override
                    public void doAfterSuccess(String callBackObjs) {

                    }
                }, "http://203.0.113.10:8090/api/app/crashLog", jsonObject, CacheMode.NO_CACHE, "uploadCarshInfo",false);

            }
        }
    }

    /**
     * Inner receiver tied to this activity's fields. It consumes the ordered next-login broadcast
     * and passes the current account_type, type and user_status to LoginHelper.
     */
    public class UpdateBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Stops lower-priority receivers from getting this broadcast; this only has an effect
            // on ordered broadcasts.
            abortBroadcast();
            if (account_type != null) {// an update declined at start comes before any login
                LoginHelper.getInstance().nextLoginStep(UserLoginActivity.this,account_type,type, user_status);
            }
        }
    }
}
