/*
 * Lists level-3 hospitals fetched page by page from a remote endpoint into a pull-to-refresh
 * ListView. prolist holds every loaded row. getHospital sends pageIdex, pageSize 10 and orgLevel
 * 3, and on success appends the parsed id/fullName pairs. Refresh resets to page 1 and clears the
 * list, and load-more asks for the next page. pageNo is shared by these paths and is rolled back
 * when a later page fails. Tapping a row records its id and shows a toast.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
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
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Hosptial;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 三级医院药品
 */
public class TertiaryHospitalDrugActivity extends BaseActivity {

    @InjectView(R.id.drugs_recipe_list)
    ListView drugsRecipeList;
    @InjectView(R.id.push_drugs_list)
    SwipeRefreshView pushDrugsList;
    @InjectView(R.id.back)
    LinearLayout back;
    /**
     * 1-based page index sent as pageIdex; changed by refresh, loadMore and the error rollback.
     */
    private int pageNo;
    private ListAdapter listAdapter;
    private ArrayList<Hosptial> prolist = new ArrayList<>();
    /**
     * Id of the most recently tapped row, written by the row click listener.
     */
    private String hospital_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tertiary_hospital_drug);
        ButterKnife.inject(this);
        // Uses the same 10 as the pageSize sent in getHospital.
        pushDrugsList.setItemCount(10);
        listAdapter = new ListAdapter(prolist, TertiaryHospitalDrugActivity.this);
        drugsRecipeList.setAdapter(listAdapter);
        // The adapter is attached and the listeners installed before the first request, so the
        // success callback's notifyDataSetChanged updates a list that is already shown.
        initEvent(listAdapter);
        // The first request starts from page 1, the same page a refresh starts from.
        pageNo = 1;
        getHospital();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning to this screen repeats the check.
        new LoginConflictUtil().judgeLoginConflict(TertiaryHospitalDrugActivity.this);
    }

    /**
     * 获取三级医院
     */

    private ArrayList getHospital() {
        // Query parameters are strings; pageIdex comes from the current pageNo, e.g. the second
        // load-more after the first page sends "3".
        Map<String, String> map = new HashMap<>();
        map.put("pageIdex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        map.put("orgLevel", "3");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String message) {
                Log.v("okgo_m_4", message);
                Toast.makeText(TertiaryHospitalDrugActivity.this, message, Toast.LENGTH_SHORT).show();
                // Undoes loadMore's increment so the next attempt retries the same page. For
                // example, failing on page 3 leaves pageNo at 2, and the next load-more asks for 3
                // again. Page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                // Both the pull spinner and the footer loading state are cleared so either gesture
                // can be retried.
                if (pushDrugsList.isRefreshing()) {
                    pushDrugsList.setRefreshing(false);
                }
                pushDrugsList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String result) {
                Hosptial allist;

                // A null result skips parsing and also leaves the refresh and loading states as
                // they are.
                if (result != null) {
                    try {
                        // Expects a JSON array of objects with string id and fullName. A missing
                        // key throws JSONException and ends the loop, so items already added stay
                        // while notifyDataSetChanged is skipped.
                        JSONArray jarray = new JSONArray(result);
                        Log.d("D_4", String.valueOf(jarray));
                        // An empty array adds nothing, but the adapter is still notified and
                        // loading is still ended below.
                        if (jarray.length() > 0) {
                            for (int i = 0; i < jarray.length(); i++) {
                                JSONObject jsonObject = jarray.getJSONObject(i);
                                String id = jsonObject.getString("id");
                                String fullname = jsonObject.getString("fullName");
                                allist = new Hosptial(id, fullname);
                                // Appends, so each page extends the list; only a refresh clears
                                // it.
                                prolist.add(allist);
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    // Sits after the catch, so the states are reset even when parsing threw.
                    if (pushDrugsList.isRefreshing()) {
                        pushDrugsList.setRefreshing(false);
                    }
                    pushDrugsList.setLoading(false);
                }

            }
        }, "http://203.0.113.10:8090/api/dm/hospital", map);
        return prolist;
    }


    private void initEvent(final ListAdapter adapter) {
        pushDrugsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // resetFoot clears the load-more footer before the list is redrawn.
                if (adapter != null) {
                    pushDrugsList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                // Resets the page and clears prolist before requesting, so new rows replace the
                // old ones instead of following them.
                pageNo = 1;
                prolist.clear();
                getHospital();


                // Stops the spinner right after issuing the request; doAfterSuccess and
                // doAfterError also stop it, guarded by the same isRefreshing check.
                if (pushDrugsList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushDrugsList.setRefreshing(false);
                }
            }
        });


        pushDrugsList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        // Incremented before the request; doAfterError lowers it again if this page fails.
        pageNo++;
        getHospital();
    }

    /**
     * Ignores its constructor arguments and reads the outer prolist directly; getItem and
     * getItemId return the position.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Hosptial> detaillist, TertiaryHospitalDrugActivity tertiaryHospitalDrugActivity) {

        }

        @Override
        public int getCount() {
            return prolist.size();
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
            final Hosptial shuxian = prolist.get(position);
            // A new row is inflated each call, with convertView unused and a null parent.
            View view = LayoutInflater.from(TertiaryHospitalDrugActivity.this).inflate(R.layout.activity_tertiary_hospital_drug_items, null, false);
            LinearLayout hospital_drugs = (LinearLayout) view.findViewById(R.id.hospital_drugs);
            TextView name = (TextView) view.findViewById(R.id.three_hospital);
            // The listener captures this row's Hosptial as the final shuxian, so a tap acts on the
            // row that was drawn at this position.
            hospital_drugs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hospital_id = shuxian.getId();
                    getDrugsDetails(hospital_id);

                }
            });
            name.setText(shuxian.getFULL_NAME());
            return view;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // Closing the screen is the back button's only effect.
        finish();
    }

    /**
     * 药品详情，功能暂未开放
     */
    private void getDrugsDetails(String jgid) {
        Toast.makeText(this, "暂无药品，该功能未开放!!!", Toast.LENGTH_SHORT).show();
    }


}
