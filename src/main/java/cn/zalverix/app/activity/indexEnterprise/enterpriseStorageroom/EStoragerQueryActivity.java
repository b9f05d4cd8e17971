/*
 * Shows one hospital's drug stock settings as a paged list, filtered by a drug name held in likes
 * and optionally ordered by actual stock. The four reload paths (onResume, pull-to-refresh, the
 * clear button and the sort toggle) follow the same order: clear storagerlist, notify the adapter,
 * set pageNo back to 1, then call getDrugs. Load-more only raises pageNo, so new rows are
 * appended. getDrugs sends pageNo, likes, the sort switch and the hospital id from the launching
 * intent to the inventory list endpoint, and adds each returned row to storagerlist, which
 * ListAdapter renders with a low-stock warning.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import cn.zalverix.app.activity.doctor.bean.Storager;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EStoragerQueryActivity extends BaseActivity {
    @InjectView(R.id.query)
    TextView querys;
    @InjectView(R.id.query)
    TextView query;
    @InjectView(R.id.biaoti)
    TextView biaoti;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.drugs_searchs)
    ImageView drugsSearchs;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;
    @InjectView(R.id.xiaoda)
    ImageView xiaoda;
    @InjectView(R.id.daxiao)
    ImageView daxiao;
    @InjectView(R.id.paixu)
    LinearLayout paixu;
    @InjectView(R.id.list_Views)
    ListView listViews;
    /**
     * Hospital id from the launching intent; it is sent as hospitalId on every request and passed
     * on to the search screen. It stays null if the intent had no extras.
     */
    String id;
    @InjectView(R.id.pushlist)
    SwipeRefreshView pushlist;
    private ArrayList<Storager> storagerlist = new ArrayList<Storager>();
    private ListAdapter listAdapter;
    /**
     * Static, so this drug-name filter is shared by every instance of this class; onResume reads
     * it to set the query text and the clear button, and getDrugs sends it as genericName.
     */
    protected static String likes;
    /**
     * 1-based page number sent as current; it is reset to 1 on each full reload and raised by one
     * on load-more.
     */
    int pageNo = 1;
    /**
     * Sort switch for getDrugs: any non-empty value adds descs=ACTUAL_STOCK_NUM to the request,
     * while the empty string leaves that parameter out.
     */
    String DESC="";
    String hospitalName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_storager_query);
        ButterKnife.inject(this);
        // With no extras, getExtras returns null and the next line throws; the catch only logs, so
        // id and hospitalName stay null and the title is left unset.
        try{

        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        hospitalName=bundle.getString("hospitalName");
        biaoti.setText(hospitalName);
        }catch (Exception e){
            Log.d("","页面跳转没有接收到值");
        }
        pushlist.setItemCount(10);
        // Clears any filter left by an earlier instance before the first load; that load is done
        // by onResume, which runs after onCreate.
        likes = "";
        listAdapter = new ListAdapter(storagerlist, this);
        listViews.setAdapter(listAdapter);
        initEvent(listAdapter);

        // Clear button: drops the filter, restores the placeholder text, hides itself and reloads
        // from page 1 with no name filter.
        loginClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        query.setText("请输入有关药品信息");
                        likes = "";
                        loginClear.setVisibility(View.GONE);
                        pushlist.resetFoot();
                        storagerlist.clear();
                        listAdapter.notifyDataSetChanged();
                        pageNo = 1;
                        getDrugs();
                    }
                }
        );
    }
    /**
     *  进入页面判断查询是否有值并使X显示
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Example: likes = "aspirin" shows that text and the clear button, while likes = "" shows
        // the placeholder and hides the button.
        if (!"".equals(likes) && likes != null) {
            query.setText(likes);
            loginClear.setVisibility(View.VISIBLE);
        } else {
            query.setText("请输入有关药品信息");
            loginClear.setVisibility(View.GONE);
        }
        // Every resume, including the first one after onCreate, discards the current rows and
        // reloads page 1, so returning from the search screen applies whatever filter likes holds
        // at that point.
        pushlist.resetFoot();
        storagerlist.clear();
        listAdapter.notifyDataSetChanged();
        pageNo = 1;
        getDrugs();//请求接口获取数据
    }

    /**
     * 下拉刷新，加载更多
     * @param listAdapter
     */
    private void initEvent(final ListAdapter listAdapter) {
        //重写OnRefreshListener监听函数
        pushlist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (listAdapter != null) {
                    pushlist.resetFoot();
                    storagerlist.clear();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    getDrugs();

                }
                if (pushlist.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushlist.setRefreshing(false);
                }
            }
        });
        pushlist.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }
    /**
     * Rows are not cleared here, so the next page is appended: after page 1, the request carries
     * current=2 and its rows follow the existing ones.
     */
    private void loadMore() {
        pageNo += 1;
        getDrugs();
    }
    /**
     * 请求数据
     */
    private ArrayList getDrugs() {
        // Example of a first sorted load: current=1, genericName=likes, descs=ACTUAL_STOCK_NUM and
        // hospitalId=id.
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("genericName", likes);
        if(DESC!=null&&!"" .equals(DESC)){
            map.put("descs","ACTUAL_STOCK_NUM");
        }
        map.put("hospitalId", id);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errNo, String errStr) {
                Log.v("okgo_m_4", errStr);
                Toast.makeText(EStoragerQueryActivity.this, errStr, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String result) {
                if (result != null) {
                    try {
                        // The response must be a JSON array of objects that each carry all six
                        // keys. A missing key makes getString throw, which ends the loop at that
                        // element: earlier rows are already added, and the notify below is
                        // skipped.
                        JSONArray jsonArray = new JSONArray(result);
                        Log.d("D_4", jsonArray + "");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            Storager list = new Storager(
                                    jsonObject1.getString("genericName"),

                                    jsonObject1.getString("model"),

                                    jsonObject1.getString("fullName"),
                                    jsonObject1.getString("actualStockNum"),//库存
                                    jsonObject1.getString("stockTop"),//库存上限
                                    jsonObject1.getString("stockDown")  //库存下限

                            );
                            storagerlist.add(list);
                        }
                            listAdapter.notifyDataSetChanged();


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }, "http://203.0.113.10:8090/api/ord/inventorySetting/list", map);
        if (pushlist.isRefreshing()) {
            pushlist.setRefreshing(false);
        }
        pushlist.setLoading(false);

        // Returns the activity's own list, the same one the adapter reads.
        return storagerlist;
    }
    /**
     * 返回、跳转搜索药品页面、排序
     *
     * @param view
     */
    @OnClick({R.id.back, R.id.drugs_first, R.id.paixu})
    public void onClick(View view) {
        // One handler serves the three views wired in the injector and tells them apart by view
        // id.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.drugs_first:
                Intent intent = new Intent(this, EStoragerSearchActivity.class);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
            case R.id.paixu://点击排序按钮
                // The toggle is keyed on xiaoda's visibility. If xiaoda is hidden, it is shown,
                // daxiao is hidden and the list reloads without descs. Otherwise the two swap and
                // the list reloads with DESC = " desc", which adds descs=ACTUAL_STOCK_NUM.
                if(xiaoda.getVisibility() == View.GONE){
                    xiaoda.setVisibility(View.VISIBLE);
                    daxiao.setVisibility(View.GONE);
                    storagerlist.clear();
                    listAdapter.notifyDataSetChanged();
                    pageNo =1;
                    DESC = "";
                    getDrugs();

                }else {
                    xiaoda.setVisibility(View.GONE);
                    daxiao.setVisibility(View.VISIBLE);
                    storagerlist.clear();
                    listAdapter.notifyDataSetChanged();
                    pageNo =1;
                    DESC = " desc";
                    getDrugs();

                }
                break;

        }
    }

    /**
     * 列表适配器
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Storager> storagerlist, EStoragerQueryActivity eStoragerQueryActivity) {
            storagerlist = storagerlist;
        }

        @Override
        public int getCount() {
            // The adapter has no list field of its own: storagerlist here is the activity's list,
            // so once notified it shows whatever getDrugs and the reset paths leave in it.
            return storagerlist.size();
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

            Storager item = storagerlist.get(i);
            // A new row is inflated for every position; the recycled view passed in is not reused.
            view = LayoutInflater.from(EStoragerQueryActivity.this).inflate(R.layout.activity_storager_query_list1, null, false);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            TextView tv_drug_specifications = (TextView) view.findViewById(R.id.tv_drug_specifications);
            TextView hospitals = (TextView) view.findViewById(R.id.hospitals);
            TextView stock1 = (TextView) view.findViewById(R.id.stock1);
            TextView uplimit = (TextView) view.findViewById(R.id.uplimit);
            TextView downlimit = (TextView) view.findViewById(R.id.downlimit);
            TextView warning = (TextView) view.findViewById(R.id.warning);

            tv_name.setText(item.getGENERIC_NAME());
            tv_drug_specifications.setText(item.getMODEL());
            hospitals.setText(item.getFULL_NAME());
            stock1.setText(item.getACTUAL_STOCK_NUM());//库存
            uplimit.setText(item.getSTOCK_TOP());//库存上限
            downlimit.setText(item.getSTOCK_DOWN());//库存下限
            // Shows the warning when actual stock is below the lower limit, for example stock "3"
            // with lower limit "5". Equal values, or a non-integer string that raises a caught
            // NumberFormatException, leave the warning as the layout inflates it.
            try{
            int nums=Integer.parseInt(item.getACTUAL_STOCK_NUM());//库存
            int nums1=Integer.parseInt(item.getSTOCK_DOWN());//库存下限
            if(nums < nums1){
                warning.setVisibility(View.VISIBLE);
            }
        }catch(Exception e)
        {e.printStackTrace();
        }
            return view;
        }
    }


}
