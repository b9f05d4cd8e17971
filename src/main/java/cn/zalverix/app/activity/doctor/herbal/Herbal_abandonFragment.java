/*
 * Lists herbal prescriptions held in arrayList through an inner BaseAdapter, inside a
 * Herbal_medicine_Activity host. onCreateView binds views, reads the stored user's org id,
 * captures the host's prescription type once in OBJ, runs the first load, then installs the
 * adapter and the refresh and load-more listeners. Every later load, whether from pull-to-refresh,
 * load-more or a resume after the first, builds its filter from that same OBJ and goes through
 * getAll, which only shows the host's dialog and returns arrayList. Refresh and resume clear the
 * rows and id lists and return to page 1; load-more only advances the page.
 */
package cn.zalverix.app.activity.doctor.herbal;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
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
import cn.zalverix.app.activity.doctor.bean.Herbal;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Herbal_abandonFragment extends Fragment {
    private ListAdapter listAdapter;
    private String pres_no;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.kshuju10)
    LinearLayout kshuju;
    private  ArrayList<Herbal> arrayList = new ArrayList<>();
    /**
     * Starts at 0 and is first set to 1 by initView; load-more increments it, and refresh and
     * resume reset it.
     */
    private int pageNo ;
    /**
     * Set in onAttach; getAll only shows the dialog when it is non-null.
     */
    Herbal_medicine_Activity activity;
    User user;
    private String org_id;
    private boolean isPrepared = false;

    /**
     * Prescription type captured once in onCreateView, so a change in the host's type is not seen
     * until the view is created again. 0 yields an empty filter and any other value its decimal
     * text.
     */
    private int OBJ;

    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    private int resumeCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_herbal_abandon, container, false);
        ButterKnife.inject(this, view);
        user = DBService.getUser();
        org_id = user.getOrg_id();
        kshuju.setVisibility(View.GONE);
        pushRecipeList.setItemCount(10);
        // The adapter ignores both constructor arguments and reads this fragment's arrayList
        // directly.
        listAdapter = new ListAdapter(arrayList, new Herbal_abandonFragment());
        // Must run before initView, which builds its first filter from OBJ; throws
        // ClassCastException under any other host.
        OBJ = ((Herbal_medicine_Activity) getActivity()).getPresType();
        // initView runs before the adapter is set; getAll leaves the list and adapter untouched,
        // so this order does not change what the list shows.
        initView();
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        return view;
    }


    private void initEvent(final ListAdapter listAdapter) {
        //下拉刷新
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the footer, returns to page 1, empties all three lists and reloads with
                // the OBJ filter.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    if(OBJ == 0){
                        getAll(org_id, "");
                    } else {
                        getAll(org_id, OBJ +"");
                    }
                }
                // getAll has already returned, so the cleared list is shown and the spinner is
                // stopped straight after the reload call.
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
     * Adds a page without clearing rows, then reloads with the same OBJ filter and the org id read
     * in onCreateView.
     */
    private void loadMore() {
        pageNo++;
        if(OBJ == 0){
            getAll(org_id, "");
        } else {
            getAll(org_id, OBJ +"");
        }
    }

    /**
     * Sets the first page and loads; called once from onCreateView, after OBJ is set.
     */
    private void initView() {
        pageNo = 1;
        if(OBJ == 0){
            getAll(org_id, "");
        } else {
            getAll(org_id, OBJ +"");
        }

    }


    /**
     * Shows the host's loading dialog when attached and hands back arrayList as it is; neither
     * argument is read.
     */
    private ArrayList getAll(String orgID, String s) {
        if (activity != null) {
            activity.showDialog();
        }
        return arrayList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails for any host other than Herbal_medicine_Activity.
        activity = (Herbal_medicine_Activity) context;
    }
    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        if(resumeCount!=1){      //首次onResume时数据已在onCreateView中加载
            // Later resumes repeat the refresh steps: page 1, empty lists, notify, and reload with
            // OBJ.
            if (listAdapter != null) {
                pageNo = 1;
                arrayList.clear();
                listAdapter.notifyDataSetChanged();
                id.clear();
                statuss.clear();
                if(OBJ == 0){
                    getAll(org_id, "");
                } else {
                    getAll(org_id, OBJ +"");
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the generated reset, nulling lvRecipe, pushRecipeList and kshuju until the next
        // onCreateView.
        ButterKnife.reset(this);
    }

    /**
     * Adapter over the outer arrayList; getItem and getItemId both return the row position.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbal> indexLists, Herbal_abandonFragment activity) {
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            final Herbal item = arrayList.get(i);
            // Each call inflates a new row and ignores the recycled view.
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist5, null, false);
            TextView herbs_id = (TextView) view1.findViewById(R.id.herbs_id);//处方号
            TextView pinpai = (TextView) view1.findViewById(R.id.pinpai);//品牌数量
            TextView hrebs_statusVal = (TextView) view1.findViewById(R.id.hrebs_statusVal);//类型
            TextView hrebs_times = (TextView) view1.findViewById(R.id.hrebs_times);//时间
            final String type = item.getType();
            TextView yiyuan = (TextView) view1.findViewById(R.id.yiyuan);//医院
            TextView drug_names = (TextView) view1.findViewById(R.id.drug_names);
            String s = item.getPRES_NO();
            // A non-empty PRES_NO is required, else substring throws; a leading P changes the
            // caption to 订单号 (order number).
            String substring = s.substring(0, 1);
            if ("P".equals(substring)){
                drug_names.setText("订单号");
            }
            yiyuan.setText(item.getHOSPITAL_NAME());
            herbs_id.setText(item.getPRES_NO());
            pinpai.setText(item.getKINDS_NUM());
            String Jian = item.getherbs_type();
            // Only herbs_type "1" maps to getByType(1); "2", empty, null, other text, and 代煎 with
            // type "1" all map to getByType(2). For example, 代煎 with type "2" reaches the last
            // else and still gets 2.
            if ("代煎".equals(Jian)&&"1".equals(type)){
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }else{
                if("".equals(Jian)){
                    hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
                }else{
                    if("1".equals(Jian)||"2".equals(Jian)){
                        hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(Jian)).getName());
                    }else{
                        hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
                    }
                }

            }
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy.MM.dd");
            // Parses PRES_DATE_TIME as epoch milliseconds, throwing NumberFormatException for
            // non-numeric text, and formats it as yyyy.MM.dd in the default time zone.
            long dateLong = Long.valueOf(item.getPRES_DATE_TIME());
            String time = sdf.format(new Date(dateLong));
            hrebs_times.setText(time);
            LinearLayout viewById = (LinearLayout) view1.findViewById(R.id.hrebs_detail);
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        // A tap on the detail area only stores this row's prescription number in
                        // pres_no.
                        pres_no = item.getPRES_NO();
                }
            });
            return view1;
        }
    }
}
