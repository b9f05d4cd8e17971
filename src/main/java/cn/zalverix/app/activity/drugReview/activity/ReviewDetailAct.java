/*
 * Shows one drug under review and lets the user record a pass or fail verdict for it. onCreate
 * reads the drugId extra and issues two independent GET requests. One checks whether a verdict was
 * already submitted and hides the verdict row if so. The other loads the drug's fields, image and
 * suggestion list. Pressing pass or unpass posts the verdict with today's date; on success the row
 * is hidden and the drug data is fetched again. The suggestion list is shared with SuggestAdapter
 * by reference and refilled in place.
 */
package cn.zalverix.app.activity.drugReview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.SP_Util;
import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.drugReview.adapter.SuggestAdapter;
import cn.zalverix.app.activity.drugReview.dao.Suggest;
import cn.zalverix.app.activity.yaoyipatient2.bean.WrapContentListView;

import java.text.SimpleDateFormat;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReviewDetailAct extends BaseActivity {

    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_format)
    TextView tvFormat;
    @InjectView(R.id.tv_wenhao)
    TextView tvWenhao;
    @InjectView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.back_item)
    ImageView backItem;
    @InjectView(R.id.detail_pic)
    ImageView detailPic;
    @InjectView(R.id.d_name)
    TextView dName;
    @InjectView(R.id.d_format)
    TextView dFormat;
    @InjectView(R.id.d_wenhao)
    TextView dWenhao;
    @InjectView(R.id.d_manufacturer)
    TextView dManufacturer;
    @InjectView(R.id.d_price)
    TextView dPrice;
    @InjectView(R.id.d_time)
    TextView dTime;
    @InjectView(R.id.judge_ll)
    LinearLayout judgeLl;
    @InjectView(R.id.suggest_lv)
    WrapContentListView suggestLv;
    @InjectView(R.id.sv)
    ScrollView sv;

    /**
     * Read once from the launching intent. It is used as a query parameter in the check, as a path
     * segment in the drug request and in the posted verdict body.
     */
    private String drugId;

    /**
     * 保存的 isInitiator 标记，默认 "0"
     */
    private String bool;

    private List<Suggest> suggestList = new ArrayList<>();
    private SuggestAdapter adapter;

    /**
     * Only drugId is passed. This screen takes no applicant count.
     */
    public static void start(Context context, String s) {

        Intent intent = new Intent();
        intent.putExtra("drugId",s);

        intent.setClass(context, ReviewDetailAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_detail);
        ButterKnife.inject(this);

        bool = (String) SP_Util.getData(this, "isInitiator", "0");

        drugId = getIntent().getStringExtra("drugId");

        // hasCommited and initData both return before their responses arrive. Their callbacks
        // update different views, so they can complete in either order.
        hasCommited();
        setText();
        initData();
        initListView();
        sv.smoothScrollTo(0,0);
    }

    private void initListView() {

        adapter = new SuggestAdapter(suggestList, this);
        suggestLv.setAdapter(adapter);
        initListData();
    }

    private void initListData() {
        suggestList.clear();
    }

    private void setText() {
        tvName.setText("药  品  名：");
        tvFormat.setText("规        格：");
        tvWenhao.setText("批准文号：");
        tvManufacturer.setText("生产企业：");
        tvPrice.setText("单        价：");
        tvTime.setText("有  效  期：");
    }

    /**
     * 已提交过审核意见时不再显示通过/不通过
     */
    private void hasCommited() {
        // drugId is sent under the drugId parameter name.
        Map<String, String> map = new HashMap<String, String>();
        map.put("drugId", drugId);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // Only an exact "1" body hides the verdict row. Any other value, including null,
                // leaves pass and unpass visible.
                if ("1".equals(callBackObjs)) {
                    judgeLl.setVisibility(View.GONE);
                }
            }
        }, "http://203.0.113.10:8090/api/trial/review/check", map);
    }

    private void initData() {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs == null) {
                    return;
                }
                JSONObject drug = JSONObject.parseObject(callBackObjs);
                // The placeholder drawable is shown until the image loads, and dontAnimate turns
                // off Glide's transition when the image replaces it.
                Glide.with(ReviewDetailAct.this).load(drug.getString("imgUrl"))
                        .placeholder(R.drawable.shequ5)
                        .dontAnimate()
                        .into(detailPic);
                dName.setText(drug.getString("name"));
                dFormat.setText(drug.getString("format"));
                dWenhao.setText(drug.getString("wenhao"));
                dManufacturer.setText(drug.getString("manufacturer"));
                // The price gets the yuan suffix, so "8" is shown as "8元". A missing price field
                // gives null, which is shown as "null元".
                dPrice.setText(drug.getString("price") + "元");
                dTime.setText(drug.getString("time"));
                suggestList.clear();
                // The suggests string is parsed separately with Gson. A missing field yields null,
                // which leaves the list empty after the clear above.
                Suggest[] suggests = new Gson().fromJson(drug.getString("suggests"), Suggest[].class);
                if (suggests != null) {
                    suggestList.addAll(Arrays.asList(suggests));
                }
                adapter.notifyDataSetChanged();
            }
        }, "http://203.0.113.10:8090/api/trial/drug/" + drugId, null);
    }


    /**
     * isPass is 1 for pass and 0 for fail, and it is sent as the string "1" or "0" under result.
     * The body also carries drugId and the date from getCurrentDate. The dialog opened here is
     * closed in both the error and the success callback.
     */
    private void submitComments(int isPass) {
        showDialog();
        JSONObject param = new JSONObject();
        param.put("drugId", drugId);
        param.put("result", String.valueOf(isPass));
        param.put("time", getCurrentDate());
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // The verdict row is hidden locally without running the check again. initData then
                // fetches the drug again, which refreshes the fields and the suggestion list.
                cancelDialog();
                toast("提交成功");
                judgeLl.setVisibility(View.GONE);
                initData();
            }
        }, "http://203.0.113.10:8090/api/trial/review", param);
    }

    @OnClick({R.id.back_item, R.id.pass, R.id.unpass})
    public void onViewClicked(View view) {
        // back_item finishes the activity, pass submits 1 and unpass submits 0. Any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.back_item:
                finish();
                break;
            case R.id.pass:
                submitComments(1);
                break;
            case R.id.unpass:
                submitComments(0);
                break;
        }
    }

    /**
     * 获取当前日期
     * @return 返回yyyy-MM-dd格式
     */
    public String getCurrentDate() {
        // Formats the device clock in the default time zone, so the result is the device's local
        // day. A new SimpleDateFormat is created on every call.
        long time = System.currentTimeMillis();
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
