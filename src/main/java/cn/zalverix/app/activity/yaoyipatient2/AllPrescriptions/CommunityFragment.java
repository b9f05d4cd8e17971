/*
 * Shows a paged, pull-to-refresh list of the current user's prescriptions, fetched as a JSON array
 * from a remote endpoint, and opens a detail screen for a tapped row. onCreateView binds the
 * views, builds the adapter over the shared arrayList and requests page 1. The refresh listener
 * resets pageNo to 1 and clears the lists before requesting again, while load-more increments
 * pageNo. getRecipe's success callback clears the lists on page 1, appends one IndexList plus
 * parallel id and status entries per array element, and redraws the list. Failures roll pageNo
 * back so the next load-more asks for the same page again.
 */
package cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.method.ScrollingMovementMethod;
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

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yaoyipatient2.ChineseMedicineDetail2Activity;
import cn.zalverix.app.activity.yaoyipatient2.PrescriptionDetail2Activity;
import cn.zalverix.app.activity.yaoyipatient2.bean.IndexList;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityFragment extends Fragment {


    /**
     * Injected by ButterKnife.inject in onCreateView and cleared in onDestroyView, which is why
     * the response callbacks null-check the injected views.
     */
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;

    /**
     * Empty-state view: shown when page 1 returns an empty array or a null body, hidden when page
     * 1 has rows.
     */
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;

    private int state;
    private ListAdapter listAdapter;
    /**
     * One-based page index sent as the "page" parameter.
     */
    private int pageNo;
    /**
     * Backing list of the adapter, which reads this field directly from the enclosing fragment
     * rather than keeping its own copy.
     */
    private ArrayList<IndexList> arrayList = new ArrayList<>();
    User user;
    private String id_cards; // 身份证号
    /**
     * id and status stay index-aligned with arrayList because the success loop appends to all
     * three in the same iteration, so id.get(i) belongs to row i.
     */
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> status = new ArrayList<String>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_community, container, false);
        ButterKnife.inject(this, view);
        pushRecipeList.setItemCount(10);
        // The adapter must exist before initView starts the request, because the response
        // callbacks call notifyDataSetChanged on it.
        listAdapter = new ListAdapter(arrayList, getActivity());
        initView();
        // Hidden until a page-1 response decides whether the list is empty.
        kshuju.setVisibility(View.GONE);//可视开关
        lvPrescriptionList.setAdapter(listAdapter);
        initEvent(listAdapter);
        return view;
    }


    private void initView() {
        pageNo = 1;//页数
        getRecipe();
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();//复位
                    listAdapter.notifyDataSetChanged();
                }
                // Resetting to page 1 and clearing all three lists before requesting makes the new
                // rows replace the old ones instead of appending to them.
                pageNo = 1;
                arrayList.clear();// 清空
                id.clear();//清空
                status.clear();//清空
                getRecipe();
                // The getRecipe callbacks also stop the spinner, so whichever runs first ends it.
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
     * The page number is advanced before the request; if page 3 fails, the error callback steps
     * pageNo back to 2, so the next load-more asks for page 3 again.
     */
    private void loadMore() {
        pageNo++;
        getRecipe();
    }

    //处方列表集合
    private ArrayList getRecipe() {
        // Re-reads the stored user on every call and dereferences it without a check, so a stored
        // user must exist before any page is requested.
        user = DBService.getUser();
        id_cards = user.getIdCard();
        //传入参数
        Map<String, String> map = new HashMap<>();
        // Sent as text, e.g. "2" for the second page.
        map.put("page", String.valueOf(pageNo));
        map.put("idCard", user.getIdCard());
        map.put("hospitalCode", user.getOrgCode());
        map.put("dispose", "1");

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                // Page 1 is never rolled back, so pageNo stays at 1 or above.
                if (pageNo > 1) {
                    pageNo--;
                }
                // The fragment may have been detached by the time the response arrives, in which
                // case getActivity returns null and no toast is shown.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {
                        // The body must parse as a JSON array; anything else throws JSONException,
                        // which is caught below, leaves the list unchanged and still lets the
                        // loading indicators stop.
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Only page 1 replaces the contents; later pages append to what is already
                        // shown.
                        if (pageNo == 1) {
                            arrayList.clear();// 清空
                            id.clear();
                            status.clear();
                            if (kshuju != null) {
                                if (jsonArray.length() <= 0) {
                                    kshuju.setVisibility(View.VISIBLE);
                                } else {
                                    kshuju.setVisibility(View.GONE);
                                }
                            }
                        }

                        if (jsonArray.length() > 0) {
                            // getString and getDouble throw when a key is missing, which aborts
                            // the loop: elements added earlier in the page stay in the list and
                            // the remaining ones are dropped.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String result6 = jsonObject1.getString("presId");
                                String result = jsonObject1.getString("status").toString();

                                IndexList indexList = new IndexList(jsonObject1.getString("presId"), jsonObject1.getString("diagName"), jsonObject1.getString("docName"),
                                        jsonObject1.getString("presType"), jsonObject1.getString("presDate"), jsonObject1.getString("hospitalName"),
                                        jsonObject1.getString("visitdept"), jsonObject1.getDouble("totalPrice"), jsonObject1.getString("status"), jsonObject1.getString("statusName"),
                                        jsonObject1.getString("dispose"), "", jsonObject1.getString("presNo"), jsonObject1.getString("medicineType"),jsonObject1.getString("disposeName"));
                                arrayList.add(indexList);
                                id.add(result6);
                                status.add(result);
                                Log.e("tag_4", String.valueOf(id));
                            }
                        }


                        // One redraw after the whole page is added, instead of one per row.
                        listAdapter.notifyDataSetChanged();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {

                    // A null body on page 1 means an empty list; on a later page it undoes the
                    // increment from loadMore.
                    if (pageNo == 1) {
                        arrayList.clear();// 清空
                        listAdapter.notifyDataSetChanged();
                        if (kshuju != null) {
                            kshuju.setVisibility(View.VISIBLE);//可视开关
                        }
                    } else {
                        pageNo--;
                    }
                }
                // Reached on every successful callback, whether or not the body parsed, so neither
                // the pull spinner nor the load-more footer stays stuck.
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/his/prescriptions", map);
        // Returns the same list object that the adapter reads.
        return arrayList;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields, which is why the callbacks check pushRecipeList and
        // kshuju for null.
        ButterKnife.reset(this);

    }

    //适配器
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<IndexList> indexLists, FragmentActivity activity) {
            ArrayList<IndexList> arrayList = indexLists;
            getActivity();

        }

        @Override
        public int getCount() {
            // Row count follows the shared list, so clearing it in onRefresh empties the view on
            // the next redraw.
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final IndexList item = arrayList.get(i);
            // A new row view is inflated on every call and its fields are filled from the
            // IndexList at position i.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.activity_recipe_list7, null, false);
            TextView re_statusVal = (TextView) inflate.findViewById(R.id.re_statusVal);
            TextView re_statusVal2 = (TextView) inflate.findViewById(R.id.re_statusVal2);
            TextView re_diag_name = (TextView) inflate.findViewById(R.id.re_diag_name);
            TextView re_doc_name = (TextView) inflate.findViewById(R.id.re_doc_name);
            TextView re_org_name = (TextView) inflate.findViewById(R.id.re_org_name);
            TextView re_pres_date_time = (TextView) inflate.findViewById(R.id.re_pres_date_time);
            TextView his_pres_id = (TextView) inflate.findViewById(R.id.his_pres_id);
            re_diag_name.setMovementMethod(ScrollingMovementMethod.getInstance());   //实现内容过长可滑动功能
            re_diag_name.setText(item.getDiag_name());
            re_statusVal.setText(item.getStatusVal());
            re_doc_name.setText(item.getDoc_name());
            re_org_name.setText(item.getOrg_name());
            re_pres_date_time.setText(item.getPres_date_time());
            his_pres_id.setText(item.getPres_no());
            LinearLayout deatil = (LinearLayout) inflate.findViewById(R.id.deatil);

            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Medicine type "1" opens PrescriptionDetail2Activity; any other value, e.g.
                    // "2", opens ChineseMedicineDetail2Activity, and both receive the same three
                    // extras.
                    if (item.getMedicine_type().equals("1")){
                        Intent intent = new Intent(getActivity(), PrescriptionDetail2Activity.class);
                        intent.putExtra("status", item.getStatusVal());
                        Log.e("YAG",item.getId());
                        // Reads the id from the parallel list at the row's position, which holds
                        // the same presId the row was built from.
                        intent.putExtra("id", id.get(i));
                        intent.putExtra("dispose",item.getDispose());
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(getActivity(), ChineseMedicineDetail2Activity.class);
                        intent.putExtra("status", item.getStatusVal());
                        Log.e("YAG",item.getId());
                        intent.putExtra("id", id.get(i));
                        intent.putExtra("dispose",item.getDispose());
                        startActivity(intent);

                    }


                }
            });
            return inflate;

        }
    }


}
