/*
 * Shows a paged, pull-to-refresh list of drug applications for the current user. The request sends
 * the user's ID card and an adopt filter of 0. onCreateView binds the views, attaches an adapter
 * over the shared arrayList and asks for page 1. A refresh resets pageNo and clears the lists
 * before asking again, and load-more increments pageNo first. The network callback parses a JSON
 * array into DrugApplication rows, appends them to arrayList and notifies the adapter. Tapping a
 * row's view area opens ApplicationDetailsActivity for that item.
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

public class NotTakenFragment extends Fragment {

    /**
     * Injected views are null until ButterKnife.inject runs in onCreateView and again after
     * ButterKnife.reset in onDestroyView, so the network callbacks null-check pushRecipeList.
     */
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * Empty-state layout: it starts hidden and is toggled only when page 1 comes back.
     */
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    /**
     * Backing list shared by the adapter and the network callback; each page's rows are appended
     * in response order.
     */
    private ArrayList<DrugApplication> arrayList = new ArrayList<DrugApplication>();
    private TextView details;
    /**
     * The id list and the status list grow in step with the approveDrugStatus list, one entry per
     * parsed row, and are cleared only by pull-to-refresh.
     */
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> status = new ArrayList<String>();
    public NotTakenFragment.ListAdapter listAdapter;
    private int state;
    private int statesvals;
    /**
     * One-based page index sent as "current". When a request fails it is stepped back, so the next
     * load-more asks for the same page again: if page 3 fails, pageNo returns to 2 and the next
     * load-more requests 3.
     */
    private int pageNo = 1;
    User user;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_not_taken, container, false);
        ButterKnife.inject(this, view);

        // Matches the page size of "10" sent in getRecipe.
        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);
        listAdapter = new ListAdapter(arrayList, getActivity());
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);

        // Each new view starts again from the first page.
        pageNo = 1;
        getRecipe();
        return view;
    }

    private void initEvent(final NotTakenFragment.ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                // Resets the footer before the reload; the lists are then cleared so page 1
                // replaces rather than appends.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                arrayList.clear();
                id.clear();
                status.clear();
                getRecipe();

                // The spinner is stopped right after the request is issued; the success and error
                // callbacks also stop it if it is still running.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                //加载更多功能的代码
                loadMore();
            }
        });
    }

    /**
     * Advances the page before requesting, so the callback appends rather than clears (it clears
     * only when pageNo is 1).
     */
    private void loadMore() {
        pageNo++;
        getRecipe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, which makes responses that arrive later return early.
        ButterKnife.reset(this);
    }

    //获取处方
    private ArrayList getRecipe() {
        // The user is re-read from the database on every call, and its ID card scopes the query.
        user = DBService.getUser();

        Map<String, String> map = new HashMap<>();

        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        map.put("adopt", "0");
        map.put("idCard", user.getIdCard());

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String message) {
                Log.v("okgo_m_4", message);
                if (pageNo > 1) {
                    pageNo--;
                }
                if (pushRecipeList == null || getActivity() == null) {
                    return;
                }
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // The view was destroyed, so the response is dropped without touching the list.
                if (pushRecipeList == null) {
                    return;
                }
                try {
                    if (callBackObjs != null) {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // On page 1 the old rows are discarded and the empty-state view is shown
                        // for a zero-length array or hidden otherwise.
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
                                // getString throws JSONException for any missing key, which ends
                                // parsing of this page in the catch below; rows already appended
                                // from it stay in the list.
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String id1 = jsonObject.getString("id");
                                String status1 = jsonObject.getString("approveDrugStatus");
                                id.add(id1);
                                status.add(status1);
                                Log.e("tag_4", String.valueOf(id));
                                DrugApplication drugApplication = new DrugApplication(jsonObject.getString("id"),
                                        jsonObject.getString("genericName"), jsonObject.getString("model"), jsonObject.getString("producerName"),
                                        jsonObject.getString("finalPrice"), jsonObject.getString("yyfl"),
                                        jsonObject.getString("smallPhoto"), jsonObject.getString("approveDrugStatus"),jsonObject.getString("adopt"));

                                drugApplication.setPatientName(jsonObject.getString("patientName"));
                                drugApplication.setCreateDate(jsonObject.getString("createDate"));
                                drugApplication.setAuthorizeNo(jsonObject.getString("authorizeNo"));
                                drugApplication.setFile(jsonObject.getString("file"));
                                drugApplication.setAduitDate(jsonObject.getString("auditDate"));
                                drugApplication.setRemark(jsonObject.getString("remark"));

                                arrayList.add(drugApplication);
                            }
                        }
                        listAdapter.notifyDataSetChanged();
                    } else {
                        // A null body on page 1 empties the list and shows the empty state; on a
                        // later page only pageNo is stepped back.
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

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The refresh spinner and the loading flag are cleared whether parsing succeeded
                // or threw.
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }
        }, "http://203.0.113.26:8090/api/pat/drugRequest/notAdoptList", map);
        return arrayList;
    }

    /**
     * Reads the fragment's arrayList directly, so changing that list and calling
     * notifyDataSetChanged is enough to update rows.
     */
    class ListAdapter extends BaseAdapter {

        /**
         * The constructor arguments are not stored; every method uses the fragment's list and
         * activity.
         */
        public ListAdapter(ArrayList<DrugApplication> indexLists, FragmentActivity activity) {
            indexLists = arrayList;
            activity = getActivity();
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the DrugApplication at it.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final DrugApplication item = arrayList.get(position);
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.activity_drug_details_list, null, false);
            ImageView sq_photo = (ImageView) v.findViewById(R.id.sq_photo);
            TextView sq_name = (TextView) v.findViewById(R.id.sq_name);
            TextView sq_guige = (TextView) v.findViewById(R.id.sq_guige);
            TextView sq_scqy = (TextView) v.findViewById(R.id.sq_scqy);
            TextView sq_status = (TextView) v.findViewById(R.id.sq_status);
            TextView sq_price = (TextView) v.findViewById(R.id.sq_price);
            LinearLayout chakan = (LinearLayout) v.findViewById(R.id.y_chakan);
            LinearLayout youjian = (LinearLayout) v.findViewById(R.id.youjian);
            LinearLayout shenhe = (LinearLayout) v.findViewById(R.id.shenhe);
            // The shared details field is pointed at each new row's button, which is then hidden
            // along with the review and mail sections.
            details = (TextView) v.findViewById(R.id.btn_details);
            details.setVisibility(View.GONE);
            shenhe.setVisibility(View.GONE);
            youjian.setVisibility(View.GONE);
            if (!StringUtil.isBlank(item.getSmall_photo())) {
                Glide.with(getActivity()).load(item.getSmall_photo()).dontAnimate().into(sq_photo);
            } else
                sq_photo.setImageResource(R.drawable.drug_moren_biaoqian);
            // Maps adopt codes 0, 1 and 2 to three status labels; any other value, including null,
            // hides the label.
            if ("0".equals(item.getAdopt())) {
                sq_status.setVisibility(View.VISIBLE);
                sq_status.setText("不通过");
            } else if ("1".equals(item.getAdopt())) {
                sq_status.setVisibility(View.VISIBLE);
                sq_status.setText("待审核");
            } else if ("2".equals(item.getAdopt())) {
                sq_status.setVisibility(View.VISIBLE);
                sq_status.setText("通过");
            } else {
                sq_status.setVisibility(View.GONE);
            }

            sq_name.setText(item.getGENERIC_NAME());
            sq_guige.setText(item.getMODEL());
            sq_scqy.setText(item.getPRODUCER_NAME());
            sq_price.setText(item.getFINAL_PRICE());
            // The item is put into the Intent as an extra, so DrugApplication must be Serializable
            // or Parcelable; its id is also passed separately under "id".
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

            return v;
        }
    }
}
