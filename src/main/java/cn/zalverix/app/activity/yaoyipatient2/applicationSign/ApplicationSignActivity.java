/*
 * Lists hospitals from a paged web query, each with its distance from the device's location fix.
 * onCreate sets up the list, starts the location client, and wires the search button, the keyboard
 * search action and an end-of-list scroll listener; each of these, and the location callback,
 * calls initData. initData sends the current page and keywords, and its success callback parses
 * the JSON array into Hospital rows, clearing the list for page 1 and appending for later pages.
 * pageIndex, isHaveData and isLoading are shared state: a new search resets to page 1, scrolling
 * advances a page only while more data is expected and no request is pending, and a failed later
 * page steps the index back.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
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
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.adapter.HospitalAdapter;
import cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean.Hospital;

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

public class ApplicationSignActivity extends BaseActivity {

    @InjectView(R.id.auto_search)
    AutoCompleteTextView auto_search;
    @InjectView(R.id.search)
    LinearLayout search;
    @InjectView(R.id.rlv_hospital)
    RecyclerView rlv_hospital;
    /**
     * The adapter shares hospitalList, so initData changes the list in place and then notifies the
     * adapter.
     */
    private HospitalAdapter hospitalAdapter;

    private List<Hospital> hospitalList = new ArrayList<>();

    /**
     * Page 1 is the only page whose response clears the list. Search actions reset to it,
     * scrolling increments it, and a failed request above page 1 decrements it.
     */
    private Integer pageIndex=1;//分页初始值

    /**
     * Stays 0 until a location fix arrives.
     */
    double longitude;
    /**
     * Paired with longitude. initData computes distances only when at least one of the two is
     * non-zero, so both at zero counts as having no fix.
     */
    double latitude;
    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    /**
     * Makes sure the notification channel is created only once per activity instance.
     */
    boolean isCreateChannel = false;

    /**
     * Cleared when a response array is empty, which stops scroll loading; both search actions set
     * it again.
     */
    private Boolean isHaveData=true;

    /**
     * Set before each request and cleared in both callbacks, so the scroll listener cannot send a
     * second request while one is pending.
     */
    private boolean isLoading=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_sign);
        // Must follow setContentView, because the injected views are found in that layout and stay
        // null until this call.
        ButterKnife.inject(ApplicationSignActivity.this);



        /**列表*/
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(ApplicationSignActivity.this);

        // The scroll listener below uses this same layout manager to find the last visible row.
        rlv_hospital.setLayoutManager(linearLayoutManager);
        hospitalAdapter=new HospitalAdapter(hospitalList,ApplicationSignActivity.this);
        rlv_hospital.setAdapter(hospitalAdapter);


        /**查询定位*/
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);

        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();

        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //获取一次定位结果：
        //该方法默认为false。
        mLocationOption.setOnceLocation(true);

        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        // Attaches the notification from buildNotification to background locating; onDestroy turns
        // it off again. onCreate issues no request of its own, so the first page loads from the
        // location callback, on success or on failure.
        mLocationClient.enableBackgroundLocation(2001, buildNotification());


        /**搜索（搜索）*/
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts a fresh query: paging is enabled again and the page returns to 1, so the
                // response replaces the list.
                isHaveData=true;
                pageIndex=1;
                initData();
            }
        });

        /**监听滑动，分页（上拉加载）*/
        rlv_hospital.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 当不滚动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //获取最后一个可见的itemPosition
                    int lastItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // With 10 rows, the last visible position 9 is at least 10 - 1, which counts
                    // as reaching the bottom.
                    int itemCount = linearLayoutManager.getItemCount();
                    // 判断是否滚动到底部
                    if (lastItemPosition >= (itemCount - 1)) {
                        //加载更多功能的代码
                        if (isHaveData && !isLoading) {
                            // The page is advanced before the request; no further scroll request
                            // is sent while one is pending.
                            pageIndex+=1;
                            initData();
                        }
                    }
                }
            }

        });

        /**绑定回车事件*/
        auto_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled; other actions return false so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isHaveData=true;
                    pageIndex=1;
                    initData();
                    return true;
                }
                return false;
            }
        });

    }

    @OnClick({R.id.back})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Background locating is turned off before the client is stopped and destroyed. The field
        // is then nulled so that a second pass skips this block.
        if (mLocationClient != null) {
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        Map<String, String> params = new HashMap<>();
        // The page is sent under the key "pageIdex"; the page size is fixed at 10 and orgLevel at
        // 1.
        params.put("pageIdex", String.valueOf(pageIndex));//分页
        params.put("pageSize", "10");
        params.put("orgLevel", "1");
        // keywords is sent only when the box has text, so an empty search asks for the unfiltered
        // list.
        if(auto_search.getText().toString()!=null&&!"".equals(auto_search.getText().toString())){
            params.put("keywords", auto_search.getText().toString());
        }

        isLoading=true;
        // Callback, URL, parameters, no caching and the tag "hospitalList" are passed to the
        // shared web manager.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                isLoading=false;
                // With a null body, only page 1 clears the list; the list is redrawn in either
                // case at the end.
                if (callBackObjs!=null) {
                    Log.v("hospitalList", callBackObjs.toString());
                    String info=callBackObjs.toString();
                    JSONArray jsonArray=JSONArray.parseArray(info);

                    // An empty array stops further scroll loading until the next search. On page 1
                    // the list is also cleared, which leaves it empty.
                    if(jsonArray.size() <=0){
                        isHaveData=false;
                    }

                    // Later pages append, so page 2's ten rows follow page 1's.
                    if(pageIndex==1){//初始化时清空信息
                        hospitalList.clear();
                    }
                    for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject1=jsonArray.getJSONObject(i);
                            Hospital hospital=new Hospital();
                            hospital.setId(jsonObject1.getString("id"));
                            hospital.setName(jsonObject1.getString("fullName"));
                            hospital.setAddress(jsonObject1.getString("address"));
                            hospital.setPhone(jsonObject1.getString("telephone"));
                            hospital.setOrgLevel(jsonObject1.getString("orgLevel"));
                            hospital.setOrgType(jsonObject1.getString("orgType"));


                            // A distance is computed only when the row has non-empty lng and lat
                            // and the device has a fix; otherwise the row shows "0.00".
                            if(jsonObject1.containsKey("lng")
                                    &&
                                    jsonObject1.containsKey("lat")
                                    &&
                                    !"".equals(jsonObject1.getString("lng"))
                                    &&
                                    !"".equals(jsonObject1.getString("lat"))
                                    &&
                                    (latitude!=0||longitude!=0)
                            ){

                                // Uses the last fix; when none has arrived the fallback below is
                                // used instead.
                                LatLng latLng = new LatLng(latitude,longitude);
                                // The server's lat and lng strings are parsed as doubles; a value
                                // that is not numeric throws NumberFormatException inside this
                                // callback.
                                LatLng latLng1 = new LatLng(
                                        new Double(jsonObject1.getString("lat")).doubleValue(),
                                        new Double(jsonObject1.getString("lng")).doubleValue()
                                   );

                                // Straight-line distance in metres between the device and the
                                // hospital.
                                float len = AMapUtils.calculateLineDistance(latLng,latLng1);
                                // Metres to kilometres: 12345.6 m becomes 12.3456 and then rounds
                                // to "12.35". Neither branch stores a "km" suffix; the adapter adds
                                // it.
                                float qianmi = len/1000;
                                // The float is widened to double and its exact binary value is
                                // rounded HALF_UP. For example, 0.125 is exact in binary and
                                // becomes "0.13".
                                BigDecimal bigDecimal=new BigDecimal(qianmi);
                                BigDecimal bigDecimal1=bigDecimal.setScale(2, RoundingMode.HALF_UP); //四舍五入保留2位小数
                                hospital.setLength(bigDecimal1.toString());

                            }else {
                                hospital.setLength("0.00");
                            }


                            hospitalList.add(hospital);
                    }

                }else{


                    if(pageIndex==1){//初始化时清空信息
                        hospitalList.clear();
                    }

                }

                // Runs after both branches, so a cleared or extended list is always redrawn.
                hospitalAdapter.notifyDataSetChanged();
            }

            @Override
            public void doAfterError(int code, String desc) {
                // Rolls the page back so that the next scroll asks for the same page again. For
                // example, if page 3 fails, the index returns to 2 and the next scroll sends 3
                // again; page 1 is left unchanged.
                isLoading=false;
                if(pageIndex>1){
                    pageIndex-=1;
                }
            }
        }, "http://203.0.113.10:8090/api/dm/hospital",params, CacheMode.NO_CACHE,"hospitalList",true);


    }


    /**
     * 定位成功后回调函数
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {

        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location is ignored, and no load happens in that case.
            if (null != amapLocation) {
                //定位成功
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    longitude=amapLocation.getLongitude();
                    // Stored in the fields that initData reads for its distance check. Because
                    // onCreate set once-location, this normally runs for a single fix, which then
                    // triggers the first page load.
                    latitude=amapLocation.getLatitude();
                    Log.e("Amap==经度：纬度","longitude:"+longitude+",latitude:"+latitude);

                    // Loading after storing the coordinates lets the first page show distances.
                    initData();


                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // Shows a toast asking the user to turn on location permission.
                    Toast.makeText(ApplicationSignActivity.this, "请打开定位权限", Toast.LENGTH_SHORT).show();
                    // Loads anyway after a failure; distances then use the 0.00km fallback.
                    initData();
                }
            }
        }
    };

    /**
     * Builds the notification used for background locating. From API 26 it needs a channel, whose
     * id is the package name; that channel is created on the first call only.
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        if(android.os.Build.VERSION.SDK_INT >= 26) {
            if (null == notificationManager) {
                notificationManager = (NotificationManager)this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if(!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启指示灯
                notificationChannel.setLightColor(Color.BLUE);//指示灯颜色
                notificationChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setContentTitle("患者")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // build() is used from API 16; older versions use getNotification.
        if (Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }
}
