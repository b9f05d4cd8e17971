/*
 * Shows a list of hospitals held in parallel string lists. Each row shows the name, level,
 * address, grade, a contract marker and the straight-line distance from the device's last location
 * fix. onCreate starts a single high-accuracy AMap location request; its listener writes latitude
 * and longitude, which getView reads whenever a row is drawn. Tapping a row opens
 * SelectOrderActivity with that row's code and name. Background location runs under a notification
 * from buildNotification, and onDestroy turns it off and releases the client.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.route.DistanceSearch;

import java.util.ArrayList;

public class SelectHospitalActivity extends BaseActivity {
    /**
     * Earth's equatorial radius in kilometres.
     */
    private static final double EARTH_RADIUS = 6378.137;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.lv_hospital)
    ListView lvHospital;
    /**
     * Parallel lists indexed by row position: getView and the click handler read entry i of each
     * list for row i. Every list must therefore hold at least as many entries as nameList, which
     * alone sets the row count.
     */
    private ArrayList<String> codeList = new ArrayList<String>();
    private ArrayList<String> nameList = new ArrayList<String>();
    private ArrayList<String> levelList = new ArrayList<String>();
    private ArrayList<String> addressList = new ArrayList<String>();
    private ArrayList<String> photoList = new ArrayList<String>();
    private ArrayList<String> orggradeList = new ArrayList<String>();
    private ArrayList<String> contractTagList = new ArrayList<String>();
    private ArrayList<String> juliList = new ArrayList<String>();
    ListAdapter adapter;

    /**
     * Coordinates as strings, one per row. An empty string in either list blanks that row's
     * distance; any other value must parse as a double, or getView throws NumberFormatException.
     */
    private ArrayList<String> latList = new ArrayList<>();
    private ArrayList<String> lngList = new ArrayList<>();
    /**
     * Created in onCreate and set to null in onDestroy after teardown, so the null check there
     * skips a second teardown.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    DistanceSearch distanceSearch;
    DistanceSearch.DistanceQuery distanceQuery = new DistanceSearch.DistanceQuery();
    /**
     * Pairs with latitude when the LatLng is built in getView.
     */
    double longitude;//经度
    /**
     * Written only by mLocationListener on a successful fix; it stays 0.0 until then.
     */
    double latitude;//纬度
    /**
     * Fetched lazily on the first buildNotification call on Android O and up.
     */
    private NotificationManager notificationManager = null;
    /**
     * Set once the channel is created, so later buildNotification calls on this instance reuse it.
     */
    boolean isCreateChannel = false;
    // 最短点击间隔(毫秒)
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Display name of the channel; the channel id is the package name.
     */
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_hospital);
        // Must follow setContentView, because the injector looks the views up in the inflated
        // layout.
        ButterKnife.inject(this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        adapter = new ListAdapter(this);
        lvHospital.setAdapter(adapter);
        // position indexes codeList and nameList directly, so both must line up with the adapter's
        // rows.
        lvHospital.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(SelectHospitalActivity.this, SelectOrderActivity.class);
                intent.putExtra("hospitalcode", codeList.get(position));
                intent.putExtra("hospitalname", nameList.get(position));
                startActivity(intent);
            }
        });
        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for a single fix instead of continuous updates, so the stored coordinates are not
        // refreshed as the device moves.
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
        //计算距离
        distanceSearch = new DistanceSearch(this);
        // 后台定位参数设置
        mLocationClient.enableBackgroundLocation(2001, buildNotification());
        getHospital();
    }

    @Override
    protected void onDestroy() {
        // Disables background location before stopping and destroying the client, which reverses
        // the setup order in onCreate.
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    private void getHospital() {

    }

    /**
     * Row count comes from nameList; getItem and getItemId both return the position itself.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(FragmentActivity activity) {

        }

        @Override
        public int getCount() {
            return nameList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on each call instead of reusing convertView. With a null
            // parent, the layout root's params are not applied.
            View convertview = LayoutInflater.from(SelectHospitalActivity.this).inflate(R.layout.hospital_item, null, false);
            ImageView photo = (ImageView) convertview.findViewById(R.id.img_hospital);
            TextView name = (TextView) convertview.findViewById(R.id.tv_name_hospital);
            TextView level = (TextView) convertview.findViewById(R.id.tv_level);
            TextView adress = (TextView) convertview.findViewById(R.id.tv_location);
            TextView grade = (TextView) convertview.findViewById(R.id.tv_grade);
            TextView tvgps = (TextView) convertview.findViewById(R.id.tv_gps);
            LinearLayout lin_select = (LinearLayout) convertview.findViewById(R.id.lin_select);
            LinearLayout lin_gray = (LinearLayout) convertview.findViewById(R.id.lin_gray);

            // Only a tag of exactly "1" shows both overlays; any other value, including an empty
            // one, hides them.
            if(contractTagList.get(position).equals("1"))
            {
                lin_select.setVisibility(View.VISIBLE);
                lin_gray.setVisibility(View.VISIBLE);
            }else{
                lin_select.setVisibility(View.GONE);
                lin_gray.setVisibility(View.GONE);
            }

            // Uses the last stored fix, which is (0.0, 0.0) before the first location result
            // arrives.
            LatLng mylatlng = new LatLng(latitude, longitude);
            LatLng beforelatlng;
            // The distance is computed only when both coordinate strings are non-empty; otherwise
            // the text is blanked.
            if((lngList.get(position).equals("")&&latList.get(position).equals(""))||(lngList.get(position).equals("")||latList.get(position).equals("")))
            {
                tvgps.setText("");
            }else{
                // LatLng takes the latitude first, then the longitude.
                beforelatlng = new LatLng(Double.parseDouble(latList.get(position)), Double.parseDouble(lngList.get(position)));
                double jli = AMapUtils.calculateLineDistance(mylatlng,beforelatlng)/1000.0;
                // Rounds to two decimals. A distance of 3456.7 m gives 3.4567 km; times 100 is
                // 345.67, Math.round gives 346, and dividing by 100.0 shows "3.46km".
                jli=Math.round(jli*100)/100.0;
                tvgps.setText(jli+"km");
            }

            name.setText(nameList.get(position));
            level.setText(levelList.get(position) + "级");
            adress.setText(addressList.get(position));
            // An empty grade falls back to the fixed text 甲等.
            if(orggradeList.get(position).equals(""))
            {
                grade.setText("甲等");
            }else{
                grade.setText(orggradeList.get(position));
            }

            return convertview;
        }
    }

    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Error code 0 means success. Storing the coordinates does not redraw the list; rows use
        // them only the next time getView runs.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                //解析定位结果
                if (amapLocation.getErrorCode() == 0) {

                    longitude = amapLocation.getLongitude();

                    latitude = amapLocation.getLatitude();
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // Every failure code shows the same permission hint.
                    Toast.makeText(SelectHospitalActivity.this, "请打开定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * On Android O and up, the builder is bound to a channel whose id is the package name, created
     * once per instance; older versions use the builder without a channel. Each newer call sits
     * behind an SDK_INT check, which is why NewApi is suppressed.
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            //Android O 及以上需要使用通知渠道
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//是否开启指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //是否在桌面图标上显示角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setContentTitle("患者").setContentText("正在后台运行").setWhen(System.currentTimeMillis());

        // build() exists from Jelly Bean; getNotification serves older versions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

    /**
     * Converts degrees to radians, e.g. 180 gives π.
     */
    private static double rad(double d)
    {
        return d * Math.PI / 180.0;
    }

}
