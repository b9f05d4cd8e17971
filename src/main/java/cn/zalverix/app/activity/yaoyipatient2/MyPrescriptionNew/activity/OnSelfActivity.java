/*
 * Shows how to pick up a prescription in person: the voucher number, the amount, a pickup status,
 * and the issuing hospital's name, address and phone. onCreate reads the SharePrescription passed
 * in the Intent and fills in what it already has. initData then asks the server for the hospital
 * by its id, and when the reply arrives it overwrites the name and fills in the address and phone.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean.SharePrescription;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.math.RoundingMode;
import java.util.HashMap;

/**
 * 自取点：到开方医院取药，显示医院地址电话、处方号（取药凭证）和取药状态
 */
public class OnSelfActivity extends BaseActivity {

    private TextView tv_hospitalName, tv_hospital_address, tv_phone;
    private SharePrescription sharePrescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_self);
        // The caller must put a SharePrescription under the key sharePrescription, because every
        // later line reads from it.
        sharePrescription = (SharePrescription) getIntent().getSerializableExtra("sharePrescription");
        ((TextView) findViewById(R.id.name)).setText("自取点");
        tv_hospitalName = (TextView) findViewById(R.id.tv_hospitalName);
        tv_hospital_address = (TextView) findViewById(R.id.tv_hospital_address);
        // The amount a few lines below is rounded to two decimals half-up, so 12.345 shows as
        // ￥12.35.
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        ((TextView) findViewById(R.id.prescription_no)).setText("取药凭证：" + sharePrescription.getPresNo());
        ((TextView) findViewById(R.id.tv_amount)).setText("￥" + sharePrescription.getAmount().setScale(2, RoundingMode.HALF_UP));
        TextView tv_status = (TextView) findViewById(R.id.tv_status);
        Integer status = sharePrescription.getStatus();
        // Status codes are checked from the highest. 140 or above means picked up, exactly 120 or
        // 130 means ready, and anything else, including null or 125, means still being prepared.
        if (status != null && status >= 140) {
            tv_status.setText("已取药");
        } else if (status != null && (status == 120 || status == 130)) {
            tv_status.setText("药品已备好，请到医院药房取药");
        } else {
            tv_status.setText("药房备药中");
        }
        // Shown right away from the prescription, then replaced by the server's fullName once the
        // hospital lookup succeeds.
        tv_hospitalName.setText(sharePrescription.getHospitalName());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    private void initData() {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // On a null reply the fields keep what onCreate set, so the address and phone stay
                // as laid out.
                if (callBackObjs != null) {
                    JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                    tv_hospitalName.setText(jsonObject.getString("fullName"));
                    tv_hospital_address.setText(jsonObject.getString("address"));
                    tv_phone.setText(jsonObject.getString("telephone"));
                }
            }
        }, RequestUrls.getHospitalById(sharePrescription.getHospitalId()), new HashMap<String, String>(), CacheMode.NO_CACHE, "hospitalInfo", true);
    }
}
