/*
 * Shows a paged, pull-to-refresh list of rejected prescriptions (ddzt 105) for the saved user's
 * organisation. onCreateView binds the views and reads org_id, then loads page 1; refresh,
 * load-more and later resumes all go through loadData, which calls getAll with the host activity's
 * prescription type. getAll posts an asynchronous request whose callbacks append to arrayList,
 * toggle the empty view and stop the refresh and loading indicators. ListAdapter renders arrayList
 * directly, and a tap on a row opens a herbal or western detail screen.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处方拒绝
 */

public class Prescription_rejectionFragmentg extends Fragment {

    /**
     * Empty-list placeholder: hidden at start and shown only when page 1 comes back with no rows.
     */
    @InjectView(R.id.kshuju2)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    String org_id;
    /**
     * Backing list for ListAdapter; it is cleared before every page-1 load and appended to on
     * later pages.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<Herbal>();
    ArrayList<String> id=new ArrayList<String>();
    ArrayList<String> statuss=new ArrayList<String>();
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * One-based page index sent as pageIndex; refresh and resume set it back to 1, and load-more
     * increments it.
     */
    private int pageNo = 1;
    private ListAdapter listAdapter;

    private boolean isPrepared = false;
    private DaoSession daoSession = MyApplication.getDaoSession();
    private textDao tdao = daoSession.getTextDao();
    User user;//本地保存的用户信息
    Acceptance_prescription_Activity activity;
    private int s=0;

            @Override
            public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                View view= inflater.inflate(R.layout.fragment_prescription_rejection_fragmentg, container, false);
                ButterKnife.inject(this, view);
                // The placeholder stays hidden until the first response decides whether the list
                // is empty.
                kshuju.setVisibility(View.GONE);
                //获得本地保存的用户信息
                user = DBService.getUser();
                //获得本地用户的机构ID信息
                org_id = user.getOrg_id();
                // Uses the same 10 as the pageSize that getAll sends.
                pushRecipeList.setItemCount(10);
                // The constructor ignores both arguments; the adapter reads the enclosing
                // fragment's arrayList, so changes show only after notifyDataSetChanged.
                listAdapter=new ListAdapter(arrayList,new Prescription_rejectionFragmentg());
                // The first page is requested here, which is why onResume skips its first call.
                initView();


                lvRecipe.setAdapter(listAdapter);
                initEvent(listAdapter);
                return view;
            }


    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    // A refresh restarts at page 1 with empty lists, so the response replaces the
                    // rows instead of appending.
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    loadData();

                }
                // loadData returns before the response arrives, so the spinner is stopped here
                // without waiting; the callbacks stop it again if needed.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });

        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Any page other than 1 leaves arrayList in place, so the next page is appended.
                pageNo++;
                loadData();
            }
        });




    }

    public void loadData(){
        // presType 0 sends an empty type, so no type filter is used; for example, presType 2
        // becomes "2" and is sent as type=2.
        int presType = Acceptance_prescription_Activity.getPresType();
        if(presType == 0){
            getAll(org_id,"");
        }else {
            getAll(org_id,presType+"");
        }

    }

    private void initView() {

        BaseActivity.initSwipeFreshView(pushRecipeList);
        loadData();
    }

    /**
     * 请求当前页的被拒处方列表（ddzt=105）并刷新列表
     */

    private ArrayList getAll(String orgID,String type) {
        // activity is set only in onAttach, so the dialog is skipped before attachment.
        if(activity!=null){
            activity.showDialog();
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        map.put("hospitalId",orgID);
        Log.v("type",type);
        // Only "1" and "2" are sent as a filter; any other value, including the empty string,
        // omits the type key.
        if("1".equals(type) || "2".equals(type)){
            map.put("type", type);

        }
        map.put("ddzt", "105");

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4",desc);
                // After detachment getActivity() returns null, so the toast is skipped.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT)
                            .show();
                }
                if(activity!=null){
                    activity.cancelDialog();
                }
                // The view may already be reset by onDestroyView, so the indicator is touched only
                // while it still exists.
                if(pushRecipeList!=null){
                    if( pushRecipeList.isRefreshing() ){
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading( false);
                }
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if(callBackObjs!=null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // The list is cleared only once page 1 arrives, so the old rows stay
                        // visible until the response comes in.
                        if (pageNo == 1) {
                            arrayList.clear();
                            // kshuju is null after the view is destroyed; nothing is toggled in
                            // that case.
                            if (kshuju == null) {
                            } else if (jsonArray.length() <= 0){
                                kshuju.setVisibility(View.VISIBLE);
                            } else {
                                kshuju.setVisibility(View.GONE);

                            }
                        }
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Log.e("tag_4", String.valueOf(id));
                                // All eleven keys must be present; a missing key throws
                                // JSONException, which leaves rows already added in place and
                                // skips the notify below.
                                Herbal list = new Herbal(jsonObject.getString("prescriptionsId"), jsonObject.getString("presNo"), jsonObject.getString("goodsNum"),jsonObject.getString("agentType"), jsonObject.getString("updateTime"), jsonObject.getString("ddzt"),jsonObject.getString("type"),jsonObject.getString("totalPrice"),
                                        jsonObject.getString("patName"),jsonObject.getString("ztCode"),jsonObject.getString("code"));
                                arrayList.add(list);
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    // A null body on page 1 counts as an empty result and shows the placeholder;
                    // on later pages the rows are kept.
                    if(pageNo==1){
                        arrayList.clear();
                        if (kshuju != null) {
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // The dialog is closed and the indicators are reset on success as well as on
                // error, so the list is never left in a loading state.
                if(activity!=null){
                    activity.cancelDialog();
                }
                if(pushRecipeList!=null){
                    if( pushRecipeList.isRefreshing() ){
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading( false);
                }
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/list", map);
        return arrayList;
    }


    /**
     * Resets only the counter and starts no request; it returns this so calls can be chained.
     */
    public Prescription_rejectionFragmentg resetPageNo() {

        pageNo = 1;
        return this;
    }

    private String pres_no;
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbal> indexLists,Prescription_rejectionFragmentg prescription_rejectionFragmentg ) {

        }
        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the Herbal; callers that need the row read arrayList
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final Herbal item = arrayList.get(i);
            // A new row is inflated on every call, and the recycled view argument is not reused.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist6, null, false);
            TextView herbs_id = (TextView) itemView.findViewById(R.id.herbs_id);
            TextView pinzhong = (TextView) itemView.findViewById(R.id.pinzhong);
            TextView huanzhe = (TextView) itemView.findViewById(R.id.huanzhe);
            TextView hrebs_times = (TextView) itemView.findViewById(R.id.hrebs_times);
            TextView jiage = (TextView) itemView.findViewById(R.id.jiage);
            TextView drug_names= (TextView)itemView.findViewById(R.id.drug_names);
            String PRES_NO=item.getPRES_NO();
            // PRES_NO must be non-empty, or substring(0,1) throws; a leading "P" changes the label
            // to the order-number text.
            String flag = PRES_NO.substring(0,1);
            if(flag.equals("P")){
                drug_names.setText("订单号:");
            }
            herbs_id.setText(PRES_NO);

            pinzhong.setText(item.getKINDS_NUM());
            huanzhe.setText(item.getPAT_NAME());
            jiage.setText(item.getTOTAL_PRICE());
            hrebs_times.setText(item.getPRES_DATE());

            LinearLayout deatil = (LinearLayout) itemView.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    pres_no = item.getPRES_NO();
                    Intent intent=null;
                    // Type "2" opens the herbal screen; every other type, including null-safe
                    // non-"2" values, opens the western screen.
                    if(item.getType().equals("2")){
                        intent=new Intent(getActivity(), Acceptance_herbal_Activity.class);

                    }else{
                        intent=new Intent(getActivity(), Acceptance_western_Activity.class);
                    }
                    Log.e("YAG",item.getID());
                    // The extra named pres_no carries the item's code, not PRES_NO.
                    intent.putExtra("pres_no", item.getCode());
                    intent.putExtra("id",item.getID());
                    intent.putExtra("status",item.getSTATUS());
                    intent.putExtra("ztCode",item.getZtCode());
                    startActivity(intent);

                }
            });

            return itemView;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be Acceptance_prescription_Activity, or this cast throws
        // ClassCastException.
        activity = (Acceptance_prescription_Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // s counts resumes; the first (s=1) is skipped because onCreateView already loaded, and
        // from s=2 on each resume reloads page 1.
        s++;
        if (s!=1&&listAdapter!=null) {
            pageNo = 1;
            arrayList.clear();
            id.clear();
            statuss.clear();
            listAdapter.notifyDataSetChanged();
            loadData();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound views to null; callbacks that arrive later rely on the null checks above.
        ButterKnife.reset(this);
    }
}
