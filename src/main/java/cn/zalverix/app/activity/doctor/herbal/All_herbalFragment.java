/*
 * Lists herbal prescriptions held in a shared arrayList through an inner BaseAdapter, inside a
 * Herbal_medicine_Activity host. onCreateView binds views, reads the stored user's org id,
 * installs the pull-to-refresh and load-more listeners and does a first load. loadData asks the
 * host for the prescription type on every call and passes the derived filter to getAll, which
 * shows the host's loading dialog and returns arrayList without changing it. Refresh, and every
 * resume after the first, clear arrayList, id and statuss and go back to page 1 before loading;
 * load-more only advances pageNo.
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
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.bean.Herbal;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class All_herbalFragment extends Fragment {

    /**
     * Backing data for the adapter; its getCount and getView read this field directly rather than
     * the list handed to its constructor.
     */
    private ArrayList<Herbal> arrayList = new ArrayList<>();
    private ListAdapter listAdapter;
    private String pres_no;
    /**
     * Page counter: reset to 1 on refresh, on later resumes and by resetPageNo, and incremented by
     * load-more.
     */
    private int pageNo = 1;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.kshuju9)
    LinearLayout kshuju;
    @InjectView(R.id.tv_medicine)
    TextView tvMedicine;
    User user;
    String org_id;
    private boolean isPrepared = false;

    /**
     * Cleared together with arrayList on refresh and resume; nothing else in this class writes id
     * or statuss.
     */
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();

    /**
     * Host set in onAttach; it is null before that, and getAll skips the dialog while it is null.
     */
    Herbal_medicine_Activity activity;
    /**
     * Counts onResume calls so the first one, which directly follows the load done in
     * onCreateView, can be skipped.
     */
    private int resumeCount = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_herbal, container, false);
        ButterKnife.inject(this, view);
        kshuju.setVisibility(View.GONE);
        // DBService.getUser must return a stored user here; the org id read from it is the first
        // argument of every getAll call.
        user = DBService.getUser();
        org_id = user.getOrg_id();
        pushRecipeList.setItemCount(10);
        // The adapter reads this fragment's arrayList, not the new instance passed in, since its
        // constructor keeps neither argument.
        listAdapter = new ListAdapter(arrayList, new All_herbalFragment());
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        // initView also triggers the first loadData, which needs getActivity() to be a
        // Herbal_medicine_Activity.
        initView();
        return view;
    }
    private void initEvent(final ListAdapter listAdapter) {
        //下拉刷新
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the footer, empties the rows and the id and status lists, returns to page
                // 1, then reloads with the current type filter.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    pageNo = 1;
                    loadData();
                }
                // getAll returns synchronously, so the list is already cleared here; notifying
                // again shows the empty list, and the spinner is stopped at once.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before loading; rows are not cleared, so load-more keeps the
                // earlier rows.
                pageNo++;
                loadData();
            }
        });
    }

     /**
      * Maps the host's type to a filter string: 0 gives an empty string (no filter), and any other
      * value gives its decimal text, e.g. 3 becomes "3". Throws ClassCastException under any other
      * host activity.
      */
     public void loadData(){
        int presType = ((Herbal_medicine_Activity) getActivity()).getPresType();
        if(presType==0){
            getAll(org_id, "");
        }else {
            getAll(org_id, presType + "");
        }

    }

    /**
     * Only sets pageNo to 1, without clearing or loading; it returns this so a caller can chain
     * loadData().
     */
    public All_herbalFragment resetPageNo(){
        pageNo=1;
        return this;
    }


    private void initView() {
        BaseActivity.initSwipeFreshView(pushRecipeList);
        loadData();
    }
    /**
     * Shows the host's dialog when attached and returns arrayList unchanged; orgID and s are not
     * read here.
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
        // The cast throws ClassCastException when the fragment is attached to any other activity.
        activity = ((Herbal_medicine_Activity) context);
    }
    /**
     * Adapter over the outer arrayList; getItem and getItemId both return the position, not the
     * Herbal.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbal> indexLists, All_herbalFragment activity) {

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
            // A fresh row is inflated on every call; the recycled view argument is not reused.
            View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.activity_herbs_downlist5, null, false);
            TextView herbs_id = (TextView) view1.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) view1.findViewById(R.id.pinpai);
            final String type = item.getType();
            TextView hrebs_statusVal = (TextView) view1.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_times = (TextView) view1.findViewById(R.id.hrebs_times);
            TextView view2 = (TextView) view1.findViewById(R.id.chaoshi);
            TextView yiyuan = (TextView) view1.findViewById(R.id.yiyuan);
            TextView drug_names = (TextView) view1.findViewById(R.id.drug_names);
            String s = item.getPRES_NO();
            // PRES_NO must be non-empty, otherwise substring throws; a leading P relabels the
            // number caption as 订单号 (order number).
            String substring = s.substring(0, 1);
            if ("P".equals(substring)){
                drug_names.setText("订单号");
            }
            yiyuan.setText(item.getHOSPITAL_NAME());
            herbs_id.setText(item.getPRES_NO());
            pinpai.setText(item.getKINDS_NUM());
            String Jian = item.getherbs_type();
            // Agent type label: only herbs_type "1" gives getByType(1); "2", empty, null, any
            // other text, and 代煎 with type "1" all give getByType(2). For example, 代煎 with type
            // "0" fails the first test, is neither empty nor "1"/"2", and ends in the final else
            // with 2.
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
            // PRES_DATE_TIME must be decimal epoch milliseconds, else Long.valueOf throws
            // NumberFormatException; it is shown as yyyy.MM.dd in the device's default time zone.
            long dateLong = Long.valueOf(item.getPRES_DATE_TIME());
            String time = sdf.format(new Date(dateLong));
            hrebs_times.setText(time);
            LinearLayout viewById = (LinearLayout) view1.findViewById(R.id.hrebs_detail);
            viewById.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row's detail area only records its prescription number in pres_no.
                    pres_no = item.getPRES_NO();
                }
            });
            return view1;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        if(resumeCount!=1){      //首次onResume时数据已在onCreateView中加载
            // Later resumes clear rows before notifying, so the list empties immediately, then
            // reload from page 1.
            if (listAdapter != null) {
                arrayList.clear();
                listAdapter.notifyDataSetChanged();
                id.clear();
                statuss.clear();
                pageNo = 1;
                loadData();
            }
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views through the generated reset, so they must not be used between
        // onDestroyView and the next onCreateView.
        ButterKnife.reset(this);
    }
}
