/*
 * Lists the signed-in user's prescriptions in a swipe-to-refresh list, with initView setting state
 * to 1. Creating the view, resuming, becoming visible and a throttled tap on the empty-state
 * layout reload page 1 through initView. A pull-down refresh also clears the row, id and status
 * lists, and load-more advances the page. getRecipe reads the current user's id card and returns
 * arraylist, which the inner adapter reads directly. Each row's tv_zhankai area shares the class's
 * static click timestamp with the empty-state retry.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescription;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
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
import cn.zalverix.app.activity.yaoyipatient2.bean.IndexMyprescription;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NotDesirableFragment extends Fragment {

    private ListView lv;
    private ListAdapter adapter;
    private int pageNo;
    /**
     * initView in this class always sets 1.
     */
    private int state;//0/1
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    User user;
    String id_cards;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    /**
     * Rows come only from this list; the adapter holds no copy, so clearing it empties the list
     * view on the next notify.
     */
    private ArrayList<IndexMyprescription> arraylist = new ArrayList<>();
    ArrayList<String> id=new ArrayList<>();
    ArrayList<String> status=new ArrayList<>();
    private LinearLayout detail;
    private String address;//配送地址
    private ArrayList<String> strs=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_not_desirable,container,false);
        // Binding has to come first; kshuju, pushRecipeList and lvRecipe are null until then.
        ButterKnife.inject(this, view);
        kshuju.setVisibility(View.GONE);
        pushRecipeList.setItemCount(10);
        // Built before initView and before the null check in setUserVisibleHint can pass.
        adapter = new NotDesirableFragment.ListAdapter(arraylist, getActivity());
        initView();
        lvRecipe.setAdapter(adapter);
        initEvent(adapter);
        kshuju.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // isClickAllowed records this tap even when it returns false, so rapid taps keep
                // resetting the 1000 ms window.
                if (isClickAllowed())
                    initView();
            }
        });
        return view;
    }

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (adapter != null) {

                    pushRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                // Refresh restarts at page 1, with the row, id and status lists emptied before
                // getRecipe.
                pageNo = 1;
                arraylist.clear();
                id.clear();
                status.clear();
                kshuju.setVisibility(View.GONE);
                getRecipe();

                // Stops the spinner only if it is still on, after a notify so the emptied list is
                // drawn.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }

            }
        });

        // Load-more keeps the current rows and only bumps pageNo before calling getRecipe.
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    private void loadMore() {
        pageNo++;
        getRecipe();
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    /**
     * Reload path for view creation, resume, visibility and the retry tap; pull-down refresh
     * resets the page itself but leaves state as it is.
     */
    private void initView() {
        pageNo = 1;
        state = 1;
        getRecipe();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //可见时请求数据
        if (isVisibleToUser && adapter != null) {
            adapter.notifyDataSetChanged();
            initView();
        }
    }

    /**
     * Fetches the current user from the local database, keeps their id card in id_cards and hands
     * back arraylist by reference.
     */
    private ArrayList getRecipe(){
        user = DBService.getUser();
        id_cards = user.getIdCard();

        return arraylist;
    }

    private void  getlogistics(String id){
        strs.clear();
            address="";
    }

    /**
     * Static per class: separate from DesirableFragment's timestamp, but shared by all
     * NotDesirableFragment instances, the kshuju retry and every row's tv_zhankai click.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 防止快速点击
     * @return
     */
    public static boolean isClickAllowed() {
        // With lastClickTime at 2000, a call at 2400 returns false and sets it to 2400; the next
        // call at 3500 sees 1100 and returns true.
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * Reads the enclosing fragment's arraylist for the row count and for each row's data.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<IndexMyprescription> indexLists, FragmentActivity activity) {
            indexLists=arraylist;
            activity=getActivity();
        }

        @Override
        public int getCount() {
            return arraylist.size();
        }

        @Override
        public Object getItem(int i) {
            // The position serves as both the item and its id.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final IndexMyprescription indexLists=arraylist.get(i);
            final View viewcontent= LayoutInflater.from(getActivity()).inflate(R.layout.activity_my_prescription_list,null,false);
            TextView tvStatus=(TextView)viewcontent.findViewById(R.id.tv_status);
            TextView tvNumber=(TextView)viewcontent.findViewById(R.id.tv_chufanghao);
            TextView tvDiagname=(TextView)viewcontent.findViewById(R.id.tv_zhenduan);
            TextView tvDocname=(TextView)viewcontent.findViewById(R.id.tv_yisheng);
            TextView tvKeshi=(TextView)viewcontent.findViewById(R.id.tv_keshi);
            TextView tvTime=(TextView)viewcontent.findViewById(R.id.tv_shijian);
            LinearLayout tvLayout =(LinearLayout)viewcontent.findViewById(R.id.tv_zhankai);

            LinearLayout chakan=(LinearLayout)viewcontent.findViewById(R.id.chakan);
            tvStatus.setText(indexLists.getStatusVal());
            tvNumber.setText(indexLists.getPres_no());
            tvDiagname.setText(indexLists.getDiag_name());
            tvDocname.setText(indexLists.getDoc_name());

            tvKeshi.setText(indexLists.getVisitdept());

            // Long.valueOf reads the prescription time as epoch milliseconds, shown as
            // year-month-day; if it is missing or not numeric, the exception is logged and the
            // time view keeps its layout text.
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd");
            try {
                Long time=Long.valueOf(indexLists.getPres_date_time());
                String d = sdf.format(new Date(time));
                tvTime.setText(d);
            }catch (Exception e){
                Log.d("时间","未传入");
            }
            // detail is a fragment field, so it ends up pointing at the container of the last row
            // built.
            detail=(LinearLayout)viewcontent.findViewById(R.id.deatil);
            // Within 1000 ms of the last isClickAllowed call in this class, including a retry tap,
            // the tap shows a too-fast toast; a tap outside that window only updates the
            // timestamp.
            tvLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isClickAllowed()) {
                        Toast.makeText(getActivity(),"你点的太快啦！",Toast.LENGTH_SHORT).show();
                    }
                }

            });
            return viewcontent;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the three bound view fields; they must not be used again until onCreateView binds
        // a new view.
        ButterKnife.reset(this);
    }
}
