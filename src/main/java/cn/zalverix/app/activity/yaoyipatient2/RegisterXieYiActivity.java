/*
 * Shows the registration agreement. After the layout is inflated and the views are injected, it
 * requests the agreement through WebGetManager with caching turned off. It then renders the
 * agreement field of the returned JSON as HTML in the text view. The back container only closes
 * the screen.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册协议
 */

public class RegisterXieYiActivity extends BaseActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.agreement)
    TextView agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_xie_yi);
        // Must follow setContentView, since the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);
        initData();

        // Wired by hand because this activity's injector attaches no listener to back.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initData() {

        Map<String, String> parm = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            //加载成功
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // The text is set only for a non-null body; a null response leaves the view as the
                // layout defines it.
                if (callBackObjs != null) {
                    String info = callBackObjs.toString();
                    Log.v("info", info);
                    JSONObject jsonObject = JSONObject.parseObject(info);
                    // Html.fromHtml turns the markup string stored under the agreement key into
                    // styled text.
                    agreement.setText(Html.fromHtml(jsonObject.getString("agreement")));

                }
            }
        }, "http://203.0.113.26:8090/api//sys/dict/agreement/register", parm, CacheMode.NO_CACHE, "agreement", true);
    }
}
