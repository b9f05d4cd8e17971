/*
 * Shows the signed-in user's prescriptions in a swipe-to-refresh list backed by the fragment's own
 * arraylist, with an empty-state layout that doubles as a retry button. Creating the view,
 * resuming, becoming visible and tapping the empty-state layout all go through initView, which
 * sets page 1 and state 0 and calls getRecipe. A pull-down refresh also clears the lists first,
 * and load-more bumps the page. getRecipe reads the current user and id card from DBService and
 * returns arraylist, which the inner adapter reads directly for counts and rows, while a static
 * timestamp throttles retry taps to one per second.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescription;

import android.os.Bundle;
import android.os.Handler;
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

public class DesirableFragment extends Fragment {

    private ListView lv;
    private ListAdapter adapter;
    /**
     * Page to request: set to 1 by initView and by pull-down refresh, incremented by loadMore.
     */
    private int pageNo;
    /**
     * initView in this class always sets this to 0.
     */
    private int state;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    User user;
    String id_cards;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;


    /**
     * Single source of rows: the adapter reads this list by reference and keeps no copy, so
     * clearing it empties the list view on the next notifyDataSetChanged.
     */
    private ArrayList<IndexMyprescription> arraylist = new ArrayList<>();
    ArrayList<String> id=new ArrayList<>();
    ArrayList<String> status=new ArrayList<>();
    private LinearLayout detail;
    private String address;//配送地址
    private boolean flag=true;//是否自动刷新
    private String zuixin;//物流最新消息
    private ArrayList<String> strs=new ArrayList<>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_desirable,container,false);

        // Must run before any use of pushRecipeList, kshuju or lvRecipe, since those fields stay
        // null until this binds them from the inflated view.
        ButterKnife.inject(this, view);

        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);

        // The adapter has to exist before initView runs and before the null check in
        // setUserVisibleHint lets a visibility change reload.
        adapter = new DesirableFragment.ListAdapter(arraylist, getActivity());
        initView();
        lvRecipe.setAdapter(adapter);
        initEvent(adapter);
        kshuju.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // isClickAllowed also updates lastClickTime, so a second tap within 1000 ms is
                // dropped.
                if (isClickAllowed())
                    initView();
            }
        });
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        initView();
    }
    private Handler handler=new Handler();
    /**
     * Each run shows a toast, reloads page 1 through initView and posts itself again 10000 ms
     * later, so once posted it repeats every ten seconds on the handler's thread.
     */
    private Runnable runnable=new Runnable() {
        @Override
        public void run() {
            Toast.makeText(getActivity(),"刷新啦！",Toast.LENGTH_SHORT).show();
            initView();
            handler.postDelayed(this,10000);

        }
    };
    private void setTimer(){

        // Only the first run is posted here, and only while flag is true; later runs are scheduled
        // by the runnable itself.
        if (flag) {
            handler.postDelayed(runnable,10000);
        }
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

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (adapter != null) {

                    pushRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                // Refresh starts over: page 1, with the row, id and status lists emptied before
                // getRecipe runs.
                pageNo = 1;
                arraylist.clear();
                id.clear();
                status.clear();
                kshuju.setVisibility(View.GONE);
                getRecipe();

                // Stops the spinner only if it is still showing, after one more notify so the list
                // is redrawn from the emptied data.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }

            }
        });

        // Unlike refresh, load-more keeps the existing rows and only advances pageNo.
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

    private void initView() {
        pageNo = 1;
        state = 0;
        getRecipe();
    }

    /**
     * Loads the current user from the local database, keeps their id card in id_cards and returns
     * arraylist itself, not a copy.
     */
    private ArrayList getRecipe(){
        user = DBService.getUser();
        id_cards = user.getIdCard();

        return arraylist;
    }

    /**
     * Static, so shared by every DesirableFragment instance; it starts at 0, so the first tap
     * passes because the current time is far above 1000 ms.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * 防止快速点击
     * @return
     */
    public static boolean isClickAllowed() {
        // Example with lastClickTime at 5000: a call at 5600 gives 600, returns false and moves
        // lastClickTime to 5600; a call at 6700 then gives 1100 and returns true.
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * Reads the enclosing fragment's arraylist directly for both the row count and each row's
     * data.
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
            final TextView zxwl=(TextView)viewcontent.findViewById(R.id.zxwl);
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

            // detail is a fragment field, so after a layout pass it refers to the row built most
            // recently.
            detail=(LinearLayout)viewcontent.findViewById(R.id.deatil);

            return viewcontent;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls lvRecipe, pushRecipeList and kshuju, so nothing may use them until onCreateView
        // binds them again.
        ButterKnife.reset(this);
    }

}
