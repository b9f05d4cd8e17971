/*
 * Shows one purchase order's header and line items, loaded by order code, and lets the user move
 * the order to status "110". onCreate reads the extras, starts an asynchronous GET and hooks up
 * the adapter and pull-to-refresh. The GET callback fills the header text views and picks which
 * action button to show from the order's ddzt value. It then rebuilds chineselist and notifies the
 * adapter. The adapter reads chineselist directly, so that list is the state shared between the
 * load callback, the refresh handler and the list view.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.WesternDetail;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

public class WesternPayOutDetailActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;
    @InjectView(R.id.hrebs_daijian)
    TextView hrebsDaijian;
    @InjectView(R.id.wes_address)
    TextView wesAddress;
    @InjectView(R.id.lv_chinese_detail_list)
    ListView lvChineseDetailList;
    @InjectView(R.id.lv_chinese_deatil_recipe_list)
    SwipeRefreshView lvChineseDeatilRecipeList;
    @InjectView(R.id.ws_selladdress)
    TextView wsSelladdress;
    @InjectView(R.id.xiazai)
    Button xiazai;
    @InjectView(R.id.cy_fangqi)
    Button cyFangqi;
    @InjectView(R.id.cy_yiyuan)
    Button cyYiyuan;
    private String id;
    private ListAdapter adapter;
    /**
     * Backing rows for the adapter. It is cleared and refilled in place by the load callback, so
     * the adapter always sees the same instance.
     */
    private ArrayList<WesternDetail> chineselist = new ArrayList<>();
    private ArrayList<String> idArr = new ArrayList<>();
    /**
     * The order code used to build both the GET and the PUT URLs.
     */
    private String prescNo;
    private String znid;
    /**
     * The tv fields keep the last loaded header values. tv2 holds the status that decides which
     * buttons are visible.
     */
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    private String tv1;
    private String tv2;
    @InjectView(R.id.cy_dianji)
    LinearLayout cyDianji;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_pay_out_detail);
        ButterKnife.inject(this);
        Bundle bundle = this.getIntent().getExtras();
        id = bundle.getString("id");
        prescNo = bundle.getString("prescNo");

        // The GET is asynchronous, so this returns the same empty chineselist instance. Rows
        // appear only when the callback later calls notifyDataSetChanged.
        chineselist = getWestern(prescNo);


        lvChineseDeatilRecipeList.setItemCount(10);

        // The adapter reads the outer chineselist field on every call, so its rows follow whatever
        // that field currently holds.
        adapter = new ListAdapter(chineselist, new WesternPayOutDetailActivity());
        lvChineseDetailList.setAdapter(adapter);
        initEvent(adapter);



        // All three action buttons start hidden until the load callback picks one from the order
        // status.
        cyFangqi.setVisibility(View.GONE);
        cyYiyuan.setVisibility(View.GONE);
        xiazai.setVisibility(View.GONE);

        xiazai.setOnClickListener(new View.OnClickListener() {
                                      @Override
                                      public void onClick(View v) {
                                          updatelose1();
                                      }
                                  }
        );
    }

    /**
     * Starts the GET and returns chineselist at once, before any response. The URL is built from
     * the prescNo field, not from the argument.
     */
    private ArrayList getWestern(String id) {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int callId, String errInfo) {
                // On error, the message is logged and toasted. Both the refresh spinner and the
                // footer loading state are then stopped, so the list does not stay in a loading
                // state.
                Log.v("okgo_m_4", errInfo);
                Toast.makeText(WesternPayOutDetailActivity.this, errInfo, Toast.LENGTH_SHORT).show();
                if (lvChineseDeatilRecipeList.isRefreshing()) {

                    lvChineseDeatilRecipeList.setRefreshing(false);
                }
                lvChineseDeatilRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {

                // A null body skips all parsing and UI updates, but the refresh and loading states
                // below are still ended.
                if (callBackObjs != null) {
                    JSONObject jsonObject = JSONObject.parseObject(callBackObjs);

                    tv1 = jsonObject.getString("orderCode");
                    tv4 = jsonObject.getString("vendorName");
                    tv2 = jsonObject.getString("ddzt");
                    tv5 = jsonObject.getString("deliveryPointAdrr");
                    znid = jsonObject.getString("deliveryPointId");
                    tv6 = jsonObject.getString("deliveryType");
                    tv3 = jsonObject.getString("prescId");

                    wesAddress.setText(tv4);
                    wsSelladdress.setText(tv5);
                    hrebsDaijian.setText(tv1);

                    // For example, ddzt "120" shows only cyFangqi and ddzt "110" shows only
                    // cyYiyuan. Any other value, including a missing one (equals is called on the
                    // literal), shows xiazai and leaves the other two buttons as they were.
                    if ("120".equals(tv2)) {
                        xiazai.setVisibility(View.GONE);
                        cyFangqi.setVisibility(View.VISIBLE);
                        cyYiyuan.setVisibility(View.GONE);

                    }
                    else if ("110".equals(tv2)) {
                        xiazai.setVisibility(View.GONE);
                        cyFangqi.setVisibility(View.GONE);
                        cyYiyuan.setVisibility(View.VISIBLE);
                    } else {
                        xiazai.setVisibility(View.VISIBLE);
                    }


                    JSONArray jsonArray = jsonObject.getJSONArray("details");
                    // Clearing before the loop makes each successful load replace the rows instead
                    // of appending to them.
                    chineselist.clear();

                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        WesternDetail list = new WesternDetail(
                                jsonObject1.getString("id"),
                                jsonObject1.getString("purchaseOrderId"),
                                jsonObject1.getString("productId"),
                                jsonObject1.getString("genericName"),
                                jsonObject1.getString("model"),
                                jsonObject1.getString("goodsNum"),
                                jsonObject1.getString("unit"),
                                jsonObject1.getString("producerName"),
                                jsonObject1.getString("ddzt"),
                                jsonObject1.getString("productId")

                        );
                        chineselist.add(list);
                    }
                    // Without this call the ListView would keep its old count and could index past
                    // the rebuilt list.
                    adapter.notifyDataSetChanged();
                }
                if (lvChineseDeatilRecipeList.isRefreshing()) {
                    lvChineseDeatilRecipeList.setRefreshing(false);
                }
                lvChineseDeatilRecipeList.setLoading(false);
            }
        }, "http://203.0.113.26:8090/api/ord/purchaseOrder/getByCode/" + prescNo, null);
        return chineselist;
    }


    /**
     * Pull-to-refresh resets the footer, empties the rows and starts a new GET. Rows then come
     * back through the same callback that onCreate's load uses.
     */
    private void initEvent(final ListAdapter listAdapter) {
        lvChineseDeatilRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    lvChineseDeatilRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                chineselist.clear();
                // getWestern returns the same instance it just cleared, so this assignment keeps
                // the adapter and the field pointing at one list.
                chineselist = getWestern(id);
                // This runs before the GET answers, so the spinner stops at once. The callback's
                // own isRefreshing check then finds it already off.
                if (lvChineseDeatilRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();

                    lvChineseDeatilRecipeList.setRefreshing(false);
                }
            }


        });
    }

    /**
     * Sends a PUT with an empty JSON body to the URL that RequestUrls.getWestDistribution builds
     * from prescNo and "110". On success, the buttons switch to the same layout that a loaded ddzt
     * of "110" produces, and a toast is shown. On error, only the message is shown and the buttons
     * keep their state.
     */
    private void updatelose1() {
        JSONObject parms = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int callId, String errInfo) {
                Log.v("okgo_m_4", errInfo);
                Toast.makeText(WesternPayOutDetailActivity.this, errInfo, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                xiazai.setVisibility(View.GONE);
                cyFangqi.setVisibility(View.GONE);
                cyYiyuan.setVisibility(View.VISIBLE);
                WesternPayOutDetailActivity.this.toast("派发到医院");
            }

        }, RequestUrls.getWestDistribution(prescNo, "110"), parms);

    }


    /**
     * One row per entry of the outer chineselist. Each row shows the entry's name, specification,
     * producer, quantity and unit, plus a row number.
     */
    class ListAdapter extends BaseAdapter {


        public ListAdapter(ArrayList<WesternDetail> list, WesternPayOutDetailActivity context) {

            list = chineselist;
        }

        @Override
        public int getCount() {
            return chineselist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the boxed position rather than the WesternDetail. getItemId likewise returns
            // the position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            WesternDetail l = chineselist.get(position);

            // A fresh row is inflated on every call and the passed-in convertView is not reused.
            // With a null parent and attachToRoot false, the row is not attached here.
            convertView = LayoutInflater.from(WesternPayOutDetailActivity.this).inflate(R.layout.activity_wersten_detail_list4, null, false);

            TextView shangl1 = (TextView) convertView.findViewById(R.id.r_product_name);
            TextView shangl2 = (TextView) convertView.findViewById(R.id.r_product_guige);
            TextView shangl3 = (TextView) convertView.findViewById(R.id.western_hosptials);
            TextView shangl4 = (TextView) convertView.findViewById(R.id.r_chakana);
            TextView ws_unit = (TextView) convertView.findViewById(R.id.ws_unit);
            TextView r_number = (TextView) convertView.findViewById(R.id.r_number);


            shangl1.setText(l.getGENERIC_NAME()); //名称
            shangl2.setText(l.getMODEL());//规格
            shangl3.setText(l.getPRODUCER_NAME());//厂家
            shangl4.setText(l.getGOODS_NUM());//数量
            ws_unit.setText(l.getUNIT());//单位

            // Row numbers are 1-based: position 0 shows "1" and position 4 shows "5".
            r_number.setText(position + 1 + "");


            return convertView;
        }


    }

    /**
     * Closes the screen. The injector also routes the back view's click here.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

}
