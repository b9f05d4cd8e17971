/*
 * Shows a paged list of shared prescriptions filtered by one of five status tabs, and opens a
 * detail screen for a chosen row. Each tab handler resets pageNo to 1, records status, highlights
 * its own button and underline, then calls getHrebsStatus. That call sends the page, a fixed type
 * and, unless the filter is 0, the status to PrescriptionsManager. On success the rows become
 * Herbs in arrayList, the list ListAdapter reads; page 1 replaces it and later pages append.
 * Pull-to-refresh and load-more reuse pageNo and status, and a result from the detail screen
 * re-selects the tab matching the returned status.
 */
package cn.zalverix.app.activity.indexEnterprise.herbalChoice;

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
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean.SharePrescription;
import cn.zalverix.app.activity.yaoyipatient2.bean.Herbs;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HerbalChoiceNewActivity extends BaseActivity {

    @InjectView(R.id.tv1)
    Button tv1;
    @InjectView(R.id.tv2)
    Button tv2;
    @InjectView(R.id.tv3)
    Button tv3;
    @InjectView(R.id.tv4)
    Button tv4;
    @InjectView(R.id.tv5)
    Button tv5;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hengxian1)
    LinearLayout hengxian1;
    @InjectView(R.id.hengxian2)
    LinearLayout hengxian2;
    @InjectView(R.id.hengxian3)
    LinearLayout hengxian3;
    @InjectView(R.id.hengxian4)
    LinearLayout hengxian4;
    @InjectView(R.id.hengxian5)
    LinearLayout hengxian5;

    /**
     * The single adapter over arrayList; it is also handed to initEvent so the refresh listener
     * can notify it.
     */
    private ListAdapter listAdapter;
    /**
     * Rows shown in the list. The success callback fills this list, and every ListAdapter method
     * reads it directly.
     */
    private ArrayList<Herbs> arrayList = new ArrayList();
    /**
     * One-based page to request next. Tab switches and refresh set it to 1, load-more increments
     * it, and the success callback clears the rows only when it is 1.
     */
    private int pageNo = 1;
    /**
     * Filter of the selected tab, one of 0, 50, 60, 80 or 100. 0 is sent as no status parameter,
     * and the value is also forwarded to the detail screen.
     */
    private int status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbal_choice_new);
        // Must run before any injected field is touched, since the lines below call methods on
        // them.
        ButterKnife.inject(this);
        kshuju.setVisibility(View.GONE);
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new HerbalChoiceNewActivity());
        lvPrescriptionList.setAdapter(listAdapter);
        initEvent(listAdapter);
        // Selects tv2 as the starting tab, so the first request asks for status 50 on page 1.
        initView();
        //点击改变字体颜色
        tv1.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv1Envent();
            }
        });

        // tv2 reuses initView as its tab handler. The back view is wired by the injector instead.
        tv2.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initView();
            }
        });

        tv3.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv3Envent();
            }
        });

        tv4.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv4Envent();
            }
        });

        tv5.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv5Envent();
            }
        });

    }

    /**
     * Tab handlers share one pattern: reset to page 1, store the filter, give the chosen button
     * the highlight color and the others the normal one, show only the matching underline, then
     * load. tv1 is the unfiltered tab: status 0 here, and null to the request.
     */
    private void tv1Envent(){
        pageNo = 1;
        status = 0;
        tv1.setTextColor(Color.parseColor("#4A90E2"));
        tv2.setTextColor(Color.parseColor("#4D4D4D"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        tv5.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.VISIBLE);
        hengxian2.setVisibility(View.GONE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.GONE);
        hengxian5.setVisibility(View.GONE);
        getHrebsStatus(null);
    }

    private void tv3Envent(){
        pageNo = 1;
        status = 60;
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4D4D4D"));
        tv3.setTextColor(Color.parseColor("#4A90E2"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        tv5.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.GONE);
        hengxian3.setVisibility(View.VISIBLE);
        hengxian4.setVisibility(View.GONE);
        hengxian5.setVisibility(View.GONE);
        getHrebsStatus(60);
    }

    private void tv4Envent(){
        pageNo = 1;
        status = 80;
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4D4D4D"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4A90E2"));
        tv5.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.GONE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.VISIBLE);
        hengxian5.setVisibility(View.GONE);
        getHrebsStatus(80);
    }

    private void tv5Envent(){
        pageNo = 1;
        status = 100;
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4D4D4D"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        tv5.setTextColor(Color.parseColor("#4A90E2"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.GONE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.GONE);
        hengxian5.setVisibility(View.VISIBLE);
        getHrebsStatus(100);
    }

    /**
     * Handler for the tv2 tab and the startup selection.
     */
    private void initView(){
        pageNo = 1;
        status = 50;
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4A90E2"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        tv5.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.VISIBLE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.GONE);
        hengxian5.setVisibility(View.GONE);
        getHrebsStatus(50);
    }


    //list加载数据
    private void initEvent(final ListAdapter listAdapter) {
        //下拉刷新
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Refresh always restarts at page 1 so the success callback replaces rows rather
                // than appending.
                pageNo = 1;
                // The filter is read from status at call time. 0 becomes null so the request has
                // no status key, matching tv1Envent.
                if (status == 0){
                    getHrebsStatus(null);
                }else {
                    getHrebsStatus(status);
                }
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        //上拉加载
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances before requesting. From page 1 this asks for page 2, and because pageNo
                // is then not 1, the new rows are appended.
                pageNo++;
                if (status == 0){
                    getHrebsStatus(null);
                }else {
                    getHrebsStatus(status);
                }
            }
        });


    }
    /**
     * Builds the request from the current pageNo plus the given filter and passes a callback to
     * PrescriptionsManager. The loading dialog shown first is closed in both the error and success
     * branches. It returns arrayList itself, the same list the callback updates.
     */
    private ArrayList getHrebsStatus(Integer status) {
        showDialog();
        Map<String, String> params = new HashMap<>();
        // Example: page 3 on the tv3 tab sends current=3, type=2, status=60; on the tv1 tab status
        // is null and the key is left out.
        params.put("current", String.valueOf(pageNo));
        params.put("type","2");
        if (status != null) {
            params.put("status", String.valueOf(status));
        }

        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int errorCode, String errorMsg) {
                Log.v("okgo_m_4", errorMsg);
                Toast.makeText(HerbalChoiceNewActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(final List<SharePrescription> prescriptionList) {
                // Page 1 means a tab switch, a refresh or a returned result, so the old rows are
                // dropped; any other page adds to the end.
                if (pageNo == 1) {
                    arrayList.clear();
                }

                for (SharePrescription sharePrescription : prescriptionList) {
                    // Id, agent type and status are converted to strings for Herbs; the agent type
                    // string later picks the label in getView.
                    Herbs list = new Herbs(String.valueOf(sharePrescription.getId()),
                            sharePrescription.getPresNo(),
                            sharePrescription.getKindsNum(),
                            String.valueOf( sharePrescription.getAgentType() ),
                            sharePrescription.getHospitalName(),
                            sharePrescription.getPresDateTime(),
                            String.valueOf( sharePrescription.getStatus()) );
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, params);

        //隐藏刷新loadmore
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        return arrayList;
    }

    /**
     * Called by the click listener the injector attaches to back, and closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    //返回就操作状态刷新数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // Request code 1 is the one used when the detail screen is opened. A null Intent is
        // ignored.
        if (requestCode == 1 && data != null) {
            // A missing extra yields 0 and selects tv1. A value outside 0, 50, 60, 80 and 100
            // leaves the tab and the list unchanged.
            Integer status = data.getIntExtra("status",0);
            if (status == 0){
                tv1Envent();
            }else if (status == 50){
                initView();
            }else if (status == 60){
                tv3Envent();
            }else if (status == 80){
                tv4Envent();
            }else if (status == 100){
                tv5Envent();
            }
        }
    }

    /**
     * Reads the activity's arrayList directly, so calling notifyDataSetChanged after that list
     * changes is enough to redraw.
     */
    public class ListAdapter extends BaseAdapter {
        // TODO 这里构造函数参数没有用？
        public ListAdapter(ArrayList<Herbs> indexLists, final HerbalChoiceNewActivity activity) {
            ArrayList list = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position boxed, not the Herbs row; callers that need the row must index
            // arrayList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Herbs item = arrayList.get(position);
            // A new row is inflated on every call; convertView is not reused.
            View viewi = LayoutInflater.from(HerbalChoiceNewActivity.this).inflate(R.layout.activity_herbs_downlist, null, false);

            TextView herbs_id = (TextView) viewi.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) viewi.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) viewi.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_hosptial = (TextView) viewi.findViewById(R.id.hrebs_hosptial);
            TextView hrebs_times = (TextView) viewi.findViewById(R.id.hrebs_times);
            herbs_id.setText(item.getPRES_NO());
            pinpai.setText(item.getKINDS_NUM());
            // 只认 1、2 两种代理类型，其余按 2 显示
            if("".equals(item.getHerbs_type()) ){
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }else if("1".equals(item.getHerbs_type())){
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
            }else if("2".equals(item.getHerbs_type())){
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
            }else {
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }
            hrebs_hosptial.setText(item.getHOSPITAL_NAME());
            hrebs_times.setText(item.getPRES_DATE_TIME());

            LinearLayout deatil = (LinearLayout) viewi.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the row id and the current tab filter. Request code 1 is what
                    // onActivityResult checks before re-selecting the matching tab.
                    Intent intent = new Intent(HerbalChoiceNewActivity.this, HerbalChoiceDetailNewActivity.class);
                    Log.e("YAG",item.getID());
                    intent.putExtra("id", item.getID());
                    intent.putExtra("status",status);
                    startActivityForResult(intent,1);
                }
            });
            return viewi;
        }
    }
}
