/*
 * Shows a paged, pull-to-refresh list of Drug records requested with status 2, and opens
 * ReviewDetailAct with the tapped item's id. initView starts over at page 1 and loadMore moves to
 * the next page. Both go through initListData, whose callback fills drugList, notifies the adapter
 * and ends loading through stopLoading. pageNo is shared by these steps and is rolled back when a
 * next-page load fails, while one non-cancelable progress dialog covers each fresh load.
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
import cn.zalverix.app.activity.drugReview.activity.ReviewDetailAct;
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

public class ProcessingFrag extends Fragment {

    private List<Drug> drugList = new ArrayList<>();
    private DrugAdapter drugAdapter;
    @InjectView(R.id.process_lv)
    ListView processLv;
    @InjectView(R.id.process_refresh)
    SwipeRefreshView processRefresh;

    private int pageNo = 1;
    private ProgressDialog progress;
    User user = DBService.getUser();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_review_processing, container, false);
        ButterKnife.inject(this, v);
        initView();

        drugAdapter = new DrugAdapter(drugList, getContext(),2);
        processLv.setAdapter(drugAdapter);
        initEvent(drugAdapter);
        processRefresh.setItemCount(10);

        drugAdapter.setOnItemListener(new DrugAdapter.onItemListener() {
            @Override
            public void onItemClicked(int position) {
                ReviewDetailAct.start(getContext(), drugList.get(position).getId());
            }
        });
        return v;
    }

    private void initEvent(DrugAdapter adapter) {

        // A pull resets the footer and reloads from page 1 through initView, and reaching the end
        // of the list calls loadMore.
        processRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    processRefresh.resetFoot();
                }
                initView();
            }
        });

        processRefresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Example: with pages 1 and 2 shown, pageNo becomes 3 and page 3 is requested while the 20
     * rows stay. If that request fails, doAfterError puts pageNo back to 2, so the next attempt
     * asks for page 3 again.
     */
    private void loadMore() {
        pageNo++;
        initListData();
        processRefresh.setFootMsg("加载更多");
    }

    /**
     * Shows the dialog, resets to page 1 and empties the list before requesting, so old rows
     * disappear while the first page loads.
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
        // pageIndex, a page size of 10 and status 2 are the request parameters; SubmissionFrag
        // sends status 3 to the same endpoint.
        map.put("pageIndex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        map.put("status", "2");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Only a next-page load is rolled back, so a failed page 1 leaves pageNo at 1.
                if (pageNo > 1) {
                    pageNo--;
                }
                stopLoading();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A first page always replaces whatever drugList holds instead of adding to it.
                if (pageNo == 1) {
                    drugList.clear();
                }
                if (callBackObjs != null) {
                    // The body is parsed as a JSON array of Drug; an empty array adds nothing but
                    // still ends the loading state.
                    drugList.addAll(Arrays.asList(new Gson().fromJson(callBackObjs, Drug[].class)));
                }
                drugAdapter.notifyDataSetChanged();
                stopLoading();
            }
        }, "http://203.0.113.10:8090/api/trial/drug/page", map);
    }

    /**
     * Ends both the pull spinner and the load-more state, then hides the dialog. processRefresh is
     * null once onDestroyView has reset the bindings, so a late response only closes the dialog.
     */
    private void stopLoading() {
        if (processRefresh != null) {
            if (processRefresh.isRefreshing()) {
                processRefresh.setRefreshing(false);
            }
            processRefresh.setLoading(false);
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
