/*
 * Shows one order's details from an OrderInfo passed in the launching intent, filling some views
 * at once and the rest from two server requests. onCreate binds views, reads the order's code,
 * address, medicine type and status, then starts initData and initTime with the order ID. initData
 * fills in amounts, receiver, organisation and creation time, and appends line items to
 * orderInfoDetailList, which the inner ListAdapter renders. initTime reveals each time row for
 * which the server returns a value. Both requests answer through callbacks, so their views fill in
 * after onCreate returns, in whichever order the responses arrive.
 */
package cn.zalverix.app.activity.doctor.order;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.xufang.bean.OrderInfo;
import cn.zalverix.app.activity.doctor.xufang.bean.OrderInfoDetail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.cache.CacheMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSearchItemActivity extends BaseActivity {

	@InjectView(R.id.back)
	LinearLayout back;

	@InjectView(R.id.tv_create_time)
	TextView tv_create_time;

	/**
	 * Bound to the same view as tv_title; orderStatus writes only through tv_title.
	 */
	@InjectView(R.id.tv_title)
	TextView tvTile;

	@InjectView(R.id.tv_title)
	TextView tv_title;

	@InjectView(R.id.iv_biaoqian)
	ImageView iv_biaoqian;

	@InjectView(R.id.tv_address_name)
	TextView tv_address_name;


	@InjectView(R.id.tv_address_phone)
	TextView tv_address_phone;

	@InjectView(R.id.tv_address_info)
	TextView tv_address_info;

	@InjectView(R.id.tv_hospital_name)
	TextView tv_hospital_name;

	@InjectView(R.id.tv_order_type)
	TextView tv_order_type;

	@InjectView(R.id.tv_order_status)
	TextView tv_order_status;

	@InjectView(R.id.tv_product_amount)
	TextView tv_product_amount;

	@InjectView(R.id.tv_order_amount)
	TextView tv_order_amount;

	@InjectView(R.id.tv_order_code)
	TextView tv_order_code;

	@InjectView(R.id.list_view)
	ListView listView;

	@InjectView(R.id.check_time)
	LinearLayout checkTime;

	@InjectView(R.id.tv_check_time)
	TextView tv_check_time;

	@InjectView(R.id.shopped_time)
	LinearLayout shoppedTime;

	@InjectView(R.id.tv_shopped_time)
	TextView tv_shopped_time;

	@InjectView(R.id.shopping_time)
	LinearLayout shopping_time;

	@InjectView(R.id.tv_shopping_time)
	TextView tv_shopping_time;

	@InjectView(R.id.payment_time)
	LinearLayout payment_time;

	@InjectView(R.id.tv_payment_time)
	TextView tv_payment_time;

	/**
	 * Filled only by initData's success callback. The adapter reads this list directly, so rows
	 * appear only after notifyDataSetChanged runs.
	 */
	private List<OrderInfoDetail> orderInfoDetailList = new ArrayList<OrderInfoDetail>();

	private ListAdapter listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_search_item);
		// Injection must follow setContentView so the IDs resolve in the inflated layout, and must
		// precede any use of the bound fields below.
		ButterKnife.inject(this);

		// A view keeps a single click listener, so this replaces the one attached during
		// injection; both of them end the activity.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		listAdapter = new ListAdapter(this);

		listView.setAdapter(listAdapter);

		// Precondition: the launching intent carries a serializable OrderInfo under the key
		// "orderInfo", because the calls below use it directly.
		OrderInfo orderInfo = (OrderInfo) getIntent().getSerializableExtra("orderInfo");
		tv_order_code.setText(orderInfo.getCode());
		tv_address_info.setText(orderInfo.getReceiverAddress());
		// Type and status come from local data straight away, while the remaining fields wait for
		// the two requests started next.
		medicineType(orderInfo.getMedicineType());
		orderStatus(orderInfo.getStatus());
		initData(orderInfo.getId());
		initTime(orderInfo.getId());
	}

	private void initData(String orderId){

		// The response body is parsed as a JSON object holding order totals, receiver details and
		// an orderDetails array.
		WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
			@Override
			public void doAfterSuccess(String object) {

				try {
					JSONObject jsonObject = JSONObject.parseObject(object);

					// The product amount is shown exactly as received, with no rounding or
					// formatting.
					tv_product_amount.setText("¥" + jsonObject.getString("amount"));
					// BigDecimal keeps the sum exact. For example, amount "12.50" and freight
					// "3.00" display as "¥15.50". A missing freight adds nothing. A missing amount
					// or a non-numeric field makes the constructor throw, and the catch below then
					// skips every later field and all line items.
					BigDecimal orderAmount = new BigDecimal(jsonObject.getString("amount"));
					String freight = jsonObject.getString("freight");
					tv_order_amount.setText("¥" + (freight == null ? orderAmount
							: orderAmount.add(new BigDecimal(freight))));
					tv_address_name.setText(jsonObject.getString("receiver"));
					tv_address_phone.setText(jsonObject.getString("receiverPhone"));
					tv_hospital_name.setText(jsonObject.getString("orgName"));
					tv_create_time.setText(jsonObject.getString("createTime1"));

					// fastjson returns null for a missing array, and the size() call then throws
					// into the catch below, which leaves the list empty.
					JSONArray jsonArray = jsonObject.getJSONArray("orderDetails");
					// Each element becomes one OrderInfoDetail; genericName fills the name and
					// smallImgUrl fills the image URL.
					for (int i = 0; i < jsonArray.size(); i++) {
						JSONObject pObject = jsonArray.getJSONObject(i);

						OrderInfoDetail orderInfoDetail = new OrderInfoDetail();
						orderInfoDetail.setGoodsNum(pObject.getString("goodsNum"));
						orderInfoDetail.setModel(pObject.getString("model"));
						orderInfoDetail.setName(pObject.getString("genericName"));
						orderInfoDetail.setProducerName(pObject.getString("producerName"));
						orderInfoDetail.setUrl(pObject.getString("smallImgUrl"));
						orderInfoDetail.setProductId(pObject.getString("productId"));
						orderInfoDetail.setUnit(pObject.getString("unit"));
						orderInfoDetail.setPrice(pObject.getString("price"));

						// Items are appended. The list starts empty for each activity instance and
						// initData runs once from onCreate, so this path adds each line item once.
						orderInfoDetailList.add(orderInfoDetail);
					}
				}catch (Exception e){
					e.printStackTrace();
				}

					// Runs whether or not parsing failed, so any items added before an exception
					// still show.
					listAdapter.notifyDataSetChanged();
			}
		}, RequestUrls.getPdOrderDetailsByOrderId(orderId), null);
	}

	/**
	 * Fetches four timestamps from the order-log endpoint. params stays empty, and NO_CACHE makes
	 * OkGo go to the network each time instead of answering from its cache.
	 */
	private void initTime(final String orderId){
		Map<String, String> params = new HashMap<String, String>();
		WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
			@Override
			public void doAfterError(int code, String desc) {
			}

			@Override
			public void doAfterSuccess(String object) {
				// Each of the four rows is made visible only when its key is present and its text
				// form is not empty. Otherwise the row and its text stay as the layout defines
				// them. Values are shown as received, with no date formatting.
				if(object != null) {
					String ok = object.toString();
					// Writes the raw response at verbose level under the tag ok_4.
					Log.v("ok_4", ok);
					JSONObject jsonObject = JSONObject.parseObject(ok);
					if (jsonObject.get("checkTime") != null && !"".equals(jsonObject.get("checkTime").toString())) {
						checkTime.setVisibility(View.VISIBLE);
						tv_check_time.setText(jsonObject.getString("checkTime"));
					}
					if (jsonObject.get("paymentTime") != null && !"".equals(jsonObject.get("paymentTime").toString())) {
						payment_time.setVisibility(View.VISIBLE);
						tv_payment_time.setText(jsonObject.get("paymentTime").toString());
					}
					if (jsonObject.get("shoppingTime") != null && !"".equals(jsonObject.get("shoppingTime").toString())) {
						shopping_time.setVisibility(View.VISIBLE);
						tv_shopping_time.setText(jsonObject.get("shoppingTime").toString());
					}
					if (jsonObject.get("shoppedTime") != null && !"".equals(jsonObject.get("shoppedTime").toString())) {
						shoppedTime.setVisibility(View.VISIBLE);
						tv_shopped_time.setText(jsonObject.get("shoppedTime").toString());
					}
				}
			}
		},"http://203.0.113.26:8090/api/pd/orderLog/time/" + orderId, params, CacheMode.NO_CACHE, "orderLog", true);
	}

	/**
	 * Renders one row per entry in orderInfoDetailList. The constructor argument is not stored,
	 * and rows are inflated with the outer activity as context.
	 */
	class ListAdapter extends BaseAdapter {

		public ListAdapter(BaseActivity context){
		}

		@Override
		public int getCount() {
			return orderInfoDetailList.size();
		}

		@Override
		public Object getItem(int i) {
			return orderInfoDetailList.get(i);
		}

		@Override
		public long getItemId(int i) {
			// The position doubles as the row ID.
			return i;
		}

		@Override
		public View getView(int i, View convertView, ViewGroup viewGroup) {
			// A fresh row is inflated on every call and the passed convertView is overwritten, so
			// no row view is reused.
			convertView = LayoutInflater.from(OrderSearchItemActivity.this).inflate(R.layout.prescription_order_detail_item, null);
			ImageView img_product = (ImageView)convertView.findViewById(R.id.img_product);
			TextView tv_name = (TextView)convertView.findViewById(R.id.tv_name);
			ImageView biaoqian = (ImageView)convertView.findViewById(R.id.iv_biaoqian);
			TextView tv_model = (TextView)convertView.findViewById(R.id.tv_model);
			TextView tv_price = (TextView)convertView.findViewById(R.id.tv_price);
			TextView tv_number = (TextView)convertView.findViewById(R.id.tv_number);

			OrderInfoDetail orderInfoDetail = orderInfoDetailList.get(i);

			// Glide loads the image asynchronously into the view. A null or empty URL falls back
			// to a local drawable, set as the background.
			if(orderInfoDetail.getUrl() != null && !"".equals(orderInfoDetail.getUrl())){
				Glide.with(OrderSearchItemActivity.this).load(orderInfoDetail.getUrl()).into(img_product);
			}else{
				img_product.setBackgroundResource(R.drawable.drug_moren_biaoqian);
			}

			tv_name.setText(orderInfoDetail.getName());
			// For example, model "10mg" and unit "box" display as "10mg/box"; a null part prints
			// as the text null.
			tv_model.setText(orderInfoDetail.getModel() + "/" + orderInfoDetail.getUnit());
			tv_price.setText("¥" + orderInfoDetail.getPrice());
			// Price and quantity keep their server text, shown behind a currency sign and a
			// multiplication sign.
			tv_number.setText("×" + orderInfoDetail.getGoodsNum());

			return convertView;
		}
	}

	/**
	 * Only codes "1" and "2" map to a type label. Any other value, including null, leaves the text
	 * as it was.
	 */
	private void medicineType(String medicineType){
		if("1".equals(medicineType)){
			tv_order_type.setText("西药");
		}else if("2".equals(medicineType)){
			tv_order_type.setText("中药");
		}
	}

	/**
	 *	订单状态（1：待配送，2：配送中，3：已收货，5:已送达）
	 */
	private void orderStatus(String orderStatus){
		// Codes 1 and 2 share one tag drawable, and 3 and 5 share another. Code 4, null or any
		// other value leaves the status text, the title and the tag unchanged.
		if("1".equals(orderStatus)){
			tv_order_status.setText("待配送");
			tv_title.setText("待配送");
			iv_biaoqian.setBackgroundResource(R.drawable.wait_shopping);
		}else if("2".equals(orderStatus)){
			tv_order_status.setText("配送中");
			tv_title.setText("配送中");
			iv_biaoqian.setBackgroundResource(R.drawable.wait_shopping);
		}else if("3".equals(orderStatus)){
			tv_order_status.setText("已收货");
			tv_title.setText("已收货");
			iv_biaoqian.setBackgroundResource(R.drawable.shopped_biaoqian);
		}else if("5".equals(orderStatus)){
			tv_order_status.setText("已送达");
			tv_title.setText("已送达");
			iv_biaoqian.setBackgroundResource(R.drawable.shopped_biaoqian);
		}
	}

	/**
	 * Target of the listener that injection attaches to back, and that listener is later replaced
	 * in onCreate. Only the back ID is handled here.
	 */
	@OnClick({R.id.back})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
		}
	}
}
