/*
 * Shows an order preview passed in through the Intent and posts it as a real order. The caller
 * supplies the OrderList with address, amount, freight and per-institution orders, the raw drug
 * JSON in "jsonArray", the order type and, on the Chinese-medicine path, a ChinesePrescription.
 * The rows come from ExchangeChineseData or ExchangeWestOrderData depending on "isSave". orderList
 * is the one piece of shared mutable state: the address picker writes into it, and showAddress and
 * submit read from it, so the address picked here is the one submitted. A successful post returns
 * RESULT_OK and closes the screen.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.address.AddressManageActivity;
import cn.zalverix.app.activity.yaoyipatient2.address.bean.AddressInfo;
import cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.ChinesePrescriptionOrderAdapter;
import cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.WestPrescriptionOrderAdapter;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescription;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ExchangeChineseData;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ExchangeWestOrderData;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.OrderList;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 续方订单确认：收货地址、按机构拆分的药品、金额，提交订单（pd/order）
 */
public class XuFangOrderConfirmActivity extends BaseActivity {
    /**
     * View references bound by id in onCreate, in the same order as the layout lookups.
     */
    TextView name;
    LinearLayout receice_info;
    TextView receiver;
    TextView receiver_phone;
    TextView receiver_address;
    RecyclerView rlv_order;
    TextView tv_amount;
    TextView tv_freight;
    TextView cart_money;
    Button btn_submit;

    /**
     * Required on both paths: onCreate reads amount and freight from it, and the Western path also
     * reads its orders.
     */
    private OrderList orderList;
    /**
     * Kept as a string and parsed only when submit builds the request.
     */
    private String jsonArray; // {"detail":"[...]"} 预览时提交的药品
    /**
     * Passed through unchanged into the request's "type" field.
     */
    private String type;
    private List<Object> objects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xufang_order_confirm);
        name = (TextView) findViewById(R.id.name);
        receice_info = (LinearLayout) findViewById(R.id.receice_info);
        receiver = (TextView) findViewById(R.id.receiver);
        receiver_phone = (TextView) findViewById(R.id.receiver_phone);
        receiver_address = (TextView) findViewById(R.id.receiver_address);
        rlv_order = (RecyclerView) findViewById(R.id.rlv_order);
        tv_amount = (TextView) findViewById(R.id.tv_amount);
        tv_freight = (TextView) findViewById(R.id.tv_freight);
        cart_money = (TextView) findViewById(R.id.cart_money);
        btn_submit = (Button) findViewById(R.id.btn_submit);
        name.setText("确认订单");
        orderList = (OrderList) getIntent().getSerializableExtra("orderList");
        jsonArray = getIntent().getStringExtra("jsonArray");
        type = getIntent().getStringExtra("type");
        rlv_order.setLayoutManager(new LinearLayoutManager(this));
        // 1中药 2西药
        if ("1".equals(getIntent().getStringExtra("isSave"))) {
            // The Chinese path shows a single prescription, wrapped in a one-element list so it
            // fits the converter's list input.
            ChinesePrescription chinesePrescription = (ChinesePrescription) getIntent().getSerializableExtra("chinesePrescription");
            objects.addAll(ExchangeChineseData.exchangeData(Collections.singletonList(chinesePrescription)));
            rlv_order.setAdapter(new ChinesePrescriptionOrderAdapter(objects, this));
        } else {
            objects.addAll(ExchangeWestOrderData.exchangeData(orderList.getOrders()));
            rlv_order.setAdapter(new WestPrescriptionOrderAdapter(objects, this));
        }
        showAddress();
        // BigDecimal built from the strings keeps decimal amounts exact. For example, amount
        // "12.345" shows as ¥12.35 with HALF_UP, and freight "8" shows as ¥8.00.
        BigDecimal amount = new BigDecimal(orderList.getAmount());
        BigDecimal freight = new BigDecimal(orderList.getFreight());
        tv_amount.setText("¥" + amount.setScale(2, BigDecimal.ROUND_HALF_UP));
        tv_freight.setText("¥" + freight.setScale(2, BigDecimal.ROUND_HALF_UP));
        // The total is rounded once after adding the exact values. For example, 1.005 + 1.005 =
        // 2.010 shows ¥2.01, whereas adding the two rounded figures would give ¥2.02.
        cart_money.setText("¥" + amount.add(freight).setScale(2, BigDecimal.ROUND_HALF_UP));
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        receice_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(XuFangOrderConfirmActivity.this, AddressManageActivity.class);
                intent.putExtra("isReturn", "2");
                // Request code 2 is matched as a literal in onActivityResult.
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * Without an addressId, the receiver line shows a prompt, but phone and address are still set
     * from orderList as they are.
     */
    private void showAddress() {
        if (orderList.getAddressId() == null) {
            receiver.setText("请选择收货地址");
        } else {
            receiver.setText(orderList.getReceiver());
        }
        receiver_phone.setText(orderList.getPhone());
        receiver_address.setText(orderList.getAddress());
    }

    private void submit() {
        // A null addressId is the only check made before posting.
        if (orderList.getAddressId() == null) {
            ToastUtil.show(this, "请选择收货地址");
            return;
        }
        JSONObject reqModel = new JSONObject();
        reqModel.put("deliverType", Constans.DeliverType.TO_HOME.getType());
        reqModel.put("freight", orderList.getFreight());
        reqModel.put("addressId", orderList.getAddressId());
        reqModel.put("type", type);
        // The "detail" value is itself JSON text, so it is parsed twice: first the outer object,
        // then the string into an array, so the body carries a real array and not a quoted string.
        reqModel.put("details", JSONArray.parseArray(JSONObject.parseObject(jsonArray).getString("detail")));
        // The button is disabled and a dialog shown before the post to block a second submit. On
        // error both are restored; on success the screen finishes, so only the dialog is closed.
        btn_submit.setEnabled(false);
        showDialog();
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                cancelDialog();
                ToastUtil.show(XuFangOrderConfirmActivity.this, "提交成功，请等待医生审核");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
                btn_submit.setEnabled(true);
                ToastUtil.show(XuFangOrderConfirmActivity.this, desc);
            }
        }, RequestUrls.pdOrderModule, reqModel);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && data != null) {
            AddressInfo addressInfo = (AddressInfo) data.getSerializableExtra("addressInfo");
            // Copies the chosen address into orderList so the next submit sends the new addressId
            // and showAddress redraws from the same object.
            orderList.setAddressId(addressInfo.getId());
            orderList.setReceiver(addressInfo.getName());
            orderList.setPhone(addressInfo.getPhone());
            orderList.setAddress(addressInfo.getAddress());
            showAddress();
        }
    }
}
