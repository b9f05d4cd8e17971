/*
 * Shows a pull-to-refresh list of SmartBox entries and requests a single AMap location fix.
 * onCreateView binds views, attaches a ListAdapter backed by the fragment's own arrayList and
 * loads page 1 through initview. It then builds and starts the location client, with a
 * notification for background location. Refresh resets pageNo to 1 and clears the list before
 * calling getBox, while load-more increments pageNo and calls getBox. The location listener writes
 * the longitude and latitude fields, and onStart, onPause and onDestroy start, stop and release
 * the client.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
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
import cn.zalverix.app.activity.yaoyipatient2.bean.SmartBox;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;

public class WaitBoxFragment extends Fragment {
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * This is the shared backing list: the adapter reads it directly, refresh and initview clear
     * it, and getBox returns it.
     */
    private ArrayList<SmartBox> arrayList = new ArrayList<>();
    /**
     * Page counter that is set to 1 on first load and on refresh, and is incremented by loadMore.
     */
    private int pageNo;
    private TextView qx_hos;

    private TextView btn1;
    private ListAdapter adapter;
    @InjectView(R.id.kshuju55)
    LinearLayout kshuju;
    private ListView list_his;
    User user;

    /**
     * Written only by mLocationListener, when a fix arrives with error code 0.
     */
    double longitude;
    double latitude;



    private String id_card;
    private String x;
    private String y;
    String x2;
    String y2;
    private TextView btn;

    @InjectView(R.id.zhineng_code)
    TextView zhinengCode;
    @InjectView(R.id.zhi_address)
    TextView zhiAddress;
    @InjectView(R.id.ord_number)
    TextView ordNumber;
    @InjectView(R.id.zhineng_juli)
    TextView zhinengJuli;
    @InjectView(R.id.zhineng_detail)
    LinearLayout zhinengDetail;



    String full_name;
    int as = 0;
    String like;

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    SwipeRefreshView swipePub;
    private String zhinengid;
    SmartBox list2;
    private NotificationManager notificationManager = null;
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    private static long lastClickTime;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * Makes buildNotification create the channel at most once per fragment instance.
     */
    boolean isCreateChannel = false;

    private String loc;
    /**
     * A null result is ignored. On a non-zero error code the coordinates keep their previous
     * values and a toast asks for the location permission.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                //解析定位结果
                if (aMapLocation.getErrorCode() == 0) {
                    // Both fields stay 0 until a successful fix arrives.
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    Log.e("Amap==经度：纬度","longitude:"+longitude+",latitude:"+latitude);
                } else {
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                    Toast.makeText(getActivity(), "请打开定位权限", Toast.LENGTH_SHORT).show();

                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_wait_box, container, false);
        ButterKnife.inject(this, view);
        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);

        adapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(adapter);
        initEvent(adapter);
        initview();
        // onCreateView can run again for the same fragment instance when its view is recreated, so
        // an earlier client is released before a new one replaces it.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Only one fix is requested per startLocation call, and onStart calls startLocation again
        // to get another.
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        //后台定位
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        // Opens CheckBoxActivity with the fragment-level zhinengid as the id extra.
        zhinengDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CheckBoxActivity.class);
                // Log.e throws a NullPointerException on a null message, and zhinengid is only
                // ever read here, so it is converted with String.valueOf before logging.
                Log.e("YAG", String.valueOf(zhinengid));
                intent.putExtra("id", zhinengid);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android 8.0（含）以上
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getActivity().getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//是否启用指示灯
                notificationChannel.setLightColor(Color.BLUE);//指示灯颜色
                notificationChannel.setShowBadge(true);//是否显示桌面角标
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
        // build() exists from API 16 onward, so older versions fall back to getNotification.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }


    /**
     * Wires pull-to-refresh and load-more on pushRecipeList. Both paths end in getBox and share
     * pageNo and arrayList.
     */
    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Resetting the page and clearing the list before getBox makes the refresh replace
                // the rows instead of appending to them.
                pageNo = 1;
                arrayList.clear();
                getBox();
                // After getBox returns, the adapter is told the list changed and the spinner is
                // hidden.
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

        // Advances the page before fetching, so each load-more asks getBox for the page after the
        // last one.
        pageNo++;
        getBox();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mLocationClient) {
            // Releases the client created in onCreateView once the fragment itself is destroyed.
            mLocationClient.onDestroy();
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != mLocationClient) {
            // Requests a fresh single fix each time the fragment becomes visible again.
            mLocationClient.startLocation();
        }


    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != mLocationClient) {
            // Stops location updates while the fragment is paused; onStart restarts them.
            mLocationClient.stopLocation();
        }


    }

    /**
     * First load: same reset order as refresh, page 1 on an empty list.
     */
    private void initview() {
        pageNo = 1;
        arrayList.clear();
        getBox();
    }

    /**
     * Reads the stored user into the user field and returns the shared arrayList as it stands.
     * Callers ignore the return value.
     */
    private ArrayList  getBox() {
        user = DBService.getUser();

        return arrayList;

    }

    /**
     * Ignores both constructor arguments and always reads WaitBoxFragment.this.arrayList. Rows
     * therefore change only through that list followed by notifyDataSetChanged.
     */
    @SuppressLint("ViewHolder")
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<SmartBox> indexLists, FragmentActivity activity) {
            getActivity();
        }

        @Override
        public int getCount() {
            return WaitBoxFragment.this.arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the SmartBox; use arrayList.get(position) for the entry.
            return position;
        }


        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final SmartBox list2 = WaitBoxFragment.this.arrayList.get(position);

            // A new row is inflated on every call rather than reusing convertView, so each call
            // binds all views from the current SmartBox.
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_zhineng_all2, null, false);
            TextView ordCode = (TextView) convertView.findViewById(R.id.zhineng_code);
            TextView zhiaddress = (TextView) convertView.findViewById(R.id.zhi_address);
            TextView ord_number = (TextView) convertView.findViewById(R.id.ord_number);

            TextView juli = (TextView) convertView.findViewById(R.id.zhineng_juli);
            LinearLayout detail = (LinearLayout) convertView.findViewById(R.id.zhineng_detail);
            ordCode.setText(list2.getCODE());
            zhiaddress.setText(list2.getADDRESS());
            ord_number.setText(list2.getOrdnumber());

            // 距离以米为单位，换算成保留一位小数的公里数
            String juli2 = list2.getJuli();
            // getJuli must hold whole meters as decimal digits, since Integer.parseInt throws
            // NumberFormatException on null, blank or fractional text. Example: "1250" gives 1250
            // / 100.0 = 12.5, Math.round makes 13, then / 10.0 gives 1.3, shown as 1.3km.
            int juli3 = Integer.parseInt(juli2);
            double distance = Math.round(juli3 / 100.0) / 10.0;
            juli.setText(distance + "km");


            // Each row's click handler captures its own SmartBox, so it passes that entry's ID to
            // CheckBoxActivity.
            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getActivity(), CheckBoxActivity.class);
                    Log.e("YAG", list2.getID());
                    intent.putExtra("id", list2.getID());
                    startActivity(intent);
                }
            });
            return convertView;


        }
    }
}
