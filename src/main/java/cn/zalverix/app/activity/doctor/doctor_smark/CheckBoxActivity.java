/*
 * Shows a list of HerbsOrders for the record named by the "id" extra and moves a type "1" marker
 * from row to row. onCreate binds the views, reads the extra, fills the shared chineselist and
 * hands it to a ListAdapter on the ListView. The adapter builds each row from the order's DDZT
 * status and type. A row's wc button routes through mListener back into the handler set in
 * onCreate, which marks that order type "2" and the next order type "1"; only an order of type "1"
 * lets its heyan button store CODE and call openCabinet. Pull-to-refresh clears the list and calls
 * getOrders again.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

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

public class CheckBoxActivity extends BaseActivity  {


    /**
     * Backs the ListView, the item click handler and the refresh listener, and all of them read it
     * by index, so clearing it or changing an item's type affects what each of them sees on the
     * next redraw.
     */
    private ArrayList<HerbsOrders> chineselist = new ArrayList<>() ;
    @InjectView(R.id.ord_putaway_list)
    SwipeRefreshView ordPutawayList;

    private ListAdapter adapter;
    private int issuccess;
    private  int pageNo = 0;
    private String id_card;
    User user;

    private String status;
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
    /**
     * Code of the order last acted on; it is written both by the wc handler in onCreate and by a
     * row's heyan button just before openCabinet.
     */
    private String CODE;
    private String  id ;

    /**
     * Set once in onCreate before the list is shown; every row's wc button calls it with that
     * row's position.
     */
    private OnItemClickListener mListener;
    private ListAdapter listAdapter;
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_box);
        ButterKnife.inject(this);
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with an "id" string extra.
        id = getIntent().getExtras().getString("id");
        getBoxInfo(id);
        getOrders(id);


        // The adapter uses neither constructor argument and reads the activity's chineselist
        // directly.
        adapter = new ListAdapter(chineselist, CheckBoxActivity.this);
        ordPutawayList.setItemCount(10);
        // This second adapter is built on a fresh activity instance that is never started. It is
        // never set on either list, and the refresh listener is given the shown adapter instead.
        listAdapter = new ListAdapter(chineselist,new CheckBoxActivity());
        ordlist.setAdapter(adapter);
        initEvent(adapter);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // For a list of 3 and a tap on i=1, j is 2, so the next order's row has its
                // controls changed below. A tap on the last row, i=2, gives j=2, which is that row
                // itself.
                int j = chineselist.size() == i + 1 ? i : i + 1;
                // The child index is shifted one past i (kept at i for the last row) and then made relative to the first
                // visible row, since ListView only keeps visible children. If that row is scrolled
                // off screen, getChildAt returns null and the findViewById calls throw.
                ConstraintLayout view = (ConstraintLayout) ordlist.getChildAt(j - ordlist.getFirstVisiblePosition());
                LinearLayout row1 = (LinearLayout) view.findViewById(R.id.row1);
                LinearLayout row2 = (LinearLayout) view.findViewById(R.id.row2);
                LinearLayout row3 = (LinearLayout) view.findViewById(R.id.row3);
                LinearLayout row4 = (LinearLayout) view.findViewById(R.id.row4);
                LinearLayout row5 = (LinearLayout) view.findViewById(R.id.row5);
                TextView heyanzhong = (TextView) view.findViewById(R.id.heyanzhong);
                Button heyan = (Button) view.findViewById(R.id.heyan);
                Button jiaheyan = (Button) view.findViewById(R.id.jiaheyan);
                Button wc = (Button) view.findViewById(R.id.wc);
                wc.setVisibility(View.GONE);
                heyanzhong.setVisibility(View.GONE);

                 // CODE must be non-empty, since substring(0, 1) throws on an empty string; a
                 // leading "P" selects updateOrdSuccess and anything else selects
                 // updatePriSuccess.
                 CODE = chineselist.get(i).getCODE();

                if ("P".equals(CODE.substring(0, 1))) {
                    updateOrdSuccess(CODE);
                } else {
                    updatePriSuccess(CODE);
                }


                // Type "1" is the only value that lets a row's heyan button fire, so this hands it
                // to the next order, or keeps it on the last one. The visibility changes only
                // touch the live child view, and getView rebuilds every row from DDZT and type on
                // the next redraw.
                if(chineselist.size()==i+1){
                    chineselist.get(i).setType("1");
                    row1.setVisibility(View.VISIBLE);
                    row2.setVisibility(View.GONE);
                    row3.setVisibility(View.GONE);
                    row4.setVisibility(View.GONE);
                    row5.setVisibility(View.GONE);
                    heyan.setVisibility(View.VISIBLE);


                }else{
                    chineselist.get(i).setType("2");
                    chineselist.get(i+1).setType("1");
                    row1.setVisibility(View.VISIBLE);
                    row2.setVisibility(View.GONE);
                    row3.setVisibility(View.GONE);
                    row4.setVisibility(View.GONE);
                    row5.setVisibility(View.GONE);
                    heyan.setVisibility(View.VISIBLE);
                }


            }
        });

    }
    /**
     * The adapter is passed in so the anonymous listeners below use the same instance that is set
     * on the ListView.
     */
    private void initEvent(final ListAdapter listAdapter) {
        ordPutawayList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    ordPutawayList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // The list is cleared after the first notify, so the ListView sees the emptied
                // list only through the second notify inside the isRefreshing check, which also
                // stops the spinner.
                chineselist.clear();
                getOrders(id);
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
    private void loadMore(){
    }

    private void getBoxInfo(final String id) {
    }

    /**
     * Reads the stored user from DBService into user and id_card and returns the shared list
     * itself, so callers get the very object the adapter shows; nothing is added to it here.
     */
    private ArrayList getOrders(final String id) {

        user = DBService.getUser();
        id_card = user.getIdCard();

        return chineselist;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Renders chineselist; getItem and getItemId both return the position rather than the order,
     * so code that needs the order reads chineselist directly.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<HerbsOrders> indexLists,
                           CheckBoxActivity checkBoxActivity) {
            chineselist = chineselist;
        }

        @Override
        public int getCount() {
            return chineselist.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view1, ViewGroup viewGroup) {


            // A new row is inflated on every call and view1 is never reused, so every control set
            // here is rebuilt from the item's state each time the row is drawn.
            final HerbsOrders item = chineselist.get(i);

                View view = LayoutInflater.from(CheckBoxActivity.this).inflate(R.layout.activity_wait_check2, null, false);
                TextView num = (TextView) view.findViewById(R.id.herbs_id);
                TextView kindsnum = (TextView) view.findViewById(R.id.kindsnum);
                TextView chuord = (TextView) view.findViewById(R.id.chuord);
                TextView notClose = (TextView) view.findViewById(R.id.notclose);
                LinearLayout detail = (LinearLayout) view.findViewById(R.id.hrebs_detail);
                TextView heyanzhong = (TextView) view.findViewById(R.id.heyanzhong);
                LinearLayout row1 = (LinearLayout) view.findViewById(R.id.row1);
                LinearLayout row2 = (LinearLayout) view.findViewById(R.id.row2);
                LinearLayout row3 = (LinearLayout) view.findViewById(R.id.row3);
                LinearLayout row4 = (LinearLayout) view.findViewById(R.id.row4);
                LinearLayout row5 = (LinearLayout) view.findViewById(R.id.row5);

                Button heyan = (Button) view.findViewById(R.id.heyan);



                Button wc = (Button) view.findViewById(R.id.wc);

                // Each row starts with rows 2 to 5, wc and heyanzhong hidden; the DDZT branches
                // below then reveal the parts that match the order's status.
                row2.setVisibility(View.GONE);
                row3.setVisibility(View.GONE);
                row4.setVisibility(View.GONE);
                row5.setVisibility(View.GONE);
            wc.setVisibility(View.GONE);
            heyanzhong.setVisibility(View.GONE);

                String danhao = item.getCODE();
                // The same "P" prefix rule as the click handler picks the number label here and
                // the detail screen below, and an empty CODE throws here too.
                if ("P".equals(danhao.substring(0, 1))) {
                    chuord.setText("订单号:");
                } else {
                    chuord.setText("处方号:");
                }
                num.setText(item.getCODE());
                kindsnum.setText(item.getGOODS_NUM() );


                // The DDZT checks run in order and only the first match applies. A status that
                // matches none of the four strings falls through to the type check, and with a
                // type other than "0" the row keeps the defaults above. Only the "核验中" status
                // makes the detail area open a detail screen and shows the wc button.
                if ("核验中".equals(item.getDDZT())) {
                    detail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("P".equals(item.getCODE().substring(0, 1))) {
                                Intent intent = new Intent(CheckBoxActivity.this, CheckBoxDetailActivity.class);
                                intent.putExtra("code", item.getCODE());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(CheckBoxActivity.this, CheckBoxDetailHerbActivity.class);
                                intent.putExtra("code", item.getCODE());
                                startActivity(intent);
                            }

                        }
                    });
                    heyanzhong.setVisibility(View.VISIBLE);
                    heyan.setVisibility(View.GONE);

                    wc.setVisibility(View.VISIBLE);
                    row2.setVisibility(View.GONE);
                    row3.setVisibility(View.GONE);
                    row4.setVisibility(View.GONE);
                } else if ("拒收".equals(item.getDDZT())) {
                    row1.setVisibility(View.GONE);
                    row2.setVisibility(View.GONE);
                    row3.setVisibility(View.GONE);
                    row4.setVisibility(View.GONE);
                    row5.setVisibility(View.VISIBLE);
                } else if ("待上架".equals(item.getDDZT())) {
                    row1.setVisibility(View.GONE);
                    row2.setVisibility(View.GONE);
                    row3.setVisibility(View.VISIBLE);
                    row4.setVisibility(View.GONE);
                    row5.setVisibility(View.GONE);
                } else if ("待发药".equals(item.getDDZT())) {
                    row1.setVisibility(View.GONE);
                    row2.setVisibility(View.GONE);
                    row3.setVisibility(View.VISIBLE);
                    row4.setVisibility(View.GONE);
                    row5.setVisibility(View.GONE);
                }else if("0".equals(item.getType())){
                    row1.setVisibility(View.GONE);
                    row2.setVisibility(View.GONE);
                    row3.setVisibility(View.GONE);
                    row4.setVisibility(View.VISIBLE);
                }

            // Passes this row's own position; the handler in onCreate works out the neighbouring
            // index itself.
            wc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onItemClick(i);
                }
            });

            heyan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the entry currently at this position with type "1" may call
                    // openCabinet, and its code is stored in CODE first.
                    if (chineselist.get(i).getType().equals("1")) {
                        CODE = item.getCODE();
                        openCabinet();
                    }
                }
            });

            return view ;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private void openCabinet() {
    }

    private void updateOrdWaite(String code) {
    }

    private void updateOrdSuccess(String code) {
    }

    private void updatePriSuccess(String code) {
    }


    /**
     * Bound to the back arrow by the injector's click listener; finish closes this screen and
     * returns to the previous one.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
