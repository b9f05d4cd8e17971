/*
 * Shows one doctor's profile, passed in as the "doctor" extra, and lets the user apply to sign
 * with that doctor after confirming. onCreate fills the text views and head image. The sign view
 * opens a confirmation dialog, and confirming posts the application; on success the app returns to
 * Yaoyi2Activity.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.indexYaoyi2.Yaoyi2Activity;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean.Doctor;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

public class DoctorSelectDetailActivity extends BaseActivity {
    @InjectView(R.id.headImg)
    ImageView headImg;
    @InjectView(R.id.tv_doctor_name)
    TextView tv_doctor_name;
    @InjectView(R.id.tv_doctor_zhiwei)
    TextView tv_doctor_zhiwei;
    @InjectView(R.id.tv_doctor_keshi)
    TextView tv_doctor_keshi;
    @InjectView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @InjectView(R.id.tv_doctor_skills)
    TextView tv_doctor_skills;
    @InjectView(R.id.sign)
    LinearLayout sign;
    private Doctor doctor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_select_detail);
        ButterKnife.inject(this);
        // The extra must be present, since every getter below dereferences it.
        doctor = (Doctor) getIntent().getSerializableExtra("doctor");
        tv_doctor_name.setText(doctor.getName());
        tv_doctor_keshi.setText(doctor.getKeshi());
        tv_hospital_name.setText(doctor.getHospitalName());
        tv_doctor_zhiwei.setText(doctor.getZhiwei());
        tv_doctor_skills.setText(doctor.getSkills());

        // A non-empty URL is loaded with a time-based signature and no disk cache, so each open
        // fetches the image again instead of reusing a cached copy. A null or empty URL falls back
        // to the bundled drawable.
        if (!(doctor.getUrl()==null || "".equals(doctor.getUrl()))){
            Glide.with(this).load(doctor.getUrl()).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).into(headImg);
        }else{
            headImg.setImageResource(R.drawable.doctor_sign_biaoqian);
        }
        sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSureDialog(doctor);
            }
        });
    }

    /**
     * back is the only id handled here.
     */
    @OnClick({R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Only the positive button posts the application; the negative listener does nothing, so that
     * button just closes the dialog.
     */
    private void showSureDialog(final Doctor doctor) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("请确认已完成线下签约,是否继续申请");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                patSignCreate(doctor);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
            }
        });

        builder.show();
    }
    /**
     * Sends the same request as the list screen: the doctor id goes in both the URL path and the
     * JSON body. After success the toast uses this activity as context, and
     * FLAG_ACTIVITY_CLEAR_TOP removes the activities above Yaoyi2Activity when it is already in
     * the task.
     */
    private void patSignCreate(Doctor doctor){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("doctorId",doctor.getId());
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String info) {
                super.doAfterSuccess(info);
                ToastUtil.show(DoctorSelectDetailActivity.this,"申请成功");
                Intent intent = new Intent(DoctorSelectDetailActivity.this,Yaoyi2Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }, "http://203.0.113.26:8090/api/his/signPatientApply/"+doctor.getId(),jsonObject);
    }

}
