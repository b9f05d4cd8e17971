/*
 * Shows a patient's past prescriptions of one kind so they can pick one to reorder, then asks the
 * server for an order preview. onCreate reads the PrescriptionsOverview extra and sets up either
 * Western mode (presType 1, isSave "2") or Chinese mode (presType 2, isSave "1"). Pages of
 * prescriptions are fetched with GET requests into shared lists that the adapter displays, and
 * scrolling to the end fetches the next page. Adapter taps come back through the iWest/iChinese
 * callback fields, which keep at most one prescription selected and update isCreate, the button
 * colour and the total. The order button posts the selected items and opens
 * XuFangOrderConfirmActivity with the parsed result.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionsOverview;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.ChineseAdapter;
import cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.WestAdapter;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescription;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescriptionDetail;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescriptionDetailItem;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ExchangeChineseData;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ExchangeData;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.Order;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.OrderDetail;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.OrderList;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.WesterPrescription;
import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.WesterPrescriptionDetail;
import cn.zalverix.app.activity.yaoyipatient2.songyao.dao.IChinesePrescriptionOrderDao;
import cn.zalverix.app.activity.yaoyipatient2.songyao.dao.IWestPrescriptionOrderDao;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.taskDetail.util.ToastUtil;
import cn.zalverix.app.util.LoginConflictUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.cache.CacheMode;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity implements both callback interfaces itself, but the adapters are built with the
 * anonymous callback fields below, not with this activity.
 */
public class XufangV2Activity extends BaseActivity implements IWestPrescriptionOrderDao, IChinesePrescriptionOrderDao {
    @InjectView(R.id.rlv_prescription_order)
    RecyclerView rlv_prescription_order;
    @InjectView(R.id.cart_shopp_moular)
    Button cart_shopp_moular;
    @InjectView(R.id.cart_money)
    TextView cart_money;
    @InjectView(R.id.name)
    TextView name;
    /**
     * Set in onCreate. The loaders call DBService.getUser() again rather than reading this field.
     */
    User user;
    private Context context;
    private WestAdapter westAdapter;
    /**
     * True only while the last toggle turned a prescription on. The order button checks it before
     * building an order.
     */
    private Boolean isCreate = false;
    private ChineseAdapter chineseAdapter;
    /**
     * Passed to WestAdapter. Each tap selects one prescription and clears every other, matching by
     * getPrescriptions(). For example, if A is selected and B is tapped, A is cleared, B is set,
     * isCreate becomes true and the button turns orange. Tapping B again clears it, sets isCreate
     * to false and restores the overlay colour.
     */
    private IWestPrescriptionOrderDao iWestPrescriptionOrderDao = new IWestPrescriptionOrderDao() {
        @Override
        public void updateSelect(WesterPrescription westerPrescription) {
            // 判断是否选中
            for (int i = 0; i < westerPrescriptionList.size(); i++) {
                WesterPrescription westerPrescription1 = westerPrescriptionList.get(i);
                if (westerPrescription1.getPrescriptions().equals(westerPrescription.getPrescriptions())) {
                    if (westerPrescription1.getSelect()) {
                        cart_shopp_moular.setBackgroundColor(getResources().getColor(R.color.black_overlay));
                        isCreate = false;
                        westerPrescription1.setSelect(false);
                    } else {
                        westerPrescription1.setSelect(true);
                        isCreate = true;
                        cart_shopp_moular.setBackgroundColor(getResources().getColor(R.color.orange));
                    }
                } else {
                    if (westerPrescription1.getSelect()) {
                        westerPrescription1.setSelect(false);
                    }
                }
            }
            // The displayed rows are rebuilt from every loaded page so that each row shows its new
            // select flag. Clearing first keeps rows from being duplicated.
            list.clear();
            list.addAll(ExchangeData.exchangeData(westerPrescriptionList));
            westAdapter.notifyDataSetChanged();
            xiyaoAmount();
        }
    };
    /**
     * The Chinese counterpart of the Western callback. It matches by getPresNo() and rebuilds
     * objects, the row list ChineseAdapter shows.
     */
    private IChinesePrescriptionOrderDao iChinesePrescriptionOrderDao = new IChinesePrescriptionOrderDao() {
        @Override
        public void updateSelect(ChinesePrescription chinesePrescription) {
            // 判断是否选中
            for (int i = 0; i < chinesePrescriptions.size(); i++) {
                ChinesePrescription chinesePrescription1 = chinesePrescriptions.get(i);
                if (chinesePrescription1.getPresNo().equals(chinesePrescription.getPresNo())) {
                    if (chinesePrescription1.getSelect()) {
                        cart_shopp_moular.setBackgroundColor(getResources().getColor(R.color.black_overlay));
                        isCreate = false;
                        chinesePrescription1.setSelect(false);
                    } else {
                        chinesePrescription1.setSelect(true);
                        isCreate = true;
                        cart_shopp_moular.setBackgroundColor(getResources().getColor(R.color.orange));
                    }
                } else {
                    if (chinesePrescription1.getSelect()) {
                        chinesePrescription1.setSelect(false);
                    }
                }
            }
            objects.clear();
            objects.addAll(ExchangeChineseData.exchangeData(chinesePrescriptions));
            chineseAdapter.notifyDataSetChanged();
            zhongyaoAmount();
        }
    };
    /**
     * Holds every Western prescription loaded across pages. The select flags live on these
     * objects.
     */
    private List<WesterPrescription> westerPrescriptionList = new ArrayList<>();
    /**
     * Display rows built by ExchangeData from Western prescriptions. WestAdapter holds this same
     * list instance, so it is mutated in place and then notified.
     */
    private List<Object> list = new ArrayList<>();
    private List<WesterPrescription> westerPrescriptionSelect = new ArrayList<>();
    /**
     * Display rows for ChineseAdapter, built by ExchangeChineseData. Like list, it is only mutated
     * in place.
     */
    private List<Object> objects = new ArrayList<>();
    private List<ChinesePrescription> chinesePrescriptions = new ArrayList<>();
    private BigDecimal amount; // 金额
    private Boolean isChineseAdd = false;
    /**
     * The mode flag. The scroll listener reads it to choose a loader, generateOrder reads it to
     * choose what to serialise, and it is passed on to the confirm screen.
     */
    private String isSave = "1"; // 1中药 2西药
    /**
     * Set to false when a page comes back empty, which stops scroll loads. Nothing here sets it
     * back to true.
     */
    private Boolean isHave = true;
    private PrescriptionsOverview prescriptionsOverview;
    /**
     * A flat list of every Western detail row loaded. generateOrder looks up model and unit here
     * by productId, because the preview response lacks them.
     */
    private List<WesterPrescriptionDetail> westerPrescriptionDetailList = new ArrayList<>();
    /**
     * A 1-based page number. It is raised before a scroll load and lowered again when that load
     * fails, so the same page is retried.
     */
    private Integer page = 1;
    /**
     * Shared by both modes. The scroll listener asks it for the last visible position.
     */
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xufang_v2);
        ButterKnife.inject(this);
        context = this;
        // onCreate needs this extra. Its presType, hospitalCode and presDate decide the mode and
        // the request parameters.
        prescriptionsOverview = (PrescriptionsOverview) getIntent().getSerializableExtra(PrescriptionsOverview.FLAG);
        user = DBService.getUser();
        name.setText("续方");

        // 如果是西药
        if (1 == prescriptionsOverview.getPresType()) {
            zhongyaoNo();
            xiyaoYes();
        } else if (2 == prescriptionsOverview.getPresType()) {
            xiyaoNo();
            zhongyaoYes();
        }
        cart_shopp_moular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap within 2000 ms of the previous one is refused. The refused tap still
                // resets the timer.
                if (!isClickAllowed2()) {
                    ToastUtil.show(XufangV2Activity.this, "请不要频繁操作");
                } else {
                    // An order is only requested while a prescription is selected.
                    if (isCreate) {
                        generateOrder();
                    } else {
                        ToastUtil.show(XufangV2Activity.this, "请选择处方");
                    }
                }
            }
        });

        // 当数据滑动到底部时自动加载数据
        rlv_prescription_order.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A load is triggered when scrolling stops and the last visible row is the last
                // item. For example, with 10 rows, position 9 >= 9, so page goes from 1 to 2 and
                // the mode's loader runs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                    if (lastVisiblePosition >= linearLayoutManager.getItemCount() - 1) {
                        // page is raised even when isHave is false, in which case no request is
                        // made.
                        page = page + 1;
                        // 中药数据
                        if ("1".equals(isSave)) {
                            if (isHave) {
                                initChineseData();
                            }
                        } else if ("2".equals(isSave)) { // 西药数据
                            if (isHave) {
                                initWestData();
                            }
                        }
                    }
                }
            }
        });
    }


    /**
     * Builds one JSON entry for each medicine item of the selected prescriptions in the current
     * mode and posts them for an order preview. Every entry carries type "1". medicineType is "2"
     * for Chinese items and "1" for Western items.
     */
    private void generateOrder() {
        JSONArray jsonArray = new JSONArray();
        JSONObject reqModel = new JSONObject();
        // 中药项目
        if ("1".equals(isSave)) {
            for (int i = 0; i < chinesePrescriptions.size(); i++) {
                ChinesePrescription chinesePrescription = chinesePrescriptions.get(i);
                if (chinesePrescription.getSelect()) {
                    List<ChinesePrescriptionDetail> chinesePrescriptionDetails = chinesePrescription.getChinesePrescriptionDetails();
                    // Chinese items are stored in groups of up to three per detail, so both levels
                    // are walked to flatten them back into single entries.
                    for (ChinesePrescriptionDetail chinesePrescriptionDetail : chinesePrescriptionDetails) {
                        List<ChinesePrescriptionDetailItem> chinesePrescriptionDetailItems = chinesePrescriptionDetail.getChinesePrescriptionDetailItems();
                        for (ChinesePrescriptionDetailItem chinesePrescriptionDetailItem : chinesePrescriptionDetailItems) {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("medicineType", "2");
                            jsonObject.put("type", "1");
                            jsonObject.put("presNo", chinesePrescription.getPresNo());
                            jsonObject.put("productId", chinesePrescriptionDetailItem.getProductId());
                            jsonObject.put("goodsNum", chinesePrescriptionDetailItem.getGoodsNum());
                            jsonArray.add(jsonObject);
                        }
                    }
                }
            }
            // 西药项目
        } else if ("2".equals(isSave)) {
            for (int i = 0; i < westerPrescriptionList.size(); i++) {
                WesterPrescription westerPrescription = westerPrescriptionList.get(i);
                if (westerPrescription.getSelect()) {
                    List<WesterPrescriptionDetail> westerPrescriptionDetails = westerPrescription.getDetail();
                    for (int j = 0; j < westerPrescriptionDetails.size(); j++) {
                        WesterPrescriptionDetail westerPrescriptionDetail = westerPrescriptionDetails.get(j);
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("type", "1");
                        jsonObject.put("presNo", westerPrescription.getPrescriptions());
                        jsonObject.put("productId", westerPrescriptionDetail.getProductId());
                        jsonObject.put("goodsNum", westerPrescriptionDetail.getGoodsNum());
                        jsonObject.put("medicineType", "1");
                        jsonArray.add(jsonObject);
                    }
                }
            }
        }
        // The delivery type comes from the home-delivery constant. Freight is sent as the fixed
        // string "5.00".
        reqModel.put("deliverType", Constans.DeliverType.TO_HOME.getType());
        reqModel.put("freight", "5.00");
        jsonArray.toString();
        reqModel.put("details", jsonArray);
        String url = "http://203.0.113.10:8090/api/pd/order/preview";
        // On success, the optional head fields (address, addressId, receiver, phone) are copied
        // only when present. amount and freight are always read, and each orderList entry becomes
        // an Order with its OrderDetail rows.
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {
                    JSONObject jsonObjectInfo = JSONObject.parseObject(callBackObjs);
                    JSONObject jsonHead = jsonObjectInfo.getJSONObject("head");
                    OrderList orderList = new OrderList();
                    if (jsonHead.containsKey("address")) {
                        orderList.setAddress(jsonHead.getString("address"));
                    }
                    if (jsonHead.containsKey("addressId")) {
                        orderList.setAddressId(jsonHead.getString("addressId"));
                    }
                    if (jsonHead.containsKey("receiver")) {
                        orderList.setReceiver(jsonHead.getString("receiver"));
                    }
                    if (jsonHead.containsKey("phone")) {
                        orderList.setPhone(jsonHead.getString("phone"));
                    }
                    orderList.setAmount(jsonHead.getString("amount"));
                    orderList.setFreight(jsonHead.getString("freight"));
                    JSONArray jsonOrderList = jsonObjectInfo.getJSONArray("orderList");
                    List<Order> list = new ArrayList<>();
                    for (int i = 0; i < jsonOrderList.size(); i++) {
                        JSONObject jsonObject1 = jsonOrderList.getJSONObject(i);
                        Order order = new Order();
                        order.setOrgId(jsonObject1.getString("orgId"));
                        order.setOrgName(jsonObject1.getString("orgName"));
                        order.setDiagName(jsonObject1.getString("diagName"));
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("details");
                        List<OrderDetail> orderDetails = new ArrayList<>();
                        for (int j = 0; j < jsonArray1.size(); j++) {
                            JSONObject jsonObject2 = jsonArray1.getJSONObject(j);
                            OrderDetail orderDetail = new OrderDetail();
                            orderDetail.setGoodsNum(jsonObject2.getString("goodsNum"));
                            orderDetail.setName(jsonObject2.getString("name"));
                            orderDetail.setPrice(jsonObject2.getString("price"));
                            orderDetail.setUrl(jsonObject2.getString("url"));
                            orderDetail.setYibao(jsonObject2.getBoolean("isYibao"));
                            orderDetail.setProductId(jsonObject2.getString("productId"));
                            // model and unit come from westerPrescriptionDetailList, and the last
                            // row with an equal productId wins. That list is only filled by
                            // initWestData, so in Chinese mode these stay unset here.
                            for (int k = 0; k < westerPrescriptionDetailList.size(); k++) {
                                if (westerPrescriptionDetailList.get(k).getProductId().equals(jsonObject2.getString("productId"))) {
                                    orderDetail.setModel(westerPrescriptionDetailList.get(k).getModel());
                                    orderDetail.setUnit(westerPrescriptionDetailList.get(k).getUnit());
                                }
                            }
                            orderDetails.add(orderDetail);
                        }
                        order.setOrderDetailList(orderDetails);
                        list.add(order);
                    }
                    orderList.setOrders(list);
                    Log.v("ok_4", orderList.toString());
                    Intent intent = new Intent(XufangV2Activity.this, XuFangOrderConfirmActivity.class);
                    intent.putExtra("orderList", orderList);
                    // The request's details array is passed on as a string under "detail", so the
                    // confirm screen gets the exact items that were previewed.
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("detail", jsonArray.toJSONString());
                    intent.putExtra("jsonArray", jsonObject1.toString());
                    intent.putExtra("type", "1");
                    // In Chinese mode the selected prescription object is passed as well. If
                    // several were selected, the last one would win, but the callbacks keep at
                    // most one selected.
                    if ("1".equals(isSave)) {
                        for (int i = 0; i < chinesePrescriptions.size(); i++) {
                            ChinesePrescription chinesePrescription = chinesePrescriptions.get(i);
                            if (chinesePrescription.getSelect()) {
                                intent.putExtra("chinesePrescription", chinesePrescription);
                            }
                        }
                    }
                    intent.putExtra("isSave", isSave);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, url, reqModel);

    }

    /**
     * Only empties the Chinese data. No adapter is created.
     */
    private void zhongyaoNo() {
        objects.clear();
        chinesePrescriptions.clear();
    }

    /**
     * The adapter is built over the same objects and chinesePrescriptions instances that the
     * loader fills later. The total shows ¥0.00 at first because the lists are empty and the load
     * is asynchronous.
     */
    private void zhongyaoYes() {
        objects.clear();
        chinesePrescriptions.clear();
        rlv_prescription_order.setLayoutManager(linearLayoutManager);
        chineseAdapter = new ChineseAdapter(context, objects, chinesePrescriptions, iChinesePrescriptionOrderDao);
        rlv_prescription_order.setAdapter(chineseAdapter);
        isSave = "1";
        initChineseData();
        zhongyaoAmount();
    }

    /**
     * Adds up presAmount for each selected prescription, rounding each one half-up to 2 decimals
     * before adding. For example, "12.345" and "3.1" become 12.35 + 3.10, which shows as ¥15.45.
     */
    private void zhongyaoAmount() {
        // 计算总价
        BigDecimal money = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
        for (ChinesePrescription chinesePrescription1 : chinesePrescriptions) {
            if (chinesePrescription1.getSelect()) {
                money = money.add(new BigDecimal(chinesePrescription1.getPresAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        }
        cart_money.setText("¥" + money.toString());
    }


    /**
     * Only empties the Western data. No adapter is created.
     */
    private void xiyaoNo() {
        list.clear();
        westerPrescriptionList.clear();
        westerPrescriptionSelect.clear();
    }

    /**
     * isSave is set after initWestData starts. The request is asynchronous and its callback does
     * not read isSave.
     */
    private void xiyaoYes() {
        list.clear();
        westerPrescriptionList.clear();
        westerPrescriptionSelect.clear();
        rlv_prescription_order.setLayoutManager(linearLayoutManager);
        westAdapter = new WestAdapter(context, list, westerPrescriptionList, westerPrescriptionSelect, iWestPrescriptionOrderDao);
        rlv_prescription_order.setAdapter(westAdapter);
        initWestData();
        xiyaoAmount();
        isSave = "2";
    }

    /**
     * The same per-item half-up rounding as zhongyaoAmount, summed over the selected Western
     * prescriptions.
     */
    private void xiyaoAmount() {
        // 计算总价
        BigDecimal money = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
        for (WesterPrescription westerPrescription : westerPrescriptionList) {
            if (westerPrescription.getSelect()) {
                money = money.add(new BigDecimal(westerPrescription.getPresAmount()).setScale(2, BigDecimal.ROUND_HALF_UP));
            }
        }
        cart_money.setText("¥" + money.toString());
    }

    /**
     * Runs the login-conflict check each time the screen becomes visible.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // 检查登录冲突
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 初始化西药处方信息
     */
    private void initWestData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("idCard", DBService.getUser().getIdCard());
        map.put("hospitalCode", prescriptionsOverview.getHospitalCode());
        map.put("presDate", prescriptionsOverview.getPresDate());
        map.put("medicineType", String.valueOf(1));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Undoes the page increase so the next scroll retries the same page. Page 1 is
                // never lowered below 1.
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    String info = callBackObjs;
                    Log.v("ok_44", info);
                    // 转换为对象集合
                    try {
                        JSONArray jsonArray = JSONArray.parseArray(info);
                        List<WesterPrescription> westerPrescriptionArrayList = new ArrayList<>();
                        // An empty page marks the end of the data, so no further scroll loads are
                        // made.
                        if (jsonArray.size() == 0) {
                            isHave = false;
                        }
                        // A first-page load resets all Western state, including the flat detail
                        // list, before the rows are added.
                        if (page == 1) {
                            list.clear();
                            westerPrescriptionDetailList.clear();
                            westerPrescriptionList.clear();
                            westerPrescriptionSelect.clear();
                        }
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            WesterPrescription westerPrescription = new WesterPrescription();
                            westerPrescription.setPresDate(jsonObject.getString("presDate"));
                            westerPrescription.setPrescriptions(jsonObject.getString("presNo"));
                            westerPrescription.setDiagnose(jsonObject.getString("diagName"));
                            westerPrescription.setSelect(false);
                            westerPrescription.setPresAmount(jsonObject.getString("presAmount"));
                            westerPrescription.setPresId(jsonObject.getInteger("presId"));
                            JSONArray jsonArray1 = jsonObject.getJSONArray("details");
                            List<WesterPrescriptionDetail> westerPrescriptionDetails = new ArrayList<>();
                            for (int j = 0; j < jsonArray1.size(); j++) {
                                JSONObject jsonObject1 = jsonArray1.getJSONObject(j);
                                WesterPrescriptionDetail westerPrescriptionDetail = new WesterPrescriptionDetail();
                                westerPrescriptionDetail.setUnit(jsonObject1.getString("unit"));
                                westerPrescriptionDetail.setProductId(jsonObject1.getString("productId"));
                                westerPrescriptionDetail.setModel(jsonObject1.getString("model"));
                                westerPrescriptionDetail.setGenericName(jsonObject1.getString("genericName"));
                                westerPrescriptionDetail.setGoodsNum(jsonObject1.getString("goodsNum"));
                                westerPrescriptionDetail.setPrice(jsonObject1.getString("price"));
                                westerPrescriptionDetail.setTotalPrice(jsonObject1.getString("totalPrice"));
                                westerPrescriptionDetail.setUrl(jsonObject1.getString("photo"));
                                // Each detail keeps a reference back to its prescription.
                                westerPrescriptionDetail.setWesterPrescription(westerPrescription);
                                westerPrescriptionDetails.add(westerPrescriptionDetail);
                                westerPrescriptionDetailList.add(westerPrescriptionDetail);
                            }
                            westerPrescription.setDetail(westerPrescriptionDetails);
                            westerPrescriptionList.add(westerPrescription);
                            westerPrescriptionArrayList.add(westerPrescription);
                        }
                        // Only the rows of the newly parsed page are appended, so earlier pages
                        // stay in place.
                        list.addAll(ExchangeData.exchangeData(westerPrescriptionArrayList));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The adapter is notified even when parsing failed, so it shows whatever was
                    // appended before the failure.
                    westAdapter.notifyDataSetChanged();
                } else if (page > 1) {
                    page--;
                }
            }
        }, "http://203.0.113.10:8090/api/his/prescriptions", map, CacheMode.NO_CACHE, "westHisPrescription", true);
    }

    /**
     * 初始化中药处方信息
     */
    private void initChineseData() {
        isChineseAdd = true;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("idCard", DBService.getUser().getIdCard());
        map.put("hospitalCode", prescriptionsOverview.getHospitalCode());
        map.put("presDate", prescriptionsOverview.getPresDate());
        map.put("medicineType", String.valueOf(2));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                if (page > 1) {
                    page--;
                }
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    // 转换为对象集合
                    String info = callBackObjs;
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    if (jsonArray.size() == 0) {
                        isHave = false;
                    }
                    // A first-page load drops any earlier Chinese rows and prescriptions.
                    if (page == 1) {
                        objects.clear();
                        chinesePrescriptions.clear();
                    }
                    List<ChinesePrescription> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        ChinesePrescription chinesePrescription = new ChinesePrescription();
                        chinesePrescription.setPresNo(jsonObject1.getString("presNo"));
                        chinesePrescription.setPresAmount(jsonObject1.getString("presAmount"));
                        chinesePrescription.setDiagName(jsonObject1.getString("diagName"));
                        chinesePrescription.setPresId(jsonObject1.getString("presId"));
                        chinesePrescription.setPresDate(jsonObject1.getString("presDate"));
                        chinesePrescription.setSelect(false);
                        JSONArray jsonArray1 = jsonObject1.getJSONArray("details");
                        List<ChinesePrescriptionDetail> chinesePrescriptionDetails = new ArrayList<>();
                        // Splits the items into groups of three, one ChinesePrescriptionDetail per
                        // group. For example, 7 items become groups 0–2, 3–5 and 6. The k < size
                        // bound keeps the last group short instead of reading past the end.
                        for (int j = 0; j < jsonArray1.size(); j = j + 3) {
                            ChinesePrescriptionDetail chinesePrescriptionDetail = new ChinesePrescriptionDetail();
                            chinesePrescriptionDetail.setChinesePrescription(chinesePrescription);
                            List<ChinesePrescriptionDetailItem> chinesePrescriptionDetailItems = new ArrayList<>();
                            for (int k = j; k < jsonArray1.size() && k < j + 3; k++) {
                                JSONObject jsonObject2 = jsonArray1.getJSONObject(k);
                                ChinesePrescriptionDetailItem chinesePrescriptionDetailItem = new ChinesePrescriptionDetailItem();
                                chinesePrescriptionDetailItem.setGoodsNum(jsonObject2.getString("goodsNum"));
                                chinesePrescriptionDetailItem.setName(jsonObject2.getString("name"));
                                chinesePrescriptionDetailItem.setProductId(jsonObject2.getString("productId"));
                                chinesePrescriptionDetailItem.setTotalPrice(jsonObject2.getString("totalPrice"));
                                chinesePrescriptionDetailItem.setUnit(jsonObject2.getString("unit"));
                                chinesePrescriptionDetailItem.setModel(jsonObject2.getString("model"));
                                chinesePrescriptionDetailItems.add(chinesePrescriptionDetailItem);
                            }
                            chinesePrescriptionDetail.setChinesePrescriptionDetailItems(chinesePrescriptionDetailItems);
                            chinesePrescriptionDetails.add(chinesePrescriptionDetail);
                        }
                        chinesePrescription.setChinesePrescriptionDetails(chinesePrescriptionDetails);
                        list.add(chinesePrescription);
                        chinesePrescriptions.add(chinesePrescription);
                    }
                    // Only the new page's rows are appended to objects.
                    objects.addAll(ExchangeChineseData.exchangeData(list));
                } else if (page > 1) {
                    page--;
                }
                // Runs for both null and non-null bodies, so the list refreshes either way.
                chineseAdapter.notifyDataSetChanged();
            }
        }, "http://203.0.113.10:8090/api/his/prescriptions", map, CacheMode.NO_CACHE, "westHisPrescription", true);
    }

    /**
     * This interface method toggles only the matching prescription. Unlike the field callback, it
     * leaves other selections, isCreate and the button unchanged, and it appends rows to list
     * without clearing it first.
     */
    @Override
    public void updateSelect(WesterPrescription westerPrescription) {
        for (int i = 0; i < westerPrescriptionList.size(); i++) {
            WesterPrescription westerPrescription1 = westerPrescriptionList.get(i);
            if (westerPrescription1.getPrescriptions().equals(westerPrescription.getPrescriptions())) {
                if (westerPrescription1.getSelect()) {
                    westerPrescription1.setSelect(false);
                } else {
                    westerPrescription1.setSelect(true);
                }
            }
        }
        list.addAll(ExchangeData.exchangeData(westerPrescriptionList));
        westAdapter.notifyDataSetChanged();
    }

    /**
     * Does nothing. ChineseAdapter receives iChinesePrescriptionOrderDao instead.
     */
    @Override
    public void updateSelect(ChinesePrescription chinesePrescription) {

    }

    /**
     * These are static, so they are shared by every instance of this activity. They start at 0, so
     * the first call to each check passes. Each isClickAllowed variant keeps its own timestamp.
     */
    private static long lastClickTime, lastClickTime1,lastClickTime2,lastClickTime3;
    private static final int MIN_CLICK_DELAY_TIME = 2000;

    /**
     * Returns true when at least 2000 ms have passed since the previous call, and records the
     * current time on every call. For example, calls at 10000, 11500, 13000 and 15500 ms give
     * true, false, false, true, because refused calls also move the timestamp.
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * The same check as isClickAllowed, but it uses lastClickTime1.
     */
    public static boolean isClickAllowed1() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime1) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime1 = curClickTime;
        return flag;
    }

    /**
     * The same check, using lastClickTime2. The order button's listener calls this variant.
     */
    public static boolean isClickAllowed2() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime2) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime2 = curClickTime;
        return flag;
    }

    /**
     * The same check, using lastClickTime3.
     */
    public static boolean isClickAllowed3() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime3) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime3 = curClickTime;
        return flag;
    }
}
