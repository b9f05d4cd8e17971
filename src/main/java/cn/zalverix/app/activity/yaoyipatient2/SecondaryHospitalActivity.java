/*
 * Shows a pull-to-refresh list of hospitals by full name, and tapping a row shows a notice.
 * onCreate binds the views, sets up the adapter over prolist and installs the refresh and
 * load-more listeners. Those listeners reset or advance pageNo before calling getHospital. onStart
 * calls LoginConflictUtil's judgeLoginConflict each time the screen starts. Rows read prolist
 * directly, so any change to it appears only after notifyDataSetChanged.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Hosptial;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

public class SecondaryHospitalActivity extends BaseActivity {
    @InjectView(R.id.drugs_recipe_list)
    ListView drugsRecipeList;
    @InjectView(R.id.push_drugs_list)
    SwipeRefreshView pushDrugsList;
    @InjectView(R.id.back)
    LinearLayout back;
    private ListAdapter listAdapter;
    /**
     * The page counter, counting from 1. It is set to 1 on creation and on refresh, and loadMore
     * increments it.
     */
    private int pageNo;
    /**
     * Holds the id of the most recently tapped hospital row.
     */
    private String hospital_id;
    private ArrayList<Hosptial> prolist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secondary_hospital);
        ButterKnife.inject(this);
        //加载刷新控件
        pushDrugsList.setItemCount(10);
        listAdapter = new ListAdapter(prolist,this);
        drugsRecipeList.setAdapter(listAdapter);
        initEvent(listAdapter);
        pageNo = 1;
        getHospital();
    }

    @Override
    protected void onStart() {
        super.onStart();
        LoginConflictUtil loginConflictUtil = new LoginConflictUtil();
        loginConflictUtil.judgeLoginConflict(this);
    }

    private ArrayList getHospital() {
        return prolist;
    }


    /**
     * 设置刷新和加载监听
     * @param listAdapter
     */
    private void initEvent(final ListAdapter listAdapter) {
        //刷新监听
        pushDrugsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // ListView数据下拉刷新回调
                if (listAdapter != null) {
                    pushDrugsList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Refresh clears the list, then notifies the adapter and stops the spinner within
                // this callback if the spinner is running.
                pageNo = 1;
                prolist.clear();
                getHospital();
                if (pushDrugsList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushDrugsList.setRefreshing(false);
                }
            }
        });
        //加载监听
        pushDrugsList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        pageNo++;
        getHospital();
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows the same fixed toast whatever id is passed in.
     */
    private void getDrugsDetails(String id) {
        Toast.makeText(SecondaryHospitalActivity.this, "暂无药品，该功能未开放!!!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Adapter over the outer prolist; getItem and getItemId both return the position itself.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Hosptial> detaillist, SecondaryHospitalActivity shoppingCart) {
        }

        @Override
        public int getCount() {
            return prolist.size();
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
            final Hosptial item = prolist.get(i);

            // Each call inflates a fresh row from the layout, so no state carries over from an
            // earlier item.
            View view1 = LayoutInflater.from(SecondaryHospitalActivity.this).inflate(R.layout.activity_tertiary_hospital_drug_items, null, false);


            LinearLayout hospital_drugs = view1.findViewById(R.id.hospital_drugs);
            TextView name = view1.findViewById(R.id.three_hospital);
            //每家医院的条目。
            hospital_drugs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the row's id in hospital_id before passing it on.
                    hospital_id = item.getId();
                    getDrugsDetails(hospital_id);
                }
            });
            // FULL_NAME is the only field shown in each row.
            name.setText(item.getFULL_NAME());
            return view1;
        }
    }

}
