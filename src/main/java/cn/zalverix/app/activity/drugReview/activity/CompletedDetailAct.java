/*
 * Shows read-only details for one drug in review, along with an applicant count supplied by the
 * caller. start puts drugId and pNum into the intent, and onCreate reads them back. onCreate then
 * fills the fixed captions, requests the drug from the server and binds the suggestion list to its
 * adapter. When the response arrives, the value fields are filled from the JSON object, the shared
 * suggestion list is refilled in place and the adapter is notified. The back button finishes the
 * activity.
 */
package cn.zalverix.app.activity.drugReview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.drugReview.adapter.SuggestAdapter;
import cn.zalverix.app.activity.drugReview.dao.Suggest;
import cn.zalverix.app.activity.yaoyipatient2.bean.WrapContentListView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CompletedDetailAct extends BaseActivity {

    @InjectView(R.id.p_num)
    TextView pNum;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.d_name)
    TextView dName;
    @InjectView(R.id.tv_format)
    TextView tvFormat;
    @InjectView(R.id.d_format)
    TextView dFormat;
    @InjectView(R.id.tv_wenhao)
    TextView tvWenhao;
    @InjectView(R.id.d_wenhao)
    TextView dWenhao;
    @InjectView(R.id.tv_manufacturer)
    TextView tvManufacturer;
    @InjectView(R.id.d_manufacturer)
    TextView dManufacturer;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.d_price)
    TextView dPrice;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.d_time)
    TextView dTime;
    @InjectView(R.id.suggest_lv)
    WrapContentListView suggestLv;
    @InjectView(R.id.sv)
    ScrollView sv;
    private String drugId;

    private String pnum;

    /**
     * SuggestAdapter holds this list by reference. It is cleared and refilled in place, never
     * replaced, so the adapter always sees the current contents.
     */
    private List<Suggest> suggestList = new ArrayList<>();
    private SuggestAdapter adapter;

    /**
     * s is stored under the drugId key and p_num under the pNum key, and onCreate reads those
     * exact keys back. If p_num is null, setText concatenates it and shows the text "null".
     */
    public static void start(Context context, String s, String p_num) {
        Intent intent = new Intent();
        intent.putExtra("drugId",s);
        intent.putExtra("pNum",p_num);
        intent.setClass(context, CompletedDetailAct.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_detail);
        // Injection must come before setText, initData, initListView and the scroll call, because
        // all of them use the injected view fields.
        ButterKnife.inject(this);
        drugId = getIntent().getStringExtra("drugId");
        pnum = getIntent().getStringExtra("pNum");
        setText();
        initData();
        initListView();
        sv.smoothScrollTo(0,0);
    }

    /**
     * Sets the caption on the left of each row. The matching d* views receive their values later
     * from the server response.
     */
    private void setText() {
        tvName.setText("药  品  名：");
        tvFormat.setText("规        格：");
        tvWenhao.setText("批准文号：");
        tvManufacturer.setText("生产企业：");
        tvPrice.setText("单        价：");
        tvTime.setText("有  效  期：");
        pNum.setText("申请人数：" + pnum);
    }

    private void initData() {
        // Requests the drug as a JSON string, with drugId appended as the last path segment and no
        // extra parameters.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body returns early, leaving the value views and the suggestion list as
                // they were.
                if (callBackObjs == null) {
                    return;
                }
                JSONObject drug = JSONObject.parseObject(callBackObjs);
                dName.setText(drug.getString("name"));
                dFormat.setText(drug.getString("format"));
                dWenhao.setText(drug.getString("wenhao"));
                dManufacturer.setText(drug.getString("manufacturer"));
                // The price gets the yuan suffix, so "12.5" is shown as "12.5元".
                dPrice.setText(drug.getString("price") + "元");
                dTime.setText(drug.getString("time"));
                suggestList.clear();
                // suggests holds a JSON array encoded as a string, so Gson parses it separately
                // into Suggest objects. If the field is missing, Gson returns null and the list
                // stays empty after the clear above.
                Suggest[] suggests = new Gson().fromJson(drug.getString("suggests"), Suggest[].class);
                if (suggests != null) {
                    suggestList.addAll(Arrays.asList(suggests));
                }
                adapter.notifyDataSetChanged();
            }
        }, "http://203.0.113.10:8090/api/trial/drug/" + drugId, null);
    }

    private void initListView() {
        adapter = new SuggestAdapter(suggestList, this);
        suggestLv.setAdapter(adapter);
        initListData();
    }

    /**
     * Empties the shared list while the adapter is being set up. The response handler clears it
     * again before it refills it.
     */
    private void initListData() {
        suggestList.clear();
    }

    @OnClick({R.id.back_item})
    public void onViewClicked() {
        finish();
    }
}
