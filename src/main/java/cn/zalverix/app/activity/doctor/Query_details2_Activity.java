/*
 * Shows one purchase order's prescription details for reading only. onCreate takes the id extra,
 * starts a GET for that order, and then attaches ListAdapter to the list view. The success
 * callback parses the JSON text, fills the header text views, and appends one WesternDetail per
 * entry of the details array to chineselist. ListAdapter reads that list straight from the
 * enclosing activity, so notifyDataSetChanged is enough to show the new rows.
 */
package cn.zalverix.app.activity.doctor;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;
import cn.zalverix.app.activity.yaoyipatient2.bean.WesternDetail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class Query_details2_Activity extends BaseActivity{

	@InjectView(R.id.chufang)
	TextView chufang;
	@InjectView(R.id.zhenduan)
	TextView zhenduan;
	@InjectView(R.id.daijian)
	TextView daijian;
	@InjectView(R.id.zhuangtai)
	TextView zhuangtai;
	@InjectView(R.id.lv_chinese_detail_list)
	MyListView2 lvChineseDetailList;
	@InjectView(R.id.yaoshi)
	TextView yaoshi;
	@InjectView(R.id.tiaopei)
	TextView tiaopei;
	@InjectView(R.id.hedui)
	TextView hedui;
	private ListAdapter adapter;
	private String id;
	private String tv2,tv1,tv4,tv9,tv8,tv5,tv11,tv12,tv6;
	private ArrayList<WesternDetail> chineselist = new ArrayList<WesternDetail>();
	private ArrayList<String> idArr = new ArrayList<String>();
	private int pageNo = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_details2);
		ButterKnife.inject(this);
		id = getIntent().getExtras().getString("id");
		// The request starts before adapter is created below, so the callback's
		// notifyDataSetChanged depends on the response arriving after onCreate finishes.
		getWestern(id);

		adapter = new ListAdapter(chineselist, this);
		lvChineseDetailList.setAdapter(adapter);
	}


	private ArrayList getWestern(String id) {
		WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
			@Override
			public void doAfterError(int code, String desc) {
				Log.v("okgo_m_4", desc);
				Toast.makeText(Query_details2_Activity.this, desc, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void doAfterSuccess(String callBackObjs) {
				// A null body is ignored and the screen stays blank. getString on an absent key
				// yields null, which the text views below show as empty.
				if (callBackObjs!=null) {
					JSONObject object = JSONObject.parseObject(callBackObjs);
					tv1 = object.getString("prescId");
					tv2 = object.getString("prescNo");
					tv4 = object.getString("agentType");
					tv5 = object.getString("auditPhysician");
					tv6 = object.getString("reviewPhysician");
					tv8 = object.getString("ddzt");
					tv9 = object.getString("doseNum");
					tv11 = object.getString("diagName");
					tv12 = object.getString("doctorName");
					chufang.setText(id);
					// When agentType is absent or empty, daijian is hidden entirely instead of
					// showing a blank field.
					if (tv4 == null || tv4.equals("")) {
						daijian.setVisibility(View.GONE);
					}else {
						daijian.setText(tv4);
					}
					tiaopei.setText(tv5);
					hedui.setText(tv6);
					zhenduan.setText(tv11);
					yaoshi.setText(tv12);
					zhuangtai.setText(tv8);
					// The response must carry a details array, because its size is read without a
					// null check. Each element maps fifteen string fields, by position, into a
					// WesternDetail.
					JSONArray orders = object.getJSONArray("details");
					for (int i = 0; i < orders.size(); i++) {
						JSONObject jsonObject = orders.getJSONObject(i);
						WesternDetail list = new WesternDetail(jsonObject.getString("id"),
								jsonObject.getString("purchaseOrderId"),
								jsonObject.getString("productId"),
								jsonObject.getString("genericName"),
								jsonObject.getString("model"),
								jsonObject.getString("goodsNum"),
								jsonObject.getString("unit"),
								jsonObject.getString("producerName"),
								jsonObject.getString("ddzt"),
								jsonObject.getString("productId"),
								jsonObject.getString("useFreq"),
								jsonObject.getString("singleNum"),
								jsonObject.getString("singleUnit"),
								jsonObject.getString("medUsage"),
								jsonObject.getString("goodsSum")
						);
						// Entries are appended to whatever chineselist already holds.
						chineselist.add(list);
					}
					adapter.notifyDataSetChanged();
				}
			}
		}, "http://203.0.113.10:8090/api/ord/purchaseOrder/getByCode/" + id, null);

		return chineselist;
	}

	private ArrayList getWesternDetail(String id) {
		return chineselist;
	}

	@OnClick(R.id.back)
	public void onViewClicked() {
		finish();
	}

	/**
	 * Backs the list view with the enclosing activity's chineselist, which getCount and getView
	 * read directly.
	 */
	class ListAdapter extends BaseAdapter {
		public ListAdapter(ArrayList<?> list, Query_details2_Activity adapter) {
			super();
		}

		@Override
		public int getCount() {
			return chineselist.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every call inflates a fresh activity_prescription_detail_list6 row. Its nine text
			// views each get one WesternDetail field: name, model, goods number, unit, frequency,
			// single amount, single unit, usage and goods sum.
			WesternDetail item1 = chineselist.get(position);
			View inflate1 = LayoutInflater.from(Query_details2_Activity.this).inflate(R.layout.activity_prescription_detail_list6, null, false);
			TextView tv_name = (TextView) inflate1.findViewById(R.id.tv_name);
			TextView tv_drug_specifications = (TextView) inflate1.findViewById(R.id.tv_drug_specifications);
			TextView tv_count = (TextView) inflate1.findViewById(R.id.tv_count);
			TextView tv_packing_unit = (TextView) inflate1.findViewById(R.id.tv_packing_unit);
			TextView tv_way = (TextView) inflate1.findViewById(R.id.tv_way);
			TextView tv_frequency = (TextView) inflate1.findViewById(R.id.tv_frequency);
			TextView tv_quantity = (TextView) inflate1.findViewById(R.id.tv_quantity);
			TextView tv_quantity2 = (TextView) inflate1.findViewById(R.id.tv_quantity2);
			TextView jine = (TextView) inflate1.findViewById(R.id.jine);

			tv_name.setText(item1.getGENERIC_NAME());
			tv_drug_specifications.setText(item1.getMODEL());
			tv_count.setText(item1.getGOODS_NUM());
			tv_packing_unit.setText(item1.getUNIT());
			tv_frequency.setText(item1.getUSE_FREQ());
			tv_quantity.setText(item1.getSINGLE_NUM());
			tv_quantity2.setText(item1.getSINGLE_UNIT());
			tv_way.setText(item1.getMED_USAGE());
			jine.setText(item1.getGOODS_SUM());


			return inflate1;
		}

	}
}
