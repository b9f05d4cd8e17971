/*
 * Shows all trial drugs in a paged pull-to-refresh list. onCreateView binds the views and starts
 * the first page load, then attaches a DrugAdapter of type 0, which shows no status panel. A
 * refresh restarts at page 1 and load-more asks for the next page. Both paths end in initListData,
 * whose callback merges the parsed page into drugList and stops the spinners and the dialog.
 * pageNo and drugList are shared by all these paths.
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
 * Description: 全部的试用药品
 */

public class AllFrag extends Fragment {
    @InjectView(R.id.all_lv)
    ListView allLv;
    @InjectView(R.id.all_refresh)
    SwipeRefreshView allRefresh;
    private DrugAdapter drugAdapter;
    /**
     * Handed by reference to the adapter, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<Drug> drugList = new ArrayList<Drug>();
    /**
     * The page being requested, starting at 1. loadMore raises it before the request, and a
     * failure lowers it back.
     */
    private int pageNo = 1;
    private boolean isPrepared = false;
    private ProgressDialog progress;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_review_all, container, false);
        ButterKnife.inject(this, view);
        // Runs before drugAdapter is created, so the notify step inside initView is skipped on
        // this first call.
        initView();
        drugAdapter = new DrugAdapter(drugList, getContext(), 0);
        allLv.setAdapter(drugAdapter);
        // 初始化事件
        initEvent(drugAdapter);
        allRefresh.setItemCount(10);
        return view;
    }

    /**
     * 下拉刷新和上拉加载事件的初始化
     */
    private void initEvent(final DrugAdapter adapter) {
        allRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    // Resets the list footer before reloading from page 1.
                    allRefresh.resetFoot();
                }
                initView();
            }
        });
        allRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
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
        // Example: after page 2 has loaded, a pull-up sets pageNo to 3 and requests pageIndex 3.
        // If that request fails, the error callback sets pageNo back to 2.
        pageNo++;
        initListData();
        allRefresh.setFootMsg("加载更多");
    }

    /**
     * 视图初始化
     */
    private void initView() {
        // The dialog cannot be cancelled by the user; the list request closes it.
        showDialog();
        pageNo = 1;
        // Empties the list at once. The success callback also clears when pageNo is 1, so a page-1
        // reply replaces the rows rather than adding to them.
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
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Keeps pageNo at least 1. Only a failed later page is rolled back, so the next
                // pull-up retries that same page.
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
                    // Gson parses the body as a JSON array of Drug. A body that is not such an
                    // array throws here, before the spinners are stopped.
                    drugList.addAll(Arrays.asList(new Gson().fromJson(callBackObjs, Drug[].class)));
                }
                drugAdapter.notifyDataSetChanged();
                stopLoading();
            }
        }, "http://203.0.113.10:8090/api/trial/drug/page", map);
    }

    private void stopLoading() {
        // The bindings are null after onDestroyView resets them, so a late reply skips the view
        // and only closes the dialog.
        if (allRefresh != null) {
            if (allRefresh.isRefreshing()) {
                allRefresh.setRefreshing(false);
            }
            allRefresh.setLoading(false);
        }
        cancelDialog();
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
        // Builds the dialog once and reuses it, changing only the message on later calls.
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
