/*
 * Shows a paged list of shared herbal prescriptions split across three tabs, tv1 for all and tv2
 * and tv3 for two status subsets, with tv2 selected on open. A tab click, a pull-to-refresh or a
 * later resume resets pageNo to 1 and calls the fetch method matching button_n, while load-more
 * raises pageNo and calls the same method. The three fetch methods send one request type to
 * PrescriptionsManager and differ only in the statuss filter; their success callbacks rebuild or
 * extend the shared arrayList that ListAdapter renders.
 */
package cn.zalverix.app.activity.yaoyipatient2;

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
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HerbsPayoutActivity extends BaseActivity {
    @InjectView(R.id.tv1)
    Button tv1;
    @InjectView(R.id.tv2)
    Button tv2;
    @InjectView(R.id.tv3)
    Button tv3;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hengxian1)
    LinearLayout hengxian1;
    @InjectView(R.id.hengxian2)
    LinearLayout hengxian2;
    @InjectView(R.id.hengxian3)
    LinearLayout hengxian3;
    private String hrebs_id;
    User user;
    /**
     * One-based page number sent as "current"; tab clicks, refresh and resume set it to 1, and
     * load-more increments it.
     */
    private int pageNo;
    /**
     * Lets onResume skip the first resume, because onCreate has already fetched the opening tab.
     */
    private int resumeCount = 0;//记录页面打开的次数
    /**
     * initView replaces the initial 1 with 2 before the first fetch.
     */
    private int button_n=1;//1是全部，2是待配送，3是已派发
    /**
     * Single backing list for all tabs. It is cleared only when a page-1 response succeeds, so
     * after a tab switch the old rows stay until the new response arrives, and they stay on error.
     */
    private ArrayList<Herbs> arrayList = new ArrayList<>();
    private ListAdapter listAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbs_payout);
        ButterKnife.inject(this);
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new HerbsPayoutActivity());
        // initView sends the first request before setAdapter; the adapter already exists by then,
        // so the success callback always has a notifyDataSetChanged target.
        initView();
        lvPrescriptionList.setAdapter(listAdapter);
        initEvent(listAdapter);
        // Each tab listener resets to page 1, stores its tab in button_n, highlights its own label
        // and underline, and greys the other two before fetching with its own filter.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo=1;
                button_n=1;
                tv1.setTextColor(Color.parseColor("#4A90E2"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.VISIBLE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                getHerbs();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo=1;
                button_n=2;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4A90E2"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.VISIBLE);
                hengxian3.setVisibility(View.GONE);
                DaiPeiSong();
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo=1;
                button_n=3;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4A90E2"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.VISIBLE);
                Yipaifa();
            }
        });
    }

    /**
     * Selects the tv2 tab (button_n 2) and fetches its first page, which is the same work the tv2
     * click listener does.
     */
    private void initView() {
        pageNo = 1;
        button_n=2;
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4A90E2"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.VISIBLE);
        hengxian3.setVisibility(View.GONE);
        DaiPeiSong();
    }

    /**
     * 事件封装
     *
     * @param listAdapter
     */
    private void initEvent(final ListAdapter listAdapter) {
        // Pull-to-refresh calls resetFoot and redraws the list, then reloads page 1 of whichever
        // tab button_n selects.
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                if(button_n==1){
                    pageNo = 1;
                    getHerbs();
                }else if(button_n==2){
                    pageNo = 1;
                    DaiPeiSong();
                }else if(button_n==3){
                    pageNo = 1;
                    Yipaifa();
                }

                // Stops the refresh spinner even when button_n holds none of 1 to 3 and no fetch
                // method ran to clear it.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
        loadMore();
            }
        });
    }

    /**
     * Advances one page for the current tab; when button_n is outside 1 to 3, pageNo is left
     * unchanged and nothing is fetched. Example: after page 1 on tv3, pageNo becomes 2 and Yipaifa
     * appends that page.
     */
    private void loadMore() {
        if(button_n==1){
            pageNo++;
            getHerbs();
        }else if(button_n==2){
            pageNo++;
            DaiPeiSong();
        }else if(button_n==3){
            pageNo++;
           Yipaifa();
        }
    }

    /**
     * Requests page pageNo of type 2 with statuses 100,105,110,120, the union of the other two
     * tabs' filters. The dialog shown first is cancelled by either callback.
     */
    private ArrayList getHerbs() {
         showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("type", "2");
        map.put("statuss","100,105,110,120");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsPayoutActivity.this,desc,Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> list) {
                // Page 1 replaces the list and later pages append to it, so rows follow page
                // order; an empty page-1 response leaves the list empty.
                if (pageNo == 1) {
                    arrayList.clear();
                }
                for (SharePrescription sharePrescription : list) {
                 // String.valueOf turns id, agent type and status into strings, and getView later
                 // compares agent type and status in that string form.
                 Herbs herbs=new  Herbs(String.valueOf(sharePrescription.getId()),sharePrescription.getPresNo(),sharePrescription.getKindsNum(),String.valueOf(sharePrescription.getAgentType()),sharePrescription.getHospitalName(),sharePrescription.getPresDateTime(),String.valueOf(sharePrescription.getStatus()));
                 arrayList.add(herbs);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, map);

        // The refresh and load-more indicators are cleared right after the request is handed to
        // sharePrescriptionPage, not in the callbacks.
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        // Returns the shared arrayList itself.
        return arrayList;
    }
    /**
     * Same request and callback handling as getHerbs, but filtered to statuses 100,105 for the tv2
     * tab.
     */
    private ArrayList DaiPeiSong() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("type", "2");
        map.put("statuss","100,105");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsPayoutActivity.this,desc,Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> list) {
                if (pageNo == 1) {
                    arrayList.clear();
                }
                for (SharePrescription sharePrescription : list) {
                    Herbs herbs=new  Herbs(String.valueOf(sharePrescription.getId()),sharePrescription.getPresNo(),sharePrescription.getKindsNum(),String.valueOf(sharePrescription.getAgentType()),sharePrescription.getHospitalName(),sharePrescription.getPresDateTime(),String.valueOf(sharePrescription.getStatus()));
                    arrayList.add(herbs);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, map);

        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        return arrayList;
    }
    /**
     * Same request and callback handling as getHerbs, but filtered to statuses 110,120 for the tv3
     * tab.
     */
    private ArrayList Yipaifa() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("type", "2");
        map.put("statuss","110,120");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsPayoutActivity.this,desc,Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> list) {
                if (pageNo == 1) {
                    arrayList.clear();
                }
                for (SharePrescription sharePrescription : list) {
                    Herbs herbs=new  Herbs(String.valueOf(sharePrescription.getId()),sharePrescription.getPresNo(),sharePrescription.getKindsNum(),String.valueOf(sharePrescription.getAgentType()),sharePrescription.getHospitalName(),sharePrescription.getPresDateTime(),String.valueOf(sharePrescription.getStatus()));
                    arrayList.add(herbs);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, map);

        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        return arrayList;
    }

    /**
     * Renders the outer activity's arrayList; getItem and getItemId both return the position, not
     * the Herbs entry.
     */
    public class ListAdapter extends BaseAdapter {

        /**
         * The constructor arguments are not stored; every method reads
         * HerbsPayoutActivity.this.arrayList.
         */
        public ListAdapter(ArrayList<Herbs> arrayList, HerbsPayoutActivity context) {
            ArrayList<Herbs> arrayList1 =  HerbsPayoutActivity.this.arrayList;
        }

        @Override
        public int getCount() {
            return  HerbsPayoutActivity.this.arrayList.size();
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
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // A new activity_herbs_downlist row is inflated on each call without attaching it to
            // viewGroup.
            Herbs contents = arrayList.get(position);
        View v = LayoutInflater.from(HerbsPayoutActivity.this).inflate(R.layout.activity_herbs_downlist, null, false);
            TextView herbs_id=(TextView) v.findViewById(R.id.herbs_id);
            TextView pinpai=(TextView) v.findViewById(R.id.pinpai);
            TextView hrebs_statusVal=(TextView) v.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_statusVal2=(TextView) v.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_hosptial=(TextView) v.findViewById(R.id.hrebs_hosptial);
            TextView hrebs_times=(TextView) v.findViewById(R.id.hrebs_times);
            // Status "105" makes the view held as hrebs_statusVal2 visible; for any other status
            // its visibility stays as inflated.
            if("105".equals(contents.getSTATUS())){
                hrebs_statusVal2.setVisibility(View.VISIBLE);
            }
            herbs_id.setText(contents.getPRES_NO());
            pinpai.setText(contents.getKINDS_NUM());
            // Only agent types "1" and "2" reach Integer.valueOf and the Constans.AgentType
            // lookup. Any other value, for example "0" or "3", shows the name for type 2.
            if(!"".equals(contents.getHerbs_type())&&("1".equals(contents.getHerbs_type())||"2".equals(contents.getHerbs_type()))){
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(contents.getHerbs_type())).getName());
            }else{
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }
            hrebs_hosptial.setText(contents.getHOSPITAL_NAME());
            hrebs_times.setText(contents.getPRES_DATE_TIME());
            LinearLayout hrebs_detail=(LinearLayout)v.findViewById(R.id.hrebs_detail);
            return v;
        }
    }
    /**
     * Bound to the back view by the injector; it closes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Reloads page 1 of the current tab on every resume after the first. Example: returning to
     * this screen while on tv3 sets resumeCount to 2 and pageNo to 1, then calls Yipaifa.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        if (resumeCount != 1) {
            if (listAdapter != null) {
                pushRecipeList.resetFoot();
                listAdapter.notifyDataSetChanged();
            }
            if(button_n==1){
                pageNo = 1;
                getHerbs();
            }else if(button_n==2){
                pageNo = 1;
                DaiPeiSong();
            }else if(button_n==3){
                pageNo = 1;
                Yipaifa();
            }

            if (pushRecipeList.isRefreshing()) {
                listAdapter.notifyDataSetChanged();
                pushRecipeList.setRefreshing(false);
            }
        }
    }
}
