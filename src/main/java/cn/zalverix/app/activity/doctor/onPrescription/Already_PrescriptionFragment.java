/*
 * Shows a paged, pull-to-refresh list of shared prescriptions fetched from the server for the
 * logged-in user's organisation. The host activity's OBJ value ("0", "1" or "2") picks one of
 * three request methods, which differ only in the type filter they add. Each method sends the page
 * held in pageNo, and its callback turns every SharePrescription into a Herbal appended to
 * arrayList. That list is shared by the fetch callbacks, the refresh handler and the inner
 * ListAdapter, which renders it and opens Query_OnActivity for a tapped row. Views are bound in
 * onCreateView and reset in onDestroyView, so callbacks that arrive later check them for null.
 */
package cn.zalverix.app.activity.doctor.onPrescription;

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
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.doctor.Query_OnActivity;
import cn.zalverix.app.activity.doctor.bean.Herbal;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean.SharePrescription;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.domain.greendao.text;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.textDao;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Already_PrescriptionFragment extends Fragment{
    private String recordId;
    private ListAdapter listAdapter;
    /**
     * Single backing list for the adapter: fetch callbacks append to it, and refresh or a
     * first-page response clears it. Each change is followed by notifyDataSetChanged so the list
     * view stays in step.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<Herbal>();
    ArrayList<String> id=new ArrayList<String>();
    ArrayList<String> statuss=new ArrayList<String>();
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * 1-based page sent as "current". It never drops below 1, because the error path only steps it
     * back when it is above 1.
     */
    private int pageNo;
    /**
     * Copied from the host PrescriptionActivity. "0", "1" and "2" select getAll, getHerbs and
     * getWestern; any other value makes initView, refresh and load-more send no request.
     */
    private String OBJ;
    private boolean isPrepared=false;
    private DaoSession      daoSession = MyApplication.getDaoSession();
    private textDao		tdao = daoSession.getTextDao();
    private text		t;
    User user;

    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView=inflater.inflate(R.layout.fragment_down_prescription,container,false);
        // Must run before the kshuju and pushRecipeList calls below, because it assigns those
        // fields through the view injector.
        ButterKnife.inject(this, rootView);
        // Stays hidden until the first page comes back; the success callback shows it only when
        // page 1 is empty.
        kshuju.setVisibility(View.GONE);
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new Already_PrescriptionFragment());
        // The cast requires the host to be a PrescriptionActivity. OBJ must be read before
        // initView, since it picks the request.
        OBJ=((PrescriptionActivity)getActivity()).getOBJ();
        initView();
        // The request started in initView completes later, so the adapter is attached here before
        // any data arrives, and the callback's notifyDataSetChanged then redraws it.
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        return rootView;
    }

    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != listAdapter) {
                    pushRecipeList.resetFoot();
                    // Clears the old rows and resets to page 1 before refetching, so the
                    // first-page response replaces the list rather than extending it.
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    listAdapter.notifyDataSetChanged();
                    if (OBJ.equals("0")) {
                        getAll();
                    } else if (OBJ.equals("1")) {
                        getHerbs();
                    } else if (OBJ.equals("2")) {
                        getWestern();
                    }
                }
                // Stops the spinner straight away. The fetch methods do the same, so the refresh
                // indicator does not wait for the response.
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
        // Each load-more asks for the next page, e.g. page 2 after the first load; a failed
        // request steps pageNo back, so the same page is asked for on the next try.
        pageNo += 1;
        if (OBJ.equals("0")) {
            getAll();
        } else if (OBJ.equals("1")) {
            getHerbs();
        } else if (OBJ.equals("2")){
            getWestern();
        }
    }

    private void initView() {
           pageNo=1;
            if (OBJ.equals("0")){
                getAll();
            }else if (OBJ.equals("1")){
                getHerbs();
            }else if (OBJ.equals("2")){
                getWestern();
            }
      }



    /**
     * Requests page pageNo with status "130", the user's org_id and no type filter. The returned
     * arrayList is the same live list, not yet holding this page, and the callers here ignore it.
     */
    private ArrayList getAll(){
        // Reads the stored user on every call and takes org_id from it, so a user must be saved
        // before this fragment loads.
        user = DBService.getUser();
        Map<String, String> param = new HashMap<>();
        param.put("current", String.valueOf(pageNo));
        param.put("status", "130");
        param.put("orgId", user.getOrg_id());
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4",desc);
                // Undoes the increment from loadMore, e.g. a failed page 3 leaves pageNo at 2; a
                // failed page 1 stays at 1.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                if (null != pushRecipeList) {
                    pushRecipeList.setLoading(false);
                }
                // The toast needs a context, so it is skipped if the fragment has been detached by
                // the time the error arrives.
                if (null != getActivity()) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> data) {
                // Only the first page clears the list and decides the kshuju empty state, so an
                // empty later page leaves the existing rows and the empty view as they are.
                if (pageNo == 1) {
                    arrayList.clear();
                    if (null != kshuju) {
                        if (data.size() <= 0) {
                            kshuju.setVisibility(View.VISIBLE);
                        } else {
                            kshuju.setVisibility(View.GONE);
                        }
                    }
                }
                for (SharePrescription s : data) {
                    // Id, agent type, status and type are turned into strings with String.valueOf;
                    // presNo, kindsNum and presDateTime pass through unchanged.
                    Herbal list = new Herbal(String.valueOf(s.getId()), s.getPresNo(), s.getKindsNum(), String.valueOf(s.getAgentType()), s.getPresDateTime(), String.valueOf(s.getStatus()), String.valueOf(s.getType()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                // Ends the load-more state so the swipe view can trigger the next page.
                if (null != pushRecipeList) {
                    pushRecipeList.setLoading(false);
                }
            }
        }, param);
        // Runs before the response comes back, so the spinner is cleared while the request is
        // still pending.
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        return arrayList;
    }
    /**
     * Same request and callbacks as getAll, with a "type" parameter of "2" added to narrow the
     * results.
     */
    private ArrayList getHerbs(){

        user = DBService.getUser();
        Map<String, String> param = new HashMap<>();
        param.put("current", String.valueOf(pageNo));
        param.put("status", "130");
        param.put("orgId",user.getOrg_id());
        param.put("type","2");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4",desc);
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                if (null != pushRecipeList) {
                    pushRecipeList.setLoading(false);
                }
                if (null != getActivity()) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> data) {
                if (pageNo == 1) {
                    arrayList.clear();
                    if (null != kshuju) {
                        if (data.size() <= 0) {
                            kshuju.setVisibility(View.VISIBLE);
                        } else {
                            kshuju.setVisibility(View.GONE);
                        }
                    }
                }
                for (SharePrescription s : data) {
                    Herbal list = new Herbal(String.valueOf(s.getId()), s.getPresNo(), s.getKindsNum(), String.valueOf(s.getAgentType()), s.getPresDateTime(), String.valueOf(s.getStatus()),String.valueOf(s.getType()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                if (null != pushRecipeList) {
                    pushRecipeList.setLoading(false);
                }
            }
        }, param);
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        return arrayList;
    }
    /**
     * Same as getHerbs except that the "type" parameter is "1".
     */
    private ArrayList getWestern(){
        user = DBService.getUser();
        Map<String, String> param = new HashMap<>();
        param.put("current", String.valueOf(pageNo));
        param.put("status", "130");
        param.put("orgId",user.getOrg_id());
        param.put("type","1");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4",desc);
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                if (null != pushRecipeList) {
                    pushRecipeList.setLoading(false);
                }
                if (null != getActivity()) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> data) {
                if (pageNo == 1) {
                    arrayList.clear();
                    if (null != kshuju) {
                        if (data.size() <= 0) {
                            kshuju.setVisibility(View.VISIBLE);
                        } else {
                            kshuju.setVisibility(View.GONE);
                        }
                    }
                }
                for (SharePrescription s : data) {
                    Herbal list = new Herbal(String.valueOf(s.getId()), s.getPresNo(), s.getKindsNum(), String.valueOf(s.getAgentType()), s.getPresDateTime(), String.valueOf(s.getStatus()),     String.valueOf(s.getType()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                if (null != pushRecipeList) {
                    pushRecipeList.setLoading(false);
                }
            }
        }, param);
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        return arrayList;
    }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            ButterKnife.reset(this);
        }

        /**
         * As an inner class it reads the enclosing fragment's arrayList and getActivity directly;
         * the constructor arguments are not stored.
         */
        public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbal> indexLists, Already_PrescriptionFragment activity) {
            // the adapter reads the fragment's arrayList directly
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        /**
         * Returns the position rather than the Herbal, so a caller of getItem receives an Integer.
         */
        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int swiPgsition, View convertView, ViewGroup parent) {
            final Herbal item = arrayList.get(swiPgsition);
            // A new row is inflated on every call and convertView is not reused.
            final View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist4, null, false);
            TextView herbs_id=(TextView) view.findViewById(R.id.herbs_id) ;
            TextView pinpai=(TextView) view.findViewById(R.id.pinpai) ;
            TextView hrebs_statusVal=(TextView) view.findViewById(R.id.hrebs_statusVal) ;
            TextView hrebs_times=(TextView) view.findViewById(R.id.hrebs_times) ;

            herbs_id.setText(item.getPRES_NO());
            pinpai.setText(item.getKINDS_NUM());
            // In both branches, when getherbs_type is "1" or "2", the value of getHerbs_type is
            // parsed and looked up in Constans.AgentType, e.g. "1" gives getByType(1). Any other
            // value, null included, shows the name for type 2.
            if ("1".equals(item.getType())){
                if("1".equals(item.getherbs_type()) || "2".equals(item.getherbs_type())){
                    hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
                }else{
                    hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
                }
            }else{
                if("1".equals(item.getherbs_type()) || "2".equals(item.getherbs_type())){
                    hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
                }else{
                    hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
                }
            }
            hrebs_times.setText(item.getPRES_DATE_TIME());
            LinearLayout deatil=(LinearLayout)view.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the tapped row's id in recordId and passes it as "id" to
                    // Query_OnActivity, along with the row's status as "status".
                    recordId=item.getID();
                    Intent intent=new Intent(getActivity(),Query_OnActivity.class);
                    Log.e("YAG",item.getID());
                    intent.putExtra("id",recordId);
                    intent.putExtra("status",item.getSTATUS());
                    startActivity(intent);
                }
            });
            return view;
        }


    }
}
