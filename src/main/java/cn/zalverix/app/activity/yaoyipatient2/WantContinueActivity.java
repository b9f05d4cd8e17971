/*
 * Shows a paged list of prescriptions for continuing, with pull-to-refresh and load-more. onCreate
 * hides kshuju, attaches an adapter that reads wContinueList and calls getRecipe. getRecipe reads
 * the current user and their id card number and returns the list. A refresh sets pageNo back to 1
 * and clears id before calling getRecipe again, while load-more increments pageNo first. Each row
 * shows the diagnosis, doctor, hospital, department, a formatted date and the prescription number.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.WanContinue;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class WantContinueActivity extends BaseActivity {

    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    User user;
    @InjectView(R.id.back)
    LinearLayout back;
    private ListAdapter listAdapter;
    private ArrayList<WanContinue> wContinueList = new ArrayList<>();
    /**
     * Holds the page number, starting at 1; refresh sets it back to 1 and load-more adds 1 before
     * reloading.
     */
    private int pageNo = 1;
    private String id_cards;
    ArrayList<String> id = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_continue);
        ButterKnife.inject(this);
        kshuju.setVisibility(View.GONE);
        // The adapter reads wContinueList from this activity, so changes to that list appear after
        // notifyDataSetChanged.
        listAdapter = new ListAdapter(wContinueList, new WantContinueActivity());
        lvRecipe.setAdapter(listAdapter);
        getRecipe();
        initEvent(listAdapter);
    }

    private void initEvent(final WantContinueActivity.ListAdapter listAdapter) {

        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    // The footer is reset before the list is redrawn, so a refresh starts with the
                    // load-more footer back in its initial state.
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                id.clear();
                getRecipe();

                // If the refresh indicator is still running after the reload call, the list is
                // redrawn and the indicator is stopped.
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
     * 加载更多
     */
    private void loadMore() {
        // For example, from page 3 load-more sets pageNo to 4 before getRecipe runs.
        pageNo += 1;
        getRecipe();
    }

    /**
     * 读取当前用户的身份证号，返回续方处方列表
     */
    private ArrayList getRecipe() {
        // The user is read from DBService on every call, and the id card number is kept in
        // id_cards.
        user = DBService.getUser();
        id_cards = user.getIdCard();
        return wContinueList;
    }

    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<WanContinue> wanContinues, WantContinueActivity wantContinueActivity) {
        }

        @Override
        public int getCount() {

            return wContinueList.size();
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
            // Rows are taken from wContinueList by position, so the count and the rows always come
            // from the same list.
            final WanContinue wanContinue = wContinueList.get(i);

            // A new row is inflated for every position, without reusing the recycled view.
            View viewTo = LayoutInflater.from(WantContinueActivity.this).inflate(R.layout.activity_recipe_list8, null, false);

            final TextView diag_name = (TextView) viewTo.findViewById(R.id.re_diag_name);//疾病与症状

            final TextView re_doc_name = (TextView) viewTo.findViewById(R.id.re_doc_name);//开方医生

            final TextView re_org_name = (TextView) viewTo.findViewById(R.id.re_org_name);//开方医生医院

            final TextView re_pres_date_time = (TextView) viewTo.findViewById(R.id.re_pres_date_time);//日期

            final TextView his_pres_id = (TextView) viewTo.findViewById(R.id.his_pres_id);//处方号

            final TextView his_org_keshi = (TextView) viewTo.findViewById(R.id.re_org_keshi);//就诊科室

            final LinearLayout xfck = (LinearLayout) viewTo.findViewById(R.id.xfck);//续方处方

            // This lets long diagnosis text scroll inside its own view.
            diag_name.setMovementMethod(ScrollingMovementMethod.getInstance());

            diag_name.setText(wanContinue.getDiag_name());
            re_doc_name.setText(wanContinue.getDoc_name());
            re_org_name.setText(wanContinue.getOrg_name());
            his_org_keshi.setText(wanContinue.getVisitdept());
            // 时间格式化
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try{
            // Pres_date_time is parsed as epoch milliseconds and formatted in the device's time
            // zone. For example, "86400000" is one day after the epoch.
            Long stamp = Long.valueOf(wanContinue.getPres_date_time());
            String aa = sdf.format(new Date(stamp));
            re_pres_date_time.setText(aa);
            } catch (Exception e){
                Log.d("0","没有时间");
                Date day = new Date(System.currentTimeMillis());
                String CREATE_TIME = sdf.format(day);
                re_pres_date_time.setText(CREATE_TIME);
            }

            his_pres_id.setText(wanContinue.getPres_no());

            final LinearLayout deatil = (LinearLayout) viewTo.findViewById(R.id.deatil);//处方的详情

            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if ("1".equals(wanContinue.getMedicine_type())) {

                    }


                }
            });

            xfck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if ("1".equals(wanContinue.getMedicine_type())) {

                    }
                }
            });

            return viewTo;
        }
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
