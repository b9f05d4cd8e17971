/*
 * Displays a refreshable list of orders, routing a click on each row to an order or prescription
 * detail screen by the code's first letter. onCreateView injects the views, sets the refresh
 * view's item count, attaches an adapter over arrayList after a first getOrder, and then hooks
 * refresh and load-more. pageNo is shared: refresh sets it to 1 and load-more raises it before
 * calling getOrder. getOrder reads the id card of the user stored in DBService and returns
 * arrayList.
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

public class WaitPutFragment extends Fragment {
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    /**
     * Read directly by ListAdapter for its count and rows, so this field is what the list shows.
     */
    private ArrayList<Orderlist> arrayList=new ArrayList<>();
    /**
     * Current page: 1 after initView or a refresh, and raised by one per load-more, so after three
     * load-mores it reaches 4.
     */
    private int pageNo;
    private ListAdapter adapter;
    private String id_cards;//身份证号
    /**
     * Last clicked row's code, sent to the detail activity under "id".
     */
    private String CODE;
    User user;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_wait_put, container, false);
        // The injected fields are null before this call, so it precedes every use of
        // pushRecipeList and kshuju.
        ButterKnife.inject(this, view);
        pushRecipeList.setItemCount(10);
        kshuju.setVisibility(View.GONE);
        adapter = new ListAdapter(arrayList,getActivity());
        initView();
        lvPrescriptionList.setAdapter(adapter);
        initEvent(adapter);

        return view;
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected views after the view is torn down, and they stay null until
        // onCreateView injects again.
        ButterKnife.reset(this);
    }

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    pushRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                pageNo = 1;//下拉刷新页数变为1

                getOrder();
                // Redraws the list and ends the refresh animation, but only while the refresh
                // indicator is still running.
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
    /**
     * Because pageNo rises before getOrder, the first load-more requests page 2.
     */
    private void loadMore(){
        pageNo++;
        getOrder();
    }
    private void initView() {
        pageNo=1;
        getOrder();
    }

    /**
     * Stores the current user and id card from DBService and returns arrayList, the list the
     * adapter reads.
     */
    private ArrayList getOrder() {

        user = DBService.getUser();
        id_cards=user.getIdCard();

        return arrayList;
    }
    public class ListAdapter extends BaseAdapter{

        public ListAdapter(ArrayList<Orderlist> indexLists, FragmentActivity activity){
            indexLists=arrayList;
            activity=getActivity();

        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // The boxed position is returned instead of the Orderlist, so the order itself comes
            // from arrayList.get(position).
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            final Orderlist item=arrayList.get(position);
            View convertView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_western_orderlist, null,false);
            TextView order_number,kindsnum,orderstatus,order_hospital,money;
            LinearLayout deatil;
            TextView ord_pre;
            order_number=(TextView)convertView.findViewById(R.id.ordernum);
            kindsnum=(TextView)convertView.findViewById(R.id.kinds_num);
            orderstatus=(TextView)convertView.findViewById(R.id.order_status);
            order_hospital=(TextView)convertView.findViewById(R.id.order_hosptial);
            money=(TextView)convertView.findViewById(R.id.money);
            deatil=(LinearLayout)convertView.findViewById(R.id.hrebs_detail);
            ord_pre=(TextView)convertView.findViewById(R.id.ord_pre);
            // A code such as "P55" is labelled 订单号: (order number), and any other first letter
            // gives 处方号: (prescription number). An empty code makes substring throw.
            if ("P".equals(item.getCODE().substring(0, 1))) {
                ord_pre.setText("订单号:");

            }else {
                ord_pre.setText("处方号:");
            }
            orderstatus.setVisibility(View.GONE);

            order_number.setText(item.getCODE());

            kindsnum.setText(item.getGOODS_NUM());
            order_hospital.setText(item.getHOSPITAL_NAME());
            money.setText(item.getACTUAL_ORDER_SUM());
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Matches the label rule: "P" codes go to OrderDetailActivity and the rest go
                    // to PrescriptionDetailActivity, each with the code as the "id" extra.
                    if ("P".equals(item.getCODE().substring(0, 1))) {
                        CODE=item.getCODE();
                        Intent intent=new Intent(getActivity(),OrderDetailActivity.class);
                        Log.e("YAG",item.getCODE());
                        intent.putExtra("id", CODE);
                        startActivity(intent);
                    }else {
                        CODE=item.getCODE();
                        Intent intent=new Intent(getActivity(),PrescriptionDetailActivity.class);
                        Log.e("YAG",item.getCODE());
                        intent.putExtra("id", CODE);
                        startActivity(intent);
                    }

                }
            });
            return convertView;
        }
    }
}
