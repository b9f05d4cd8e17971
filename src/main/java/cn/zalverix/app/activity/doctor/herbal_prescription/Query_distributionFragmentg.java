/*
 * Shows a paged, pull-to-refresh list of herbal prescriptions for the current user's hospital,
 * limited to the date range given to the host activity. Each request sends the page in pageNo with
 * ten rows per page. The response callback clears the shared arrayList on page one, appends the
 * parsed Herbal rows and redraws ListAdapter. Refresh goes back to page one, load-more moves
 * forward a page, and a failed load steps the page back. Tapping a row opens the detail screen for
 * that prescription's id.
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

public class Query_distributionFragmentg extends Fragment {


    User user;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.kshuju21)
    LinearLayout kshuju;
    private ListAdapter listAdapter;
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    private int pageNo;
    private String pres_no;
    private String date1;
    private String date2;
    private String dates;
    private int status = 100;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_distribution_fragmentg, container, false);
        ButterKnife.inject(this, view);
         // Both dates come from the host activity's intent extras "date1" and "date2" and are sent
         // unchanged as startDate and endDate; a missing extra leaves the field null.
         date1 = (String) getActivity().getIntent().getSerializableExtra("date1");
         date2 = (String) getActivity().getIntent().getSerializableExtra("date2");
        kshuju.setVisibility(View.GONE);
        // Uses the same ten rows that each request asks for as pageSize.
        pushRecipeList.setItemCount(10);

        // ListAdapter is an inner class that reads this fragment's arrayList directly and keeps
        // neither constructor argument, so its rows always come from the shared list that
        // getHrebsStatus2 fills.
        listAdapter = new ListAdapter(arrayList,new Query_distributionFragmentg());
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        return view;
    }

    private void initEvent(final ListAdapter listAdapter) {

        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {


            public void onRefresh() {
                // Drops all loaded rows and the id and statuss lists, then asks for page one
                // again; the success callback also clears arrayList on page one.
                if (null != listAdapter) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    getHrebsStatus2();

                }
                // Stops the refresh spinner right after the request is sent; the callbacks stop it
                // again when a response or an error arrives.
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
        // The page goes up before the request; on failure doAfterError lowers it again, so the
        // next load-more asks for the same page. Example: pageNo goes from 2 to 3, the call fails,
        // pageNo returns to 2, and the next loadMore sends 3 again.
        pageNo++;
        getHrebsStatus2();
    }

    private void initView() {

        pageNo = 1;
        getHrebsStatus2();
    }
    private ArrayList getHrebsStatus2() {
        user = DBService.getUser();
        Map<String, String> map = new HashMap();
        map.put("hospitalId", user.getOrg_id());
        map.put("type", "2");
        map.put("ddzt", "100");
        map.put("startDate", date1);
        map.put("endDate", date2);
        map.put("pageSize", "10");
        map.put("pageIndex", "" + pageNo);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Page one is never lowered, so pageNo stays at one or above.
                if (pageNo > 1) {
                    pageNo--;
                }
                // onDestroyView sets the injected views to null, so a response that comes back
                // after that stops here without touching them.
                if (pushRecipeList == null) return;
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String s) {
                try {
                    JSONArray jsonArray=new JSONArray(s);
                    Log.d("D_4", jsonArray+"");
                    // On page one the list is replaced rather than appended, and an empty first
                    // page shows the kshuju view; an empty later page adds nothing and leaves the
                    // list as it was.
                    if(pageNo==1){
                        arrayList.clear();

                        if(jsonArray.length() <= 0){
                            if(kshuju !=null){
                                kshuju.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    if(jsonArray.length()>0){
                        for(int i=0;i<jsonArray.length();i++){
                            JSONObject jsonObject=jsonArray.getJSONObject(i);
                            Log.e("tag_4", id+"");
                            // getString throws JSONException when any of the five keys is missing.
                            // That stops the loop, skips notifyDataSetChanged and keeps the rows
                            // already added; the loading indicators are still reset after the
                            // catch.
                            Herbal list = new Herbal(jsonObject.getString("prescriptionsId"),jsonObject.getString("presNo"),jsonObject.getString("goodsNum"),jsonObject.getString("agentType"),jsonObject.getString("updateTime"));
                            arrayList.add(list);
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (pushRecipeList == null) return;
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }
        },"http://203.0.113.10:8090/api/share/prescriptions/list",map);

        // Returns the same arrayList that the callback fills; the callers here ignore the value.
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * getCount and getView read the enclosing fragment's arrayList; getItem and getItemId both
     * return the position itself.
     */
    public class ListAdapter extends BaseAdapter {


        public ListAdapter(ArrayList<Herbal> data, Query_distributionFragmentg activity) {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Herbal item=arrayList.get(position);
            final View view= LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist8,null,false);
            final TextView herbs_id=(TextView)view.findViewById(R.id.herbs_id);
            final TextView pinpai=(TextView)view.findViewById(R.id.pinpai);
            TextView hrebs_statusVal=(TextView)view.findViewById(R.id.hrebs_statusVal);
            final TextView hrebs_times=(TextView)view.findViewById(R.id.hrebs_times);
            herbs_id.setText(item.getPRES_NO());
            pinpai.setText(item.getKINDS_NUM());

            String Jian = item.getherbs_type();
            // Falls back to AgentType 2 when getherbs_type is empty or getHerbs_type is neither
            // "1" nor "2". Otherwise it looks up the type given by getHerbs_type parsed as an int.
            // Example: with a non-empty getherbs_type, "3" shows the name of type 2 and "1" shows
            // the name of type 1.
            if ("代煎".equals(Jian)&& "1".equals(item.getherbs_type())||"".equals(Jian)||!"1".equals(item.getHerbs_type())&&!"2".equals(item.getHerbs_type())) {
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }else {
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // Reads updateTime as epoch milliseconds and shows it as yyyy.MM.dd in the device's
            // default time zone; a non-numeric value makes Long.valueOf throw.
            long l = Long.valueOf(item.getPRES_DATE_TIME());
            String Str = sdf.format(new Date(l));
            hrebs_times.setText(Str);
            final LinearLayout deatil=(LinearLayout)view.findViewById(R.id.hrebs_detail);

            // Tapping the detail area stores the prescription number in pres_no and opens
            // Query_details_Activity with the row's id as the "id" extra.
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pres_no = item.getPRES_NO();
                    Intent intent=new Intent(getActivity(), Query_details_Activity.class);
                    Log.e("YAG", item.getID());
                    intent.putExtra("id",item.getID());

                    startActivity(intent);
                }
            });
            return view;
        }


    }
}
