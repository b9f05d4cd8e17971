/*
 * Sets up an order query screen with a pull-to-refresh list, two tabs and page tracking. onCreate
 * seeds the warehouse and distribution lists with an "all" entry and registers the refresh and
 * load-more callbacks. The pageNo and orderList fields are shared between those callbacks: a
 * refresh resets paging and empties the list, while load-more moves to the next page and updates
 * the footer text.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.purchase.adapter.OrderQueryAdapter;
import cn.zalverix.app.activity.doctor.purchase.dao.Warehouse;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class QueryOrderActivity extends BaseActivity {

    @InjectView(R.id.back_item)
    ImageView backItem;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.refresh)
    SwipeRefreshView refresh;
    @InjectView(R.id.tab1)
    LinearLayout tab1;
    @InjectView(R.id.tab1_txt)
    TextView tab1Txt;
    @InjectView(R.id.tab2)
    LinearLayout tab2;
    @InjectView(R.id.tab2_txt)
    TextView tab2Txt;
    private ListPopupWindow mPopup;
    private List orderList = new ArrayList();
    /**
     * Starts at 1. initListView sets it back to 1 and loadMore adds one, so two load-mores after a
     * refresh leave it at 3.
     */
    private int pageNo = 1;
    private OrderQueryAdapter queryAdapter;
    private ArrayAdapter adapter;
    private String selectId1 = "";
    private String selectId2 = "";
    private int selectPosition = 0;
    private List titleList = new ArrayList();
    /**
     * Read from DBService when the activity object is constructed, which is before onCreate runs.
     */
    private User user = DBService.getUser();
    private List warehouseList = new ArrayList();
    private List distribitionList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_query_order);
        ButterKnife.inject(this);

        //全部库房
        Warehouse warehouse = new Warehouse("", "全部库房");
        // Each filter list starts with one entry whose id is empty, meaning all warehouses or all
        // distribution companies.
        Warehouse distribition = new Warehouse("", "全部配送企业");

        warehouseList.add(warehouse);
        distribitionList.add(distribition);

        // The current value of queryAdapter is captured once as a final parameter, so a later
        // assignment to the field is not seen by the refresh listener.
        initEvent(queryAdapter);

    }

    private void initEvent(final OrderQueryAdapter adapter) {

        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The footer is reset only when the captured adapter is non-null.
                if (adapter != null) {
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
     * Resets paging to the first page, empties orderList and stops the refresh spinner; the dialog
     * is shown and closed within this same call.
     */
    private void initListView() {
        showDialog();
        pageNo = 1;
        orderList.clear();
        refresh.setRefreshing(false);
        cancelDialog();
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Advances the page counter, then sets the footer text to 加载更多.
        pageNo++;
        refresh.setFootMsg("加载更多");
    }

    private void queryDistribition() {

    }

    /**
     * Only back_item is handled, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_item:
                finish();
                break;
        }
    }
}
