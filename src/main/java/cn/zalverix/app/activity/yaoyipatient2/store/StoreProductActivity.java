/*
 * Shows one store's products as a paged list under a header with the store's details. onCreate
 * starts a single high-accuracy location request, sets up the list and loads page one. The
 * location callback records the coordinates, then loads the header through initDataStore whether
 * or not the fix succeeded. Scrolling to the last row while idle asks for the next page of ten,
 * and a failed page request steps the page counter back. The search box or its button opens a
 * separate search screen with the typed text and the store ID, and onDestroy shuts the location
 * client down.
 */
package cn.zalverix.app.activity.yaoyipatient2.store;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.store.StoreManager;
import cn.zalverix.app.activity.api.store.model.StoreModel;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.drugsDetail.bean.DrugDetail;
import cn.zalverix.app.activity.yaoyipatient2.store.adapter.StoreProductAdapter;
import cn.zalverix.app.taskDetail.util.ToastUtil;
import cn.zalverix.app.util.BiaoQingUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.cache.CacheMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家店铺
 */
public class StoreProductActivity extends BaseActivity {

    @InjectView(R.id.rlv_store_product_list)
    RecyclerView rlv_store_product_list;
    @InjectView(R.id.tv_store_name)
    TextView tv_store_name;
    @InjectView(R.id.tv_address)
    TextView tv_address;
    @InjectView(R.id.tv_juli)
    TextView tv_juli;
    @InjectView(R.id.tv_peisongfei)
    TextView tv_peisongfei;
    @InjectView(R.id.search_caozuo)
    LinearLayout search_caozuo;
    @InjectView(R.id.search)
    AutoCompleteTextView search;

    /**
     * Page number sent as pageIdex, starting at 1; page 1 replaces the list while later pages
     * append, and error handling never lowers it below 1.
     */
    private Integer pageIdex = 1;
    /**
     * The adapter holds this same list, so initData mutates it in place and calls
     * notifyDataSetChanged rather than passing a new list.
     */
    private List<DrugDetail> drugDetails = new ArrayList<>();
    /**
     * Replaced by the first store that initDataStore receives.
     */
    private StoreModel store = new StoreModel();
    private String storeId;
    private StoreProductAdapter storeProductAdapter;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private NotificationManager mNotificationManager = null;
    /**
     * Keeps buildNotification from creating the notification channel more than once per activity
     * instance.
     */
    boolean isCreateChannel = false;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * Set together with latitude by the location listener; initDataStore sends a location only
     * when both are nonzero.
     */
    double longitude;
    /**
     * Both coordinates stay 0.0 until a successful fix arrives.
     */
    double latitude;//纬度

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_product);
        ButterKnife.inject(this);
        // The listener and options are attached before startLocation so the single fix goes
        // through mLocationListener with these settings.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);//设置定位回调监听
        mLocationOption = new AMapLocationClientOption();//初始化定位参数
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为Hight_Accuracy高精度模式。
        mLocationOption.setOnceLocation(true);//获取一次定位结果：
        mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
        mLocationClient.startLocation();//启动定位
        // Hands the client the notification from buildNotification to show while locating runs in
        // the background.
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rlv_store_product_list.setLayoutManager(linearLayoutManager);
        storeProductAdapter = new StoreProductAdapter(drugDetails, this);
        rlv_store_product_list.setAdapter(storeProductAdapter);
        // Straight-line distance in metres from the current coordinate fields to a fixed point,
        // divided by 1000 for kilometres and rounded HALF_UP to two places; for example 12345.6 m
        // gives 12.3456 and logs 12.35. The value is only logged.
        final LatLng mFirstLatLng = new LatLng(longitude, latitude);
        LatLng mSecondLatLng = new LatLng(23.025845, 113.772532);
        float f = AMapUtils.calculateLineDistance(mFirstLatLng, mSecondLatLng) / 1000;
        Log.i("lgq", "sss====" + new BigDecimal(f).setScale(2, RoundingMode.HALF_UP) + " 千米");
        // getStringExtra yields null when the caller sent no storeId, and that value goes into
        // every request.
        storeId = getIntent().getStringExtra("storeId");
        initData();
        search.setFilters(new InputFilter[]{BiaoQingUtils.getNotInput(StoreProductActivity.this)});
        search_caozuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goSearch();
            }
        });
        rlv_store_product_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped and the last row is visible: with 10 rows
                // at positions 0 to 9, position 9 reaches getItemCount() - 1 and page 2 is
                // requested.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();

                    if (lastVisibleItemPosition >= linearLayoutManager.getItemCount() - 1) {
                        pageIdex += 1;
                        initData();
                    }
                }
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                   goSearch();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after goSearch.
                return false;
            }
        });
    }
    //跳转到店内商品搜索
    private void goSearch() {
        // The search screen receives the raw box text, which may be empty, plus the store ID.
        Intent intent = new Intent(StoreProductActivity.this, StoreProductSeachActivity.class);
        String serach = search.getText().toString();
        intent.putExtra("search", serach);
        intent.putExtra("storeId", storeId);
        startActivity(intent);
    }

    @OnClick({R.id.back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Sending a cancel to the list stops any scroll in progress before the activity
                // finishes.
                forceStopRecyclerViewScroll(rlv_store_product_list);
                finish();
                break;
        }
    }
    //发送取消触摸事件，强制停止列表滚动
    public static void forceStopRecyclerViewScroll(RecyclerView mRecyclerView) {
        // Builds an ACTION_CANCEL event at the current uptime with coordinates 0,0 and no meta
        // state, which the RecyclerView handles as the end of a touch.
        mRecyclerView.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_CANCEL, 0, 0, 0));
    }

    /**
     * 分页查询店铺商品
     */
    private void initData() {
        // Requests ten products of the current page for this store; the cache key appends the
        // parameter map's hashCode, so the cache entry varies with store and page.
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("storeId", storeId);
        stringMap.put("pageIdex", String.valueOf(pageIdex));
        stringMap.put("pageSize", "10");
        // With REQUEST_FAILED_READ_CACHE the network is tried first, and a stored response for the
        // same key is used only if that request fails.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                super.doAfterError(code, desc);
                // Undoes the increment made by the scroll listener so the next scroll to the
                // bottom retries the same page; page 1 is kept.
                if (pageIdex > 1) {
                    pageIdex -= 1;
                }
                storeProductAdapter.notifyDataSetChanged();
            }

            @Override
            public void doAfterSuccess(String info) {
                if (info != null) {
                    // Page 1 clears the list so a reload replaces rows instead of appending
                    // duplicates.
                    if (pageIdex == 1) {
                        drugDetails.clear();
                    }
                    // The body is parsed as a JSON array of product objects; each is copied into a
                    // new DrugDetail and appended in order.
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        DrugDetail drugDetail = new DrugDetail();
                        initData(jsonObject, drugDetail);
                        drugDetails.add(drugDetail);
                    }
                    storeProductAdapter.notifyDataSetChanged();
                } else {
                    // A null body on page 1 still empties the list; on later pages the list is
                    // left as it is.
                    if (pageIdex == 1) {
                        drugDetails.clear();
                    }
                }
            }
        }, "http://203.0.113.10:8090/api/contract/conStoreCatalog/page", stringMap, CacheMode.REQUEST_FAILED_READ_CACHE, "storeCatalogPage" + stringMap.hashCode(), null);
    }
    /**
     * 将商品JSON填充到DrugDetail
     */
    private void initData(JSONObject jsonObject, DrugDetail drugDetail) {
        // Each property is copied as a string; fastjson's getString returns null for a missing
        // key, so absent fields become null rather than failing.
        drugDetail.setGenericName(jsonObject.getString("genericName"));
        drugDetail.setName(jsonObject.getString("name"));
        drugDetail.setStoreCatalogId(jsonObject.getString("storeCatalogId"));
        drugDetail.setStore(jsonObject.getString("store"));
        drugDetail.setIsYibao(jsonObject.getString("isYibao"));
        drugDetail.setModel(jsonObject.getString("model"));
        drugDetail.setAction(jsonObject.getString("action"));
        drugDetail.setExpiryDate(jsonObject.getString("expiryDate"));
        drugDetail.setInstructions(jsonObject.getString("instructions"));
        drugDetail.setDosageand(jsonObject.getString("dosageand"));
        drugDetail.setSideEffects(jsonObject.getString("sideEffects"));
        drugDetail.setPrecaution(jsonObject.getString("precaution"));
        drugDetail.setSideEffects(jsonObject.getString("sideEffects"));
        drugDetail.setContraindications(jsonObject.getString("contraindications"));
        drugDetail.setIndication(jsonObject.getString("indication"));
        drugDetail.setSescription(jsonObject.getString("sescription"));
        drugDetail.setUrl(jsonObject.getString("url"));
        drugDetail.setPresType(jsonObject.getString("presType"));
        drugDetail.setGoodsNum(jsonObject.getString("goodsNum"));
        drugDetail.setPermitNo(jsonObject.getString("permitNo"));
        drugDetail.setProducerName(jsonObject.getString("producerName"));
        drugDetail.setUnit(jsonObject.getString("unit"));
        drugDetail.setProducerName(jsonObject.getString("producerName"));
        drugDetail.setDosageForm(jsonObject.getString("dosageForm"));
        drugDetail.setPrice(jsonObject.getString("price"));
    }
    //    查询店铺信息
    public void initDataStore() {
        // A null location is passed when either coordinate is still 0.0, as after a failed fix.
        LatLng your_location = null;
        if (latitude != 0 && longitude != 0) {
            your_location = new LatLng(latitude, longitude);
        }
        StoreManager.getInstance().getStoreByPage(your_location, this.storeId, null, null, null, new HttpRespCallBackAdapter<List<StoreModel>>() {
            @Override
            public void doAfterSuccess(List<StoreModel> callBackObjs) {
                // An empty result shows a toast and leaves the header as it was; otherwise only
                // the first store fills it.
                if (callBackObjs.isEmpty()) {
                    ToastUtil.show(StoreProductActivity.this, "查询失败");
                } else {
                    store = callBackObjs.get(0);
                    tv_store_name.setText(store.getName());
                    tv_address.setText(store.getAdrr());
                    tv_juli.setText("距您" + store.getLength());
                    // The delivery-fee text is fixed and does not come from the store data.
                    tv_peisongfei.setText("配送费5元");
                }
            }
        });
    }

    /**
     * 定位结果回调
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location is ignored, with no header load.
            if (null != location) {
                //errCode等于0代表定位成功，其他的为定位失败，具体的可以参照官网定位错误码说明
                if (location.getErrorCode() == 0) {
                    longitude = location.getLongitude();

                    latitude = location.getLatitude();
                    Log.e("Amap==经度：纬度", "longitude:" + longitude + ",latitude:" + latitude);
                    // Runs only after the coordinates are stored, so the store query can include
                    // them.
                    initDataStore();

                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());
                    Toast.makeText(StoreProductActivity.this, "请打开定位权限", Toast.LENGTH_SHORT).show();
                    // The header is still loaded after a failed fix, with no location because the
                    // coordinates remain 0.0.
                    initDataStore();

                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Background mode is turned off before the client is stopped and destroyed; nulling the
        // field keeps a second teardown from touching it.
        if (mLocationClient != null) {
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * NewApi is suppressed because the API 26 and API 16 calls below sit behind runtime SDK
     * checks.
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        // From API 26 a notification needs a channel; the package name serves as the channel ID,
        // and the channel is registered only on the first call.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            if (null == mNotificationManager) {
                mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = this.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启通知指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
                mNotificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(this.getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(this.getApplicationContext());
        }
        builder.setContentTitle("患者")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());


        // build() needs API 16; older devices fall back to the deprecated getNotification().
        if (Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }
}
