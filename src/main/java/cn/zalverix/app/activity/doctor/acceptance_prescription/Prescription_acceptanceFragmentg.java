/*
 * Shows a paged, pull-to-refresh list of prescriptions for the signed-in user's organisation,
 * fetched from a web endpoint, and opens a detail screen when a row is tapped. onCreateView binds
 * the views, reads the org id from the stored user and starts the first load. Refresh, load-more
 * and later resumes either reset or advance pageNo and then call loadData. loadData takes the type
 * filter from the host activity, and getAll sends the request; its callback fills arrayList, which
 * the inner adapter reads directly. The host activity, captured in onAttach, shows and hides a
 * progress dialog around each request.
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
import android.widget.Toast;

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

public class Prescription_acceptanceFragmentg extends Fragment {

    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.kshuju4)
    LinearLayout kshuju;
    private ListAdapter listAdapter;
    /**
     * Shared backing list: the request callback writes it, and ListAdapter reads it directly in
     * getCount and getView, so clearing it empties the screen on the next notify.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    User user;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    /**
     * One-based page index sent as pageIndex; refresh, later resumes and resetPageNo set it back
     * to 1, and load-more increments it. Only page 1 responses replace the list and decide whether
     * kshuju is shown.
     */
    private int pageNo = 1;
    private boolean isPrepared = false;
    private DaoSession daoSession = MyApplication.getDaoSession();
    private textDao tdao = daoSession.getTextDao();
    /**
     * Counts onResume calls so the first one, which follows onCreateView's own load, does not
     * fetch a second time.
     */
    private int resumeCount = 0;
    String org_id;
    /**
     * Set in onAttach; it is null-checked before each use because request callbacks can arrive
     * after the fragment has detached.
     */
    Acceptance_prescription_Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_prescription_acceptance_fragmentg,
                container, false);
        ButterKnife.inject(this, view);
        // The placeholder starts hidden and is only shown when a first-page response is empty or
        // null.
        kshuju.setVisibility(View.GONE);
        user = DBService.getUser();
        // Calls getOrg_id on the returned user without a null check, so a stored user must exist
        // before this view is created; the org id is read only here.
        org_id = user.getOrg_id();
        // Kept equal to the pageSize of 10 sent in getAll.
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new Prescription_acceptanceFragmentg());
        lvRecipe.setAdapter(listAdapter);
        // Listeners are attached before initView triggers the first load.
        initEvent(listAdapter);
        initView();
        return view;
    }

    ;

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    // pageNo must be 1 before loadData, because getAll reads it when building the
                    // query and the callback then replaces the list instead of appending.
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    loadData();
                }
                // Stops the spinner right away; the request callbacks also clear the refreshing
                // state when they finish.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {


            @Override
            public void onLoadMore() {
                // Because pageNo is no longer 1, the callback appends the new rows to the existing
                // ones instead of clearing them.
                pageNo++;
                loadData();
            }
        });

    }


    public void loadData() {
        // A type of 0 means no filter and is sent as an empty string, which getAll turns into a
        // null map value; any other value is sent as its decimal text, e.g. 3 becomes "3".
        int presType_data = Acceptance_prescription_Activity.getPresType();
        if (presType_data == 0) {
            getAll(org_id, "");
        } else {
            getAll(org_id, presType_data + "");
        }
    }

    private void initView() {
        BaseActivity.initSwipeFreshView(pushRecipeList);
        loadData();
    }

    /**
     * Builds the query, shows the dialog and starts an asynchronous request; the returned list is
     * the shared arrayList as it was before any response arrived.
     */
    private ArrayList getAll(String org_id, String type) {

        if (activity != null) {
            activity.showDialog();
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        map.put("hospitalId", org_id);
        // A blank type is stored as a null value rather than as an empty string.
        map.put("type", StringUtils.isBlank(type) ? null : type);
        map.put("ddzt", "110");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int error_status, String desc) {
                Log.v("okgo_m_4", desc);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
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
            public void doAfterSuccess(String response) {
                if (response != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // The first page replaces the list. For example, an empty page 1 shows
                        // kshuju, while an empty page 2 leaves both the rows and the placeholder
                        // as they were.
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
                                JSONObject jsonObj = jsonArray.getJSONObject(i);
                                Log.e("tag_4", String.valueOf(id));
                                Herbal list = new Herbal(jsonObj.getString("prescriptionsId"), jsonObj.getString("presNo"),
                                        jsonObj.getString("goodsNum"),
                                        jsonObj.getString("agentType"), jsonObj.getString("updateTime"),
                                        jsonObj.getString("ddzt"), jsonObj.getString("type"),
                                        jsonObj.getString("totalPrice"), jsonObj.getString("patName"),
                                        jsonObj.getString("ztCode"), jsonObj.getString("code"));
                                arrayList.add(list);
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body on page 1 is treated the same as an empty result.
                    if (pageNo == 1) {
                        arrayList.clear();
                        if (kshuju != null) {
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // This runs for every successful response, including ones that failed to parse, so
                // the indicators and dialog are always cleared.
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
                if (activity != null) {
                    activity.cancelDialog();
                }
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/list", map);
        return arrayList;
    }

    ;


    /**
     * Resets only the counter, not the list; the next loadData then fetches page 1 and replaces
     * the rows. Returns this so calls can be chained.
     */
    public Prescription_acceptanceFragmentg resetPageNo() {
        pageNo = 1;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if any other activity hosts this fragment.
        activity = (Acceptance_prescription_Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // the first resume follows onCreateView, which has already loaded the data
        resumeCount++;
        if (resumeCount == 1) {

        } else {

            // Each later resume, such as returning from a detail screen, clears everything and
            // reloads page 1.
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


    /**
     * Reads the fragment's arrayList directly, so the row count always tracks that list.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Herbal> indexLists, Prescription_acceptanceFragmentg prescription_acceptanceFragmentg) {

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
        public View getView(int i, View convertView, ViewGroup parent) {
            final Herbal item = arrayList.get(i);
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist6, null, false);
            TextView herbs_id = (TextView) convertView.findViewById(R.id.herbs_id);
            TextView pinzhong = (TextView) convertView.findViewById(R.id.pinzhong);
            TextView huanzhe = (TextView) convertView.findViewById(R.id.huanzhe);
            TextView hrebs_times = (TextView) convertView.findViewById(R.id.hrebs_times);
            TextView jiage = (TextView) convertView.findViewById(R.id.jiage);
            TextView drug_names = (TextView) convertView.findViewById(R.id.drug_names);
            String PRES_NO = item.getPRES_NO();
            // A PRES_NO that starts with "P" gets different label text. substring(0, 1) throws on
            // an empty PRES_NO, so each row must carry a non-empty number.
            if (PRES_NO.substring(0, 1).equals("P")) {
                drug_names.setText("订单号:");
            }
            herbs_id.setText(PRES_NO);
            pinzhong.setText(item.getKINDS_NUM());
            huanzhe.setText(item.getPAT_NAME());
            jiage.setText(item.getTOTAL_PRICE());
            hrebs_times.setText(item.getPRES_DATE());
            LinearLayout deatil = (LinearLayout) convertView.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the tapped row's number in the fragment's pres_no field.
                    pres_no = item.getPRES_NO();
                    Intent intent;
                    // Type "2" opens the herbal detail screen and any other type opens the western
                    // one. Both receive the row's code under the "pres_no" key together with its
                    // id, status and ztCode.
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

            return convertView;
        }



    }

    /**
     * Holds the PRES_NO of the last tapped row; it is written only by the row click handler.
     */
    private String pres_no;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views; the request callbacks null-check pushRecipeList and kshuju so
        // that a response arriving after this point does nothing to the detached views.
        ButterKnife.reset(this);
    }
}
