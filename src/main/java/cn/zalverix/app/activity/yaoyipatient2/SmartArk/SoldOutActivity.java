/*
 * Shows a cabinet's sold-out order list in a ListView inside a swipe-to-refresh container and lets
 * the user act on a row. onCreate binds the views, reads the id extra, calls the box-info and
 * order loaders, attaches a ListAdapter over the shared chineselist and registers the refresh,
 * load-more and row-click handlers. The adapter reads chineselist directly, so a change to that
 * list only shows after notifyDataSetChanged. A row's wc button passes its position to mListener,
 * whose handler rewrites the type of that row and the next one and toggles the rows of an
 * on-screen item view.
 */
package cn.zalverix.app.activity.yaoyipatient2.SmartArk;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.HerbsOrders;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;

//智能方舱售罄
public class SoldOutActivity extends BaseActivity {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.zhineng_code)
    TextView zhinengCode;
    @InjectView(R.id.zhi_address)
    TextView zhiAddress;
    @InjectView(R.id.shequ)
    TextView shequ;
    @InjectView(R.id.zhineng_detail)
    LinearLayout zhinengDetail;
    @InjectView(R.id.ordlist)
    ListView ordlist;
    @InjectView(R.id.ord_putaway_list)
    SwipeRefreshView ordPutawayList;
    /**
     * Backs the adapter; it is cleared on refresh and returned by getOrders.
     */
    private ArrayList<HerbsOrders> chineselist = new ArrayList<>();
    /**
     * Page counter that starts at 0 and rises by one per load-more; refresh does not reset it.
     */
    private int pageNo = 0;
    private int stat = 0;
    private String message = "";
    private int countc = 0;
    private String zhinengXH;
    /**
     * Order code of the last clicked row, set in the item-click handler.
     */
    private String CODE;
    private String tv1, tv2, tv3, tv4, tv5, tv6;
    private String status;
    private String id_card;
    private int issuccess;
    private String id;
    private ListAdapter adapter;
    private ListAdapter listAdapter;
    /**
     * Called by each row's wc button; it stays null until setOnItemClickListener is called, which
     * onCreate does after attaching the adapter.
     */
    private OnItemClickListener mListener;
    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sold_out);
        ButterKnife.inject(this);
        // The launching intent must carry extras holding "id"; refresh and load-more reuse this
        // same id.
        id = getIntent().getExtras().getString("id");
        getBoxInfo(id);
        getOrders(id);

        adapter = new ListAdapter(chineselist, this);

        ordPutawayList.setItemCount(10);
        // This second adapter is not attached anywhere; the list and the refresh listener use the
        // one built above, and both read the same chineselist field.
        listAdapter = new ListAdapter(chineselist, new SoldOutActivity());
        ordlist.setAdapter(adapter);
        // The refresh and load-more listeners capture this adapter, the one attached to the list.
        initEvent(adapter);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                closeCabinet();

                // 操作的是被点击项的下一行（最后一行时为其本身）
                ConstraintLayout r3 = (ConstraintLayout)
                        ordlist.getChildAt(position + (chineselist.size() == (position + 1) ? 0 : 1)
                                - ordlist.getFirstVisiblePosition());
                // With no view for that row only the data changes: the clicked row becomes type
                // "2" and the next row becomes type "1".
                if (r3 == null) {
                    CODE = chineselist.get(position).getCODE();
                    chineselist.get(position).setType("2");
                    chineselist.get(position + 1).setType("1");
                    return;
                }
                LinearLayout button1 = (LinearLayout) r3.findViewById(R.id.row1);
                LinearLayout r4 = (LinearLayout) r3.findViewById(R.id.row2);
                LinearLayout r5 = (LinearLayout) r3.findViewById(R.id.row3);
                LinearLayout r6 = (LinearLayout) r3.findViewById(R.id.row4);
                Button b2 = (Button) r3.findViewById(R.id.xiajia);
                Button b1 = (Button) r3.findViewById(R.id.jiaxiajia);

                // The last row is itself marked type "1"; otherwise the clicked row gets "2" and
                // the next gets "1". Both branches show row2 and hide the other three rows on the
                // looked-up view.
                CODE = chineselist.get(position).getCODE();
                if (chineselist.size() == (position + 1)) {
                    chineselist.get(position).setType("1");
                    button1.setVisibility(View.GONE);
                    r4.setVisibility(View.VISIBLE);
                    r5.setVisibility(View.GONE);
                    r6.setVisibility(View.GONE);
                } else {
                    chineselist.get(position).setType("2");
                    chineselist.get(position + 1).setType("1");

                    button1.setVisibility(View.GONE);
                    r4.setVisibility(View.VISIBLE);
                    r5.setVisibility(View.GONE);
                    r6.setVisibility(View.GONE);

                }
            }
        });
    }

    private void initEvent(final ListAdapter listAdapter) {
        ordPutawayList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // resetFoot and the first notify run only when an adapter was passed; clearing the
                // list and reloading happen either way.
                if (listAdapter != null) {
                    ordPutawayList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                chineselist.clear();

                getOrders(id);

                // Stops the spinner only if it is still showing, after notifying again so the list
                // matches chineselist.
                if (ordPutawayList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    ordPutawayList.setRefreshing(false);
                }
            }
        });

        ordPutawayList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Moves to the next page before reloading with the same cabinet id.
     */
    private void loadMore() {
        pageNo += 1;
        getOrders(id);
    }

    private void closeCabinet() {

    }

    private void getBoxInfo(String id) {

    }

    /**
     * Reads the current user from DBService and keeps its id card, then returns chineselist as it
     * stands; the list itself is not changed here.
     */
    private ArrayList getOrders(String id) {
        user = DBService.getUser();
        id_card = user.getIdCard();
        return chineselist;
    }

    private void updateCabinet() {
        String CODE = zhinengXH;
    }

    //开仓
    private void openCabinet() {
    }

    private void updateOrdSure(String CODE) {

    }

    private void updatePriSure(String CODE) {

    }

    private void updateOrdSuccess(String CODE) {

    }

    private void updatePriSuccess(String CODE) {

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mListener = onItemClickListener;
    }

    //定义列表项点击监听接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Adapter over the activity's chineselist field; getItem and getItemId both return the
     * position rather than an order.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<HerbsOrders> indexLists, SoldOutActivity patientListActivity) {
            chineselist = chineselist;
        }

        @Override
        public int getCount() {
            return chineselist.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int i, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row instead of reusing convertView.
            HerbsOrders node = chineselist.get(i);
            View item_layout = LayoutInflater.from(SoldOutActivity.this)
                    .inflate(R.layout.activity_box_sold_2, null, false);
            TextView herbId = (TextView) item_layout.findViewById(R.id.herbs_id);//订单号
            TextView kindsnum = (TextView) item_layout.findViewById(R.id.kindsnum);
            Button jiaxiajia = (Button) item_layout.findViewById(R.id.jiaxiajia);
            Button xiajia = (Button) item_layout.findViewById(R.id.xiajia);
            TextView chuord = (TextView) item_layout.findViewById(R.id.chuord);

            LinearLayout row1 = (LinearLayout) item_layout.findViewById(R.id.row1);
            LinearLayout row2 = (LinearLayout) item_layout.findViewById(R.id.row2);
            LinearLayout row3 = (LinearLayout) item_layout.findViewById(R.id.row3);
            LinearLayout row4 = (LinearLayout) item_layout.findViewById(R.id.row4);
            Button wc = (Button) item_layout.findViewById(R.id.wc);

            String danhao = node.getCODE();

            // Rows 2 to 4 start hidden and the checks below run in order, so DDZT "123" shows only
            // row4 and "130" shows only row2. Type "0" shows only row3, but only when DDZT matches
            // neither. Otherwise row1 keeps its inflated visibility.
            row2.setVisibility(View.GONE);
            row3.setVisibility(View.GONE);
            row4.setVisibility(View.GONE);
            if ("123".equals(node.getDDZT())) {
                row1.setVisibility(View.GONE);
                row2.setVisibility(View.GONE);
                row3.setVisibility(View.GONE);
                row4.setVisibility(View.VISIBLE);
            } else if ("130".equals(node.getDDZT())) {
                row1.setVisibility(View.GONE);
                row2.setVisibility(View.VISIBLE);
                row3.setVisibility(View.GONE);
                row4.setVisibility(View.GONE);
            } else if ("0".equals(node.getType())) {
                row1.setVisibility(View.GONE);
                row2.setVisibility(View.GONE);
                row3.setVisibility(View.VISIBLE);
                row4.setVisibility(View.GONE);
            }

            // A code starting with "P" is labelled as an order number, and any other code as a
            // prescription number.
            if ("P".equals(danhao.substring(0, 1))) {
                chuord.setText("订单号:");
            } else {
                chuord.setText("处方号:");
            }

            wc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes this row's index to the handler set through setOnItemClickListener.
                    mListener.onItemClick(i);
                }
            });
            herbId.setText(node.getCODE());
            kindsnum.setText(node.getGOODS_NUM());
            return item_layout;
        }
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        // finish only schedules the close, so startActivity still runs and opens the management
        // screen in its place.
        this.finish();
        Intent intent = new Intent(this, IntelligentManagementActivity.class);
        startActivity(intent);
    }
}
