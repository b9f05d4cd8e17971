/*
 * Shows hospitals grouped by three organization levels in an accordion-style expandable list. Each
 * online hospital row shows its straight-line distance from a one-shot device location and has a
 * button that opens a walking route. onCreate builds the empty groups and starts location. The
 * location callback calls initData on success or failure, which fetches hospitals, refills each
 * group by level and refreshes the adapter. The adapter reads overviewList and the
 * latitude/longitude fields written by the listener, so distances reflect whatever fix was stored
 * before the fetch. onDestroy stops and releases the location client.
 */
package cn.zalverix.app.activity.yaoyipatient2.OrgNavigation;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.dm.HospitalManager;
import cn.zalverix.app.activity.api.dm.model.Hospital;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.taskDetail.WalkRouteActivity;
import cn.zalverix.app.taskDetail.util.ToastUtil;
import cn.zalverix.app.util.LoginConflictUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public class OrgNavigationActivity extends BaseActivity {

    @InjectView(R.id.ls_expandable)
    ExpandableListView ls_expandable;
    @InjectView(R.id.back)
    LinearLayout back;
    ListAdapter adapter;
    /**
     * Position of the most recently expanded group, null until a group expands; getGroupView tints
     * that header's name.
     */
    private Integer groupNum;
    /**
     * Holds the three groups in display order, and adapter group positions index straight into it.
     * initData refills each group's items in place rather than replacing the list.
     */
    private List<Overview> overviewList = new ArrayList<Overview>();
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    private NotificationManager mNotificationManager = null;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    /**
     * Keeps buildNotification from creating the notification channel more than once per activity
     * instance.
     */
    boolean isCreateChannel = false;
    /**
     * 0 in either field means no fix yet and makes every distance show "0.00km".
     */
    double longitude = 0;
    double latitude = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.org_hospital_overview);
        ButterKnife.inject(this);

        adapter = new ListAdapter();
        ls_expandable.setAdapter(adapter);

        //实现手风琴效果
        ls_expandable.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                groupNum = groupPosition;
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        ls_expandable.collapseGroup(i);
                    }
                }
            }
        });


        Overview overviewCommunity = new Overview("社区卫生服务机构", Constans.HosOrgLevel.LEVEL_1);
        Overview overviewLevel2 = new Overview("二级医院（区属）", Constans.HosOrgLevel.LEVEL_2);
        Overview overviewLevel3 = new Overview("三级医院", Constans.HosOrgLevel.LEVEL_3);

        overviewList.add(overviewCommunity);
        overviewList.add(overviewLevel2);
        overviewList.add(overviewLevel3);

        // Requests a single high-accuracy fix, so mLocationListener receives one result.
        // enableBackgroundLocation attaches the notification built by buildNotification.
        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationClient.setLocationOption(mLocationOption);
        //定位开始
        mLocationClient.startLocation();
        mLocationClient.enableBackgroundLocation(2001, buildNotification());

    }


    /**
     * Fetches the hospital list, then clears each group and adds the hospitals whose level matches
     * via getHospitalByOrgLevel. Clearing first means a repeated call replaces the rows instead of
     * duplicating them.
     */
    private void initData() {
        if (overviewList != null) {
            HospitalManager.getInstance().getHospitals(null, null, new HttpRespCallBackAdapter<List<Hospital>>() {
                @Override
                public void doAfterSuccess(List<Hospital> callBackObjs) {
                    for (Overview overview : overviewList) {
                        List<Object> items = overview.getItems();
                        items.clear();
                        items.addAll(HospitalManager.getInstance().getHospitalByOrgLevel(overview.getLevel(), callBackObjs));
                    }
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void doAfterError(int i, String s) {
                    // On a failed fetch the server's message is shown as a toast and the groups
                    // keep their previous contents.
                    ToastUtil.show(OrgNavigationActivity.this, s);
                }
            });
        }

    }


    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null location is ignored and no fetch starts; a non-zero error code still triggers
            // the fetch.
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    longitude = amapLocation.getLongitude();
                    latitude = amapLocation.getLatitude();
                    Log.e("Amap==经度：纬度", "longitude:" + longitude + ",latitude:" + latitude);
                    // The coordinates are stored before the fetch, so rows built after the
                    // response can compute distances.
                    initData();
                } else {
                    //定位失败
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    // The list is still loaded after a failure. With no stored fix the coordinates
                    // stay 0, so every row shows "0.00km".
                    initData();
                    Toast.makeText(OrgNavigationActivity.this, "请打开定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @SuppressLint("NewApi")
    private Notification buildNotification() {
        Notification notification = null;
        Notification.Builder builder = null;
        // From API 26 a notification needs a channel. The package name serves as the channel id
        // and is created only on the first call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mNotificationManager == null) {
                mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//通知时闪灯
                notificationChannel.setLightColor(Color.BLUE); //闪灯颜色
                notificationChannel.setShowBadge(true); //是否在桌面图标上显示角标
                mNotificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setContentTitle("患者").setContentText("正在后台运行").setWhen(System.currentTimeMillis());
        // build() exists from API 16; older versions fall back to getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Runs LoginConflictUtil's check each time the activity becomes visible.
        new LoginConflictUtil().judgeLoginConflict(this);

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releases in this order: background mode off, updates stopped, listener removed, client
        // destroyed. The field is then nulled so nothing touches the destroyed client.
        if (mLocationClient != null) {
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.unRegisterLocationListener(mLocationListener);
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }


    /**
     * Groups are the Overview entries of overviewList and children are each group's items. Every
     * count and lookup reads that list directly, so changes become visible only after
     * notifyDataSetChanged.
     */
    class ListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {

            return overviewList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return overviewList.get(groupPosition).getItems().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return overviewList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return overviewList.get(groupPosition).getItems().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return groupPosition + childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            Overview groupObj = overviewList.get(groupPosition);
            // A fresh header is inflated on every call and convertView is not reused, so no colour
            // or visibility from an earlier binding carries over.
            View groupView = LayoutInflater.from(OrgNavigationActivity.this).inflate(R.layout.org_overview_item, null);
            ImageView iv_img_org = groupView.findViewById(R.id.iv_img_org);
            ImageView img_arrow = groupView.findViewById(R.id.img_arrow);
            TextView tv_name = groupView.findViewById(R.id.tv_name);

            tv_name.setText(groupObj.getName());


            // Only the last expanded group's name is tinted; all other headers keep the layout's
            // default colour.
            if (groupNum != null && groupNum == groupPosition) {
                tv_name.setTextColor(getResources().getColor(R.color.songyao));
            }

            // Arrow points down while the group is expanded and up while collapsed.
            if (isExpanded) {
                img_arrow.setImageResource(R.drawable.arrow_down);
            } else {
                img_arrow.setImageResource(R.drawable.arrow_up);
            }
            // The icon is chosen by level; a level other than the three known ones hides the icon.
            if (Constans.HosOrgLevel.LEVEL_1.equals(groupObj.getLevel())) {
                iv_img_org.setImageResource(R.drawable.shequ_biaoqian);
            } else if (Constans.HosOrgLevel.LEVEL_2.equals(groupObj.getLevel())) {
                iv_img_org.setImageResource(R.drawable.erji_hospital_biaoqian);
            } else if (Constans.HosOrgLevel.LEVEL_3.equals(groupObj.getLevel())) {
                iv_img_org.setImageResource(R.drawable.sanji_hospital_biaoqian);
            } else {
                iv_img_org.setVisibility(View.GONE);
            }
            return groupView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            View childView = null;

            // Items are typed Object; only Hospital entries get a row view, and any other item
            // yields null.
            Object o = overviewList.get(groupPosition).getItems().get(childPosition);
            if (o instanceof Hospital) {
                childView = getOrgOverviewItemView((Hospital) o);
            }

            return childView;
        }

        /**
         * Builds one hospital row. Online hospitals get black text, a distance and a route button.
         * Offline ones are greyed, show the not-online label and hide both buttons.
         */
        private View getOrgOverviewItemView(final Hospital item) {
            View view1 = LayoutInflater.from(OrgNavigationActivity.this).inflate(R.layout.activity_institutional_list2, null, false);
            ImageView location_iv = (ImageView) view1.findViewById(R.id.location_iv);
            TextView hos_name = (TextView) view1.findViewById(R.id.tv_hos_name);
            TextView sign_text = view1.findViewById(R.id.sign_text);
            TextView btn = (TextView) view1.findViewById(R.id.tv_btn_drug);
            TextView btn1 = (TextView) view1.findViewById(R.id.tv_btn_luxian);
            TextView not_online = (TextView) view1.findViewById(R.id.not_online);


            hos_name.setText(item.getFullName());
            // The sign label is shown only when the hospital's sign flag is true.
            sign_text.setVisibility(item.getSign() ? View.VISIBLE : View.GONE);

            int black = getResources().getColor(R.color.black);
            int blue = getResources().getColor(R.color.blue);
            int gray = getResources().getColor(R.color.gray2);
            int red = getResources().getColor(R.color.red);


            if (item.getOnlineFlg()) {
                hos_name.setTextColor(black);
                not_online.setVisibility(View.GONE);
                location_iv.setImageResource(R.drawable.wuliuxiangqing1);

                // Falls back to "0.00km" when either own coordinate is exactly 0 or the hospital's
                // latitude or longitude is null or NaN.
                if (latitude == 0 || longitude == 0 || item.getLat() == null || item.getLat().isNaN() || item.getLng() == null || item.getLng().isNaN()) {
                    btn.setText("0.00km");
                } else {
                    LatLng latLng = new LatLng(latitude, longitude);
                    LatLng latLng2 = new LatLng(item.getLat(), item.getLng());
                    // The distance comes back in metres and is converted to kilometres rounded
                    // HALF_UP to two decimals, e.g. 12678 m → 12.678 → "12.68km".
                    float z = AMapUtils.calculateLineDistance(latLng, latLng2);
                    float qianmifload = z / 1000;
                    BigDecimal bd = new BigDecimal(qianmifload);
                    BigDecimal rd = bd.setScale(2, RoundingMode.HALF_UP);
                    btn.setText(rd.toString() + "km");
                }


                // Passes the hospital's coordinates as strings, or "" when missing, plus its full
                // name as the route destination.
                btn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(OrgNavigationActivity.this, WalkRouteActivity.class);
                        intent.putExtra("longitude", item.getLng() == null ? "" : item.getLng().toString());
                        intent.putExtra("latitude", item.getLat() == null ? "" : item.getLat().toString());
                        intent.putExtra("location", item.getFullName());
                        startActivity(intent);
                    }
                });


            } else {
                location_iv.setImageResource(R.drawable.wuliuxiangqing1_gray);
                hos_name.setTextColor(gray);
                not_online.setVisibility(View.VISIBLE);
                btn.setVisibility(View.GONE);
                btn1.setVisibility(View.GONE);
            }
            return view1;
        }

    }


    /**
     * One list group: a display name, the level used both for filtering in initData and for
     * choosing the header icon, and its rows. The two-argument constructor creates the items list;
     * the no-argument one leaves items null.
     */
    class Overview {
        private String name;
        private Constans.HosOrgLevel level;
        private List<Object> items;


        public Overview() {
        }


        public Overview(String name, Constans.HosOrgLevel level) {
            this.name = name;
            this.level = level;
            this.items = new ArrayList<Object>();
        }

        public Constans.HosOrgLevel getLevel() {
            return level;
        }

        public void setLevel(Constans.HosOrgLevel level) {
            this.level = level;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }
    }

    /**
     * Static, so the timestamp is shared by every instance and caller of isClickAllowed.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Returns true only when at least 1000 ms have passed since the previous call. Every call
     * updates lastClickTime, allowed or not, so steady taps keep being refused. For example, calls
     * at t, t+600 and t+1200 return true, false and false, because each gap is measured from the
     * call just before.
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

}
