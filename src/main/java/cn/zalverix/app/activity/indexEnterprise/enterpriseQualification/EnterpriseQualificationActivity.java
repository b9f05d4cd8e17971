/*
 * Shows a menu of an enterprise's qualification documents, where each of three rows opens its own
 * detail screen and back closes the menu. Views are bound after the layout is set, and a login
 * conflict check runs whenever the screen starts.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseQualification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.LoginConflictUtil;

/**
 * 企业资质信息
 */
public class EnterpriseQualificationActivity extends BaseActivity {
    @InjectView(R.id.yyzz)
    LinearLayout yyzz;
    @InjectView(R.id.gspzs)
    LinearLayout gspzs;
    @InjectView(R.id.drug_skz)
    LinearLayout drugSkz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_qualification);
        // Must follow setContentView, because injection looks the ids up in the inflated layout
        // and fails for any that are missing.
        ButterKnife.inject(this);

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Also runs when returning from the detail screens opened below, not only on first
        // creation.
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    /**
     * Each of these ids gets its own listener from the injector, and all of them end in this one
     * method.
     */
    @OnClick({R.id.drug_skz, R.id.gspzs, R.id.back, R.id.yyzz})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.yyzz://营业执照信息
                // The intents carry no extras, so the detail screens receive no data from this
                // menu.
                Intent intent_yyzz=new Intent(EnterpriseQualificationActivity.this,BusinessLicense2Activity.class);
                startActivity(intent_yyzz);
                break;
            case R.id.drug_skz://药品经营许可证信息
                Intent intent_ypjyxkz=new Intent(EnterpriseQualificationActivity.this,DrugJyzs2Activity.class);
                startActivity(intent_ypjyxkz);
                break;
            case R.id.gspzs://GSP认证证书信息
                Intent intent_gspzs=new Intent(EnterpriseQualificationActivity.this,GSPRzzs2Activity.class);
                startActivity(intent_gspzs);
                break;
        }
    }
}
