/*
 * Shows a paged, pull-to-refresh list of shared prescriptions for the user's organisation,
 * filtered by a fixed status and by the host activity's prescription type. onCreateView binds the
 * views, wires the refresh and load-more listeners, and loads page 1. Every request goes through
 * getAll, whose callbacks fill arrayList, toggle the empty-state view and stop the refresh and
 * load indicators. pageNo is the shared cursor: refresh and later resumes reset it to 1 and clear
 * the list, load-more advances it, and a failed request steps it back. Tapping a row opens a
 * details activity chosen by the row's type and status.
 */
package cn.zalverix.app.activity.doctor.herbal;

import android.content.Context;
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
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.Herbal_details_Activity;
import cn.zalverix.app.activity.doctor.Western_details2_Activity;
import cn.zalverix.app.activity.doctor.Western_details_Activity;
import cn.zalverix.app.activity.doctor.bean.Herbal;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean.SharePrescription;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Herbal_timeoutFragment extends Fragment {
    /**
     * Rows shown by ListAdapter. Page 1 replaces the contents and later pages append, so every
     * change here is followed by notifyDataSetChanged.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    @InjectView(R.id.kshuju1)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    User user;
    /**
     * Page number sent as "current". It starts at 1 and is never stepped below 1 on error.
     */
    private int pageNo = 1;

    private ListAdapter listAdapter;
    private String pres_no;
    private boolean isPrepared = false;
    private String org_id;
    /**
     * Counts onResume calls so the first one, which follows the load already started in
     * onCreateView, is skipped.
     */
    private int resumeCount = 0;
    /**
     * Set in onAttach and used to show and cancel the host's dialog around each request.
     */
    Herbal_medicine_Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_herbal_timeout, container, false);
        ButterKnife.inject(this, view);
        kshuju.setVisibility(View.GONE);
        // Reads the stored user. org_id stays fixed for the fragment's lifetime and is sent with
        // every request.
        user = DBService.getUser();
        org_id = user.getOrg_id();
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new Herbal_timeoutFragment());
        lvRecipe.setAdapter(listAdapter);
        // listAdapter already exists here, so the listeners and the first response can notify it.
        initEvent(listAdapter);
        initView();

        return view;
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1: it resets the footer, clears the cursor and
                // lists, then requests page 1 again.
                if (listAdapter != null) {

                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;

                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    loadData();
                }
                // If the indicator is still showing, it is stopped right away; the request
                // callbacks also stop it when they run.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the cursor before requesting. If the request fails, doAfterError steps
                // it back (e.g. 2 → 1), so the next load-more asks for page 2 again.
                pageNo++;
                loadData();
            }
        });

    }

    public void loadData() {
        // The host must be Herbal_medicine_Activity. A presType of 0 sends an empty type; any
        // other value is sent as its decimal text, e.g. 3 → "3".
        int presType = ((Herbal_medicine_Activity) getActivity()).getPresType();
        if (presType == 0) {
            getAll(org_id, "");
        } else {
            getAll(org_id, presType + "");
        }
    }

    private void initView() {
        BaseActivity.initSwipeFreshView(pushRecipeList);
        loadData();
    }


    private void getAll(String orgID, String type) {
        // activity is null before onAttach, so the dialog is skipped then. Each showDialog is
        // matched by cancelDialog in both callbacks.
        if (activity != null) {
            activity.showDialog();
        }
        Map<String, String> param = new HashMap<>();
        // The query carries the page in pageNo, the organisation, the type chosen in loadData and
        // a fixed status value.
        param.put("current", String.valueOf(pageNo));
        param.put("orgId", orgID);
        param.put("type", type);
        param.put("status", "160");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error", desc);
                // Undoes the load-more increment so the failed page is requested again, but never
                // goes below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // ButterKnife.reset nulls the views once the view is destroyed, so a late response
                // must check before touching them.
                if (null != pushRecipeList) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
                if (null != activity) {
                    activity.cancelDialog();
                }
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> prescriptionList) {
                // Page 1 clears the list again, so a reply to a refresh replaces rows instead of
                // appending. The empty-state view is shown only when page 1 comes back empty.
                if (pageNo == 1) {
                    arrayList.clear();
                    if (null != kshuju) {
                        if (prescriptionList.size() > 0) {
                            kshuju.setVisibility(View.GONE);
                        } else {
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    }
                }
                if (prescriptionList.size() > 0) {
                    for (int i = 0; i < prescriptionList.size(); i++) {
                        SharePrescription sharePrescription = prescriptionList.get(i);
                        Log.e("tag_4", String.valueOf(id));
                        // Numeric fields are turned into text with String.valueOf, so the adapter
                        // compares them as strings, e.g. status 150 becomes "150".
                        Herbal list = new Herbal(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(), sharePrescription.getKindsNum(), String.valueOf(sharePrescription.getAgentType()), sharePrescription.getPresDateTime(), String.valueOf(sharePrescription.getStatus()), String.valueOf(sharePrescription.getType()), sharePrescription.getHospitalName());
                        arrayList.add(list);
                    }
                }
                listAdapter.notifyDataSetChanged();
                if (null != pushRecipeList) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }

                if (null != activity) {
                    activity.cancelDialog();
                }
            }
        }, param);
    }

    /**
     * Only resets the cursor and returns this for chaining; it neither clears the list nor
     * reloads.
     */
    public Herbal_timeoutFragment resetPageNo() {
        pageNo = 1;
        return this;
    }

    /**
     * getCount and getView read the enclosing fragment's arrayList directly.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbal> indexLists, Herbal_timeoutFragment mainPatientNewActivity) {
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

            // Inflates a fresh row on every call; convertView is not reused.
            View rowconvert = View.inflate(getActivity(), R.layout.activity_herbs_downlist5, null);
            TextView herbs_id = (TextView) rowconvert.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) rowconvert.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) rowconvert.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times = (TextView) rowconvert.findViewById(R.id.hrebs_times);
            TextView yiyuan = (TextView) rowconvert.findViewById(R.id.yiyuan);
            TextView drug_names = (TextView) rowconvert.findViewById(R.id.drug_names);
            final String type = herbal.getType();
            // Rows whose prescription number starts with "P" get a different caption in
            // drug_names. This assumes PRES_NO is non-empty, because substring(0, 1) throws
            // otherwise.
            if ("P".equals((herbal.getPRES_NO()).substring(0, 1))) {
                drug_names.setText("订单号");
            }
            yiyuan.setText(herbal.getHOSPITAL_NAME());
            herbs_id.setText(herbal.getPRES_NO());
            pinpai.setText(herbal.getKINDS_NUM());
            final String Jian = herbal.getherbs_type();
            // Agent type 2 is shown when Jian and type are both "1", when Jian is empty, or when
            // Jian is neither "1" nor "2"; otherwise Jian is parsed. So Jian "2" always shows type
            // 2, and Jian "1" shows type 1 only when type isn't "1".
            if (("1".equals(Jian) && "1".equals(type)) || "".equals(Jian) || (!"1".equals(Jian) && !"2".equals(Jian))) {
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            } else {
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(Jian)).getName());
            }
            String time = herbal.getPRES_DATE_TIME();
            hrebs_times.setText(time);
            LinearLayout deatil = (LinearLayout) rowconvert.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // pres_no is a fragment field, so it holds the number of the last row tapped.
                    pres_no = herbal.getPRES_NO();
                    // Type "2" opens Herbal_details_Activity with the id under "id". Other types
                    // open a Western details screen, which gets the id under "id2" plus pres_no
                    // and Jian as "peiyao".
                    if ("2".equals(herbal.getType())) {
                        Intent intent = new Intent(getActivity(), Herbal_details_Activity.class);
                        Log.e("YAG", herbal.getID());
                        intent.putExtra("id", herbal.getID());
                        intent.putExtra("status", herbal.getSTATUS());
                        intent.putExtra("type", herbal.getType());
                        startActivity(intent);
                    } else {
                        Intent intent;
                        // Status "150" selects Western_details2_Activity; any other status uses
                        // Western_details_Activity.
                        if ("150".equals(herbal.getSTATUS())) {
                            intent = new Intent(getActivity(), Western_details2_Activity.class);
                        } else {
                            intent = new Intent(getActivity(), Western_details_Activity.class);
                        }

                        Log.e("YAG", herbal.getID());
                        intent.putExtra("pres_no", pres_no);
                        intent.putExtra("id2", herbal.getID());
                        intent.putExtra("status", herbal.getSTATUS());
                        intent.putExtra("peiyao", Jian);
                        intent.putExtra("type", herbal.getType());
                        startActivity(intent);
                    }
                }
            });
            return rowconvert;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException unless the host is Herbal_medicine_Activity; loadData relies
        // on the same host type.
        this.activity = (Herbal_medicine_Activity) context;
    }


    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // the first resume follows onCreateView, which already loads the data
        if (1 != resumeCount && null != listAdapter) {
            // Each later resume, such as returning from a details screen opened by a row tap,
            // reloads from page 1 with an emptied list.
            pageNo = 1;
            arrayList.clear();
            listAdapter.notifyDataSetChanged();
            id.clear();
            statuss.clear();
            loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views; requests still in flight then find them null.
        ButterKnife.reset(this);
    }
}
