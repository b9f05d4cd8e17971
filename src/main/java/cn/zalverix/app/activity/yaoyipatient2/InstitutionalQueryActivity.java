/*
 * Lists medical institutions page by page with their distance from the user, and shows the
 * institution named by the user's org id at the top. On create it binds the views, asks a contract
 * service whether the user is signed, loads an unfiltered first page and starts a one-shot
 * location request. Each successful fix stores the coordinates, reloads the first page and fetches
 * the org-id institution, so distances can be filled in. Searches, pull-to-refresh and load-more
 * share the pageNo, like and hospitals fields and all go through getorganization, whose rows the
 * inner adapter reads straight from hospitals. Route icons open a walking-route screen with the
 * chosen coordinates.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.contract.ContractManager;
import cn.zalverix.app.activity.api.contract.model.ContractInfo;
import cn.zalverix.app.activity.api.dm.HospitalManager;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Hospital;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.taskDetail.WalkRouteActivity;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONObject;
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

import org.apache.commons.lang3.StringUtils;

public class InstitutionalQueryActivity extends BaseActivity {

    // 点击间隔
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Static, so it is shared by every instance of the screen; it starts at zero, so the first
     * check after start-up passes.
     */
    private static long lastClickTime;

    @InjectView(R.id.community_drugs)
    AutoCompleteTextView communityDrugs;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.drugs_searchs)
    ImageView drugsSearchs;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;
    @InjectView(R.id.tv_quanbu)
    ImageView tvQuanbu;
    @InjectView(R.id.tv_hospital)
    TextView tvHospital;
    @InjectView(R.id.juli)
    TextView juli;
    @InjectView(R.id.luxian)
    ImageView luxian;
    @InjectView(R.id.list_organ)
    ListView listOrgan;
    @InjectView(R.id.organ_list)
    SwipeRefreshView organList;
    @InjectView(R.id.back)
    LinearLayout back;
    ArrayList<String> id = new ArrayList<>();
    private TextView btn, btn1;
    private TextView qx_hos;
    private ListAdapter adapter;
    private ListView list_his;
    /**
     * Backing rows for ListAdapter, which reads this field directly; each first-page load empties
     * it and each page appends its rows.
     */
    private ArrayList<Hospital> hospitals = new ArrayList<Hospital>();
    User user;
    /**
     * One-based page index sent with each request; new searches, refreshes and initview set it to
     * 1, and loadMore raises it.
     */
    private int pageNo;
    private String loc;
    SwipeRefreshView swipePub;
    @InjectView(R.id.qianyue)
    LinearLayout qianyue;
    /**
     * Filter text sent with the institution query; initview sets it to empty, so that query is
     * unfiltered.
     */
    String like;
    private String x;
    String x2;
    private String y;
    String y2;

    /**
     * Returns true only when at least MIN_CLICK_DELAY_TIME ms passed since the previous call, and
     * records the time either way, so rapid tapping keeps failing: after an allowed call at t, a
     * call at t+2000 is refused and moves the mark, so one at t+4500 is refused too (2500 < 3000).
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutional_query);
        // Must come before any use of the injected fields, such as qianyue a few lines below.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // user must be set before initview, which reads its id card, and before gethospital, which
        // reads its org id.
        user = DBService.getUser();
        // These are the same views as the injected listOrgan, tvHospital and organList, looked up
        // again by id.
        list_his = (ListView) findViewById(R.id.list_organ);//搜索列表控件
        qx_hos = (TextView) findViewById(R.id.tv_hospital);//顶部所在机构
        swipePub = (SwipeRefreshView) findViewById(R.id.organ_list);
        swipePub.setItemCount(10);
        // Created before initview starts a request whose answer calls
        // adapter.notifyDataSetChanged, though it is attached to the list only further down.
        adapter = new ListAdapter(hospitals, this);
        // Stays hidden until gethospital gets an answer, which shows it on success and on error
        // alike.
        qianyue.setVisibility(View.GONE);

        // Runs before the location client exists, so latitude and longitude are still zero and
        // this first page comes back with zero distances.
        initview();


        mLocationClient = new AMapLocationClient(getApplicationContext());
        mLocationClient.setLocationListener(mLocationListener);

        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One fix per startLocation call; onStart calls it again, so each return to the screen
        // brings a new fix and, through the listener, a reload.
        mLocationOption.setOnceLocation(true);

        mLocationClient.setLocationOption(mLocationOption);
        // The next call switches the client to background locating under notification id 2001,
        // using the notification from buildNotification.
        mLocationClient.startLocation();

        // 设置背景定位
        mLocationClient.enableBackgroundLocation(2001, buildNotification());


        list_his.setAdapter(adapter);
        // Hooks pull-to-refresh and load-more to the same hospitals list and pageNo as the search
        // box.
        initEvent(adapter);

        drugsFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the box fires the text watcher, which hides the clear icon through
                // judge.
                communityDrugs.setText("");
            }
        });

        //搜索点击事件
        drugsSearchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A refused tap only shows a toast and starts no request.
                if (isClickAllowed()) {
                    showDialog("数据加载中...");
                    like = communityDrugs.getText().toString();
                    // Emptying the rows and going back to page 1 makes the typed text a fresh
                    // query rather than more pages of the old one.
                    hospitals.clear();
                    pageNo = 1;
                    getorganization();
                } else {
                    Toast.makeText(InstitutionalQueryActivity.this, "你点的太快啦", Toast.LENGTH_SHORT).show();
                }

            }
        });


        luxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // 实例化意图
                Intent intent1 = new Intent(InstitutionalQueryActivity.this, WalkRouteActivity.class);
                // x2 and y2 are the lng and lat strings set in gethospital's answer; before that
                // answer they are null.
                intent1.putExtra("longitude", x2);
                intent1.putExtra("latitude", y2);
                intent1.putExtra("location", full_name);
                startActivity(intent1);
            }
        });
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                communityDrugs.setText("");
                loginClear.setVisibility(View.GONE);
            }
        });

        // All three callbacks call judge, so the clear icon tracks the text: shown when it is
        // non-empty, hidden when it is empty.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                judge();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judge();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                judge();
            }
        };
        communityDrugs.addTextChangedListener(mTextWatcher);
        communityDrugs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search action is not throttled by isClickAllowed, unlike the search icon.
                // Both branches return false, so the event is never marked consumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    showDialog("数据加载中...");
                    like = communityDrugs.getText().toString();
                    hospitals.clear();
                    pageNo = 1;
                    getorganization();

                    return false;
                }
                return false;
            }
        });
    }

    private void judge() {
        String input = communityDrugs.getText().toString();
        if (!input.equals("")) {
            loginClear.setVisibility(View.VISIBLE);
        } else {
            loginClear.setVisibility(View.GONE);
        }
    }

    /**
     * A value of zero on either coordinate means "no fix yet" and turns off distance computation.
     */
    double longitude;
    double latitude;

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 marks a usable fix; any other code keeps the stored coordinates and
                // only logs and shows a toast.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    longitude = amapLocation.getLongitude();//获取经度
                    latitude = amapLocation.getLatitude();//获取纬度
                    Log.e("Amap==经度：纬度", "longitude:" + longitude + ",latitude:" + latitude);
                    // Reloads page 1 with like set back to empty, now with a fix so distances can
                    // be computed; a filtered list on screen is replaced by the unfiltered one.
                    initview();
                    // Also needs the fix, because it computes the distance to the org-id
                    // institution.
                    gethospital();


                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                    Toast.makeText(InstitutionalQueryActivity.this, "请打开定位权限", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        if (null != mLocationClient) {
            mLocationClient.onDestroy();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mLocationClient != null) {
            // This startLocation and the stopLocation in onPause limit the one-shot request to the
            // time the screen is shown.
            mLocationClient.startLocation();
        }
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    private void initview() {
        pageNo = 1;
        like = "";
        hospitals.clear();
        showDialog("数据加载中...");

        // Runs alongside the getorganization call below; its answer can only hide qianyue, never
        // show it, so qianyue's final state depends on which answer comes last.
        ContractManager.getInstance().getContractInfo(user.getIdCard(), new HttpRespCallBackAdapter<ContractInfo>() {
            @Override
            public void doAfterSuccess(ContractInfo callBackObjs) {
                //判断是否签约
                if (!("2".equals(callBackObjs.getStatus()) && callBackObjs.isMember())) {
                    // Reached for any status other than "2", or status "2" without membership; a
                    // failed request hides it too.
                    qianyue.setVisibility(View.GONE);
                }
            }

            @Override
            public void doAfterError(int code, String desc) {
                qianyue.setVisibility(View.GONE);
            }
        });
        //查询全部
        getorganization();
    }

    private void initEvent(final ListAdapter adapter) {
        // On pull, the footer is reset, the rows are cleared and page 1 is requested; the refresh
        // spinner is then stopped at once, before that answer arrives.
        swipePub.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    swipePub.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                showDialog("数据加载中...");
                pageNo = 1;
                hospitals.clear();
                getorganization();

                if (swipePub.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    swipePub.setRefreshing(false);
                }
            }
        });
        swipePub.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载数据
                loadMore();
            }
        });
    }

    //加载更多
    private void loadMore() {
        // 加载数据
        showDialog("数据加载中...");
        // The page number goes up before the request and is rolled back if the request fails,
        // so the next load asks for that page again.
        pageNo += 1;
        getorganization();
    }

    String full_name;

    /**
     * 签约机构
     */
    private void gethospital() {

        // A blank org id (null, empty or spaces only) means there is nothing to show at the top,
        // so qianyue stays hidden and no request is made.
        String hospitalId = user.getOrg_id();
        if (StringUtils.isBlank(hospitalId)) {
            qianyue.setVisibility(View.GONE);
        } else {
            WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    // Shown on error too, with the name and distance left as they were.
                    qianyue.setVisibility(View.VISIBLE);
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {

                    try {
                        qianyue.setVisibility(View.VISIBLE);
                        JSONObject jsonObject1 = JSONObject.parseObject(callBackObjs);
                        x2 = jsonObject1.getString("lng");
                        y2 = jsonObject1.getString("lat");

                        qx_hos.setText(jsonObject1.getString("FULL_NAME"));
                        // The distance needs a fix (neither coordinate zero) and non-empty lng and
                        // lat strings; otherwise the text is the fixed "0.00km".
                        if (latitude != 0 && longitude != 0 && x2 != null && !"".equals(x2) && y2 != null && !"".equals(y2)) {
                            LatLng latlng = new LatLng(latitude, longitude);
                            // LatLng takes latitude ("lat", y2) first, then longitude ("lng", x2).
                            // Either string must parse as a double, or the catch swallows the
                            // error and the distance text stays unchanged.
                            LatLng posiLatlng = new LatLng(new Double(y2).doubleValue(), new Double(x2).doubleValue());
                            float distance = AMapUtils.calculateLineDistance(latlng, posiLatlng);
                            float qianmifload = distance / 1000;
                            // Raw float kilometres with no rounding: 1234.5 m shows as 1.2345km.
                            juli.setText(qianmifload + "km");
                        } else {

                            juli.setText("0.00km");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, RequestUrls.getHospitalById(hospitalId), null);
        }


    }

    private void getorganization() {
        showDialog();
        // The page this request asks for, as pageNo may move on before it answers.
        final int page = pageNo;
        // Always asks for 10 rows per page, matching the item count given to swipePub in onCreate,
        // with like as the filter.
        HospitalManager.getInstance().getHospitals(like, null, null, pageNo, 10, new HttpRespCallBackAdapter<List<cn.zalverix.app.activity.api.dm.model.Hospital>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(InstitutionalQueryActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                // A failed page 1 leaves pageNo at 1, and the list keeps whatever rows it already
                // had.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Ends the load-more footer state on failure, as the success path does after
                // adding rows.
                swipePub.setLoading(false);
            }

            @Override
            public void doAfterSuccess(List<cn.zalverix.app.activity.api.dm.model.Hospital> callBackObjs) {

                // A first page replaces the list, so two first-page answers in flight (the one
                // started on create and the one after the location fix) do not list it twice.
                if (page == 1) {
                    hospitals.clear();
                }
                // An empty answer adds nothing, but still refreshes the adapter, closes the dialog
                // and ends loading.
                for (int i = 0; i < callBackObjs.size(); i++) {
                    cn.zalverix.app.activity.api.dm.model.Hospital models = callBackObjs.get(i);
                    BigDecimal bigDecimal = BigDecimal.ZERO;
                    // The distance stays zero when there is no fix or the institution has no
                    // coordinates (a coordinate the answer lacks is parsed as NaN). The ids and
                    // coordinates are passed on as text: "null" for the institutions not yet
                    // online, which have none, and "NaN" for a coordinate the answer lacks.
                    if (latitude != 0 && longitude != 0 && models.getLat() != null && !models.getLat().isNaN() && models.getLng() != null && !models.getLng().isNaN()) {
                        LatLng latlng = new LatLng(latitude, longitude);
                        LatLng posiLatlng = new LatLng(new Double(models.getLat().doubleValue()).doubleValue(), new Double(models.getLng().doubleValue()).doubleValue());
                        float distance = AMapUtils.calculateLineDistance(latlng, posiLatlng);
                        float qianmifload = distance / 1000;

                        // Rounded to two decimals half up: 1234.5 m gives 1.2345 km, stored as
                        // "1.23". With no distance the text is BigDecimal.ZERO's "0", which
                        // getView parses as zero.
                        BigDecimal bigDecimal1 = new BigDecimal(qianmifload);
                        bigDecimal = bigDecimal1.setScale(2, RoundingMode.HALF_UP);
                    }
                    // Arguments go in as id, code, full name, distance, lng, lat; getView and the
                    // route button read them back through getFULL_NAME, getJuli, getLng and
                    // getLat.
                    Hospital list = new Hospital(String.valueOf(models.getId()), models.getCode(), models.getFullName(), bigDecimal.toString(), String.valueOf(models.getLng()), String.valueOf(models.getLat()));
                    hospitals.add(list);
                }

                adapter.notifyDataSetChanged();
                cancelDialog();
                swipePub.setLoading(false);
            }
        });
    }

    /**
     * Rows come from the enclosing activity's hospitals field, so changing that list and calling
     * notifyDataSetChanged is what updates the screen.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Hospital> hospitals, InstitutionalQueryActivity activity) {

        }

        @Override
        public int getCount() {
            return hospitals.size();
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
            // Each call inflates a new row from activity_institutional_list2 and fills its name,
            // distance and route button from the hospital at that position.
            final Hospital item = hospitals.get(i);
            view = LayoutInflater.from(InstitutionalQueryActivity.this).inflate(R.layout.activity_institutional_list2, null);
            TextView hos_name = (TextView) view.findViewById(R.id.tv_hos_name);
            hos_name.setText(item.getFULL_NAME());
            btn = (TextView) view.findViewById(R.id.tv_btn_drug);//距离
            btn1 = (TextView) view.findViewById(R.id.tv_btn_luxian);//路线图
            String km = item.getJuli();

            // The juli value is built in getorganization as a km string with two decimals, for
            // example "1.23"; it is turned into metres and shown rounded to one decimal, "1.2km".
            double distance = Double.parseDouble(km) * 1000;
            // Rounds metres to the nearest 100 m: "0.05" gives 50 m, 50/100 = 0.5 rounds to 1,
            // shown as 0.1km; "0" shows as 0.0km.
            double dis = Math.round(distance / 100.0) / 10.0;

            btn.setText(dis + "km");
            btn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // 实例化意图
                    Intent intent = new Intent(InstitutionalQueryActivity.this, WalkRouteActivity.class);
                    // Uses the same extra keys as the route icon at the top, with the row's lng
                    // and lat strings as stored.
                    intent.putExtra("longitude", item.getLng());
                    intent.putExtra("latitude", item.getLat());
                    intent.putExtra("location", item.getFULL_NAME());
                    startActivity(intent);
                }
            });


            return view;
        }
    }


    /**
     * Bound to the back view through this annotation and the view injector's click listener; it
     * closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Set once the channel is created, so later calls on this instance skip creating it again.
     */
    boolean isCreateChannel = false;

    @SuppressLint("NewApi")
    private Notification buildNotification() {
        Notification.Builder builder = null;
        Notification notification = null;
        // From API 26 on, the notification needs a channel, whose id here is the package name.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            if (null == notificationManager) {
                notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = this.getPackageName();
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE); //设置指示灯颜色
                notificationChannel.setShowBadge(true); //设置是否显示通知点
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setContentTitle("患者").setContentText("正在后台运行").setWhen(System.currentTimeMillis());

        // From API 16 on, build() makes the notification; older versions use getNotification.
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;

}
