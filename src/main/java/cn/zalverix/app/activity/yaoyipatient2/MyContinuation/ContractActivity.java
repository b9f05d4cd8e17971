/*
 * Shows a screen with two spinners and two buttons. onCreate fills each spinner from a fixed
 * two-entry string array, then ButterKnife injection fills the button fields and routes clicks to
 * onViewClicked. Only the queren button leads anywhere: it opens UserLoginActivity.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;

public class ContractActivity extends BaseActivity {

    @InjectView(R.id.queren)
    Button queren;
    @InjectView(R.id.return2)
    Button return2;

    private Spinner spinner, spinner2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById and ButterKnife.inject run, since both search
        // this content view.
        setContentView(R.layout.activity_contract);

        //获取Spinner
        spinner = (Spinner) findViewById(R.id.spinner);

        spinner2 = (Spinner) findViewById(R.id.spinner2);

        String[] cates = {"王医生", "李医生"};
        String[] cates2 = {"万寿路卫生社区服务中心", "长江路卫生社区服务中心"};

        // 适配器, 参数1=Context  参数2=布局文件 参数3=TextView的id 参数4=数据源
        ArrayAdapter adapter = new ArrayAdapter(getApplicationContext(), R.layout.activity_contract_item, R.id.text, cates);
        // Each spinner row inflates activity_contract_item and writes the array entry into its
        // R.id.text view.
        spinner.setAdapter(adapter);

        ArrayAdapter adapter2 = new ArrayAdapter(getApplicationContext(), R.layout.activity_contract_item, R.id.text, cates2);
        spinner2.setAdapter(adapter2);

        spinner.setPrompt("请选择");

        // Runs last, after both adapters are attached, and fills queren and return2 from the
        // layout set above.
        ButterKnife.inject(this);
    }

    @OnClick({R.id.queren, R.id.return2, R.id.spinner, R.id.spinner2})
    public void onViewClicked(View view) {
        // Clicks on return2 and on both spinners also arrive here but match no case, so nothing
        // happens for them.
        switch (view.getId()) {
            case R.id.queren:
                Intent intent=new Intent(this, UserLoginActivity.class);
                // Passes the string extra "ax" with the value "1" for UserLoginActivity to read.
                intent.putExtra("ax","1");
                startActivity(intent);
                break;
        }
    }

}
