/*
 * Shows one store's product catalogue filtered by a keyword, fetching it in pages of ten and
 * appending each page to a list that the adapter shares. onCreate reads the store id and starting
 * keyword from the intent, fills the search box and loads page 1. After that, reaching the bottom
 * of the list, tapping search_caozuo or pressing the keyboard search key calls getInitData again
 * once pageNo has been adjusted. getInitData reads the current search text on every call, and its
 * callback turns each JSON row into a DrugDetail through initData.
 */
package cn.zalverix.app.activity.yaoyipatient2.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.drugsDetail.bean.DrugDetail;
import cn.zalverix.app.activity.yaoyipatient2.store.adapter.StoreProductAdapter;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreProductSeachActivity extends BaseActivity {

	@InjectView(R.id.back)
	LinearLayout back;
	@InjectView(R.id.rlv_store_product_list)
	RecyclerView rlv_store_product_list;
	@InjectView(R.id.search_caozuo)
	LinearLayout search_caozuo;
	@InjectView(R.id.search)
	AutoCompleteTextView search;
	private StoreProductAdapter storeProductAdapter;
	/**
	 * This is the page the next getInitData call requests. It starts at 1, a new search resets it
	 * to 1, and the scroll listener increments it.
	 */
	private int pageNo = 1;
	String storeId;
	private Boolean isHave = false;
	/**
	 * The same list object is handed to StoreProductAdapter, so changes made here appear only
	 * after notifyDataSetChanged.
	 */
	private List<DrugDetail> drugDetails = new ArrayList<>();
	String likes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store_product_seach);
		ButterKnife.inject(this);
		Intent intent = getIntent();
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		rlv_store_product_list.setLayoutManager(linearLayoutManager);
		storeProductAdapter = new StoreProductAdapter(drugDetails, this);
		rlv_store_product_list.setAdapter(storeProductAdapter);
		storeId = intent.getStringExtra("storeId");
		likes = intent.getStringExtra("search");
		// Must come before getInitData, which takes its keywords from this box rather than from
		// likes.
		search.setText(likes);
		getInitData();
		//实现上拉赋值
		rlv_store_product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
					// Fires once the last row is visible. For example, with 10 rows position 9 >=
					// 9, so page 2 is requested. With no rows both sides are -1, so an idle scroll
					// still advances pageNo.
					if (lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 1) {
						pageNo++;
						getInitData();
					}
				}
			}
		});
		search_caozuo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pageNo = 1;
				getInitData();
			}
		});
		search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// 3 is EditorInfo.IME_ACTION_SEARCH. Returning false leaves the event to default
				// handling as well.
				if (actionId == 3) {//点击搜索键
					pageNo = 1;
					getInitData();
				}
				return false;
			}
		});
	}

	/**
	 * 初始化数据
	 */
	private void getInitData() {
		Map<String, String> map = new HashMap<>();
		map.put("storeId", storeId);
		map.put("keywords", search.getText().toString());
		// Page and size are sent as strings; for example, the third page sends pageIdex 3 and
		// pageSize 10.
		map.put("pageIdex", String.valueOf(pageNo));
		map.put("pageSize", "10");
		// The cache key includes the map's hash, so each combination of store, keyword and page is
		// cached separately. REQUEST_FAILED_READ_CACHE falls back to that cached entry when the
		// request fails.
		WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
			@Override
			public void doAfterSuccess(String response) {
				if (response != null) {
					JSONArray jsonArray = JSONArray.parseArray(response);
					if (jsonArray.size() > 0) {
						isHave = true;
					} else {
						isHave = false;
					}
					// Page 1 replaces the list and later pages append to it. For example, 10 rows
					// followed by a second page of 10 gives 20.
					if (pageNo == 1) {
						drugDetails.clear();
					}
					for (int i = 0; i < jsonArray.size(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						DrugDetail drugDetail =new DrugDetail();
						initData(jsonObject,drugDetail);
						drugDetails.add(drugDetail);
					}
					storeProductAdapter.notifyDataSetChanged();
				} else {
					// A null response empties the list only for page 1, and the toast appears only
					// when no rows are left to show.
					if (pageNo == 1) {
						drugDetails.clear();
						storeProductAdapter.notifyDataSetChanged();
					}
					isHave = false;
					if (drugDetails.size() == 0) {
						ToastUtil.show(StoreProductSeachActivity.this, "该药品暂不存在");
					}
				}

			}

			@Override
			public void doAfterError(int error_code, String msg) {
				super.doAfterError(error_code, msg);
				// On error the list is kept as it is and the view is only refreshed.
				storeProductAdapter.notifyDataSetChanged();
			}
		}, "http://203.0.113.10:8090/api/contract/conStoreCatalog/page", map, CacheMode.REQUEST_FAILED_READ_CACHE, "storeCatalogPage" + map.hashCode(), null);
	}

	/**
	 * 初始化数据
	 */
	private void initData(JSONObject jsonObject, DrugDetail drugDetail) {
		// Copies JSON fields onto the DrugDetail by key. getString yields null for an absent key,
		// which leaves that property null.
		drugDetail.setGenericName(jsonObject.getString("genericName"));
		drugDetail.setName(jsonObject.getString("name"));
		drugDetail.setStoreCatalogId(jsonObject.getString("storeCatalogId"));
		drugDetail.setStore(jsonObject.getString("store"));
		drugDetail.setIsYibao(jsonObject.getString("isYibao"));
		drugDetail.setModel(jsonObject.getString("model"));
		drugDetail.setAction(jsonObject.getString("action"));
		drugDetail.setExpiryDate(jsonObject.getString("expiryDate"));
		drugDetail.setInstructions(jsonObject.getString("instructions"));
		drugDetail.setDosageand(jsonObject.getString("dosageand"));
		drugDetail.setSideEffects(jsonObject.getString("sideEffects"));
		drugDetail.setPrecaution(jsonObject.getString("precaution"));
		drugDetail.setSideEffects(jsonObject.getString("sideEffects"));
		drugDetail.setContraindications(jsonObject.getString("contraindications"));
		drugDetail.setIndication(jsonObject.getString("indication"));
		drugDetail.setSescription(jsonObject.getString("sescription"));
		drugDetail.setUrl(jsonObject.getString("url"));
		drugDetail.setPresType(jsonObject.getString("presType"));
		drugDetail.setGoodsNum(jsonObject.getString("goodsNum"));
		drugDetail.setPermitNo(jsonObject.getString("permitNo"));
		drugDetail.setProducerName(jsonObject.getString("producerName"));
		drugDetail.setUnit(jsonObject.getString("unit"));
		drugDetail.setProducerName(jsonObject.getString("producerName"));
		drugDetail.setDosageForm(jsonObject.getString("dosageForm"));
		drugDetail.setPrice(jsonObject.getString("price"));


	}

	@OnClick(R.id.back)
	public void onClick() {
		// The injector also binds this to the back view; it closes the screen.
		finish();
	}
}
