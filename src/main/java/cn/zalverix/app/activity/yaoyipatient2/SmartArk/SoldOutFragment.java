/*
 * Shows a paged, pull-to-refresh list of boxes fetched from a web endpoint, each with its code,
 * address, order number and straight-line distance from the device. onCreateView binds views, sets
 * up the adapter and the refresh and load-more listeners, then starts a one-shot AMap location
 * request. Each successful fix stores latitude and longitude and reloads page 1 through initview.
 * getBox sends pageNo, a page size, a status filter and the coordinates, and its callbacks put
 * parsed SmartBox rows into arrayList, which the adapter reads directly. Page 1 clears the list
 * and later pages append to it.
 */
package cn.zalverix.app.activity.yaoyipatient2.SmartArk;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yaoyipatient2.bean.SmartBox;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoldOutFragment extends Fragment {
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    private ListView list_his;
    private TextView btn;
    private TextView btn1;
    private TextView qx_hos;
    User user;
    /**
     * Backing list shared with ListAdapter: getBox's success callback fills it and getView indexes
     * into it, so every change is followed by notifyDataSetChanged.
     */
    private ArrayList<SmartBox> arrayList = new ArrayList<>();
    private String id_card;
    /**
     * Sent as pageIndex. A value of 1 means a fresh load that clears arrayList; loadMore
     * increments it, and a failed request decrements it when it is above 1.
     */
    private int pageNo;
    private String x;
    String x2;
    private String y;
    String y2;
    SwipeRefreshView swipePub;
    private ListAdapter adapter;
    private String zhinengXH;
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private static long lastClickTime;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Stays 0 until the first successful fix, so getBox sends 0.0 and skips distance calculation,
     * which needs both coordinates non-zero.
     */
    double latitude;
    String full_name;
    String like;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sold_out, container, false);
        ButterKnife.inject(this, view);
        // Set to 10, the same value getBox sends as pageSize.
        pushRecipeList.setItemCount(10);
        // The empty-state view starts hidden; getBox's callbacks show it only when page 1 comes
        // back empty or null, and nothing in this class hides it again.
        kshuju.setVisibility(View.GONE);
        adapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(adapter);
        // Listeners are wired before location starts, so a pull or load-more can call getBox
        // before any fix, sending coordinates of 0.
        initEvent(adapter);
        //获取位置
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        // 开启后台定位
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        return view;
    }

    /**
     * Cached across calls; isCreateChannel ensures createNotificationChannel runs at most once per
     * fragment instance.
     */
    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;

    /**
     * 构建后台定位需要的通知信息
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android 8.0（即 Build.VERSION_CODES.O)及以上的手机，需要建立通知渠道
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // The package name is the channel id, so the builder always attaches to the same
            // channel.
            String channelId = getActivity().getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//是否启用通知指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //是否在桌面图标上显示角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getActivity().getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getActivity().getApplicationContext());
        }
        builder
                .setContentTitle("患者")  //标题
                .setContentText("正在后台运行")  //信息
                .setWhen(System.currentTimeMillis());
        Notification notification;
        // build() is available from API 16; getNotification() is used on older versions.
        if (Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

    /**
     * Pull-to-refresh reloads page 1 and load-more fetches the next page, both through getBox,
     * whose callbacks stop the spinner and the loading footer.
     */
    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Resetting to page 1 and clearing before the request makes the success callback
                // replace the list rather than append to it.
                pageNo = 1;
                arrayList.clear();
                getBox();
                // If the spinner is still on after getBox returns, the list is redrawn and the
                // spinner stopped here; the callbacks do the same again when they run.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });

        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Advances the page before requesting. For example, from page 2 load-more sends pageIndex 3,
     * and if that fails doAfterError returns pageNo to 2 so the next attempt asks for the same
     * page.
     */
    private void loadMore() {
        ++pageNo;
        getBox();
    }

    /*销毁*/
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the AMap client created in onCreateView.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Location restarts on every start and stops on every pause. With once-location set, each
        // return to the foreground yields one more fix, and each successful fix reloads page 1.
        if (null != mLocationClient) {
            mLocationClient.startLocation();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (null != mLocationClient) {
            mLocationClient.stopLocation();
        }
    }

    /*初始化*/
    private void initview() {
        // Full reload: empty the list, go back to page 1, then request.
        arrayList.clear();
       pageNo = 1;
        getBox();
    }

    /*查询智能箱*/
    private ArrayList getBox() {
        // Needs a stored user in DBService, since getIdCard is called on the result directly.
        user = DBService.getUser();
        id_card = user.getIdCard();
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        // The status codes go as one comma-separated string; together with pageSize 10, this fixes
        // the query shape for every page.
        map.put("status", "120,121,122,130,170,100");
        map.put("lat", String.valueOf(latitude));
        // longitude holds the longitude, from the location listener.
        map.put("lng", String.valueOf(longitude));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
                // Undoes loadMore's increment so the failed page can be retried; page 1 is never
                // decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                // The injected views may already be null after ButterKnife.reset, so each is
                // checked before use.
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing())
                        pushRecipeList.setRefreshing(false);
                    pushRecipeList.setLoading(false);
                }
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if(pageNo == 1) {
                    arrayList.clear();
                }
                if(callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        // An empty first page shows the empty-state view; an empty later page adds
                        // nothing and changes no visibility.
                        if(pageNo == 1 && jsonArray.length() <= 0 && kshuju != null){
                            kshuju.setVisibility(View.VISIBLE);
                        }
                       if (jsonArray.length() > 0) {
                            LatLng latLng = null;
                            // Without a fix, latLng stays null and every row shows a distance of
                            // 0.00.
                            if(latitude != 0 && longitude != 0){
                                latLng = new LatLng(latitude,longitude);
                            }
                            float juli = 0;
                            for (int i = 0; i < jsonArray.length(); i++) {
                                juli = 0;
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                if(latLng != null && jsonObject1.getString("lng") != null && jsonObject1.getString("lat") != null){
                                    // A row whose lat or lng cannot be parsed as a number keeps a
                                    // distance of 0 instead of aborting the page.
                                    try {
                                        // LatLng takes latitude first, so lat is read before lng
                                        // here.
                                        LatLng latLng2 = new LatLng(new Double(jsonObject1.getString("lat")), new Double(jsonObject1.getString("lng")));
                                        // 距离换算为公里
                                        juli = (AMapUtils.calculateLineDistance(latLng,latLng2))/1000;
                                    } catch (NumberFormatException e) {
                                        juli = 0;
                                    }
                                }
                                // The distance is rounded half-up to two decimals, for example
                                // 1.23456 km becomes "1.23". A missing field makes getString throw
                                // JSONException, which ends parsing of this page at that row while
                                // keeping the rows already added.
                                SmartBox list = new SmartBox(jsonObject1.getString("orderNum"),jsonObject1.getString("id"),jsonObject1.getString("code"), jsonObject1.getString("name"), jsonObject1.getString("addcode"),
                                        jsonObject1.getString("addname"), jsonObject1.getString("address"), jsonObject1.getString("lng"), jsonObject1.getString("lat"), String.valueOf(new BigDecimal(juli).setScale(2,RoundingMode.HALF_UP)));
                                arrayList.add(list);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure is only logged; the adapter refresh and spinner reset
                        // below still run.
                        e.printStackTrace();
                    }
                }else{
                    if(pageNo == 1 && kshuju != null){
                        kshuju.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after every success, including null or unparsable responses, so the list
                // always matches arrayList.
                adapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing())
                        pushRecipeList.setRefreshing(false);
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/medicinechest/chest/list", map);
        // Returns the shared list at once; the callers in this class ignore the result and rely on
        // the callbacks to fill it.
        return arrayList;
    }
     double longitude;
    /**
     * A successful fix (error code 0) stores both coordinates and then reloads from page 1. A
     * failed fix only logs the error code and shows a toast, leaving the previous coordinates in
     * place.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                   longitude = amapLocation.getLongitude();//获取经度
                    latitude = amapLocation.getLatitude();//获取纬度
                    Log.e("Amap==经度：纬度", "longitude:" + longitude + ",latitude:" + latitude);
                    initview();
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    Toast.makeText(getActivity(), "请打开定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

        @Override
        public void onDestroyView () {
            super.onDestroyView();
            // Nulls the injected views; getBox's late callbacks null-check pushRecipeList and
            // kshuju for this case.
            ButterKnife.reset(this);
        }

        /**
         * Reads rows straight from the fragment's arrayList. The constructor reassigns that field
         * to the list passed in, which here is the same object.
         */
        class ListAdapter extends BaseAdapter {

            public ListAdapter(ArrayList<SmartBox> indexLists, FragmentActivity activity) {
                arrayList = indexLists;
            }

            @Override
            public int getCount() {
                return arrayList.size();
            }

            @Override
            public Object getItem(int i) {
                return i;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(final int i, View view, ViewGroup viewGroup) {
                final SmartBox indexList = arrayList.get(i);

                //通过LayoutInflater.inflate方法实例一个view对象
                view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_zhineng_all2, null, false);
                TextView zhineng_code = (TextView) view.findViewById(R.id.zhineng_code);
                TextView zhi_address = (TextView) view.findViewById(R.id.zhi_address);
                TextView ord_number = (TextView) view.findViewById(R.id.ord_number);
                TextView zhineng_juli = (TextView) view.findViewById(R.id.zhineng_juli);
                LinearLayout zhineng_detail = (LinearLayout) view.findViewById(R.id.zhineng_detail);
                zhineng_code.setText(indexList.getCODE());
                zhi_address.setText(indexList.getADDRESS());
                ord_number.setText(indexList.getOrdnumber());
                // The distance already has two decimals from getBox, so a row reads like "1.23km".
                zhineng_juli.setText(indexList.getJuli() + "km");

                return view;
            }


        }

    }
