/*
 * Shows a paged, pull-to-refresh list of Drug records requested with status 3, and reloads it when
 * the SubmissionDetailAct screen opened from an item reports success. The flow matches
 * ProcessingFrag: initView restarts at page 1, and loadMore advances pageNo. initListData sends
 * the request, and its callback fills drugList, notifies the adapter and ends loading through
 * stopLoading.
 */
package cn.zalverix.app.activity.drugReview.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.drugReview.activity.SubmissionDetailAct;
import cn.zalverix.app.activity.drugReview.adapter.DrugAdapter;
import cn.zalverix.app.activity.drugReview.dao.Drug;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubmissionFrag extends Fragment {
    private ProgressDialog progress;

    @InjectView(R.id.submit_lv)
    ListView submitLv;
    @InjectView(R.id.submit_refresh)
    SwipeRefreshView submitRefresh;

    private List<Drug> drugList = new ArrayList<>();
    private DrugAdapter drugAdapter;

    private int pageNo = 1;

    User user = DBService.getUser();

    // 判断Fragment的视图是否已经准备完成
    private boolean isPrepared = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_review_submission, container, false);
        ButterKnife.inject(this, v);

        initView();

        drugAdapter = new DrugAdapter(drugList, getContext(),2);
        submitLv.setAdapter(drugAdapter);
        initEvent(drugAdapter);
        submitRefresh.setItemCount(10);

        drugAdapter.setOnItemListener(new DrugAdapter.onItemListener() {
            @Override
            public void onItemClicked(int position) {
                // The item's id goes in the "drugId" extra, and request code 101 is what
                // onActivityResult matches to decide whether to reload.
                Intent intent = new Intent(getContext(), SubmissionDetailAct.class);
                intent.putExtra("drugId", drugList.get(position).getId());
                startActivityForResult(intent, 101);
            }
        });
        return v;
    }

    private void initEvent(DrugAdapter adapter) {

        submitRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets the footer and reloads page 1, and scrolling to the end calls
                // loadMore.
                if (adapter != null) {
                    submitRefresh.resetFoot();
                }
                initView();
            }
        });

        submitRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Example: after one successful page, pageNo goes from 1 to 2 and page 2 is requested while
     * the first 10 rows stay shown. A failure returns pageNo to 1, so the next attempt asks for
     * page 2 again.
     */
    private void loadMore() {
        pageNo++;
        initListData();
        submitRefresh.setFootMsg("加载更多");
    }

    /**
     * Clears the rows and resets pageNo to 1 before requesting, with the wait dialog shown until
     * stopLoading runs.
     */
    private void initView() {

        showDialog();
        pageNo = 1;
        drugList.clear();
        if (drugAdapter != null) {
            drugAdapter.notifyDataSetChanged();
        }
        initListData();
    }

    private void initListData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        // Status 3 is the only parameter that differs from ProcessingFrag's request to the same
        // endpoint.
        map.put("status", "3");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Page 1 is never rolled back, which keeps pageNo at 1 or more.
                if (pageNo > 1) {
                    pageNo--;
                }
                stopLoading();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A first page replaces the list contents instead of adding to them.
                if (pageNo == 1) {
                    drugList.clear();
                }
                if (callBackObjs != null) {
                    // The response body is read as a JSON array of Drug and appended in order.
                    drugList.addAll(Arrays.asList(new Gson().fromJson(callBackObjs, Drug[].class)));
                }
                drugAdapter.notifyDataSetChanged();
                stopLoading();
            }
        }, "http://203.0.113.10:8090/api/trial/drug/page", map);
    }

    /**
     * submitRefresh is null after onDestroyView resets the bindings, so a response arriving later
     * only dismisses the dialog.
     */
    private void stopLoading() {
        if (submitRefresh != null) {
            if (submitRefresh.isRefreshing()) {
                submitRefresh.setRefreshing(false);
            }
            submitRefresh.setLoading(false);
        }
        cancelDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 101 is handled. The list reloads from page 1 when the detail screen
        // returns RESULT_OK with its "success" extra set to 1, and any other result keeps the
        // current rows.
        switch (requestCode) {
            case 101:
                if (Activity.RESULT_OK == resultCode) {
                    if (1 == data.getIntExtra("success", 0)) {
                        initView();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    public void showDialog() {
        showDialog("请稍后");
    }

    public void showDialog(String msg) {
        // The dialog is created once and cannot be cancelled by the user. It is shown again with
        // the new message on each call.
        if (progress == null) {
            progress = new ProgressDialog(getContext());
            progress.setCancelable(false);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progress.setMessage(msg);
        progress.show();
    }

    public void cancelDialog() {
        if (progress != null) {
            progress.cancel();
        }
    }
}
