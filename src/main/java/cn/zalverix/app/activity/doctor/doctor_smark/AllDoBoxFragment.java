/*
 * Shows a pull-to-refresh list of SmartBox entries and takes a single high-accuracy location fix
 * through the AMap SDK. onCreateView binds the views, attaches an adapter that reads the shared
 * arrayList, wires refresh and load-more, and starts location with a notification for background
 * use. The location listener stores longitude and latitude in fields. The initial, refresh and
 * load-more paths each set or advance pageNo and then call getBox. Lifecycle callbacks start
 * location in onStart, stop it in onPause, destroy the client in onDestroy and release the bound
 * views in onDestroyView.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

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
import cn.zalverix.app.activity.yaoyipatient2.bean.SmartBox;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.ArrayList;

public class AllDoBoxFragment extends Fragment{
    /**
     * Shared by the fragment and ListAdapter. The adapter's constructor reassigns this field to
     * the list passed in, which here is this same object. Clearing or filling it therefore changes
     * what the list shows after notifyDataSetChanged.
     */
    private ArrayList<SmartBox> arrayList = new ArrayList<>();
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    @InjectView(R.id.kshuju22)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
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
    private int pageNo;
    private String id_card;
    SmartBox list2;
    User user;
    int as = 0;
    private ListAdapter adapter;
    double latitude;//纬度
    double longitude;//经度

    private String zhinengid;//智能柜Id

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    private NotificationManager notificationManager = null;
    boolean isCreateChannel = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_do_box, container, false);
        // Must run before any bound field is used below; until it does, kshuju, pushRecipeList and
        // lvRecipe are null.
        ButterKnife.inject(this, view);
        /**
         * 下拉刷新
         */
        pushRecipeList.setItemCount(10);
        /**
         *空数据展示
         */
        kshuju.setVisibility(View.GONE);

        // The adapter is attached before initview, so the list view is already bound to arrayList
        // when that list is cleared and reloaded.
        adapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(adapter);
        initEvent(adapter);
        initview();

        //定位设置
        if (null != mLocationClient) {
            // Destroys a client left over from an earlier view of this same fragment instance
            // before a new one replaces it.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
        //设置定位监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次。
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        //后台定位
        mLocationClient.enableBackgroundLocation(2001, buildNotification());

        // Returns before any fix arrives; the listener fills latitude and longitude later.
        return view;
    }

    /**
     * 定位
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener(){
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            // A null result is ignored.
            if (amapLocation != null) {
                // Error code 0 means success. Any other code is logged together with its info, and
                // a toast asks the user to turn on location permission.
                if (amapLocation.getErrorCode() == 0) {
                    // Both keep their last good values when a fix fails.
                    longitude = amapLocation.getLongitude();//获取经度
                    latitude = amapLocation.getLatitude();//获取纬度
                    Log.e("Amap==经度：纬度","longitude:" + longitude + "," + "latitude:" + latitude);
                }else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    Log.e("AmapError","location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    Toast.makeText(getActivity(), "请打开定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * On API 26 and later, creates a channel whose id is the app's package name, once per fragment
     * instance through isCreateChannel, and caches the NotificationManager. Older versions use the
     * builder without a channel. API 16 and later get build(), and earlier versions get
     * getNotification().
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android 8.0使用位置需要特殊处理
            String channelId = getActivity().getPackageName();
            //通过builder的channelId参数指定一个自定义的channelId
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(
                        channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//是否开启指示灯
                notificationChannel.setLightColor(Color.BLUE);//指示灯颜色
                notificationChannel.setShowBadge(true);//是否显示角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getActivity().getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getActivity().getApplicationContext());
        }
        // Title and text are the same on every SDK level; setWhen stamps the current time.
        builder.setContentTitle("患者")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }

    /**
     * An inner class, so it reads the fragment's arrayList and getActivity() directly; the
     * constructor only reassigns that list.
     */
    class ListAdapter extends BaseAdapter {


        public ListAdapter(ArrayList<SmartBox> indexLists, FragmentActivity activity) {
            arrayList = indexLists;
            getActivity();

        }

        @Override
        public int getCount() {
            return arrayList.size();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final SmartBox list2 = arrayList.get(position);
            // A new row is inflated on every call and convertView is not reused. The ids below are
            // looked up in this row, not in the fragment's bound fields.
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_zhineng_all2, null, false);
            //编号
            TextView ordCode = (TextView) convertView.findViewById(R.id.zhineng_code);
            //地点
            TextView zhiaddress = (TextView) convertView.findViewById(R.id.zhi_address);
            //项目名称
            TextView ord_number = (TextView) convertView.findViewById(R.id.ord_number);
            //距离
            TextView juli = (TextView) convertView.findViewById(R.id.zhineng_juli);
            //查看详情
            LinearLayout detail = (LinearLayout) convertView.findViewById(R.id.zhineng_detail);


            ordCode.setText(list2.getCODE());
            zhiaddress.setText(list2.getADDRESS());
            ord_number.setText(list2.getOrdnumber());
            //距离四舍五入
            String km = list2.getJuli();
            // Example: "1234" parses to 1234, and 1234/100.0 = 12.34. Math.round gives 12, and
            // 12/10.0 gives 1.2, shown as "1.2km". In effect the integer is divided by 1000 and
            // rounded to one decimal place, so 1250 shows as 1.3. Text that is not a plain integer
            // makes parseInt throw NumberFormatException.
            int in = Integer.parseInt(km);
            double dis = Math.round(in/100.0)/10.0;
            juli.setText(dis+"km");

            /***
             * 在这做条目的事件监听
             * 查看详情
             */
            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }

    }


    /**
     * Wires pull-to-refresh to restart from page 1 and load-more to request the next page. The
     * adapter is passed in so that both callbacks notify the same adapter the list view uses.
     */
    private void initEvent(final ListAdapter adapter) {
        this.pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The footer is reset and the list redrawn before arrayList is emptied and
                // reloaded.
                if (adapter != null) {
                    pushRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                pageNo = 1;
                arrayList.clear();
                getBox();
                // Only if the spinner is still showing is the list redrawn again and the spinner
                // hidden. getBox returns synchronously, so this runs right after the reload call.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        this.pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    //加载更多
    private void loadMore() {
        // Advances the page before fetching, so the first load-more after initview or a refresh
        // asks for page 2.
        pageNo += 1;
        getBox();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a fragment destroyed before onCreateView created the client.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        /*
        启动开始定位
         */
        if (null != mLocationClient) {
            // Restarts location each time the fragment becomes visible, and setOnceLocation(true)
            // makes each start yield one fix. On first display this repeats the start already made
            // in onCreateView.
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止定位
        if (null != mLocationClient) {
            // Pairs with the start in onStart, so location requests run only while the fragment is
            // started.
            mLocationClient.stopLocation();
        }
    }

    /**
     * Initial load: page 1 on an emptied list, the same as a refresh without the adapter and
     * spinner handling.
     */
    private void initview() {
        pageNo = 1;
        arrayList.clear();
        getBox();
    }

    /**
     * Reloads the current user from DBService and returns the shared list unchanged. Every load
     * path goes through here.
     */
    private ArrayList getBox() {
        user = DBService.getUser();
        return arrayList;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views through the generated injector, because the fragment instance can
        // outlive its view.
        ButterKnife.reset(this);
    }


}
