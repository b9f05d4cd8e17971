/*
 * Settings screen that shows the app version, closes on back and logs out on back_login. Logout
 * updates the first stored User through the shared UserDao to mark it as not logged in. Unlike the
 * doctor settings screen, it then starts UserLoginActivity directly in a cleared task with an "ax"
 * extra instead of going through an IM logout. The login-conflict check runs on every start.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.APKVersionCodeUtils;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UserDao;
import cn.zalverix.app.util.LoginConflictUtil;

public class SettingQiYeActivity extends BaseActivity {

    /**
     * Static fields are initialized once per process and shared across instances; they need
     * MyApplication's DaoSession ready when the class loads.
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
        setContentView(R.layout.activity_setting_qi_ye);
        ButterKnife.inject(this);
        // Same version text as the doctor screen, e.g. name 2.1 and code 21 gives 2.1(21).
        banbenhao.setText(APKVersionCodeUtils.getVerName(this) + "(" + APKVersionCodeUtils.getVersionCode(this) + ")");

    }

    @Override
    protected void onStart() {
        super.onStart();
        new LoginConflictUtil().judgeLoginConflict(SettingQiYeActivity.this);
    }

    @OnClick({R.id.back, R.id.back_login})
    public void onViewClicked(View view) {
        User user = null;
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //返回登陆
            case R.id.back_login:
                // Needs at least one User row; an empty table makes get(0) throw
                // IndexOutOfBoundsException before anything is updated.
                user = userDao.queryBuilder().list().get(0);
                user.setIsLogin("0");
                userDao.update(user);


                Intent intent = new Intent(this, UserLoginActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so
                // Back from the login screen cannot return here or to the screens below.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("ax", "1");
                startActivity(intent);
                break;


        }
    }
}
