/*
 * Lists smart medicine cabinets near the user in a pull-to-refresh list, one page of ten per
 * request. A one-shot AMap location fix stores latitude and longitude and then reloads page 1.
 * getBox sends the page index, a fixed status filter and those coordinates to the cabinet-list
 * endpoint; on success it parses each JSON object into a SmartBox with its straight-line distance
 * in kilometres. The shared arrayList and pageNo are changed by location callbacks,
 * pull-to-refresh, load-more and the response callbacks, and the adapter reads arrayList directly.
 * ButterKnife binds the views in onCreateView and clears them in onDestroyView, so the callbacks
 * null-check them.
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

public class PutAwayFragment extends Fragment {
    private String y;
    private String x;
    private TextView btn;
    private TextView btn1;
    private String id_card;
    private String loc;
    private TextView qx_hos;
    User user;
    private ListAdapter adapter;
    /**
     * Backing list shared with ListAdapter, which reads it directly; it is cleared whenever
     * loading starts again from page 1.
     */
    private ArrayList<SmartBox> arrayList = new ArrayList<>();
    /**
     * 1-based page index sent as pageIndex; loadMore increments it and a failed request rolls it
     * back.
     */
    private int pageNo;

    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    private ListView list_his;
    String like;
    String y2;
    String x2;
    String full_name;

    //定位相关
    public AMapLocationClient mLocationClient = null;

    /**
     * Sent as "lng"; stays 0 until the first successful fix.
     */
    double longitude;
    /**
     * Sent as lat; if either coordinate is still 0, distances are not computed and every row shows
     * 0.00km.
     */
    double latitude;

    //声明AMapLocationClientOption对象
    public AMapLocationClientOption mLocationOption = null;

    private static final int MIN_CLICK_DELAY_TIME = 3000;
    private static long lastClickTime;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    /**
     * Guards createNotificationChannel so buildNotification creates the channel once per fragment
     * instance.
     */
    boolean isCreateChannel = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_put_away, container, false);
        ButterKnife.inject(this, rootView);
        // Matches the pageSize of 10 that getBox sends.
        pushRecipeList.setItemCount(10);
        // The empty-state view stays hidden until a page-1 response comes back empty.
        kshuju.setVisibility(View.GONE);
        adapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(adapter);
        initEvent(adapter);
//        定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocation call; each successful fix reloads page 1 through initview, so
        // the restart in onStart also refreshes the list.
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        // Lets the client keep locating in the background, shown with the notification that
        // buildNotification creates.
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views; because of this, the network callbacks check pushRecipeList
        // and kshuju for null.
        ButterKnife.reset(this);
    }

    /**
     * 构建后台定位使用的通知，8.0以上需要先创建通知渠道
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        // The channel id is the package name, and the same id is passed to the builder so the
        // notification is posted in that channel.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            if (null == notificationManager) {
                notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getActivity().getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true);
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getActivity().getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getActivity().getApplicationContext());
        }
        builder.setContentTitle("患者")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());
        // build() exists from API 16; older versions fall back to getNotification().
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }

    /**
     * 监听的回调
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                // Error code 0 means a valid fix; the coordinates are stored before initview so
                // that getBox sends them.
                if (aMapLocation.getErrorCode() == 0) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    Log.e("Amap==经度：纬度", "longitude:" + longitude + ",latitude:" + latitude);
                    initview();
                } else {
                    // Any other code leaves the previous coordinates in place and only logs and
                    // shows a hint.
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    Toast.makeText(getActivity(), "请打开定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Restarts from page 1; the request's callbacks also stop the refresh indicator
                // and reset loading.
                pageNo = 1;
                arrayList.clear();
                getBox();
                // Stops the indicator as soon as getBox returns; the success and error callbacks
                // check isRefreshing again.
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

    private void loadMore() {
        // Advances to the next page, and its rows are appended because arrayList is only cleared
        // for page 1; if the request fails, doAfterError steps pageNo back so the same page is
        // requested again.
        pageNo++;
        getBox();
    }


    /**
     * 销毁定位
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    /**
     * 开始定位
     */
    @Override
    public void onStart() {
        super.onStart();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    private void initview() {
        // Clears before the request so that page 1 replaces the list instead of extending it.
        arrayList.clear();
        pageNo = 1;
        getBox();
    }

    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<SmartBox> indexLists, FragmentActivity activity) {
            FragmentActivity activity1 = getActivity();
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a row layout on each call and fills code, address, order number and the
            // distance string with a km suffix, e.g. 1.53km.
            final SmartBox item1 = arrayList.get(i);
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.activity_zhineng_all2, null, false);
            TextView ordCode = view1.findViewById(R.id.zhineng_code);
            TextView zhiaddress = view1.findViewById(R.id.zhi_address);
            TextView ord_number = view1.findViewById(R.id.ord_number);
            TextView juli = view1.findViewById(R.id.zhineng_juli);
            LinearLayout layout=view1.findViewById(R.id.zhineng_detail);

            ordCode.setText(item1.getCODE());
            zhiaddress.setText(item1.getADDRESS());
            ord_number.setText(item1.getOrdnumber());
            juli.setText(item1.getJuli() + "km");

            return view1;
        }
    }

    /**
     * 智能柜机构     * 获取
     */
    private ArrayList getBox() {
        user = DBService.getUser();
        id_card = user.getIdCard();
        Map<String, String> map = new HashMap<String, String>();
        // pageSize is fixed at 10, and status is sent as one comma-separated string.
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        map.put("status", "120,121,130,100");
//         取当前位置的经度，纬度 lat：纬度,lng：经度
        map.put("lat", String.valueOf(latitude));
        map.put("lng", String.valueOf(longitude));

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
                // Undoes the increment from loadMore: a failed page 3 leaves pageNo at 2, so the
                // next load-more requests page 3 again; page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // Page 1 replaces the list; later pages append.
                if (pageNo == 1)
                    arrayList.clear();
                if (callBackObjs != null) {
                    JSONArray jsonArray;
                    try {
                        jsonArray = new JSONArray(callBackObjs);
                        // Shows the empty-state view only when the first page has no items.
                        if (pageNo == 1 && jsonArray.length() <= 0 && kshuju != null)
                            kshuju.setVisibility(View.VISIBLE);
                        if (jsonArray.length() > 0) {
                            LatLng latlng = null;
                            //当前定位坐标
                            if (latitude != 0 && longitude != 0) {
                                latlng = new LatLng(latitude, longitude);
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                float juli = 0;
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                // getString throws JSONException for a missing key, which ends the
                                // loop in the outer catch; rows already added stay in the list.
                                if (latlng != null && jsonObject1.getString("lng") != null && jsonObject1.getString("lat") != null) {
                                    // calculateLineDistance gives metres and dividing by 1000
                                    // gives kilometres, e.g. 1534.6 m becomes 1.5346; a
                                    // non-numeric lat or lng string leaves the distance at 0.
                                    try {
                                        //目的地坐标点
                                        LatLng polygon = new LatLng(new Double(jsonObject1.getString("lat")), new Double(jsonObject1.getString("lng")));
                                        //计算距离
                                        juli = AMapUtils.calculateLineDistance(latlng, polygon) / 1000;
                                    } catch (NumberFormatException e) {
                                        juli = 0;
                                    }
                                }

                                // The distance is rounded half-up to two decimals and stored as a
                                // string, e.g. 1.5346 becomes "1.53" and 0 becomes "0.00".
                                SmartBox list = new SmartBox(jsonObject1.getString("orderNum"), jsonObject1.getString("id"), jsonObject1.getString("code"), jsonObject1.getString("name"), jsonObject1.getString("addcode"), jsonObject1.getString("addname"), jsonObject1.getString("address"), jsonObject1.getString("lng"), jsonObject1.getString("lat"), String.valueOf(new BigDecimal(juli).setScale(2, RoundingMode.HALF_UP)));
                                arrayList.add(list);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse error is only logged; the adapter is still notified and the
                        // indicators are reset below.
                        e.printStackTrace();
                    }
                } else {
                    // A null body counts as empty when it is the first page.
                    if (pageNo == 1 && kshuju != null) {
                        kshuju.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after every success, parse errors included, so the list shows whatever rows
                // were added.
                adapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }

            }
        }, "http://203.0.113.26:8090/api/medicinechest/chest/list", map);
        // Returns the shared arrayList itself; its rows are added in doAfterSuccess, not by this
        // method.
        return arrayList;
    }
}
