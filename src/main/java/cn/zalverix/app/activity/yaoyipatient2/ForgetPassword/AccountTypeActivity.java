/*
 * Lets the user pick an account type before password recovery: each of three buttons sends a code,
 * 1, 2 or 3, to RetrieveLoginActivity as extra account_type, and back just closes.
 */
package cn.zalverix.app.activity.yaoyipatient2.ForgetPassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

/**
 * 找回密码：先选择账号类型（患者、企业总账号、医院账号）
 */
public class AccountTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_type);
        // One listener serves all four views and branches on the clicked view's id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back:
                        finish();
                        break;
                    case R.id.account_type_patient:
                        retrieve("1");
                        break;
                    case R.id.account_type_enterprise:
                        retrieve("2");
                        break;
                    case R.id.account_type_hospital:
                        retrieve("3");
                        break;
                }
            }
        };
        findViewById(R.id.back).setOnClickListener(listener);
        findViewById(R.id.account_type_patient).setOnClickListener(listener);
        findViewById(R.id.account_type_enterprise).setOnClickListener(listener);
        findViewById(R.id.account_type_hospital).setOnClickListener(listener);
    }

    /**
     * Finishing right after the start means back from the recovery screen skips this picker and
     * returns to whatever came before it.
     */
    private void retrieve(String accountType) {
        Intent intent = new Intent(this, RetrieveLoginActivity.class);
        intent.putExtra("account_type", accountType);
        startActivity(intent);
        finish();
    }
}
