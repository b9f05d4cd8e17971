/*
 * Lists the patient's prescription orders in a tabbed screen and carries out the actions the list
 * adapter requests through the IPrescriptionOrderDao callbacks. Every tab change and every
 * successful action ends in initData. initData re-fetches the first 50 orders for the selected
 * status and rebuilds both the order list and the flattened row list that the adapter shares by
 * reference. Payment has two steps: a server call returns Alipay order info, and PayTask runs on a
 * worker thread and posts its result to mHandler on the main thread. paymentResult then asks the
 * server to confirm the payment before the list is refreshed. An address change goes through
 * AddressManageActivity, and addressOrderId remembers which order it is for until the result comes
 * back.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebDeleteManager;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.address.AddressManageActivity;
import cn.zalverix.app.activity.yaoyipatient2.address.bean.AddressInfo;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.adapter.PrescriptionOrderAdapter;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.alipay.PayResult;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.OrderDataHelper;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.PrescriptionOrder;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.jiekou.IPrescriptionOrderDao;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单：按状态（all/10/30/50/60）分页签列出处方订单，支付、收货、删除、修改地址
 */
public class MyPrescriptionOrderActivity extends BaseActivity implements IPrescriptionOrderDao {

    /**
     * STATUS and TITLES are parallel arrays indexed by tab position, so one index picks both the
     * label and the status value sent to the server; a new tab must be added to both at the same
     * index.
     */
    private static final String[] STATUS = {"all", "10", "30", "50", "60"};
    private static final String[] TITLES = {"全部", "待审核", "待付款", "待发货", "待收货"};
    /**
     * Request codes for startActivityForResult, matched again in onActivityResult.
     */
    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_ADDRESS = 2;
    /**
     * A message code for mHandler only, not a request code, so it can share the value 1 with
     * REQUEST_DETAIL.
     */
    private static final int SDK_PAY_FLAG = 1;

    private TabLayout tabLayout;
    private TextView tvEmpty;
    /**
     * Current filter; "all" means initData sends no status parameter at all.
     */
    private String status;
    /**
     * Set by updatePrescriptionAddress and read in onActivityResult, because the address picker
     * returns only the chosen address and not the order it is for.
     */
    private String addressOrderId;
    /**
     * orders and rows are handed to the adapter once, in onCreate. initData clears and refills
     * these same list objects instead of replacing them, so the adapter keeps pointing at the
     * current data.
     */
    private List<PrescriptionOrder> orders = new ArrayList<>();
    private List<Object> rows = new ArrayList<>();
    private PrescriptionOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prescription_order);
        // A missing extra falls back to "all", the first tab.
        status = getIntent().getStringExtra("status");
        if (status == null) {
            status = "all";
        }
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        RecyclerView list = (RecyclerView) findViewById(R.id.order_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PrescriptionOrderAdapter(this, rows, orders, this);
        list.setAdapter(adapter);
        tabLayout = (TabLayout) findViewById(R.id.order_tab);
        // Tabs are added before the listener is registered, so selecting the initial tab here does
        // not fire onTabSelected; the explicit initData call at the end of onCreate does the first
        // load instead.
        for (int i = 0; i < STATUS.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(TITLES[i]), STATUS[i].equals(status));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes STATUS directly; for example, the third tab gives "30".
                status = STATUS[tab.getPosition()];
                initData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        initData();
    }

    /**
     * Always asks for page 1 with 50 rows, so older orders beyond the first 50 are never loaded.
     * For example, status "30" sends current=1, size=50, status=30, while "all" sends only current
     * and size.
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("current", "1");
        params.put("size", "50");
        if (!"all".equals(status)) {
            params.put("status", status);
        }
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                orders.clear();
                // A null body leaves orders empty, which shows the empty view below.
                if (callBackObjs != null) {
                    orders.addAll(JSONArray.parseArray(callBackObjs, PrescriptionOrder.class));
                }
                rows.clear();
                // Rows are rebuilt from the whole order list each time, so rows never hold
                // leftovers from an earlier tab.
                rows.addAll(OrderDataHelper.getDataAfterHandle(orders));
                adapter.notifyDataSetChanged();
                // The empty view follows orders, not rows.
                tvEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, RequestUrls.orderPageOfPatient, params, CacheMode.NO_CACHE, "orderPageOfPatient", true);
    }

    @Override
    public void goDetail(PrescriptionOrder prescriptionOrder) {
        Intent intent = new Intent(this, MyPrescriptionOrderDetailActivity.class);
        intent.putExtra("prescriptionOrder", prescriptionOrder);
        // The list reloads only if the detail screen returns RESULT_OK.
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    public void deletePrescriptionOrder(String id, final String info) {
        // Only the success path refreshes; info is the message chosen by the caller for the toast.
        WebDeleteManager.getInstance().delete(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show(MyPrescriptionOrderActivity.this, info);
                initData();
            }
        }, RequestUrls.getPdOrderById(id), null);
    }

    // 适配器以 (订单id, 新状态, 提示语) 调用
    @Override
    public void updatePrescriptionOrder(String id, String newStatus, final String info) {
        // On failure the server's description is shown and the list is left as it was, with no
        // reload.
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show(MyPrescriptionOrderActivity.this, info);
                initData();
            }

            @Override
            public void doAfterError(int code, String desc) {
                ToastUtil.show(MyPrescriptionOrderActivity.this, desc);
            }
        }, RequestUrls.updateOrderStatus(id, newStatus), null);
    }

    @Override
    public void updatePrescriptionAddress(String id) {
        addressOrderId = id;
        Intent intent = new Intent(this, AddressManageActivity.class);
        // Same extra the confirm screen sends; the chosen address comes back under "addressInfo".
        intent.putExtra("isReturn", "2");
        startActivityForResult(intent, REQUEST_ADDRESS);
    }

    @Override
    public void paymentOrder(String id) {
        // The URL is the order id followed by "/1"; for example, id "88" gives paymentOrder +
        // "88/1".
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs == null) {
                    return;
                }
                final JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                // Code "2" is handled as already paid: the list reloads instead of starting
                // Alipay.
                if ("2".equals(jsonObject.getString("code"))) {
                    ToastUtil.show(MyPrescriptionOrderActivity.this, "该订单已经支付成功");
                    initData();
                } else if (jsonObject.containsKey("sn") && jsonObject.containsKey("bodyInfo")) {
                    // payV2 blocks until the Alipay flow ends, so it runs off the main thread; its
                    // result returns through mHandler because the toast and the next request
                    // belong on the main thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, String> result = new PayTask(MyPrescriptionOrderActivity.this).payV2(jsonObject.getString("bodyInfo"), true);
                            // Adds the server's order sn to the SDK result map so PayResult can
                            // carry it to paymentResult.
                            result.put("orderSn", jsonObject.getString("sn"));
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    }).start();
                }
            }
        }, RequestUrls.paymentOrder + id + "/1", new HashMap<String, String>(), CacheMode.NO_CACHE, "paymentOrder", true);
    }

    /**
     * Built without a Looper while the activity is constructed, so it is bound to the main
     * thread's looper.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only "9000" counts as paid and triggers the server check; every other status
                // shows "payment not completed" and nothing is confirmed with the server.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    paymentResult(payResult.getSn());
                } else {
                    ToastUtil.show(MyPrescriptionOrderActivity.this, "支付未完成");
                }
            }
        }
    };

    /**
     * Confirms a finished Alipay payment with the server by sn; the toast and reload happen only
     * when isSuccess is "1", otherwise nothing is shown.
     */
    private void paymentResult(String sn) {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null && "1".equals(JSONObject.parseObject(callBackObjs).getString("isSuccess"))) {
                    ToastUtil.show(MyPrescriptionOrderActivity.this, "支付成功");
                    initData();
                }
            }
        }, RequestUrls.paymentResult + sn, new HashMap<String, String>(), CacheMode.NO_CACHE, "paymentResult", true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A detail result reloads only on RESULT_OK.
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            initData();
        } else if (requestCode == REQUEST_ADDRESS && data != null && addressOrderId != null) {
            AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("addressInfo");
            JSONObject body = new JSONObject();
            // The body pairs the pending order id with the chosen address id for the PUT.
            body.put("id", addressOrderId);
            body.put("addressId", addressInfo.getId());
            WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterSuccess(String callBackObjs) {
                    ToastUtil.show(MyPrescriptionOrderActivity.this, "修改地址成功");
                    initData();
                }

                @Override
                public void doAfterError(int code, String desc) {
                    ToastUtil.show(MyPrescriptionOrderActivity.this, desc);
                }
            }, RequestUrls.updateOrderAddress, body);
        }
    }
}
