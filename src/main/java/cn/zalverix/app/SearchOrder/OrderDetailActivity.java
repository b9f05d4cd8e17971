/*
 * Shows one purchase order: it reads an "id" extra, fetches the order by that code over HTTP,
 * fills the header text views and fills a list of Orderdetail rows. The inner ListAdapter reads
 * the activity's chineselist directly, so that one list is shared by the response handler, the
 * pull-to-refresh listener and the list view. Pull-to-refresh clears the rows and repeats the same
 * request. The response handler notifies adapter, so adapter has to be set before any response
 * arrives.
 */
package cn.zalverix.app.SearchOrder;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Orderdetail;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;
    @InjectView(R.id.ordnumber)
    TextView ordnumber;
    @InjectView(R.id.ordstatus)
    TextView ordstatus;
    @InjectView(R.id.ord_hospital)
    TextView ordHospital;
    @InjectView(R.id.lv_chinese_detail_list)
    ListView lvChineseDetailList;
    @InjectView(R.id.lv_chinese_deatil_recipe_list)
    SwipeRefreshView lvChineseDeatilRecipeList;
    /**
     * Order code from the intent extra; it is appended to the request URL and reused on every
     * refresh.
     */
    private String id;
    /**
     * Header fields from the last response; only tv1 (orderCode) and tv7 (hospitalName) are
     * displayed, and tv3 decides whether the status label appears.
     */
    private String tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    private ListAdapter adapter;
    /**
     * Rows shown by ListAdapter; cleared and refilled on each successful parse, and also cleared
     * up front by pull-to-refresh.
     */
    private ArrayList<Orderdetail> chineselist = new ArrayList<Orderdetail>();
    private ArrayList<String> idArr = new ArrayList<String>();

    private int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.inject(this);
        // getExtras() returns null when the intent has no extras, so this screen must be started
        // with an "id" string extra.
        id = getIntent().getExtras().getString("id");
        // Hidden by default; doAfterSuccess shows it only for status "75".
        ordstatus.setVisibility(View.GONE);
        // The request is sent before adapter is assigned below, and doAfterSuccess calls
        // adapter.notifyDataSetChanged, so the callback must run after onCreate finishes.
        getOrder(id);
        //加载更多
        lvChineseDeatilRecipeList.setItemCount(10);
        // The constructor ignores both arguments; the adapter always reads this activity's own
        // chineselist.
        adapter = new ListAdapter(chineselist, new OrderDetailActivity());
        lvChineseDetailList.setAdapter(adapter);
        initEvent(adapter);

    }

    /**
     * Starts the GET for the order whose code is id and returns chineselist as it stands at that
     * moment, not the fetched rows; the callers in this file ignore the return value.
     */
    private ArrayList getOrder(String id) {
        // The code is the last path segment; for example, id "A1" gives a URL ending in
        // /getByCode/A1.
        String urls = "http://203.0.113.1:8090/api/ord/purchaseOrder/getByCode/" + id;
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(OrderDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
                if (lvChineseDeatilRecipeList.isRefreshing()) {
                    lvChineseDeatilRecipeList.setRefreshing(false);
                }
                lvChineseDeatilRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body skips parsing and also leaves the refresh and loading indicators
                // running.
                if (callBackObjs != null) {
                    JSONArray jsonArray;
                    try {
                        JSONObject jsonObject=new JSONObject(callBackObjs);
                        // optString gives an empty string for missing keys, so absent header
                        // fields show as blank text rather than failing.
                        tv1 = jsonObject.optString("orderCode");
                        tv2 = jsonObject.optString("vendorName");
                        tv3 = jsonObject.optString("ddzt");
                        tv4 = jsonObject.optString("deliveryPointAdrr");
                        tv5 = jsonObject.optString("deliveryType");
                        tv6 = jsonObject.optString("prescId");
                        tv7 = jsonObject.optString("hospitalName");
                        ordnumber.setText(tv1);
                        ordHospital.setText(tv7);

                        // Only status "75" reveals the label; once shown it is not hidden again by
                        // later responses.
                        if ("75".equals(tv3)) {
                            ordstatus.setVisibility(View.VISIBLE);
                            ordstatus.setText("部分配药");

                        }

                        // getJSONArray throws if "details" is missing, which jumps to the catch
                        // after the header views were set but before the old rows are cleared.
                        jsonArray = jsonObject.getJSONArray("details");
                        // Cleared before refilling so that a response replaces the rows instead of
                        // appending to them.
                        chineselist.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            Log.e("tag_4",String.valueOf(idArr));
                            // getString throws JSONException on any missing detail key; the loop
                            // stops, the rows added so far stay in the list, and the adapter is
                            // not notified.
                            Orderdetail list = new Orderdetail(jsonObject1.getString("id"),
                                    jsonObject1.getString("purchaseOrderId"),
                                    jsonObject1.getString("productId"),
                                    jsonObject1.getString("genericName"),
                                    jsonObject1.getString("model"),
                                    jsonObject1.getString("goodsNum"),
                                    jsonObject1.getString("unit"),
                                    jsonObject1.getString("producerName"),
                                    jsonObject1.getString("ddzt"),
                                    jsonObject1.getString("productId"),
                                    jsonObject1.getString("actualGoodsNum"),
                                    jsonObject1.getString("biddingPrice"));
                            chineselist.add(list);
                        }

                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // This is reached after both a clean parse and a JSONException, so the
                    // indicators stop either way.
                    if (lvChineseDeatilRecipeList.isRefreshing()) {
                        lvChineseDeatilRecipeList.setRefreshing(false);
                    }
                    lvChineseDeatilRecipeList.setLoading(false);
                }
            }

        }, urls, null);

        return chineselist;
    }


    private void initView() {
        pageNo = 1;
        getOrder(id);
    }

    private void initEvent(final ListAdapter listAdapter) {
        // On a pull, the footer is reset, the rows are cleared and the order is requested again.
        lvChineseDeatilRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    lvChineseDeatilRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                // The list stays empty until the new response arrives, because getOrder only fills
                // it in the callback.
                chineselist.clear();
                getOrder(id);
                // Stops the spinner right after the request is sent; the response handlers also
                // stop it if it is still running.
                if (lvChineseDeatilRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    lvChineseDeatilRecipeList.setRefreshing(false);
                }
            }
        });
    }

    private ArrayList getOrderDetail(String id) {


        return chineselist;
    }

    /**
     * Adapter over the activity's chineselist; getItem and getItemId both return the position
     * rather than the Orderdetail.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Orderdetail> chineselist,OrderDetailActivity orderDetailActivity) {
            ArrayList<Orderdetail> items = OrderDetailActivity.this.chineselist;
        }

        @Override
        public int getCount() {
            return chineselist.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            Orderdetail item = chineselist.get(i);
            // A fresh row is inflated on every call, and the recycled view argument is not used.
            View inflate = LayoutInflater.from(OrderDetailActivity.this).inflate(R.layout.activity_order_detail_list, null, false);
            TextView dname = inflate.findViewById(R.id.dname);
            TextView dmoney = inflate.findViewById(R.id.dmoney);
            TextView dmodel = inflate.findViewById(R.id.dmodel);
            TextView dunit = inflate.findViewById(R.id.dunit);
            TextView dhospitals = inflate.findViewById(R.id.dhosptials);
            TextView dnum = inflate.findViewById(R.id.dnum);
            TextView paynum = inflate.findViewById(R.id.paynum);
            TextView dxuhao = inflate.findViewById(R.id.dxuhao);
            dname.setText(item.getGENERIC_NAME());
            dmoney.setText(item.getBIDDING_PRICE());
            dmodel.setText(item.getMODEL());
            dhospitals.setText(item.getPRODUCER_NAME());
            dnum.setText(item.getGOODS_NUM());
            paynum.setText(item.getACTUAL_GOODS_NUM());
            dunit.setText(item.getUNIT());
            // Row numbers are one-based: position 0 shows "1".
            int j = i + 1;
            dxuhao.setText(j + "");
            return inflate;
        }
    }

    /**
     * Bound to the back view by the generated injector; it closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
