/*
 * Shows a paged, pull-to-refresh list of prescription records for the current user's hospital,
 * between two dates taken from the host activity's intent. onCreateView binds the views, loads
 * page 1 and wires refresh and load-more, and all three fetch through getHrebsStatus2. Its
 * callback parses the JSON array into Herbal items appended to arrayList, which the inner
 * ListAdapter renders directly. pageNo and arrayList are shared by every path, so a page must be
 * set before each request and restored when it fails.
 */
package cn.zalverix.app.activity.doctor.western_prescription;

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

public class Query_western_undispensinFragmentg extends Fragment {
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    /******
     * 下拉
     */
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * Page sent by the next getHrebsStatus2 call, starting at 1. Load-more raises it before the
     * request and the error callback lowers it again, so it always names the last page loaded or
     * in flight.
     */
    private int pageNo;
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    private ListAdapter listAdapter;
    /**
     * Both lists are cleared on every pull-to-refresh, and id is also written to the log once per
     * parsed item.
     */
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    @InjectView(R.id.kshuju28)
    LinearLayout kshuju;
    /**
     * Reloaded from DBService on every request; its org id is sent as hospitalId.
     */
    User user;

    private String dates;
    private String pres_no;

    private int status = 60;
    private String date1;
    private String date2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_western_undispensin_fragmentg, container, false);
        ButterKnife.inject(this, view);

        // The dates are read once per view creation and sent as startDate and endDate; a missing
        // extra leaves the field null.
        date1 = (String) getActivity().getIntent().getSerializableExtra("date1");
        date2 = (String) getActivity().getIntent().getSerializableExtra("date2");

        // The empty-list placeholder starts hidden; only a successful page-1 response with no
        // items shows it.
        kshuju.setVisibility(View.GONE);
        // Uses the same 10 as the pageSize that getHrebsStatus2 sends.
        pushRecipeList.setItemCount(10);
        // The adapter keeps neither constructor argument and reads the fragment's arrayList
        // itself, so rows change by editing that list and calling notifyDataSetChanged.
        listAdapter = new ListAdapter(arrayList, new Query_western_undispensinFragmentg());
        // The first request goes out before the adapter is set on the list; rows appear when the
        // response notifies the adapter.
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);

        return view;

    }

    private void initEvent(final ListAdapter listAdapter) {
        //下拉刷新
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    // A refresh restarts at page 1: the footer is reset and the list is emptied
                    // and redrawn at once, so no stale rows show while page 1 is fetched.
                    pushRecipeList.resetFoot();
                    pageNo = 1;
                    arrayList.clear();
                    listAdapter.notifyDataSetChanged();
                    id.clear();
                    statuss.clear();
                    getHrebsStatus2();
                }
            }
        });
        //加载更多
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Called by the load-more listener. For example, after pages 1 and 2 have loaded, pageNo goes
     * from 2 to 3, page 3 is requested, and the callback appends its items.
     */
    private void loadMore() {
            pageNo += 1;
            getHrebsStatus2();
    }
    private void initView() {
        pageNo = 1;
        getHrebsStatus2();

    }

    /**
     * Builds the fixed query (type 1, ddzt 60, page size 10) plus hospital, dates and the current
     * pageNo, then sends it; the callbacks update arrayList and the refresh widget.
     */
    private ArrayList getHrebsStatus2() {
        // A null user would throw on getOrg_id before any request is sent.
        user = DBService.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", user.getOrg_id());
        map.put("type", "1");
        map.put("ddzt", "60");
        map.put("startDate", date1);
        map.put("endDate", date2);
        map.put("pageSize", "10");
        // pageNo is read here, so the request carries the value that initView, onRefresh or
        // loadMore set just before the call.
        map.put("pageIndex", "" + pageNo);

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Undoes loadMore's increment so the next load-more asks for the same page again;
                // for example, a failed page 3 leaves pageNo at 2. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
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
            public void doAfterSuccess(String result1) {
                JSONArray jsonArray;
                try {
                    jsonArray = new JSONArray(result1);
                    Log.d("D_4", String.valueOf(jsonArray));
                    // Page 1 replaces the list, which covers both the first load and a refresh,
                    // and decides whether the empty placeholder shows; later pages only append.
                    if (pageNo == 1) {
                        arrayList.clear();
                        // kshuju is checked on its own because it too is nulled once the view is
                        // destroyed.
                        if (kshuju!=null){
                            if (jsonArray.length() <= 0) {
                                kshuju.setVisibility(View.VISIBLE);
                            } else {
                                kshuju.setVisibility(View.GONE);
                            }
                        }
                    }
                    if (jsonArray.length() > 0)
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                            Log.e("tag_4", String.valueOf(id));
                            // Each object needs all five keys. getString throws JSONException for
                            // a missing one, which ends the loop; items already added stay in
                            // arrayList, but notifyDataSetChanged is skipped.
                            Herbal list = new Herbal(jsonObject1.getString("prescriptionsId"), jsonObject1.getString("presNo"), jsonObject1.getString("goodsNum"), jsonObject1.getString("agentType"), jsonObject1.getString("updateTime"));
                            arrayList.add(list);
                        }
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether or not parsing succeeded, so the refresh spinner and the loading
                // state are cleared after every response that arrives while the view exists.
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
        // arrayList survives this, but the next onCreateView calls initView, and its page-1
        // response clears the list.
        ButterKnife.reset(this);
    }

    /**
     * Takes its size and rows from the enclosing fragment's arrayList, so it holds no copy of the
     * data.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Herbal> indexLists, Query_western_undispensinFragmentg activity) {
            ArrayList<Herbal> list = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the Herbal; code that needs the item must index
            // arrayList.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final Herbal item = arrayList.get(i);
            // A new row is inflated on every call and the recycled view is ignored, so each row's
            // texts and click listener are set from scratch.
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist8, null, false);
            TextView herbs_id = (TextView) v.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) v.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) v.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times = (TextView) v.findViewById(R.id.hrebs_times);

            TextView drug_names = (TextView) v.findViewById(R.id.drug_names);
            drug_names.setText("订单号:");

            pinpai.setText(item.getKINDS_NUM());
            //配方类型
            String Jian = item.getherbs_type();
            // && binds tighter than ||, so default type 2 is used when Jian is empty, when Jian is
            // 代煎 and getherbs_type is "1", or when getHerbs_type is anything but "1" or "2" (null
            // included). The else branch is therefore reached only with "1" or "2", so
            // Integer.valueOf cannot fail. For example, Jian "x" with getHerbs_type "1" shows type
            // 1's name.
            if ("代煎".equals(Jian)&&"1".equals(item.getherbs_type())||"".equals(Jian)||(!"1".equals(item.getHerbs_type()))&&(!"2".equals(item.getHerbs_type()))){
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }else{
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // getPRES_DATE_TIME must be a numeric millisecond timestamp; anything else makes
            // Long.valueOf throw NumberFormatException while the row is built.
            long lt = Long.valueOf(item.getPRES_DATE_TIME());
            String time = sdf.format(new Date(lt));
            hrebs_times.setText(time);


            LinearLayout deatil = (LinearLayout) v.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The order number, not getID, travels as the "id" extra. pres_no is a
                    // fragment field, so it holds the last tapped order.
                    pres_no = item.getPRES_NO();
                    Intent intent = new Intent(getActivity(), Query_details2_Activity.class);
                    Log.e("YAG", item.getID());
                    intent.putExtra("id", pres_no);
                    startActivity(intent);
                }
            });
            return v;
        }

    }

}
