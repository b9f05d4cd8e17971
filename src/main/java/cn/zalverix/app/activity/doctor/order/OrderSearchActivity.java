/*
 * Shows a paged, filterable list of orders fetched from a remote endpoint, and opens a detail
 * screen when a row is chosen. Five tab labels each set a status filter and a search box adds a
 * keyword. Every one of these triggers resets paging and calls initData, which builds the query
 * and fills the shared orderInfos list that the adapter renders. Scrolling to the bottom while
 * idle requests the next page and appends it. The fields page, isClear, status and isHave carry
 * state between the triggers and the asynchronous response, so each trigger sets them before it
 * calls initData.
 */
package cn.zalverix.app.activity.doctor.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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
import cn.zalverix.app.activity.doctor.xufang.adapter.XuFangDeliveryListAdapter;
import cn.zalverix.app.activity.doctor.xufang.bean.OrderInfo;
import cn.zalverix.app.activity.doctor.xufang.dao.IXuFangDeliveryDao;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSearchActivity extends BaseActivity {
    /**
     * Its text is read on every request, so paging and tab changes keep applying the current
     * keyword.
     */
    @InjectView(R.id.search)
    AutoCompleteTextView search;
    @InjectView(R.id.rlv_order_list)
    RecyclerView rlv_order_list;
    @InjectView(R.id.tv_all)//全部订单
    TextView tv_all;
    @InjectView(R.id.tv_daipeisong)//待配送订单
    TextView tv_daipeisong;
    @InjectView(R.id.peisongzhong)//配送中
    TextView peisongzhong;
    @InjectView(R.id.yisongda)//已送达
    TextView yisongda;
    @InjectView(R.id.yishouhuo)//已收货
    TextView yishouhuo;
    @InjectView(R.id.iv_searchimg)
    LinearLayout iv_searchimg;
    private Context context;
    private XuFangDeliveryListAdapter xuFangDeliveryListAdapter;
    /**
     * Backing list given to the adapter; it is changed in place, never reassigned, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<OrderInfo> orderInfos = new ArrayList<>();
    /**
     * Page number sent as current, starting at 1. It is advanced before a load-more request and
     * stepped back when that request fails.
     */
    private Integer page = 1;
    /**
     * True when the next response must replace the list (tab change or search) and false when it
     * appends a further page. The response handler never resets it, so it stays as the last
     * trigger set it.
     */
    private Boolean isClear = false;
    /**
     * Status filter sent with each request: tv_all uses "4", and the other tabs use "1", "2", "3"
     * and "5".
     */
    private String status;
    /**
     * Whether the last response held at least one row. It decides whether reaching the bottom
     * requests another page or only shows a toast.
     */
    private Boolean isHave = false;
    /**
     * The adapter calls this when a row is chosen. The OrderInfo goes into the Intent as the extra
     * "orderInfo", so it must be a type an Intent can carry.
     */
    private IXuFangDeliveryDao iXuFangDeliveryDao = new IXuFangDeliveryDao() {
        @Override
        public void goToDetail(OrderInfo orderInfo) {
            Intent intent = new Intent(OrderSearchActivity.this, OrderSearchItemActivity.class);
            intent.putExtra("orderInfo", orderInfo);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search);
        ButterKnife.inject(this);
        context = this;
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlv_order_list.setLayoutManager(linearLayoutManager);
        xuFangDeliveryListAdapter = new XuFangDeliveryListAdapter(orderInfos, context, iXuFangDeliveryDao);
        rlv_order_list.setAdapter(xuFangDeliveryListAdapter);
        // The first load uses status "4" and page 1. isClear is still false, which is harmless
        // because the list starts empty.
        status = "4";
        initData();
        tvAllYes();
        rlv_order_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more only fires once scrolling settles (state 0 is idle) with the last item
                // visible. Example: with 10 rows loaded, the item count is 10, so reaching
                // position 9 requests page 2.
                if (newState == 0) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {/*已经到最后一条*/
                        if (isHave) {
                            showDialog("数据加载中...");
                            // Advancing page and clearing isClear makes the response append. If
                            // the request fails, initData's handlers step page back so the next
                            // scroll retries the same page.
                            page = page + 1;
                            isClear = false;
                            initData();
                        } else {
                            ToastUtil.show(OrderSearchActivity.this, "数据已经全部加载");
                        }

                    }
                }
            }
        });
        // Each tab listener underlines its own label, clears the other four, restarts at page 1
        // with its status and asks for a replacing load.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAllYes();
                tvDaiPeisongNo();
                peisongzhongNo();
                yishouhuoNo();
                yisongdaNo();
                page = 1;
                status = "4";
                isClear = true;
                showDialog("数据加载中...");
                initData();
            }
        });
        tv_daipeisong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAllNo();
                tvDaipeisongYes();
                peisongzhongNo();
                yishouhuoNo();
                yisongdaNo();
                page = 1;
                status = "1";
                isClear = true;
                showDialog("数据加载中...");
                initData();
            }
        });
        yisongda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yisongdaYes();
                tvAllNo();
                tvDaiPeisongNo();
                yishouhuoNo();
                peisongzhongNo();
                page = 1;
                status = "5";
                isClear = true;
                showDialog("数据加载中...");
                initData();
            }
        });
        peisongzhong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAllNo();
                tvDaiPeisongNo();
                peisongzhongYes();
                yishouhuoNo();
                yisongdaNo();
                page = 1;
                status = "2";
                isClear = true;
                showDialog("数据加载中...");
                initData();
            }
        });
        yishouhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvAllNo();
                tvDaiPeisongNo();
                peisongzhongNo();
                yishouhuoYes();
                yisongdaNo();
                page = 1;
                status = "3";
                isClear = true;
                showDialog("数据加载中...");
                initData();
            }
        });
        // Search keeps the current status filter and only restarts paging; initData reads the
        // keyword itself.
        iv_searchimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                page = 1;
                isClear = true;
                showDialog("数据加载中...");
                initData();
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    showDialog("数据加载中...");
                    isClear = true;
                    initData();
                }
                // Returning false leaves the editor action to its default handling after the
                // search has started.
                return false;
            }
        });
    }
    /**
     * Reads the shared fields when called and posts the request. The callbacks read page and
     * isClear again when the response arrives, so a trigger fired in between changes how that
     * response is applied.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        // A keyword is sent only when the box is non-empty, so clearing the box drops that filter.
        if (search.getText().toString() != null && !"".equals(search.getText().toString())) {
            map.put("keywords", search.getText().toString());
        }
        if (status != null) {
            map.put("status", status);
        }
        map.put("current", String.valueOf(page));
        // Page size is fixed at 10 rows per request.
        map.put("size", "10");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String errorDesc) {
                // Only an append request rolls the page back, and never below 1; a replacing load
                // is already on page 1.
                if (!isClear && page > 1) {
                    page = page - 1;
                }
                xuFangDeliveryListAdapter.notifyDataSetChanged();
                cancelDialog();
            }
            @Override
            public void doAfterSuccess(String callBackObj) {
                if (callBackObj == null && !isClear && page > 1) {
                    page = page - 1;
                }
                try {
                    // Clearing here rather than at trigger time keeps the old rows on screen until
                    // the new page arrives.
                    if (isClear) {
                        orderInfos.clear();
                    }
                    JSONArray jsonArray = JSONArray.parseArray(callBackObj);
                    // Any non-empty page keeps load-more enabled. A last page of fewer than 10
                    // rows therefore still allows one more request, which comes back empty and
                    // then turns it off.
                    if (jsonArray.size() > 0) {
                        isHave = true;
                    } else {
                        isHave = false;
                    }
                    // Each JSON object is mapped key by key into an OrderInfo; for example, age
                    // goes to patAge and sex goes to patGender.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        OrderInfo orderInfo = new OrderInfo();
                        orderInfo.setCode(jsonObject1.getString("code"));
                        orderInfo.setCreateTime(jsonObject1.getString("createTime"));
                        orderInfo.setId(jsonObject1.getString("id"));
                        orderInfo.setMedicineType(jsonObject1.getString("medticineType"));
                        orderInfo.setPatAge(jsonObject1.getString("age"));
                        orderInfo.setPatGender(jsonObject1.getString("sex"));
                        orderInfo.setPatName(jsonObject1.getString("patientName"));
                        orderInfo.setStatus(jsonObject1.getString("status"));
                        orderInfo.setReceiverAddress(jsonObject1.getString("address"));
                        orderInfo.setReceiver(jsonObject1.getString("receiver"));
                        orderInfo.setReceiverPhone(jsonObject1.getString("phone"));
                        orderInfos.add(orderInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                xuFangDeliveryListAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, "http://203.0.113.26:8090/api/pd/order/hospital/page", map);
    }
    /**
     * Only the back control is bound here, and it closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    public void tvAllYes() {
        // setFlags replaces all paint flags with the underline flag, so anti-aliasing has to be
        // set again right after it.
        tv_all.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_all.getPaint().setAntiAlias(true);
        tv_all.setTextColor(getResources().getColor(R.color.red));
    }

    public void tvAllNo() {
        // Setting the flags to 0 removes both the underline and anti-aliasing from the label.
        tv_all.getPaint().setFlags(0);
        tv_all.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Gives the tv_daipeisong label the same selected styling as tvAllYes: underline,
     * anti-aliasing and red text.
     */
    public void tvDaipeisongYes() {
        tv_daipeisong.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_daipeisong.getPaint().setAntiAlias(true);
        tv_daipeisong.setTextColor(getResources().getColor(R.color.red));
    }

    public void tvDaiPeisongNo() {
        tv_daipeisong.getPaint().setFlags(0);
        tv_daipeisong.setTextColor(getResources().getColor(R.color.black));
    }

    public void peisongzhongYes() {
        peisongzhong.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        peisongzhong.getPaint().setAntiAlias(true);
        peisongzhong.setTextColor(getResources().getColor(R.color.red));
    }

    public void peisongzhongNo() {
        peisongzhong.getPaint().setFlags(0);
        peisongzhong.setTextColor(getResources().getColor(R.color.black));
    }

    public void yisongdaYes() {
        yisongda.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yisongda.getPaint().setAntiAlias(true);
        yisongda.setTextColor(getResources().getColor(R.color.red));
    }

    public void yisongdaNo() {
        yisongda.getPaint().setFlags(0);
        yisongda.setTextColor(getResources().getColor(R.color.black));
    }

    /**
     * Gives the yishouhuo label the same selected styling. The tab listeners pair each Yes call
     * with No calls on the other four labels, so only one label looks selected at a time.
     */
    public void yishouhuoYes() {
        yishouhuo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        yishouhuo.getPaint().setAntiAlias(true);
        yishouhuo.setTextColor(getResources().getColor(R.color.red));
    }

    public void yishouhuoNo() {
        yishouhuo.getPaint().setFlags(0);
        yishouhuo.setTextColor(getResources().getColor(R.color.black));
    }
}
