/*
 * Screen listing TakeMedical entries in a ListView inside a pull-to-refresh SwipeRefreshView with
 * load-more paging. takelist is the single store of rows: the inner ListAdapter reads it directly,
 * refresh resets pageNo to 1 and clears it, and load-more increments pageNo. Each of these then
 * calls getRecipe, which returns takelist without adding to it.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.TakeMedical;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

/**
 * 就近取药
 */
public class TakeMedicineActivity extends BaseActivity {

    @InjectView(R.id.t_medical)
    ListView tMedical;
    @InjectView(R.id.drug_list)
    SwipeRefreshView drugList;
    @InjectView(R.id.dname)
    TextView dname;
    @InjectView(R.id.adress)
    TextView adress;
    @InjectView(R.id.details)
    Button details;
    @InjectView(R.id.back)
    ImageView back;
    /**
     * 1-based page index: set to 1 on create and refresh and raised by one per load-more, with no
     * upper bound or rollback in this class.
     */
    private int pageNo;
    private ArrayList<TakeMedical> takelist = new ArrayList<>();
    private ListAdapter adapter;
    private ListView lv;
    private SwipeRefreshView swipePub;
    ArrayList<String> id = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_medicine);
        ButterKnife.inject(this);
        // lv and swipePub reach the same views ButterKnife just injected into tMedical and
        // drugList; the listeners use swipePub, so both must keep pointing at these ids.
        lv = (ListView) findViewById(R.id.t_medical);
        swipePub = (SwipeRefreshView) findViewById(R.id.drug_list);
        adapter = new ListAdapter(takelist, TakeMedicineActivity.this);
        // initView runs before setAdapter, so the adapter's first count is whatever takelist holds
        // at that point.
        initView();
        lv.setAdapter(adapter);
        initEvent(adapter);
    }

    private void initView() {
        pageNo = 1;
        getRecipe();
    }

    /**
     * 设置下拉刷新和上拉加载
     */
    private void initEvent(final TakeMedicineActivity.ListAdapter adapter) {
        swipePub.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The adapter is the final parameter captured from onCreate, so it is non-null
                // here; resetFoot clears the load-more footer before the list is redrawn.
                if (adapter != null) {
                    swipePub.resetFoot();
                    //adapter只是一个中介，需要将动作通知给它
                    adapter.notifyDataSetChanged();
                }

                // Page 1 and an empty takelist before reloading, so a refresh replaces rows rather
                // than appending to them.
                pageNo = 1;
                takelist.clear();
                getRecipe();

                // Ends the spinner as soon as getRecipe returns, notifying the adapter so the
                // cleared list is drawn.
                if (swipePub.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    swipePub.setRefreshing(false);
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

    private void loadMore() {
        // Advances before fetching, e.g. after page 1 the first load-more asks for page 2.
        pageNo++;
        getRecipe();
    }

    /**
     * 获取处方
     */
    private ArrayList getRecipe() {

        return takelist;
    }

    /**
     * Ignores its constructor arguments and reads the outer takelist directly, so getCount and
     * getView follow that list's current contents; getItem and getItemId both return the position.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<TakeMedical> takemedical, TakeMedicineActivity takeMedicineActivity) {

        }

        @Override
        public int getCount() {
            return takelist.size();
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
        public View getView(int position, View convertView, ViewGroup parent) {
            TakeMedical detail = takelist.get(position);
            // Inflates a fresh row on every call without reusing convertView. Passing a null
            // parent means the row root's layout params are not resolved against the list.
            View view = LayoutInflater.from(TakeMedicineActivity.this).inflate(R.layout.take_medcial, null, false);
            Button details = (Button) view.findViewById(R.id.details);
            TextView dname = (TextView) view.findViewById(R.id.dname);
            TextView adress = (TextView) view.findViewById(R.id.adress);
            // FULL_NAME goes into the row's dname view and SHORT_NAME into adress.
            dname.setText(detail.getFULL_NAME());
            adress.setText(detail.getSHORT_NAME());
            details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return view;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
    }


}
