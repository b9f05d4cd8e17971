/*
 * Shows a paged, pull-to-refresh list of prescription and order records for the logged-in user's
 * hospital, fetched from a web endpoint. onCreateView binds the views and creates an adapter over
 * the shared arrayList, then wires the refresh and load-more listeners and loads page 1 through
 * initview. Each request goes through get(), whose callback parses a JSON array into HerbsOrders,
 * fills arrayList, toggles the empty-state view and clears the dialog and spinner state. pageNo is
 * shared: refresh and resume reset it to 1, load-more increments it, and failed loads roll it
 * back. Tapping a row opens the herbal or the western acceptance screen, chosen by the record's
 * type.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.Acceptance_herbal_Activity;
import cn.zalverix.app.activity.doctor.Acceptance_western_Activity;
import cn.zalverix.app.activity.yaoyipatient2.bean.HerbsOrders;
import cn.zalverix.app.activity.yaoyipatient2.bean.SmartBox;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity must be a Doctor_smarkActivity, because onAttach casts the context to it and
 * uses it to show and cancel the loading dialog.
 */
public class DsoldFragment extends Fragment {
    @InjectView(R.id.kshuju44)
    LinearLayout kshuju;
    /**
     * Both the request callback and ListAdapter read this list, so it is the only data source for
     * the rows.
     */
    private ArrayList<HerbsOrders> arrayList = new ArrayList<>();
    @InjectView(R.id.ord_number)
    TextView ordNumber;
    @InjectView(R.id.zhineng_juli)
    TextView zhinengJuli;
    @InjectView(R.id.zhineng_detail)
    LinearLayout zhinengDetail;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.benyunshuju)
    LinearLayout benyunshuju;
    private ListAdapter adapter;
    double latitude;
    double longitude;
    @InjectView(R.id.zhineng_code)
    TextView zhinengCode;
    @InjectView(R.id.zhi_address)
    TextView zhiAddress;
    private String zhinengid;
    String org_id;
    SmartBox list2;
    SwipeRefreshView swipePub;
    User user;
    /**
     * One-based page index sent as pageIndex; it is incremented before a load-more request and
     * decremented again if that request fails.
     */
    private int pageNo = 1;
    Doctor_smarkActivity activity;
    private String id_card;
    private TextView btn;
    private TextView btn1;
    private TextView qx_hos;
    private ListView list_his;
    private String x;
    private String y;
    /**
     * A value of 0 means no type filter, so no type parameter is sent.
     */
    int presType = 0;
    int as = 0;
    /**
     * Counts resumes so that the first one, which follows the load already started in
     * onCreateView, does not trigger a second request.
     */
    private int resumeCount = 0;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    /**
     * Ensures the notification channel is registered at most once per fragment instance.
     */
    boolean isCreateChannel = false;
  @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        // On API 26 and above a notification needs a channel; the channel id used here is the
        // app's package name.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            //Android8.0以上
            if (null == notificationManager) {
                notificationManager = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getActivity().getPackageName();
            if(!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getActivity().getApplicationContext(),channelId);
        } else {
            builder = new Notification.Builder(getActivity().getApplicationContext());
        }
        builder.setContentTitle("患者").setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());
        // Builder.build() exists from API 16; older platforms fall back to getNotification().
        if (android.os.Build.VERSION.SDK_INT >= 16) {
            notification = builder.build();
        } else {
            return builder.getNotification();
        }
        return notification;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dsold, container, false);
        ButterKnife.inject(this, view);
        // The 10 here matches the pageSize of "10" that get() sends.
        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);
        adapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(adapter);
        initEvent(adapter);
        user = DBService.getUser();
        // org_id is sent as hospitalId, so it must be set before initview triggers the first load.
        org_id = user.getOrg_id();
        initview();
        return view;
    }

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    pushRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                arrayList.clear();
                // Here presType is passed as a string, so 0 becomes "0"; get() treats "0" like "",
                // and the type parameter is left out, matching loadData.
                resetPageNo().get(org_id, presType + "");
                // The spinner is stopped right away, before the response arrives; the callback
                // also stops it if it is still running.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });

        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // If this page fails or returns nothing, the callback decrements pageNo again, so
                // the next scroll retries the same page.
                pageNo += 1;
                loadData(presType);
            }
        });
    }

    /**
     * Stores presType so that later refresh, load-more and resume calls reuse the same filter; 0
     * is sent as an empty type.
     */
    public void loadData(int presType) {
        this.presType = presType;
        if (presType == 0) {
            get(org_id, "");
        } else {
            get(org_id, presType + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Doctor_smarkActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Later resumes, such as returning from an acceptance screen, clear the list and reload
        // page 1, so changes made there show up.
        resumeCount++;
        if (resumeCount != 1) {
            if (adapter != null) {
                arrayList.clear();
                adapter.notifyDataSetChanged();
                resetPageNo().loadData(presType);
            }
        }
    }

    /**
     * 获取全部处方
     */
    private void initview() {
        arrayList.clear();
        BaseActivity.initSwipeFreshView(pushRecipeList);
        resetPageNo().loadData(presType);

    }
    //获取处方列表
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    private static long lastClickTime;
    String like;
    /**
     * Shows the dialog, builds the query and starts an asynchronous request; the list returned is
     * arrayList as it stands before the response arrives.
     */
    private ArrayList get(String orgID, String type) {
        if (activity != null) {
            activity.showDialog();
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        map.put("hospitalId", orgID);
        // The type parameter is omitted when type is null or "0".
        if (type != null && !("0".equals(type))) {
            map.put("type", type);
        }
        // Every request is limited to this fixed set of ddzt values and to deliveryType 1.
        map.put("ddzt", "130,140,122,123");
        map.put("deliveryType","1");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                // Undoes the load-more increment. For example, if loading page 3 fails, pageNo
                // goes back to 2 and the next scroll requests page 3 again. Page 1 is never
                // decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),desc,Toast.LENGTH_SHORT).show();
                }
                if (activity != null) {
                    activity.cancelDialog();
                }
                // Views can be null here because onDestroyView resets the injected fields while a
                // response may still be pending.
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
            @Override
            public void doAfterSuccess(String callBackObjs) {

                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // A first page replaces the list instead of appending to it, and an empty
                        // first page shows the empty-state layout.
                        if (pageNo == 1) {
                            arrayList.clear();
                            if (kshuju != null) {
                                if (jsonArray.length() <= 0) {
                                    kshuju.setVisibility(View.VISIBLE);
                                } else {
                                    kshuju.setVisibility(View.GONE);
                                }
                            }
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // If any key is missing, getString throws JSONException, which
                                // ends the loop. Records already added stay in the list, but
                                // notifyDataSetChanged is skipped.
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                HerbsOrders list = new HerbsOrders(jsonObject1.getString("prescriptionsId"),
                                        jsonObject1.getString("code"),
                                        jsonObject1.getString("goodsNum"),
                                        jsonObject1.getString("ddzt"),
                                        jsonObject1.getString("xh"),
                                        jsonObject1.getString("type"),
                                        jsonObject1.getString("deliveryPointAdrr"),
                                        jsonObject1.getString("idCard"),
                                        jsonObject1.getString("presNo"),
                                        jsonObject1.getString("patName"),
                                        jsonObject1.getString("ztCode"));
                                arrayList.add(list);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body on page 1 empties the list and shows the empty-state view; on a
                    // later page it only rolls pageNo back.
                    if (pageNo == 1) {
                        arrayList.clear();
                        adapter.notifyDataSetChanged();
                        if (kshuju != null) {
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    } else {
                        pageNo--;
                    }
                }
                if (activity != null) {
                    activity.cancelDialog();
                }
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/list", map);
        return arrayList;
    }

    /**
     * Returns this so calls can be chained, as in resetPageNo().loadData(presType).
     */
    public DsoldFragment resetPageNo() {
        pageNo = 1;
        return this;
    }
    String full_name;
    String x2;
    String y2;
    class ListAdapter extends BaseAdapter {
        /**
         * The constructor arguments are not stored; every method reads the fragment's arrayList
         * directly.
         */
        public ListAdapter(ArrayList<HerbsOrders> indexLists, FragmentActivity activity) {
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position index rather than the record, so callers of getItem get an
            // Integer.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final HerbsOrders item1 = arrayList.get(i);
            // A new row is inflated on every call and the recycled view argument is replaced.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist10, null, false);
            TextView herbs_names = (TextView) view.findViewById(R.id.herbs_names);
            TextView herbs_id = (TextView) view.findViewById(R.id.herbs_id);
            TextView pinzhong = (TextView) view.findViewById(R.id.pinzhong);
            TextView huanzhe = (TextView) view.findViewById(R.id.huanzhe);
            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            String PRES_NO = item1.getCODE();
            // The first character of the code picks the label: "P123" is shown as an order number
            // (订单号), any other code as a prescription number (处方号). An empty code makes substring
            // throw.
            if ("P".equals(PRES_NO.substring(0, 1))) {
                herbs_names.setText("订单号:");
            } else {
                herbs_names.setText("处方号:");
            }
            herbs_id.setText(PRES_NO);
            pinzhong.setText(item1.getGOODS_NUM());
            huanzhe.setText(item1.getPAT_NAME());
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // Type "2" opens the herbal acceptance screen; any other type opens the
                    // western one.
                    if (item1.getType().equals("2")) {
                        intent = new Intent(getActivity(), Acceptance_herbal_Activity.class);
                    } else {
                        intent = new Intent(getActivity(), Acceptance_western_Activity.class);
                    }
                    Log.e("YAG",item1.getPrescriptions_id());
                    // The detail screen receives the code, prescription id, ddzt status and ztCode
                    // under these extra keys.
                    intent.putExtra("pres_no", item1.getCODE());
                    intent.putExtra("id", item1.getPrescriptions_id());
                    intent.putExtra("status", item1.getDDZT());
                    intent.putExtra("ztCode", item1.getZtCode());
                    startActivity(intent);
                }
            });
            return view;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This sets the injected view fields to null, which is why the request callback checks
        // kshuju and pushRecipeList for null.
        ButterKnife.reset(this);
    }
}
