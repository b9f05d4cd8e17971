/*
 * Shows the drug lines of one order, loaded from the server by its id, and lets the user turn that
 * order into a generated order after a confirm step. onCreate reads the title, id and isGenerate
 * extras and uses them to choose the adapter mode and whether the commit bar shows. It then calls
 * initListData1, which fills orderDetailList, a list the adapter already holds. Tapping commit_btn
 * opens the confirm overlay, and sure closes it and calls generateOrders; a success code sets a
 * static flag on NotOrderFrag and closes the screen. The two start methods build the intent that
 * launches this screen.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {

    @InjectView(R.id.drug_list)
    ListView drugList;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.commit_btn)
    TextView commotBtn;
    @InjectView(R.id.commit_ll)
    LinearLayout commitLl;
    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.confirm_dialog)
    FrameLayout confirmFialog;
    @InjectView(R.id.sure)
    TextView sure;
    /**
     * Shared with detailAdapter by reference: initListData1 appends to this list and then notifies
     * the adapter, rather than handing it a new list.
     */
    private List orderDetailList = new ArrayList();
    private OrderDetailAdapter detailAdapter;
    private String title_txt = "";
    private String id;
    private View footerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail2);
        ButterKnife.inject(this);

        title_txt = getIntent().getStringExtra("title");
        // When the title extra is missing or empty, the layout's own title text stays.
        if (!StringUtil.isEmpty(title_txt)) {
            title.setText(title_txt);
        }

        id = getIntent().getStringExtra("id");

        // A title of exactly 明细 hides the commit bar, whatever isGenerate holds.
        if ("明细".equals(title_txt)) {
            commitLl.setVisibility(View.GONE);
        }

        // isGenerate defaults to 0 when the extra is absent, as it is after the three-argument
        // start. Only the value 1 hides the commit bar and puts the adapter in mode 1; any other
        // number gives mode 0.
        if (getIntent().getIntExtra("isGenerate", 0) == 1) {
            commitLl.setVisibility(View.GONE);
            detailAdapter = new OrderDetailAdapter(this, orderDetailList, 1);
        } else {
            detailAdapter = new OrderDetailAdapter(this, orderDetailList, 0);
        }

        // The adapter is set before loading starts, so the asynchronous fill only has to notify
        // it.
        drugList.setAdapter(detailAdapter);

        initListData1();
    }


    private void generateOrders() {
        // The dialog shown here is closed in onFinish, which runs after both success and error.
        showDialog();
        PostRequest<String> generateOrders = postGoRequest("http://203.0.113.10:80/app_patient/photo/data/orderStorage", CacheMode.NO_CACHE, "generateOrders");
        generateOrders.params("ddid", id).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String code = new JSONObject(response.body()).getString("code");
                    // Only the code string 1 counts as success. For example, a body with code 0
                    // shows the failure toast and leaves the screen open.
                    if ("1".equals(code)) {
                        // Sets a static flag on NotOrderFrag before finishing; this screen never
                        // reads the flag back.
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


    private void initListData1() {
        PostRequest<String> medicineRequest = postGoRequest("http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.NO_CACHE, "ordertailList");
        // The single p parameter joins a fixed procedure code and the order id with a pipe. A
        // missing id extra is concatenated as the text null.
        medicineRequest.params("p", "R2034005|" + id).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                try {
                    JSONArray result = new JSONObject(response.body()).getJSONArray("results");
                    // A generated order shows the quantity as replenished, a plan as still to order.
                    boolean generated = getIntent().getIntExtra("isGenerate", 0) == 1;
                    for (int i = 0; i < result.length(); i++) {
                        JSONObject objt = result.getJSONObject(i);
                        // Each result entry becomes one Orderdetail. MODEL and UNIT are joined
                        // with a slash, so MODEL 10mg and UNIT box give 10mg/box.
                        orderDetailList.add(new Orderdetail(objt.getString("id"), objt.getString("GENERIC_NAME"), objt.getString("MODEL") + "/" + objt.getString("UNIT"), objt.getString("PRODUCER_NAME"), objt.getString("FULL_NAME"),
                                generated ? null : objt.getString("GOODS_NUM"), generated ? objt.getString("GOODS_NUM") : null, objt.getString("GOODS_SUM")));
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
            }
        });
    }

    /**
     * Leaves out isGenerate, so the screen opens in mode 0 and shows the commit bar unless the
     * title hides it.
     */
    public static void start(Context context, String title, String id) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void start(Context context, String title, String id, int isGenerate) {
        Intent intent = new Intent();
        intent.setClass(context, OrderDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        intent.putExtra("isGenerate", isGenerate);
        context.startActivity(intent);
    }


    /**
     * Handles all four bound ids. Generating an order takes two taps, commit_btn to open the
     * confirm overlay and sure to confirm; cancel only hides the overlay.
     */
    @OnClick({R.id.back_item, R.id.cancel, R.id.commit_btn, R.id.sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_item:
                finish();
                break;
            case R.id.cancel:
                confirmFialog.setVisibility(View.GONE);
                break;
            case R.id.commit_btn:
                confirmFialog.setVisibility(View.VISIBLE);

                break;
            case R.id.sure:
                confirmFialog.setVisibility(View.GONE);
                generateOrders();
                break;
        }
    }
}
