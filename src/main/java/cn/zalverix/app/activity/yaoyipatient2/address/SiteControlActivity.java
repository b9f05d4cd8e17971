/*
 * Lets the user pick an address on a map and returns it to the caller. Startup centres the map on
 * coordinates passed in the intent or, if there are none, on a one-shot device location fix.
 * Either path, and every map tap, stores the point in xx/yy and calls doSearchQuery for nearby
 * POIs, while typing in the edit text runs a keyword search instead. Both searches report to
 * onPoiSearched, which replaces poiItems and rebuilds the list adapter. Tapping a list row puts
 * that POI's region names, title, snippet and coordinates into the result intent and finishes.
 */
package cn.zalverix.app.activity.yaoyipatient2.address;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.address.adapter.PoiListAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 地址位置选择
 */
public class SiteControlActivity extends BaseActivity implements AMap.OnMapClickListener, PoiSearch.OnPoiSearchListener, LocationSource {
    @InjectView(R.id.map_local)
    MapView mapView;//地图
    @InjectView(R.id.text_hd)
    LinearLayout text_hd;// 地图展示
    @InjectView(R.id.map_list)
    ListView mapList;//地址数据
    @InjectView(R.id.edittext)
    EditText edittext;
    /**
     * These are the latitude and longitude strings from the launching intent. When both are
     * non-blank they set the start point, and no location client is created.
     */
    private String jsxx;
    private String jsyy;
    private AMap aMap;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private String mcity = "";//城市
    private String deepType = " 汽车服务|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施";  //POI搜索类型
    /**
     * onPoiSearched replaces this list as a whole, so it is non-empty only after a successful
     * search, which also created adapter. The text watcher relies on this when it calls
     * adapter.notifyDataSetChanged.
     */
    private List<PoiItem> poiItems = new ArrayList<PoiItem>();// poi数据
    private PoiListAdapter adapter;
    /**
     * Keyword for Sspoi, taken from the edit text on each non-empty change.
     */
    private String SouSuo = "";
    private int GdZoom = 17;// 地图缩放等级
    /**
     * Current search centre, set from the intent extras, a location fix or a map tap, and read by
     * doSearchQuery.
     */
    private double xx; // 纬度
    private double yy;// 经度
    //定位
    //声明定位客户端
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    /**
     * Makes buildNotification create the notification channel at most once per activity instance.
     */
    boolean isCreateChannel = false;
    HashMap<String,Object> mapdt=new HashMap<String, Object>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_site_control);
        ButterKnife.inject(this);
        jsxx = getIntent().getStringExtra("jsxx");
        jsyy = getIntent().getStringExtra("jsyy");
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        aMap = mapView.getMap();
        aMap.setOnMapClickListener(this); //点击事件回调
        UiSettings uiSettings = aMap.getUiSettings();//设置按钮
        uiSettings.setZoomControlsEnabled(false);//设置缩放按钮不可见,默认为true
        uiSettings.setMyLocationButtonEnabled(true);//定位按钮
        // With this activity as the location source, the my-location button calls activate and
        // deactivate.
        aMap.setLocationSource(this);
        // Missing or blank extras take the device-location branch; a non-numeric extra makes
        // parseDouble throw NumberFormatException.
        if (jsxx != null && !"".equals(jsxx.trim())
                && jsyy != null && !"".equals(jsyy.trim())) {
            xx = Double.parseDouble(jsxx);
            yy = Double.parseDouble(jsyy);
            // xx is the latitude and yy the longitude, matching LatLng's argument order; for
            // example, extras "39.9" and "116.4" give LatLng(39.9, 116.4) shown at zoom GdZoom,
            // 17.
            LatLng latlng = new LatLng(xx, yy);
            MarkerOptions otMarkerOptions = new MarkerOptions();
            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.address_select_1));
            otMarkerOptions.icon(bitmapDescriptor);//自定义标记
            otMarkerOptions.position(latlng);
            aMap.addMarker(otMarkerOptions);
            //设置中心经纬度
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, GdZoom));//缩放
            // 搜索所有周边信息
            doSearchQuery();
        } else {
            //初始化定位
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();//初始化定位参数
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            // Requests a single fix. activate calls startLocation again to get a new one.
            mLocationOption.setOnceLocation(true);
            mLocationClient.setLocationOption(mLocationOption);//给定位客户端对象设置定位参数
            mLocationClient.startLocation(); //启动定位
            // Only this branch creates mLocationClient. When coordinates are passed in, the client
            // stays null, so activate() does nothing if the map's location button triggers it.
            mLocationClient.enableBackgroundLocation(2001, buildNotification());

        }
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String neirong = edittext.getText().toString();
                // Non-empty text runs a keyword search limited by deepType and mcity; clearing the
                // box falls back to the nearby search around xx/yy.
                if (!neirong.equals("")) {
                    SouSuo = neirong;
                    // Emptying the list first leaves it blank while the keyword search is pending.
                    // Because poiItems is non-empty only after onPoiSearched has built adapter,
                    // adapter is set whenever this branch runs.
                    if (poiItems != null && poiItems.size() > 0) {
                        poiItems.clear();
                        adapter.notifyDataSetChanged();
                    }
                    Sspoi();
                } else {
                    doSearchQuery();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * onResume, onPause and onDestroy forward the matching lifecycle calls to the MapView, as its
     * onCreate call above requires.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient exists only when no coordinates were passed in. Background location is
        // turned off (true also removes its notification) and the client is stopped before it is
        // destroyed.
        if (mLocationClient != null) {
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mapView.onDestroy();
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }


    /**
     * 高德定位
     */
    double longitude = 0; //经度
    double latitude = 0;//纬度

    //定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means a valid fix. Any other code only logs and shows a toast
                // asking for location permission.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    longitude = amapLocation.getLongitude();//获取经度
                    latitude = amapLocation.getLatitude();//获取纬度
                    // Stores the fix as the search centre, so doSearchQuery below searches around
                    // it.
                    xx = latitude;
                    yy = longitude;
                    Log.e("Amap==经度：纬度", "longitude:" + longitude + ",latitude:" + latitude);
                    LatLng latlng = new LatLng(latitude, longitude);
                    MarkerOptions otMarkerOptions = new MarkerOptions();
                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.address_select_1));
                    otMarkerOptions.icon(bitmapDescriptor);//自定义标记
                    otMarkerOptions.position(latlng);
                    // The map is not cleared here; activate clears it before it asks for a new
                    // fix.
                    aMap.addMarker(otMarkerOptions);
                    //设置中心经纬度
                    aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, GdZoom), 500, null);//缩放
                    // 搜索所有周边信息
                    doSearchQuery();
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    Toast.makeText(SiteControlActivity.this, "请打开定位权限", Toast.LENGTH_SHORT).show();
                }
            }

        }
    };


    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        // API 26 and above need a notification channel. The package name serves as the channel id,
        // so the channel and the builder below match.
        if (Build.VERSION.SDK_INT >= 26) {
            //Android 8.0 以上版本使用
            if (null == notificationManager) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = this.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启通知指示灯
                notificationChannel.setLightColor(Color.BLUE);//指示灯颜色
                notificationChannel.setShowBadge(true); //是否在桌面图标上显示此渠道的通知角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }

        // Title and text are the same on all API levels; onCreate passes the result to
        // enableBackgroundLocation.
        builder.setContentTitle("患者").setContentText("正在后台运行").setWhen(System.currentTimeMillis());

        // builder.build() exists from API 16; older levels use getNotification().
        if (Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }


    /**
     * 搜索poi
     */
    private void Sspoi() {
        // 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        PoiSearch.Query query = new PoiSearch.Query(SouSuo, deepType, mcity);
        // Returns up to 50 results in one page. No search bound is set, so only the mcity string
        // limits the area.
        query.setPageSize(50);// 设置每页最多返回多少条poiitem

        // This local PoiSearch shadows the field and leaves doSearchQuery's objects unchanged; its
        // results still arrive in onPoiSearched.
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * 点击事件回调方法
     */
    public void onMapClick(LatLng latlng) {
        // Clearing first keeps a single marker on the map, the one for the tapped point.
        aMap.clear();
        xx = latlng.latitude;
        yy = latlng.longitude;
        MarkerOptions otMarkerOptions = new MarkerOptions();
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.address_select_1));
        otMarkerOptions.icon(bitmapDescriptor);//自定义标记
        otMarkerOptions.position(latlng);
        aMap.addMarker(otMarkerOptions);
        doSearchQuery(); // 执行搜索附近
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int errorCode) {
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // When there is a client, the map is cleared and a new one-shot fix is requested. The
        // listener passed in is not used, because mLocationListener handles the fix.
        if (mLocationClient == null) {
            return;
        }
        aMap.clear();
        mLocationClient.startLocation();
    }

    @Override
    public void deactivate() {

    }

    /**
     * POI搜索结果回调
     */
    public void onPoiSearched(PoiResult result, int rCode) {
        // Re-enables the map taps that doSearchQuery turned off. This runs for every result,
        // failures included.
        aMap.setOnMapClickListener(this); // 恢复地图点击事件
        // 1000 is the search service's success code. Other codes, a null result and an empty page
        // only print to stdout and leave the previous list on screen.
        if (rCode == 1000) {
            if (result != null && result.getQuery() != null) {
                List<PoiItem> pois = result.getPois();// 取得第一页的poiitem数据
                if (pois != null && pois.size() > 0) {
                    // Each successful result replaces the list and builds a fresh adapter and item
                    // listener instead of updating the old ones.
                    poiItems = pois;

                    adapter = new PoiListAdapter(SiteControlActivity.this, poiItems);
                    mapList.setAdapter(adapter);
                    mapList.setOnItemClickListener(new mOnItemClickListener());
                } else {
                    System.out.println("无结果");
                }
            } else {
                System.out.println("无结果");
            }
        } else {
            System.out.println("error_other：" + rCode);
        }
    }

    /**
     * 执行搜索
     */
    protected void doSearchQuery() {
        // Map taps stay off until onPoiSearched runs, so a tap cannot start a second nearby search
        // while one is pending.
        aMap.setOnMapClickListener(null);// 搜索期间暂停地图点击事件
        query = new PoiSearch.Query("", deepType, mcity);
        query.setPageSize(50);// 设置每页多少条数据
        query.setPageNum(0);// 设置查询第几页

        // The empty keyword plus a 20000-metre bound around (xx, yy) returns nearby POIs in the
        // deepType categories. If the edit box is cleared before any fix or tap, xx and yy are
        // still 0.
        LatLonPoint lp = new LatLonPoint(xx, yy);//设置中心点
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.setBound(new PoiSearch.SearchBound(lp, 20000, true));
        poiSearch.searchPOIAsyn();
    }

    private class mOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // position indexes poiItems directly; this matches the row because the adapter was
            // built on the same list.
            String lat = String.valueOf(poiItems.get(position).getLatLonPoint().getLatitude());
            String longa = String.valueOf(poiItems.get(position).getLatLonPoint().getLongitude());
            mcity = poiItems.get(position).getCityName();

            System.out.println("选择信息打印：" + poiItems.get(position).getProvinceName() + "、" + poiItems.get(position).getCityName() + "、" + poiItems.get(position).getAdName());

            // The caller receives the region names, title and snippet as extras, plus lat and
            // longa as decimal strings from String.valueOf (for example "39.9"), all under
            // RESULT_OK.
            Intent intent = new Intent();
            intent.putExtra("provinceName", poiItems.get(position).getProvinceName());
            intent.putExtra("cityName", poiItems.get(position).getCityName());
            intent.putExtra("adName", poiItems.get(position).getAdName());
            intent.putExtra("title", poiItems.get(position).getTitle());
            intent.putExtra("snippet", poiItems.get(position).getSnippet());
            intent.putExtra("lat", lat);
            intent.putExtra("longa", longa);
            setResult(RESULT_OK, intent);
            finish();


        }

    }

}
