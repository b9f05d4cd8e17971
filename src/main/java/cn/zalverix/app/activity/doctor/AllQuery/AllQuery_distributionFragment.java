/*
 * Shows a paged, pull-to-refresh list of prescriptions for the logged-in user's organisation,
 * limited to a date range taken from the host activity's intent and filtered by a comma-separated
 * list of status codes. onCreateView sets page 1 and calls getHerbs2, whose success callback fills
 * arrayList and notifies the adapter. The refresh and load-more listeners reset or advance pageNo
 * and call getHerbs2 again. pageNo and arrayList are shared by the listeners, the callbacks and
 * the adapter, which reads the fragment's list directly. Tapping a row opens one of two detail
 * activities, chosen by the first letter of the order number.
 */
package cn.zalverix.app.activity.doctor.AllQuery;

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
import cn.zalverix.app.activity.doctor.Query_details2_Activity;
import cn.zalverix.app.activity.doctor.Query_details_Activity;
import cn.zalverix.app.activity.doctor.bean.Herbal;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllQuery_distributionFragment extends Fragment {

    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    private ListAdapter listAdapter;
    @InjectView(R.id.kshuju15)
    LinearLayout kshuju;
    /**
     * Page index sent as pageIndex; it starts at 1, is raised by loadMore and is lowered again
     * when a request fails.
     */
    private int pageNo;
    private String pres_no;
    User user;
    private String dates;
    private String date1;
    private String date2;
    /**
     * Rows shown by the adapter; cleared on refresh and when page 1 arrives, and appended to for
     * later pages.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    private String id_cards;
    /**
     * Cleared on each refresh but never filled here; it is only logged once per parsed row.
     */
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    public AllQuery_distributionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_all_query_distribution, container, false);
        ButterKnife.inject(this,view);
        // date1 and date2 become startDate and endDate of every request; if the host intent lacks
        // these extras they stay null and null is sent.
        dates = (String) getActivity().getIntent().getSerializableExtra("dates");
        date1 = (String) getActivity().getIntent().getSerializableExtra("date1");
        date2 = (String) getActivity().getIntent().getSerializableExtra("date2");
        // Starts hidden; the success callback shows it only when page 1 comes back empty.
        kshuju.setVisibility(View.GONE);
        // The same 10 as the pageSize that getHerbs2 requests.
        pushRecipeList.setItemCount(10);
        // The constructor ignores both arguments and the adapter reads the enclosing fragment's
        // arrayList; listAdapter must exist before initView starts a request whose callback
        // notifies it.
        listAdapter = new ListAdapter(arrayList, new AllQuery_distributionFragment());
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);

        return view;
    }
    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets the footer, returns to page 1 and clears the shared lists
                // before requesting again, so stale rows are dropped even if the new page is
                // empty.
                if (null != listAdapter) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    getHerbs2();

                }
                // Stops the spinner right after the request is issued, whatever its outcome; the
                // callbacks also stop it if it is still showing.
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

    private void loadMore() {
        // Example: after page 2 this requests pageIndex 3; if that fails, doAfterError lowers
        // pageNo back to 2, so the next load-more asks for 3 again.
        pageNo++;
        getHerbs2();
    }

    private void initView() {
        pageNo =1;
        getHerbs2();

    }

    /**
     * Builds the query from the current user's org id, the date range and pageNo, then sends it;
     * callers here ignore the returned list because rows are added in the success callback.
     */
    private ArrayList getHerbs2() {
        user= DBService.getUser();
        Map<String, String> map = new HashMap<String, String>();
        map.put("hospitalId", user.getOrg_id());
        // type is sent as null and ddzt as a fixed list of status codes.
        map.put("type", null);
        map.put("ddzt", "60,80,100,130,140,170");
        map.put("startDate",date1);
        map.put("endDate",date2);
        map.put("pageSize", "10");
        map.put("pageIndex", pageNo + "");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String result) {
                try {
                    JSONArray jsonArray=new JSONArray(result);
                    Log.d("D_4", String.valueOf(jsonArray));
                    // Only the first page replaces the list and decides whether the empty
                    // placeholder shows; an empty later page leaves both unchanged.
                    if (pageNo == 1) {
                        arrayList.clear();
                        if(kshuju!=null){
                            if(jsonArray.length()<=0){
                                kshuju.setVisibility(View.VISIBLE);
                            }else{
                                kshuju.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));

                                // Each item needs all five string keys; a missing key throws
                                // JSONException, leaving the rows parsed so far in the list
                                // without a notify.
                                Herbal list=new Herbal(jsonObject1.getString("prescriptionsId"),jsonObject1.getString("presNo"),
                                        jsonObject1.getString("goodsNum"),jsonObject1.getString("agentType"),jsonObject1.getString("updateTime"));
                                arrayList.add(list);
                            }
                    }

                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // ButterKnife.reset in onDestroyView nulls the views, so a response that arrives
                // after the view is gone stops here.
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterError(int errorCode, String errorMsg) {
                // Page 1 is never decremented, so a failed first load or refresh still retries
                // page 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/list", map);

        return arrayList;

    }
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbal> indexLists, AllQuery_distributionFragment activity) {

        }

        @Override
        public int getCount() {
            // Counts the fragment's arrayList, not the list passed to the constructor.
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the Herbal at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final Herbal item1 = arrayList.get(i);

            // Inflates a new row on every call; the recycled view argument is not used.
            View layout= LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist8,null,false);
            TextView herbs_id=(TextView)layout.findViewById(R.id.herbs_id);
            TextView pinpai=(TextView)layout.findViewById(R.id.pinpai);
            TextView hrebs_statusVal=(TextView)layout.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times=(TextView)layout.findViewById(R.id.hrebs_times);
            TextView drug_names=(TextView)layout.findViewById(R.id.drug_names);
            String PRES_NO=item1.getPRES_NO();
            // Requires a non-empty order number; one starting with P changes the label text.
            if(PRES_NO.substring(0,1).equals("P")){
                drug_names.setText("订单号:");
            }
            herbs_id.setText(PRES_NO);
            pinpai.setText(item1.getKINDS_NUM());
            String Jian=item1.getherbs_type();
                // anything other than agent type 1 or 2 falls back to type 2
                if(("代煎".equals(Jian)&&"1".equals(item1.getherbs_type()))||("".equals(Jian))
                        ||(!"1".equals(item1.getHerbs_type())&&!"2".equals(item1.getHerbs_type()))){
                    hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
                }else{
                    // Reached only when getHerbs_type is "1" or "2", so Integer.valueOf cannot
                    // fail; for example "1" shows the name of type 1.
                    hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item1.getHerbs_type())).getName());
                }
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy.MM.dd");
            // updateTime must be a decimal count of milliseconds since the epoch; it is formatted
            // in the device's default time zone.
            long l=Long.valueOf(item1.getPRES_DATE_TIME());
            String time=sdf.format(new Date((l)));
            hrebs_times.setText(time);

            LinearLayout deatil=(LinearLayout) layout.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    Intent intent = null;
                    pres_no = item1.getPRES_NO();
                    // Order numbers starting with P open Query_details2_Activity and others open
                    // Query_details_Activity; both receive the prescription id as the "id" extra.
                    if(pres_no.substring(0,1).equals("P")){
                        intent = new Intent(getActivity(), Query_details2_Activity.class);
                    }else{
                        intent = new Intent(getActivity(), Query_details_Activity.class);
                    }
                    Log.e("YAG", item1.getID());
                    intent.putExtra("id", item1.getID());
                    startActivity(intent);
                }
            });
            return layout;

        }




    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, which the null checks in the request callbacks depend on.
        ButterKnife.reset(this);
    }


}
