/*
 * Lists prescriptions for the signed-in user's hospital between two dates taken from the host
 * activity's intent, ten per page. onCreateView binds the views, loads page 1 through initView and
 * attaches the adapter. Pull-to-refresh resets to page 1 and load-more advances pageNo, and both
 * call getHerbs2. Its asynchronous callback appends Herbal rows to arrayList, which the inner
 * ListAdapter reads directly, and stops the refresh and loading indicators. Tapping a row opens
 * Query_details2_Activity with that row's PRES_NO.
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

public class All_prescription_westernFragment extends Fragment {

    @InjectView(R.id.kshuju24)
    LinearLayout kshuju;

    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;

    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;

    /**
     * Page being requested; set to 1 before the first load and on refresh, incremented by loadMore
     * and stepped back when that page fails.
     */
    private int pageNo;
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    private String pres_no;
    private ListAdapter listAdapter;
    public static final String DATES2 = "dates";
    private String dates;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    User user;
    private String id_cards;
   private String date1;
    private String date2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_prescription_western, container, false);
        ButterKnife.inject(this, view);
        // Both dates are read as Serializable extras, cast to String and sent unchanged as
        // startDate and endDate.
        date1 = (String)getActivity().getIntent().getSerializableExtra("date1");
        date2 = (String)getActivity().getIntent().getSerializableExtra("date2");
        kshuju.setVisibility(View.GONE);
        // Ten matches the pageSize sent with every request.
        pushRecipeList.setItemCount(10);
        // The constructor ignores both arguments, so the extra fragment instance is never used;
        // rows come from this fragment's arrayList.
        listAdapter = new ListAdapter(arrayList, new All_prescription_westernFragment());
        // The request is asynchronous and listAdapter is already assigned, so the callback can
        // notify it even though the list view gets the adapter on the next line.
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        return view;
    }

    private void initEvent(final ListAdapter listAdapter) {

        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                //判断是否刷新
                if (listAdapter != null) {
                    //重置加载更多监听
                    pushRecipeList.resetFoot();
                    //刷新时重新加载
                    pageNo=1;
                    // Emptying the rows and notifying before the fetch keeps old rows from showing
                    // beside the new page 1.
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    listAdapter.notifyDataSetChanged();
                    getHerbs2();
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {

            public void onLoadMore() {
                loadMore();

            }
        });
    }

    private void loadMore() {
        // Incremented before the request, and doAfterError steps it back on failure. Example: if
        // page 3 fails, pageNo returns to 2, and the next load-more asks for page 3 again.
        pageNo++;
        getHerbs2();
    }

    private void initView() {
        pageNo=1;
        getHerbs2();
    }
    private ArrayList getHerbs2() {

        // Read on each call; if it is null, getOrg_id throws NullPointerException before any
        // request is sent.
        user = DBService.getUser();
        Map<String,String>map=new HashMap<String, String>();
        map.put("hospitalId",user.getOrg_id());
        map.put("type", "1");
        // Sent as a single comma-separated string.
        map.put("ddzt","60,80,100,130,140,170");
        map.put("startDate",date1);
        map.put("endDate",date2);
        map.put("pageSize", "10");
        map.put("pageIndex", pageNo + "");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Never drops below 1, so a failed first page stays on page 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // ButterKnife.reset in onDestroyView nulls the views, and a response can arrive
                // after that; both callbacks stop early in that case.
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (pushRecipeList == null) {
                    return;
                }
                try {
                    JSONArray jsonArray = new JSONArray(callBackObjs);
                    Log.d("D_4", String.valueOf(jsonArray));
                    // Only the first page clears the rows and may show the empty-state layout;
                    // later pages append.
                    if(pageNo==1) {
                        arrayList.clear();
                        if (jsonArray.length()<=0){
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    }
                    if (jsonArray.length()>0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));

                            // All five keys must be present. A missing one throws JSONException,
                            // which skips the remaining objects and the notify below, while rows
                            // already added stay in arrayList.
                            Herbal herbal = new Herbal(jsonObject.getString("prescriptionsId"),
                                    jsonObject.getString("presNo"),
                                    jsonObject.getString("goodsNum"), jsonObject.getString("agentType"),
                                    jsonObject.getString("updateTime"));
                            arrayList.add(herbal);
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs whether or not parsing succeeded, so the indicators always stop.
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }
        }, "http://203.0.113.26:8090/api/share/prescriptions/list", map);

        // Returned before the response arrives; callers ignore it.
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which the request callbacks check for.
        ButterKnife.reset(this);
    }

    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Herbal> indexLists, All_prescription_westernFragment activity) {
            arrayList = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the Herbal.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            final Herbal item = arrayList.get(i);
            // Inflates a fresh row on every call and ignores the recycled view.
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist8, null, false);
            TextView herbs_id = (TextView) view1.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) view1.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) view1.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times = (TextView) view1.findViewById(R.id.hrebs_times);

            TextView drug_names = (TextView) view1.findViewById(R.id.drug_names);
            drug_names.setText("订单号:");

            herbs_id.setText(item.getPRES_NO());
            pinpai.setText(item.getKINDS_NUM());
            String Jian = item.getherbs_type();
            // Falls back to AgentType 2 when getherbs_type is empty or getHerbs_type is neither
            // "1" nor "2". Otherwise getHerbs_type is parsed and looked up, so "1" gives
            // getByType(1).
            if ("代煎".equals(Jian) && "1".equals(item.getherbs_type())
                    || "".equals(Jian)
                    || !"1".equals(item.getHerbs_type()) && !"2".equals(item.getHerbs_type())){
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            } else {
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
            }


            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // The stored time must be a decimal count of milliseconds since the epoch; a
            // non-numeric value throws NumberFormatException. It is formatted in the device's
            // default time zone, so 0 shows as 1970.01.01 under UTC.
            long l = Long.valueOf(item.getPRES_DATE_TIME());
            String timeString = sdf.format(new Date(l));
            hrebs_times.setText(timeString);

            LinearLayout deatil = (LinearLayout) view1.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // PRES_NO, not getID, is sent as the "id" extra; pres_no keeps the last tapped
                    // value.
                    pres_no = item.getPRES_NO();
                    Intent intent = new Intent(getActivity(), Query_details2_Activity.class);
                    Log.e("YAG",item.getID());
                    intent.putExtra("id", pres_no);
                    startActivity(intent);
                }
            });

            return view1;
        }
    }
}
