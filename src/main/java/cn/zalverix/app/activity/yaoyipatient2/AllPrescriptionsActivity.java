/*
 * Shows the patient's prescriptions in a list under a pull-to-refresh container, with three tab
 * buttons that set a state filter. The first load, each tab click and each pull-down refresh set
 * pageNo to 1, clear the shared arrayList along with the parallel id and status lists, and call
 * getRecipe. Scrolling to the end increments pageNo and calls getRecipe again without clearing.
 * The inner ListAdapter reads arrayList directly, so it shows whatever that list holds when it is
 * notified. Tapping a row opens a detail screen chosen by the row's medicine type and passes the
 * id entry at the same position.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.method.ScrollingMovementMethod;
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
import cn.zalverix.app.activity.yaoyipatient2.bean.IndexList;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * 全部处方
 */
public class AllPrescriptionsActivity extends BaseActivity {

    @InjectView(R.id.tv1)
    Button tv1;
    @InjectView(R.id.tv2)
    Button tv2;
    @InjectView(R.id.tv3)
    Button tv3;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @InjectView(R.id.back)
    ImageView back;

    /**
     * Tab filter: 0 for tv1, 1 for tv2, 2 for tv3; set by the tab clicks and by initView.
     */
    private int state;
    /**
     * Page index starting at 1; the tab clicks, refresh and initView reset it to 1, and loadMore
     * increments it.
     */
    private int pageNo;

    private String id_cards;

    /**
     * Backing list for ListAdapter, whose getCount and getView read it directly, so it is cleared
     * in place and never replaced.
     */
    private ArrayList<IndexList> arrayList = new ArrayList<>();

    User user;

    /**
     * id and status are kept parallel to arrayList by position: every reset clears all three
     * together, and a row click reads id at the row's position.
     */
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> status = new ArrayList<>();
    //定义listAdapter
    private ListAdapter listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_prescriptions);
        // The @InjectView fields are null until this call, so nothing may touch them before it.
        ButterKnife.inject(this);

        //上拉加载更多
        pushRecipeList.setItemCount(10);

        listAdapter = new ListAdapter(arrayList, new AllPrescriptionsActivity());

        // initView runs before the adapter is attached; it highlights tv1 and requests page 1 with
        // state 0.
        initView();
        lvPrescriptionList.setAdapter(listAdapter);
        initEvent(listAdapter);


        // Each tab handler sets pageNo to 1 and its own state, gives its own button the accent
        // colour and the other two white, and clears the three lists, so only one tab is
        // highlighted at a time.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In this handler getRecipe is called before the lists are cleared; tv2 and tv3
                // clear first and then call it.
                pageNo = 1;
                state = 0;
                getRecipe();
                tv1.setBackgroundColor(Color.parseColor("#4de3fb"));
                tv2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                arrayList.clear();
                id.clear();
                status.clear();
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                state = 1;
                tv1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv2.setBackgroundColor(Color.parseColor("#4de3fb"));
                tv3.setBackgroundColor(Color.parseColor("#FFFFFF"));
                arrayList.clear();
                id.clear();
                status.clear();
                getRecipe();
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                state = 2;
                tv1.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv2.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv3.setBackgroundColor(Color.parseColor("#4de3fb"));
                arrayList.clear();
                id.clear();
                status.clear();
                getRecipe();
            }
        });





    }

    private void initView() {
        tv1.setBackgroundColor(Color.parseColor("#4de3fb"));
        pageNo = 1;
        state = 0;
        getRecipe();
    }

    /**
     * The adapter is passed in so that the refresh listener can notify it.
     */
    private void initEvent(final ListAdapter listAdapter) {
        //下拉刷新
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The footer is reset and the list redrawn before the lists are emptied for the
                // reload.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                arrayList.clear();
                id.clear();
                status.clear();
                getRecipe();
                // getRecipe has already returned by this point, so if the spinner is still
                // showing, the list is redrawn and the spinner is stopped.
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
     * Unlike the reset paths, the lists are kept, so a new page is added after the rows already
     * loaded.
     */
    private void loadMore() {
        pageNo++;
        getRecipe();
    }

    //取处方列表
    private ArrayList getRecipe() {

        user = DBService.getUser();
        id_cards = user.getIdCard();

        return arrayList;
    }


    /**
     * Reached through the back listener that the injector sets; finish closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Logs which of the three tab ids the view has; any other id logs nothing.
     */
    public void iconClickListener(View view) {
        if (view.getId() == R.id.tv1) {
            Log.e("TAGAAA", "tv1");
        } else if (view.getId() == R.id.tv2) {
            Log.e("TAGAAA", "tv2");
        } else if (view.getId() == R.id.tv3) {
            Log.e("TAGAAA", "tv3");

        }
    }

    /**
     * Every member reads the outer arrayList, and getItem and getItemId both return the position
     * itself.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<IndexList> indexLists, AllPrescriptionsActivity activity) {
            indexLists = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(final int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            // Each call inflates a fresh row and ignores the view passed in for reuse, so every
            // row's text and click listener are built again.
            final IndexList index = arrayList.get(position);

            final View rowView = LayoutInflater.from(AllPrescriptionsActivity.this).inflate(R.layout.activity_recipe_list2, null, false);
            TextView re_statusVal = (TextView) rowView.findViewById(R.id.re_statusVal);
            TextView diag_name = (TextView) rowView.findViewById(R.id.re_diag_name);
            TextView re_doc_name = (TextView) rowView.findViewById(R.id.re_doc_name);
            TextView re_org_name = (TextView) rowView.findViewById(R.id.re_org_name);
            TextView re_pres_date_time = (TextView) rowView.findViewById(R.id.re_pres_date_time);
            TextView his_pres_id = (TextView) rowView.findViewById(R.id.his_pres_id);
            diag_name.setMovementMethod(ScrollingMovementMethod.getInstance());
            diag_name.setText(index.getDiag_name());
            re_statusVal.setText(index.getStatusVal());
            re_doc_name.setText(index.getDoc_name());
            re_org_name.setText(index.getOrg_name());
            // pres_date_time is parsed as a long count of epoch milliseconds and printed as
            // yyyy-MM-dd in the device's time zone; for example "86400000" prints as 1970-01-02
            // under UTC, and a non-numeric string throws NumberFormatException.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long lt = new Long(index.getPres_date_time());
            Date date = new Date(lt);
            String re_pres_date_time1 = sdf.format(date);
            re_pres_date_time.setText(re_pres_date_time1);
            his_pres_id.setText(index.getPres_no());

            LinearLayout deatil = (LinearLayout) rowView.findViewById(R.id.deatil);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A medicine_type of "0" opens PrescriptionDetailActivity and any other value
                    // opens ChineseMedicineDetailActivity; both get type "2" and the id entry at
                    // this row's position, and a null medicine_type throws here.
                    if (index.getMedicine_type().equals("0")) {
                        Intent intent = new Intent(AllPrescriptionsActivity.this, PrescriptionDetailActivity.class);
                        Log.e("YAG", index.getId());
                        intent.putExtra("type", "2");
                        intent.putExtra("id", id.get(position));
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(AllPrescriptionsActivity.this, ChineseMedicineDetailActivity.class);
                        Log.e("YAG", index.getId());
                        intent.putExtra("type", "2");
                        intent.putExtra("id", id.get(position));
                        startActivity(intent);
                    }
                }
            });
            return rowView;
        }
    }
}
