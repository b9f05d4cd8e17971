/*
 * Offers two image entries that both lead to registration. After injection, a tap on either image
 * reaches onViewClicked, which switches on the view id.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

/**
 * 注册
 */
public class RegistrationChoiceActivity extends BaseActivity {


    @InjectView(R.id.xhqjm)
    ImageView xhqjm;
    @InjectView(R.id.fhxqjm)
    ImageView fhxqjm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_choice);
        // Injection attaches the click listeners, so without it neither image responds.
        ButterKnife.inject(this);

    }

    @OnClick({R.id.fhxqjm, R.id.xhqjm})
    public void onViewClicked(View view) {
        // Both cases start RegisterActivity with no extras, so either tap opens the same screen.
        switch (view.getId()) {
            case R.id.fhxqjm:
                Intent intent1=new Intent(RegistrationChoiceActivity.this,RegisterActivity.class);
                startActivity(intent1);
                break;
            case R.id.xhqjm:
                Intent intent=new Intent(RegistrationChoiceActivity.this,RegisterActivity.class);
                startActivity(intent);
                break;
        }
    }
}
