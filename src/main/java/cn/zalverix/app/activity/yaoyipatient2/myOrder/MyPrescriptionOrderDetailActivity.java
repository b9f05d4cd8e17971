/*
 * Shows one prescription order in detail and lets the patient pay it through Alipay. onCreate
 * fills the header from the order passed in the intent and applies its status labels, then starts
 * two requests: one re-reads the order and re-applies the labels, the other reveals the order's
 * timestamps. Paying runs from the action button through a confirm dialog, then a server call
 * returning either an already-paid code or Alipay order data. It continues through the Alipay SDK
 * on a worker thread, the main-thread handler and a final server check. Each success path sets
 * RESULT_OK and closes the screen.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.alipay.PayResult;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.PrescriptionOrder;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.PrescriptionOrderDetail;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.lzy.okgo.cache.CacheMode;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MyPrescriptionOrderDetailActivity extends BaseActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.tv_create_time)
    TextView tv_create_time;
    @InjectView(R.id.tv_title)
    TextView tvTile;
    @InjectView(R.id.iv_biaoqian)
    ImageView iv_biaoqian;
    @InjectView(R.id.tv_address_name)
    TextView tv_address_name;
    @InjectView(R.id.tv_address_phone)
    TextView tv_address_phone;
    @InjectView(R.id.tv_address_info)
    TextView tv_address_info;
    @InjectView(R.id.tv_hospital_name)
    TextView tv_hospital_name;
    @InjectView(R.id.tv_order_type)
    TextView tv_order_type;
    @InjectView(R.id.tv_order_status)
    TextView tv_order_status;
    @InjectView(R.id.tv_product_amount)
    TextView tv_product_amount;
    @InjectView(R.id.tv_order_amount)
    TextView tv_order_amount;
    @InjectView(R.id.tv_order_code)
    TextView tv_order_code;

    @InjectView(R.id.btn_caozuo)
    Button btn_caozuo;

    @InjectView(R.id.list_view)
    ListView listView;

    @InjectView(R.id.tv_title_amount)
    TextView tv_title_amount;

    @InjectView(R.id.check_time)
    LinearLayout checkTime;
    @InjectView(R.id.tv_check_time)
    TextView tv_check_time;
    @InjectView(R.id.shopped_time)
    LinearLayout shoppedTime;
    @InjectView(R.id.tv_shopped_time)
    TextView tv_shopped_time;
    @InjectView(R.id.shopping_time)
    LinearLayout shopping_time;
    @InjectView(R.id.tv_shopping_time)
    TextView tv_shopping_time;
    @InjectView(R.id.payment_time)
    LinearLayout payment_time;
    @InjectView(R.id.tv_payment_time)
    TextView tv_payment_time;

    /**
     * The order received from the intent. The list adapter and the pay button read it, and the
     * refreshed copy built in initData never replaces it, so the order lines and the id paid
     * always come from the intent.
     */
    PrescriptionOrder prescriptionOrder;

    ListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject, which looks every annotated view up in
        // it and fails if one is missing.
        setContentView(R.layout.activity_my_prescription_order_detail);
        ButterKnife.inject(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPrescriptionOrderDetailActivity.this.finish();
            }
        });
        // Expects a PrescriptionOrder extra under this key; without it the next line throws a
        // NullPointerException and the screen cannot open.
        prescriptionOrder = (PrescriptionOrder)getIntent().getSerializableExtra("prescriptionOrder");
        tv_order_code.setText(prescriptionOrder.getCode());
        // The shown total is amount plus freight added as decimals, so "12.50" and "8" give
        // "¥20.50" with no rounding; a null or non-numeric value makes BigDecimal throw here.
        tv_order_amount.setText("¥"+new BigDecimal(prescriptionOrder.getAmount()).add(new BigDecimal(prescriptionOrder.getFreight())));
        tv_create_time.setText(prescriptionOrder.getCreateTime());
        tv_hospital_name.setText(prescriptionOrder.getOrgName());
        // The goods amount is shown as received, without freight.
        tv_product_amount.setText("¥"+prescriptionOrder.getAmount());
        // Labels are set from the intent's order first so the screen is filled at once; the
        // request in initData later re-applies them from the server's copy.
        init(prescriptionOrder);
        initData(prescriptionOrder.getId());
        initTime(prescriptionOrder.getId());
        // The adapter reads the order lines straight from prescriptionOrder, so
        // getPrescriptionOrderDetails() must be non-null; initData does not refresh this list.
        adapter = new ListAdapter(this);
        listView.setAdapter(adapter);

        // 操作的点击事件
        btn_caozuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // init hides this button for every listed status except 30, and initData shows it
                // only when the server reports status 30.
                showPaymentDialog(prescriptionOrder.getId(),"50");
            }
        });
    }

    /**
     * Lists the order's line items, one row per PrescriptionOrderDetail, with the position
     * doubling as the item id.
     */
    class ListAdapter extends BaseAdapter {

        /**
         * The activity argument is not kept; rows are inflated from the enclosing activity
         * instead.
         */
        public ListAdapter(BaseActivity activity) {

        }
        @Override
        public int getCount() {
            return prescriptionOrder.getPrescriptionOrderDetails().size();
        }

        @Override
        public Object getItem(int position) {
            return prescriptionOrder.getPrescriptionOrderDetails().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not used. Passing a null
            // parent means the row root's layout parameters from XML are not applied.
            View view = LayoutInflater.from(MyPrescriptionOrderDetailActivity.this).inflate(R.layout.prescription_order_detail_item,null);
            ImageView img_product = (ImageView)view.findViewById(R.id.img_product);
            TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
            ImageView iv_biaoqian = (ImageView)view.findViewById(R.id.iv_biaoqian);
            TextView tv_model = (TextView)view.findViewById(R.id.tv_model);
            TextView tv_price = (TextView)view.findViewById(R.id.tv_price);
            TextView tv_number = (TextView)view.findViewById(R.id.tv_number);

            PrescriptionOrderDetail prescriptionOrderDetail = prescriptionOrder.getPrescriptionOrderDetails().get(position);

            // A null or empty product image URL shows the bundled default drawable; otherwise
            // Glide loads the URL into the image asynchronously.
            if (prescriptionOrderDetail.getProductUrl() == null || "".equals(prescriptionOrderDetail.getProductUrl())){
                img_product.setImageResource(R.drawable.drug_moren_biaoqian);
            } else {
                Glide.with(MyPrescriptionOrderDetailActivity.this).load(prescriptionOrderDetail.getProductUrl()).into(img_product);
            }

            tv_name.setText(prescriptionOrderDetail.getProductName());
            // Model and unit are joined with a slash, so "10mg" and "box" give "10mg/box"; a null
            // part is printed as the text "null".
            tv_model.setText(prescriptionOrderDetail.getProductModel()+"/"+prescriptionOrderDetail.getProductUnit());
            tv_price.setText("¥"+prescriptionOrderDetail.getProductPrice());
            tv_number.setText("×"+prescriptionOrderDetail.getProductNumber());

            // The row's tag icon is hidden with INVISIBLE, which keeps its space in the row.
            iv_biaoqian.setVisibility(View.INVISIBLE);
            return view;
        }
    }

    /**
     * Asks for confirmation before paying; only the positive button calls payment, passing the
     * order id.
     */
    private void showPaymentDialog(final String id, final String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示");
        builder.setMessage("确定付款吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                payment(id);
            }
        });
        // The negative button does nothing beyond the dialog's own dismissal.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

            }
        });
        builder.show();
    }

    /**
     * 处方单支付   通过后台再调用一次alipay的接口，然后返回的还是支付宝的订单信息
     * 如果已经支付，则返回已支付；如果未支付，返回支付宝订单信息（sn、bodyInfo）
     */
    public void payment(String id) {
        // No query parameters are sent, because the order id is part of the request path. The
        // reply decides the outcome: code 2 means the order is already paid, and keys sn and
        // bodyInfo carry the Alipay order. Any other body does nothing.
        Map<String, String> params = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs == null) {
                    return;
                }
                String info = callBackObjs.toString();
                Log.v("ok_4", info);

                JSONObject jsonObject = JSONObject.parseObject(info);
                // {"code": 2,   "msg": "该订单已经支付成功",   "data": null}
                // code为2时提示该笔订单已经支付成功，否则发起支付宝支付
                if (jsonObject.containsKey("code") && "2".equals(jsonObject.getString("code"))){
                    // An already-paid order counts as success: the caller gets RESULT_OK and the
                    // screen closes.
                    ToastUtil.show(MyPrescriptionOrderDetailActivity.this,"该订单已经支付成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                } else  if (jsonObject.containsKey("sn") && jsonObject.containsKey("bodyInfo")) {
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, which is why it runs on
                            // this worker thread rather than the UI thread.
                            PayTask alipay = new PayTask(MyPrescriptionOrderDetailActivity.this);
                            Map<String,String> result = alipay.payV2(jsonObject.getString("bodyInfo"),true);
                            Log.i("msp", result.toString());
                            // The order sn is added to the SDK's result map under orderSn before
                            // the map is passed back.
                            result.put("orderSn",jsonObject.getString("sn"));
                            Message msg = new Message();
                            // The result reaches the UI thread only through mHandler; views and
                            // the follow-up request are not touched from this worker thread.
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        }
                    };
                    // 必须异步调用
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                }
            }
        }, "http://203.0.113.10:8090/api/pd/order/payment/" + id + "/1", params, com.lzy.okgo.cache.CacheMode.NO_CACHE, "paymentOrder", true);
    }

    /**
     * Marks messages carrying an Alipay result; it is the only case mHandler handles.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created in a field initializer while the activity is constructed on the main thread, so the
     * no-argument Handler binds to the main looper and handleMessage runs there.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    payResult.getResult();// 同步返回需要验证的信息
                    // Only status 9000 leads on; any other status leaves the screen open and shows
                    // nothing.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The sn is read back from the result map that payment filled, and the
                        // server is asked to confirm the payment.
                        paymentResult(payResult.getSn());
                    }
                    break;
                }
            }
        }
    };

    /**
     * 付款结果查询
     * {'isSuccess':'1'}
     */
    public void paymentResult(String sn) {
        // Confirms payment with the server by sn. Only a body with isSuccess equal to "1" shows
        // the toast, sets RESULT_OK and closes the screen; any other answer leaves the screen as
        // it is.
        Map<String, String> params = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs == null) {
                    return;
                }
                String info = callBackObjs.toString();
                Log.v("ok_4", info);

                JSONObject jsonObject = JSONObject.parseObject(info);
                if (jsonObject.containsKey("isSuccess") && "1".equals(jsonObject.getString("isSuccess"))){
                    ToastUtil.show(MyPrescriptionOrderDetailActivity.this,"支付成功");
                    Intent intent = new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        }, "http://203.0.113.10:8090/api/pd/order/isSuccess/" + sn, params, com.lzy.okgo.cache.CacheMode.NO_CACHE, "paymentResult", true);
    }



    /**
     * 修改订单状态
     */
    private void updateOrderStatus(String id,String status,final String statusInfo) {
        // Sends a PUT built by RequestUrls.updateOrderStatus with no body parameters. On any
        // success reply it shows statusInfo, returns RESULT_OK and closes the screen, without
        // reading the reply.
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show(MyPrescriptionOrderDetailActivity.this,statusInfo);
                Intent intent = new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }
        },RequestUrls.updateOrderStatus(id,status), null);
    }

    /**
     * 查询订单各节点时间
     */
    private void initTime(String id) {
        // Each of the four timestamps is shown only when its key is present and non-empty; an
        // absent or empty value leaves that row untouched.
        Map<String, String> params = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs == null) {
                    return;
                }
                String info = callBackObjs.toString();
                Log.v("ok_4", info);
                /**
                 * {"checkTime":"2019-06-07 17:14:44"
                 * ,"shoppedTime":"2019-06-13 14:35:24"
                 * ,"shoppingTime":"2019-06-13 14:34:55"
                 * ,"paymentTime":"2019-06-11 09:35:59"
                 * }
                 */
                JSONObject jsonObject = JSONObject.parseObject(info);
                if (jsonObject.get("checkTime") != null && !"".equals(jsonObject.get("checkTime").toString())){
                    checkTime.setVisibility(View.VISIBLE);
                    tv_check_time.setText(jsonObject.getString("checkTime"));
                }
                if (jsonObject.get("paymentTime") != null && !"".equals(jsonObject.get("paymentTime").toString())){
                    payment_time.setVisibility(View.VISIBLE);
                    tv_payment_time.setText(jsonObject.get("paymentTime").toString());
                }
                if (jsonObject.get("shoppingTime") != null && !"".equals(jsonObject.get("shoppingTime").toString())){
                    shopping_time.setVisibility(View.VISIBLE);
                    tv_shopping_time.setText(jsonObject.get("shoppingTime").toString());
                }
                if (jsonObject.get("shoppedTime") != null && !"".equals(jsonObject.get("shoppedTime").toString())){
                    shoppedTime.setVisibility(View.VISIBLE);
                    tv_shopped_time.setText(jsonObject.get("shoppedTime").toString());
                }


            }
        }, "http://203.0.113.10:8090/api/pd/orderLog/time/" + id, params, com.lzy.okgo.cache.CacheMode.NO_CACHE, "orderLog", true);
    }

    /**
     * 依据订单状态码设置订单显示标签
     */
    private void init(PrescriptionOrder prescriptionOrder) {

        // Maps the type and status codes to labels; an unlisted type or status leaves the matching
        // views unchanged. The method runs twice, first with the intent's order and then with the
        // server's copy, so the second call overwrites the first.
        if ("1".equals(prescriptionOrder.getType())) {
            tv_order_type.setText("续方");
        } else if ("2".equals(prescriptionOrder.getType())) {
            tv_order_type.setText("自费");
        }

        // Each branch sets the amount caption, the status text in two places and the tag icon. For
        // example, status "45" shows "订单总价" and "已拒绝" with the check_no icon, and hides the action
        // button.
        if ("10".equals(prescriptionOrder.getStatus())) {  // 待审核
            tv_title_amount.setText("待付款金额");
            tv_order_status.setText("待审核");
            tvTile.setText("待审核");
            iv_biaoqian.setBackgroundResource(R.drawable.wait_check_biaoqian);//待审核

            btn_caozuo.setVisibility(View.GONE);
        } else if ("20".equals(prescriptionOrder.getStatus())) { // 审核不通过
            tv_title_amount.setText("订单总价");
            tv_order_status.setText("审核不通过");
            tvTile.setText("审核不通过");
            iv_biaoqian.setBackgroundResource(R.drawable.check_no);//审核不通过

            btn_caozuo.setVisibility(View.GONE);

        } else if ("30".equals(prescriptionOrder.getStatus())) {  // 待支付
            tv_title_amount.setText("待付款金额");
            tv_order_status.setText("待支付");
            tvTile.setText("待支付");
            // Status 30 is the only listed status that leaves the action button's visibility as it
            // is, so the visibility set by initData survives the second call.
            iv_biaoqian.setBackgroundResource(R.drawable.wait_payment_biaoqian); //待支付

        } else if ("40".equals(prescriptionOrder.getStatus())) {  // 待确认
            tv_title_amount.setText("待付款金额");
            tv_order_status.setText("待确认");
            tvTile.setText("待确认");
            iv_biaoqian.setBackgroundResource(R.drawable.wait_queren_biaoqian); //待确认

            btn_caozuo.setVisibility(View.GONE);
        } else if ("45".equals(prescriptionOrder.getStatus())) {  // 已拒绝
            tv_title_amount.setText("订单总价");
            tv_order_status.setText("已拒绝");
            tvTile.setText("已拒绝");
            iv_biaoqian.setBackgroundResource(R.drawable.check_no); //审核不通过

            btn_caozuo.setVisibility(View.GONE);

        } else if ("50".equals(prescriptionOrder.getStatus())) {  // 待发货
            tv_title_amount.setText("付款金额");
            tv_order_status.setText("待发货");
            tvTile.setText("待发货");
            iv_biaoqian.setBackgroundResource(R.drawable.wait_shopping);//代发货

            btn_caozuo.setVisibility(View.GONE);

        } else if ("55".equals(prescriptionOrder.getStatus()) || "60".equals(prescriptionOrder.getStatus()) || "65".equals(prescriptionOrder.getStatus())) {  // 待收货
            // Statuses 55, 60 and 65 all show these same labels and icon.
            tv_title_amount.setText("付款金额");
            tv_order_status.setText("待收货");
            tvTile.setText("待收货");
            iv_biaoqian.setBackgroundResource(R.drawable.wait_shopping);//代发货

            btn_caozuo.setVisibility(View.GONE);

        } else if ("70".equals(prescriptionOrder.getStatus())) {  // 已收货
            tv_title_amount.setText("付款金额");
            tv_order_status.setText("已收货");
            tvTile.setText("已收货");
            iv_biaoqian.setBackgroundResource(R.drawable.shopped_biaoqian);//已收货

            btn_caozuo.setVisibility(View.GONE);

        }

        else if ("90".equals(prescriptionOrder.getStatus())) {  // 已取消
            tv_title_amount.setText("订单总价");
            tv_order_status.setText("已取消");
            tvTile.setText("已取消");
            iv_biaoqian.setBackgroundResource(R.drawable.check_no); //审核不通过

            btn_caozuo.setVisibility(View.GONE);

        } else if ("91".equals(prescriptionOrder.getStatus())) {  // 已退款
            tv_title_amount.setText("订单总价");
            tv_order_status.setText("已退款");
            tvTile.setText("已退款");
            iv_biaoqian.setBackgroundResource(R.drawable.tuikuan); //退款

            btn_caozuo.setVisibility(View.GONE);

        }
    }

    /**
     * 查询订单信息，刷新收货地址与订单状态
     */
    private void initData(String id) {
        // Queries the order endpoint with the id as a parameter and uses only the first element of
        // the returned array; an empty array changes nothing.
        Map<String, String> params = new HashMap<>();
        params.put("id", id);

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    // A body that is not a JSON array, or any failure below, is caught and
                    // printed, so the screen keeps what onCreate set from the intent.
                    JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                    if (jsonArray.size() > 0) {
                        JSONObject orderJson = jsonArray.getJSONObject(0);

                        tv_address_info.setText(orderJson.getString("address"));
                        tv_address_name.setText(orderJson.getString("receiver"));
                        tv_address_phone.setText(orderJson.getString("phone"));

                        // The action button is shown only for status 30 and made INVISIBLE
                        // otherwise; init, called afterwards, then turns INVISIBLE into GONE for
                        // every other listed status.
                        if ("30".equals(orderJson.getString("status"))){
                            btn_caozuo.setVisibility(View.VISIBLE);
                        } else {
                            btn_caozuo.setVisibility(View.INVISIBLE);
                        }

                        // Copies the reply's fields into a new order used only for labelling; its
                        // order lines are not filled here.
                        PrescriptionOrder orderInfo = new PrescriptionOrder();
                        orderInfo.setAmount(orderJson.getString("amount"));
                        orderInfo.setId(orderJson.getString("id"));
                        orderInfo.setOrgName(orderJson.getString("orgName"));
                        orderInfo.setStatus(orderJson.getString("status"));
                        orderInfo.setCreateTime(orderJson.getString("createTime"));
                        orderInfo.setNumber(orderJson.getString("detailNum"));
                        orderInfo.setAmount(orderJson.getString("amount"));
                        orderInfo.setFreight(orderJson.getString("freight"));
                        orderInfo.setReceiver(orderJson.getString("receiver"));
                        orderInfo.setAddress(orderJson.getString("address"));
                        orderInfo.setPhone(orderJson.getString("phone"));
                        orderInfo.setType(orderJson.getString("type"));
                        orderInfo.setCode(orderJson.getString("code"));

                        // Re-applies the type and status labels from the server's values,
                        // replacing those set from the intent.
                        init(orderInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, "http://203.0.113.10:8090/api/pd/order/patient/page", params);

    }



}
