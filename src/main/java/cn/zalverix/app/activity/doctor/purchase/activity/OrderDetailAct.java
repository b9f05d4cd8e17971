/*
 * Shows an order's drug lines in a list, with a footer that holds the total, and can submit the
 * order. Start puts a title, an id and an optional isGenerate flag into the intent. onCreate uses
 * the title and the flag to choose the adapter mode, whether the commit bar is shown, and which
 * loader runs. Each loader posts the id, parses the "results" array into orderdetailList,
 * refreshes the adapter and then rebuilds the footer. Commit opens an in-page confirm overlay, and
 * confirming posts the id to generate the order, closing the screen when the reply code is "1".
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.purchase.adapter.OrderDetailAdapter;
import cn.zalverix.app.activity.doctor.purchase.dao.Orderdetail;
import cn.zalverix.app.activity.doctor.purchase.fragment.NotOrderFrag;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.box.MyStringCallBack;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailAct extends BaseActivity {
    private OrderDetailAdapter detailAdapter;
    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.sure)
    TextView sure;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.drug_list)
    ListView drugList;
    @InjectView(R.id.commit_ll)
    LinearLayout commitLl;
    @InjectView(R.id.commit_btn)
    TextView commitBtn;
    @InjectView(R.id.confirm_dialog)
    FrameLayout confirmDialog;
    /**
     * The same list instance is handed to the adapter, so loaders add to it in place and then call
     * notifyDataSetChanged.
     */
    private List<Orderdetail> orderdetailList = new ArrayList();
    private View footerView;
    private String id;
    private String title_txt = "";

    public static void start(Context context, String title, String id) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailAct.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * isGenerate is read as an int that defaults to 0, so only the value 1 selects the read-only
     * mode in onCreate.
     */
    public static void start(Context context, String title, String id, int isGenerate) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailAct.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("isGenerate", isGenerate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail2);
        ButterKnife.inject(this);
        // May be null when the caller omits it; the title view then keeps its layout text.
        title_txt = getIntent().getStringExtra("title");
        if (!StringUtil.isEmpty(title_txt)) {
            title.setText(title_txt);
        }
        id = getIntent().getStringExtra("id");
        // A title equal to the detail label hides the commit bar and loads with initListData2;
        // every other title uses initListData1.
        if ("明细".equals(title_txt)) {
            commitLl.setVisibility(View.GONE);
            detailAdapter = new OrderDetailAdapter(this, orderdetailList, 1);
            drugList.setAdapter(detailAdapter);
            initListData2();
        } else {
            // With isGenerate 1 the commit bar is hidden and the adapter uses mode 1, the same
            // mode as the detail view; otherwise mode 0 keeps the bar for submitting.
            if (getIntent().getIntExtra("isGenerate", 0) == 1) {
                commitLl.setVisibility(View.GONE);
                detailAdapter = new OrderDetailAdapter(this, orderdetailList, 1);
            } else {
                detailAdapter = new OrderDetailAdapter(this, orderdetailList, 0);
            }
            drugList.setAdapter(detailAdapter);
            initListData1();
        }
    }

    private void initListData1() {
        PostRequest<String> medicineRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "ordertailList");
        // The order id is appended after a fixed prefix and a '|' separator in the single "p"
        // parameter.
        medicineRequest.params("p", "R2034005|" + id).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                String info = response.body();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(info);
                    JSONArray result = jsonObject.getJSONArray("results");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject objt = result.getJSONObject(i);

                        // The flag picks which constructor slot gets GOODS_NUM: the seventh when
                        // isGenerate is 1, the sixth otherwise; the other slot stays null.
                        if (getIntent().getIntExtra("isGenerate", 0) == 1) {
                            Orderdetail orderdetail = new Orderdetail(objt.getString("id"), objt.getString("GENERIC_NAME"), objt.getString("MODEL") + "/" + objt.getString("UNIT"), objt.getString("PRODUCER_NAME"), objt.getString("FULL_NAME"), null, objt.getString("GOODS_NUM"), objt.getString("GOODS_SUM"));
                            orderdetailList.add(orderdetail);
                        } else {
                            Orderdetail orderdetail = new Orderdetail(objt.getString("id"), objt.getString("GENERIC_NAME"), objt.getString("MODEL") + "/" + objt.getString("UNIT"), objt.getString("PRODUCER_NAME"), objt.getString("FULL_NAME"), objt.getString("GOODS_NUM"), null, objt.getString("GOODS_SUM"));
                            orderdetailList.add(orderdetail);
                        }

                    }
                    detailAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Runs after the response is handled, so the footer total is rebuilt from whatever
            // rows are now in the list.
            @Override
            public void onFinish() {
                super.onFinish();
                cancelDialog();
                initFooterView();
            }
        });
    }

    private void initListData2() {
        PostRequest<String> medicineRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "ordertailList");
        medicineRequest.params("p", "R2034008|" + id).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                String info = response.body();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(info);
                    JSONArray result = jsonObject.getJSONArray("results");
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject objt = result.getJSONObject(i);
                        // This query fills ACTUAL_GOODS_NUM into the seventh slot and leaves the
                        // id, the full name and the sixth slot null.
                        Orderdetail orderdetail = new Orderdetail(null, objt.getString("GENERIC_NAME"), objt.getString("MODEL") + "/" + objt.getString("UNIT"), objt.getString("PRODUCER_NAME"), null, null, objt.getString("ACTUAL_GOODS_NUM"), objt.getString("GOODS_SUM"));
                        orderdetailList.add(orderdetail);
                    }
                    detailAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                cancelDialog();
                initFooterView();
            }
        });
    }

    /**
     * 生成订单
     */
    private void generateOrders() {
        showDialog();
        PostRequest<String> generateOrders = postGoRequest("http://203.0.113.10:80/app_patient/photo/data/orderStorage", CacheMode.NO_CACHE, "generateOrders");
        // Sends only the order id under "ddid"; CacheMode.NO_CACHE means no cached reply is used.
        generateOrders.params("ddid", id).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                String info = response.body();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(info);
                    String code = jsonObject.getString("code");
                    // Any code other than "1" shows a failure toast and leaves the screen open; a
                    // missing "code" key throws and is only printed.
                    if ("1".equals(code)) {
                        // Set to "1" just before the activity closes, as a marker on NotOrderFrag.
                        NotOrderFrag.observe = "1";
                        finish();
                    } else {
                        toast("生成订单失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                cancelDialog();
            }
        });
    }

    /**
     * Removes the previous footer first, so repeated loads leave exactly one footer. Each row's
     * getPrice is parsed with Double.parseDouble, which throws if a value is null or not a number.
     * For example, prices "12.5" and "3" give 15.5, shown as "15.50"; an empty list shows "0.00".
     */
    public void initFooterView() {
        if (footerView != null)
            drugList.removeFooterView(footerView);
        footerView = LayoutInflater.from(this).inflate(R.layout.list_item_footview, null);
        TextView price = (TextView) footerView.findViewById(R.id.total_price);
        double total = 0;
        for (int i = 0; i < orderdetailList.size(); i++) {
            total += Double.parseDouble(orderdetailList.get(i).getPrice());
        }
        DecimalFormat df = new DecimalFormat("0.00");
        String totals = df.format(total);
        price.setText("总金额：" + totals + "元");
        drugList.addFooterView(footerView);
    }

    /**
     * Commit only shows the confirm overlay, cancel hides it, and sure hides it and then starts
     * generateOrders, so nothing is submitted without the second tap.
     */
    @OnClick({R.id.back_item, R.id.cancel, R.id.commit_btn, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_item:
                finish();
                break;
            case R.id.cancel:
                confirmDialog.setVisibility(View.GONE);
                break;
            case R.id.commit_btn:
                confirmDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.sure:
                confirmDialog.setVisibility(View.GONE);
                generateOrders();
                break;
        }
    }
}
