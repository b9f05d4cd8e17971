/*
 * Shows the orders of one cabinet, whose id arrives in the launching intent, as a pull-to-refresh
 * list and lets the user put orders away. The adapters, the click handlers and the network
 * callbacks all read and write the shared chineselist. Refreshing clears that list and getOrders
 * refills it. Each row's status code picks which part of the row is shown. The row's put-away
 * button opens a dialog whose confirm step records the order's XH and CODE when that row's type is
 * "1". The wc button calls onItemClick, which hands the type "1" marker to the next row.
 */
package cn.zalverix.app.activity.yaoyipatient2.SmartArk;

import android.app.AlertDialog;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.HerbsOrders;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PutAwayActivity extends BaseActivity {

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
    private String id;//柜子的id
    @InjectView(R.id.ord_putaway_list)
    SwipeRefreshView ordPutawayList;
    /**
     * The single data source: both ListAdapter instances, getView, the click callbacks and the
     * network callbacks index into this list. Clearing it empties whatever the list shows on its
     * next redraw.
     */
    private ArrayList<HerbsOrders> chineselist = new ArrayList<>();
    private ListAdapter adapter;
    private ListAdapter listAdapter;
    private String id_card;
    private String zhinengXH;
    /**
     * CODE and price_ids hold the order last advanced in onItemClick; CODE is also overwritten
     * when a put-away is confirmed.
     */
    private String CODE;
    private String price_ids;
    User user;
    private int pageNo = 0;
    /**
     * Set by the dialog's radio group to "3", "2" or "1"; it stays null until a button is checked.
     */
    private String xhtype;
    AlertDialog.Builder builder;
    private int issuccess;
    AlertDialog alertDialog;
    private String bigImage;
    private String littleImage;
    private String smallImage;
    private Button btn1;
    private String status;
    private String message = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_away);
        ButterKnife.inject(this);
        // getExtras() is read without a check, so the activity expects to be started with an
        // extras bundle carrying "id".
        id = getIntent().getExtras().getString("id");
        // These calls run before the dialog is built below, so the bigImage, littleImage and
        // smallImage checks there only see values that are present by then.
        getBoxInfo(id);
        getOrders(id);
        SearchImg1();
        SearchImg2();
        SearchImg3();
        // The constructor arguments are ignored (see ListAdapter), so this adapter and listAdapter
        // render the same chineselist.
        adapter = new ListAdapter(chineselist, this);

        ordPutawayList.setItemCount(10);
        // This adapter is never attached to a ListView; the refresh listener notifies the one
        // the list shows.
        listAdapter = new ListAdapter(chineselist, new PutAwayActivity());
        ordlist.setAdapter(adapter);
        // The refresh listener gets the adapter attached to ordlist, so its notifyDataSetChanged
        // calls redraw the visible list.
        initEvent(adapter);
        // Runs when a row's wc button is tapped, receiving that row's position. It moves the type
        // "1" marker from row i to row i+1 and restyles the on-screen view directly, without a
        // full redraw.
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                closeCabinet();
                // j is the row whose view gets restyled: normally the next row, or i itself when i
                // is the last row. With three orders, i=0 gives j=1 and i=2 gives j=2.
                int j;
                if (i == chineselist.size() - 1) {
                    j = i;
                } else {
                    j = i + 1;
                }

                CODE = chineselist.get(i).getCODE();
                price_ids = chineselist.get(i).getPrescriptions_id();
                // getChildAt takes a position relative to the first visible row, so the
                // subtraction is needed. If row j is scrolled off screen it returns null, and only
                // the types are set.
                ConstraintLayout layout = (ConstraintLayout) ordlist.getChildAt(j - ordlist.getFirstVisiblePosition());
                if (layout == null) {
                    chineselist.get(i).setType("2");
                    chineselist.get(i + 1).setType("1");
                    return;
                }
                LinearLayout row1 = layout.findViewById(R.id.row1);
                LinearLayout row2 = layout.findViewById(R.id.row2);
                LinearLayout row3 = layout.findViewById(R.id.row3);
                LinearLayout row4 = layout.findViewById(R.id.row4);
                LinearLayout layout1 = layout.findViewById(R.id.row5);
                // The field keeps a reference to the put-away button of the row just restyled.
                shangjia = layout.findViewById(R.id.shangjia);
                Button yishangjia = layout.findViewById(R.id.yishangjia);
                // For the last row, i keeps type "1" and its view shows the already-put-away
                // button instead of the put-away button. Otherwise row i becomes "2", the next row
                // becomes "1", and the view at j shows its put-away button.
                if (chineselist.size() == i + 1) {
                    chineselist.get(i).setType("1");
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
                    shangjia.setVisibility(View.VISIBLE);
                    yishangjia.setVisibility(View.GONE);
                }
            }
        });

        // The put-away dialog is built once and reused. btn1 is its confirm button, and each row
        // rebinds its listener when that row's put-away button is tapped.
        builder = new AlertDialog.Builder(this);
        View view = View.inflate(PutAwayActivity.this, R.layout.activity__or_continuation10, null);
        final RadioButton da = view.findViewById(R.id.san);
        final RadioButton zhong = view.findViewById(R.id.er);
        final RadioButton xiao = view.findViewById(R.id.yi);
        RadioGroup group = view.findViewById(R.id.group);
        ImageView big = view.findViewById(R.id.big_image);
        ImageView little = view.findViewById(R.id.little_image);
        ImageView small = view.findViewById(R.id.small_image);
        btn1 = view.findViewById(R.id.queren);
        builder.setView(view);
        // Each image is loaded only when its URL string is non-blank; dontAnimate makes Glide show
        // it without a transition.
        if (!StringUtil.isBlank(bigImage)) {
            Glide.with(this).load(bigImage).dontAnimate().into(big);
        }
        if (!StringUtil.isBlank(littleImage)) {
            Glide.with(this).load(littleImage).dontAnimate().into(little);
        }
        if (!StringUtil.isBlank(smallImage)) {
            Glide.with(this).load(smallImage).dontAnimate().into(small);
        }
        alertDialog = builder.create();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() { //使用内部类实现事件，多选一按钮
            @Override
            //重写onCheckedChanged方法 checkedId参数值为当前发生选中状态变化的按钮id checkedId即说出来就是我们当前勾选的那个按钮id
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (da.getId() == checkedId) {//判断勾选的哪个按钮
                    xhtype = "3";
                } else {
                    if (zhong.getId() == checkedId) {
                        xhtype = "2";
                    } else {
                        if (xiao.getId() == checkedId) {
                            xhtype = "1";
                        }
                    }
                }
            }
        });

    }


    /**
     * On refresh it first resets the footer and notifies the adapter, then clears and reloads
     * chineselist. If the spinner is still showing, it notifies again and stops the spinner. Load
     * more delegates to loadMore.
     */
    private void initEvent(final PutAwayActivity.ListAdapter listAdapter) {
        ordPutawayList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    ordPutawayList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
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

    private void loadMore() {
    }

    private void getBoxInfo(String id) {
    }

    /**
     * Reads the current user from DBService and keeps the id card number. It returns chineselist
     * itself, not a copy, and the shown callers ignore the result.
     */
    private ArrayList getOrders(String id) {
        user = DBService.getUser();
        id_card = user.getIdCard();
        return chineselist;
    }


    /**
     * Only one listener is held; a later call replaces the one installed in onCreate.
     */
    public void setOnItemClickListener(PutAwayActivity.OnItemClickListener listener) {
        mListener = listener;
    }

    private PutAwayActivity.OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int i);
    }

    private void openAndLockCabinet() {
        cancelDialog();
    }

    private void closeCabinet() {
        String zhinengXH = this.zhinengXH;
    }


    private Button shangjia;
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    /**
     * stat is set to 1 by the success callbacks of updateOrdSuccess and updatePriSuccess.
     */
    private int stat = 0;
    private int count = 0;
    private int countc = 0;

    private void updateOrdQuXiao(String id) {
    }

    private void updatePriQuXiao(String id) {
    }

    private void updateCabinet() {
        String zhinengXH = this.zhinengXH;
    }

    private void updateOrdWaite(String id) {
    }

    private void updatePriWaite(String id) {
    }

    private ArrayList SearchImg1() {
        return chineselist;
    }

    private ArrayList SearchImg2() {
        return chineselist;
    }

    private ArrayList SearchImg3() {
        return chineselist;
    }


    private void updateSanPri(String id) {
    }

    private void updateSanOrd(String id) {
    }

    /**
     * Sends status "130" for the given order id through WebPutManager. On success it sets stat,
     * calls updateCabinet and reloads. On error it also clears and reloads, so the list is
     * refetched either way.
     */
    private void updateOrdSuccess(String id) {
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                chineselist.clear();
                getOrders(PutAwayActivity.this.id);
            }

            @Override
            public void doAfterSuccess(String s) {
                chineselist.clear();
                stat = 1;
                updateCabinet();
                getOrders(PutAwayActivity.this.id);
            }
        }, RequestUrls.updateWestPrescStatus(id, "130"), null);
    }


    private void updateOrdQueRen(String id) {
    }

    private void updatePriQueRen(String id2) {
    }

    /**
     * Works like updateOrdSuccess but uses the Chinese-medicine URL. Here an error goes only to
     * the adapter's default handling and leaves chineselist as it is.
     */
    private void updatePriSuccess(String id) {
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                super.doAfterError(code, desc);
            }

            @Override
            public void doAfterSuccess(String info) {
                stat = 1;
                updateCabinet();
                chineselist.clear();
                getOrders(PutAwayActivity.this.id);
            }
        }, RequestUrls.getChineseMedicineStatus(id, "130"), null);
    }

    /**
     * Reads chineselist directly rather than keeping a list of its own, so every instance shows
     * the same data and sees every clear or reload.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<HerbsOrders> indexLists, PutAwayActivity putAwayActivity) {
            // Both arguments go unused, and the local copy of the reference is discarded.
            ArrayList list = chineselist;
        }

        @Override
        public int getCount() {
            return chineselist.size();// 这里返回需要显示数据的条数，要求是数据源的数量
        }


        @Override
        public Object getItem(int i) {
            // Returns the position itself, boxed, not the HerbsOrders at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            final HerbsOrders item = chineselist.get(i);
            // A fresh row is inflated on every call and the recycled view argument is not used, so
            // listeners are bound to new views each time.
            View view2 = LayoutInflater.from(PutAwayActivity.this).inflate(R.layout.activity_box_put2, null, false);
            TextView num = view2.findViewById(R.id.herbs_id);
            TextView kindsnum = view2.findViewById(R.id.kindsnum);
            Button yishangjia = view2.findViewById(R.id.yishangjia);
            Button shangjia = view2.findViewById(R.id.shangjia);
            TextView chuord = view2.findViewById(R.id.chuord);
            //要隐藏的布局
            LinearLayout row1 = view2.findViewById(R.id.row1);
            LinearLayout row2 = view2.findViewById(R.id.row2);
            LinearLayout row3 = view2.findViewById(R.id.row3);
            LinearLayout row4 = view2.findViewById(R.id.row4);
            LinearLayout row5 = view2.findViewById(R.id.row5);
            TextView notclose = view2.findViewById(R.id.notclose);
            Button wc = view2.findViewById(R.id.wc);
            String danhao = item.getCODE();
            // All optional sections start hidden. The status code then picks one layout, checked
            // in the order 130, 170, 121. Only when none of those match does type "0" show row2;
            // otherwise the inflated defaults for row1 and the put-away button stay.
            row2.setVisibility(View.GONE);
            row3.setVisibility(View.GONE);
            row4.setVisibility(View.GONE);
            row5.setVisibility(View.GONE);
            yishangjia.setVisibility(View.GONE);
            if ("130".equals(item.getDDZT())) {
                row1.setVisibility(View.VISIBLE);
                row2.setVisibility(View.GONE);
                row3.setVisibility(View.GONE);
                row4.setVisibility(View.GONE);
                shangjia.setVisibility(View.GONE);
                yishangjia.setVisibility(View.VISIBLE);
            } else if ("170".equals(item.getDDZT())) {
                row1.setVisibility(View.GONE);
                row2.setVisibility(View.GONE);
                row3.setVisibility(View.GONE);
                row4.setVisibility(View.GONE);
                row5.setVisibility(View.VISIBLE);
            } else if ("121".equals(item.getDDZT())) {
                row1.setVisibility(View.GONE);
                row2.setVisibility(View.GONE);
                row3.setVisibility(View.VISIBLE);
                row4.setVisibility(View.VISIBLE);
                row5.setVisibility(View.GONE);
            } else if ("0".equals(item.getType())) {
                row1.setVisibility(View.GONE);
                row2.setVisibility(View.VISIBLE);
                row3.setVisibility(View.GONE);
                row4.setVisibility(View.GONE);
                row5.setVisibility(View.GONE);
            }

            // An order code starting with "P" is labelled as an order number, and any other code
            // as a prescription number.
            if ("P".equals(danhao.substring(0, 1))) {
                chuord.setText("订单号:");
            } else {
                chuord.setText("处方号:");
            }

            wc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes this row's position to the listener set through
                    // setOnItemClickListener.
                    mListener.onItemClick(i);
                }

            });
            num.setText(item.getCODE());
            kindsnum.setText(item.getGOODS_NUM());

            shangjia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    alertDialog.show();
                    // The confirm listener is replaced on each tap, so confirming acts on the row
                    // whose put-away button was tapped last.
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirming does nothing unless the row's type is "1", and in that
                            // case the dialog stays open.
                            if (chineselist.get(i).getType().equals("1")) {
                                zhinengXH = item.getXH();
                                CODE = item.getCODE();
                                openAndLockCabinet();
                                alertDialog.cancel();
                            }
                        }
                    });
                }
            });
            return view2;
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // finish() only schedules the close, so startActivity still runs and opens
        // IntelligentManagementActivity in this screen's place.
        finish();
        Intent intent = new Intent(this, IntelligentManagementActivity.class);
        startActivity(intent);
    }
}
