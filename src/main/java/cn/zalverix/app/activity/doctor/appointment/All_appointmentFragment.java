/*
 * Shows a paged, pull-to-refresh list of appointment records fetched as a JSON array from a web
 * endpoint, ten per page. onCreateView binds the views, attaches an adapter over the shared
 * arrayList, requests page 1 and registers the refresh and load-more listeners. Refresh resets
 * pageNo to 1 and reloads, while load-more bumps pageNo before requesting. The response callbacks
 * replace the list on page 1, append on later pages, and roll pageNo back when a request fails.
 * Each row opens a detail screen for its record when tapped.
 */
package cn.zalverix.app.activity.doctor.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.doctor.Appointment_details_Activity;
import cn.zalverix.app.activity.doctor.bean.Appointment;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All_appointmentFragment extends Fragment {

    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * Empty-state container, hidden at start and made visible when page 1 comes back empty or
     * null.
     */
    @InjectView(R.id.kshuju5)
    LinearLayout kshuju;
    /**
     * Backing data for the list: the response callbacks clear and fill it, and the adapter reads
     * it directly for its count and rows.
     */
    private ArrayList<Appointment> arrayList = new ArrayList<>();
    private ListAdapter listAdapter;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    User user;
    /**
     * One-based page number sent as the "current" query value. Load-more increments it, and error
     * handling decrements it.
     */
    private int pageNo = 1;


    public All_appointmentFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_all_appointment, container, false);
        ButterKnife.inject(this, view);
        kshuju.setVisibility(View.GONE);
        // The same value as the page size sent in the "size" query parameter.
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new All_appointmentFragment());
        user = DBService.getUser();
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        return view;
    }

    /**
     * Both listeners share pageNo and arrayList with the response callbacks, so each reload runs
     * through getAppointmet.
     */
    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    // Reloads from page 1, so the success callback clears the list before adding
                    // rows.
                    resetPageNo().loadData();
                }
                // Stops the refresh indicator at once. The response callbacks also clear it if it
                // is still set.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });

        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Incremented before the request so the next page is asked for. For example, on
                // page 2 a load-more asks for 3, and a failure or null body resets it to 2 so a
                // retry asks for 3 again.
                pageNo++;
                loadData();
            }
        });

    }

    private void loadData() {
        getAppointmet();
    }

    private void initView() {
        resetPageNo().loadData();
    }

    private All_appointmentFragment resetPageNo() {
        this.pageNo = 1;
        return this;
    }

    /**
     * Builds the query map and passes two callbacks to the request. The returned arrayList is the
     * same shared instance, filled by doAfterSuccess and not by this method.
     */
    private ArrayList getAppointmet() {
        Map<String , String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", String.valueOf(10));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int respCode, String description) {
                // Rolls back the load-more increment, but never below page 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // ButterKnife.reset in onDestroyView nulls the bound views, so a response arriving
                // afterwards must not touch them.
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

                if (callBackObjs != null) {
                    try {
                        // Expects the body to be a JSON array of records. A parse or missing-key
                        // failure throws JSONException, is printed, and falls through to the
                        // notify and indicator reset below.
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Only page 1 replaces the list and decides the empty state. Later pages
                        // just append.
                        if(pageNo==1) {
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
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Log.e("tag_4", String.valueOf(id));
                                // Maps one record to an Appointment. producerName fills two
                                // constructor slots and a fixed literal fills another. If any key
                                // is missing, getString throws and ends the loop, so rows already
                                // added from this page stay.
                                Appointment list = new Appointment(jsonObject.getString("drugId"), jsonObject.getString("patientName"), jsonObject.getString("id"), jsonObject.getString("genericName"),  jsonObject.getString("model"),  jsonObject.getString("approveDrugStatus"),  jsonObject.getString("smallPhoto"),  jsonObject.getString("producerName"),  "无",  jsonObject.getString("createDate"),  jsonObject.getString("producerName"));
                                list.setAUTHORIZE_NO(jsonObject.getString("authorizeNo"));
                                list.setBIDDING_PRICE(jsonObject.getString("finalPrice"));
                                list.setShenheyijian(jsonObject.getString("remark"));
                                list.setImgs(jsonObject.getString("file"));
                                arrayList.add(list);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else {
                    // A null body empties the list on page 1. On later pages it undoes the
                    // load-more increment.
                    if (pageNo == 1) {
                        arrayList.clear();
                        if (kshuju != null) {

                            kshuju.setVisibility(View.VISIBLE);

                        }
                    } else {
                        pageNo--;
                    }
                }

                // Runs after every branch, so the ListView shows a cleared, appended or unchanged
                // list.
                listAdapter.notifyDataSetChanged();
                if (pushRecipeList == null) {
                    return;
                }
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }
        }, "http://203.0.113.10:8090/api/pat/drugRequest/list", map);
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Holds the status of the row most recently drawn by getView.
     */
    String s;

    /**
     * Reads the fragment's arrayList directly; the constructor arguments are not kept.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Appointment> indexLists, All_appointmentFragment activity) {
            ArrayList<Appointment> indexList = indexLists;

        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the Appointment at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // The empty-state view is shown only when the list is empty at position 0. Every other
            // call hides it.
            if (arrayList.size() <= 0 && position == 0) {
                kshuju.setVisibility(View.VISIBLE);
            } else {
                kshuju.setVisibility(View.GONE);
            }
             final Appointment item = arrayList.get(position);
            // A new row view is inflated on each call, and convertView is not reused.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_appointmentlist, null, false);
            final ImageView img = (ImageView) view.findViewById(R.id.img_drugs);
            TextView GENERIC_NAME = (TextView) view.findViewById(R.id.drug_names);
            TextView MODEL = (TextView) view.findViewById(R.id.drug_guiges);
            TextView CREATOR = (TextView) view.findViewById(R.id.drug_shenqing);
            TextView STATUSS = (TextView) view.findViewById(R.id.daipeiyao);

            GENERIC_NAME.setText(item.getGENERIC_NAME());
            MODEL.setText(item.getMODEL());
            CREATOR.setText(item.getCREATOR());
            s=item.getSTATUS();
            // Maps status codes "1", "0" and "2" to fixed labels. Any other value leaves the label
            // as the layout default.
            if(s.equals("1")){
                STATUSS.setText("待审核");
            }else if("0".equals(s)){
                STATUSS.setText("未通过");
            }else if("2".equals(s)){
                STATUSS.setText("已通过");
            }
            s=item.getSTATUS();
            // An image is loaded only for a non-empty photo URL. Glide is tied to this fragment's
            // lifecycle.
            if(!item.getSMALL_PHOTO().equals("")){
                Glide.with(All_appointmentFragment.this)
                        .load(item.getSMALL_PHOTO())
                        .dontAnimate()
                        .into(img);
            }

            LinearLayout deati2 = (LinearLayout) view.findViewById(R.id.manufacturers2);
            // Tapping the row container opens the detail activity. It passes the ID, YID, status
            // and photo as extras, plus the whole Appointment, which putExtra needs to be
            // Serializable or Parcelable.
            deati2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String id = item.getID();
                    final String NAME = item.getPATIENT_NAME();
                    final String YID = item.getCreateDate();
                    Intent appointment_ps = new Intent(getActivity(), Appointment_details_Activity.class);
                    Log.e("YAG",item.getID());
                    appointment_ps.putExtra("ID", id);
                    appointment_ps.putExtra("YID", item.getYID());
                    appointment_ps.putExtra("ST", item.getSTATUS());
                    appointment_ps.putExtra("PIC", item.getSMALL_PHOTO());
                    appointment_ps.putExtra("appointment", item);
                    startActivity(appointment_ps);


                }
            });
            return view;
        }
    }
}
