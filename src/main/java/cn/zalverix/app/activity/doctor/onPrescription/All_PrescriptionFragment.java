/*
 * Shows a paged, pull-to-refresh list of shared prescriptions, filtered by the OBJ value read from
 * PrescriptionActivity: "0" requests every type, "1" sends type "2" and "2" sends type "1".
 * initView loads page 1. A swipe refresh resets pageNo to 1 and clears the lists before reloading.
 * Load-more raises pageNo first, and each error callback steps it back. Each success callback
 * converts SharePrescription results into Herbal rows in the shared arrayList, which the inner
 * ListAdapter reads directly, and then stops the refresh and loading indicators. Tapping a row
 * opens Query_OnActivity with that record's id and status.
 */
package cn.zalverix.app.activity.doctor.onPrescription;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class All_PrescriptionFragment extends Fragment {
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * Page sent as the "current" request parameter. It starts at 1 and never goes below 1.
     */
    private int pageNo;
    PrescriptionActivity activity;
    /**
     * Single list shared by the three fetch callbacks and the ListAdapter. The adapter constructor
     * assigns the list it receives back into this field.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<Herbal>();
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    private String id_cards;
    private ListAdapter listAdapter;
    /**
     * Filter selector copied from PrescriptionActivity. It must be non-null because equals is
     * called on it. Values other than "0", "1" and "2" make every load issue no request.
     */
    private String OBJ;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    private boolean isPrepared = false;
    private String recordId;

    private text t;
    private DaoSession daoSession = MyApplication.getDaoSession();
    private textDao tdao = daoSession.getTextDao();
    User user;



    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_prescription, container, false);
        ButterKnife.inject(this, view);
        // The empty-state layout stays hidden until a first page comes back with no items.
        kshuju.setVisibility(View.GONE);
        pushRecipeList.setItemCount(10);
        // Passing arrayList ties the adapter to the same list the callbacks fill. The constructor
        // does not use its second argument.
        listAdapter = new ListAdapter(arrayList,new All_PrescriptionFragment());
        // OBJ must be read before initView, which dispatches on it. The hosting activity must be a
        // PrescriptionActivity or the cast throws.
        OBJ = ((PrescriptionActivity)getActivity()).getOBJ();
        initView();
        lvRecipe.setAdapter(listAdapter);
            initEvent(listAdapter);
        return view;
    }

    private void initEvent(final ListAdapter listAdapter) {
        // Refresh restarts paging from page 1 and discards the rows already shown, along with the
        // id and statuss lists.
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (null != listAdapter) {
                    pushRecipeList.resetFoot();

                    listAdapter.notifyDataSetChanged();

                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    // Same OBJ dispatch as initView and loadMore, now with pageNo back at 1, so
                    // the success callback takes its page-1 branch.
                    if (OBJ.equals("0")) {
                        getAll();
                    } else if (OBJ.equals("1")) {
                        getHerbs();
                    } else if (OBJ.equals("2")) {
                        getWestern();
                    }
                }
                // Stops the spinner if it is still running when onRefresh returns. The success
                // callbacks also stop it once data is added.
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
     * The page number goes up before the request and is stepped back when the request fails, so
     * the next load asks for the same page again.
     */
    private void loadMore() {
        pageNo += 1;
        // Same three-way OBJ dispatch as initView, now with the raised pageNo.
        if (OBJ.equals("0")) {
            getAll();
        } else if (OBJ.equals("1")) {
            getHerbs();
        } else if (OBJ.equals("2")) {
            getWestern();
        }
    }
    private void initView() {
        pageNo = 1;
        if(OBJ.equals("0")){
            getAll();
        }else if(OBJ.equals("1")){
            getHerbs();
        }else if(OBJ.equals("2")){
            getWestern();
        }

    }

    /**
     * Sends only the page number, with no type filter. Returns the shared arrayList reference,
     * which every shown caller ignores.
     */
    private ArrayList getAll() {
        user = DBService.getUser();
        Map<String,String> map = new HashMap<>();
        map.put("current",String.valueOf(pageNo));
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>(){
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                // pageNo is adjusted before the view check so paging stays consistent even after
                // the view is gone. For example, a load-more from 2 to 3 that fails returns pageNo
                // to 2, so the next load-more asks for 3 again. Page 1 is never decremented to 0.
                if (pageNo > 1) pageNo -= 1;
                // After onDestroyView, ButterKnife.reset nulls the views, so a late response skips
                // all UI work.
                if (pushRecipeList == null) return;
                Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                pushRecipeList.setLoading(false);

            }

            @Override
            public void doAfterSuccess(List<SharePrescription> sharePrescriptions) {
                if (pushRecipeList == null) return;
                // A page-1 response replaces the whole list. An empty first page shows the kshuju
                // empty-state layout.
                if (pageNo == 1) {
                    arrayList.clear();
                    if (sharePrescriptions.size() <= 0) {
                        kshuju.setVisibility(View.VISIBLE);
                    }
                }
                for(SharePrescription sharePrescription:sharePrescriptions){
                    Log.e("tag_4",String.valueOf(id));
                    // Numeric id, agent type, status and type are stored as strings, in the order
                    // id, presNo, kindsNum, agentType, presDateTime, status, type. The adapter
                    // compares them against "1" and "2".
                    Herbal list = new Herbal(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(),  sharePrescription.getKindsNum(),  String.valueOf(sharePrescription.getAgentType()), sharePrescription.getPresDateTime(),  String.valueOf(sharePrescription.getStatus()), String.valueOf(sharePrescription.getType()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                // The list is refreshed before both the pull-to-refresh and load-more indicators
                // are cleared.
                if (pushRecipeList.isRefreshing()){
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }
        },map);
       return arrayList;
    }

    /**
     * Same flow as getAll but adds type "2". It reads the user's id card, so DBService.getUser
     * must return a non-null user here.
     */
    private ArrayList getHerbs() {
       user = DBService.getUser();
        id_cards = user.getIdCard();
        Map<String,String> map = new HashMap<>();
        map.put("current",String.valueOf(pageNo));
        map.put("type","2");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>(){
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                if (pageNo > 1) pageNo -= 1;
                if (pushRecipeList == null) return;
                Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                pushRecipeList.setLoading(false);

            }

            @Override
            public void doAfterSuccess(List<SharePrescription> sharePrescriptions) {
                if (pushRecipeList == null) return;
                if (pageNo == 1) {
                    arrayList.clear();
                    if (sharePrescriptions.size() <= 0) {
                        kshuju.setVisibility(View.VISIBLE);
                    }
                }
                for(SharePrescription sharePrescription:sharePrescriptions){
                    Log.e("tag_4",String.valueOf(id));
                    Herbal list = new Herbal(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(),  sharePrescription.getKindsNum(),  String.valueOf(sharePrescription.getAgentType()), sharePrescription.getPresDateTime(),  String.valueOf(sharePrescription.getStatus()), String.valueOf(sharePrescription.getType()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                if (pushRecipeList.isRefreshing()){
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }
        },map);
        return arrayList;
    }
        /**
         * Same flow as getHerbs but sends type "1".
         */
        private ArrayList getWestern(){
            user = DBService.getUser();
            id_cards = user.getIdCard();
            Map<String,String> map = new HashMap<>();
            map.put("current",String.valueOf(pageNo));
            map.put("type","1");
            PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>(){
                @Override
                public void doAfterError(int code, String desc) {
                    Log.v("okgo_m_4", desc);
                    if (pageNo > 1) pageNo -= 1;
                    if (pushRecipeList == null) return;
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                    pushRecipeList.setLoading(false);

                }

                @Override
                public void doAfterSuccess(List<SharePrescription> sharePrescriptions) {
                    if (pushRecipeList == null) return;
                    if (pageNo == 1) {
                        arrayList.clear();
                        if (sharePrescriptions.size() <= 0) {
                            kshuju.setVisibility(View.VISIBLE);
                        }
                    }
                    for(SharePrescription sharePrescription:sharePrescriptions){
                        Log.e("tag_4",String.valueOf(id));
                        Herbal list = new Herbal(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(),  sharePrescription.getKindsNum(),  String.valueOf(sharePrescription.getAgentType()), sharePrescription.getPresDateTime(),  String.valueOf(sharePrescription.getStatus()), String.valueOf(sharePrescription.getType()));
                        arrayList.add(list);
                    }
                    listAdapter.notifyDataSetChanged();
                    if (pushRecipeList.isRefreshing()){
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            },map);
            return arrayList;
    }

    /**
     * Row adapter that reads the fragment's arrayList field directly, so any change to that list
     * shows after notifyDataSetChanged.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Herbal> indexLists,All_PrescriptionFragment activity) {
            arrayList = indexLists;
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
            // A fresh row is inflated on every call, and convertView is not reused.
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist4, null, false);
            TextView herbs_id = (TextView) convertView.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) convertView.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) convertView.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times = (TextView) convertView.findViewById(R.id.hrebs_times);
            herbs_id.setText(item.getPRES_NO());

            pinpai.setText(item.getKINDS_NUM());
            String typw = item.getType();
            // For type "1", agent type "1" or "2" is looked up in Constans.AgentType, and any
            // other value falls back to the name of type 2. For example, agent type "3" displays
            // type 2's name. Other types show the raw agent type string.
            if ("1".equals(typw)){
                if("1".equals(item.getherbs_type())||"2".equals(item.getherbs_type())){
                    hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
                }else {
                    hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
                }
            }else {
                hrebs_statusVal.setText(item.getherbs_type());
            }

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // PRES_DATE_TIME is parsed as epoch milliseconds and formatted in the default time
            // zone as year.month.day. A non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            long l = Long.valueOf(item.getPRES_DATE_TIME());
            String date = sdf.format(new Date(l));
            hrebs_times.setText(date);
            LinearLayout deatil = (LinearLayout) convertView.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tapped row's id is kept in recordId and passed as the "id" extra
                    // together with its status.
                    recordId = item.getID();
                    Intent intent1 = new Intent(getActivity(), Query_OnActivity.class);
                    Log.e("YAG", item.getID());
                    intent1.putExtra("id", recordId);
                    intent1.putExtra("status", item.getSTATUS());
                    startActivity(intent1);
                }
            });
            return convertView;
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context must be a PrescriptionActivity, or this cast throws.
        activity = (PrescriptionActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views. The fetch callbacks check pushRecipeList against null to
        // detect this.
        ButterKnife.reset(this);
    }
}
