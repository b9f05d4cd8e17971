/*
 * Shows one ID card's prescriptions as a paged list that supports pull-to-refresh and load-more.
 * Each page arrives asynchronously from WebGetManager as a JSON array. The shared pageNo field
 * drives paging: refresh sets it to 1, load-more raises it by one, and the callbacks lower it
 * again when a later page fails or comes back null. arrayList, id and status are filled together,
 * so one index names the same prescription in all three. The adapter draws rows from arrayList,
 * and the row click handler reads the id list at the same index. For a hospital account the ID
 * card comes from the host activity's intent; otherwise it comes from the stored user.
 */
package cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.method.ScrollingMovementMethod;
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
import cn.zalverix.app.activity.yaoyipatient2.ChineseMedicineDetail2Activity;
import cn.zalverix.app.activity.yaoyipatient2.PrescriptionDetail2Activity;
import cn.zalverix.app.activity.yaoyipatient2.bean.IndexList;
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
 * 处方全部
 */

public class AllPrescriptionaFragment extends Fragment {

    /**
     * Bound by ButterKnife.inject in onCreateView and set back to null by ButterKnife.reset in
     * onDestroyView, which is why the async callbacks null-check these views.
     */
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * Empty-state layout: hidden when the view is created and shown when page 1 returns an empty
     * array or a null body.
     */
    @InjectView(R.id.kshuju2)
    LinearLayout kshuju2;
    private ListAdapter listAdapter;
    /**
     * Rows behind the list; ListAdapter reads this field directly rather than its constructor
     * argument.
     */
    private ArrayList<IndexList> arrayList = new ArrayList<IndexList>();
    /**
     * Page number, starting at 1, sent with the next request. Load-more raises it before the
     * request, and a failed later page lowers it again, so the next load-more asks for the same
     * page: 2 becomes 3, an error brings it back to 2.
     */
    private int pageNo;
    private String id_cards;
    private User user;
    private String org_id;
    private  int state;
    /**
     * Parallel to arrayList: entry i holds row i's presId, and the click handler passes it on as
     * the "id" extra.
     */
    ArrayList<String> id=new ArrayList();
    ArrayList<String> status=new ArrayList();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_prescriptiona, container, false);
        ButterKnife.inject(this, view);
        user = DBService.getUser();
            // Hospital accounts view a patient chosen elsewhere, passed as the "patIdCard" extra.
            // Other users see their own ID card, and org_id is also filled in for them.
            if (user.isHospitalAcct()) {
                id_cards = getActivity().getIntent().getStringExtra("patIdCard");

            } else {
                id_cards = user.getIdCard();
                org_id = user.getOrg_id();
            }
        pushRecipeList.setItemCount(10);
        kshuju2.setVisibility(View.GONE);
        // The adapter is created before the first request starts, because the response callback
        // calls listAdapter.notifyDataSetChanged.
        listAdapter = new ListAdapter(arrayList, getActivity());
        // Starts loading page 1 before the adapter is attached; the rows appear once the callback
        // notifies the adapter.
        initView();
        lvPrescriptionList.setAdapter(listAdapter);
        initEvent(listAdapter);
        return view;
    }

    private void initView() {

        pageNo = 1;
        getRecipe();
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh empties all three parallel lists together, so their indices stay
                // aligned, and then requests page 1 again.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    status.clear();
                    getRecipe();

                }
                // This stops the spinner as soon as the request has been issued; both callbacks
                // also clear the refreshing and loading states when the response arrives.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);

                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }
    /**
     * 加载更多
     */
    private void loadMore() {
            // Raised before the request so the callbacks can tell a later page from page 1 and
            // roll back on failure.
            pageNo++;
            getRecipe();
    }
    /**
     * Sends the request for pageNo with the ID card and returns the shared arrayList at once,
     * before the response arrives, so the list returned does not yet hold the new page.
     */
    private ArrayList getRecipe() {
        // The host is cast to BaseActivity for its loading dialog. It is captured once so both
        // callbacks cancel the same dialog, and it is null when the fragment is detached.
        final BaseActivity activity = (BaseActivity) getActivity();
        if (activity != null) {
            activity.showDialog();
        }
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(pageNo));
        params.put("idCard", id_cards);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Only a later page is rolled back; page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (activity != null) {
                    activity.cancelDialog();
                }
                // The response can arrive after onDestroyView has cleared the injected views.
                if (pushRecipeList!= null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {

                // A non-null body is parsed as a JSON array with one object per prescription.
                if (callBackObjs != null) {

                    try {
                        //原始的字符串转换成JSON格式
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Page 1 replaces the lists instead of appending to them. An empty first
                        // page shows the empty-state layout.
                        if (pageNo==1){
                            arrayList.clear();
                            id.clear();
                            status.clear();
                            if(jsonArray.length()<=0 && kshuju2 != null){
                                kshuju2.setVisibility(View.VISIBLE);
                            }
                        }
                        // Every object must carry all the keys read below. A missing key throws
                        // JSONException, which ends the loop: rows already appended stay in the
                        // lists, and notifyDataSetChanged is skipped.
                        if(jsonArray.length()>0){
                        for (int i = 0; i <jsonArray.length(); i++) {

                            JSONObject obj = jsonArray.getJSONObject(i);
                            String id1=obj.getString("presId");
                            String status1=obj.getString("status");
                            Log.e("tag_4",String.valueOf(id));

                            // Arguments follow the IndexList constructor's order. totalPrice is
                            // read with getDouble, which also accepts numeric strings.
                            IndexList indexList = new IndexList(obj.getString("presId"), obj.getString("diagName"),
                                    obj.getString("docName"), obj.getString("presType"), obj.getString("presDate"),
                                    obj.getString("hospitalName"), obj.getString("visitdept"), obj.getDouble("totalPrice"),
                                    obj.getString("status"),obj.getString("statusName"),obj.getString("dispose"),"",obj.getString("presNo"),obj.getString("medicineType"),obj.getString("disposeName"));

                            arrayList.add(indexList);
                            id.add(id1);
                            status.add(status1);
                            }
                        }
                         listAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else {
                    // A null body on page 1 empties the rows and shows the empty state; on a later
                    // page it only undoes the page increment.
                    if (pageNo == 1) {
                        arrayList.clear();
                        listAdapter.notifyDataSetChanged();
                        if (kshuju2 != null) {
                            kshuju2.setVisibility(View.VISIBLE);
                        }
                    } else {
                        pageNo--;
                    }
                }
                // Whatever the body held, the refresh and load-more indicators are ended here, and
                // then the dialog is dismissed.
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
        }, "http://203.0.113.10:8090/api/his/prescriptions", params);
        return arrayList;

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the injected views back to null; pending callbacks check for this.
        ButterKnife.reset(this);
    }

    /**
     * Inner adapter whose count and rows come from the enclosing fragment's arrayList and id
     * lists.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<IndexList> recipeList, FragmentActivity context) {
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
        public View getView(final int i, View view, ViewGroup viewGroup) {

            // A fresh row layout is inflated on every call; the recycled view passed in is not
            // reused.
            final IndexList item = arrayList.get(i);
            View view2 = null;
                view2 = LayoutInflater.from(getActivity()).inflate(R.layout.activity_recipe_list7, null, false);
                final TextView re_statusVal = (TextView) view2.findViewById(R.id.re_statusVal);
                final TextView re_statusVal2 = (TextView) view2.findViewById(R.id.re_statusVal2);
                TextView diag_name = (TextView) view2.findViewById(R.id.re_diag_name);
                TextView re_doc_name = (TextView) view2.findViewById(R.id.re_doc_name);
                TextView re_org_name = (TextView) view2.findViewById(R.id.re_org_name);
                TextView re_pres_date_time = (TextView) view2.findViewById(R.id.re_pres_date_time);
                TextView his_pres_id = (TextView) view2.findViewById(R.id.his_pres_id);

                diag_name.setMovementMethod(ScrollingMovementMethod.getInstance());
                diag_name.setText(item.getDiag_name());
                // Only the first status label is shown, holding the status name.
                re_statusVal.setVisibility(View.VISIBLE);
                re_statusVal2.setVisibility(View.GONE);
                re_statusVal.setText(item.getStatusVal());
                re_doc_name.setText(item.getDoc_name());
                re_org_name.setText(item.getOrg_name());
                re_pres_date_time.setText(item.getPres_date_time());
                his_pres_id.setText(item.getPres_no());

                LinearLayout deatil = (LinearLayout)view2.findViewById(R.id.deatil);
                deatil.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // medicineType "1" opens PrescriptionDetail2Activity, and any other value
                        // opens ChineseMedicineDetail2Activity. Both receive the status name, the
                        // presId from the parallel id list at the same index, and dispose.
                        if( item.getMedicine_type().equals("1") ){
                            Intent intent = new Intent(getActivity(), PrescriptionDetail2Activity.class);
                            intent.putExtra("status", item.getStatusVal());
                            Log.e("YAG", item.getId());
                            intent.putExtra("id", id.get(i));
                            intent.putExtra("dispose", item.getDispose());
                            startActivity(intent);
                        }else{
                            Intent intent = new Intent(getActivity(), ChineseMedicineDetail2Activity.class);
                            intent.putExtra("status", item.getStatusVal());
                            Log.e("YAG", item.getId());
                            intent.putExtra("id", id.get(i));
                            intent.putExtra("dispose", item.getDispose());
                            startActivity(intent);
                        }

                    }
                });


            return view2;
        }
    }
}
