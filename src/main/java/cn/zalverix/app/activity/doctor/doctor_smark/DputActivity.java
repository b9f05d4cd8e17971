/*
 * Shows the orders held in chineselist and lets the user step through them row by row. onCreate
 * reads the id extra, runs the loading methods, attaches a ListAdapter to ordlist and registers a
 * row callback. Each row's wc button reports its position to that callback. The callback picks
 * op_type from the first letter of the code, sets the type values of the clicked row and the next
 * row, and switches the visible sub-rows of the matching on-screen row. On the row whose type is
 * "1", shangjia copies that order's fields into activity fields before getShangJia runs, and
 * pull-to-refresh clears the shared list and reloads it through getOrders.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.app.AlertDialog;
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

public class DputActivity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.shequ)
    TextView shequ;
    @InjectView(R.id.zhi_address)
    TextView zhiAddress;
    @InjectView(R.id.zhineng_code)
    TextView zhinengCode;
    @InjectView(R.id.zhineng_detail)
    LinearLayout zhinengDetail;
    @InjectView(R.id.ordlist)
    ListView ordlist;
    @InjectView(R.id.ord_putaway_list)
    SwipeRefreshView ordPutawayList;
    AlertDialog alertDialog;
    AlertDialog.Builder builder;
    private ListAdapter adapter;
    private ListAdapter listAdapter;
    private String id;
    private String id_card;
    private String CODE;
    /**
     * One list is shared by the adapter, the row callback and the refresh listener. The adapter
     * reads it directly, so a change here appears after notifyDataSetChanged.
     */
    private ArrayList<HerbsOrders> chineselist = new ArrayList<HerbsOrders>();
    private int pageNo = 0;
    private String message ="";
    private int stat = 0;
    private int count = 0;
    private int countc = 0;
    User user;
    private Button btn1;
    /**
     * Row callback set in onCreate; each row's wc button calls it with that row's list position.
     */
    private OnItemClickListener mListener;
    /**
     * Filled from the item's XH when shangjia is clicked on a row whose type is "1". closeCabinet
     * and updateCabinet read it, and it stays null until such a click.
     */
    private String zhinengXH;
    private int issuccess;
    private String smallImage;
    private String bigImage;
    private String littleImage;
    private String ADRR;
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    private String xhtype;
    private String status;
    private Button shangjia;
    private String pat_id_card;
    /**
     * Holds "1" when the code starts with P and "2" otherwise; both the row callback and the
     * shangjia click set it.
     */
    private String op_type;
    private String pres_no;
    private String Prescriptions_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dput);
        ButterKnife.inject(this);
        // getExtras must be non-null here or this line throws. A missing id key yields a null id,
        // which is passed on to the loaders.
        id =getIntent().getExtras().getString("id");
        getBoxInfo(id);
        getOrders(id);
        SearchImg1();
        SearchImg2();
        SearchImg3();
        // The adapter shows this activity's chineselist whatever list is passed in, since its
        // constructor keeps nothing.
        adapter = new ListAdapter(chineselist, this);
        ordPutawayList.setItemCount(10);
        listAdapter = new ListAdapter(chineselist, new DputActivity());
        ordlist.setAdapter(adapter);
        initEvent(adapter);

        // The callback receives the position of the row whose wc button was clicked. For the last
        // row it updates that row's own view. For any other row it updates the view of row i + 1,
        // which becomes the row that shangjia acts on.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                closeCabinet();

                if(i == chineselist.size()-1){
                    // getChildAt counts only attached children, so the list position is shifted by
                    // the first visible position: position 7 with 5 first visible gives child 2.
                    ConstraintLayout viewGroup = (ConstraintLayout) ordlist.getChildAt(i - ordlist.getFirstVisiblePosition());//确认
                    LinearLayout row1 = (LinearLayout) viewGroup.findViewById(R.id.row1);
                    LinearLayout row2 = (LinearLayout) viewGroup.findViewById(R.id.row2);
                    LinearLayout row3 = (LinearLayout) viewGroup.findViewById(R.id.row3);
                    LinearLayout row4 = (LinearLayout) viewGroup.findViewById(R.id.row4);
                    LinearLayout row5 = (LinearLayout) viewGroup.findViewById(R.id.row5);

                     shangjia = (Button) viewGroup.findViewById(R.id.shangjia);
                    Button yishangjia = (Button) viewGroup.findViewById(R.id.yishangjia);
                    CODE = chineselist.get(i).getCODE();
                    // Codes starting with P take the order update and op_type "1"; all others take
                    // the prescription update and "2". "P0012" gives "1" and "R88" gives "2". An
                    // empty or null code throws here.
                    if("P".equals(CODE.substring(0, 1))){
                       updateOrdSuccess(CODE);
                        op_type = "1";
                    }else{
                       updatePriSuccess(CODE);
                        op_type = "2";
                    }


                    if (chineselist.size() == i + 1) {
                        chineselist.get(i).setType("1");
                        // Shows row1 on the clicked row and swaps its shangjia button for
                        // yishangjia.
                        row1.setVisibility(View.VISIBLE);
                        row2.setVisibility(View.GONE);
                        row3.setVisibility(View.GONE);
                        row4.setVisibility(View.GONE);
                        shangjia.setVisibility(View.GONE);
                        yishangjia.setVisibility(View.VISIBLE);
                    } else {
                        chineselist.get(i).setType("2");
                        chineselist.get(i + 1).setType("1");
                        row1.setVisibility(View.VISIBLE);
                        row2.setVisibility(View.GONE);
                        row3.setVisibility(View.GONE);
                        row4.setVisibility(View.GONE);
                        shangjia.setVisibility(View.GONE);
                        yishangjia.setVisibility(View.VISIBLE);
                    }
                } else{
                    // Targets the next row's child view, which is null when that row is scrolled
                    // off screen.
                    ConstraintLayout viewGroup = (ConstraintLayout) ordlist.getChildAt((i+1) - ordlist.getFirstVisiblePosition());//确认
                    // This branch still reads CODE from row i, even though the view it changes
                    // belongs to row i + 1.
                    CODE = chineselist.get(i).getCODE();
                    if("P".equals(CODE.substring(0, 1))){
                        updateOrdSuccess(CODE);
                        op_type = "1";
                    }else{
                        updatePriSuccess(CODE);
                        op_type = "2";
                    }
                    // With no view on screen only the type values change. The row's look later
                    // comes from getView, which reads DDZT and type "0" but not "1" or "2".
                    if (viewGroup == null) {
                        chineselist.get(i).setType("2");
                        chineselist.get(i + 1).setType("1");
                        return;
                    }
                    LinearLayout row1 = (LinearLayout) viewGroup.findViewById(R.id.row1);
                    LinearLayout row2 = (LinearLayout) viewGroup.findViewById(R.id.row2);
                    LinearLayout row3 = (LinearLayout) viewGroup.findViewById(R.id.row3);
                    LinearLayout row4 = (LinearLayout) viewGroup.findViewById(R.id.row4);
                    LinearLayout row5 = (LinearLayout) viewGroup.findViewById(R.id.row5);

                    shangjia = (Button) viewGroup.findViewById(R.id.shangjia);
                    Button yishangjia = (Button) viewGroup.findViewById(R.id.yishangjia);

                    if (chineselist.size() == i + 1) {
                        chineselist.get(i).setType("1");
                        row1.setVisibility(View.VISIBLE);
                        row2.setVisibility(View.GONE);
                        row3.setVisibility(View.GONE);
                        row4.setVisibility(View.GONE);
                        shangjia.setVisibility(View.GONE);
                        yishangjia.setVisibility(View.VISIBLE);
                    } else {
                        // Sets the clicked row to "2" and passes the "1" state, which the shangjia
                        // click requires, to the following row.
                        chineselist.get(i).setType("2");
                        chineselist.get(i + 1).setType("1");
                        row1.setVisibility(View.VISIBLE);
                        row2.setVisibility(View.GONE);
                        row3.setVisibility(View.GONE);
                        row4.setVisibility(View.GONE);
                        shangjia.setVisibility(View.GONE);
                        yishangjia.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

    }

    private void getShangJia(){
    }

    /**
     * Registers pull-to-refresh and load-more on ordPutawayList, and the refresh callback captures
     * the given adapter.
     */
    @SuppressWarnings("deprecation")
    private void initEvent(final ListAdapter listAdapter) {
        ordPutawayList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Callers pass the adapter that is attached to ordlist.
                if (listAdapter != null) {
                    ordPutawayList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Clearing before getOrders keeps rows from the previous load out of the list. The
                // adapter is notified again below only while the spinner still shows.
                chineselist.clear();
                getOrders(id);
                // setRefreshing(false) ends the spinner started by the pull gesture.
                if (ordPutawayList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    ordPutawayList.setRefreshing(false);

                }
            }
        });
        // Each load-more trigger is passed to loadMore.
        ordPutawayList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }
    private void loadMore() {
    }
    private void getBoxInfo(String id) {
    }

    /**
     * Reads the stored user and its id card, calls cancelDialog from the base class and returns
     * the shared list. DBService must hold a user, or getIdCard throws.
     */
    private ArrayList getOrders(String id) {
        user = DBService.getUser();
        id_card = user.getIdCard();
        cancelDialog();
        return chineselist;
    }
    /**
     * Keeps one listener, and a later call replaces it.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }
    /**
     * Adapter over chineselist. getItem and getItemId both return the position itself, not the
     * order object.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<HerbsOrders> indexLists, DputActivity putawayActivity) {
            ArrayList<HerbsOrders> indexLists1 = chineselist;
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
        public View getView(final int i, View view, ViewGroup viewGroup) {

            final HerbsOrders item = chineselist.get(i);

            // Each call inflates a new row, so nothing set on an earlier view of this position
            // carries over. Visibility changed by the row callback lasts only until the row is
            // rebuilt.
            view = LayoutInflater.from(DputActivity.this).inflate(R.layout.activity_box_put2, null, false);
            TextView num = (TextView) view.findViewById(R.id.herbs_id);
            TextView kindsnum = (TextView) view.findViewById(R.id.kindsnum);
            Button yishangjia = (Button) view.findViewById(R.id.yishangjia);
            Button shangjia = (Button) view.findViewById(R.id.shangjia);
            TextView chuord = (TextView) view.findViewById(R.id.chuord);

            LinearLayout row1 = (LinearLayout) view.findViewById(R.id.row1);
            LinearLayout row2 = (LinearLayout) view.findViewById(R.id.row2);
            LinearLayout row3 = (LinearLayout) view.findViewById(R.id.row3);
            LinearLayout row4 = (LinearLayout) view.findViewById(R.id.row4);
            LinearLayout row5 = (LinearLayout) view.findViewById(R.id.row5);

            TextView dizhi = (TextView) view.findViewById(R.id.notclose);
            Button wc = (Button) view.findViewById(R.id.wc);

            final String danhao = item.getCODE();
            // Every optional part starts hidden, and the DDZT checks below then pick which one
            // appears, in order. Type "0" only counts when DDZT matches none of the three status
            // strings. row1 and shangjia keep their layout default when nothing matches.
            row2.setVisibility(View.GONE);
            row3.setVisibility(View.GONE);
            row4.setVisibility(View.GONE);
            row5.setVisibility(View.GONE);
            yishangjia.setVisibility(View.GONE);
            if("待发药".equals(item.getDDZT())){

                row1.setVisibility(View.VISIBLE);
                row2.setVisibility(View.GONE);
                row3.setVisibility(View.GONE);
                row4.setVisibility(View.GONE);
                shangjia.setVisibility(View.GONE);
                yishangjia.setVisibility(View.VISIBLE);
            }else if("待发药（企业）".equals(item.getDDZT())){

                row1.setVisibility(View.GONE);
                row2.setVisibility(View.GONE);
                row3.setVisibility(View.GONE);
                row4.setVisibility(View.GONE);
                row5.setVisibility(View.VISIBLE);
            }else if("上架中".equals(item.getDDZT())){
                row1.setVisibility(View.GONE);
                row2.setVisibility(View.GONE);
                row3.setVisibility(View.VISIBLE);
                row4.setVisibility(View.VISIBLE);
                row5.setVisibility(View.GONE);
            }else if("0".equals(item.getType())){

                row1.setVisibility(View.GONE);
                row2.setVisibility(View.VISIBLE);
                row3.setVisibility(View.GONE);
                row4.setVisibility(View.GONE);
                row5.setVisibility(View.GONE);
            }

            // The label follows the same first-letter rule as op_type: P codes get the first label
            // and other codes the second.
            if("P".equals(danhao.substring(0, 1))){
                chuord.setText("订单号:");
            }else{
                chuord.setText("处方号:");
            }

            wc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // i is final, so each button reports the position its row was built for.
                    mListener.onItemClick(i);
                }
            });
            num.setText(item.getCODE());
            kindsnum.setText(item.getGOODS_NUM());
            shangjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Acts only on the row whose type is "1", the one the row callback last moved
                    // the state to. A null type throws here.
                    if(chineselist.get(i).getType().equals("1")){
                        // The item's fields are copied into activity fields, so the selected
                        // order's values stay on the activity for the methods that follow.
                        Prescriptions_id = item.getPrescriptions_id();
                        zhinengXH = item.getXH();
                        CODE = item.getCODE();
                        ADRR = item.getDELIVERY_POINT_ADRR();
                        pat_id_card = item.getPat_idcard();
                        pres_no = item.getPres_no();
                        if("P".equals(CODE.substring(0, 1))){
                            op_type = "1";
                        }else{
                            op_type = "2";
                        }
                        getShangJia();
                    }
                }
            });
            return view;
        }
    }
    private void updateCabinet() {
        String zhinengxh = zhinengXH;
    }

    /**
     * Returns the shared list as it is.
     */
    private ArrayList SearchImg1() {
        return chineselist;
    }

    private ArrayList SearchImg2() {
        return chineselist;
    }

    private ArrayList SearchImg3() {
        return chineselist;
    }
    /**
     * Row callback that carries the clicked row's list position.
     */
    public interface OnItemClickListener {
        public void onItemClick(int i);
    }
    /**
     * Reads zhinengXH, set by the last shangjia click on a row whose type is "1". It runs at the
     * start of every row callback.
     */
    private void closeCabinet() {
        String zhinengxh = zhinengXH;
    }

    private void updateOrdQuXiao(String data) {
    }

    private void updatePriQuXiao(String data) {
    }

    private void updateOrdQueRen(String data) {
    }

    private void updatePriQueRen(String data) {
    }

    private void updateOrdSuccess(String data) {
    }

    private void updatePriSuccess(String data) {
    }
    /**
     * Bound to the back button, which the view injector wires to this method; finish closes the
     * activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        this.finish();

    }
}
