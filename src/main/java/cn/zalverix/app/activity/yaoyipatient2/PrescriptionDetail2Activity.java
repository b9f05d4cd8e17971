/*
 * Shows a prescription's header and drug list from the server. onCreate binds views, attaches a
 * vertical RecyclerView with PrescriptionDetailAdapter over alist, reads the "id", "status" and
 * "dispose" extras, then starts two PrescriptionsManager requests with that id and "2". The info
 * callback fills the diagnosis, number, hospital, price, status and doctor views; the drug
 * callback converts each PrescriptionInfoItem into a DrugDetail2, appends it to alist and notifies
 * the adapter, which is why the adapter must already wrap that list. The yuanshi button opens
 * WanContinuePrescriptionActivity with the id and type "2".
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfo;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.adapter.PrescriptionDetailAdapter;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugDetail2;

import java.util.ArrayList;
import java.util.List;

public class PrescriptionDetail2Activity extends BaseActivity{
	@InjectView(R.id.back)
	LinearLayout back;
	@InjectView(R.id.tv_chufang)
	TextView tvChufang;
	@InjectView(R.id.re_statusVal)
	TextView reStatusVal;
	@InjectView(R.id.re_statusVal2)
	TextView reStatusVal2;
	@InjectView(R.id.tv_doctors)
	TextView tvDoctors;
	@InjectView(R.id.diagnosis)
	TextView diagnosis;
	@InjectView(R.id.hospital)
	TextView hospital;
	@InjectView(R.id.tv_price)
	TextView tvPrice;
	@InjectView(R.id.yuanshi)
	Button yuanshi;
	@InjectView(R.id.rlv_prescription_info)
	RecyclerView rlv_prescription_info;

	private String id;
	private String dispose;
	private String status;
	private PrescriptionDetailAdapter prescriptionDetailAdapter;

	/**
	 * Handed to PrescriptionDetailAdapter by reference, so drugs appended here show up after
	 * notifyDataSetChanged; every successful drug response appends and nothing clears it.
	 */
	private ArrayList<DrugDetail2> alist = new ArrayList<DrugDetail2>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prescription_detail);
		ButterKnife.inject(this);
		diagnosis.setMovementMethod(ScrollingMovementMethod.getInstance());
		// A RecyclerView lays out no rows without a layout manager; this one stacks them
		// vertically.
		rlv_prescription_info.setLayoutManager(new LinearLayoutManager(this));
		prescriptionDetailAdapter = new PrescriptionDetailAdapter(this.alist, this);
		rlv_prescription_info.setAdapter(prescriptionDetailAdapter);
		Bundle b = this.getIntent().getExtras();
		// If getExtras() returned null the first getString throws, the trace is printed, and id,
		// status and dispose stay null for the requests below.
		try {
			id = b.getString("id");
			status = b.getString("status");
			dispose = b.getString("dispose");
		} catch (Exception e) {
			e.printStackTrace();
		}
		getRecipe(id);
		getPatRecipeDetail(id);

		yuanshi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent i=new Intent(PrescriptionDetail2Activity.this,WanContinuePrescriptionActivity.class);
				Log.e("YAG",id);
				i.putExtra("id",id);
				i.putExtra("type","2");
				startActivity(i);
			}
		});
		}


	private ArrayList getRecipe(String recipe_id) {
		// The header views are filled only inside doAfterSuccess; on error desc is logged and the
		// views keep their layout text.
		PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
			@Override
			public void doAfterError(int code, String desc) {
				Log.v("error",desc);
			}

			@Override
			public void doAfterSuccess(PrescriptionInfo callBackObjs) {
				if (callBackObjs!=null){
					diagnosis.setText(callBackObjs.getDiagName());
					tvChufang.setText(callBackObjs.getPresNo());
					hospital.setText(callBackObjs.getHospitalName());
					// A total price that prints as 12.5 appears as ¥12.5.
					tvPrice.setText("¥"+callBackObjs.getTotalPrice());
					// The status text comes from the launching intent, not from the response.
					reStatusVal.setText(status);
					tvDoctors.setText(callBackObjs.getDoctorName());

				}
			}
		},recipe_id,"2");
		return alist;
	}

	private ArrayList getPatRecipeDetail(String recipe_id) {
		PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {
			@Override
			public void doAfterError(int code, String desc) {
				Log.v("error",desc);
			}

			@Override
			public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
				// There is no null check on the list, so a null payload throws
				// NullPointerException at the loop.
				for (PrescriptionInfoItem prescriptionInfoItem:callBackObjs){
					// getDrugId supplies both the first and the tenth constructor argument.
					DrugDetail2 list=new DrugDetail2(prescriptionInfoItem.getDrugId(),prescriptionInfoItem.getDrugName(),prescriptionInfoItem.getMedicalSpec(),prescriptionInfoItem.getYpsl(),prescriptionInfoItem.getSpecUnit(),prescriptionInfoItem.getUseEtQty(),prescriptionInfoItem.getUseFreq(),prescriptionInfoItem.getMedUsage(),prescriptionInfoItem.getSmallPhoto(),prescriptionInfoItem.getDrugId(),prescriptionInfoItem.getUseEtUnit());
					alist.add(list);
				}
				// One refresh after all items are added, instead of one per item.
				prescriptionDetailAdapter.notifyDataSetChanged();
			}
		},recipe_id,"2");
		return alist;
	}
	@OnClick(R.id.back)
	public void onViewClicked() {
		finish();
	}

}
