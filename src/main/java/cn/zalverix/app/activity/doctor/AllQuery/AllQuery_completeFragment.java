/*
 * Shows a paged, pull-to-refresh list of prescription records for the stored user's organisation,
 * filtered by a fixed "ddzt" value of "140" and the date range taken from the host activity's
 * intent. onCreateView binds the views, requests page 1 and registers refresh and load-more
 * listeners. Each path sets pageNo and calls getHerbs2, whose asynchronous callback appends parsed
 * Herbal rows to the shared arrayList and notifies the adapter. The inner adapter reads arrayList
 * directly and opens one of two detail screens depending on the first character of the
 * prescription number.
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

public class AllQuery_completeFragment extends Fragment {
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.kshuju13)
    LinearLayout kshuju;
    /**
     * Backing data for the list: getCount and getView read this field directly, so whatever is
     * cleared or appended here is what appears after notifyDataSetChanged.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    User user;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    private ListAdapter listAdapter;
    /**
     * Page index sent as pageIndex. Refresh and initView reset it to 1, loadMore increments it,
     * and a failed request beyond page 1 decrements it again.
     */
    private int pageNo;
    private String dates;
    private String id_cards;
    private String date1;
    private String date2;
    private String pres_no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_query_complete, container, false);
        ButterKnife.inject(this, view);
        // Extras are cast to String, so an extra of another type throws ClassCastException; an
        // absent extra leaves the field null and it is sent as such.
        dates = (String) getActivity().getIntent().getSerializableExtra("dates");
        date1 = (String) getActivity().getIntent().getSerializableExtra("date1");
        date2 = (String) getActivity().getIntent().getSerializableExtra("date2");
        // The empty-state view stays hidden until the first page's response says whether there are
        // rows.
        kshuju.setVisibility(View.GONE);
        // Ten matches the pageSize sent with every request.
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList,new AllQuery_completeFragment());
        // listAdapter must already be assigned here because the success callback calls
        // notifyDataSetChanged on it.
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        return view;
    }

    private void initEvent(ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts from page 1 and clears the rows before fetching, so the
                // refetched page replaces the list instead of being appended to it.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    getHerbs2();
                }
                // Because the request is asynchronous, the spinner is stopped here without waiting
                // for the response.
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
     * The page is advanced before the request. If it fails, doAfterError undoes the step, e.g.
     * pageNo 3 becomes 4 for the request and returns to 3.
     */
    private void loadMore() {
        pageNo++;
        getHerbs2();
    }

    private void initView(){

        pageNo = 1;
        getHerbs2();
    }

    /**
     * Returns arrayList right away, before the response is parsed. The shown callers ignore the
     * return value and rely on the callback instead.
     */
    private ArrayList getHerbs2() {
        // A stored user is required, since getOrg_id is called on the result without a check.
        user = DBService.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", user.getOrg_id());
        map.put("type", null);
        map.put("ddzt", "140");
        map.put("startDate", date1);
        map.put("endDate", date2);
        map.put("pageSize", "10");
        // pageNo is sent as a decimal string, e.g. "2" after one load-more.
        map.put("pageIndex", pageNo + "");

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String message) {
                // The rollback is limited to pages above 1, so pageNo never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // ButterKnife.reset in onDestroyView nulls the injected views, so a response that
                // arrives after the view is gone returns here before touching them.
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String response) {
                JSONArray datas = null;
                try {
                    datas = new JSONArray((response));
                    Log.d("D_4", String.valueOf(datas));
                    // Only the first page replaces the list and decides the empty state: the empty
                    // view is shown when page 1 has no rows, and later empty pages leave it
                    // unchanged.
                    if (pageNo == 1) {
                        arrayList.clear();
                        if (kshuju  != null) {
                            if (datas.length() <= 0) {
                                kshuju.setVisibility(View.VISIBLE);
                            } else {
                                kshuju.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (datas.length() > 0) {
                        for (int i = 0; i < datas.length(); i++) {
                            // Every element needs all five keys, because getString throws
                            // JSONException on a missing one. That stops the loop, skips the
                            // notify, and falls through to stop the indicators, keeping any rows
                            // already added.
                            JSONObject dataJson = datas.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));
                            Herbal list = new Herbal(dataJson.getString("prescriptionsId"), dataJson.getString("presNo"), dataJson.getString("goodsNum"), dataJson.getString("agentType"), dataJson.getString("updateTime"));
                            arrayList.add(list);
                        }
                    }

                    listAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The indicators are cleared after both a parsed response and a JSON failure.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * The constructor arguments are not used. Rows come from the outer arrayList, and getItem and
     * getItemId both return the position.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Herbal> indexLists, AllQuery_completeFragment activity) {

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
            final Herbal item = arrayList.get(position);
            // A new row is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist8, null, false);
            TextView herbs_id = (TextView) view.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) view.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) view.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times = (TextView) view.findViewById(R.id.hrebs_times);
            TextView drug_names = (TextView) view.findViewById(R.id.drug_names);
            String PRES_NO = item.getPRES_NO();
            // PRES_NO must be non-empty, because substring(0, 1) throws otherwise. A leading "P"
            // only swaps the label text.
            if (PRES_NO.substring(0, 1).equals("P")) {
                drug_names.setText("订单号:");
            }
            herbs_id.setText(PRES_NO);
            pinpai.setText(item.getKINDS_NUM());

            String Jian = item.getherbs_type();
            // && binds tighter than ||, so the label is shown only when getherbs_type is non-empty
            // and getHerbs_type is "1" or "2". Its text is then the Constans.AgentType name for
            // that number.
            if ("代煎".equals(Jian) && "1".equals(item.getherbs_type()) ||  "".equals(Jian)
                    || !"1".equals(item.getHerbs_type()) && !"2".equals(item.getHerbs_type())) {
                hrebs_statusVal.setVisibility(View.GONE);
            } else {
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
            }
            // updateTime is read as epoch milliseconds in the default time zone. For example,
            // "86400000" shows as 1970.01.02 under UTC, and a non-numeric value throws
            // NumberFormatException.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            String times = item.getPRES_DATE_TIME();
            long timess = Long.valueOf(times);
            String createTimes = sdf.format(new Date(timess));
            hrebs_times.setText(createTimes);
            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A "P" prefix opens Query_details2_Activity and any other prefix opens
                    // Query_details_Activity. Both receive the row's ID as the "id" extra.
                    pres_no = item.getPRES_NO();
                    Intent intent;
                    if (pres_no.substring(0, 1).equals("P")) {
                        intent = new Intent(getActivity(), Query_details2_Activity.class);

                    } else {
                        intent = new Intent(getActivity(), Query_details_Activity.class);
                    }
                    Log.e("YAG", item.getID());
                    intent.putExtra("id", item.getID());
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
