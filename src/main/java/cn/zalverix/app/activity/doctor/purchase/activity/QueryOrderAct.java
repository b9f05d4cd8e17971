/*
 * Lists orders page by page, filtered by a chosen warehouse and a chosen distribution company.
 * Startup is a chain of requests: onCreate seeds each filter list with an all-entries item that
 * has an empty id, queryWarehouse appends the warehouses, its onFinish starts queryDistribition,
 * and that one's onFinish calls initTabs, which builds the popup and then the list. Both tabs
 * share one popup and one title list, and selectPosition records which filter the popup is
 * showing. Every filter change or pull-to-refresh restarts at page 1, while load-more appends the
 * next page.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.purchase.adapter.OrderQueryAdapter;
import cn.zalverix.app.activity.doctor.purchase.dao.Order;
import cn.zalverix.app.activity.doctor.purchase.dao.Warehouse;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.box.MyStringCallBack;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryOrderAct extends BaseActivity {

    @InjectView(R.id.back_item)
    ImageView backItem;
    @InjectView(R.id.tab1_txt)
    TextView tab1Txt;
    @InjectView(R.id.tab1)
    LinearLayout tab1;
    @InjectView(R.id.tab2_txt)
    TextView tab2Txt;
    @InjectView(R.id.tab2)
    LinearLayout tab2;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.refresh)
    SwipeRefreshView refresh;
    /**
     * Backs the popup rows from titleList. It exists only after initTabs.
     */
    private ArrayAdapter adapter;
    /**
     * Stays null until the startup request chain reaches initTabs, and tab clicks before then are
     * ignored.
     */
    private ListPopupWindow mPopup;
    private OrderQueryAdapter queryAdapter;
    private List<Warehouse> warehouseList = new ArrayList<>();
    private List<Warehouse> distribitionList = new ArrayList<>();
    /**
     * Shared by both tabs. It is cleared and refilled from the matching list each time a tab opens
     * the popup.
     */
    private List<String> titleList = new ArrayList<>();
    /**
     * 0 means the popup shows warehouses, and 1 means it shows distribution companies.
     */
    private int selectPosition = 0;
    /**
     * Both ids start empty, the same id as the all-entries items, so the first request is
     * unfiltered.
     */
    private String selectId1 = "";
    private String selectId2 = "";
    private List<Order> orderList = new ArrayList<>();
    /**
     * One-based page index sent with each order request.
     */
    private int pageNo = 1;
    /**
     * Read once when the activity is constructed. Its id card is part of every order request.
     */
    private User user = DBService.getUser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_order);
        ButterKnife.inject(this);
        // These seed items always sit at index 0, so picking the top popup row sends an empty
        // filter id.
        Warehouse warehouse = new Warehouse("", "全部库房");
        Warehouse warehouse1 = new Warehouse("", "全部配送企业");
        warehouseList.add(warehouse);
        distribitionList.add(warehouse1);
        queryWarehouse();
    }

    private void initTabs() {
        mPopup = new ListPopupWindow(this);
        adapter = new ArrayAdapter(this, R.layout.support_simple_spinner_dropdown_item, titleList);
        mPopup.setAdapter(adapter);
        mPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopup.setModal(true);
        mPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row position indexes straight into the list that selectPosition names, which
                // holds because titleList was built from that list in the same order.
                switch (selectPosition){
                    case 0:
                        selectId1=warehouseList.get(position).getId();
                        tab1Txt.setText(warehouseList.get(position).getName());
                        break;
                    case 1:
                        selectId2=distribitionList.get(position).getId();
                        tab2Txt.setText(distribitionList.get(position).getName());
                        break;
                }
                mPopup.dismiss();
                // Changing a filter reloads from page 1 with the new ids.
                initListView();
            }
        });
        // The list is only set up once the popup exists, so every filter entry has loaded or
        // failed first.
        initView();
    }

    private void initView() {
        // Runs while queryAdapter is still null, so its own notify is skipped. onSuccess later
        // notifies queryAdapter, which therefore has to be set before the response is handled.
        initListView();
        queryAdapter = new OrderQueryAdapter(this, orderList);
        listview.setAdapter(queryAdapter);
        initEvent(queryAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list rows match orderList by position, so the tapped row's order id goes to
                // the detail screen.
                OrderDetailAct.start(QueryOrderAct.this, "明细", orderList.get(position).getId());
            }
        });
        // 10 matches the page size sent in initListData's request.
        refresh.setItemCount(10);

    }

    private void initEvent(final OrderQueryAdapter adapter) {
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (adapter != null) {
                    // The footer is reset before the list reloads from page 1.
                    refresh.resetFoot();
                }
                initListView();
            }
        });
        refresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Keeps orderList and only fetches the next page, so new rows are appended. For example, after
     * the first load pageNo goes from 1 to 2.
     */
    private void loadMore() {
        pageNo++;
        initListData();
        refresh.setFootMsg("加载更多");
    }

    /**
     * The dialog opened here is closed in the request's onFinish. The list is emptied and the
     * adapter notified right away, so old rows do not stay on screen during the reload.
     */
    private void initListView() {
        showDialog();
        pageNo = 1;
        orderList.clear();
        if (queryAdapter != null) {
            queryAdapter.notifyDataSetChanged();
        }
        initListData();
    }

    private void initListData() {
        // If the request fails, OkGo falls back to a cached response in this cache mode.
        PostRequest<String> request = postGoRequest("http://203.0.113.26:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "queryOrderList");
        // The parameter is pipe-separated: procedure code, page number, page size 10, the user's
        // id card, the warehouse id and the company id. With no filters on page 2 it ends in
        // "|2|10|", then the id card, then two adjacent pipes.
        request.params("p", "R2034007|" + pageNo + "|" + 10 + "|" + user.getIdCard() + "|"+selectId1+"|"+selectId2, new boolean[0]).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                String info = response.body();
                try {
                    // getString throws on a missing key, which ends the loop at that row. Orders
                    // added before it stay in orderList, but the notify below is skipped.
                    JSONArray results = new JSONObject(info).getJSONArray("results");
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject objt = results.getJSONObject(i);
                        Order order = new Order(
                                objt.getString("id"),
                                objt.getString("CODE"),
                                objt.getString("NAME"),
                                objt.getString("VENDOR_NAME"),
                                objt.getString("GOODS_NUM"),
                                objt.getString("ORDER_SUM"),
                                objt.getString("ORDER_DATE"),
                                objt.getString("status"));
                        orderList.add(order);
                    }
                    queryAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                refresh.setLoading(false);
                cancelDialog();
            }
        });
    }


    /**
     * 查询库房名称
     */
    private void queryWarehouse() {
        // No cache here, so each screen start asks for fresh warehouse names for the user's
        // organisation.
        PostRequest<String> warehouseRequest = postGoRequest("http://203.0.113.26:80/app_patient/photo/data/procedure", CacheMode.NO_CACHE, "warehouse");
        warehouseRequest.params("p", "R2001016|" + DBService.getUser().getOrg_id(), new boolean[0])
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String info = response.body();
                        try {
                            JSONArray results = new JSONObject(info).getJSONArray("results");
                            if (results.length() > 0) {
                                for (int i = 0; i < results.length(); i++) {
                                    JSONObject obj = results.getJSONObject(i);
                                    Warehouse warehouse = new Warehouse(obj.getString("id"), obj.getString("NAME"));
                                    warehouseList.add(warehouse);
                                }
                            }
                        } catch (JSONException e) {
                            // If parsing fails, only the rows read before the bad one are added,
                            // and the all-warehouses item at index 0 stays.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Chained in onFinish, so the company query runs after this one whether it
                        // succeeded or failed.
                        queryDistribition();
                    }
                });
    }

    /**
     * 查询配送企业列表
     */
    private void queryDistribition() {
        // This request sends only the procedure code, with no user or organisation part. Names are
        // read from SHORT_NAME.
        PostRequest<String> warehouseRequest = postGoRequest("http://203.0.113.26:80/app_patient/photo/data/procedure", CacheMode.NO_CACHE, "warehouse");
        warehouseRequest.params("p", "R2034006", new boolean[0])
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String info = response.body();
                        try {
                            JSONArray results = new JSONObject(info).getJSONArray("results");
                            if (results.length() > 0) {
                                for (int i = 0; i < results.length(); i++) {
                                    JSONObject obj = results.getJSONObject(i);
                                    Warehouse warehouse = new Warehouse(obj.getString("id"), obj.getString("SHORT_NAME"));
                                    distribitionList.add(warehouse);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs even after a failed response, so the screen opens with whatever
                        // filter entries did load.
                        initTabs();
                    }
                });
    }

    @OnClick({R.id.back_item, R.id.tab1, R.id.tab2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_item:
                finish();
                break;
            case R.id.tab1:
                // Without this guard the tabs would reach mPopup and adapter before initTabs has
                // created them.
                if (mPopup == null) {
                    break;
                }
                // The tab being opened is highlighted and the other is greyed.
                tab1Txt.setTextColor(getResources().getColor(R.color.c_3A95CC));
                tab2Txt.setTextColor(getResources().getColor(R.color.c_4D4D4D));
                selectPosition = 0;
                // The shared title list is rebuilt from this tab's source, and the adapter is
                // notified so the popup shows the new rows.
                titleList.clear();
                for (int i = 0; i < warehouseList.size(); i++) {
                    titleList.add(warehouseList.get(i).getName());
                }
                adapter.notifyDataSetChanged();
                // tab1 drops the popup left-aligned with a 10dp shift. tab2 mirrors this with
                // right alignment and a -10dp shift.
                mPopup.setHorizontalOffset(dip2px(this, 10));
                mPopup.setDropDownGravity(Gravity.START);
                mPopup.setAnchorView(tab1);
                mPopup.show();
                break;
            case R.id.tab2:
                if (mPopup == null) {
                    break;
                }
                tab1Txt.setTextColor(getResources().getColor(R.color.c_4D4D4D));
                tab2Txt.setTextColor(getResources().getColor(R.color.c_3A95CC));
                selectPosition = 1;
                titleList.clear();
                for (int i = 0; i < distribitionList.size(); i++) {
                    titleList.add(distribitionList.get(i).getName());
                }
                adapter.notifyDataSetChanged();
                mPopup.setHorizontalOffset(-dip2px(this, 10));
                mPopup.setDropDownGravity(Gravity.RIGHT);
                mPopup.setAnchorView(tab2);
                mPopup.show();
                break;
        }
    }


}
