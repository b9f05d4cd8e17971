/*
 * Read-only profile page. On creation it loads the saved user from DBService and copies four of
 * its fields into text views. The back view closes the page.
 */
package cn.zalverix.app.activity.doctor.myinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

/**
 * 我的资料：姓名、机构、手机号、身份证号
 */
public class MyInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_my_info);
        // Read only once here, so changes to the stored user made while this page is open show
        // only after it is reopened.
        User user = DBService.getUser();
        ((TextView) findViewById(R.id.info_name)).setText(user.getName());
        ((TextView) findViewById(R.id.info_org)).setText(user.getOrgName());
        ((TextView) findViewById(R.id.info_phone)).setText(user.getPhone());
        ((TextView) findViewById(R.id.info_idcard)).setText(user.getIdCard());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
