/*
 * Lists trial drugs requested with status "1" in a paged pull-to-refresh list, whose rows show the
 * pending panel through a DrugAdapter of type 1. initView restarts at page 1, loadMore asks for
 * the next page, and initListData fetches a page and merges it into drugList. When the adapter
 * reports a click on a row, initiateAudit posts an initiate request for that drug. On success it
 * calls ToastUtil.show and reloads from page 1, so the pending list is fetched again.
 */
package cn.zalverix.app.activity.drugReview.fragment;

import android.app.ProgressDialog;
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
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.drugReview.adapter.DrugAdapter;
import cn.zalverix.app.activity.drugReview.dao.Drug;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.taskDetail.util.ToastUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description: 待审的试用药品
 */

public class PendingFrag extends Fragment {
    @InjectView(R.id.pend_lv)
    ListView pendLv;
    @InjectView(R.id.pend_refresh)
    SwipeRefreshView pendRefresh;
    private DrugAdapter drugAdapter;
    private List<Drug> drugList = new ArrayList<Drug>();
    private int pageNo = 1;
    private ProgressDialog progress;
    /**
     * Read once from DBService when the fragment object is constructed.
     */
    User user = DBService.getUser();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_review_pending, container, false);
        ButterKnife.inject(this, view);

        // Starts the first load before drugAdapter is created, so the notify step inside initView
        // is skipped here.
        initView();
        drugAdapter = new DrugAdapter(drugList, getContext(), 1);
        pendLv.setAdapter(drugAdapter);
        // 初始化事件
        initEvent(drugAdapter);
        pendRefresh.setItemCount(10);
        // Set after the first request starts, but it is only called from a row view, and rows
        // exist only once a load has filled drugList.
        drugAdapter.setOnItemListener(new DrugAdapter.onItemListener() {
            @Override
            public void onItemClicked(int position) {
                Drug drug = drugList.get(position);
                // The id is placed directly into the path of the initiate POST address.
                String drugId = drug.getId();
                initiateAudit(drugId);
            }
        });
        return view;
    }

    /**
     * 下拉刷新和上拉加载事件的初始化
     */
    private void initEvent(DrugAdapter adapter) {
        pendRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    pendRefresh.resetFoot();
                }
                initView();
            }
        });
        pendRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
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
        pageNo++;
        initListData();
        pendRefresh.setFootMsg("加载更多");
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
        // The page query matches the other review lists, filtered by status "1".
        map.put("status", "1");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Example: a failed load of page 3 sets pageNo back to 2, while a failed page 1
                // leaves it at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                stopLoading();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (pageNo == 1) {
                    drugList.clear();
                }
                if (callBackObjs != null) {
                    // Gson reads the body as a JSON array of Drug. A null body adds nothing but
                    // still refreshes the list and stops loading.
                    drugList.addAll(Arrays.asList(new Gson().fromJson(callBackObjs, Drug[].class)));
                }
                drugAdapter.notifyDataSetChanged();
                stopLoading();
            }
        }, "http://203.0.113.10:8090/api/trial/drug/page", map);
    }

    private void stopLoading() {
        // After onDestroyView the bindings are null, so a late reply only closes the dialog.
        if (pendRefresh != null) {
            if (pendRefresh.isRefreshing()) {
                pendRefresh.setRefreshing(false);
            }
            pendRefresh.setLoading(false);
        }
        cancelDialog();
    }

    /**
     * 发起审核
     *
     * @param drugId 药品ID
     */
    private void initiateAudit(String drugId) {
        // Opens the dialog before posting. An error only closes it, while success leaves it open
        // for initView, whose list request closes it.
        showDialog();
        // Posts an empty fastjson JSONObject as the body; the drug id in the address carries the
        // request's data.
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                ToastUtil.show("发起审核成功");
                // Resets to page 1 and refetches the pending list after the initiate call
                // succeeds.
                initView();
            }
        }, "http://203.0.113.10:8090/api/trial/drug/" + drugId + "/initiate", new JSONObject());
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
        // Creates the dialog lazily with getContext() on first use, then reuses it with a new
        // message each time.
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
}
