/*
 * Runs the home-delivery checkout screen for a shared prescription. It loads the freight price,
 * the hospital and the patient's first saved address over HTTP and shows them. Once both the
 * hospital and the address have coordinates, it draws a map route between them. initData chains
 * into initAddress, which calls start; start is also reached after the user picks another address.
 * start computes the straight-line distance, prepares the map and begins a one-shot location fix,
 * and that fix's callback triggers the walking route search. Payment needs the agreement box
 * ticked, runs the Alipay task on a worker thread, and passes the result to mHandler, which asks
 * the server to confirm before closing.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.PrescriptionFragment;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean.SharePrescription;
import cn.zalverix.app.activity.yaoyipatient2.address.AddressManageActivity;
import cn.zalverix.app.activity.yaoyipatient2.address.bean.AddressInfo;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean.Hospital;
import cn.zalverix.app.activity.yaoyipatient2.myOrder.alipay.PayResult;
import cn.zalverix.app.taskDetail.overlay.DrivingRouteOverlay;
import cn.zalverix.app.taskDetail.overlay.WalkRouteOverlay;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.lzy.okgo.cache.CacheMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements many map, route, location and POI callbacks, but only the drive and walk route
 * results and the location callback do any work. The others are empty or return defaults.
 */
public class SongToHomeActivity extends BaseActivity implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, AMap.OnInfoWindowClickListener, AMap.InfoWindowAdapter, RouteSearch.OnRouteSearchListener, AMap.OnMapLoadedListener, AMapLocationListener, PoiSearch.OnPoiSearchListener {
    @InjectView(R.id.tv_hospitalName)
    TextView tv_hospitalName;
    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    @InjectView(R.id.tv_hospital_address)
    TextView tv_hospital_address;
    @InjectView(R.id.receiver)
    TextView receiver;
    @InjectView(R.id.receiver_phone)
    TextView receiver_phone;
    @InjectView(R.id.receiver_address)
    TextView receiver_address;
    @InjectView(R.id.tv_juli)
    TextView tv_juli;
    @InjectView(R.id.receice_info)
    LinearLayout receice_info;

    private ImageView back;
    private AMap aMap;
    private MapView mapView;
    private RouteSearch mRouteSearch;
    /**
     * Last successful route results. The overlay is built from the first path of the stored
     * result.
     */
    private DriveRouteResult mDriveRouteResult;
    private WalkRouteResult mWalkRouteResult;
    private WalkRouteOverlay walkRouteOverlay;
    private RelativeLayout mBottomLayout;
    @InjectView(R.id.select_iv)
    ImageView select_iv;
    @InjectView(R.id.serviceAgreement_tv)
    TextView serviceAgreement_tv;
    @InjectView(R.id.firstline)
    TextView mRotueTimeDes;
    /**
     * Route-type codes compared in searchRouteResult's switch. Any other value starts no search.
     */
    private final int ROUTE_TYPE_WALK = 3;
    private final int ROUTE_TYPE_DRIVE = 2;
    /**
     * Freight price sent with the payment request. It stays 0 until initFreight's response
     * arrives.
     */
    private BigDecimal freight = new BigDecimal(0);
    private ProgressDialog progDialog = null;// 搜索时进度条
    /**
     * Message code that marks a payment result posted from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static String isPayment = "0";
    private AMapLocationClient mlocationClient;
    private LatLng mlocation;

    /**
     * Filled in place by the HTTP callbacks and by onActivityResult. start reads their coordinate
     * strings, so both must be populated before a route can be drawn.
     */
    private Hospital hospital = new Hospital();
    private AddressInfo addressInfo = new AddressInfo();
    /**
     * Agreement checkbox state. The goPayment button refuses to proceed while it is false.
     */
    private Boolean isSelect = false;
    private LatLonPoint startPoint;
    private LatLonPoint destination;
    /**
     * Coordinate strings copied in start: x and y are the hospital's longitude and latitude, x1
     * and y1 the address's. They stay null until start passes its checks, and that null state is
     * what the walk and drive buttons test.
     */
    private String x, x1, y, y1;
    private SharePrescription sharePrescription;
    private Context mContext;
    private int routeType;
    @InjectView(R.id.goPayment)
    LinearLayout goPayment;

    /**
     * Sets up views and listeners and fires the freight and hospital requests. The map itself is
     * only prepared later, in start, once coordinates are known.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_to_home);
        ButterKnife.inject(this);
        // The prescription from the caller supplies the hospital id and the prescription id used
        // in request URLs, so it must be present in the intent.
        sharePrescription = (SharePrescription) getIntent().getSerializableExtra("sharePrescription");
        routeType = ROUTE_TYPE_DRIVE;
        back = (ImageView) findViewById(R.id.back_map);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SongToHomeActivity.this.finish();
            }
        });
        initFreight();
        initData();

        mContext = this.getApplicationContext();
        mapView = (MapView) findViewById(R.id.route_map);
        // MapView needs the activity lifecycle forwarded to it. This call pairs with the onResume,
        // onPause, onSaveInstanceState and onDestroy forwards below.
        mapView.onCreate(savedInstanceState);

        // Toggles the agreement flag and swaps the checkbox image to match.
        select_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect) {
                    select_iv.setImageResource(R.drawable.selector_check_box);
                    isSelect = false;
                } else {
                    select_iv.setImageResource(R.drawable.check_box_selected);
                    isSelect = true;

                }
            }
        });
        serviceAgreement_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SongToHomeActivity.this, ServiceAgreementActivity.class);
                startActivity(intent);
            }
        });
        goPayment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without agreement, only a toast is shown and no payment request is made.
                if (!isSelect) {
                    ToastUtil.show(SongToHomeActivity.this, "请先阅读并同意服务协议");
                    return;
                }
                getPaymentInfo();
            }
        });
        // Opens the address list. Request code 2 is what onActivityResult checks before taking the
        // chosen address.
        receice_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SongToHomeActivity.this, AddressManageActivity.class);
                intent.putExtra("isReturn", "2");
                startActivityForResult(intent, 2);
            }
        });
    }

    /**
     * Asks the server whether order sn was paid. Only a response whose isSuccess is the string "1"
     * marks the prescription list for refresh, returns isPayment "1" with RESULT_OK and closes the
     * screen. For any other answer the success callback does nothing.
     */
    public void paymentResult(String sn) {
        Map<String, String> map = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (null != callBackObjs) {
                    String info = callBackObjs.toString();
                    Log.v("ok_4", info);
                    JSONObject jsonObject = JSONObject.parseObject(info);
                    if (jsonObject.containsKey("isSuccess")) {
                        if ("1".equals(jsonObject.getString("isSuccess"))) {
                            ToastUtil.show(SongToHomeActivity.this, "支付成功");
                            Intent intent = new Intent();
                            // Flags PrescriptionFragment so it reloads when the user goes back to
                            // it.
                            PrescriptionFragment.setIsUpdate("1");
                            intent.putExtra("isPayment", "1");
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
            }
        }, "http://203.0.113.26:8090/api/share/prescriptions/isSuccess/" + sn, map, CacheMode.NO_CACHE, "paymentResult", true);
    }

    /**
     * Posts the address id, the freight and payment method 1 for this prescription. A response
     * with code 2 means the server reports the prescription already paid, and only a toast
     * follows. Otherwise, bodyInfo is the order string handed to Alipay, and sn is the order
     * number carried through to confirmation.
     */
    private void getPaymentInfo() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("addressId", addressInfo.getId());
        jsonObject.put("freight", freight);
        jsonObject.put("paymentMethod", "1");
        WebPostManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                ToastUtil.show(SongToHomeActivity.this, "获取支付信息失败");
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (null != callBackObjs) {
                    String info = callBackObjs.toString();
                    final JSONObject jsonObject = JSONObject.parseObject(info);
                    if (jsonObject.containsKey("code") && jsonObject.getInteger("code") == 2) {
                        ToastUtil.show(SongToHomeActivity.this, "该处方已经支付成功");
                    } else {
                        // payV2 blocks until the user finishes in the Alipay UI, so it runs on a
                        // new thread. Its result map gets orderSn added and is sent to mHandler,
                        // so the follow-up happens back on the main thread.
                        final Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(SongToHomeActivity.this);
                                Map<String, String> result = alipay.payV2(jsonObject.getString("bodyInfo"), true);
                                Log.i("msp", result.toString());
                                result.put("orderSn", jsonObject.getString("sn"));//订单号
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                } else {
                    ToastUtil.show(SongToHomeActivity.this, "获取支付信息失败");
                }
            }
        }, "http://203.0.113.26:8090/api/share/prescriptions/" + sharePrescription.getId() + "/tohomePreview", jsonObject, CacheMode.NO_CACHE, "prescriptionGetPaymentInfoTohomePreview", true);
    }

    /**
     * Created on the main thread, so handleMessage runs there. It only reacts to SDK_PAY_FLAG.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();// 判断resultStatus 为9000则代表支付成功
                    // Any other status is dropped silently. The user stays on the screen and can
                    // press pay again.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 向服务端确认该笔订单的支付结果
                        paymentResult(payResult.getSn());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Only request code 2 with returned data is handled. The result code is not checked, so any
     * data carrying addressInfo replaces the current address.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 2) {
            if (null != data) {
                AddressInfo addressInfo1 = (AddressInfo) data.getSerializableExtra("addressInfo");
                // Copies field by field into the existing addressInfo instead of replacing the
                // reference. It then re-runs start so the distance, map and route use the new
                // coordinates.
                addressInfo.setId(addressInfo1.getId());
                addressInfo.setCity(addressInfo1.getCity());
                addressInfo.setName(addressInfo1.getName());
                addressInfo.setPhone(addressInfo1.getPhone());
                addressInfo.setLng(addressInfo1.getLng());
                addressInfo.setLat(addressInfo1.getLat());
                addressInfo.setAddress(addressInfo1.getAddress());
                receiver_address.setText(addressInfo.getAddress());
                receiver.setText(addressInfo.getName());
                receiver_phone.setText(addressInfo.getPhone());
                start();
            }
        }
    }

    /**
     * Gets the map only once, but registers listeners and creates a fresh RouteSearch on every
     * call. Each address change therefore rebuilds the route searcher.
     */
    private void init() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        registerListener();
        mRouteSearch = new RouteSearch(this);
        mRouteSearch.setRouteSearchListener(this);
        mBottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
    }

    private void registerListener() {
        aMap.setOnMapClickListener(this);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnInfoWindowClickListener(this);
        aMap.setInfoWindowAdapter(this);
        aMap.setOnMapLoadedListener(this);

    }

    /**
     * On API 23 and later, requests fine location if it is missing; the outcome arrives in
     * onRequestPermissionsResult with request code 200. Below API 23 nothing happens.
     */
    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] permissions = {
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            int checkResult = ContextCompat.checkSelfPermission(this, permissions[0]);
            if (checkResult != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 200);
            }
        }
    }

    /**
     * Creates a new location client on each call. This activity is its listener, so fixes arrive
     * in onLocationChanged.
     */
    private void initLocation() {
        mlocationClient = new AMapLocationClient(getApplicationContext());
        mlocationClient.setLocationListener(this);
    }

    /**
     * High accuracy, a single fix, a 30-second HTTP timeout, address lookup on and the location
     * cache off, so each start yields one fresh fix.
     */
    private AMapLocationClientOption getOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setHttpTimeOut(30000);
        mOption.setNeedAddress(true);
        mOption.setLocationCacheEnable(false);
        mOption.setOnceLocation(true);
        return mOption;
    }

    private void startLocation() {
        mlocationClient.setLocationOption(getOption());
        mlocationClient.startLocation();
    }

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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    /**
     * On grant, starts a location fix. On denial, sends the user to this app's system settings
     * page, again with request code 200.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (Build.VERSION.SDK_INT >= 23) {
            if (requestCode == 200) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initLocation();
                    startLocation();
                } else {
                    Toast.makeText(this, "请在设置中打开权限后继续", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivityForResult(intent, 200);
                }
            }
        }
    }

    /**
     * Starts a walking route search from the address (y1, x1) to the hospital (y, x). LatLonPoint
     * takes latitude first, which is why the y values come first.
     */
    public void onWalkClick(View view) {
        if (x1 != null && y1 != null && x != null && y != null) {
            routeType = ROUTE_TYPE_WALK;
            searchRouteResult(ROUTE_TYPE_WALK, new LatLonPoint(Double.valueOf(y1), Double.valueOf(x1)),
                    new LatLonPoint(Double.valueOf(y), Double.valueOf(x)));
        } else {
            ToastUtil.show(this, "请设置起点或终点");
        }
    }

    /**
     * Same as onWalkClick, but searches a driving route.
     */
    public void onDriveClick(View view) {
        if (x1 != null && y1 != null && x != null && y != null) {
            routeType = ROUTE_TYPE_DRIVE;
            searchRouteResult(ROUTE_TYPE_DRIVE, new LatLonPoint(Double.valueOf(y1), Double.valueOf(x1)),
                    new LatLonPoint(Double.valueOf(y), Double.valueOf(x)));
        } else {
            ToastUtil.show(this, "请设置起点或终点");
        }
    }

    /**
     * Loads the hospital for the prescription's hospitalId and fills the hospital fields and
     * labels. initAddress is called even when the response is null, so the address still loads;
     * start then skips the route because the hospital has no coordinates.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (null != callBackObjs) {
                    String info = callBackObjs.toString();
                    Log.v("info", info);
                    JSONObject jsonObject = JSONObject.parseObject(info);

                    hospital.setPhone(jsonObject.getString("telephone"));
                    hospital.setAddress(jsonObject.getString("address"));
                    hospital.setName(jsonObject.getString("fullName"));
                    hospital.setId(jsonObject.getString("id"));
                    hospital.setLang(jsonObject.getString("lng"));
                    hospital.setLat(jsonObject.getString("lat"));
                    tv_hospitalName.setText(hospital.getName());
                    tv_phone.setText(hospital.getPhone());
                    tv_hospital_address.setText(hospital.getAddress());
                }
                initAddress();
            }
        }, "http://203.0.113.26:8090/api/dm/hospital/" + sharePrescription.getHospitalId(), map, CacheMode.NO_CACHE, "hospitalInfo", true);
    }

    /**
     * Loads the freight dictionary and shows the price in the firstline label.
     */
    private void initFreight() {
        Map<String, String> map = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (null != callBackObjs) {
                    String info = callBackObjs.toString();
                    Log.v("v_4", info);
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    // Each element overwrites freight, so the last one wins: for
                    // [{value:5},{value:8}] freight becomes 8 and the label reads ￥8. An empty
                    // array leaves freight at 0 and still writes ￥0.
                    for (int i = 0; i < jsonArray.size(); i++) {
                        freight = jsonArray.getJSONObject(i).getBigDecimal("value");
                    }
                    mRotueTimeDes.setText("￥" + String.valueOf(freight));
                }
            }
        }, "http://203.0.113.26:8090/api//sys/dict/freight", map, CacheMode.NO_CACHE, "freight", true);
    }

    /**
     * Fetches the patient's addresses with dictValue my and takes the first one as the default.
     * With an empty list the fields keep their old values. start runs after any non-null response.
     */
    private void initAddress() {
        Map<String, String> map = new HashMap<>();
        map.put("dictValue", "my");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (null != callBackObjs) {
                    String info = callBackObjs.toString();
                    Log.v("info", info);
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    if (jsonArray.size() > 0) {
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        addressInfo.setId(jsonObject.getString("id"));
                        addressInfo.setCity(jsonObject.getString("city"));
                        addressInfo.setName(jsonObject.getString("receiver"));
                        addressInfo.setPhone(jsonObject.getString("phone"));
                        addressInfo.setLng(jsonObject.getString("lng"));
                        addressInfo.setLat(jsonObject.getString("lat"));
                        addressInfo.setAddress(jsonObject.getString("address"));
                        receiver_address.setText(addressInfo.getAddress());
                        receiver.setText(addressInfo.getName());
                        receiver_phone.setText(addressInfo.getPhone());
                    }
                    start();
                }
            }
        }, "http://203.0.113.26:8090/api/pat/address", map, CacheMode.NO_CACHE, "patAddressList", true);
    }

    /**
     * Runs only when both hospital coordinates are non-null and both address coordinates are
     * non-null and non-empty. The address longitude is trimmed before the empty check; the
     * latitude is not. Otherwise nothing is drawn and the coordinate strings keep their previous
     * values.
     */
    private void start() {
        if (hospital.getLang() != null && hospital.getLat() != null && addressInfo.getLng() != null && !"".equals(addressInfo.getLng().trim()) && addressInfo.getLat() != null && !"".equals(addressInfo.getLat())) {
            x = hospital.getLang();
            y = hospital.getLat();
            x1 = addressInfo.getLng();
            y1 = addressInfo.getLat();

            LatLonPoint latLonPoint = new LatLonPoint(Double.valueOf(y), Double.valueOf(x));
            LatLng start = new LatLng(Double.valueOf(y), Double.valueOf(x));  //医院位置
            LatLng end = new LatLng(Double.valueOf(y1), Double.valueOf(x1));  //收货地址
            // The line distance comes back in metres and is divided by 1000 to get kilometres,
            // then rounded half up to two places. For example, 2345.6 m gives 2.3456, which shows
            // as 2.35.
            float distance = AMapUtils.calculateLineDistance(start, end) / 1000;
            tv_juli.setText(new BigDecimal(distance).setScale(2, RoundingMode.HALF_UP).toString());

            // Order matters: init must create aMap and mRouteSearch before the location fix
            // arrives, because onLocationChanged uses both.
            init();
            checkPermission();
            // The fix starts right away, without waiting for the permission answer. A later grant
            // starts another client and another fix.
            initLocation();
            startLocation();
        }
    }

    /**
     * Returning null from both adapter methods leaves the map to use its default info window.
     */
    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
    }

    @Override
    public void onMapClick(LatLng latLng) {
    }

    @Override
    public void onMapLoaded() {
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
    }

    /**
     * Handles a drive route result: the dialog is dismissed and the map cleared first, then only
     * the first path is drawn with coloured traffic lines and the bottom layout is shown. A result
     * with an empty path list shows nothing, and a null result shows no_result. Any other error
     * code goes to ToastUtil.showerror.
     */
    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
        dissmissProgressDialog();
        // Clearing runs for every result, success or not, so a failed search leaves the map
        // without a route.
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mDriveRouteResult = result;
                    DrivePath drivePath = mDriveRouteResult.getPaths()
                            .get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(mContext,
                            aMap, drivePath,
                            mDriveRouteResult.getStartPos(),
                            mDriveRouteResult.getTargetPos(), null);
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Removing before adding leaves the overlay's own shapes drawn only once.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    drivingRouteOverlay.zoomToSpan();
                    mBottomLayout.setVisibility(View.VISIBLE);
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(mContext, R.string.no_result);
                }

            } else {
                ToastUtil.show(mContext, R.string.no_result);
            }
        } else {
            ToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * Walking counterpart of the drive handler. The previous walk overlay is removed before the
     * new first path is drawn and zoomed. Errors and empty results are handled as for driving,
     * except code 1003, which gets a message suggesting driving mode.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
        dissmissProgressDialog();
        aMap.clear();// 清理地图上的所有覆盖物
        if (errorCode == 1000) {
            if (result != null && result.getPaths() != null) {
                if (result.getPaths().size() > 0) {
                    mWalkRouteResult = result;
                    WalkPath walkPath = mWalkRouteResult.getPaths()
                            .get(0);
                    if (walkRouteOverlay != null) {
                        walkRouteOverlay.removeFromMap();
                    }
                    walkRouteOverlay = new WalkRouteOverlay(
                            this, aMap, walkPath,
                            mWalkRouteResult.getStartPos(),
                            mWalkRouteResult.getTargetPos());
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                } else if (result != null && result.getPaths() == null) {
                    ToastUtil.show(mContext, R.string.no_result);
                }

            } else {
                ToastUtil.show(mContext, R.string.no_result);
            }
        } else if (errorCode == 1003) {
            ToastUtil.show(mContext, "起点终点距离过长，请使用驾车模式导航");
        } else {
            ToastUtil.showerror(this.getApplicationContext(), errorCode);
        }
    }

    /**
     * Shows the spinner and starts an asynchronous search of the given type. The answer comes back
     * in onDriveRouteSearched or onWalkRouteSearched, and both dismiss the spinner. A null start
     * point returns before the spinner appears.
     */
    public void searchRouteResult(int routeType, LatLonPoint mStartPoint, LatLonPoint mEndPoint) {
        if (mStartPoint == null) {
            ToastUtil.show(mContext, "定位中，稍后再试...");
            return;
        }
        if (mEndPoint == null) {
            ToastUtil.show(mContext, "终点未设置");
        }
        showProgressDialog();
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(mStartPoint, mEndPoint);
        // 驾车路径规划（DriveRouteQuery 驾车路径规划查询参数）；
        // 步行路径规划（WalkRouteQuery 步行路径规划查询参数）。
        switch (routeType) {
            case ROUTE_TYPE_DRIVE: {
                // 驾车路径规划第一个参数RouteSearch.FromAndTo为路径规划的起点和终点。
                // 第二个参数表示驾车模式。
                // 第三个参数表示途经点。
                // 第四个参数表示避让区域。
                // 第五个参数表示避让道路
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo,
                        0, null, null, "");
                mRouteSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
                break;
            }

            case ROUTE_TYPE_WALK: {
                // 步行路径规划第一个参数RouteSearch.FromAndTo为路径规划的起点和终点。
                RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
                mRouteSearch.calculateWalkRouteAsyn(query);// 异步路径规划步行模式查询
                break;
            }

            default:
                break;
        }

    }

    /**
     * Reuses one dialog and resets its settings before each show. It is cancelable, so the user
     * can close it while the search continues.
     */
    private void showProgressDialog() {
        if (progDialog == null)
            progDialog = new ProgressDialog(this);
        progDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progDialog.setIndeterminate(false);
        progDialog.setCancelable(true);
        progDialog.setMessage("正在搜索");
        progDialog.show();
    }

    private void dissmissProgressDialog() {
        if (progDialog != null) {
            progDialog.dismiss();
        }
    }

    /**
     * After a successful fix, centres the map on the device at zoom 14 and shows the location dot
     * with a transparent accuracy circle. It then searches the walking route between the two
     * stored points.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {//定位成功回调信息，设置相关消息
            mlocation = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mlocation, 14));
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.myLocationType(1);
            // 自定义精度范围的圆形边框颜色  都为0则透明
            myLocationStyle.strokeColor(0);
            // 设置圆形的填充颜色  都为0则透明
            myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
            // 将自定义的 myLocationStyle 对象添加到地图上
            myLocationStyle.showMyLocation(true);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
            // The route uses the stored hospital and address strings, not the device position, so
            // it depends on start having set x, y, x1 and y1.
            startPoint = new LatLonPoint(Double.valueOf(y), Double.valueOf(x));
            destination = new LatLonPoint(Double.valueOf(y1), Double.valueOf(x1));
            // destination is passed as the start point, so the route runs from the delivery
            // address to the hospital, as in onWalkClick.
            searchRouteResult(ROUTE_TYPE_WALK, destination, startPoint);

        } else {
            //定位失败
            String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
            Toast.makeText(this, "定位失败", Toast.LENGTH_SHORT).show();
            Log.e("AmapErr", errText);
            Log.e("AmapErr", aMapLocation.getLocationDetail());
        }
    }
}
