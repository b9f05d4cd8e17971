/*
 * Shows a paged, pull-to-refresh list of shared prescriptions with status 120 for the signed-in
 * user's organisation, filtered by the host activity's OBJ string. With OBJ "0" the request sends
 * no type, with "1" it sends type 2, with "2" it sends type 1, and any other value sends no
 * request. The first load, a pull-down refresh and a load-more each pick one of three request
 * methods by OBJ; the first load and refresh start at page 1, and load-more raises pageNo first.
 * Each success callback turns the returned items into Herbal rows and adds them to arrayList,
 * which the inner adapter reads directly.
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

public class On_PrescriptionFragment extends Fragment {
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;

    /**
     * Shared by the request callbacks, which fill it, and the adapter, which reads it; page 1
     * replaces its contents and later pages append to it.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    private ListAdapter listAdapter;//设置适配器
    private String recordId;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    /**
     * Page number sent as "current"; the first load and refresh set it to 1, load-more raises it,
     * and a failed later page lowers it again.
     */
    private int pageNo;
    User user;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;

    private text t;
    /**
     * Copied from the host activity once per view creation, so a later change in the activity is
     * not seen by this view.
     */
    private String OBJ;

    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    private String id_cards;
    private boolean isPrepared = false;

    /**
     * The DAO session is taken from the application when the fragment object is constructed.
     */
    private DaoSession daoSession = MyApplication.getDaoSession();
    private textDao tdao = daoSession.getTextDao();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_on__prescription, container, false);

        ButterKnife.inject(this, view);

        // The empty-state view starts hidden and is shown only when page 1 comes back with no
        // items.
        kshuju.setVisibility(View.GONE);

        // Passed to the refresh view only; the request maps built below send no page size of their
        // own.
        pushRecipeList.setItemCount(10);// 默认设置10，根据与后台交互设置分页大小

        // The constructor keeps neither argument; the inner adapter reads this fragment's
        // arrayList through its outer-class reference.
        listAdapter = new ListAdapter(arrayList,new On_PrescriptionFragment());

        // The cast needs the host to be PrescriptionActivity, and OBJ must be set before initView,
        // which reads it to pick the request.
        OBJ = ((PrescriptionActivity)getActivity()).getOBJ();
        initView();

        lvRecipe.setAdapter(listAdapter);

        initEvent(listAdapter);

        return view;
    }

    private void initEvent(final ListAdapter listadapter) {
        pushRecipeList
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {


                        if (listadapter != null) {
                            pushRecipeList.resetFoot();
                            // Resets to page 1 and empties the list first, so the view shows
                            // nothing while the request runs and the success callback replaces
                            // rather than appends.
                            pageNo = 1;
                            arrayList.clear();
                            id.clear();
                            statuss.clear();
                            listadapter.notifyDataSetChanged();
                            if (OBJ.equals("0")) {
                                getAll();
                            }else if (OBJ.equals("1")){
                                getHerbs();
                            }else if (OBJ.equals("2")){
                                getWestern();
                            }
                        }

                        // Only matters when OBJ matched none of the three values, since each
                        // request method already turns the indicator off before returning.
                        if (pushRecipeList.isRefreshing()) {
                            listadapter.notifyDataSetChanged();
                            // 加载完成，取消显示加载中
                            pushRecipeList.setRefreshing(false);
                        }
                    }
                });

        pushRecipeList
                .setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {

                    @Override
                    public void onLoadMore() {
                        loadMore();
                    }

                });

    }

    /**
     * pageNo is incremented before the request. A failed request rolls it back, so the next
     * load-more asks for that page again.
     */
    private void loadMore() {

        pageNo++;

        if (OBJ.equals("0")) {
            getAll();
        }else if (OBJ.equals("1")){
            getHerbs();
        }else if (OBJ.equals("2")){
            getWestern();
        }

    }

    private void initView() {

        // Page 1 makes the first reply clear the list and set the empty view.
        pageNo = 1;
        if (OBJ.equals("0")) {
            getAll();
        }else if (OBJ.equals("1")){
            getHerbs();
        }else if (OBJ.equals("2")){
            getWestern();
        }
    }

    //全部
    private ArrayList getAll(){
        // Builds the query for page pageNo with no type filter and posts it; the returned
        // arrayList is the list as it stands before any reply, so results arrive only through the
        // callback.
        user = DBService.getUser();
        Map<String,String> map = new HashMap<>();
        map.put("current",String.valueOf(pageNo));
        // All three request methods send this fixed status and the organisation id of the user
        // read from DBService.
        map.put("status","120");
        map.put("orgId",user.getOrg_id());
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>(){
            @Override
            public void doAfterSuccess(List<SharePrescription> data) {
                // Only page 1 clears the list and decides the empty view: page 1 with zero items
                // shows kshuju, while page 2 with zero items leaves both the list and the empty
                // view as they were.
                if (pageNo == 1) {
                    arrayList.clear();
                    // The views are null once onDestroyView has reset them, and a reply can still
                    // arrive after that.
                    if (kshuju != null) {
                        if (data.size() <= 0) {
                            kshuju.setVisibility(View.VISIBLE);
                        }else {
                            kshuju.setVisibility(View.GONE);
                        }
                    }
                }
                for (SharePrescription bean : data){
                    // Numeric response fields become strings through String.valueOf; the
                    // constructor gets id, prescription number, kinds count, agent type,
                    // date-time, status and type in that order.
                    Herbal list = new Herbal(String.valueOf(bean.getId()),bean.getPresNo(),bean.getKindsNum(),
                            String.valueOf(bean.getAgentType()),
                            bean.getPresDateTime(),
                            String.valueOf(bean.getStatus()),
                            String.valueOf(bean.getType()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    // Ends the load-more state whether or not the page had items.
                    pushRecipeList.setLoading(false);
                }

            }
            @Override
            public void doAfterError(int errCode, String errDesc) {
                Log.v("okgo_m_4",errDesc);
                // Rolls back a failed later page: if page 3 fails, pageNo goes back to 2 and the
                // next load-more asks for 3 again; page 1 is never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (pushRecipeList != null) {
                    pushRecipeList.setLoading(false);
                }
                // getActivity is null when the fragment is detached, so the toast is skipped then.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),errDesc,Toast.LENGTH_SHORT).show();
                }

            }
        },map);

        // This runs synchronously after the request is queued, so the refresh indicator is
        // cleared before the response comes back.
        if (pushRecipeList.isRefreshing()) {
            // 加载完成，取消显示加载中
            pushRecipeList.setRefreshing(false);
        }

        return arrayList;
    }

    //中药
    private ArrayList getHerbs(){
        // Same as getAll except that the request adds type 2; chosen when OBJ is "1".
        user = DBService.getUser();
        Map<String,String> map = new HashMap<>();
        map.put("current",String.valueOf(pageNo));
        map.put("status","120");
        map.put("orgId",user.getOrg_id());
        map.put("type","2");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>(){
            @Override
            public void doAfterSuccess(List<SharePrescription> data) {
                if (pageNo == 1) {
                    arrayList.clear();
                    if (kshuju != null) {
                        if (data.size() <= 0) {
                            kshuju.setVisibility(View.VISIBLE);
                        }else {
                            kshuju.setVisibility(View.GONE);
                        }
                    }
                }
                for (SharePrescription bean : data){
                    Herbal list = new Herbal(String.valueOf(bean.getId()),bean.getPresNo(),bean.getKindsNum(),
                            String.valueOf(bean.getAgentType()),
                            bean.getPresDateTime(),
                            String.valueOf(bean.getStatus()),
                            String.valueOf(bean.getType()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    pushRecipeList.setLoading(false);
                }

            }
            @Override
            public void doAfterError(int errCode, String errDesc) {
                Log.v("okgo_m_4",errDesc);
                if (pageNo > 1) {
                    pageNo--;
                }
                if (pushRecipeList != null) {
                    pushRecipeList.setLoading(false);
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),errDesc,Toast.LENGTH_SHORT).show();
                }

            }
        },map);

        if (pushRecipeList.isRefreshing()) {
            // 加载完成，取消显示加载中
            pushRecipeList.setRefreshing(false);
        }

        return arrayList;
    }

    //西药
    private ArrayList getWestern(){
        // Same as getAll except that the request adds type 1; chosen when OBJ is "2".
        user = DBService.getUser();
        Map<String,String> map = new HashMap<>();
        map.put("current",String.valueOf(pageNo));
        map.put("status","120");
        map.put("orgId",user.getOrg_id());
        map.put("type","1");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>(){
            @Override
            public void doAfterSuccess(List<SharePrescription> data) {
                if (pageNo == 1) {
                    arrayList.clear();
                    if (kshuju != null) {
                        if (data.size() <= 0) {
                            kshuju.setVisibility(View.VISIBLE);
                        }else {
                            kshuju.setVisibility(View.GONE);
                        }
                    }
                }
                for (SharePrescription bean : data){
                    Herbal list = new Herbal(String.valueOf(bean.getId()),bean.getPresNo(),bean.getKindsNum(),
                            String.valueOf(bean.getAgentType()),
                            bean.getPresDateTime(),
                            String.valueOf(bean.getStatus()),String.valueOf(bean.getType()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    pushRecipeList.setLoading(false);
                }

            }
            @Override
            public void doAfterError(int errCode, String errDesc) {
                Log.v("okgo_m_4",errDesc);
                if (pageNo > 1) {
                    pageNo--;
                }
                if (pushRecipeList != null) {
                    pushRecipeList.setLoading(false);
                }
                if (getActivity() != null) {
                    Toast.makeText(getActivity(),errDesc,Toast.LENGTH_SHORT).show();
                }

            }
        },map);

        if (pushRecipeList.isRefreshing()) {
            // 加载完成，取消显示加载中
            pushRecipeList.setRefreshing(false);
        }

        return arrayList;
    }

    /**
     * Row adapter over the fragment's arrayList; its count and rows always follow that list, so
     * callers only need notifyDataSetChanged after changing it.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Herbal> arrayList, On_PrescriptionFragment on_prescriptionFragment) {
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the Herbal at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Herbal item = arrayList.get(position);
            // A new row is inflated on each call; convertView is not used.
            View itemView = LayoutInflater.from(On_PrescriptionFragment.this.getActivity()).inflate(R.layout.activity_herbs_downlist4,null,false);
            final TextView herbs_id = (TextView) itemView.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) itemView.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) itemView.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times = (TextView) itemView.findViewById(R.id.hrebs_times);

            herbs_id.setText(item.getPRES_NO());
            pinpai.setText(item.getKINDS_NUM());
            // The row's type does not change the label, as both branches are alike: an agent type
            // of "1" or "2" is looked up by that number, and any other value, null included, shows
            // the name for 2.
            if (("1").equals(item.getType())){
                if (("1").equals(item.getherbs_type()) || ("2").equals(item.getherbs_type())){
                    hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
                }else {
                    hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
                }
            }else {
                if (("1").equals(item.getherbs_type()) || ("2").equals(item.getherbs_type())){
                    hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
                }else {
                    hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
                }
            }

            hrebs_times.setText(item.getPRES_DATE_TIME());

            LinearLayout deatil = (LinearLayout) itemView.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The record id is kept in the fragment field as well as sent; both extras are
                    // strings taken from the Herbal row.
                    recordId = item.getID();

                    Intent intent = new Intent(On_PrescriptionFragment.this.getActivity(),Query_OnActivity.class);
                    Log.e("YAG",item.getID());
                    intent.putExtra("id",recordId);
                    intent.putExtra("status",item.getSTATUS());
                    startActivity(intent);
                }
            });

            return itemView;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views, which is why the request callbacks check them for null before
        // use.
        ButterKnife.reset(this);
    }

}
