/*
 * Shows a paged list of prescriptions fetched from the server for the user's hospital, filtered by
 * the type the host activity reports and by a fixed set of ddzt values. Loading starts in
 * onCreateView through initView and loadData, which builds the query in getAll. The response
 * callback fills the shared arrayList, and ListAdapter reads that list directly. Swipe-to-refresh
 * and later resumes reset pageNo to 1 and clear the list before reloading, while load-more only
 * raises pageNo so the callback appends. Tapping a row opens the herbal or the western detail
 * activity, chosen by the row's type.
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
import cn.zalverix.app.domain.greendao.User;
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
 * @描述 处方单通过列表页
 */
public class Prescription_AlreadyFragmentg extends Fragment{


    private String OBJ;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    /**
     * Shared between the response callback, which writes it, and ListAdapter, which reads it for
     * count and rows.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<>();

    private ListAdapter listAdapter;

    String org_id;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    private String pres_no;
    /**
     * One-based page index sent as pageIndex; 1 means the next response replaces the list instead
     * of appending to it.
     */
    private int pageNo = 1;
    User user;
    private boolean isPrepared = false;
    /**
     * Counts onResume calls so the first resume, which follows the load already started in
     * onCreateView, does not fetch a second time.
     */
    private int s =0;

    /**
     * Set in onAttach; used to show and cancel the loading dialog around each request.
     */
    Acceptance_prescription_Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_prescription__already_fragmentg, container, false);
        // Must run before the injected views are touched on the following lines, or they are still
        // null.
        ButterKnife.inject(this, view);
        kshuju.setVisibility(View.GONE);
        user = DBService.getUser();
        org_id = user.getOrg_id();
        // Ten matches the pageSize of "10" that getAll sends.
        pushRecipeList.setItemCount(10);

        // The adapter is created and attached before initView so that the first response's
        // notifyDataSetChanged has an adapter to refresh.
        listAdapter = new ListAdapter(arrayList, new Prescription_AlreadyFragmentg());
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        initView();
        return view;
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 with empty lists, so stale rows from earlier
                // pages are not kept.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    loadData();
                }
                // Stops the spinner as soon as the request is sent; the callbacks also stop it if
                // it is still running when the response arrives.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo is raised before the request, so the callback sees a value other than 1
                // and appends. For example, after page 1 this requests pageIndex 2.
                pageNo++;
                loadData();
            }
        });

    }
    /**
     * 加载网络数据
     */
    public void loadData() {
        // A presType of 0 means no filter and is sent as an empty string, which getAll turns into
        // a null type. Any other value, such as 2, is sent as "2".
        int presType = Acceptance_prescription_Activity.getPresType();
        if (presType == 0) {
            getAll( org_id, "");
        } else {
            getAll( org_id, presType+"");
        }
    }

    /**
     * 初始化视图信息,进入界面自动刷新用
     */
    private void initView() {
        BaseActivity.initSwipeFreshView(pushRecipeList);
        loadData();
    }


    /**
     * Builds the query map and hands a callback to WebGetManager. The list is filled inside that
     * callback, and loadData ignores the value returned here.
     */
    private ArrayList getAll(String orgID, String type) {
        if (activity != null) {
            activity.showDialog();
        }
        Map<String, String> map = new HashMap<>();
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        map.put("hospitalId", orgID);
        // A blank type is stored as a null value rather than as an empty string.
        map.put("type", StringUtils.isBlank(type) ? null : type);
        map.put("ddzt", "120,130,140,121,122,123");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                // The response can arrive after the fragment is detached or after onDestroyView
                // has nulled the views, so each use is guarded.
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
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Only the first page replaces the list and decides the empty view: kshuju
                        // is shown when that page has zero entries. A later empty page leaves both
                        // the list and kshuju unchanged.
                        if (pageNo == 1) {
                            arrayList.clear();
                            if (kshuju != null) {
                                kshuju.setVisibility(jsonArray.length() <= 0 ? View.VISIBLE : View.GONE);
                            }
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Log.e("tag_4", String.valueOf(id));
                                // getString throws JSONException when a key is absent, which jumps
                                // to the catch below. Items already added from this page stay in
                                // arrayList.
                                Herbal list = new Herbal(jsonObject.getString("prescriptionsId"),
                                        jsonObject.getString("presNo"),
                                        jsonObject.getString("goodsNum"),
                                        jsonObject.getString("agentType"),
                                        jsonObject.getString("updateTime"),
                                        jsonObject.getString("ddzt"),
                                        jsonObject.getString("type"),
                                        jsonObject.getString("totalPrice"),
                                        jsonObject.getString("patName"),
                                        jsonObject.getString("ztCode"),
                                        jsonObject.getString("code")
                                );
                                arrayList.add(list);
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null body on page 1 is treated as an empty result. On later pages nothing
                    // changes.
                    if (pageNo == 1) {
                        arrayList.clear();
                        if (kshuju != null) {
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // Runs after both the parsed and the null-body branch, so the dialog and the
                // refresh/load-more state are always cleared on success.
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
        }, "http://203.0.113.1:8090/api/share/prescriptions/list", map);

        return arrayList;
    }

    /**
     * 分页
     */
    public Prescription_AlreadyFragmentg resetPageNo() {
        // Only resets the page counter and returns this for chaining. The list is not cleared and
        // no request is made.
        this.pageNo = 1;
        return this;
    }

    /*加载显示*/
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbal> indexLists, Prescription_AlreadyFragmentg preview_gzlx_activity) {

        }

        @Override
        public int getCount() {
            // Reads the fragment's arrayList directly, so the count tracks every change the
            // callback makes.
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

            final Herbal item = arrayList.get(position);
            // A new row is inflated for every position, and its views are looked up each time.
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist6, null, false);
            TextView herbs_id = (TextView) convertView.findViewById(R.id.herbs_id);
            TextView pinzhong = (TextView) convertView.findViewById(R.id.pinzhong);
            TextView huanzhe = (TextView) convertView.findViewById(R.id.huanzhe);
            TextView hrebs_times = (TextView) convertView.findViewById(R.id.hrebs_times);
            TextView jiage = (TextView) convertView.findViewById(R.id.jiage);
            TextView drug_names = (TextView) convertView.findViewById(R.id.drug_names);


            String PRES_NO = item.getPRES_NO();


            // Order numbers starting with "P" get the "订单号:" label; other rows keep the layout's
            // own label text.
            if (PRES_NO.substring(0,1).equals("P")){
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
                    pres_no = item.getPRES_NO();
                    Intent intent;
                    // Type "2" opens the herbal detail screen; any other type opens the western
                    // one.
                    if (item.getType().equals("2")){

                        intent = new Intent(getActivity(), Acceptance_herbal_Activity.class);

                    }else{

                        intent = new Intent(getActivity(), Acceptance_western_Activity.class);

                    }
                    Log.e("YAG",item.getID());
                    // The "pres_no" extra carries the item's code, not its PRES_NO.
                    intent.putExtra("pres_no", item.getCode());
                    intent.putExtra("id", item.getID());
                    intent.putExtra("status", item.getSTATUS());
                    /*传ztCode*/
                    intent.putExtra("ztCode", item.getZtCode());
                    startActivity(intent);
                }
            });

            return convertView;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        activity = (Acceptance_prescription_Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        s++;
        // Every resume after the first, such as on returning from a detail screen, reloads page 1
        // from scratch so status changes show up.
        if(s!=1){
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
        // After this the injected views are null until the next onCreateView, which is why the
        // network callbacks check them.
        ButterKnife.reset(this);
    }
}
