/*
 * Shows a paged list of the current user's drug applications fetched over the web, with
 * pull-to-refresh and load-more. onCreateView binds the views, attaches ListAdapter to the shared
 * arrayList and requests page 1. The refresh listener resets pageNo to 1 and the load-more
 * listener increments it; both then call getRecipe. getRecipe sends the page number, a page size
 * of 10 and the user's ID card number. Its callback parses the JSON array into DrugApplication
 * rows, replacing the list for page 1 and appending for later pages. The adapter reads arrayList
 * directly, so every change to it is followed by notifyDataSetChanged.
 */
package cn.zalverix.app.activity.yaoyipatient2.medication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yaoyipatient2.ApplicationDetailsActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllMedicationFragment extends Fragment {
    /**
     * Page number for the next request, starting at 1; the callbacks lower it by one when a later
     * page fails, so the same page is asked for again.
     */
    private int pageNo = 1;
    /**
     * Empty-state view, made visible only when the first page comes back empty or null.
     */
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    /**
     * Hosts the pull-to-refresh and load-more gestures; ButterKnife.reset sets it to null, which
     * the callbacks check before touching it.
     */
    @InjectView(R.id.push_recipe_list)

    SwipeRefreshView pushRecipeList;
    public ListAdapter listAdapter;
    /**
     * Backing rows for ListAdapter; the adapter holds no copy and reads this list on every
     * getCount and getView call.
     */
    private ArrayList<DrugApplication> arrayList = new ArrayList<>();
    User user;

    /**
     * Collect the id and approveDrugStatus of every parsed row, in the same order, across all
     * pages fetched.
     */
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> status = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_medication, container, false);
        ButterKnife.inject(this, view);
        // Matches the page size of 10 sent in getRecipe.
        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);

        listAdapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(listAdapter);
        // Listeners are attached before the first request, so gestures made while page 1 loads
        // already reach getRecipe.
        initEvent(listAdapter);
        pageNo = 1;
        getRecipe();
        return view;
    }

    private void initEvent(final ListAdapter listAdapter) {
        // 下拉刷新监听控件
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // The request is asynchronous, so the list is only replaced once doAfterSuccess
                // sees pageNo 1; until then the old rows stay visible.
                pageNo = 1;
                getRecipe();
                // getRecipe returns before the response arrives, so the spinner is stopped here
                // right after the request is sent; the callback also stops it.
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
     * Asks for the next page, e.g. pageNo 2 becomes 3; if that request fails, doAfterError sets it
     * back to 2.
     */
    private void loadMore() {
        pageNo++;
        getRecipe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views, leaving pushRecipeList and kshuju null, which lets late
        // callbacks detect that the view is gone.
        ButterKnife.reset(this);
    }

    /**
     * 异步读取网络数据
     * 下拉刷新：pageNo = 1
     * 加载更多 ：pageNo++
     */

    private ArrayList getRecipe() {
        // Reads the stored user on each call; its ID card number selects whose applications are
        // requested.
        user = DBService.getUser();
        Map<String, String> map = new HashMap<>();
        // "current" is the 1-based page and "size" the page length, so pageNo 3 asks for rows 21
        // to 30.
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        map.put("idCard", user.getIdCard());
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                // Undoes the increment from loadMore so a retry requests the same page; page 1 is
                // never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                // The response may arrive after onDestroyView, when the injected views are null.
                if (pushRecipeList == null) {
                    return;
                }
                Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Page 1 replaces the list, so a refresh discards rows from earlier pages;
                        // later pages skip this and append.
                        if (pageNo == 1) {
                            arrayList.clear();
                            if (kshuju != null) {
                                // The empty state is decided only on page 1, so an empty later
                                // page leaves it hidden.
                                if (jsonArray.length() <= 0) {
                                    kshuju.setVisibility(View.VISIBLE);
                                } else {
                                    kshuju.setVisibility(View.GONE);
                                }
                            }
                        }

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // getString throws JSONException when a key is absent, which ends
                                // the loop; rows already added stay in the list, and the catch
                                // below still refreshes the adapter.
                                JSONObject object = jsonArray.getJSONObject(i);
                                String ID = object.getString("id");
                                String APPROVE_DRUG_STATUS = object.getString("approveDrugStatus");
                                id.add(ID);
                                status.add(APPROVE_DRUG_STATUS);
                                Log.e("tag_4", String.valueOf(id));
                                DrugApplication drugApplication = new DrugApplication(
                                        object.getString("id"),
                                        object.getString("genericName"), object.getString("model"),
                                        object.getString("producerName"), object.getString("finalPrice"),
                                        object.getString("yyfl"), object.getString("smallPhoto"),
                                        object.getString("approveDrugStatus"),object.getString("adopt"));
                                drugApplication.setPatientName(object.getString("patientName"));
                                drugApplication.setCreateDate(object.getString("createDate"));
                                drugApplication.setAuthorizeNo(object.getString("authorizeNo"));
                                drugApplication.setAduitDate(object.getString("auditDate"));
                                drugApplication.setFile(object.getString("file"));
                                drugApplication.setRemark(object.getString("remark"));
                                 arrayList.add(drugApplication);
                            }


                        }
                        listAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        listAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A null body on page 1 empties the list and shows the empty state; on a later
                    // page it undoes the loadMore increment, e.g. 4 back to 3.
                    if (pageNo == 1) {
                        arrayList.clear();
                        listAdapter.notifyDataSetChanged();
                        if (kshuju != null) {
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    } else {
                        pageNo--;
                    }
                }

                // Reached on every success path, a parse failure included, so the refresh and
                // loading indicators are cleared whenever the view still exists.
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }


        }, "http://203.0.113.26:8090/api/pat/drugRequest/notAdoptList", map);

        // Returns at once, before the callback fills the list; both callers ignore the value.
        return arrayList;
    }


    /**
     * Builds one row per DrugApplication in the fragment's arrayList; the constructor keeps
     * neither argument.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<DrugApplication> indexLists, FragmentActivity activity) {
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the DrugApplication; getView takes the item
            // from arrayList directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DrugApplication item = arrayList.get(position);

            // Inflates a new row on each call, so no view state carries over between positions.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_drug_details_list, null, false);
            ImageView sq_photo = (ImageView) view.findViewById(R.id.sq_photo);
            TextView sq_name = (TextView) view.findViewById(R.id.sq_name);
            TextView sq_guige = (TextView) view.findViewById(R.id.sq_guige);
            TextView sq_scqy = (TextView) view.findViewById(R.id.sq_scqy);
            TextView sq_status = (TextView) view.findViewById(R.id.sq_status);
            TextView sq_price = (TextView) view.findViewById(R.id.sq_price);
            LinearLayout chakan = (LinearLayout) view.findViewById(R.id.y_chakan);
            LinearLayout youjian = (LinearLayout) view.findViewById(R.id.youjian);
            LinearLayout shenhe = (LinearLayout) view.findViewById(R.id.shenhe);
            // The youjian and shenhe sections are hidden for every row in this list.
            youjian.setVisibility(View.GONE);
            shenhe.setVisibility(View.GONE);
            // A blank smallPhoto falls back to the bundled default image; otherwise Glide loads
            // the URL without a fade-in.
            if (!StringUtil.isBlank(item.getSmall_photo())) {
                Glide.with(getActivity()).load(item.getSmall_photo())
                        .dontAnimate()
                        .into(sq_photo);
            } else {
                sq_photo.setImageResource(R.drawable.drug_moren_biaoqian);
            }

            // The adopt code picks the status label: "0" not passed, "1" awaiting review, "2"
            // passed; any other value, null included, hides the label.
            if ("0".equals(item.getAdopt())){
                sq_status.setVisibility(View.VISIBLE);
                sq_status.setText("不通过");
            }else   if ("1".equals(item.getAdopt())){
                sq_status.setVisibility(View.VISIBLE);
                sq_status.setText("待审核");
            }else   if ("2".equals(item.getAdopt())){
                sq_status.setVisibility(View.VISIBLE);
                sq_status.setText("通过");
            }else{
                sq_status.setVisibility(View.GONE);
            }

            sq_name.setText(item.getGENERIC_NAME());
            sq_guige.setText(item.getMODEL());
            sq_scqy.setText(item.getPRODUCER_NAME());
            sq_price.setText(item.getFINAL_PRICE());
            // The listener captures this row's item, so the details screen receives its ID under
            // "id" and the whole DrugApplication under "drugApplication".
            chakan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ApplicationDetailsActivity.class);
                    Log.e("YAG", item.getID());
                    intent.putExtra("id", item.getID());
                    intent.putExtra("drugApplication", item);
                    startActivity(intent);
                }
            });

            return view;
        }
    }

}
