/*
 * Shows the current user's records as a paged list with pull-to-refresh and load-more. onCreate
 * binds the views, puts an adapter over the shared arrayList, registers the listeners and fetches
 * page 1. getRecipe posts a request for pageNo. Its callback clears the list on page 1, appends
 * parsed MyContinuation records and refreshes the adapter. onError steps pageNo back, and onFinish
 * stops the spinner and the loading flag. The inner adapter reads arrayList straight from the
 * activity, and tapping a row's detail area opens ContinuousSquareActivity for that record.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyContinuation;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.box.MyStringCallBack;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllApplyActivity extends BaseActivity {

    /**
     * Single backing list shared by the network callback, which fills it, and the adapter, which
     * reads it. Refresh clears it, and every fetched page appends to it.
     */
    private ArrayList<MyContinuation> arrayList=new ArrayList<MyContinuation>();
    ArrayList<String> id=new ArrayList<>();
    ArrayList<String> statuss=new ArrayList<>();
    private ListAdapter listAdapter;
    private LinearLayout list_con_deatil;
    private String StatusVal;
    private String id_card;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    User user;
    private int type;
    private int status;

    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * Page index sent with each request, starting at 1. loadMore raises it before fetching, and
     * onError lowers it again when above 1, so a failed page is requested again on the next
     * load-more.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_apply);
        ButterKnife.inject(this);
        // Ten matches the page size sent in each request.
        pushRecipeList.setItemCount(10);
        // The empty-state view stays hidden until a first page comes back with no results.
        kshuju.setVisibility(View.GONE);
        listAdapter = new ListAdapter(arrayList,new AllApplyActivity());
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        getRecipe();
    }


    /**
     * The request is asynchronous, so the returned list is the same shared object that the
     * callback fills later, not a list already holding this page.
     */
    private ArrayList getRecipe(){
        user = DBService.getUser();
        id_card = user.getIdCard();
        // The cache key carries the page number, so each page is cached on its own. With
        // REQUEST_FAILED_READ_CACHE, a failed request can fall back to that page's cached body,
        // which arrives through onCacheSuccess.
        PostRequest<String> postRequest = GoService.getInstance().postGoRequest(this, "http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.REQUEST_FAILED_READ_CACHE, "prescription_list" + pageNo);
        // The single "p" parameter joins four fields with '|': a fixed code, the page number, a
        // page size of 10 and the user's ID card. For page 2 that reads "...|2|10|" followed by
        // the ID card.
        postRequest.params("p", "R2016008|" + pageNo + "|" + 10 + "|" + id_card)
                .execute(new MyStringCallBack() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Log.v("ok_4", response.body());
                        String info = response.body();
                        try {
                            JSONObject jsonObject = new JSONObject(info);
                            String result1 = jsonObject.getString("results");
                            JSONArray jsonArray = new JSONArray(result1);
                            Log.d("D_4", String.valueOf(jsonArray));
                            // Page 1 replaces the list and later pages append to it. The
                            // empty-state view is shown only when page 1 itself has no results.
                            if (pageNo == 1) {
                                arrayList.clear();
                                if (jsonArray.length()<=0){
                                    kshuju.setVisibility(View.VISIBLE);
                                }
                            }
                            if (jsonArray.length()>0){
                                // Each element needs all ten keys read below. A missing key throws
                                // JSONException, which ends parsing of this page and skips the
                                // adapter refresh.
                                for (int i=0;i<jsonArray.length();i++){
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    String result=jsonObject1.getString("status");
                                    // Collects each record's status in arrival order, alongside
                                    // the records added to arrayList.
                                    statuss.add(result);
                                    Log.e("tag_4", String.valueOf(id));
                                    MyContinuation list = new MyContinuation(jsonObject1.getString("recipe_id"), jsonObject1.getString("recipe_code"),jsonObject1.getString("status"), jsonObject1.getString("statusVal"), jsonObject1.getString("type"),jsonObject1.getString("PRES_NO"), jsonObject1.getString("PRES_DATE_TIME"), jsonObject1.getString("DIAG_NAME"), jsonObject1.getString("DOC_NAME"), jsonObject1.getString("ORG_NAME"));
                                    arrayList.add(list);
                                }

                            }
                            listAdapter.notifyDataSetChanged();
                        }catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        Log.v("okgo_m_4", "cache");
                        // Cached bodies go through the same parsing and list update as network
                        // responses.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Undoes loadMore's increment so the same page is asked for next time.
                        // Page 1 is never stepped below.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        Log.v("okgo_m_4", String.valueOf(response.getException().getMessage()));
                        Toast.makeText(AllApplyActivity.this, response.getException().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error. It clears both the refresh spinner and the
                        // load-more flag so further pull or scroll gestures can start a new load.
                        super.onFinish();
                        if (pushRecipeList.isRefreshing()) {
                            pushRecipeList.setRefreshing(false);
                        }
                        pushRecipeList.setLoading(false);
                    }
                });


        return arrayList;
    }

    //事件监听
    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the footer, returns to page 1 and empties the list before fetching. The
                // list therefore shows nothing until the new first page arrives.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                arrayList.clear();
                id.clear();
                getRecipe();
                // The spinner is stopped here right after the request starts, not when the
                // response comes in.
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
        // The page is advanced before fetching, and onError reverts it if the request fails.
        pageNo++;
        getRecipe();
    }

    private void initView() {

    }

    /**
     * The back button closes the screen.
     */
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
    /**
     * Row count and row data come from the enclosing activity's arrayList, not from the
     * constructor arguments.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<MyContinuation> indexLists,FragmentActivity activity){
            ArrayList list = arrayList;
            new AllApplyActivity();
        }
        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Both getItem and getItemId return the position itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row from the layout instead of reusing convertView.
            View view = null;
            final  MyContinuation item1= arrayList.get(position);
            view = LayoutInflater.from(AllApplyActivity.this).inflate(R.layout.activity_recipe_list6, null, false);

            TextView ch_statusVal=(TextView)view.findViewById(R.id.ch_statusVal);
            TextView  ch_statusVal2=(TextView)view.findViewById(R.id.ch_statusVal2);
            TextView ch_diag_name=(TextView)view.findViewById(R.id.ch_diag_name);
            TextView ch_doc_name=(TextView)view.findViewById(R.id.ch_doc_name);
            TextView ch_org_name=(TextView)view.findViewById(R.id.ch_org_name);
            TextView ch_pres_date_time=(TextView)view.findViewById(R.id.ch_pres_date_time);
            TextView  ch_pres_id=(TextView)view.findViewById(R.id.ch_pres_id);
            LinearLayout ch_deatil=(LinearLayout)view.findViewById(R.id.ch_deatil);

            ch_pres_date_time.setText(item1.getPRES_DATE_TIME());
            ch_diag_name.setText(item1.getDIAG_NAME());
            // Both status labels are hidden on every row, so status is never shown in the list.
            ch_statusVal.setVisibility(View.GONE);
            ch_statusVal2.setVisibility(View.GONE);

            ch_doc_name.setText(item1.getDOC_NAME());
            ch_org_name.setText(item1.getORG_NAME());
            ch_pres_id.setText(item1.getPRES_NO());

            // Only the detail area responds to taps. It passes the record's statusVal as "status"
            // and its recipe id as "id" to the next screen.
            ch_deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String repice_id=item1.getRecipe_id();
                    Intent intent=new Intent(AllApplyActivity.this, ContinuousSquareActivity.class);
                    intent.putExtra("status",item1.getStatusVal());
                    intent.putExtra("id",repice_id);


                    Log.e("repice_id",repice_id);
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
