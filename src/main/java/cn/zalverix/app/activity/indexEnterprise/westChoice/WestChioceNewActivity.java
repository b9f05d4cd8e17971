/*
 * Shows a paged, pull-to-refresh list of purchase orders filtered by the selected status tab. Each
 * of the four tab buttons sets the highlight colour and underline, resets pageNo to 1, stores a
 * status code in the shared status field and calls getWestern. getWestern sends current, size and
 * an optional ddzts parameter, then parses the JSON array it gets back into Western items in
 * arrayList. The inner adapter renders arrayList, and each row opens a detail screen with request
 * code 1; the status that screen returns selects a tab again in onActivityResult.
 */
package cn.zalverix.app.activity.indexEnterprise.westChoice;

import android.content.Intent;
import android.graphics.Color;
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
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Western;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WestChioceNewActivity extends BaseActivity {
    @InjectView(R.id.tv1)
    Button tv1;
    @InjectView(R.id.tv2)
    Button tv2;
    @InjectView(R.id.tv3)
    Button tv3;
    @InjectView(R.id.tv4)
    Button tv4;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.back)
    LinearLayout back;
    /**
     * Shared list that getWestern fills and the adapter reads; the adapter constructor assigns
     * this same field.
     */
    private ArrayList<Western> arrayList = new ArrayList<>();
    /**
     * One-based page sent as current. Every tab change and refresh resets it to 1, and page 1
     * makes the next successful load clear the list.
     */
    private int pageNo;
    /**
     * Code of the selected tab. 0 means no ddzts filter; 50, 60 or 170 is sent as ddzts and also
     * passed on to the detail screen.
     */
    private int status;
    private ListAdapter listAdapter;
    @InjectView(R.id.hengxian1)
    LinearLayout hengxian1;
    @InjectView(R.id.hengxian2)
    LinearLayout hengxian2;
    @InjectView(R.id.hengxian3)
    LinearLayout hengxian3;
    @InjectView(R.id.hengxian4)
    LinearLayout hengxian4;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_west_chioce_new);
        // Must come before any widget use below, since the injected fields are null until this
        // call.
        ButterKnife.inject(this);
        //指定每页数据条数
        pushRecipeList.setItemCount(10);
        //建造适配器
        listAdapter = new ListAdapter(arrayList, new WestChioceNewActivity());
        //设置适配器
        lvPrescriptionList.setAdapter(listAdapter);
        //适配器建造好之后设置监听事件
        initEvent(listAdapter);
        // Selects the second tab by default, so the first load is filtered by status 50.
        initView();
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv1Envent();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv3Envent();
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv4Envent();
            }
        });

    }

    /**
     * Tab 1 is the only tab that requests without a filter; status 0 makes the refresh and
     * load-more listeners pass null as well.
     */
    private void tv1Envent() {
        tv1.setTextColor(Color.parseColor("#4A90E2"));
        tv2.setTextColor(Color.parseColor("#4D4D4D"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.VISIBLE);
        hengxian2.setVisibility(View.GONE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.GONE);
        pageNo = 1;
        status = 0;
        getWestern(null);
    }

    /**
     * Same steps as tab 1, but with status 60: this button gets the highlight colour, the others
     * gray, only its underline is visible, then page 1 is reloaded.
     */
    private void tv3Envent() {
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4D4D4D"));
        tv3.setTextColor(Color.parseColor("#4A90E2"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.GONE);
        hengxian3.setVisibility(View.VISIBLE);
        hengxian4.setVisibility(View.GONE);
        pageNo = 1;
        status = 60;
        getWestern(60);
    }

    /**
     * Tab 4 follows the same steps with status 170.
     */
    private void tv4Envent() {
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4D4D4D"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4A90E2"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.GONE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.VISIBLE);
        pageNo = 1;
        status = 170;
        getWestern(170);
    }

    /**
     * Tab 2 setup, also used as the default selection: status 50.
     */
    private void initView() {
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4A90E2"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.VISIBLE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.GONE);
        pageNo = 1;
        status = 50;
        getWestern(status);
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    //重置底部状态
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // With pageNo back at 1, the success handler clears arrayList before adding the
                // fresh first page.
                pageNo = 1;
                if (status == 0) {
                    getWestern(null);
                } else {
                    getWestern(status);
                }
                // Checked right after the request is issued. Both callbacks also stop the spinner,
                // so whichever path comes first ends it.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    //关闭刷新状态
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo is raised before the request; a failed load-more steps it back in
                // doAfterError.
                pageNo++;
                // Status 0 maps to no filter here, just as in onRefresh.
                if (status == 0) {
                    getWestern(null);
                } else {
                    getWestern(status);
                }
            }
        });
    }

    /**
     * Builds the query from the current pageNo, a fixed page size of 10 that matches
     * setItemCount(10), and the ddzts filter when status is not null. For example, page 2 on tab 3
     * sends current=2, size=10, ddzts=60. The progress dialog shown here is closed by either
     * callback. The method returns the shared arrayList itself.
     */
    private ArrayList getWestern(Integer status) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        if (status != null) {
            map.put("ddzts", String.valueOf(status));
        }

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                // Only load-more raises pageNo above 1, so this reverses that increment. A failed
                // page-1 load keeps pageNo at 1 and leaves the list untouched.
                if (pageNo > 1) {
                    pageNo--;
                }
                Log.v("okgo_m_4", desc);
                Toast.makeText(WestChioceNewActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    //关闭刷新状态
                    pushRecipeList.setRefreshing(false);
                }
                //结束加载状态
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                //刷新时清除历史数据
                if (pageNo == 1) {
                    arrayList.clear();
                }
                // A null body adds nothing, but the list is still cleared on page 1 and the dialog
                // and spinners are still closed below.
                if (callBackObjs != null){
                    JSONArray jsonArray =  null;
                    try {
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length()>0){
                            for (int i=0;i<jsonArray.length();i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // getString throws JSONException if any of these keys is missing.
                                // That ends the loop, so items added before the bad element stay
                                // and the rest of the page is dropped.
                                Western list = new Western(jsonObject1.getString("orderCode"), jsonObject1.getString("goodsNum"), jsonObject1.getString("vendorName"), jsonObject1.getString("orderDate"), jsonObject1.getString("ddzt"), jsonObject1.getString("hospitalName"));
                                arrayList.add(list);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
                // Runs even after a parse failure, so the list shows whatever was added up to that
                // point.
                listAdapter.notifyDataSetChanged();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    //关闭刷新状态
                    pushRecipeList.setRefreshing(false);
                }
                //结束加载状态
                pushRecipeList.setLoading(false);

            }
        }, "http://203.0.113.10:8090/api/ord/purchaseOrder/list", map);
        return arrayList;
    }




    /**
     * Supplies one row per arrayList item; getItem and getItemId both return the position itself.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Western> indexLists, WestChioceNewActivity westChioceNewActivity) {
            arrayList = indexLists;
        }

        @Override
        public int getCount() {
            return arrayList.size();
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

            final Western item = arrayList.get(i);
            //创建LayoutInflater对象，准备好列表的布局
            view = LayoutInflater.from(WestChioceNewActivity.this).inflate(R.layout.activity_western_downlist_2, null, false);

            //获取布局中的控件
            TextView western_id = (TextView) view.findViewById(R.id.western_id);
            TextView chufang = (TextView) view.findViewById(R.id.chufang);
            TextView western_num = (TextView) view.findViewById(R.id.western_num);
            TextView western_statusVal = (TextView) view.findViewById(R.id.western_statusVal);
            TextView western_hosptial = (TextView) view.findViewById(R.id.western_hosptial);
            TextView western_times = (TextView) view.findViewById(R.id.western_times);
            // The status label shows only when ddzt is exactly the string 40; any other value,
            // including null, hides it.
            if("40".equals(item.getDDZT())) {
                western_statusVal.setVisibility(View.VISIBLE);
            } else{
                western_statusVal.setVisibility(View.GONE);
            }
            chufang.setText("订单号:");
            western_id.setText(item.getCODE());
            western_num.setText(item.getGOODS_NUM());
            western_hosptial.setText(item.getHOSPITAL_NAME());
            western_times.setText(item.getORDER_DATE());

            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            // Passes the item's id, its order code as prescNo and the current tab status. Request
            // code 1 is the value onActivityResult checks.
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WestChioceNewActivity.this, WestOrderDetailNewActivity.class);
                    Log.e("YAG", item.getCODE());
                    intent.putExtra("id", item.getID());
                    intent.putExtra("prescNo", item.getCODE());
                    intent.putExtra("status", status);
                    startActivityForResult(intent, 1);

                }
            });
            return view;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that carry no Intent are ignored, so the current tab stays as it is.
        if (requestCode == 1 && data != null) {//返回页面初始选中状态的处理
            // A missing status extra defaults to 0, which selects tab 1.
            Integer status1 = data.getIntExtra("status",0);
            // Any status other than 0, 50, 60 or 170 leaves the tab and the list unchanged.
            if (status1 ==0){
                tv1Envent();
            }else if (status1 ==50){
                initView();
            }else if (status1 ==60){
                tv3Envent();
            }else if (status1 ==170){
                tv4Envent();
            }
        }
    }

    /**
     * Also reached through the listener the view injector attaches to back; it simply closes the
     * screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
