/*
 * Lists herbal prescriptions of the user's hospital between the date1 and date2 extras of the host
 * activity's intent, ten per page, with pull-to-refresh and load-more. getHerbs2 sends the page in
 * pageNo with fixed type and status filters, then parses the JSON array reply into Herbal rows in
 * arrayList. Refresh resets pageNo to 1 and clears the lists, load-more advances it, and a failed
 * request steps it back. Each row formats its timestamp as a date and opens a query details screen
 * when tapped.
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

public class All_prescription_herbalFragment extends Fragment {

    private ArrayList<Herbal> arrayList = new ArrayList<>();
    @InjectView(R.id.kshuju18)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    User user;
    /**
     * Defaults to 0, but initView sets it to 1 before the first request.
     */
    private int pageNo;
    private ListAdapter listAdapter;
    private String pres_no;
    private String date1;
    private String date2;
    private String dates;
    private String id_cards;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_prescription_herbal, container, false);
        ButterKnife.inject(this, view);
        dates = (String) getActivity().getIntent().getSerializableExtra("dates");
        // Start and end dates come from the host intent's extras; a missing extra leaves the value
        // null in the request map.
        date1 = (String) getActivity().getIntent().getSerializableExtra("date1");
        date2 = (String) getActivity().getIntent().getSerializableExtra("date2");
        kshuju.setVisibility(View.GONE);
        // Ten matches the pageSize sent by getHerbs2.
        pushRecipeList.setItemCount(10);
        // listAdapter is assigned before initView starts the request, so the success callback can
        // notify it.
        listAdapter = new ListAdapter(arrayList, new All_prescription_herbalFragment());
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);

        return view;
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1: it resets the footer, clears the cursor and
                // lists, then requests again.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;

                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    getHerbs2();
                }
                // A still-showing indicator is stopped at once; the callbacks stop it again when
                // the reply comes.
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
     * Advances the page first. doAfterError steps it back (e.g. 3 → 2), so the same page is asked
     * for next time.
     */
    private void loadMore() {
        pageNo++;
        getHerbs2();
    }

    private void initView() {
        pageNo = 1;
        getHerbs2();
    }

    private ArrayList getHerbs2() {
        // Reads the stored user on every request, so hospitalId follows the current user record.
        user = DBService.getUser();
        Map<String, String> param = new HashMap<>();
        param.put("hospitalId", user.getOrg_id());
        param.put("type", "2");
        // Fixed comma-separated status list and page size 10. pageIndex is pageNo as text, e.g. 2
        // → "2".
        param.put("ddzt", "60,80,100,130,140,170");
        param.put("startDate", date1);
        param.put("endDate", date2);
        param.put("pageSize", "10");
        param.put("pageIndex", pageNo + "");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Undoes the load-more increment but never goes below page 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Views are null after onDestroyView, so a late reply only rolls back the page.
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String result) {
                try {
                    // The reply must be a JSON array. On a parse error the trace is printed and
                    // notifyDataSetChanged is skipped, but the indicator code after the try still
                    // runs.
                    JSONArray jsonArray = new JSONArray(result);
                    Log.d("D_4", String.valueOf(jsonArray));
                    // Page 1 clears the rows so a refresh replaces them. The empty-state view is
                    // shown only when page 1 is empty.
                    if (pageNo == 1) {
                        arrayList.clear();
                        if (jsonArray.length() > 0) {

                        } else {
                            if (null != kshuju) {
                                kshuju.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));
                            // Each element needs prescriptionsId, presNo, goodsNum, agentType and
                            // updateTime. If one is missing, getString throws and no later element
                            // of this reply is added.
                            Herbal list = new Herbal(jsonObject.getString("prescriptionsId"), jsonObject.getString("presNo"), jsonObject.getString("goodsNum"), jsonObject.getString("agentType"), jsonObject.getString("updateTime"));
                            arrayList.add(list);
                        }

                    }
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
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
        }, "http://203.0.113.26:8090/api/share/prescriptions/list", param);

        // Returns the same list the callback fills; the callers here ignore it.
        return arrayList;
    }

    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbal> indexLists, All_prescription_herbalFragment mainPatientNewActivity) {
            arrayList = arrayList;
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
        public View getView(int position, View convertView, ViewGroup parent) {

            final Herbal herbal = arrayList.get(position);

            View rowconvert = View.inflate(getActivity(), R.layout.activity_herbs_downlist8, null);
            TextView herbs_id = (TextView) rowconvert.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) rowconvert.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) rowconvert.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times = (TextView) rowconvert.findViewById(R.id.hrebs_times);

            herbs_id.setText(herbal.getPRES_NO());
            pinpai.setText(herbal.getKINDS_NUM());
            final String Jian = herbal.getherbs_type();
            // Agent type 2 is shown when the first clause holds, when Jian is empty, or when
            // getHerbs_type() is neither "1" nor "2". Otherwise getHerbs_type() is parsed, e.g.
            // "1" → type 1.
            if (("代煎".equals(Jian) && "1".equals(herbal.getherbs_type())) || "".equals(Jian) || (!"1".equals(herbal.getHerbs_type()) && !"2".equals(herbal.getHerbs_type()))) {
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            } else {
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(herbal.getHerbs_type())).getName());
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // PRES_DATE_TIME must be epoch milliseconds as decimal text, and non-numeric text
            // throws NumberFormatException. It is formatted in the device time zone, e.g. 0 →
            // 1970.01.01 where the zone is UTC.
            long time1 = Long.valueOf(herbal.getPRES_DATE_TIME());
            String times = sdf.format(new Date(time1));
            hrebs_times.setText(times);
            LinearLayout deatil = (LinearLayout) rowconvert.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pres_no = herbal.getPRES_NO();
                    // Every row opens Query_details_Activity, passing only the prescription id.
                    Intent intent = new Intent(getActivity(), Query_details_Activity.class);
                    Log.e("YAG", herbal.getID());
                    intent.putExtra("id", herbal.getID());
                    startActivity(intent);
                }
            });
            return rowconvert;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views; pending callbacks then return early on their null checks.
        ButterKnife.reset(this);
    }
}
