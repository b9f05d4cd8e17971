/*
 * Shows a paged list of the current user's orders requested with status 1, fetched ten at a time,
 * with pull-to-refresh, load-more and tap-to-open detail. onCreateView binds the views, creates an
 * OrderAdapter over the shared orderList and wires the listeners. setUserVisibleHint reloads from
 * page one whenever the fragment becomes visible after its view exists. initListData posts a
 * request for the current pageNo and appends the parsed orders. On error it rolls pageNo back, and
 * when the request finishes it stops the spinners and closes the dialog.
 */
package cn.zalverix.app.activity.doctor.purchase.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.purchase.activity.OrderDetailActivity;
import cn.zalverix.app.activity.doctor.purchase.adapter.OrderAdapter;
import cn.zalverix.app.activity.doctor.purchase.dao.Order;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.util.box.MyStringCallBack;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HasOrderFrag extends Fragment {
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.refresh)
    SwipeRefreshView refresh;
    /**
     * Set in onCreateView. Until then setUserVisibleHint only records the hint and loads nothing.
     */
    private boolean isPrepared = false;
    /**
     * Shared by the adapter and the request callbacks. Clearing it and notifying the adapter
     * empties the visible list.
     */
    private List orderList = new ArrayList();
    /**
     * One-based page number sent to the server. loadMore raises it, and onError lowers it again
     * for pages above 1.
     */
    private int pageNo = 1;
    private OrderAdapter orderAdapter;
    private User user;
    private ProgressDialog progress;

    /**
     * The user is read once, at construction. If DBService.getUser returns null, initListData
     * throws NullPointerException when it builds the p parameter.
     */
    public HasOrderFrag() {
        // Required empty public constructor
        user = DBService.getUser();

    }

    private void initEvent(final OrderAdapter adapter) {
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the load-more footer, then reloads from page one with the progress
                // dialog.
                if (adapter != null) {
                    refresh.resetFoot();
                }
                initView();
            }
        });
        refresh.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    private void initListData() {
        HashMap<String,String> map = new HashMap<String,String>();
        map.put("status", "1");
        // Status "1" selects this fragment's orders. NotOrderFrag sends "0" to the same endpoint.
        PostRequest<String> request = GoService.getInstance().postGoRequest(getActivity(), "http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.NO_CACHE, "hasOrderList");
        // p joins the fixed R2034004 token, the page number, the page size 10 and user.getIdCard()
        // with '|', e.g. page 2 gives "R2034004|2|10|" followed by the id card value.
        request.params(map).params("p", "R2034004|" + pageNo + "|" + 10 + "|" + user.getIdCard()).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                String info = response.body();
                try {
                    // The response needs a top-level results array, and each element needs all
                    // eight keys. On a missing key getString throws JSONException: the loop stops
                    // there, orders already added stay in orderList, and notifyDataSetChanged is
                    // skipped.
                    JSONArray results = new JSONObject(info).getJSONArray("results");
                    for (int i = 0; i < results.length(); i++) {
                        JSONObject objt = results.getJSONObject(i);
                        Order order = new Order(
                                objt.getString("id"),
                                objt.getString("CODE"),
                                objt.getString("NAME"),
                                objt.getString("VENDOR_NAME"),
                                objt.getString("GOODS_NUM"),
                                objt.getString("ORDER_SUM"),
                                objt.getString("ORDER_DATE"),
                                objt.getString("status"));
                        orderList.add(order);
                    }
                    // Rows are appended, so a page-2 response extends the page-1 rows rather than
                    // replacing them.
                    orderAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Only pages after the first are rolled back, so a failed load-more is retried for
                // the same page and pageNo never drops below 1.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // After onDestroyView, reset has set refresh to null, so a late response skips the
                // spinner updates.
                if (refresh != null) {
                    if (refresh.isRefreshing()) {
                        refresh.setRefreshing(false);
                    }
                    refresh.setLoading(false);
                }
                // Closes the dialog opened by initView. Loads started by setUserVisibleHint or
                // loadMore open none, and cancelDialog does nothing while no dialog has been
                // created.
                cancelDialog();
            }
        });
    }

    /**
     * Pull-to-refresh path: shows the dialog, returns to page one and clears the list before
     * fetching, so old rows vanish while the request runs.
     */
    private void initView() {
        showDialog();
        pageNo = 1;
        orderList.clear();
        orderAdapter.notifyDataSetChanged();
        initListData();
    }


    /**
     * pageNo is raised first so initListData requests the next page. The footer text is set after
     * the request has been sent.
     */
    private void loadMore() {
        pageNo++;
        initListData();
        refresh.setFootMsg("加载更多");
    }

    public void cancelDialog(){
        if (progress != null) {
            progress.cancel();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_purchase_order, container, false);
        ButterKnife.inject(this,view);
        isPrepared = true;
        // Re-applies the current hint now that isPrepared is true, so a fragment already visible
        // when its view is created loads its first page here. orderAdapter is still null at this
        // point, which is why setUserVisibleHint checks it before notifying.
        this.setUserVisibleHint(this.getUserVisibleHint());

        orderAdapter = new OrderAdapter(orderList,getContext());
        listview.setAdapter(orderAdapter);
        initEvent(orderAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen for the tapped order's id with mode 1, where
                // NotOrderFrag passes 0.
                OrderDetailActivity.start(getContext(), "预警采购计划", ((Order)orderList.get(position)).getId(), 1);
            }
        });
        // Passes 10, the same page size that initListData sends in p.
        refresh.setItemCount(10);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listview and refresh, which is why onFinish checks refresh before using it.
        ButterKnife.reset(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible with its view in place, it restarts from page one
        // without showing the progress dialog.
        if(isPrepared&& isVisibleToUser){
            pageNo = 1;
            orderList.clear();
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            }
            initListData();
        }
    }
    public void showDialog() {
        showDialog("请稍后");
    }

    public void showDialog(String msg) {
        // Created once and then reused. It is not cancelable, so it stays up until cancelDialog
        // runs.
        if (progress == null) {
            progress = new ProgressDialog(getContext());
            progress.setCancelable(false);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progress.setMessage(msg);
        progress.show();
    }
}
