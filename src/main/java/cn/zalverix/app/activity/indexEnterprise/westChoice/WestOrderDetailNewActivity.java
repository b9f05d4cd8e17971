/*
 * Shows one purchase order and lets the user move it to its next state. onCreate binds the views,
 * reads the status and prescNo extras, attaches ListAdapter to the detail list and calls
 * getWestern. getWestern loads the order by code, fills in the order code, reveals at most one of
 * the three action buttons according to the order's ddzt value, and appends the order's details to
 * westernDetails. Each action button calls update with its own code, and a successful update hides
 * all three buttons. Pressing back finishes the activity with RESULT_OK and the status it was
 * started with.
 */
package cn.zalverix.app.activity.indexEnterprise.westChoice;

import android.content.Intent;
import android.os.Bundle;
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

public class WestOrderDetailNewActivity extends BaseActivity {


    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;
    @InjectView(R.id.hrebs_daijian)
    TextView hrebsDaijian;

    @InjectView(R.id.lv_chinese_detail_list)
    ListView lvChineseDetailList;

    @InjectView(R.id.lv_chinese_deatil_recipe_list)
    SwipeRefreshView lvChineseDeatilRecipeList;
    @InjectView(R.id.xiazai)
    Button xiazai;
    @InjectView(R.id.peiyao)
    Button peiyao;
    @InjectView(R.id.paifa)
    Button paifa;
    /**
     * Read from the starting intent, or 0 when that extra is absent, and returned unchanged to the
     * caller by returnUp.
     */
    private Integer status;
    /**
     * Shared backing list: getWestern appends to it, and ListAdapter reads it directly for both
     * the row count and the rows.
     */
    private ArrayList<WesternDetail> westernDetails = new ArrayList<WesternDetail>();
    private ListAdapter adapter;
    private String prescNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_west_order_detail_new);
        ButterKnife.inject(this);
        status = getIntent().getIntExtra("status", 0);
        // getExtras() must be non-null and carry prescNo, because that value identifies the order
        // for the load and for every update.
        prescNo = getIntent().getExtras().getString("prescNo");
        adapter = new ListAdapter(westernDetails, this);
        lvChineseDetailList.setAdapter(adapter);
        getWestern(prescNo);

        // Each button passes a fixed code to update, which forms a chain with the ddzt checks in
        // getWestern: ddzt 50 shows xiazai, which sends 60; ddzt 60 shows peiyao, which sends 170;
        // ddzt 170 shows paifa, which sends 110.
        xiazai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WestOrderDetailNewActivity.this.update("60");
            }
        });
        peiyao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WestOrderDetailNewActivity.this.update("170");
            }
        });
        paifa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WestOrderDetailNewActivity.this.update("110");
            }
        });

    }

    /**
     * Fetches the order by its code with a GET request. On error it only logs the description and
     * shows it in a toast, leaving the list as it was.
     */
    private void getWestern(String id) {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String errorCodeDesc) {
                Log.v("okgo_m_4", errorCodeDesc);
                Toast.makeText(WestOrderDetailNewActivity.this, errorCodeDesc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null response is skipped entirely, so no rows are added and the swipe
                // indicators keep their current state.
                if (callBackObjs != null) {
                    JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                    hrebsDaijian.setText(jsonObject.getString("orderCode"));
                    // Only ddzt values 50, 60 and 170 reveal a button. Any other value shows none,
                    // and this branch never hides a button.
                    if ("50".equals(jsonObject.getString("ddzt"))) {
                        xiazai.setVisibility(View.VISIBLE);
                    } else if ("60".equals(jsonObject.getString("ddzt"))) {
                        peiyao.setVisibility(View.VISIBLE);
                    } else if ("170".equals(jsonObject.getString("ddzt"))) {
                        paifa.setVisibility(View.VISIBLE);
                    }
                    // Details are appended to whatever westernDetails already holds, so a second
                    // load would list every detail again.
                    JSONArray jsonArray = jsonObject.getJSONArray("details");
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        WesternDetail list = new WesternDetail(jsonObject1.getString("id"),
                                jsonObject1.getString("purchaseOrderId"),
                                jsonObject1.getString("productId"),
                                jsonObject1.getString("genericName"),
                                jsonObject1.getString("model"),
                                jsonObject1.getString("goodsNum"),
                                jsonObject1.getString("unit"),
                                jsonObject1.getString("producerName"),
                                jsonObject1.getString("ddzt"),
                                jsonObject1.getString("productId"));
                        westernDetails.add(list);
                    }
                    // Must come after the appends so the ListView reads the new getCount. After
                    // it, both the refreshing and the loading indicators are switched off.
                    adapter.notifyDataSetChanged();
                    if (lvChineseDeatilRecipeList.isRefreshing()) {
                        lvChineseDeatilRecipeList.setRefreshing(false);
                    }
                    lvChineseDeatilRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/ord/purchaseOrder/getByCode/" + id, null);
    }


    /**
     * Row count and row contents come from the enclosing activity's westernDetails field.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<WesternDetail> list, WestOrderDetailNewActivity activity) {

        }

        @Override
        public int getCount() {
            return westernDetails.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the WesternDetail stored at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            WesternDetail reamap = westernDetails.get(position);
            // A fresh row is inflated on every call and replaces convertView, so the ListView
            // never reuses rows.
            convertView = LayoutInflater.from(WestOrderDetailNewActivity.this).inflate(
                    R.layout.activity_wersten_detail_list4, null, false);
            TextView r_product_name = (TextView) convertView.findViewById(R.id.r_product_name);
            TextView r_product_guige = (TextView) convertView.findViewById(R.id.r_product_guige);
            TextView western_hosptials = (TextView) convertView.findViewById(R.id.western_hosptials);
            TextView r_chakana = (TextView) convertView.findViewById(R.id.r_chakana);
            TextView ws_unit = (TextView) convertView.findViewById(R.id.ws_unit);
            TextView r_number = (TextView) convertView.findViewById(R.id.r_number);
            r_product_name.setText(reamap.getGENERIC_NAME());
            r_product_guige.setText(reamap.getMODEL());
            western_hosptials.setText(reamap.getPRODUCER_NAME());
            r_chakana.setText(reamap.getGOODS_NUM());
            ws_unit.setText(reamap.getUNIT());
            // Shows a 1-based row number: position 0 is displayed as 1.
            r_number.setText(position + 1 + "");


            return convertView;
        }
    }

    /*订单修改*/
    private void update(String status) {
        // Sends a PUT with an empty JSON body to the URL built from prescNo and the given code.
        // The parameter shadows the status field, so the value that returnUp reports is still the
        // one from the intent.
        JSONObject jsonObject = new JSONObject();

        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String errorCodeDesc) {
                Log.v("okgo_m_4", errorCodeDesc);
                Toast.makeText(WestOrderDetailNewActivity.this, errorCodeDesc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // After any successful update all three action buttons are hidden, so this screen
                // offers no further action.
                xiazai.setVisibility(View.GONE);
                peiyao.setVisibility(View.GONE);
                paifa.setVisibility(View.GONE);
                toast("操作成功！");
                cancelDialog();


            }
        }, RequestUrls.getWestDelopyHandle(prescNo, status), jsonObject);

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        returnUp();
    }

    /**
     * Hands the status captured in onCreate back to the caller as RESULT_OK, then closes the
     * screen.
     */
    private void returnUp() {
        Intent intent = new Intent();
        intent.putExtra("status",status);
        setResult(RESULT_OK,intent);
        finish();
    }
}
