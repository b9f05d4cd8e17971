/*
 * Fetches a paged list of HerbsOrders from a web endpoint, ten per page, and shows them in a
 * ListView inside a SwipeRefreshView that supports pull-to-refresh and load-more. Every load goes
 * through loadData, which picks the type filter and calls get. get sends the current pageNo and,
 * on a response, either replaces the shared arrayList (page 1) or appends to it, then notifies the
 * adapter and stops the refresh and loading indicators. pageNo, presType and arrayList are shared
 * by the refresh, load-more, resume and row callbacks, so each full reload calls resetPageNo
 * first. Each row opens a detail activity or, after a confirmation dialog, sends
 * CabinetManager.doShangJia and reloads page 1 on success.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.cabinet.CabinetManager;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.Acceptance_herbal_Activity;
import cn.zalverix.app.activity.doctor.Acceptance_western_Activity;
import cn.zalverix.app.activity.yaoyipatient2.bean.HerbsOrders;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DputAwayFragment extends Fragment {


    /**
     * Empty-data view; hidden at creation and shown again only when page 1 comes back as an empty
     * array or a null body.
     */
    @InjectView(R.id.kshuju33)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    /**
     * Drives pull-to-refresh and load-more; like the other injected views it can be null after
     * onDestroyView, so the response callbacks check it.
     */
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.zhi_address)
    TextView zhiAddress;
    @InjectView(R.id.ord_number)
    TextView ordNumber;

    private TextView btn, btn1, qx_hos;
    private String org_id;
    private ListView list_his;
    private ListAdapter adapter;
    /**
     * Backing list read directly by ListAdapter; get fills it and every full reload clears it
     * first.
     */
    private ArrayList<HerbsOrders> arrayList = new ArrayList<HerbsOrders>();
    /**
     * 1-based page index sent as pageIndex; load-more raises it before requesting, and a failed or
     * null page lowers it again.
     */
    private int pageNo = 1;
    /**
     * Type filter last passed to loadData; 0 means no filter, and refresh, load-more and resume
     * reuse it.
     */
    private int presType = 0;
    User user;
    private int is_click = 0;

    int as = 0;
    private int resumeCount = 0;

    /**
     * Host set in onAttach; supplies the loading dialog and the context for the confirmation
     * dialog.
     */
    Doctor_smarkActivity activity;
    SwipeRefreshView swipePub;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dput_away, container, false);
        ButterKnife.inject(this, v);

        // org_id becomes the hospitalId parameter of every list request.
        user = DBService.getUser();
        org_id = user.getOrg_id();
        // Set to 10, the same number as the pageSize that get sends.
        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);
        adapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(adapter);
        // Listeners are attached before initview triggers the first load.
        initEvent(adapter);
        initview();
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife.reset nulls the injected views, which is why the response callbacks
        // null-check kshuju and pushRecipeList.
        ButterKnife.reset(this);
    }

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (adapter != null) {
                    // Resetting the footer and clearing the list makes a refresh start again from
                    // an empty first page.
                    pushRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                arrayList.clear();
                resetPageNo().loadData(presType);

                // Stops the spinner here as well; the response callbacks also stop it when they
                // finish.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });


        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Advances before asking: after page 2 is shown this requests page 3, and if that
                // request fails pageNo goes back to 2.
                pageNo++;
                loadData(presType);
            }
        });

    }

    /**
     * Stores the filter and maps it to the type parameter: 0 sends an empty string, any other
     * value its decimal text, so 2 sends "2". pageNo is left as is; callers wanting page 1 call
     * resetPageNo first.
     */
    public void loadData(int int_status) {
        this.presType = int_status;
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
        // The host must be a Doctor_smarkActivity; any other context makes this cast throw
        // ClassCastException.
        activity = (Doctor_smarkActivity)context;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // the first resume is covered by onCreateView; later ones reload the list
        if (resumeCount == 1) {
        } else {
            if (adapter != null) {
                arrayList.clear();
                adapter.notifyDataSetChanged();
                resetPageNo().loadData(presType);
            }
        }
    }

    /**
     * Reads rows straight from the fragment's arrayList, so changes to that list appear after
     * notifyDataSetChanged.
     */
    class ListAdapter extends BaseAdapter {


        public ListAdapter(ArrayList<HerbsOrders> indexLists, FragmentActivity activity) {
            ArrayList<HerbsOrders> list = arrayList;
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
        public View getView(int position, View view, ViewGroup viewGroup) {
            final HerbsOrders item = arrayList.get(position);
            view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist9, null, false);
            TextView herbs_names = (TextView) view.findViewById(R.id.herbs_names);
            TextView herbs_id = (TextView) view.findViewById(R.id.herbs_id);
            TextView pinzhong = (TextView) view.findViewById(R.id.pinzhong);
            TextView huanzhe = (TextView) view.findViewById(R.id.huanzhe);
            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            Button tuisong = (Button) view.findViewById(R.id.shangjia);
            String PRES_NO = item.getCODE();
            // A code whose first character is 'P' is labelled as an order number, any other as a
            // prescription number; "P1001" gets 订单号.
            if ("P".equals(PRES_NO.substring(0, 1))) {
                herbs_names.setText("订单号:");
            } else {
                herbs_names.setText("处方号:");
            }
            herbs_id.setText(PRES_NO);
            pinzhong.setText(item.getGOODS_NUM());
            huanzhe.setText(item.getPAT_NAME());
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Type "2" opens the herbal acceptance screen, every other type the western
                    // one; both receive the same extras, with isShangjia set to true.
                    if (item.getType().equals("2")) {
                        intent = new Intent(getActivity(), Acceptance_herbal_Activity.class);
                    } else {
                        intent = new Intent(getActivity(), Acceptance_western_Activity.class);
                    }
                    Log.e("YAG", item.getPrescriptions_id());
                    intent.putExtra("pres_no", item.getCODE());
                    intent.putExtra("id", item.getPrescriptions_id());
                    intent.putExtra("status", item.getDDZT());
                    intent.putExtra("isShangjia", true);
                    intent.putExtra("ztCode", item.getZtCode());
                    startActivity(intent);
                }
            });

            tuisong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String prescriptions_id = item.getPrescriptions_id();
                    String code = item.getCODE();
                    String addr = item.getDELIVERY_POINT_ADRR();
                    String pat_id_card = item.getPat_idcard();
                    String op_type = item.getType();
                    String pres_no = item.getPres_no();
                    // Only gathers the order's fields here; nothing is sent until the user
                    // confirms in showShangJia.
                    showShangJia(prescriptions_id, code, op_type, addr, pat_id_card, pres_no);
                }
            });
            return view;
        }

    }

    private void initview() {
        arrayList.clear();
        // Prepares the swipe view, then loads page 1 with the current filter, which is 0 on first
        // creation.
        BaseActivity.initSwipeFreshView(pushRecipeList);
        resetPageNo().loadData(presType);
    }


    /**
     * Shows the host's dialog and sends one page request with fixed ddzt "120" and deliveryType
     * "1". It returns arrayList itself; loadData ignores that value, and rows reach the screen
     * through the callbacks.
     */
    private ArrayList get(String orgID, String type) {
        if(activity!=null) {
            activity.showDialog();
        }

        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", String.valueOf(pageNo));
        params.put("pageSize", "10");
        params.put("hospitalId", orgID);
        params.put("type", type);
        params.put("ddzt", "120");
        params.put("deliveryType", "1");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                // Rolls back the page that load-more advanced, so a retry asks for the same page;
                // page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // getActivity is null once the fragment is detached, so the toast is skipped then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),desc,Toast.LENGTH_SHORT).show();
                }

                if(activity!=null) {
                    activity.cancelDialog();
                }

                // Both indicators are cleared so the view accepts a new refresh or load-more.
                if(pushRecipeList!=null){
                    if(pushRecipeList.isRefreshing()){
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
                        // Page 1 replaces the list; later pages append to it.
                        if (pageNo == 1) {
                            arrayList.clear();
                            //如果是第一页，根据数据设置空数据界面的可见性
                            if (kshuju != null) {
                                if (jsonArray.length() > 0) {
                                    kshuju.setVisibility(View.GONE);
                                } else {
                                    kshuju.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // getString throws JSONException when any of these keys is
                                // missing; the catch below only logs it, and the dialog and
                                // indicators are still cleared after the try.
                                HerbsOrders herbsOrders = new HerbsOrders(jsonObject1.getString("prescriptionsId"),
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
                                arrayList.add(herbsOrders);
                            }
                        }
                        adapter.notifyDataSetChanged();


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    if (pageNo == 1) {//如果返回的数据为空，则清空列表，并且显示空数据界面
                        arrayList.clear();
                        adapter.notifyDataSetChanged();
                        if (kshuju != null) {
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // A null body on a later page means no page was loaded, so pageNo goes
                        // back: a load-more from 3 to 4 returns it to 3.
                        pageNo--;
                    }
                }
                // Reached after both the parsed and null cases, including a caught JSONException.
                if(activity!=null) {
                    activity.cancelDialog();
                }
                if(pushRecipeList!=null){
                    if(pushRecipeList.isRefreshing()){
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }

            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/list", params);
        return arrayList;
    }


    /**
     * Returns this so callers can chain resetPageNo().loadData(presType).
     */
    public DputAwayFragment resetPageNo() {
        pageNo = 1;
        return this;
    }

    /**
     * Asks for confirmation; only the positive button sends doShangJia with the order's fields and
     * the current user. On success it reloads page 1 with the current filter; on error it only
     * dismisses the loading dialog and keeps the list as shown.
     */
    private void showShangJia(final String prescriptions_id, final String code, final String op_type, final String addr, final String pat_id_card, final String pres_no) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setTitle("提示");
        dialog.setMessage("确认上架吗？");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(activity!=null) {
                    activity.showDialog();
                }
                CabinetManager.getInstance().doShangJia(activity, pres_no, prescriptions_id, code, op_type, addr, pat_id_card, addr, user, new HttpRespCallBackAdapter<String>() {
                    @Override
                    public void doAfterSuccess(String callBackObjs) {
                        if(activity!=null) {
                            activity.cancelDialog();
                        }
                        resetPageNo().loadData(presType);
                    }

                    @Override
                    public void doAfterError(int code, String desc) {
                        if(activity!=null) {
                            activity.cancelDialog();
                        }
                    }
                });
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialog.show();
    }






    @InjectView(R.id.zhineng_code)
    TextView zhinengCode;

    @InjectView(R.id.zhineng_juli)
    TextView zhinengJuli;
    @InjectView(R.id.zhineng_detail)
    LinearLayout zhinengDetail;
    private String loc;
    LinearLayout benyuanDetail;
    private String zhinengid;
    private String x;
    private String y;


    private static long lastClickTime;//上一次的点击时间
    private static final int MIN_CLICK_DELAY_TIME = 3000;//点击时间间隔

    private NotificationManager notificationManager = null;
    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    boolean isCreateChannel = false;






}
