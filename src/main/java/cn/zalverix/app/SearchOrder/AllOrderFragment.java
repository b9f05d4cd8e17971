/*
 * Shows Orderlist entries in a pull-to-refresh list and opens a detail screen for a tapped row.
 * onCreateView binds the views, builds the inner ListAdapter, loads page 1 through initView and
 * then attaches refresh and load-more listeners. Refresh sets pageNo back to 1 and load-more
 * advances it, and both then call getOrder. The adapter reads the fragment's arrayList directly,
 * so that list is what the ListView shows.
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

public class AllOrderFragment extends Fragment {
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    /**
     * Code of the last row whose detail area was tapped, set just before the detail screen starts.
     */
    private String CODE;
    /**
     * Two load-more events after creation take it from 1 to 2 to 3.
     */
    private int pageNo;
    User user;
    private String id_cards;
    private ListAdapter adapter;
    private ArrayList<Orderlist> arrayList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_order2, container, false);
        ButterKnife.inject(this, view);
        kshuju.setVisibility(View.GONE);
        adapter = new ListAdapter(arrayList,getActivity());
        // initView runs before setAdapter, so arrayList already holds whatever it adds when the
        // ListView first asks for a count.
        initView();
        lvPrescriptionList.setAdapter(adapter);
        // The listeners capture this adapter instance, so reassigning the adapter field later
        // would not reach them.
        initEvent(adapter);
        return view;
    }

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    // Only the footer reset and the notify depend on the adapter; pageNo is reset
                    // to 1 either way.
                    pushRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                pageNo = 1;
                getOrder();
                // getOrder returns synchronously, so the spinner stops as soon as it is back.
                pushRecipeList.setRefreshing(false);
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
     * Stores the current user and its id card and returns arrayList unchanged; DBService.getUser()
     * must return a user, or getIdCard() throws a NullPointerException.
     */
    private ArrayList getOrder() {
        user = DBService.getUser();
        id_cards=user.getIdCard();
        return arrayList;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views so the fragment drops the destroyed hierarchy; they stay null
        // until the next onCreateView.
        ButterKnife.reset(this);
    }
    /**
     * Its constructor arguments are ignored; getCount and getView read the fragment's arrayList.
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
            // Returns the boxed position, not the Orderlist at it.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            final Orderlist orderItem = arrayList.get(position);
            // A fresh row is inflated on each call; the recycled view is not reused.
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.activity_western_orderlist, null, false);
            TextView order_number= (TextView) inflate.findViewById(R.id.ordernum);
            TextView kindsnum= (TextView) inflate.findViewById(R.id.kinds_num);
            TextView orderstatus= (TextView) inflate.findViewById(R.id.order_status);
            TextView order_hospital= (TextView) inflate.findViewById(R.id.order_hosptial);
            TextView money= (TextView) inflate.findViewById(R.id.money);
            LinearLayout deatil= (LinearLayout) inflate.findViewById(R.id.hrebs_detail);
            TextView ord_pre= (TextView) inflate.findViewById(R.id.ord_pre);

            // A first character P labels the code as an order number (订单号), anything else as a
            // prescription number (处方号); a null or empty code makes this throw.
            if("P".equals(orderItem.getCODE().substring(0,1))){
                ord_pre.setText("订单号:");
            }else{
                ord_pre.setText("处方号:");
            }

            // Hidden unless DDZT is one of the six values below, e.g. 已发药 shows 已完成 while 待发药（企业）,
            // 未出库 and 部分配药 all show 待配送; getDDZT() must be non-null.
            orderstatus.setVisibility(View.GONE);
            order_number.setText(orderItem.getCODE());
            kindsnum.setText(orderItem.getGOODS_NUM());
            order_hospital.setText(orderItem.getHOSPITAL_NAME());
            money.setText(orderItem.getACTUAL_ORDER_SUM());
            if(orderItem.getDDZT().equals("待发药（企业）")){
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待配送");
            }else if(orderItem.getDDZT().equals("待上架")){
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待上架");
            }else if(orderItem.getDDZT().equals("待发药")){
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待收货");
            }else if(orderItem.getDDZT().equals("已发药")){
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("已完成");
            }else if(orderItem.getDDZT().equals("未出库")){
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待配送");
            }else if(orderItem.getDDZT().equals("部分配药")){
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待配送");
            }
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The same P test picks the screen: P codes open OrderDetailActivity, others
                    // PrescriptionDetailActivity, each receiving the code as extra id.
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
