/*
 * Displays the details of one inspection report, all taken from the MyInspectionReportDetail
 * passed in the launching intent under the key "myInspectionReportDetail". onCreate sets the
 * layout, injects the views, wires the back container to close the screen and copies each getter's
 * value into its text view; nothing is loaded from the network.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyReport;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyInspectionReportDetail;

/**
 * 检查报告详情的页面
 */

public class MyInspectionReportDetailActivity extends BaseActivity {


    /**
     * A clickable container that finishes the activity; its listener is attached in onCreate, not
     * by annotation.
     */
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.tv_code)
    TextView tvCode;

    @InjectView(R.id.tv_hospitalName)
    TextView tvHospitalName;

    @InjectView(R.id.tv_departmentName)
    TextView tv_departmentName;

    @InjectView(R.id.tv_reportDoctor)
    TextView tv_reportDoctor;

    @InjectView(R.id.tv_checkDoctor)
    TextView tv_checkDoctor;

    @InjectView(R.id.tv_jiCode)
    TextView tv_jiCode;

    @InjectView(R.id.tv_time)
    TextView tv_time;

    @InjectView(R.id.tv_reportTime)
    TextView tv_reportTime;

    @InjectView(R.id.tv_jcxm)
    TextView tv_jcxm;

    @InjectView(R.id.tv_lczd)
    TextView tv_lczd;

    @InjectView(R.id.tv_kgsj)
    TextView tv_kgsj;

    @InjectView(R.id.tv_zgts)
    TextView tv_zgts;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_respection_report_detail);
        // Injection must come after setContentView so the ids resolve, and before any use of back
        // or the text views.
        ButterKnife.inject(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The list screen sets every field either from a response key or to an empty string; time
        // and reportTime were both set from the same formatted businessTime value.
        MyInspectionReportDetail myInspectionReportDetail= (MyInspectionReportDetail) getIntent().getSerializableExtra("myInspectionReportDetail");

        tvCode.setText(myInspectionReportDetail.getCode());
        tvHospitalName.setText(myInspectionReportDetail.getHospitalName());
        tv_departmentName.setText(myInspectionReportDetail.getDepartmentName());
        tv_checkDoctor.setText(myInspectionReportDetail.getCheckDoctor());
        tv_reportDoctor.setText(myInspectionReportDetail.getReportDoctor());
        tv_time.setText(myInspectionReportDetail.getTime());
        tv_reportTime.setText(myInspectionReportDetail.getReportTime());
        tv_jiCode.setText(myInspectionReportDetail.getJiCode());
        tv_jcxm.setText(myInspectionReportDetail.getJcxm());
        tv_lczd.setText(myInspectionReportDetail.getLczd());
        tv_kgsj.setText(myInspectionReportDetail.getKgsj());
        tv_zgts.setText(myInspectionReportDetail.getZgts());
    }
}
