/*
 * Shows a paged, pull-to-refresh list of prescription overviews for the hospital of the ThirdModel
 * passed in the launching intent. onCreate fills the header and binds an adapter to the overviews
 * list, which this activity shares with the adapter. It then starts at page 1 with 20 items per
 * page. initData asks PrescriptionsManager for one page and appends the result. Refresh clears the
 * list and reloads page 1, load-more advances the page, and a failed request steps the page back.
 * Tapping a row marks it as the only selected one and opens XufangV2Activity with that overview.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyaoNew.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionsOverview;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.songyao.XufangV2Activity;
import cn.zalverix.app.activity.yaoyipatient2.songyaoNew.adapter.XufangOverviewAdapter;
import cn.zalverix.app.activity.yaoyipatient2.songyaoNew.bean.ThirdModel;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.List;

public class XufangOverviewActivity extends BaseActivity {
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.name)
    TextView name;
    User user;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;

    ThirdModel thirdModel;

    private XufangOverviewAdapter xufangOverviewAdapter;
    /**
     * The adapter holds this same list object, so items added or cleared here appear once
     * notifyDataSetChanged runs.
     */
    private ArrayList<PrescriptionsOverview> overviews = new ArrayList<>();
    /**
     * Pages are numbered from 1. pageNo and pageSize must be set before initData runs, because the
     * request reads both.
     */
    private int pageNo;
    private int pageSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xufang_overview);
        ButterKnife.inject(this);

        user = DBService.getUser();
        // The launching intent must carry a ThirdModel under ThirdModel.FLAG. Its name, optional
        // number and hospital code are all used below.
        thirdModel = (ThirdModel) getIntent().getSerializableExtra(ThirdModel.FLAG);
        // With a number the header reads name plus the number in full-width parentheses, e.g. name
        // "A" and number "7" give "A（7）"; otherwise only the name is shown.
        if (thirdModel.getNumber() != null) {
            name.setText(thirdModel.getName() + "（" + thirdModel.getNumber() + "）");
        } else {
            name.setText(thirdModel.getName());
        }

        pushRecipeList.setItemCount(20);
        xufangOverviewAdapter = new XufangOverviewAdapter(overviews, this);
        lvRecipe.setAdapter(xufangOverviewAdapter);
        pageNo = 1;
        pageSize = 20;
        initEvent();
        initData();
    }

    private void initEvent() {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (xufangOverviewAdapter != null) {
                    pushRecipeList.resetFoot();
                    xufangOverviewAdapter.notifyDataSetChanged();
                }
                // Restart from page 1 and empty the list first, or the reloaded first page would
                // be appended after the old rows.
                pageNo = 1;
                overviews.clear();
                initData();
                if (pushRecipeList.isRefreshing()) {
                    xufangOverviewAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advance to the next page before fetching. If the request fails, doAfterError
                // steps back, so page 3 failing returns pageNo to 2 and the next load-more asks
                // for 3 again.
                pageNo++;
                initData();
            }
        });
        lvRecipe.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the tapped index ends up selected and every other row is cleared. The
                // adapter paints the selected row with the gray background.
                for (int i = 0; i < overviews.size(); i++) {
                    overviews.get(i).setSelected(i == position);
                }
                xufangOverviewAdapter.notifyDataSetChanged();
                PrescriptionsOverview prescriptionsOverview = overviews.get(position);
                Intent intent = new Intent(XufangOverviewActivity.this, XufangV2Activity.class);
                intent.putExtra(PrescriptionsOverview.FLAG, prescriptionsOverview);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        // The progress dialog shown here is cancelled in both the success and the error callback.
        showDialog();
        PrescriptionsManager.getInstance().getOverview(pageNo, pageSize, thirdModel.getHospitalCode(), new HttpRespCallBackAdapter<List<PrescriptionsOverview>>() {
            @Override
            public void doAfterSuccess(List<PrescriptionsOverview> callBackObjs) {
                // Results are appended because pages accumulate; only a refresh empties the list.
                overviews.addAll(callBackObjs);
                xufangOverviewAdapter.notifyDataSetChanged();
                cancelDialog();
                // Both callbacks stop the refresh spinner and the loading state, so the list can
                // take another pull or load-more.
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }

            @Override
            public void doAfterError(int code, String desc) {
                // The page never drops below 1, so a failed first-page load still requests page 1
                // next time.
                if (pageNo > 1) {
                    pageNo--;
                }
                cancelDialog();
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
