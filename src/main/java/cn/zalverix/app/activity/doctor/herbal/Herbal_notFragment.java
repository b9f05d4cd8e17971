/*
 * Shows a paged, pull-to-refresh list of shared prescriptions with status 20 for the user's
 * organisation, filtered by the host activity's prescription type. Every request goes through
 * getAll, whose asynchronous callback either replaces or extends arrayList, toggles the empty view
 * and stops the refresh and load indicators. The row adapter reads arrayList directly. pageNo is
 * shared state: refresh, every resume after the first, and resetPageNo set it to 1; load-more
 * raises it; a failed request lowers it again. The fragment must be attached to
 * Herbal_medicine_Activity, because onAttach and loadData cast to that class.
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

public class Herbal_notFragment extends Fragment {
    @InjectView(R.id.kshuju11)
    LinearLayout kshuju;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * Backing list for the rows. It is cleared when page 1 arrives and appended to for later
     * pages.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    private ListAdapter listAdapter;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    /**
     * pres_no is set when a row is tapped. org_id comes from the stored user when the view is
     * created and goes into every request.
     */
    private String pres_no, org_id;
    /**
     * Sent as the "current" request parameter. It starts at 1.
     */
    private int pageNo = 1;
    Herbal_medicine_Activity activity;
    private boolean isPrepared = false;
    /**
     * Counts onResume calls so that the first resume, which follows the load already started in
     * onCreateView, does not reload.
     */
    private int resumeCount = 0;
    User user;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_herbal_not, container, false);

        ButterKnife.inject(this, view);

        user = DBService.getUser();
        org_id = user.getOrg_id();

        // The empty view stays hidden until page 1 comes back with no items.
        kshuju.setVisibility(View.GONE);

        pushRecipeList.setItemCount(10);
        // The adapter reads this fragment's arrayList itself. Rows change by editing that list and
        // calling notifyDataSetChanged.
        listAdapter = new ListAdapter(arrayList, new Herbal_notFragment());
        lvRecipe.setAdapter(listAdapter);

        initEvent(listAdapter);

        initView();

        return view;
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh clears the lists, returns to page 1 and starts a request. Because
                // loadData is asynchronous, the spinner is stopped right away below rather than
                // when the data arrives.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    loadData();
                }
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNo moves ahead before the request. If the request fails, the page number is
                // rolled back.
                pageNo++;
                loadData();
            }
        });
    }

    public void loadData() {
        int presType = ((Herbal_medicine_Activity) getActivity()).getPresType();

        // Example: presType 0 sends type "", and presType 2 sends "2".
        if (presType == 0) {
            getAll(org_id, "");
        } else {
            getAll(org_id, presType + "");
        }


    }

    /**
     * Styles the swipe view through BaseActivity, then requests the first page.
     */
    private void initView() {
        BaseActivity.initSwipeFreshView(pushRecipeList);
        loadData();
    }

    /**
     * The method returns arrayList at once, before any response arrives; the callbacks fill the
     * list later. The dialog is shown only when the fragment is attached.
     */
    private ArrayList getAll(String orgID, String type) {
        if (activity != null) {
            activity.showDialog();
        }
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("orgId", orgID);
        map.put("type", type);
        // Every request from this fragment asks for status 20, whatever the filter.
        map.put("status", 20 + "");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("error",desc);
                // Example: load-more moved pageNo from 2 to 3, and a failure brings it back to 2.
                // Page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                // These checks matter because ButterKnife.reset nulls the view fields in
                // onDestroyView, and a response can arrive after that.
                if (pushRecipeList != null) {
                    pushRecipeList.setRefreshing(false);
                    pushRecipeList.setLoading(false);
                }
                if (activity != null) {
                    activity.cancelDialog();
                }
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> prescriptionList) {
                // Page 1 replaces the list and decides the empty view; later pages only append.
                // Example: page 1 with zero items shows kshuju.
                if (pageNo == 1) {
                    arrayList.clear();
                    if (kshuju != null) {
                        if (prescriptionList.size() <= 0) {
                            kshuju.setVisibility(View.VISIBLE);
                        } else {
                            kshuju.setVisibility(View.GONE);
                        }
                    }
                }
                if (prescriptionList.size() > 0) {
                    for (int i = 0; i < prescriptionList.size(); i++) {
                        SharePrescription sharePrescription = prescriptionList.get(i);
                        Log.e("tag_4", String.valueOf(id));
                        // Numeric fields are stored as strings. The agent type goes into the value
                        // the adapter reads with getherbs_type, and the type goes into getType.
                        Herbal list = new Herbal(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(), sharePrescription.getKindsNum(), String.valueOf(sharePrescription.getAgentType()), sharePrescription.getPresDateTime(), String.valueOf(sharePrescription.getStatus()), String.valueOf(sharePrescription.getType()), sharePrescription.getHospitalName());
                        arrayList.add(list);
                    }
                }

                // Runs even when nothing was added, so a cleared list is redrawn empty.
                listAdapter.notifyDataSetChanged();
                if (pushRecipeList != null) {

                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
                if (activity != null) {
                    activity.cancelDialog();
                }
            }
        }, map);
        return arrayList;
    }
    /**
     * Returns this so the activity can chain loadData. The list itself is cleared later, when the
     * page-1 response arrives.
     */
    public   Herbal_notFragment resetPageNo() {
        pageNo = 1;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other activity.
        activity = (Herbal_medicine_Activity) context;
    }

    @Override
    public void onResume() {
        super.onResume();

        resumeCount++;
        //第一次不用刷新，以后每次都需刷新
        if (resumeCount != 1 && listAdapter != null) {
            pageNo = 1;
            arrayList.clear();
            id.clear();
            statuss.clear();
            listAdapter.notifyDataSetChanged();
            loadData();
        }
    }

    /**
     * Rows come from the enclosing fragment's arrayList. getItem and getItemId both return the
     * position.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Herbal> indexLists, Herbal_notFragment herbal_daicaiji_activity) {
            ArrayList<Herbal> indexLists1 = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final Herbal item = arrayList.get(i);
            // A new row is inflated on every call; the recycled view passed in is not reused.
            view = LayoutInflater.from(Herbal_notFragment.this.getActivity()).inflate(R.layout.activity_herbs_downlist5, null, false);
            TextView Id = (TextView) view.findViewById(R.id.herbs_id);//处方

            TextView Ppai = (TextView) view.findViewById(R.id.pinpai);

            TextView status = (TextView) view.findViewById(R.id.hrebs_statusVal);
            TextView time = (TextView) view.findViewById(R.id.hrebs_times);
            TextView yiyuan = (TextView) view.findViewById(R.id.yiyuan);//医院名称
            TextView type_name = (TextView) view.findViewById(R.id.drug_names);
            String Type = item.getType();
            yiyuan.setText(item.getHOSPITAL_NAME());
            Id.setText(item.getPRES_NO());
            Ppai.setText(item.getKINDS_NUM());
            final String Jian = item.getherbs_type();

            // Status label: agent type "1" with type "1" uses type 2's name; an empty agent type
            // uses 2; "1" or "2" otherwise uses its own name; any other value uses 2. Example:
            // agent "1" with type "2" shows type 1's name.
            if ("1".equals(Jian) && "1".equals(Type)) {
                status.setText(Constans.AgentType.getByType(2).getName());
            } else if ("".equals(Jian)) {
                status.setText(Constans.AgentType.getByType(2).getName());
            } else {
                if ("1".equals(Jian) || "2".equals(Jian)) {
                    status.setText(Constans.AgentType.getByType(Integer.valueOf(Jian)).getName());
                } else {
                    status.setText(Constans.AgentType.getByType(2).getName());
                }
            }

            time.setText(item.getPRES_DATE_TIME());
            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pres_no = item.getPRES_NO();
                    // Type "2" opens Herbal_details_Activity with id, status and type. Any other
                    // type opens Western_details_Activity, passing the id under "id2" and the
                    // agent type as "peiyao", so the extra keys differ per screen.
                    if ("2".equals(item.getType())) {

                        Intent intents = new Intent(Herbal_notFragment.this.getActivity(), Herbal_details_Activity.class);
                        Log.e("YAG", item.getID());
                        intents.putExtra("id", item.getID());
                        intents.putExtra("status", item.getSTATUS());
                        intents.putExtra("type", item.getType());

                        Herbal_notFragment.this.startActivity(intents);
                    } else {
                        Intent intent2 = new Intent(Herbal_notFragment.this.getActivity(), Western_details_Activity.class);

                        Log.e("YAG", item.getID());

                        intent2.putExtra("pres_no", item.getPRES_NO());
                        intent2.putExtra("id2", item.getID());
                        intent2.putExtra("status", item.getSTATUS());
                        intent2.putExtra("peiyao", Jian);
                        intent2.putExtra("type", item.getType());

                        Herbal_notFragment.this.startActivity(intent2);

                    }
                }
            });
            return view;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the view fields are null, which is why the request callbacks check them
        // before use.
        ButterKnife.reset(this);
    }
}
