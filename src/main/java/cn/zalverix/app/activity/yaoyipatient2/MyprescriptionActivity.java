/*
 * Lists the current user's prescriptions in a pull-to-refresh list with two filter buttons, kequ
 * and bukequ. Each filter button sets state to 1 or 0, resets pageNo to 1 and calls getRecipe;
 * initView does the same for the kequ filter during onCreate. Pull-to-refresh goes back to page 1,
 * and load-more increments pageNo; every path ends in getRecipe, which reads the user from
 * DBService, keeps the id card and closes the loading dialog. ListAdapter draws rows straight from
 * the shared arraylist, and row taps on zhankai pass through the static isClickAllowed throttle.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.IndexMyprescription;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyprescriptionActivity extends BaseActivity {
    User user;

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.bukequ)
    Button bukequ;
    @InjectView(R.id.kequ)
    Button kequ;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;

    private ListView lv;

    /**
     * The one list the adapter reads for both its count and its rows; the adapter keeps no copy,
     * so entries placed here appear after notifyDataSetChanged.
     */
    private ArrayList<IndexMyprescription> arraylist = new ArrayList<IndexMyprescription>();
    private LinearLayout detail;
   /**
    * Indexed by row position in the zhankai click handler, so it has to hold at least as many
    * entries as arraylist has rows.
    */
   ArrayList<String> id = new ArrayList<>();
   ArrayList<String> status = new ArrayList<>();
       private ArrayList<String> strs=new ArrayList<String>();
    private String address;
    private ListAdapter adapter;
    /**
     * pageNo returns to 1 on every filter change or refresh and grows by one per load-more; state
     * is 1 after a kequ tap and 0 after a bukequ tap.
     */
    private int pageNo, state;
    String id_cards;
    /**
     * Static, so the click throttle in isClickAllowed is shared by every instance and every row of
     * this screen.
     */
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between two accepted zhankai taps.
     */
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    SwipeRefreshView swipePub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_prescription);
        ButterKnife.inject(this);
        kequ = (Button) findViewById(R.id.kequ);
        bukequ = (Button) findViewById(R.id.bukequ);
        // The loading dialog is shown before getRecipe, which cancels it; the tapped button turns
        // "#4de3fb" and the other "#ff5f29".
        kequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("正在加载!!!");
                pageNo = 1;
                state = 1;
                getRecipe();
                kequ.setTextColor(Color.parseColor("#4de3fb"));
                bukequ.setTextColor(Color.parseColor("#ff5f29"));
            }
        });
        bukequ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog("正在加载!!!");
                pageNo = 1;
                state = 0;
                getRecipe();
                bukequ.setTextColor(Color.parseColor("#4de3fb"));
                kequ.setTextColor(Color.parseColor("#ff5f29"));
            }
        });
        lv = (ListView) findViewById(R.id.lv_recipe);
        swipePub = (SwipeRefreshView) findViewById(R.id.push_recipe_list);
        swipePub.setItemCount(10);
        // The adapter is built over arraylist before initView runs the first getRecipe, and
        // initEvent runs last, so the refresh and load-more listeners only exist once the list has
        // its adapter.
        adapter = new ListAdapter(arraylist, MyprescriptionActivity.this);
        initView();
        lv.setAdapter(adapter);
        initEvent(adapter);
    }

    private void initEvent(final ListAdapter adapter) {
        swipePub.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Before reloading, the footer is reset and the list redrawn; pageNo drops to 1
                // while state keeps the last chosen filter.
                if (adapter != null) {
                    swipePub.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                pageNo = 1;
                getRecipe();
                // pushRecipeList and swipePub are bound to the same push_recipe_list view, so this
                // checks the spinner that started the refresh and stops it after getRecipe
                // returns.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        swipePub.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

        });
    }

    /**
     * Keeps the current state, so load-more pages continue within whichever filter was last
     * selected.
     */
    private void loadMore() {
        pageNo++;
        getRecipe();
    }

    /**
     * Default filter is state 1; only kequ is recoloured here, so bukequ keeps its layout colour
     * until a button is tapped.
     */
    private void initView() {
        kequ.setTextColor(Color.parseColor("#4de3fb"));
        pageNo = 1;
        state = 1;
        getRecipe();
    }

    /**
     * Every call re-reads the user from DBService; cancelDialog here closes the dialog opened by
     * either filter button. The returned value is the arraylist field itself, not a copy.
     */
    private ArrayList getRecipe() {

        user = DBService.getUser();
        id_cards = user.getIdCard();
        cancelDialog();
        return arraylist;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Count and rows come from the outer arraylist. getItem and getItemId both return the row
     * position, so callers get an index rather than the IndexMyprescription.
     */
    class ListAdapter extends BaseAdapter {
        LinearLayout zhankai;

        public ListAdapter(ArrayList<IndexMyprescription> IndexList, BaseActivity activity) {
            ArrayList<IndexMyprescription> list = arraylist;
        }

        @Override
        public int getCount() {
            return arraylist.size();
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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final IndexMyprescription item = arraylist.get(i);
            LayoutInflater vi = LayoutInflater.from(MyprescriptionActivity.this);
            View row = vi.inflate(R.layout.activity_my_prescription_list, null, false);
            TextView status = (TextView) row.findViewById(R.id.tv_status);
            TextView chufanghao = (TextView) row.findViewById(R.id.tv_chufanghao);
            TextView zhenduan = (TextView) row.findViewById(R.id.tv_zhenduan);
            TextView yisheng = (TextView) row.findViewById(R.id.tv_yisheng);
            TextView yiyuan = (TextView) row.findViewById(R.id.tv_yiyuan);
            TextView keshi = (TextView) row.findViewById(R.id.tv_keshi);
            TextView shijian = (TextView) row.findViewById(R.id.tv_shijian);
            zhankai = (LinearLayout) row.findViewById(R.id.tv_zhankai);
            status.setText(item.getStatusVal());
            chufanghao.setText(item.getPres_no());
            zhenduan.setText(item.getDiag_name());
            yisheng.setText(item.getDoc_name());
            yiyuan.setText(item.getOrg_name());
            keshi.setText(item.getVisitdept());
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            // pres_date_time is read as epoch milliseconds, e.g. "43200000" formats as 1970-01-01
            // when the device zone is UTC. A null or non-numeric value throws, is caught and
            // logged, and the time view keeps its layout text.
            try {
                long l1 = Long.valueOf(item.getPres_date_time());
                String timeString2 = sdf1.format(new Date(l1));
                shijian.setText(timeString2);
            } catch (Exception e) {
                Log.d("时间", "未传入");
            }

            // detail and zhankai are activity-level fields overwritten by every getView call, so
            // they refer to the last row built; each listener captures its own item and i instead.
            detail = (LinearLayout) row.findViewById(R.id.deatil);
            detail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String type = item.getMedicine_type();
                    if (type.equals("0")) {
                    }
                }
            });
            zhankai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An accepted tap looks up id at this row's position and passes it to
                    // getlogistics; a refused tap shows a toast.
                    if (isClickAllowed()) {
                        getlogistics(id.get(i));
                    } else {
                        toast("请勿连续点击!!!");
                    }

                }
            });

            return row;
        }
    }

    // True when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call.
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // lastClickTime is stored even when the tap is refused, so a burst keeps being refused.
        // For example, with taps at 0, 2000 and 4000 ms, the third tap sees 4000 - 2000 = 2000 <
        // 3000. The first call compares against 0, so it is always accepted.
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * Empties strs and resets address; both are shared fields, so each call discards what a
     * previous one left there.
     */
    private void getlogistics(String s) {
        strs.clear();
        address="";
    }

}
