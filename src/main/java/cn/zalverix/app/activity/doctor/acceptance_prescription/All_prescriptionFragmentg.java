/*
 * Shows a paged, pull-to-refresh list of prescriptions for the logged-in user's organisation, and
 * opens a herbal or western detail screen when a row is tapped. onCreateView binds the views,
 * reads the org id from the stored user, builds the adapter and starts the first load. Refresh,
 * load-more and every onResume after the first reset or advance pageNo, then call loadData, which
 * picks the type filter and hands off to getAll. getAll's callbacks append parsed rows to
 * arrayList, toggle the empty-state view on page one, and stop the spinner and footer; pageNo and
 * arrayList are the state all of these paths share.
 */
package cn.zalverix.app.activity.doctor.acceptance_prescription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.Acceptance_herbal_Activity;
import cn.zalverix.app.activity.doctor.Acceptance_western_Activity;
import cn.zalverix.app.activity.doctor.bean.Herbal;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.textDao;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 已处方列表-所有
 */
public class All_prescriptionFragmentg extends Fragment {


    /**
     * Rows shown by the adapter; getAll's success callback appends to it, while refresh and
     * onResume clear it before reloading.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.kshuju3)
    LinearLayout kshuju;
    private ListAdapter listAdapter;
    private String pres_no;
    User user;
    private String org_id;


    //存放已配方ID
    ArrayList<String> id = new ArrayList<String>();
    //存放已配方中的状态
    ArrayList<String> statuss = new ArrayList<String>();

    /**
     * One-based page sent as pageIndex; load-more increments it, refresh, onResume and resetPageNo
     * set it to 1, and a failed request steps it back while it is above 1.
     */
    private int pageNo = 1;

    private boolean isPrepared = false;

    private DaoSession daoSession = MyApplication.getDaoSession();
    private textDao textDao = daoSession.getTextDao();

    /**
     * Host activity, assigned in onAttach; getAll uses it to show and cancel a progress dialog
     * around each request.
     */
    Acceptance_prescription_Activity activity;

    /**
     * Counts onResume calls so that the first one, which directly follows the load started in
     * onCreateView, does not request the same page twice.
     */
    private int resumeCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_prescription_fragmentg, container, false);
        ButterKnife.inject(this, view);
        // The empty-state view stays hidden until the page-one response decides whether any rows
        // exist.
        kshuju.setVisibility(View.GONE);
        user = DBService.getUser();
        org_id = user.getOrg_id();

        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new All_prescriptionFragmentg());
        // initView starts the request before the adapter is attached; this works because the
        // response arrives asynchronously and only then notifies the adapter.
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        return view;
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh returns to page one and clears the rows and the id/status lists before
                // reloading, so the reload replaces the list instead of appending to it.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();

                    loadData();
                }
                // loadData has just set refreshing to true, so this branch stops the spinner
                // straight away; the request callbacks also clear it when they finish.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if it fails, doAfterError steps pageNo
                // back so the next load-more asks for the same page again.
                pageNo++;
                loadData();
            }
        });
    }

    private void loadData() {
        pushRecipeList.setRefreshing(true);
        Acceptance_prescription_Activity activity = (Acceptance_prescription_Activity) getActivity();
        // A type of 0 sends an empty filter, which getAll turns into null; any other value is sent
        // as its decimal text, e.g. 2 becomes "2".
        int presType = Acceptance_prescription_Activity.getPresType();
        if (presType == 0) {
            getAll(org_id, "");
        } else {
            getAll(org_id, presType + "");
        }
    }

    /**
     * 重置请求页码
     */
    public All_prescriptionFragmentg resetPageNo() {
        // Returns the fragment so the call can be chained; it neither clears rows nor starts a
        // load.
        pageNo = 1;
        return this;
    }

    private void initView() {
        BaseActivity.initSwipeFreshView(pushRecipeList);
        loadData();
    }

    /**
     * Reads the fragment's arrayList directly, so the count and the rows always follow that list;
     * getItem and getItemId both return the position itself.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Herbal> indexLists, All_prescriptionFragmentg activity) {
            ArrayList<Herbal> list = arrayList;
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
            final Herbal item = arrayList.get(i);
            // A fresh row layout is inflated on every call rather than reusing the recycled view.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist6, null, false);

            TextView herbs_id = (TextView) view.findViewById(R.id.herbs_id);
            TextView pinzhong = (TextView) view.findViewById(R.id.pinzhong);
            TextView huanzhe = (TextView) view.findViewById(R.id.huanzhe);
            TextView hrebs_times = (TextView) view.findViewById(R.id.hrebs_times);
            TextView jiage = (TextView) view.findViewById(R.id.jiage);
            TextView drug_names = (TextView) view.findViewById(R.id.drug_names);

            String PRES_NO = item.getPRES_NO();
            // Rows whose number begins with "P" relabel the number caption as an order number;
            // other rows keep the layout's default caption.
            if (PRES_NO.substring(0, 1).equals("P")) {
                drug_names.setText("订单号:");
            }
            herbs_id.setText(PRES_NO);
            pinzhong.setText(item.getKINDS_NUM());
            huanzhe.setText(item.getPAT_NAME());
            jiage.setText(item.getTOTAL_PRICE());
            hrebs_times.setText(item.getPRES_DATE());
            final LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pres_no = item.getPRES_NO();
                    Intent intent = null;
                    // Type "2" opens the herbal detail screen and every other type opens the
                    // western one; both receive the item's code (not presNo) as "pres_no", plus
                    // its ID, status and ztCode.
                    if (item.getType().equals("2")) {
                        intent = new Intent(getActivity(), Acceptance_herbal_Activity.class);
                    } else {
                        intent = new Intent(getActivity(), Acceptance_western_Activity.class);
                    }
                    Log.e("YAG", item.getID());
                    intent.putExtra("pres_no", item.getCode());
                    intent.putExtra("id", item.getID());
                    intent.putExtra("status", item.getSTATUS());
                    intent.putExtra("ztCode", item.getZtCode());
                    startActivity(intent);
                }
            });

            return view;
        }
    }

    /**
     * Sends pageIndex, hospitalId and type, with a blank type replaced by null. The method returns
     * arrayList immediately, before the response arrives, so the returned list holds only the rows
     * present at call time.
     */
    private ArrayList getAll(String orgID, String type) {
        if (activity != null) {
            activity.showDialog();
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("hospitalId", orgID);
        if(StringUtils.isBlank(type)){
            type = null;
        }
        map.put("type",type );
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Steps back the page that failed, but never below 1; the views are null-checked
                // because ButterKnife.reset clears them once the view is destroyed.
                if (pageNo > 1) {
                    pageNo--;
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

            @Override
            public void doAfterSuccess(String callBackObjs) {


                if (callBackObjs != null) {

                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Only page one clears the old rows and decides the empty state: zero
                        // items shows kshuju, otherwise it is hidden. Later pages only append, so
                        // an empty later page changes nothing.
                        if (pageNo == 1) {
                            arrayList.clear();
                            if (kshuju != null && jsonArray.length() <= 0) {
                                kshuju.setVisibility(View.VISIBLE);
                            } else if (kshuju != null) {
                                kshuju.setVisibility(View.GONE);
                            }
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject JSONObject = jsonArray.getJSONObject(i);
                                Log.e("tag_4", String.valueOf(id));
                                // getString throws JSONException when a key is missing; the catch
                                // then ends parsing, rows added before the failing item stay in
                                // the list, and the notify below is skipped for that batch.
                                Herbal list = new Herbal(
                                        JSONObject.getString("prescriptionsId"),
                                        JSONObject.getString("presNo"),
                                        JSONObject.getString("goodsNum"),
                                        JSONObject.getString("agentType"),
                                        JSONObject.getString("updateTime"),
                                        JSONObject.getString("ddzt"),
                                        JSONObject.getString("type"),
                                        JSONObject.getString("totalPrice"),
                                        JSONObject.getString("patName"),
                                        JSONObject.getString("ztCode"),
                                        JSONObject.getString("code"));


                                arrayList.add(list);
                            }
                        }

                        listAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The spinner and loading footer are cleared whether parsing succeeded or
                    // threw.
                    if (pushRecipeList != null) {
                        if (pushRecipeList.isRefreshing()) {
                            pushRecipeList.setRefreshing(false);
                        }
                        pushRecipeList.setLoading(false);
                    }

                    if (activity != null) {
                        activity.cancelDialog();
                    }
                } else {
                    // the server's error answer: as a failed request
                    doAfterError(0, null);
                }

            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/list",map);
        return arrayList;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be Acceptance_prescription_Activity; any other host throws
        // ClassCastException here.
        activity = (Acceptance_prescription_Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // Every resume after the first reloads from page one with cleared lists, so changes made
        // on a detail screen show up when the user returns.
        if (resumeCount != 1) {
            if (listAdapter != null) {
                pageNo = 1;
                arrayList.clear();
                id.clear();
                statuss.clear();
                listAdapter.notifyDataSetChanged();

                loadData();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views, which is why the network callbacks check pushRecipeList and
        // kshuju for null before touching them.
        ButterKnife.reset(this);
    }


}
