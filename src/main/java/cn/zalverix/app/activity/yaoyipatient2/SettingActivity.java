/*
 * Settings screen that shows the app's version name and handles three taps: back closes the
 * screen, problemReport opens the report screen, and back_login logs the user out. Logout loads
 * the first stored User, sets its login flag to "0", writes it back through the shared UserDao,
 * then calls TencentHelper to log out of messaging with the login screen as its target class.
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
import cn.zalverix.app.activity.chat.helper.TencentHelper;
import cn.zalverix.app.activity.yaoyipatient2.bean.APKVersionCodeUtils;
import cn.zalverix.app.activity.yaoyipatient2.problemReport.ProblemReportActivity;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UserDao;

import java.util.List;

public class SettingActivity extends BaseActivity {

    @InjectView(R.id.back_login)
    LinearLayout backLogin;

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.banbenhao)
    TextView banbenhao;
    @InjectView(R.id.problemReport)
    LinearLayout problemReport;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.inject(this);

        // The version string comes from APKVersionCodeUtils for this context.
        banbenhao.setText(APKVersionCodeUtils.getVerName(this));

    }

    /**
     * Static fields run when the class loads, so MyApplication's DaoSession must already exist by
     * then. One UserDao is shared by every instance.
     */
    private static DaoSession daoSession1 = MyApplication.getDaoSession();
    private static UserDao userUtils = daoSession1.getUserDao();

    @OnClick({R.id.back, R.id.back_login, R.id.problemReport})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.back_login:

                // The logout path assumes at least one stored user. An empty table makes get(0)
                // throw.
                List<User> users = userUtils.queryBuilder().list();
                //取出当前用户，标记为未登录
                User User0 = users.get(0);
                User0.setIsLogin("0");
                // update writes the changed login flag back to the same row, so the next launch
                // reads the user as logged out.
                userUtils.update (User0);

                //退出即时通讯并跳转到登录页
                TencentHelper.getInstance().logoutTIM(SettingActivity.this, UserLoginActivity.class);

                break;
            case R.id.problemReport:
                // Starts the report screen on top. This screen stays on the back stack.
                Intent intent=new Intent(this, ProblemReportActivity.class);
                startActivity(intent);
                break;
        }
    }
}
