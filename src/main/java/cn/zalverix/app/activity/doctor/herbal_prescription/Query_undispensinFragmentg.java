/*
 * Shows a paged, pull-to-refresh list of herbal prescriptions whose status code is 60, for the
 * stored user's hospital and the date range passed in the host activity's intent. onCreateView
 * reads the dates, sets up the adapter and requests page 1. Pull-to-refresh resets to page 1, and
 * scrolling to the end requests the next page. All requests go through getHrebsStatus2, whose
 * callback fills the shared arrayList that the inner adapter renders directly. Tapping a row opens
 * Query_details_Activity with that prescription's id.
 */
package cn.zalverix.app.activity.doctor.herbal_prescription;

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

/**
 * 查询界面的未领取的Fragment
 */
public class Query_undispensinFragmentg extends Fragment {
    /**
     * Start and end of the query range, copied from the host activity's intent extras "date1" and
     * "date2" and sent unchanged as startDate and endDate.
     */
    private String date1;
    private String date2;
    @InjectView(R.id.kshuju23)
    LinearLayout kshuju;

    private ListAdapter listAdapter;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * One-based page index sent as pageIndex. It is set to 1 on first load and on refresh, raised
     * by loadMore, and lowered again when a later page fails.
     */
    private int pageNo;
    /**
     * Backing list shared by the request callback and the adapter. Page 1 results replace its
     * contents, and later pages are appended.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<Herbal>();
    private String pres_no;
    private String dates;
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    //未领取的状态
    private int status = 60;
    User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_undispensin_fragmentg, container, false);
        ButterKnife.inject(this, view);
        Intent intent2 = getActivity().getIntent();
        date1 = (String) intent2.getSerializableExtra("date1");
        date2 = (String) intent2.getSerializableExtra("date2");
        kshuju.setVisibility(View.GONE);
        // Ten matches the pageSize sent with every request, so the view can judge whether a full
        // page arrived.
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new Query_undispensinFragmentg());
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
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    // Reset before the request, so getHrebsStatus2 sends page 1 and its callback
                    // clears the list again before adding rows.
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    getHrebsStatus2();
                }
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
        // Raised before the request is sent. If the request fails, doAfterError lowers it again: a
        // failed page 3 sets it back to 2, so the next load-more asks for page 3 again.
        pageNo++ ;
        getHrebsStatus2();
    }

    private void initView() {
      pageNo=1;
        getHrebsStatus2();
    }

    /**
     * Builds the query form from the current pageNo and dates. It returns the shared list itself,
     * and rows are only added to it when the success callback runs.
     */
    private ArrayList getHrebsStatus2() {
        // Reads the stored user each time to get the hospital id; the form needs an org id.
        user = DBService.getUser();
        final Map<String,String> form = new HashMap<String, String>();
        form.put("hospitalId", user.getOrg_id());
        form.put("type", "2");
        form.put("ddzt", "60");
        form.put("startDate", date1);
        form.put("endDate",date2);
        form.put("pageSize", "10");
        form.put("pageIndex",pageNo+"");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int errorNo, String msg) {
                // Page 1 is never rolled back, so pageNo stays at least 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // ButterKnife.reset in onDestroyView clears the injected views, so a response
                // arriving after the view is gone stops here instead of touching the refresh
                // widget.
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                // Clears the load-more state so another page can be requested after a failure.
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String response) {
                try {
                    JSONArray jsonArray = new JSONArray(response);
                    Log.d("D_4", String.valueOf(jsonArray));
                    // The first page replaces the list. If it comes back empty, the placeholder
                    // layout is shown instead.
                    if(pageNo==1){
                        arrayList.clear();
                        if (jsonArray.length()<=0){
                            if(kshuju!=null)
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    }

                    if (jsonArray.length()>0){
                        for (int i = 0; i<jsonArray.length(); i++ ){
                            JSONObject s = jsonArray.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));
                            // Each row needs the keys prescriptionsId, presNo, goodsNum, agentType
                            // and updateTime. If one is missing, a JSONException is thrown, the
                            // rows already added for this page stay, and the adapter is not
                            // notified here.
                            Herbal list=new Herbal(s.getString("prescriptionsId"), s.getString("presNo"),s.getString("goodsNum") , s.getString("agentType"),s.getString("updateTime"));
                            arrayList.add(list);
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                }catch (JSONException e) {
                    e.printStackTrace();
                }
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }
        },"http://203.0.113.10:8090/api/share/prescriptions/list",form);
        return arrayList;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public class ListAdapter extends BaseAdapter {

        /**
         * Both arguments go unused; the adapter reads the enclosing fragment's arrayList for its
         * count and its rows.
         */
        public ListAdapter(ArrayList<Herbal> indexLists, Query_undispensinFragmentg activity) {
            ArrayList<Herbal> list = Query_undispensinFragmentg.this.arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the Herbal, as does getItemId.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            final Herbal item1 = arrayList.get(i);


            // A new row is inflated for each call, and the recycled view is not reused.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist8, null, false);
            TextView herbs_id = (TextView) view.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) view.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) view.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times = (TextView) view.findViewById(R.id.hrebs_times);


            herbs_id.setText(item1.getPRES_NO());
            pinpai.setText(item1.getKINDS_NUM());
            String Jian=item1.getherbs_type();
            // An empty type, or a type other than "1" or "2", gets the label of agent type 2. For
            // example, "3" shows type 2's name. Because of this check, Integer.valueOf in the else
            // branch only ever sees "1" or "2".
            if (("代煎".equals(Jian)&&"1".equals(item1.getherbs_type()))
                ||"".equals(Jian)||(!"1".equals(item1.getHerbs_type())&& !"2".equals(item1.getHerbs_type()))){
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }else{
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item1.getHerbs_type())).getName());
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // The time must be a decimal count of epoch milliseconds; it is shown as
            // year.month.day in the device time zone.
            long t=Long.valueOf(item1.getPRES_DATE_TIME());
            String times=sdf.format(new Date(t));
            hrebs_times.setText(times);

            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pres_no = item1.getPRES_NO();
                    Intent intent = new Intent(getActivity(), Query_details_Activity.class);
                    Log.e("YAG",item1.getID());
                    // The detail screen gets the prescription id under the "id" key; pres_no is
                    // only stored on the fragment.
                    intent.putExtra("id",item1.getID());
                    startActivity(intent);

                }
            });


            return view;
        }
    }

}
