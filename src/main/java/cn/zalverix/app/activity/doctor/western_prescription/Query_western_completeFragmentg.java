/*
 * Shows a paged list of completed western-prescription orders for the user's hospital within a
 * date range, with pull-to-refresh and load-more at the bottom. onCreateView binds the views,
 * reads the range from the host activity's intent and requests page 1. Refresh resets to page 1
 * and load-more advances pageNo, and both go through getHrebsStatus2. Its callback parses the JSON
 * array into Herbal rows appended to arrayList, which ListAdapter renders. Tapping a row opens a
 * details screen with that order's number.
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

public class Query_western_completeFragmentg extends Fragment {
    /**
     * Shared backing list: the request callback fills it, refresh clears it, and the adapter reads
     * it through the outer instance.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<Herbal>();
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.kshuju25)
    LinearLayout kshuju;
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    /**
     * 1-based page index sent as pageIndex; changed only by initView, refresh, loadMore and the
     * error rollback.
     */
    private int pageNo;
    private int status = 140; //已完成
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    private ListAdapter listAdapter;
    User user;
    private String date1;
    private String date2;
    private String dates;
    private String pres_no;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_query_western_complete_fragmentg, container, false);
        ButterKnife.inject(this, view);
        // The range bounds come from the hosting activity's intent; a missing extra gives null
        // here, and that null is put into the request map as is.
        date1 = (String) getActivity().getIntent().getSerializableExtra("date1");
        date2 = (String) getActivity().getIntent().getSerializableExtra("date2");

        kshuju.setVisibility(View.GONE);//暂无数据

        // Matches the pageSize of 10 sent with each request.
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new Query_western_completeFragmentg());
        //首次刷新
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
                    pageNo = 1;
                    // Empties the list and notifies the adapter before fetching, so old rows
                    // vanish at once instead of mixing with the new page 1 results.
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    listAdapter.notifyDataSetChanged();
                    //加载数据
                    getHrebsStatus2();
                }
            }
        });

        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //底部加载数据
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Advances before the request, and doAfterError steps back on failure: from page 1,
        // load-more asks for 2; if that fails, pageNo returns to 1, so the next load-more asks for
        // 2 again.
        pageNo++;
        getHrebsStatus2();
    }

    private void initView() {
        pageNo = 1;//第一页
        getHrebsStatus2();
    }

    private ArrayList getHrebsStatus2() {
        // Fetched on every call; that user's org id scopes the query to their hospital.
        user = DBService.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", user.getOrg_id());
        map.put("type", "1");
        map.put("ddzt", status + ""); //已完成订单
        map.put("startDate", date1);
        map.put("endDate", date2);
        map.put("pageSize", "10");
        map.put("pageIndex", pageNo + "");
        // The request is asynchronous: rows reach arrayList later through these callbacks, so the
        // list returned below holds only what had been loaded before this call.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int state, String body) {
                // Undoes loadMore's increment so pageNo stays in step with the pages actually
                // loaded; page 1 is never rolled back.
                if (pageNo > 1) {
                    pageNo--;
                }
                //结束刷新
                if (pushRecipeList == null) {
                    // The view may already be destroyed when the response arrives; reset has then
                    // nulled pushRecipeList, and there is no spinner left to stop.
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                //结束底部加载
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String body) {
                try {

                    JSONArray jsonArray = new JSONArray(body);
                    Log.d("D_4", String.valueOf(jsonArray));
                    // Only the first page decides the empty-state panel: an empty array shows it
                    // and any rows hide it, while later empty pages leave it unchanged.
                    if (pageNo == 1) {
                        arrayList.clear();
                        if (kshuju != null) {
                            if (jsonArray.length() <= 0) {
                                kshuju.setVisibility(View.VISIBLE);
                            } else {
                                kshuju.setVisibility(View.GONE);
                            }
                        }

                    }

                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject and getString throw JSONException when an element or
                            // any of the five keys is missing, which abandons the rest of the
                            // page: rows already added stay, but notifyDataSetChanged is skipped.
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));
                            Herbal list = new Herbal(jsonObject.getString("prescriptionsId"), jsonObject.getString("presNo"), jsonObject.getString("goodsNum"),
                                    jsonObject.getString("agentType"), jsonObject.getString("updateTime"));
                            arrayList.add(list);
                        }
                    }
                    listAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether parsing succeeded or failed, so both the refresh and the load-more
                // indicators always end.
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                //结束底部加载
                pushRecipeList.setLoading(false);
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/list", map);

        return arrayList;
    }

    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbal> indexLists, Query_western_completeFragmentg activity) {
            ArrayList<Herbal> arrayList = Query_western_completeFragmentg.this.arrayList;

        }

        @Override
        public int getCount() {

            // Counts the outer fragment's arrayList, so the adapter always reflects the shared
            // list.
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {

            // Returns the position, not the Herbal; the row data itself is read from arrayList in
            // getView.
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Herbal item = arrayList.get(position);
            // A fresh row view is inflated on every call, and convertView is never reused.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist8, null, false);
            TextView tvId = (TextView) view.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) view.findViewById(R.id.pinpai);
            TextView tvStatus = (TextView) view.findViewById(R.id.hrebs_statusVal);
            TextView tvTime = (TextView) view.findViewById(R.id.hrebs_times);
            TextView hrebs_number = (TextView) view.findViewById(R.id.drug_names);
            hrebs_number.setText("订单号:");
            pinpai.setText(item.getKINDS_NUM());
            String Jian = item.getherbs_type();
            // 未知的代理类型按类型2显示
            if("代煎".equals(Jian)&&"1".equals(item.getherbs_type())||"".equals(Jian)
                    ||!"1".equals(item.getHerbs_type())&&!"2".equals(item.getHerbs_type())){
                tvStatus.setText(Constans.AgentType.getByType(2).getName());
            }else
            {
                // Reached only when getHerbs_type is "1" or "2", because the last clause of the
                // test sends every other value to type 2, so Integer.valueOf cannot fail here.
                tvStatus.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
            }
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // The value is parsed as milliseconds since the epoch and shown as year.month.day with
            // dots; a non-numeric value throws NumberFormatException.
            long s = Long.valueOf(item.getPRES_DATE_TIME());
            String times = sdf.format(new Date(s));
            tvTime.setText(times);
            final LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);

            deatil.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The "id" extra carries the order number from getPRES_NO, not the getID value
                    // logged below; it is stored in the fragment field when the row is tapped.
                    pres_no =item.getPRES_NO();
                    Intent intent = new Intent(getActivity(), Query_details2_Activity.class);//已完成
                    Log.e("YAG",item.getID());
                    intent.putExtra("id", pres_no);
                    startActivity(intent);
                }
            });
            return view;
        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which pending request callbacks check before touching them.
        ButterKnife.reset(this);
    }

}
