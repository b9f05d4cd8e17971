/*
 * Shows a paged list of the current user's orders requested with status 0, ten per page, from the
 * same endpoint and p format as HasOrderFrag, with pull-to-refresh, load-more and tap-to-open
 * detail in mode 0. Visibility changes do not trigger loading here. The static observe flag does
 * instead: onCreateView sets it to "1", and onResume consumes it by reloading page one and setting
 * it to "0". initListData appends parsed orders for the current pageNo and rolls pageNo back on
 * error. When the request finishes, it clears the spinners and the dialog.
 */
package cn.zalverix.app.activity.doctor.purchase.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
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

/**
 * A simple [@link Fragment] subclass.
 */
public class NotOrderFrag extends Fragment {
    /**
     * Static, so one value is shared by every instance. "1" makes the next onResume reload from
     * page one, and onResume then sets it to "0". Any code that sets it to "1" gets a reload on
     * the following resume.
     */
    public static String observe;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.refresh)
    SwipeRefreshView refresh;
    private boolean isPrepared = false;
    /**
     * Shared by the adapter and the request callbacks. Clearing it and notifying the adapter
     * empties the visible list.
     */
    private List orderList = new ArrayList();
    /**
     * One-based page sent to the server. loadMore raises it, and onError lowers it again for pages
     * above 1.
     */
    private int pageNo = 1;
    private OrderAdapter orderAdapter;
    private User user;
    private ProgressDialog progress;

    /**
     * The user is read once, here. If DBService.getUser returns null, the first request throws
     * NullPointerException while building p.
     */
    public NotOrderFrag() {
        // Required empty public constructor
        user = DBService.getUser();
    }

    private void initEvent(final OrderAdapter adapter) {
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resets the load-more footer, then reloads page one with the progress dialog.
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
        Log.v("notOrderFrag", "notOrderFrag");
        HashMap<String,String> map = new HashMap<String,String>();
        // Status "0" selects this list, where HasOrderFrag sends "1".
        map.put("status", "0");
        PostRequest<String> request = GoService.getInstance().postGoRequest(getActivity(), "http://203.0.113.10:80/app_patient/photo/data/procedure", CacheMode.NO_CACHE, "notOrderList");
        // For page 3, p is "R2034004|3|10|" followed by user.getIdCard().
        request.params(map).params("p", "R2034004|" + pageNo + "|" + 10 + "|" + user.getIdCard()).execute(new MyStringCallBack() {
            @Override
            public void onSuccess(Response<String> response) {
                String info = response.body();
                try {
                    // A missing key makes getString throw JSONException. Orders parsed before it
                    // remain in orderList, but the adapter is not notified.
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
                    orderAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Undoes loadMore's increment so the same page is requested next time. Page 1 is
                // never lowered.
                if (pageNo > 1) {
                    pageNo--;
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // refresh is null once onDestroyView has run, so late responses skip these calls.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.setRefreshing(false);
                }
                if (refresh != null) refresh.setLoading(false);
                // Closes the dialog if initView opened one. Loads from onResume or loadMore show
                // none.
                cancelDialog();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag_purchase_notorder, container, false);
        ButterKnife.inject(this, view);
        Log.v("notOrderFrag", "not");
        isPrepared = true;
        // setUserVisibleHint here only forwards to Fragment, so this call loads nothing.
        this.setUserVisibleHint(this.getUserVisibleHint());
        // Flags a reload for the onResume that follows view creation, which is where the first
        // page is fetched.
        observe = "1";
        orderAdapter = new OrderAdapter(orderList,getContext());
        listview.setAdapter(orderAdapter);
        initEvent(orderAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mode 0 is passed to the detail screen, where HasOrderFrag passes 1.
                OrderDetailActivity.start(getContext(), "预警采购计划",((Order)orderList.get(position)).getId(), 0);
            }
        });
        // Passes 10, the same page size that initListData sends.
        refresh.setItemCount(10);
        return view;
    }

    /**
     * Pull-to-refresh path: shows the dialog, returns to page one and empties the list before the
     * request starts.
     */
    private void initView() {
        showDialog();
        pageNo = 1;
        orderList.clear();
        orderAdapter.notifyDataSetChanged();
        initListData();
    }

    /**
     * Raises pageNo before requesting, so the next page is fetched. The footer text is set once
     * the request is sent.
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
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls listview and refresh, which is why onFinish checks refresh for null.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page one without the dialog only when the flag is "1", then sets it to "0" so
        // later resumes keep the current list and position.
        if ("1".equals(observe)) {
            pageNo = 1;
            orderList.clear();
            orderAdapter.notifyDataSetChanged();
            initListData();
            observe = "0";
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to Fragment, so becoming visible never starts a load in this fragment.
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void showDialog() {
        showDialog("请稍后");
    }

    public void showDialog(String msg) {
        // Built once and reused. It is not cancelable by the user, so it stays until cancelDialog
        // runs from onFinish.
        if (progress == null) {
            progress = new ProgressDialog(getContext());
            progress.setCancelable(false);
            progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progress.setMessage(msg);
        progress.show();
    }

}
