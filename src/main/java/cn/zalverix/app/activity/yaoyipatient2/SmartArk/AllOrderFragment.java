/*
 * Shows a paged list of SmartBox entries fetched from a web endpoint, each with its straight-line
 * distance from the device's current location. onCreateView sets up the list and starts a one-shot
 * high-accuracy location request. Each successful fix stores the coordinates and reloads from page
 * 1 through getBox. The asynchronous success callback parses the JSON array into the shared
 * arrayList, which the inner adapter reads directly. Pull-to-refresh restarts at page 1, load-more
 * advances pageNo, and a failed or empty later page rolls pageNo back so the next attempt asks for
 * the same page.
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

public class AllOrderFragment extends Fragment {
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * Single backing list shared by the fragment and the adapter; getBox's callback clears it for
     * page 1 and appends for later pages.
     */
    private ArrayList<SmartBox> arrayList = new ArrayList<>();
    private String id_card;
    User user;
    /**
     * One-based page index sent as pageIndex; raised by loadMore and lowered again when a later
     * page fails or comes back null.
     */
    private int pageNo;
    private ListAdapter adapter;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    /**
     * Keeps buildNotification from creating the notification channel more than once per fragment
     * instance.
     */
    boolean isCreateChannel = false;
    //当前经纬度
    double longitude;
    /**
     * Both coordinates stay 0.0 until the first successful fix; getBox computes distances only
     * when both are nonzero.
     */
    double latitude;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order, container, false);
        ButterKnife.inject(this, view);
        // The 10 here matches the pageSize that getBox sends.
        pushRecipeList.setItemCount(10);
        // The empty-data placeholder stays hidden until a first page arrives with no rows or a
        // null body.
        kshuju.setVisibility(View.GONE);
        adapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(adapter);
        // Listeners are attached before location starts, because the first fix triggers the first
        // load.
        initEvent(adapter);
        //初始化定位
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocation call; onStart calls it again, so each return to the started
        // state reloads the list from page 1 with fresh coordinates.
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //启动后台定位
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        return view;

    }

    @SuppressLint("NewApi")
    private Notification buildNotification() {
        Notification.Builder builder;
        Notification notification = null;
        // From API 26 a notification must name a channel, so one is created first, keyed by the
        // package name.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android O及以上需要通过通知渠道创建通知
            if (null == notificationManager) {
                notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getActivity().getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//是否开启指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //是否显示角标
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

        // build() exists from API 16; older releases use getNotification instead, and both
        // branches return the built notification.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The list is notified first so the footer reset shows at once; the real data
                // arrives later through getBox's callback.
                if (null != listAdapter) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Page 1 and an empty list make the next response replace the content rather than
                // append to it.
                pageNo = 1;
                arrayList.clear();
                getBox();
                // getBox only queues the request and returns at once, so this clears the spinner
                // before the data comes back; the callback notifies again once the page arrives.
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
     * Only advances the page; the error and null-body paths in getBox undo this increment.
     */
    private void loadMore() {
        pageNo++;
        getBox();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the location client created in onCreateView.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops location updates while paused; onStart starts them again.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // An error code of 0 marks a usable fix; any other code leaves the coordinates and
                // list unchanged and shows a toast.
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    longitude = amapLocation.getLongitude();//获取经度
                    latitude = amapLocation.getLatitude();//获取纬度
                    Log.e("Amap==经度：纬度", "longitude:" + longitude + ",latitude:" + latitude);
                    // Every successful fix reloads from page 1, so distances are recomputed
                    // against the new position.
                    initview();
                }else {
                    Log.e("AmapError","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    Toast.makeText(getActivity(), "请打开定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    private void initview() {
        arrayList.clear();
        pageNo = 1;
        getBox();
    }

    /**
     * Sends the request and returns arrayList before the response has filled it; results reach the
     * list only through the callback below.
     */
    private ArrayList getBox() {
        user = DBService.getUser();
        // Assumes a stored user is present, because its id card is read with no null check.
        id_card = user.getIdCard();
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        // The status filter is a fixed comma-separated list sent with each request.
        map.put("status", "120,121,122,130,170,100");
        map.put("lng", String.valueOf(longitude));
        map.put("lat", String.valueOf(latitude));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
                // Failure rolls back a load-more increment so retrying asks for the same page;
                // page 1 is never lowered.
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
                // The view has been torn down once onDestroyView's reset nulls the injected views,
                // so a late response is dropped here.
                if (kshuju == null) {
                    return;
                }
                if (pageNo == 1) {
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    try {

                        JSONArray array = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(array));
                        // An empty first page shows the placeholder; an empty later page just adds
                        // nothing.
                        if (pageNo == 1) {
                            arrayList.clear();
                            if (array.length() <= 0) {
                                kshuju.setVisibility(View.VISIBLE);
                            }
                        }
                        if (array.length() > 0) {
                            LatLng latLng = null;
                            // With no fix yet, latLng stays null and every row keeps a distance of
                            // 0, shown as "0.00".
                            if (latitude != 0.0 && longitude != 0.0) {
                                latLng = new LatLng(latitude, longitude);
                            }
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                float jli=0f;
                                // A row gets a distance only when both of its coordinate fields
                                // exist, are non-null and are not blank.
                                if(latLng!=null && !object.isNull("lng") && !object.isNull("lat")
                                        && !object.getString("lng").trim().isEmpty() && !object.getString("lat").trim().isEmpty()){
                                    LatLng latLng2 = new LatLng(new Double(object.getString("lat")), new Double(object.getString("lng")));
                                    // 距离换算为公里
                                    jli = AMapUtils.calculateLineDistance(latLng, latLng2) / 1000;
                                }

                                // A missing key throws JSONException, which ends the loop; rows
                                // added before the bad one remain in the list.
                                SmartBox list = new SmartBox(object.getString("orderNum"), object.getString("id")
                                        , object.getString("code"), object.getString("name"),
                                        object.getString("addcode"), object.getString("addname"),
                                        object.getString("address"), object.getString("lng"), object.getString("lat")
                                        ,String.valueOf(new BigDecimal(jli).setScale(2, RoundingMode.HALF_UP))
                                );
                                arrayList.add(list);
                            }

                        }
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body on page 1 shows the placeholder; on a later page it is treated
                    // as no further data, and pageNo is stepped back.
                    if (pageNo == 1) {
                        kshuju.setVisibility(View.VISIBLE);
                    } else {
                        pageNo--;
                    }
                }
                // Runs after both the parsed and the null-body paths, so the list, spinner and
                // load-more state are always brought up to date.
                adapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/medicinechest/chest/list", map);
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, which is what the kshuju check in the success callback depends
        // on.
        ButterKnife.reset(this);
    }

    /**
     * Ignores its constructor arguments and reads the fragment's arrayList directly, so any change
     * to that list needs notifyDataSetChanged.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<SmartBox> indexLists, FragmentActivity activity) {

        }

        @Override
        public int getCount() {

            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the SmartBox at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            SmartBox item = arrayList.get(position);
            // A new row is inflated on every call, and the passed convertView is not reused.
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_zhineng_all2, null, false);
            TextView zhineng_code = (TextView) convertView.findViewById(R.id.zhineng_code);
            TextView zhiaddress = (TextView) convertView.findViewById(R.id.zhi_address);
            TextView ord_number = (TextView) convertView.findViewById(R.id.ord_number);
            TextView juli = (TextView) convertView.findViewById(R.id.zhineng_juli);
            LinearLayout Detail = (LinearLayout) convertView.findViewById(R.id.zhineng_detail);
            zhineng_code.setText(item.getCODE());
            zhiaddress.setText(item.getADDRESS());
            ord_number.setText(item.getOrdnumber());
            // The stored distance is already in kilometres with two decimals, so only the unit is
            // appended.
            juli.setText(item.getJuli() + "km");
            return convertView;
        }
    }



}
