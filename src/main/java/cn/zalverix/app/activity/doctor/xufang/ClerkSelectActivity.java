/*
 * Lets the user pick a clerk from a paged list fetched from a web service and hands the choice
 * back to the calling activity. Two tabs set type to "1" or "2", and a search box adds keywords.
 * Every tab switch, search tap or search key restarts at page 1, while scrolling to the bottom
 * requests the next page. selectClerk(String) sends type, keywords and pageClerkIndex, and its
 * callback fills orderClerkList for the OrderClerkAdapter, which reports a pick through
 * iOrderClerkDao.
 */
package cn.zalverix.app.activity.doctor.xufang;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.xufang.adapter.OrderClerkAdapter;
import cn.zalverix.app.activity.doctor.xufang.bean.OrderClerk;
import cn.zalverix.app.activity.doctor.xufang.dao.IOrderClerkDao;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClerkSelectActivity extends BaseActivity implements IOrderClerkDao {

    @InjectView(R.id.rlv_clerk_list)
    RecyclerView rlv_clerk_list;
    @InjectView(R.id.tv_shequ)
    TextView tv_shequ;
    @InjectView(R.id.tv_wuliu)
    TextView tv_wuliu;
    @InjectView(R.id.search)
    AutoCompleteTextView search;
    @InjectView(R.id.iv_searchimg)
    LinearLayout iv_searchimg;

    private OrderClerkAdapter orderClerkAdapter;
    private List<OrderClerk> orderClerkList = new ArrayList<>();
    private Context context;
    /**
     * Page for the next request: every new query resets it to 1, and scrolling to the end of the
     * list raises it by 1.
     */
    private Integer pageClerkIndex = 1;
    /**
     * Tab filter, "1" for tv_shequ and "2" for tv_wuliu; kept so that paging and searching stay on
     * the chosen tab.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clerk_select);
        ButterKnife.inject(this);
        context = this;
        iv_searchimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageClerkIndex = 1;
                selectClerk(type);
            }
        });
        tv_shequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight swap only restyles the text; page and type must be reset before
                // selectClerk, which reads both.
                shequYes();
                wuliuNo();
                pageClerkIndex = 1;
                type = "1";
                selectClerk(type);
            }
        });
        tv_wuliu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shequNo();
                wuliuYes();
                pageClerkIndex = 1;
                type = "2";
                selectClerk(type);
            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlv_clerk_list.setLayoutManager(linearLayoutManager);
        // iOrderClerkDao is a field initializer, so it already exists during onCreate; the adapter
        // gets it, not the activity's own empty selectClerk(OrderClerk).
        orderClerkAdapter = new OrderClerkAdapter(orderClerkList, context, iOrderClerkDao);
        rlv_clerk_list.setAdapter(orderClerkAdapter);
        rlv_clerk_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Waits for scrolling to settle, then fetches the next page once the last item is
                // visible; for example, with 10 rows, position 9 >= 9 requests page 2. With no
                // rows, findLastVisibleItemPosition gives -1, which also meets the test.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {
                        pageClerkIndex += 1;
                        selectClerk(type);
                    }
                }
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key; returning false
                // leaves the event unconsumed.
                if (actionId == 3) {
                    pageClerkIndex = 1;
                    selectClerk(type);
                }
                return false;
            }
        });
        // The list is empty here. The first request loads page 1 of type "1", matching the tab
        // highlighted right after.
        orderClerkList.clear();
        selectClerk(type);
        shequYes();
        wuliuNo();
    }

    private void shequYes() {
        tv_shequ.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_shequ.getPaint().setAntiAlias(true);
        tv_shequ.setTextColor(getResources().getColor(R.color.red));
    }

    private void shequNo() {
        tv_shequ.getPaint().setFlags(0);
        tv_shequ.setTextColor(getResources().getColor(R.color.black));
    }

    private void wuliuYes() {
        tv_wuliu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_wuliu.getPaint().setAntiAlias(true);
        tv_wuliu.setTextColor(getResources().getColor(R.color.red));
    }

    private void wuliuNo() {
        tv_wuliu.getPaint().setFlags(0);
        tv_wuliu.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Keywords are sent only when the search text is non-empty; pageIdex and a pageSize of 10 go
     * with every request.
     */
    private void selectClerk(String type) {
        Map<String, String> map = new HashMap<>();
        if (type != null) {
            map.put("type", type);
        }
        if (search.getText().toString() != null && !"".equals(search.getText().toString())) {
            map.put("keywords", search.getText().toString());
        }
        map.put("pageIdex", String.valueOf(pageClerkIndex));
        map.put("pageSize", String.valueOf(10));
        // Only success is handled; on failure, the list and pageClerkIndex stay as they were.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    String info = callBackObjs.toString();
                    Log.v("ok_4,clerk", info);
                    // Page 1 replaces the list and other pages append; pageClerkIndex is read when
                    // the response arrives, not when the request was sent.
                    if (pageClerkIndex == 1) {
                        orderClerkList.clear();
                    }
                    // parseArray expects a JSON array; for a key an object lacks, getString
                    // returns null rather than throwing.
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        OrderClerk orderClerk = new OrderClerk();
                        orderClerk.setAge(jsonObject1.getString("age"));
                        orderClerk.setId(jsonObject1.getString("id"));
                        orderClerk.setName(jsonObject1.getString("name"));
                        orderClerk.setTelPhone(jsonObject1.getString("telPhone"));
                        orderClerk.setType(jsonObject1.getString("type"));
                        orderClerk.setSex(jsonObject1.getString("sex"));
                        orderClerk.setUrl(jsonObject1.getString("avatar"));
                        orderClerkList.add(orderClerk);
                    }
                    orderClerkAdapter.notifyDataSetChanged();
                }
            }
        }, "http://203.0.113.10:8090/api/pd/orderClerk/page", map, CacheMode.NO_CACHE, "deliveryClierkList", true);
    }

    /**
     * Given to the adapter as its callback: a pick puts the OrderClerk in the result intent under
     * "orderClerk", sets RESULT_OK and closes this screen.
     */
    private IOrderClerkDao iOrderClerkDao = new IOrderClerkDao() {
        @Override
        public void selectClerk(OrderClerk orderClerk) {
            Intent intent = new Intent();
            intent.putExtra("orderClerk", orderClerk);
            ClerkSelectActivity.this.setResult(RESULT_OK, intent);
            ClerkSelectActivity.this.finish();
        }
    };


    /**
     * Only the back id is handled; it finishes without setResult, so the caller gets no result
     * data.
     */
    @OnClick({R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Satisfies IOrderClerkDao and does nothing; picks reach the caller through iOrderClerkDao
     * instead.
     */
    @Override
    public void selectClerk(OrderClerk orderClerk) {

    }
}
