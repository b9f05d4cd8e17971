/*
 * Presents a service menu with four entries, each opening its own screen, plus a back control that
 * closes it. onCreate inflates the layout and binds the views. onStart runs LoginConflictUtil's
 * check every time the screen becomes visible. One click handler routes all five ids.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyElectronicMedicalRecord.AdmissionNoteActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyReport.MyInspectionReport2Activity;
import cn.zalverix.app.activity.yaoyipatient2.MyReport.MyInspectionReportActivity;
import cn.zalverix.app.activity.yaoyipatient2.record.PatientRecordActivity;
import cn.zalverix.app.util.LoginConflictUtil;

/**
 * 平民服务
 * 健康档案 检验 检查 电子病历
 */


public class CivilianServiceActivity extends BaseActivity{
	@InjectView(R.id.dzbl) LinearLayout dzbl;
	@InjectView(R.id.jy) LinearLayout jy;
	@InjectView(R.id.jc) LinearLayout jc;
	@InjectView(R.id.jkda) LinearLayout jkda;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_civilian_service);
			// Binding must come after setContentView, because the views are looked up in the
			// content just set.
			ButterKnife.inject(this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		new LoginConflictUtil().judgeLoginConflict(this);
	}

	@OnClick({R.id.jc, R.id.jy, R.id.dzbl, R.id.jkda, R.id.back})
	public void onViewClicked(View view) {
		// Each entry case starts a new activity with an explicit Intent and keeps this one on the
		// back stack. Back is the exception: it calls finish. Ids outside the switch do nothing.
		switch (view.getId()) {
			case R.id.dzbl:
				Intent dzblIntent=new Intent(this,AdmissionNoteActivity.class);
				startActivity(dzblIntent);
				break;
			case R.id.jc:
				Intent jcIntent=new Intent(this,MyInspectionReportActivity.class);
				startActivity(jcIntent);
				break;
			case R.id.jy:
				Intent jyIntent = new Intent(this,MyInspectionReport2Activity.class);
				startActivity(jyIntent);
				break;
			case R.id.jkda:
				Intent jkdaIntent = new Intent(this,PatientRecordActivity.class);
				startActivity(jkdaIntent);
				break;
			case R.id.back:
				finish();
				break;
		}
	}
}
