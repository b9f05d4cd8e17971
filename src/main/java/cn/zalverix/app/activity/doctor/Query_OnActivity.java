/*
 * Shows one prescription for review and lets the user change its status from this screen. onCreate
 * reads the id and status extras and binds the views, then init starts two requests keyed by that
 * id. One request fills the header text views, and the other appends one Herbal_detail per drug to
 * chineselist. ListAdapter holds that same chineselist instance, so appending and calling
 * notifyDataSetChanged is enough to show the drugs. The shangjia button sends a status request
 * with "130" and, on success, replaces this screen with PrescriptionActivity.
 */
package cn.zalverix.app.activity.doctor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfo;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.bean.Herbal_detail;
import cn.zalverix.app.activity.doctor.onPrescription.PrescriptionActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.EnterpriseRegDao;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Query_OnActivity extends BaseActivity {
	@InjectView(R.id.back)
	ImageView back;
	@InjectView(R.id.chufang)
	TextView chufang;
	@InjectView(R.id.huanzhe)
	TextView huanzhe;
	@InjectView(R.id.qiye)
	TextView qiye;
	@InjectView(R.id.dizhi)
	TextView dizhi;
	@InjectView(R.id.tv_total_price)
	TextView tvTotalPrice;
	/**
	 * This view has no injection annotation, so onCreate looks it up with findViewById after
	 * setContentView.
	 */
	RecyclerView recyclerView;
	@InjectView(R.id.shangjia)
	Button shangjia;
	private ListAdapter adapter;
	private TextView tv_name,cy_numbers,tv_number,tv_unit;
	private String id;
	private String status;
	private String tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8,tv9;
	/**
	 * ListAdapter shares this list by reference. Only the getHrebsDetail callback fills it, and
	 * nothing here clears it, so each successful response adds to what is already there.
	 */
	private ArrayList<Herbal_detail> chineselist = new ArrayList<Herbal_detail>();
	private ArrayList<String> idArr = new ArrayList<String>();
	private int pageNo = 0;
	DaoSession daoSession = MyApplication.getDaoSession();
	EnterpriseRegDao userDao = daoSession.getEnterpriseRegDao();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query__on);
		ButterKnife.inject(this);
		// The launching intent must carry both extras, because the status string is compared with
		// equals below.
		Bundle bundle = getIntent().getExtras();
		id = bundle.getString("id");
		status = bundle.getString("status");
		// init starts both requests before adapter is assigned on the next line, so the drug
		// callback depends on arriving after onCreate has passed that point.
		init();
		adapter = new ListAdapter(this, chineselist);
		LinearLayoutManager ms = new LinearLayoutManager(this);
		ms.setOrientation(LinearLayoutManager.HORIZONTAL);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		recyclerView.setLayoutManager(ms);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
		// update hands the adapter the same chineselist it already holds, so this call only forces
		// a refresh.
		adapter.update(chineselist);
		// 状态 130 已上架，不再显示上架按钮
		if (status.equals("130")) {
			shangjia.setVisibility(View.GONE);
		}
		shangjia.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				update();
			}
		});
	}

	private void init() {
		getHres(id);
		getHrebsDetail(id);
	}

	//上架
	private void update() {
		// The body is an empty JSON object. The id and the target status "130" travel in the URL
		// built by RequestUrls.getChineseMedicineStatus.
		JSONObject jo = new JSONObject();
		WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
			@Override
			public void doAfterError(int code, String desc) {
				Log.v("okgo_m_4", desc);
				Toast.makeText(Query_OnActivity.this, "上架操作失败，请重试！", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void doAfterSuccess(String callBackObjs) {
				Toast.makeText(Query_OnActivity.this, "上架成功！", Toast.LENGTH_SHORT).show();
				// On success the list screen is opened and this one finished, so Back does not
				// return here. On failure the screen stays and the button can be pressed again.
				Intent intent = new Intent(Query_OnActivity.this, PrescriptionActivity.class);
				startActivity(intent);
				finish();
			}
		}, RequestUrls.getChineseMedicineStatus(id, "130"), jo);
	}

	private ArrayList getHres(String id) {
		PrescriptionsManager.getInstance().prescriptionPatientInfo(new HttpRespCallBackAdapter<PrescriptionInfo>() {
			@Override
			public void doAfterError(int code, String desc) {
				Log.v("okgo_m_4", desc);
				Toast.makeText(Query_OnActivity.this, desc, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void doAfterSuccess(PrescriptionInfo callBackObjs) {
				// Only tv2 to tv6 reach the screen: prescription number, patient name, address,
				// supplier name and total price go to chufang, huanzhe, dizhi, qiye and
				// tvTotalPrice. getTotalPrice must not return null, since toString is called on it
				// directly.
				tv1 = String.valueOf(callBackObjs.getId());
				tv2 = callBackObjs.getPresNo();
				tv3 = callBackObjs.getPatName();
				tv4 = callBackObjs.getAddress();
				tv5 = callBackObjs.getSupplierName();
				tv6 = callBackObjs.getTotalPrice().toString();
				tv7 = callBackObjs.getAddress();
				tv9 = callBackObjs.getDoctorName();
				chufang.setText(tv2);
				huanzhe.setText(tv3);
				dizhi.setText(tv4);
				qiye.setText(tv5);
				tvTotalPrice.setText(tv6);
			}
		}, id, "1");
		return chineselist;
	}


	private ArrayList getHrebsDetail(String id) {
		PrescriptionsManager.getInstance().prescriptionDrug(new HttpRespCallBackAdapter<List<PrescriptionInfoItem>>() {
			@Override
			public void doAfterError(int code, String desc) {
				Log.v("okgo_m_4", desc);
				Toast.makeText(Query_OnActivity.this, desc, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void doAfterSuccess(List<PrescriptionInfoItem> callBackObjs) {
				// Each drug item becomes a Herbal_detail built from its unit, drug name and
				// quantity, in that argument order. An empty response adds nothing but still
				// triggers a refresh.
				for (PrescriptionInfoItem order : callBackObjs) {
					Herbal_detail list = new Herbal_detail(order.getUseEtUnit(), order.getDrugName(), order.getUseEtQty());
					chineselist.add(list);
				}
				adapter.notifyDataSetChanged();
			}
		}, id, "1");

		// Returns the shared list at once, before the response arrives. Its contents change only
		// when the callback above runs.
		return chineselist;
	}

	@OnClick(R.id.back)
	public void onViewClicked() {
		finish();
	}

	/**
	 * Shows chineselist as numbered drug lines, inflating one activity_herbs_detail_list row per
	 * entry.
	 */
	public class ListAdapter extends RecyclerView.Adapter<ListAdapter.MyHolder> {
		Context context;
		ArrayList<Herbal_detail> chineselist;

		public ListAdapter(Context context, ArrayList<Herbal_detail> chineselist) {
			super();
			this.context = context;
			this.chineselist = chineselist;
		}

		public void update(ArrayList<Herbal_detail> chineselist) {
			this.chineselist = chineselist;
			notifyDataSetChanged();
		}

		@Override
		public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_herbs_detail_list, parent, false);
			return new MyHolder(view);
		}

		@Override
		public void onBindViewHolder(MyHolder holder, final int position) {
			final Herbal_detail s = chineselist.get(position);
			// Numbering starts at one, so position 0 with name X, amount 10 and unit g renders as
			// "1.  X  10g". There are two spaces after the dot and before the amount, and none
			// before the unit.
			holder.tv_name.setText((position + 1) + ".  " + s.getGENERIC_NAME() + "  " + s.getGOODS_NUM() + s.getSINGLE_UNIT());
			holder.tv_name.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

				}
			});
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
		}

		@Override
		public int getItemCount() {
			// The count reads whichever list update last assigned; in this code that is always the
			// activity's chineselist.
			return chineselist.size();
		}

		class MyHolder extends RecyclerView.ViewHolder {
			TextView tv_name,cy_numbers,tv_number,tv_unit;

			public MyHolder(View itemView) {
				super(itemView);
				tv_name = (TextView) itemView.findViewById(R.id.tv_name);
			}
		}
	}

}
