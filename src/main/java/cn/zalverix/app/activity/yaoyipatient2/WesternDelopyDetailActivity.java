/*
 * Shows one purchase order's western-drug lines and lets the user set dispensing status codes on
 * the whole order or on single lines. onCreate reads id and prescNo from the intent extras, starts
 * getWestern and binds ListAdapter to the shared chineselist. The getWestern callback fills that
 * list, records the order status and the counters, and decides which of the four status buttons is
 * visible. Each row's switch opens a confirm dialog that PUTs a new status for that line and then
 * reloads through getWestern. The yuanshi dialog picks one order-level PUT from the counters, so
 * it relies on a finished load.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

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
import java.util.List;

public class WesternDelopyDetailActivity extends BaseActivity {


    /**
     * These views are bound by ButterKnife.inject in onCreate, so they stay null until that call
     * has run.
     */
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hrebs_chuangs)
    TextView hrebsChuangs;
    @InjectView(R.id.wes_address)
    TextView wesAddress;
    @InjectView(R.id.lv_chinese_detail_list)
    ListView lvChineseDetailList;
    /**
     * Used only for its refresh and loading indicators; the rows themselves are shown in
     * lvChineseDetailList.
     */
    @InjectView(R.id.lv_chinese_deatil_recipe_list)
    SwipeRefreshView lvChineseDeatilRecipeList;
    @InjectView(R.id.hrebs_daijian)
    TextView hrebsDaijian;
    @InjectView(R.id.yuanshi)
    Button yuanshi;
    @InjectView(R.id.cy_fangqi)
    Button cyFangqi;

    @InjectView(R.id.bufenpei)
    Button bufenpei;
    @InjectView(R.id.wufapei)
    Button wufapei;



    private String prescriptionId;

    /**
     * Written by getWestern and read directly by ListAdapter. It must only be cleared and refilled
     * in place, followed by notifyDataSetChanged, for the rows to follow.
     */
    private ArrayList<WesternDetail> chineselist = new ArrayList<WesternDetail>();
    private ArrayList<String> idArr = new ArrayList<String>();
    private int pageNo = 0;
    private String id;
    private String daipeiyao;
    private String ordcodes;
    private String prescNo;

    private ListAdapter adapter;

    /**
     * Number of detail lines from the last completed load, set after the list is rebuilt.
     */
    private int isdelopy = 0;
    /**
     * Count of lines whose status is "160". It is reset when a load starts and moved by one in the
     * row dialog before the reload recounts it.
     */
    private int isdelopys = 0;
    private int wftp = 0;
    /**
     * getWestern only ever increments this, once for order statuses 170, 75, 150 or 160 and once
     * per "160" line. Any nonzero value locks the switches in getView's fallback branch.
     */
    private int is_delopy = 0;
    private int dialoag = 0;
   /**
    * Set to 1 when the order status is "170"; getView's fallback branch then makes the switches
    * unclickable.
    */
   private  int yipei=0;
    private String address;
    @InjectView(R.id.cy_dianji)
    LinearLayout cyDianji;
    private String orderCode;
    /**
     * Order-level status from the last load, which getView reads to decide whether switches can be
     * toggled.
     */
    private String orderStatus;
    private String hospitalName;
    private String purchaseOrderId;
    private List<String> listItemID = new ArrayList<>();

    private List<String> GOODS_ID = new ArrayList<>();
    private String drug_id;
    private String drugs_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_delopy_detail);

        ButterKnife.inject(this);
        // Assumes the launching intent carries extras; with no bundle, the getString calls throw.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        prescNo = bundle.getString("prescNo");
        getWestern(prescNo);
        // The constructor arguments are not used for data, because the adapter always reads the
        // activity's own chineselist.
        adapter = new ListAdapter(chineselist,new WesternDelopyDetailActivity());
        lvChineseDetailList.setAdapter(adapter);
        initEvent(adapter);
        // All status buttons start hidden, and the load callback reveals the one that matches the
        // order status.
        cyFangqi.setVisibility(View.GONE);
        bufenpei.setVisibility(View.GONE);
        wufapei.setVisibility(View.GONE);
        yuanshi.setVisibility(View.GONE);


        yuanshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(WesternDelopyDetailActivity.this);
                View view = View.inflate(WesternDelopyDetailActivity.this, R.layout.activity__or_continuation4, null);
                builder.setView(view);

                Button queren = (Button) view.findViewById(R.id.queren);
                Button return2 = (Button) view.findViewById(R.id.return2);


                final AlertDialog alertDialog = builder.create();
                alertDialog.show();

                queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picks the order-level PUT from the counters. With 3 lines and 1 at
                        // "160", isdelopy=3 and isdelopys=1, so only updateBuFenDelopy runs. With
                        // 3 of 3 at "160", updateNotDelopy runs. With 0 at "160", updateDelopy
                        // runs.
                        if (isdelopy==isdelopys) {      //如果是无法配药
                            updateNotDelopy();
                        }
                        if(isdelopys!=0&&isdelopys!=chineselist.size()){
                            updateBuFenDelopy();
                        }
                        if(isdelopys==0){
                            updateDelopy();
                        }
                        alertDialog.dismiss();
                    }
                }); //确认
                return2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();

                    }
                });
            }

        });   //原始配药


    }


    /**
     * Starts an asynchronous GET keyed by the prescNo field and returns the shared list at once.
     * The list is only filled later, when doAfterSuccess runs.
     */
    private ArrayList getWestern(String id) {

        // Cleared before the request so a stale count is not used while the response is pending;
        // the success path clears it again right before recounting.
        isdelopys = 0;
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                    //jsonobject处方信息
                    purchaseOrderId = jsonObject.getString("orderId");
                    orderCode = jsonObject.getString("orderCode");
                    orderStatus = jsonObject.getString("ddzt");
                    prescriptionId=jsonObject.getString("prescId");
                    address = jsonObject.getString("deliveryPointAdrr");
                    hospitalName = jsonObject.getString("hospitalName");
                    wesAddress.setText(hospitalName);
                    hrebsDaijian.setText(orderCode);

                    // The order status picks the visible button. "170" shows cyFangqi, "75" shows
                    // bufenpei, "160" shows wufapei, "150" hides all three, and any other value
                    // shows yuanshi so the order can still be set.
                    if("170".equals(orderStatus)){
                        is_delopy++;
                        yipei=1;
                        WesternDelopyDetailActivity.this.yuanshi.setVisibility(View.GONE);
                        WesternDelopyDetailActivity.this.cyFangqi.setVisibility(View.VISIBLE);


                    }else if ("75".equals(orderStatus)) {
                        is_delopy++; //没有展示原始配药按钮
                        WesternDelopyDetailActivity.this.yuanshi.setVisibility(View.GONE);
                        WesternDelopyDetailActivity.this.wufapei.setVisibility(View.GONE);
                        WesternDelopyDetailActivity.this.bufenpei.setVisibility(View.VISIBLE);
                    }else if ("150".equals(orderStatus)) {
                        is_delopy++;
                        WesternDelopyDetailActivity.this.yuanshi.setVisibility(View.GONE);
                        WesternDelopyDetailActivity.this.wufapei.setVisibility(View.GONE);
                        WesternDelopyDetailActivity.this.bufenpei.setVisibility(View.GONE);

                    } else if ("160".equals(orderStatus)) { //无法配药
                        is_delopy++;
                        wftp++;
                        WesternDelopyDetailActivity.this.yuanshi.setVisibility(View.GONE);
                        WesternDelopyDetailActivity.this.bufenpei.setVisibility(View.GONE);
                        WesternDelopyDetailActivity.this.wufapei.setVisibility(View.VISIBLE);

                    } else {//原始配药
                        WesternDelopyDetailActivity.this.yuanshi.setVisibility(View.VISIBLE);
                    }
                    // Rebuilds the line list from the "details" array. Clearing first keeps a
                    // reload from appending duplicates.
                    JSONArray jsonArray = jsonObject.getJSONArray("details");
                    chineselist.clear();
                    isdelopys = 0;
                    for (int i = 0; i < jsonArray.size(); i++) {
                        //里面存储的是处方所属的详细信息
                        JSONObject jsonObjects = jsonArray.getJSONObject(i);
                        // Each detail JSON object is mapped field by field into a WesternDetail;
                        // every value is read as a string.
                        WesternDetail list = new WesternDetail(jsonObjects.getString("id"), jsonObjects.getString("purchaseOrderId"), jsonObjects.getString("productId"), jsonObjects.getString("genericName"), jsonObjects.getString("model"), jsonObjects.getString("goodsNum"), jsonObjects.getString("unit"), jsonObjects.getString("producerName"), jsonObjects.getString("ddzt"), jsonObjects.getString("productId"));
                        chineselist.add(list);
                        // Counts lines at "160" so the yuanshi dialog can tell none, some or all
                        // apart.
                        if ("160".equals(list.getDDZT())) {
                            is_delopy++;
                            isdelopys++;//有一个以上的商品无法配药
                        }
                    }
                    isdelopy = chineselist.size();
                }

                // Runs even when the response is null, so the list view is refreshed and both
                // spinners are stopped either way.
                lvChineseDetailList.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                if (lvChineseDeatilRecipeList.isRefreshing()) {
                    lvChineseDeatilRecipeList.setRefreshing(false);
                }
                lvChineseDeatilRecipeList.setLoading(false);
            }

            @Override
            public void doAfterError(int code, String desc) {
                // On failure the list keeps whatever it held. The error text is logged and shown,
                // and the spinners are stopped so the refresh gesture can be used again.
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
                if (lvChineseDeatilRecipeList.isRefreshing()) {
                    lvChineseDeatilRecipeList.setRefreshing(false);
                }
                lvChineseDeatilRecipeList.setLoading(false);
            }
        }, "http://203.0.113.26:8090/api/ord/purchaseOrder/getByCode/" + prescNo,null);


        // Callers do not use this value; the rows change through the adapter when the callback
        // completes.
        return chineselist;
    }

    /**
     * Backs lvChineseDetailList. getCount and getView read the outer chineselist field, so the
     * rows always reflect the latest load.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<WesternDetail> chineselist, WesternDelopyDetailActivity activity) {
             chineselist = WesternDelopyDetailActivity.this.chineselist;

        }

        @Override
        public int getCount() {
            return chineselist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the WesternDetail; getView takes the item straight
            // from the list instead.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final WesternDetail item = chineselist.get(position);
            // A new row view is inflated on every call, so each row's switch state and listener
            // are set up fresh from current data.
            View view = LayoutInflater.from(WesternDelopyDetailActivity.this).inflate(R.layout.activity_wersten_detail_list2, null, false);

            TextView r_product_name = (TextView) view.findViewById(R.id.r_product_name);
            TextView r_product_guige = (TextView) view.findViewById(R.id.r_product_guige);
            TextView western_hosptials = (TextView) view.findViewById(R.id.western_hosptials);
            TextView r_chakana = (TextView) view.findViewById(R.id.r_chakana);
            TextView ws_unit = (TextView) view.findViewById(R.id.ws_unit);
            TextView r_number = (TextView) view.findViewById(R.id.r_number);
            final ToggleButton kaiguan = (ToggleButton) view.findViewById(R.id.sw);
            TextView tiaopei = (TextView) view.findViewById(R.id.tiaopei);


            // Decides the switch's initial state. A line at "160" shows unchecked with grey text;
            // an order at "60" shows checked and clickable; an order at "150" is locked. Otherwise
            // the switch is locked when is_delopy is nonzero, or when yipei is set or the order is
            // "170".
            if ("160".equals(item.getDDZT())) {
                kaiguan.setChecked(false);
                tiaopei.setText("无法调配");
                tiaopei.setTextColor(Color.parseColor("#999999"));
            }else if ("60".equals(orderStatus)) {
                kaiguan.setChecked(true);
                kaiguan.setClickable(true);
            }else if ("150".equals(orderStatus)) {
                kaiguan.setClickable(false);
            } else {
                if (is_delopy != 0) {           //有无法配药的
                    kaiguan.setClickable(false);
                }   else {
                    if(yipei!=0||"170".equals(orderStatus)){
                        kaiguan.setClickable(false);
                    }
                } //有无法配药的、或已配药的处方无法调配
            }

           // Applied after the block above so order statuses "160" and "190" lock the switch
           // whatever the line status is.
           if("160".equals(orderStatus)){                                        //无法配药 不可切换
                kaiguan.setClickable(false);
            }else if("190".equals(orderStatus)){                                //部分配药不可切换
                kaiguan.setClickable(false);
            }

            // Attached after setChecked so the programmatic state above does not open the dialog.
            // Only a user toggle reaches this listener.
            kaiguan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(WesternDelopyDetailActivity.this);
                    View view = View.inflate(WesternDelopyDetailActivity.this, R.layout.activity__or_continuation12, null);
                    builder.setView(view);

                    Button queren = (Button) view.findViewById(R.id.queren);
                    Button quxiao = (Button) view.findViewById(R.id.quxiao);


                    final AlertDialog alertDialog = builder.create();
                    alertDialog.show();

                    queren.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The condition reduces to the line being at "160". Such a line is PUT
                            // back to "60" and isdelopys drops by one; any other line is PUT to
                            // "160" and isdelopys rises by one. Both paths reload the order on
                            // success.
                            if (!item.getDDZT().equals("60") && item.getDDZT().equals("160")) {
                                if (item.getDDZT().equals("160")) {
                                    isdelopys--;
                                    drug_id = item.getID();
                                    updatDrug1(drug_id);
                                    alertDialog.dismiss();
                                }
                            } else {
                                isdelopys++;
                                drug_id = item.getID();
                                drugs_id = item.getPRODUCT_ID();
                                updatDrug(drug_id, drugs_id);
                                alertDialog.dismiss();
                            }
                        }
                    });
                    // The switch has already flipped visually, so cancelling clears the list and
                    // reloads. getView then rebuilds each switch from the server status.
                    quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alertDialog.dismiss();
                            pageNo = 1;
                            WesternDelopyDetailActivity.this.chineselist.clear();
                            WesternDelopyDetailActivity.this.adapter.notifyDataSetChanged();
                            getWestern(prescNo);
                        }
                    });
                }
            });



            r_product_name.setText(item.getGENERIC_NAME());
            r_product_guige.setText(item.getMODEL());
            western_hosptials.setText(item.getPRODUCER_NAME());
            r_chakana.setText(item.getGOODS_NUM());
            ws_unit.setText(item.getUNIT());
            // Row numbers shown to the user are 1-based, so position 0 displays "1".
            r_number.setText(position+1 + "");

            return view;
        }

    }

    /**
     * Wires pull-to-refresh to a full reload. The adapter is notified first so the cleared list is
     * drawn before the new data arrives.
     */
    private void initEvent(final ListAdapter adapter) {

        lvChineseDeatilRecipeList.setOnRefreshListener(new android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener() {


            @Override
            public void onRefresh() {

                if (adapter != null) {
                    lvChineseDeatilRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }

                // Clearing before getWestern means the list is briefly empty until the callback
                // refills it.
                pageNo = 1;
                WesternDelopyDetailActivity.this.chineselist.clear();

                getWestern(id);
                // Stops the spinner straight after starting the request; the callback also stops
                // it when the response arrives.
                if (lvChineseDeatilRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    lvChineseDeatilRecipeList.setRefreshing(false);
                }


            }

        });



    }
    /**
     * PUTs order status "170" for prescNo with an empty JSON body. On success only cyFangqi is
     * shown; the counters are not recomputed until the next load.
     */
    private void updateDelopy() {

        JSONObject jsonObject1 = new JSONObject();

        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {

                WesternDelopyDetailActivity.this.yuanshi.setVisibility(View.GONE);
                WesternDelopyDetailActivity.this.bufenpei.setVisibility(View.GONE);
                WesternDelopyDetailActivity.this.wufapei.setVisibility(View.GONE);
                WesternDelopyDetailActivity.this.cyFangqi.setVisibility(View.VISIBLE);
                WesternDelopyDetailActivity.this.toast("调配成功！");
                cancelDialog();


            }

            @Override
            public void doAfterError(int code, String desc) {
                //执行失败操作
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }, RequestUrls.getWestDelopyHandle(prescNo, "170"), jsonObject1);
    }

    /**
     * PUTs order status "190" for prescNo with an empty body, then shows only bufenpei.
     */
    private void updateBuFenDelopy() {

        JSONObject jsonObject2 = new JSONObject();

        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {

                WesternDelopyDetailActivity.this.yuanshi.setVisibility(View.GONE);
                WesternDelopyDetailActivity.this.bufenpei.setVisibility(View.VISIBLE);
                WesternDelopyDetailActivity.this.cyFangqi.setVisibility(View.GONE);
                WesternDelopyDetailActivity.this.wufapei.setVisibility(View.GONE);
                WesternDelopyDetailActivity.this.toast("调配成功！");
                cancelDialog();


            }

            @Override
            public void doAfterError(int code, String desc) {
                //执行失败操作
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }, RequestUrls.getWestDelopyHandle(prescNo, "190"), jsonObject2);
    }

    /**
     * PUTs order status "160" for prescNo with an empty body, then shows only wufapei. Unlike the
     * other two order-level PUTs, it does not call cancelDialog.
     */
    private void updateNotDelopy() {

        JSONObject jsonObject = new JSONObject();

        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {

                WesternDelopyDetailActivity.this.yuanshi.setVisibility(View.GONE);
                WesternDelopyDetailActivity.this.cyFangqi.setVisibility(View.GONE);
                WesternDelopyDetailActivity.this.bufenpei.setVisibility(View.GONE);
                WesternDelopyDetailActivity.this.wufapei.setVisibility(View.VISIBLE);
                WesternDelopyDetailActivity.this.toast("无法配药！");

            }

            @Override
            public void doAfterError(int code, String desc) {
                //执行失败操作
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }, RequestUrls.getWestDelopyHandle(prescNo, "160"), jsonObject);
    }

    /**
     * PUTs status "160" for a single detail line keyed by drug_id; drugs_id is not used in the
     * request. On success it clears and reloads the order so the switches and counters come from
     * the server.
     */
    private void updatDrug(String drug_id,String drugs_id) {

        JSONObject jsonObject = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {

                WesternDelopyDetailActivity.this.toast("修改成功！");

                pageNo = 1;
                WesternDelopyDetailActivity.this.chineselist.clear();
                WesternDelopyDetailActivity.this.adapter.notifyDataSetChanged();
                getWestern(id);

                cancelDialog();
            }

            @Override
            public void doAfterError(int code, String desc) {
                //执行失败操作
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();

            }
        }, RequestUrls.getPurchaseOrderDetailWestDelopy(drug_id,"160"), jsonObject);
    }

    /**
     * PUTs status "60" for a single detail line, then reloads the whole order the same way as
     * updatDrug.
     */
    private void updatDrug1(String drug_id) {

        JSONObject jsonObject = new JSONObject();
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {

                WesternDelopyDetailActivity.this.toast("修改成功！");
                pageNo = 1;
                WesternDelopyDetailActivity.this.chineselist.clear();
                WesternDelopyDetailActivity.this.adapter.notifyDataSetChanged();
                getWestern(id);
                cancelDialog();
            }

            @Override
            public void doAfterError(int code, String desc) {
                //执行失败操作
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternDelopyDetailActivity.this, desc, Toast.LENGTH_SHORT).show();
            }
        }, RequestUrls.getPurchaseOrderDetailWestDelopy(drug_id, "60"), jsonObject);
    }

    /**
     * ButterKnife routes the back view's click here, and finishing the activity returns to the
     * previous screen.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }



}
