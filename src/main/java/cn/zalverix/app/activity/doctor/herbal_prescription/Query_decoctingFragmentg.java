/*
 * Lists prescriptions with ddzt "80" for the current user's hospital, one page of ten at a time,
 * within the date range from the host activity's intent. Initial load, pull-to-refresh and
 * load-more all set pageNo and then call getHrebsStatus2. That method's callbacks parse the JSON
 * array into Herbal rows in arrayList, redraw the list and stop the spinner and footer. Tapping a
 * row opens Query_details_Activity with that row's id.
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

public class Query_decoctingFragmentg extends Fragment {
    @InjectView(R.id.kshuju20)
    LinearLayout kshuju;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    /**
     * This is the 1-based page sent as pageIndex. First load and refresh set it to 1, loadMore
     * raises it, and a failed later page lowers it again.
     */
    private int pageNo;
    private ListAdapter listAdapter;
    private String pres_no;
    private String date1;
    private String date2;
    private String dates;
    private String id_cards;
    private String hrebs_id;
    private int state;
    User user;
    /**
     * This is the single backing list: ListAdapter reads it directly, refresh clears it, page 1
     * responses replace it, and later pages append.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<Herbal>();
    ArrayList<String>id=new ArrayList<String>();
    ArrayList<String>statuss=new ArrayList<String>();
    private int status=80;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_decocting_fragmentg,
                container, false);
        ButterKnife.inject(this, view);
        // These dates become startDate and endDate on every request.
        date1 = (String)getActivity().getIntent().getSerializableExtra("date1");
        date2 = (String)getActivity().getIntent().getSerializableExtra("date2");
        kshuju.setVisibility(View.GONE);
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList,new Query_decoctingFragmentg());
        // Page 1 is requested before setAdapter runs. Rows arriving afterwards still appear, since
        // getCount and getView read arrayList when the list draws.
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
                    // Paging restarts at 1 and all held rows are dropped before page 1 is fetched
                    // again.
                    pageNo = 1;

                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    getHrebsStatus2();

                }
                // The spinner is hidden right after the request is issued. Both response callbacks
                // hide it as well.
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
        // Advances one page. If the request fails, doAfterError undoes this, so pageNo 4 failing
        // returns to 3 and the next load-more retries page 4.
        pageNo++;
        getHrebsStatus2();
    }

    private void initView() {
        pageNo = 1;

        getHrebsStatus2();

    }

    private ArrayList getHrebsStatus2() {
        // The hospital id comes from the user stored by DBService, read fresh on each request.
        user = DBService.getUser();
        Map<String, String> params = new HashMap<String, String>();
        params.put("hospitalId", user.getOrg_id());
        params.put("type", "2");
        // This ddzt value is the only filter that separates this list from the
        // completed-prescriptions fragment.
        params.put("ddzt", "80");
        params.put("startDate", date1);
        params.put("endDate", date2);
        params.put("pageSize", "10");
        params.put("pageIndex", "" + pageNo);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                if (pageNo > 1) {
                    pageNo--;
                }
                // ButterKnife.reset nulls pushRecipeList in onDestroyView, so after that this
                // handler only adjusts pageNo.
                if (pushRecipeList == null) return;
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String result) {
                try {
                    JSONArray array = new JSONArray(result);
                    Log.d("D_4", String.valueOf(array));
                    // Only page 1 replaces the list and toggles the empty-state view. An empty
                    // first page shows kshuju; a non-empty one hides it.
                    if (pageNo == 1) {
                        arrayList.clear();
                        if (kshuju != null) {
                            if (array.length() > 0)
                                kshuju.setVisibility(View.GONE);
                            else
                                kshuju.setVisibility(View.VISIBLE);
                        }
                    }
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));
                            // A row missing any of these keys makes getString throw JSONException.
                            // Rows added before it stay in the list, notifyDataSetChanged is
                            // skipped, and the code after the catch still resets the spinner and
                            // footer.
                            Herbal list = new Herbal(object.getString("prescriptionsId")
                                    , object.getString("presNo")
                                    , object.getString("goodsNum")
                                    , object.getString("agentType")
                                    , object.getString("updateTime"));
                            arrayList.add(list);
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                }catch (JSONException e){
                    e.printStackTrace();
                }
                // A response that arrives after the view is destroyed still fills arrayList but
                // leaves the nulled views alone.
                if (pushRecipeList == null) return;
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }
        }, "http://203.0.113.26:8090/api/share/prescriptions/list", params);
        // The field is returned as is; the calls in this class ignore the result.
        return arrayList;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the injected views here is what the null checks in both response callbacks rely
        // on.
        ButterKnife.reset(this);
    }
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbal>arrays,Query_decoctingFragmentg context){
            ArrayList<Herbal>array=arrayList;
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
            final Herbal item=arrayList.get(i);
            View view2= LayoutInflater.from(Query_decoctingFragmentg.this.getActivity()).inflate(R.layout.activity_herbs_downlist8,null,false);
            TextView herbs_id=(TextView)view2.findViewById(R.id.herbs_id);
            TextView pinpai=(TextView)view2.findViewById(R.id.pinpai);
            TextView hrebs_statusVal=(TextView)view2.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times=(TextView)view2.findViewById(R.id.hrebs_times);
            herbs_id.setText(item.getPRES_NO());
            pinpai.setText(item.getKINDS_NUM());
            String Jian=item.getherbs_type();
            // A row shows AgentType 2's name when getherbs_type() is empty or getHerbs_type() is
            // not "1" or "2". Only "1" or "2" reaches Integer.valueOf, so "2" shows getByType(2)
            // and "5" falls back to getByType(2).
            if("代煎".equals(Jian)&&"1".equals(item.getherbs_type())||("").equals(Jian)||!"1".equals(item.getHerbs_type())&&!"2".equals(item.getHerbs_type())){
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }else {
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
            }
            SimpleDateFormat sdf =   new SimpleDateFormat( "yyyy.MM.dd" );
            // The stored time is treated as milliseconds since the epoch and shown as yyyy.MM.dd
            // in the default time zone. Non-numeric text throws NumberFormatException here.
            long lcc_time=Long.valueOf(item.getPRES_DATE_TIME());
            String times=sdf.format(new Date(lcc_time));
            hrebs_times.setText(times);
            LinearLayout deatil=(LinearLayout)view2.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The details screen receives only item.getID() under "id"; pres_no merely
                    // keeps the last tapped row's number.
                    pres_no=item.getPRES_NO();
                    Intent intent=new Intent(getActivity(),Query_details_Activity.class);
                    Log.e("YAG",item.getID());
                    intent.putExtra("id",item.getID());
                    startActivity(intent);
                }
            });
            return view2;
        }
    }
}
