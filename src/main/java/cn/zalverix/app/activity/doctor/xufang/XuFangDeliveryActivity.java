/*
 * Shows the pending renewed-prescription delivery orders and opens one on tap. onCreate sets up
 * the list with an adapter that shares orderInfos, makes back finish the screen, then calls
 * initData. initData requests one page of status 1 orders, rebuilds orderInfos from the JSON array
 * and refreshes the adapter. The adapter gets this activity as its IXuFangDeliveryDao, so
 * goToDetail receives a row's OrderInfo and starts OrderSearchItemActivity with it.
 */
package cn.zalverix.app.activity.doctor.xufang;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.order.OrderSearchItemActivity;
import cn.zalverix.app.activity.doctor.xufang.adapter.XuFangDeliveryListAdapter;
import cn.zalverix.app.activity.doctor.xufang.bean.OrderInfo;
import cn.zalverix.app.activity.doctor.xufang.dao.IXuFangDeliveryDao;

/**
 * 续方配送：待配送的续方订单，点击查看订单明细
 */
public class XuFangDeliveryActivity extends BaseActivity implements IXuFangDeliveryDao {
    /**
     * Shared by reference with the adapter. It is filled in place and never replaced, so the
     * adapter always reads the current contents after notifyDataSetChanged.
     */
    private List<OrderInfo> orderInfos = new ArrayList<>();
    private XuFangDeliveryListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xufang_delivery);
        RecyclerView list = (RecyclerView) findViewById(R.id.rlv_order_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // this is passed twice: once as the context and once as the IXuFangDeliveryDao callback
        // whose goToDetail handles a chosen order.
        adapter = new XuFangDeliveryListAdapter(orderInfos, this, this);
        list.setAdapter(adapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initData();
    }

    /**
     * Asks only for current 1 with size 10 and status 1. No later page is requested anywhere in
     * this class, so at most one page is shown.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("status", "1");
        map.put("current", "1");
        map.put("size", "10");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObj) {
                // Clearing before parsing makes a repeated call replace the list instead of
                // appending duplicates.
                orderInfos.clear();
                JSONArray jsonArray = JSONArray.parseArray(callBackObj);
                for (int i = 0; i < jsonArray.size(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.setId(object.getString("id"));
                    orderInfo.setCode(object.getString("code"));
                    orderInfo.setCreateTime(object.getString("createTime"));
                    // The response key read here is medticineType, as written, not medicineType.
                    orderInfo.setMedicineType(object.getString("medticineType"));
                    orderInfo.setStatus(object.getString("status"));
                    orderInfo.setReceiver(object.getString("receiver"));
                    // The JSON key address fills receiverAddress; patient fields and receiverPhone
                    // are not read on this path and stay null.
                    orderInfo.setReceiverAddress(object.getString("address"));
                    orderInfos.add(orderInfo);
                }
                // A full refresh, since the whole list was rebuilt.
                adapter.notifyDataSetChanged();
            }
        }, "http://203.0.113.26:8090/api/pd/order/hospital/page", map);
    }

    @Override
    public void goToDetail(OrderInfo orderInfo) {
        Intent intent = new Intent(this, OrderSearchItemActivity.class);
        // OrderInfo is Serializable, which lets it travel as an Intent extra under the key
        // orderInfo.
        intent.putExtra("orderInfo", orderInfo);
        startActivity(intent);
    }
}
