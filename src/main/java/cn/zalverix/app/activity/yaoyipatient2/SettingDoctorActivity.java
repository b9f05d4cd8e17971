/*
 * Settings screen that shows the app version and offers two actions: back, which only finishes the
 * screen, and logout. Logout marks the first stored User as not logged in through the shared
 * greenDAO UserDao. It then calls TencentHelper's logoutTIM with UserLoginActivity.class. The
 * login-conflict check runs on every start.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.chat.helper.TencentHelper;
import cn.zalverix.app.activity.yaoyipatient2.bean.APKVersionCodeUtils;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UserDao;
import cn.zalverix.app.util.LoginConflictUtil;

/**
 * 用户设置
 */
public class SettingDoctorActivity extends BaseActivity {

    /**
     * Static, so the session and DAO are fetched once at class initialization and shared by every
     * instance; MyApplication's session must already exist by then.
     */
    private static DaoSession daoSession1 = MyApplication.getDaoSession();
    private static UserDao userDao = daoSession1.getUserDao();

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.banbenhao)
    TextView banbenhao;
    @InjectView(R.id.back_login)
    LinearLayout backLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_doctor);
        ButterKnife.inject(this);
        // Version name followed by the code in parentheses, e.g. name 2.1 with code 21 shows
        // 2.1(21).
        banbenhao.setText(APKVersionCodeUtils.getVerName(this) + "(" + APKVersionCodeUtils.getVersionCode(this) + ")");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Placed in onStart so the check repeats each time the screen becomes visible again, not
        // only on first creation.
        new LoginConflictUtil().judgeLoginConflict(SettingDoctorActivity.this);
    }

    @OnClick({R.id.back, R.id.back_login})
    public void onViewClicked(View view) {
        User user;
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //返回登陆
            case R.id.back_login:
                // Expects at least one stored user and takes the first row of an unordered query;
                // with an empty table get(0) throws IndexOutOfBoundsException.
                user=userDao.queryBuilder().list().get(0);
                user.setIsLogin("0");
                userDao.update(user);
                //退出腾讯IM
                TencentHelper.getInstance().logoutTIM(this, UserLoginActivity.class);

                break;
        }
    }

}
