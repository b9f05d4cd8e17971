/*
 * Lists trial drugs requested with status "4" in a paged pull-to-refresh list. A DrugAdapter of
 * type 3 shows each row's completed panel with a pass or unpass mark. initView restarts at page 1,
 * loadMore asks for the next page, and initListData merges each reply into drugList. The list also
 * reloads from page 1 whenever the fragment becomes visible after its view exists, and after a
 * successful result for request 101. A click reported by the adapter opens CompletedDetailAct with
 * the drug's id and applicant count.
 */
package cn.zalverix.app.activity.drugReview.fragment;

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
import cn.zalverix.app.activity.drugReview.activity.CompletedDetailAct;
import cn.zalverix.app.activity.drugReview.adapter.DrugAdapter;
import cn.zalverix.app.activity.drugReview.dao.Drug;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 审核完成的试用药品
 */

public class CompletedFrag extends Fragment {
    @InjectView(R.id.complete_lv)
    ListView completeLv;
    @InjectView(R.id.complete_refresh)
    SwipeRefreshView completeRefresh;
    private DrugAdapter drugAdapter;
    private List<Drug> drugList = new ArrayList<Drug>();
    private int pageNo = 1;
    /**
     * Set once the views are bound, so setUserVisibleHint only loads when there is a list to fill.
     */
    private boolean isPrepared = false;
    private ProgressDialog progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_review_completed, container, false);
        ButterKnife.inject(this, view);
        isPrepared = true;
        // Re-applies the current visibility now that isPrepared is true, so a fragment that is
        // already visible loads page 1 through setUserVisibleHint.
        setUserVisibleHint(getUserVisibleHint());
        initView();

        drugAdapter = new DrugAdapter(drugList, getContext(), 3);
        completeLv.setAdapter(drugAdapter);
        drugAdapter.setOnItemListener(new DrugAdapter.onItemListener() {
            @Override
            public void onItemClicked(int position) {
                // position comes from the adapter over this same drugList, so it indexes the row
                // that was tapped.
                Drug drug = drugList.get(position);
                CompletedDetailAct.start(getContext(), drug.getId(), drug.getpNum());
            }
        });
        // 初始化事件
        initEvent(drugAdapter);
        completeRefresh.setItemCount(10);
        return view;
    }

    /**
     * 视图已创建且对用户可见时重新加载列表数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visibility change that arrives before onCreateView does nothing, and so does hiding
        // the fragment. Showing it again reloads page 1 without opening the progress dialog.
        if (isPrepared && isVisibleToUser) {
            pageNo = 1;
            drugList.clear();
            if (drugAdapter != null) {
                drugAdapter.notifyDataSetChanged();
            }
            initListData();
        }
    }

    /**
     * 下拉刷新和上拉加载事件的初始化
     */
    private void initEvent(DrugAdapter adapter) {
        completeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // adapter is never null here, because onCreateView passes the newly built adapter,
                // so the footer is always reset before the reload.
                if (adapter != null) {
                    completeRefresh.resetFoot();
                }
                initView();
            }
        });
        completeRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        // The footer text is set right after the request is sent, not when it finishes.
        pageNo++;
        initListData();
        completeRefresh.setFootMsg("加载更多");
    }

    /**
     * 视图初始化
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

    /**
     * 初始化列表数据
     */
    private void initListData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        // Adds a status filter that the all-drugs list does not send; the rest of the query is the
        // same.
        map.put("status", "4");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                if (pageNo > 1) {
                    pageNo--;
                }
                stopLoading();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A page-1 reply replaces the list, while a later page is appended to the rows
                // already shown.
                if (pageNo == 1) {
                    drugList.clear();
                }
                if (callBackObjs != null) {
                    drugList.addAll(Arrays.asList(new Gson().fromJson(callBackObjs, Drug[].class)));
                }
                drugAdapter.notifyDataSetChanged();
                stopLoading();
            }
        }, "http://203.0.113.10:8090/api/trial/drug/page", map);
    }

    private void stopLoading() {
        // Skips the view when it was destroyed and its bindings were reset before the reply
        // arrived.
        if (completeRefresh != null) {
            if (completeRefresh.isRefreshing()) {
                completeRefresh.setRefreshing(false);
            }
            completeRefresh.setLoading(false);
        }
        cancelDialog();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 101:
                // data is read only after resultCode matches RESULT_OK. A missing "success" extra
                // counts as 0, so no reload happens.
                if (getActivity().RESULT_OK == resultCode
                        && 1 == data.getIntExtra("success", 0)) {
                    initView();
                }
                break;
        }
    }

    public void showDialog() {
        showDialog("请稍后");
    }

    public void showDialog(String msg) {
        // Builds the spinner dialog once and reuses it, replacing only the message.
        if (progress == null) {
            progress = new ProgressDialog(getContext());
            progress.setCancelable(false);// 点击屏幕和返回键不取消加载框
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
