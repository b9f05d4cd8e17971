/*
 * Shows a service agreement screen whose body text comes from the server. onCreate sets the
 * layout, binds the views and then starts one GET request. The success callback parses the JSON
 * reply and renders its "agreement" value as HTML in the text view, and the back icon just closes
 * the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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

//服务协议
public class ServiceAgreementActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.agreement)
    TextView agreement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agreement);
        // Binding must come before initData and the listener below, because both the success
        // callback and setOnClickListener dereference the injected fields.
        ButterKnife.inject(this);
        initData();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        Map<String, String> params = new HashMap<>();
        // No query parameters are sent, and NO_CACHE makes the request skip any cached reply.
        WebGetManager.getInstance().loadData(
                new HttpRespCallBackAdapter<String>() {
                    @Override
                    public void doAfterSuccess(String callBackObjs) {
                        // A null reply leaves the text view showing its layout default.
                        if (callBackObjs!=null){
                            String info = callBackObjs.toString();
                            Log.v("info",info);
                            // The reply must be a JSON object; its "agreement" string is treated
                            // as HTML, so tags become styled text rather than showing literally.
                            JSONObject jsonObject=JSONObject.parseObject(info);
                            agreement.setText(Html.fromHtml(jsonObject.getString("agreement")));
                        }
                    }},"http://203.0.113.26:8090/api//sys/dict/agreement/tohome",params, CacheMode.NO_CACHE,"agreement",true);

    }
}
