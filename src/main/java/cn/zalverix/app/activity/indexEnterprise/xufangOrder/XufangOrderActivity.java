/*
 * Lists renewed-prescription orders for an enterprise page by page and lets the user change an
 * order's status or open its detail. onCreate binds views, shares xufangOrders and objects with
 * the adapter, adds a scroll listener that loads the next page at the bottom, then loads page 1.
 * initData appends each page to xufangOrders and rebuilds objects from all of them with
 * ExchangeData.exchage, so the adapter always sees every loaded order. A status update, or
 * RESULT_OK from the detail screen, resets pageIndex to 1 and reloads, which replaces the list.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.adapter.XufangOrderAdapter;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrder;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrderFooter;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.dao.IXufangOrderDao;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 续方订单：企业接单、确认送达
 */
public class XufangOrderActivity extends BaseActivity implements IXufangOrderDao {

    /**
     * Filled by ButterKnife.inject and null until that call.
     */
    @InjectView(R.id.rlv_xufang_order)
    RecyclerView rlv_xufang_order;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;

    private XufangOrderAdapter xufangOrderAdapter;
    /**
     * Orders from every loaded page, in arrival order. It is cleared only when a page 1 response
     * arrives.
     */
    private List<XufangOrder> xufangOrders = new ArrayList<>();
    /**
     * Adapter rows derived from xufangOrders by ExchangeData.exchage and rebuilt from scratch
     * after every page.
     */
    private List<Object> objects = new ArrayList<>();
    /**
     * The page number sent to the server, starting at 1. The scroll listener increments it, and
     * every reset sets it back to 1.
     */
    private Integer pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xufang_order);
        // Must run after setContentView so the ids can be found, and before the bound fields are
        // used below.
        ButterKnife.inject(this);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlv_xufang_order.setLayoutManager(linearLayoutManager);
        xufangOrderAdapter = new XufangOrderAdapter(xufangOrders, objects, this, this);
        rlv_xufang_order.setAdapter(xufangOrderAdapter);
        rlv_xufang_order.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checks only when scrolling stops, so one fling leads to at most one check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    // For example, with 10 rows at positions 0 to 9, stopping on position 9 gives
                    // 9 >= 10 - 1 and requests page 2. Every idle stop at the bottom increments
                    // pageIndex again, whether or not the previous page has arrived.
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {
                        pageIndex += 1;
                        initData();
                    }
                }
            }
        });
        initData();
    }

    /**
     * 订单列表
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The page goes out under the key pageIdex, with pageSize 10.
        map.put("pageIdex", String.valueOf(pageIndex));
        map.put("pageSize", String.valueOf(10));
        // Sent with CacheMode.NO_CACHE, so every page and every reload comes from the server.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body leaves the list, the adapter and the empty view unchanged.
                if (callBackObjs != null) {
                    // Only page 1 starts over, and later pages append. pageIndex is read when the
                    // response arrives, not when the request was sent, so a reset in between
                    // changes which branch runs.
                    if (pageIndex == 1) {
                        xufangOrders.clear();
                    }
                    // Each element is mapped onto XufangOrder by matching fastjson property names.
                    JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        xufangOrders.add(jsonArray.getJSONObject(i).toJavaObject(XufangOrder.class));
                    }
                    // Rebuilt from the whole xufangOrders list, not just the new page, so earlier
                    // rows are regenerated as well.
                    objects.clear();
                    objects.addAll(ExchangeData.exchage(xufangOrders));
                    xufangOrderAdapter.notifyDataSetChanged();
                    // The kshuju view shows only when no orders are loaded at all, for example
                    // when page 1 returns an empty array.
                    kshuju.setVisibility(xufangOrders.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        }, RequestUrls.clerkOrder, map, CacheMode.NO_CACHE, "clerkOrder", true);
    }

    /**
     * Sends a PUT whose url carries the footer's id and the new status, with no parameter map. On
     * success it shows a toast and reloads from page 1 so the order reappears in its new state.
     * Nothing in this class reacts to a failure.
     */
    @Override
    public void updateOrderStatus(XufangOrderFooter xufangOrderFooter, String status) {
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show(XufangOrderActivity.this, "操作成功");
                pageIndex = 1;
                initData();
            }
        }, RequestUrls.updateOrderStatus(String.valueOf(xufangOrderFooter.getId()), status), null);
    }

    @Override
    public void toDtail(XufangOrder xufangOrder) {
        Intent intent = new Intent(this, XufangOrderDetailActivity.class);
        intent.putExtra("xufangOrder", xufangOrder);
        // Request code 1 ties this launch to the check in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the detail screen returns RESULT_OK. A back press or any other result
        // keeps the pages already loaded.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            pageIndex = 1;
            initData();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
