/*
 * Lists Orderlist entries with pull-to-refresh and load-more, and opens an order or prescription
 * detail screen when a row's detail area is tapped. onCreateView binds the views, loads page 1
 * through initView, sets the inner ListAdapter and then attaches listeners; refresh puts pageNo
 * back to 1, load-more increments it, and both call getOrder. The adapter reads the fragment's
 * arrayList directly, so that field is what the ListView displays.
 */
package cn.zalverix.app.SearchOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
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

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.Orderlist;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

public class BeenSuccessFragment extends Fragment {
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;

    /**
     * Three load-more events after a refresh leave it at 4.
     */
    private int pageNo;
    User user;
    private String id_cards;
    private ListAdapter adapter;
    /**
     * Code of the row whose detail area was tapped last, written right before its detail screen is
     * started.
     */
    private String CODE;
    private ArrayList<Orderlist> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_been_success, container, false);
        ButterKnife.inject(this, view);
        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);
        adapter = new ListAdapter(arrayList,getActivity());
        // initView runs before setAdapter, so anything getOrder adds to arrayList is present at
        // the first layout.
        initView();
        lvPrescriptionList.setAdapter(adapter);
        // The listeners capture this adapter, not the field.
        initEvent(adapter);

        return view;
    }

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    // Footer reset and the first notify only happen when the adapter is non-null.
                    pushRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                pageNo = 1;
                getOrder();
                // The second notify and setRefreshing(false) run only while the view still reports
                // refreshing; if it has already stopped, both are skipped.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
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
    private void loadMore() {
        pageNo++;
        getOrder();
    }
    private void initView() {
        pageNo=1;
        getOrder();
    }
    /**
     * Keeps the current user and its id card and returns arrayList as is; a null user from
     * DBService.getUser() makes getIdCard() throw a NullPointerException.
     */
    private ArrayList getOrder() {
        user= DBService.getUser();
        id_cards=user.getIdCard();
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three bound views so they do not outlive this view hierarchy; they are null
        // until onCreateView runs again.
        ButterKnife.reset(this);
    }
    /**
     * Ignores its constructor arguments and serves rows from the fragment's arrayList.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Orderlist> indexLists,FragmentActivity activity) {

        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // The position itself is returned as the item, boxed, rather than the Orderlist.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final Orderlist orderItem = arrayList.get(position);
            // Every call inflates a new row and ignores the recycled view.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.activity_western_orderlist, null, false);
            TextView order_number= (TextView) inflate.findViewById(R.id.ordernum);
            TextView kindsnum= (TextView) inflate.findViewById(R.id.kinds_num);
            TextView orderstatus= (TextView) inflate.findViewById(R.id.order_status);
            TextView order_hospital= (TextView) inflate.findViewById(R.id.order_hosptial);
            TextView money= (TextView) inflate.findViewById(R.id.money);
            LinearLayout deatil= (LinearLayout) inflate.findViewById(R.id.hrebs_detail);
            TextView ord_pre= (TextView) inflate.findViewById(R.id.ord_pre);

            // A code starting with P gets the order-number label, any other the
            // prescription-number label; substring(0,1) throws for an empty code.
            if("P".equals(orderItem.getCODE().substring(0,1))){
                ord_pre.setText("订单号:");
            }else{
                ord_pre.setText("处方号:");
            }
            // The status label stays hidden for every row here; no DDZT value is read.
            orderstatus.setVisibility(View.GONE);
            order_number.setText(orderItem.getCODE());
            kindsnum.setText(orderItem.getGOODS_NUM());
            order_hospital.setText(orderItem.getHOSPITAL_NAME());
            money.setText(orderItem.getACTUAL_ORDER_SUM());
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // P codes open OrderDetailActivity and other codes PrescriptionDetailActivity,
                    // passing the code under the extra key id.
                    if("P".equals(orderItem.getCODE().substring(0,1))){
                        CODE = orderItem.getCODE();
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        Log.e("YAG",orderItem.getCODE());
                        intent.putExtra("id", CODE);
                        startActivity(intent);
                    }else{
                        CODE = orderItem.getCODE();
                        Intent intent = new Intent(getActivity(), PrescriptionDetailActivity.class);
                        Log.e("YAG",orderItem.getCODE());
                        intent.putExtra("id", CODE);
                        startActivity(intent);
                    }
                }

            });

            return inflate;
        }
    }
}
