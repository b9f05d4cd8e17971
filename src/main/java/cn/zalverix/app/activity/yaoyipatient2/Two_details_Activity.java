/*
 * Lists `Western` rows in a `ListView` inside a pull-to-refresh `SwipeRefreshView`, and lets the
 * user tick rows with checkboxes. When the user taps `add_s`, each ticked row is saved into the
 * greenDAO `Westernx` table unless a stored row already has the same generic name. After that the
 * screen closes. `getWestern` and `query` each replace `arrayList` with a new list and record in
 * `it` which of them ran last. Load-more repeats whichever ran last. The adapter reads `arrayList`
 * and the position-keyed `map` of checkbox states directly from the activity. A text watcher on
 * the search box shows or hides the clear icon.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Western;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.Westernx;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.WesternxDao;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Two_details_Activity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.or_recipe_list)
    ListView orRecipeList;
    @InjectView(R.id.push_or_list)
    SwipeRefreshView pushOrList;
    @InjectView(R.id.add_s)
    Button addS;
    @InjectView(R.id.sousuokuang)
    AutoCompleteTextView sousuokuang;
    @InjectView(R.id.login_clear)
    ImageView loginClear;

    /**
     * Both fields are set when the activity object is constructed, before `onCreate`. `wes` is
     * built from `daoSession`, so the two declarations must stay in this order.
     */
    private DaoSession daoSession = MyApplication.getDaoSession();
    private WesternxDao wes = daoSession.getWesternxDao();

    /**
     * Holds the rows shown in the list. The adapter reads this field through the outer instance on
     * every call, so when `getWestern` or `query` assign a new list, the adapter sees it.
     */
    private ArrayList<Western> arrayList = new ArrayList<Western>();
    /**
     * Maps a list position to its checkbox state, so `getView` can restore a row's box when the
     * row is rebuilt. The keys are positions, so refresh and search both clear the map when the
     * rows change.
     */
    private HashMap<Integer, Boolean> map = new HashMap<>();
    private String id_cards;
    /**
     * Set to 1 on pull-to-refresh and incremented before each load-more.
     */
    private int pageNo;
    private int state;
    private ListAdapter listAdapter;
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    /**
     * Set to 0 by `getWestern` and 1 by `query`, and `loadMore` branches on it. Its default is 0,
     * so a load-more before any search takes the `getWestern` path.
     */
    private int it;
    /**
     * Holds the search text captured on the last `sousuo` click, so that `loadMore` can repeat the
     * same query.
     */
    private String zhi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_details);
        ButterKnife.inject(this);
        pushOrList.setItemCount(10);
        // The adapter ignores its constructor arguments for row data. It always reads this
        // activity's `arrayList` field.
        listAdapter = new ListAdapter(arrayList, new Two_details_Activity());
        orRecipeList.setAdapter(listAdapter);
        // Registered after the adapter exists, because the refresh listener captures the adapter
        // passed in here.
        initEvent(listAdapter);

        // Loads the initial rows and sets `it` to 0, so load-more starts on the unfiltered path.
        getWestern();

        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sousuokuang.setText("");
                loginClear.setVisibility(View.GONE);
            }
        });
        // `judge` runs in all three callbacks. `beforeTextChanged` sees the old text, so the call
        // in `afterTextChanged` is the one that leaves the icon in its final state.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                judge();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                judge();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                judge();
            }
        };
        sousuokuang.addTextChangedListener(textWatcher);

    }

    /**
     * Shows the clear icon whenever the search box holds any text, and hides it when the box is
     * empty.
     */
    private void judge() {
        if (!sousuokuang.getText().toString().equals("")) {
            loginClear.setVisibility(View.VISIBLE);
        } else {
            loginClear.setVisibility(View.GONE);
        }
    }
    /**
     * Assigns a fresh empty list to `arrayList` and sets `it` to 1, so the next load-more comes
     * back here. It also cancels the dialog that the `sousuo` click opened before calling it.
     */
    public ArrayList query(String zhi){
        arrayList=new ArrayList<Western>();
        it=1;
        cancelDialog();
        return arrayList;
    }
    private void initEvent(final ListAdapter listAdapter) {
        //下拉刷新事件

        pushOrList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets the footer and sets the page to 1. It clears the rows, ids,
                // statuses and checkbox states, then reloads through `getWestern`. This sets `it`
                // back to 0, so a refresh also leaves search mode.
                if (listAdapter != null) {
                    pushOrList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                    pageNo = 1;
                    arrayList.clear();
                    id.clear();
                    statuss.clear();
                    map.clear();
                    getWestern();
                }
                // Stops the spinner only if the view still reports it is refreshing.
                if (pushOrList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushOrList.setRefreshing(false);
                }
            }
        });
        pushOrList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Increments the page first, then repeats the last load path. For example, after searching for
     * "abc", `it` is 1, so `loadMore` calls `query("abc")` with `pageNo` one higher.
     */
    private void loadMore() {
        pageNo++;
        if(it==0){
            getWestern();
        }else if(it==1){
            query(zhi);
        }

    }


    /**
     * Assigns a fresh empty list to `arrayList` and sets `it` to 0, which marks the unfiltered
     * load as the one that `loadMore` repeats.
     */
    private ArrayList getWestern() {

        arrayList= new ArrayList<Western>();
        it=0;
        return arrayList;
    }

    @OnClick({R.id.sousuo, R.id.add_s})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.add_s:

                // The shared three-second gate on `add_s`. A tap within 3000 ms of the previous
                // tap shows a toast instead of saving.
                if(isClickAllowed()){
                    for (int i = 0;i<arrayList.size();i++){
                        Western western = arrayList.get(i);
                        // Only rows whose checked flag is non-null and true are saved. That flag
                        // is set by the row checkbox listener in `getView`.
                        if(western.getChecked()!=null&&western.getChecked()){
                            Westernx westernx = new Westernx(western.getGENERIC_NAME(),western.getBIDDING_PRICE(),
                                    western.getMODEL());
                            int x = 0;
                            // Re-reads all stored rows for each ticked item, so items saved
                            // earlier in this same loop count as duplicates. `x` counts the stored
                            // rows whose name differs, so a save happens only when `x` equals the
                            // size. For example, with stored names A and B, adding A gives `x` = 1
                            // of 2 and is skipped, while adding C gives 2 of 2 and is saved. An
                            // empty table gives 0 == 0, so the item is saved.
                            List<Westernx> westernxes2 = wes.queryBuilder().where(WesternxDao.Properties.Id.isNotNull()).list();
                            for(int s = 0;s<westernxes2.size();s++){
                                if(!westernxes2.get(s).getGENERIC_NAME().equals(western.getGENERIC_NAME())){
                                    x++;
                                }
                            }
                            if(x==westernxes2.size()){
                                wes.save(westernx);
                            }

                        }
                    }
                    List<Westernx> westernxes2 = wes.queryBuilder().where(WesternxDao.Properties.Id.isNotNull()).list();
                    if (!westernxes2.isEmpty()) {
                        Long id1 = westernxes2.get(0).getId();
                    }

                    // The activity closes after the save pass, even if no row was ticked.
                    finish();
                }else {
                    toast("请稍侯···！");
                }
                break;
            case R.id.sousuo:
               // Stores the search text in `zhi`, so that `loadMore` can repeat the same query.
               zhi = sousuokuang.getText().toString();
                // Clears the checkbox states, because the stored positions belong to the rows that
                // are about to be replaced.
                map.clear();
                Two_details_Activity.this.showDialog("努力加载中");

                query(zhi);


                break;
        }
    }
    /**
     * `static`, so the three-second window is shared by every instance of this activity and
     * survives reopening it. It starts at 0, so the first tap is always allowed.
     */
    private static long lastClickTime;

    private static final int MIN_CLICK_DELAY_TIME = 3000;

    /**
     * Records the tap time on every call, including rejected ones, so repeated taps keep pushing
     * the window forward. For example, with taps at 0, 2000 and 4000 ms, the second is rejected at
     * 2000 < 3000. The third is also rejected, because it is measured from 2000 and the gap is
     * again 2000.
     */
    public static boolean isClickAllowed() {

        boolean flag = false;

        long curClickTime = System.currentTimeMillis();

        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {

            flag = true;

        }

        lastClickTime = curClickTime;

        return flag;

    }
    @OnClick(R.id.back)
    public void backItemOnClicked() {
        finish();
    }
    /**
     * Draws each row of `arrayList`. The row checkboxes write into both `map` and the row's
     * checked flag.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Western> indexLists, Two_details_Activity two_details_activity) {

            ArrayList<Western> arrayList1= Two_details_Activity.this.arrayList;
        }

        @Override
        public int getCount() {
            return Two_details_Activity.this.arrayList.size();
        }

        /**
         * Returns the position itself rather than the row object.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Inflates a new row view on every call, so each row gets fresh widgets and a fresh
            // listener.
            final Western item = arrayList.get(position);
            View itemView = LayoutInflater.from(Two_details_Activity.this).inflate(R.layout.invoice_list, null, false);
            TextView GENERIC_NAME = (TextView) itemView.findViewById(R.id.name_1);
            TextView MODEL = (TextView) itemView.findViewById(R.id.guige);
            TextView PRODUCER_NAME = (TextView) itemView.findViewById(R.id.qiye);
            TextView BIDDING_PRICE = (TextView) itemView.findViewById(R.id.danjia);
            TextView money = (TextView) itemView.findViewById(R.id.number);
            TextView money1 = (TextView) itemView.findViewById(R.id.money);
            final CheckBox r_number = (CheckBox) itemView.findViewById(R.id.anniu);
            // The tag carries the position, so the click handler can find its row from the clicked
            // view.
            r_number.setTag(position);
            r_number.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates both stores. `map` restores the box when the row is redrawn, and the
                    // `Western` checked flag is what the `add_s` handler reads.
                    map.put(position, r_number.isChecked());
                    int checki =(int) v.getTag();
                    CheckBox mycheckbox = (CheckBox) v;
                    arrayList.get(checki).setChecked(mycheckbox.isChecked());
                }
            });
            try {
                // Restores the state only for positions that have an entry. Other rows keep the
                // layout's default checkbox state.
                if (map.containsKey(position)) {
                    r_number.setChecked(map.get(position));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            GENERIC_NAME.setText(item.getGENERIC_NAME());
            MODEL.setText(item.getMODEL());
            PRODUCER_NAME.setText(item.getPRODUCER_NAME());
            BIDDING_PRICE.setText(item.getBIDDING_PRICE());

            return itemView;
        }

    }

}
