/*
 * Shows a paged list of orders, split into six tabs by status code, with a right-side drawer for
 * picking a hospital and setting some toggle buttons. Every tab tap, pull to refresh and load-more
 * goes through one of five fetch methods. Each fetch sends hospitalId, pageIndex, pageSize and a
 * ddzt list, then parses the JSON array reply into Orderlist items in the shared arrayList that
 * ListAdapter reads. The fields pageNo, ordsearch and shaixuan carry the current page, active tab
 * and hospital filter between these calls and their asynchronous callbacks. A separate request
 * fills cates and hospitalList, which back the hospital popup.
 */
package cn.zalverix.app.activity.indexEnterprise;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.SearchOrder.OrderDetailActivity;
import cn.zalverix.app.SearchOrder.PrescriptionDetailActivity;
import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yaoyipatient2.bean.Hospital;
import cn.zalverix.app.activity.yaoyipatient2.bean.Orderlist;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.ChangeUser;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.ChangeUserDao;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds all list state itself. ListAdapter is an inner class, so it reads arrayList and starts
 * detail activities through this fragment directly.
 */
public class OrdersFragment extends Fragment {

    /**
     * tv1 to tv6 are the six tabs, matching ordsearch values 1 to 6. The active tab is drawn in
     * blue and the others in grey.
     */
    @InjectView(R.id.tv1)
    Button tv1;
    @InjectView(R.id.tv2)
    Button tv2;
    @InjectView(R.id.tv3)
    Button tv3;
    @InjectView(R.id.tv4)
    Button tv4;
    @InjectView(R.id.tv5)
    Button tv5;
    @InjectView(R.id.tv6)
    Button tv6;
    /**
     * hengxian1 to hengxian6 are strips under the tabs. Exactly one of them is VISIBLE at a time:
     * the one under the active tab.
     */
    @InjectView(R.id.hengxian1)
    LinearLayout hengxian1;
    @InjectView(R.id.hengxian2)
    LinearLayout hengxian2;
    @InjectView(R.id.hengxian3)
    LinearLayout hengxian3;
    @InjectView(R.id.hengxian4)
    LinearLayout hengxian4;
    @InjectView(R.id.hengxian5)
    LinearLayout hengxian5;
    @InjectView(R.id.hengxian6)
    LinearLayout hengxian6;
    /**
     * Displays arrayList through ListAdapter. Paging is driven by the refresh and load-more
     * callbacks registered on pushRecipeList.
     */
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * Shows the chosen hospital name. Tapping it opens the hospital popup, and chongzhi puts the
     * prompt text back.
     */
    @InjectView(R.id.snapshot_tv_leixing)
    TextView snapshotTvLeixing;
    /**
     * Anchor for the hospital popup, which also takes its width from this view.
     */
    @InjectView(R.id.xuanze)
    LinearLayout xuanze;
    /**
     * The duanhuo and quehuo buttons come in pairs. The one without a trailing 1 is the selected
     * look and starts hidden. The one ending in 1 is the unselected look and starts visible. The
     * listeners keep the is and not buttons of one group from both showing as selected.
     */
    @InjectView(R.id.is_duanhuo)
    Button isDuanhuo;
    @InjectView(R.id.is_duanhuo1)
    Button isDuanhuo1;
    @InjectView(R.id.not_duanhuo)
    Button notDuanhuo;
    @InjectView(R.id.not_duanhuo1)
    Button notDuanhuo1;
    @InjectView(R.id.is_quehuo)
    Button isQuehuo;
    @InjectView(R.id.is_quehuo1)
    Button isQuehuo1;
    @InjectView(R.id.not_quehuo)
    Button notQuehuo;
    @InjectView(R.id.not_quehuo1)
    Button notQuehuo1;
    /**
     * Clears the hospital choice in the drawer and returns every toggle pair to its unselected
     * look. It sends no request.
     */
    @InjectView(R.id.chongzhi)
    Button chongzhi;
    /**
     * Applies the drawer: copies is_spinner into shaixuan, switches to tab 1, refetches page 1 and
     * closes the drawer.
     */
    @InjectView(R.id.btn2)
    Button btn2;
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    /**
     * Right-side drawer holding the hospital picker, the toggles, chongzhi and btn2. tv6 opens it.
     */
    @InjectView(R.id.draw)
    DrawerLayout draw;
    /**
     * Sent as pageIndex. It is set to 1 on every tab change or refresh, raised by loadMore before
     * its fetch, and lowered again by a failed fetch while above 1.
     */
    private int pageNo;//第几页
    /**
     * Values 1 to 5 each pick one fetch method in onRefresh and loadMore. Value 6 has no fetch in
     * either.
     */
    private int ordsearch = 1;//从第几个按钮进入搜索
    /**
     * Sent as hospitalId by every order fetch, and empty while no hospital is chosen. It is only
     * copied from is_spinner on a tab tap, refresh, btn2 or some loadMore branches, so picking a
     * hospital alone leaves the next request unchanged.
     */
    private String shaixuan = "";
    /**
     * The only data behind ListAdapter. It is cleared on tab changes and by page-1 replies, and
     * later pages are appended to it.
     */
    private ArrayList<Orderlist> arrayList = new ArrayList<>();//总共数组
    /**
     * cates and hospitalList are filled together in one loop, so row i of the popup names the
     * hospital whose ID sits at index i of hospitalList.
     */
    private ArrayList<String> cates = new ArrayList<>();//存放医疗机构名字
    private List<Hospital> hospitalList = new ArrayList<>();//存放医疗机构ID和名字的bean
    /**
     * Reloaded from DBService at the start of every order fetch. The tab handlers read it later,
     * relying on the first getOrderAll from initView having set it.
     */
    User user;
    /**
     * Hospital ID picked in the popup, waiting to be copied into shaixuan. chongzhi empties it.
     */
    String is_spinner = "";
    DaoSession daoSession = MyApplication.getDaoSession();
    /**
     * A new window is built on each tap of snapshotTvLeixing. The item click dismisses whichever
     * window was built last.
     */
    PopupWindow pop1 = null;
    private ListAdapter adapter;
    ChangeUser changeUser;
    ChangeUserDao changeUserDao;
    private String id_cards;
    /**
     * Code of the last row opened from the list, sent to the detail screen as the id extra.
     */
    private String CODE;
    private String hosname;

    /**
     * Builds the view, binds fields, starts the hospital request and the first order request, and
     * wires every listener. ButterKnife.inject must come first because every later step touches
     * bound views. adapter must exist before any request is sent, because both kinds of reply
     * handler call adapter.notifyDataSetChanged.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_orders, container, false);        //引用布局
        ButterKnife.inject(this, v);
        adapter = new ListAdapter(arrayList, getActivity());
        getInstitutional();
        initView();
        lvPrescriptionList.setAdapter(adapter);
        initEvent(adapter);
        // Unlocked so the drawer can also be opened by swiping, not only through tv6.
        draw.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tab 1 takes the pending hospital choice and empties the list at once, so rows
                // from another tab do not linger while page 1 is requested.
                shaixuan = is_spinner;
                ordsearch = 1;
                arrayList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getOrderAll();
                // Blue marks the active tab and grey the rest. This block repeats in every tab
                // switch, with only the blue tab and visible strip changing.
                tv1.setTextColor(Color.parseColor("#4A90E2"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                tv5.setTextColor(Color.parseColor("#4D4D4D"));
                tv6.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.VISIBLE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);
                hengxian5.setVisibility(View.GONE);
                hengxian6.setVisibility(View.GONE);
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaixuan = is_spinner;
                ordsearch = 2;
                arrayList.clear();
                adapter.notifyDataSetChanged();
                // user is non-null here: the getOrderAll started from initView assigned it
                // synchronously, and would have thrown had DBService returned null.
                id_cards = user.getIdCard();
                pageNo = 1;
                // Same sequence as tab 1, but the request asks only for ddzt 170.
                getOrderWaitPay();
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4A90E2"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                tv5.setTextColor(Color.parseColor("#4D4D4D"));
                tv6.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.VISIBLE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);
                hengxian5.setVisibility(View.GONE);
                hengxian6.setVisibility(View.GONE);
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaixuan = is_spinner;
                ordsearch = 3;
                arrayList.clear();
                adapter.notifyDataSetChanged();
                id_cards = user.getIdCard();
                pageNo = 1;
                // Tab 3 requests ddzt 120.
                getOrderWaitPut();
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4A90E2"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                tv5.setTextColor(Color.parseColor("#4D4D4D"));
                tv6.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.VISIBLE);
                hengxian4.setVisibility(View.GONE);
                hengxian5.setVisibility(View.GONE);
                hengxian6.setVisibility(View.GONE);
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaixuan = is_spinner;
                ordsearch = 4;
                arrayList.clear();
                adapter.notifyDataSetChanged();
                id_cards = user.getIdCard();
                pageNo = 1;
                // Tab 4 requests ddzt 130.
                getOrderWaitCheck();
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4A90E2"));
                tv5.setTextColor(Color.parseColor("#4D4D4D"));
                tv6.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.VISIBLE);
                hengxian5.setVisibility(View.GONE);
                hengxian6.setVisibility(View.GONE);
            }
        });
        tv5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaixuan = is_spinner;
                ordsearch = 5;
                arrayList.clear();
                adapter.notifyDataSetChanged();
                id_cards = user.getIdCard();
                pageNo = 1;
                // Tab 5 requests ddzt 140.
                getOrderSuccess();
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                tv5.setTextColor(Color.parseColor("#4A90E2"));
                tv6.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);
                hengxian5.setVisibility(View.VISIBLE);
                hengxian6.setVisibility(View.GONE);
            }
        });
        tv6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaixuan = is_spinner;
                ordsearch = 6;
                arrayList.clear();
                adapter.notifyDataSetChanged();
                id_cards = user.getIdCard();
                // Tab 6 sends no request. It leaves the list empty and opens the drawer. Rows come
                // back only when btn2 applies the drawer, which also moves to tab 1.
                draw.openDrawer(Gravity.RIGHT);
                pageNo = 1;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                tv5.setTextColor(Color.parseColor("#4D4D4D"));
                tv6.setTextColor(Color.parseColor("#4A90E2"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);
                hengxian5.setVisibility(View.GONE);
                hengxian6.setVisibility(View.VISIBLE);
            }
        });
        // Opens the hospital picker under xuanze.
        snapshotTvLeixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopMenu1();
            }
        });
        chongzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the applied and the pending hospital are cleared, so the next tab tap or
                // btn2 sends an empty hospitalId.
                shaixuan = "";
                is_spinner = "";
                snapshotTvLeixing.setText("请选择要查询的医疗机构");
                isDuanhuo.setVisibility(View.GONE);
                notDuanhuo.setVisibility(View.GONE);
                isQuehuo.setVisibility(View.GONE);
                notQuehuo.setVisibility(View.GONE);
                isDuanhuo1.setVisibility(View.VISIBLE);
                notDuanhuo1.setVisibility(View.VISIBLE);
                isQuehuo1.setVisibility(View.VISIBLE);
                notQuehuo1.setVisibility(View.VISIBLE);
            }
        });
        // Selecting is in the duanhuo group also restores not to its unselected look, so at most
        // one button of the pair looks selected.
        isDuanhuo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDuanhuo.setVisibility(View.VISIBLE);
                isDuanhuo1.setVisibility(View.GONE);
                notDuanhuo.setVisibility(View.GONE);
                notDuanhuo1.setVisibility(View.VISIBLE);
            }
        });
        notDuanhuo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notDuanhuo.setVisibility(View.VISIBLE);
                notDuanhuo1.setVisibility(View.GONE);
                isDuanhuo1.setVisibility(View.VISIBLE);
                isDuanhuo.setVisibility(View.GONE);
            }
        });
        isQuehuo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQuehuo1.setVisibility(View.GONE);
                notQuehuo.setVisibility(View.GONE);
                notQuehuo1.setVisibility(View.VISIBLE);
                isQuehuo.setVisibility(View.VISIBLE);
            }
        });
        notQuehuo1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notQuehuo1.setVisibility(View.GONE);
                isQuehuo1.setVisibility(View.VISIBLE);
                isQuehuo.setVisibility(View.GONE);
                notQuehuo.setVisibility(View.VISIBLE);
            }
        });
        // Tapping a button in its selected look returns the whole group to both unselected.
        isDuanhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isDuanhuo.setVisibility(View.GONE);
                isDuanhuo1.setVisibility(View.VISIBLE);
                notDuanhuo1.setVisibility(View.VISIBLE);
                notDuanhuo.setVisibility(View.GONE);
            }
        });
        notDuanhuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notDuanhuo.setVisibility(View.GONE);
                notDuanhuo1.setVisibility(View.VISIBLE);
                isDuanhuo.setVisibility(View.GONE);
                isDuanhuo1.setVisibility(View.VISIBLE);
            }
        });
        isQuehuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notQuehuo1.setVisibility(View.VISIBLE);
                notQuehuo.setVisibility(View.GONE);
                isQuehuo.setVisibility(View.GONE);
                isQuehuo1.setVisibility(View.VISIBLE);
            }
        });
        notQuehuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isQuehuo1.setVisibility(View.VISIBLE);
                isQuehuo.setVisibility(View.GONE);
                notQuehuo.setVisibility(View.GONE);
                notQuehuo1.setVisibility(View.VISIBLE);
            }
        });
        // Starting state for the toggles: every selected-look button hidden, so each pair begins
        // unselected.
        isDuanhuo.setVisibility(View.GONE);
        notDuanhuo.setVisibility(View.GONE);
        isQuehuo.setVisibility(View.GONE);
        notQuehuo.setVisibility(View.GONE);
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same steps as a tap on tv1, so applying the drawer always lands on tab 1 with
                // the new hospital.
                shaixuan = is_spinner;
                ordsearch = 1;
                arrayList.clear();
                adapter.notifyDataSetChanged();
                pageNo = 1;
                getOrderAll();
                tv1.setTextColor(Color.parseColor("#4A90E2"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                tv5.setTextColor(Color.parseColor("#4D4D4D"));
                tv6.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.VISIBLE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);
                hengxian5.setVisibility(View.GONE);
                hengxian6.setVisibility(View.GONE);
                // Closed only after the request is sent, so the drawer shuts while the reply is
                // still pending.
                draw.closeDrawer(Gravity.RIGHT);
            }
        });
        return v;
    }

    /**
     * Connects pull to refresh and load-more on pushRecipeList to the tab state. The adapter
     * passed in is the same object the list shows.
     */
    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // adapter is created in onCreateView before initEvent runs, so this block always
                // executes.
                if (adapter != null) {
                    pushRecipeList.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                // Reruns the active tab from page 1, with the same colours and strip as a tap on
                // that tab. For tab 6 only pageNo is reset and the list is left as it is.
                if (ordsearch == 1) {
                    shaixuan = is_spinner;
                    ordsearch = 1;
                    arrayList.clear();
                    pageNo = 1;
                    getOrderAll();
                    tv1.setTextColor(Color.parseColor("#4A90E2"));
                    tv2.setTextColor(Color.parseColor("#4D4D4D"));
                    tv3.setTextColor(Color.parseColor("#4D4D4D"));
                    tv4.setTextColor(Color.parseColor("#4D4D4D"));
                    tv5.setTextColor(Color.parseColor("#4D4D4D"));
                    tv6.setTextColor(Color.parseColor("#4D4D4D"));
                    hengxian1.setVisibility(View.VISIBLE);
                    hengxian2.setVisibility(View.GONE);
                    hengxian3.setVisibility(View.GONE);
                    hengxian4.setVisibility(View.GONE);
                    hengxian5.setVisibility(View.GONE);
                    hengxian6.setVisibility(View.GONE);
                } else if (ordsearch == 2) {
                    shaixuan = is_spinner;
                    ordsearch = 2;
                    arrayList.clear();
                    id_cards = user.getIdCard();
                    pageNo = 1;
                    getOrderWaitPay();
                    tv1.setTextColor(Color.parseColor("#4D4D4D"));
                    tv2.setTextColor(Color.parseColor("#4A90E2"));
                    tv3.setTextColor(Color.parseColor("#4D4D4D"));
                    tv4.setTextColor(Color.parseColor("#4D4D4D"));
                    tv5.setTextColor(Color.parseColor("#4D4D4D"));
                    tv6.setTextColor(Color.parseColor("#4D4D4D"));
                    hengxian1.setVisibility(View.GONE);
                    hengxian2.setVisibility(View.VISIBLE);
                    hengxian3.setVisibility(View.GONE);
                    hengxian4.setVisibility(View.GONE);
                    hengxian5.setVisibility(View.GONE);
                    hengxian6.setVisibility(View.GONE);
                } else if (ordsearch == 3) {
                    shaixuan = is_spinner;
                    ordsearch = 3;
                    arrayList.clear();
                    id_cards = user.getIdCard();
                    pageNo = 1;
                    getOrderWaitPut();
                    tv1.setTextColor(Color.parseColor("#4D4D4D"));
                    tv2.setTextColor(Color.parseColor("#4D4D4D"));
                    tv3.setTextColor(Color.parseColor("#4A90E2"));
                    tv4.setTextColor(Color.parseColor("#4D4D4D"));
                    tv5.setTextColor(Color.parseColor("#4D4D4D"));
                    tv6.setTextColor(Color.parseColor("#4D4D4D"));
                    hengxian1.setVisibility(View.GONE);
                    hengxian2.setVisibility(View.GONE);
                    hengxian3.setVisibility(View.VISIBLE);
                    hengxian4.setVisibility(View.GONE);
                    hengxian5.setVisibility(View.GONE);
                    hengxian6.setVisibility(View.GONE);
                } else if (ordsearch == 4) {
                    shaixuan = is_spinner;
                    ordsearch = 4;
                    arrayList.clear();
                    id_cards = user.getIdCard();
                    pageNo = 1;
                    getOrderWaitCheck();
                    tv1.setTextColor(Color.parseColor("#4D4D4D"));
                    tv2.setTextColor(Color.parseColor("#4D4D4D"));
                    tv3.setTextColor(Color.parseColor("#4D4D4D"));
                    tv4.setTextColor(Color.parseColor("#4A90E2"));
                    tv5.setTextColor(Color.parseColor("#4D4D4D"));
                    tv6.setTextColor(Color.parseColor("#4D4D4D"));
                    hengxian1.setVisibility(View.GONE);
                    hengxian2.setVisibility(View.GONE);
                    hengxian3.setVisibility(View.GONE);
                    hengxian4.setVisibility(View.VISIBLE);
                    hengxian5.setVisibility(View.GONE);
                    hengxian6.setVisibility(View.GONE);
                } else if (ordsearch == 5) {
                    shaixuan = is_spinner;
                    ordsearch = 5;
                    arrayList.clear();
                    id_cards = user.getIdCard();
                    pageNo = 1;
                    getOrderSuccess();
                    tv1.setTextColor(Color.parseColor("#4D4D4D"));
                    tv2.setTextColor(Color.parseColor("#4D4D4D"));
                    tv3.setTextColor(Color.parseColor("#4D4D4D"));
                    tv4.setTextColor(Color.parseColor("#4D4D4D"));
                    tv5.setTextColor(Color.parseColor("#4A90E2"));
                    tv6.setTextColor(Color.parseColor("#4D4D4D"));
                    hengxian1.setVisibility(View.GONE);
                    hengxian2.setVisibility(View.GONE);
                    hengxian3.setVisibility(View.GONE);
                    hengxian4.setVisibility(View.GONE);
                    hengxian5.setVisibility(View.VISIBLE);
                    hengxian6.setVisibility(View.GONE);
                } else if (ordsearch == 6) {
                    pageNo = 1;
                }
                // The fetch above is asynchronous, so this stops the spinner right after sending
                // rather than when the reply arrives. The reply handlers also stop it if it is
                // still on.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });

        // Fired by SwipeRefreshView when more rows are wanted. The reply handlers clear the
        // loading flag with setLoading(false).
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Asks for the next page of the active tab. Example: on page 2, loadMore sends pageIndex 3; if
     * that fails, the error handler brings pageNo back to 2, so the next loadMore asks for page 3
     * again. With ordsearch at 6, no branch matches and nothing is sent.
     */
    private void loadMore() {
        //加载更多
        if (ordsearch == 1) {
            pageNo++;
            getOrderAll();
        } else if (ordsearch == 2) {
            pageNo++;
            id_cards = user.getIdCard();
            getOrderWaitPay();
        } else if (ordsearch == 3) {
            pageNo++;
            id_cards = user.getIdCard();
            getOrderWaitPut();
        } else if (ordsearch == 4) {
            // Tabs 4 and 5 also pick up a hospital chosen since the last tab change. Tabs 1 to 3
            // keep the old shaixuan while paging.
            shaixuan = is_spinner;
            id_cards = user.getIdCard();
            pageNo++;
            getOrderWaitCheck();
        } else if (ordsearch == 5) {
            shaixuan = is_spinner;
            id_cards = user.getIdCard();
            pageNo++;
            getOrderSuccess();
        }
    }

    /**
     * Puts the screen in tab 1 and requests page 1. Called once from onCreateView, after the
     * hospital request has been sent.
     */
    private void initView() {
        shaixuan = is_spinner;
        ordsearch = 1;
        arrayList.clear();
        pageNo = 1;
        getOrderAll();
        tv1.setTextColor(Color.parseColor("#4A90E2"));
        tv2.setTextColor(Color.parseColor("#4D4D4D"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        tv5.setTextColor(Color.parseColor("#4D4D4D"));
        tv6.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.VISIBLE);
        hengxian2.setVisibility(View.GONE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.GONE);
        hengxian5.setVisibility(View.GONE);
        hengxian6.setVisibility(View.GONE);
    }

    /**
     * Shows the hospital names under xuanze. If the hospital reply has not arrived yet, or failed,
     * cates is empty and the popup has no rows.
     */
    private void initPopMenu1() {
        //1.布局文件-》view
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.pop_item2, null);
        //2.找到布局控件
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);

        // Rows are read from cates, in the same order as hospitalList.
        lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, cates));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Example: picking row 2 shows cates.get(2) and stores
                // hospitalList.get(2).getID(). Both name the same hospital because the lists are
                // filled together. Nothing is fetched until btn2 or a tab copies is_spinner into
                // shaixuan.
                snapshotTvLeixing.setText(cates.get(i));
                is_spinner = hospitalList.get(i).getID();
                pop1.dismiss();
            }
        });


        //3.创建popwindow--》主动创建--->位置自己控制
        pop1 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        //4.必须设置一个背景，否则无法关闭pop
        pop1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        //popwindow的外部是否可点----》
        pop1.setFocusable(true);
        pop1.setOutsideTouchable(true);
        // The width is set after construction so the popup spans the anchor rather than the full
        // parent; update applies it before the window is shown.
        pop1.setWidth(xuanze.getWidth());
        pop1.update();
        pop1.showAsDropDown(xuanze, 0, 0);
    }

    /**
     * Loads the hospital list with no parameters into hospitalList and cates. It shares the
     * refresh indicator handling with the order fetches.
     */
    private void getInstitutional() {
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                // getActivity is checked because the reply can arrive after the fragment is
                // detached. pushRecipeList is null once onDestroyView has cleared the bindings.
                Log.v("okgo_m_4", desc);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // pageNo here is the order page at reply time, not a page of hospitals. When it is
                // not 1, the new hospitals are appended to any already held.
                if (pageNo == 1) {//加载更多的加不会清空列表
                    hospitalList.clear();
                    cates.clear();
                }
                if (callBackObjs != null) {
                    JSONArray jsonArray = null;
                    try {
                        // Each element needs fullName and id. A missing key throws JSONException,
                        // which ends the loop and keeps the hospitals read so far.
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Hospital hospital = new Hospital();
                                hospital.setFULL_NAME(jsonObject1.getString("fullName"));
                                hospital.setID(jsonObject1.getString("id"));
                                hospitalList.add(hospital);
                                cates.add(jsonObject1.getString("fullName"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Redraws the order list and turns off both indicators, exactly as an order reply
                // does.
                adapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/dm/hospital", null);
    }

    /**
     * Fetches one page of orders whose ddzt is 120, 130, 170 or 190, passed as one comma-separated
     * value. The return value is the shared arrayList itself, which the callback fills later, so
     * it does not yet hold the new page when this method returns.
     */
    private ArrayList getOrderAll() {
        user = DBService.getUser();
        id_cards = user.getIdCard();
        Map<String, String> requestParams = new HashMap<>();
        // Example: with a hospital chosen and pageNo 2, the query carries that hospital's ID,
        // pageIndex 2, pageSize 10 and the ddzt list.
        requestParams.put("hospitalId", shaixuan);
        requestParams.put("pageIndex", String.valueOf(pageNo));
        requestParams.put("pageSize", "10");
        requestParams.put("ddzt", "120,130,170,190");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                // Undoes the increment from loadMore so the same page is retried next time. Page 1
                // is never lowered to 0.
                if (pageNo > 1) {
                    pageNo--;
                }
                Log.v("okgo_m_4", desc);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A page-1 reply replaces the list. So two page-1 replies in a row, such as one
                // from a tab tap and one from a pull to refresh, leave one page and not two.
                if (pageNo == 1) {//加载更多的加不会清空列表
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // getString throws when any of the seven keys is missing, which
                                // skips the rest of the page. For example, if element 4 of 10
                                // lacks totalPrice, only elements 0 to 3 are added.
                                Orderlist orderlist = new Orderlist(
                                        jsonObject1.getString("code")
                                        , jsonObject1.getString("goodsNum"), jsonObject1.getString("supplierName"),
                                        jsonObject1.getString("updateTime"), jsonObject1.getString("ddzt"), jsonObject1.getString("hospitalName"), jsonObject1.getString("totalPrice"));
                                arrayList.add(orderlist);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every reply, even an empty or unparsable one, so the list always redraws
                // and neither indicator stays on.
                adapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/supplierWestlist", requestParams);

        return arrayList;
    }

    /**
     * Same request and parsing as getOrderAll, but asks only for ddzt 170, which ListAdapter
     * labels 待配送.
     */
    private ArrayList getOrderWaitPay() {
        user = DBService.getUser();
        id_cards = user.getIdCard();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("hospitalId", shaixuan);
        requestParams.put("pageIndex", String.valueOf(pageNo));
        requestParams.put("pageSize", "10");
        requestParams.put("ddzt", "170");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                // As in getOrderAll: a failed later page lowers pageNo so that page is requested
                // again.
                if (pageNo > 1) {
                    pageNo--;
                }
                Log.v("okgo_m_4", desc);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A page-1 reply replaces the rows, and later pages append to them.
                if (pageNo == 1) {//加载更多的加不会清空列表
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Orderlist orderlist = new Orderlist(
                                        jsonObject1.getString("code")
                                        , jsonObject1.getString("goodsNum"), jsonObject1.getString("supplierName"),
                                        jsonObject1.getString("updateTime"), jsonObject1.getString("ddzt"), jsonObject1.getString("hospitalName"), jsonObject1.getString("totalPrice"));
                                arrayList.add(orderlist);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/supplierWestlist", requestParams);

        return arrayList;
    }

    /**
     * Same as getOrderAll, but asks only for ddzt 120, which ListAdapter labels 待上架.
     */
    private ArrayList getOrderWaitPut() {
        user = DBService.getUser();
        id_cards = user.getIdCard();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("hospitalId", shaixuan);
        requestParams.put("pageIndex", String.valueOf(pageNo));
        requestParams.put("pageSize", "10");
        requestParams.put("ddzt", "120");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                if (pageNo > 1) {
                    pageNo--;
                }
                Log.v("okgo_m_4", desc);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (pageNo == 1) {//加载更多的加不会清空列表
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Orderlist orderlist = new Orderlist(
                                        jsonObject1.getString("code")
                                        , jsonObject1.getString("goodsNum"), jsonObject1.getString("supplierName"),
                                        jsonObject1.getString("updateTime"), jsonObject1.getString("ddzt"), jsonObject1.getString("hospitalName"), jsonObject1.getString("totalPrice"));
                                arrayList.add(orderlist);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/supplierWestlist", requestParams);
        return arrayList;
    }

    /**
     * Same as getOrderAll, but asks only for ddzt 130, which ListAdapter labels 待收货.
     */
    private ArrayList getOrderWaitCheck() {
        user = DBService.getUser();
        id_cards = user.getIdCard();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("hospitalId", shaixuan);
        requestParams.put("pageIndex", String.valueOf(pageNo));
        requestParams.put("pageSize", "10");
        requestParams.put("ddzt", "130");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                if (pageNo > 1) {
                    pageNo--;
                }
                Log.v("okgo_m_4", desc);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (pageNo == 1) {//加载更多的加不会清空列表
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Orderlist orderlist = new Orderlist(
                                        jsonObject1.getString("code")
                                        , jsonObject1.getString("goodsNum"), jsonObject1.getString("supplierName"),
                                        jsonObject1.getString("updateTime"), jsonObject1.getString("ddzt"), jsonObject1.getString("hospitalName"), jsonObject1.getString("totalPrice"));
                                arrayList.add(orderlist);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/supplierWestlist", requestParams);

        return arrayList;
    }

    /**
     * Same as getOrderAll, but asks only for ddzt 140, which ListAdapter labels 已完成.
     */
    private ArrayList getOrderSuccess() {
        user = DBService.getUser();
        id_cards = user.getIdCard();
        Map<String, String> requestParams = new HashMap<>();
        requestParams.put("hospitalId", shaixuan);
        requestParams.put("pageIndex", String.valueOf(pageNo));
        requestParams.put("pageSize", "10");
        requestParams.put("ddzt", "140");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                if (pageNo > 1) {
                    pageNo--;
                }
                Log.v("okgo_m_4", desc);
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), desc, Toast.LENGTH_SHORT).show();
                }
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // Any reply with pageNo at 1 clears the rows first, whichever tab sent it.
                if (pageNo == 1) {//加载更多的加不会清空列表
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Orderlist orderlist = new Orderlist(
                                        jsonObject1.getString("code")
                                        , jsonObject1.getString("goodsNum"), jsonObject1.getString("supplierName"),
                                        jsonObject1.getString("updateTime"), jsonObject1.getString("ddzt"), jsonObject1.getString("hospitalName"), jsonObject1.getString("totalPrice"));
                                arrayList.add(orderlist);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                adapter.notifyDataSetChanged();
                if (pushRecipeList != null) {
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/share/prescriptions/supplierWestlist", requestParams);
        return arrayList;
    }

    /**
     * After the reset, network replies that arrive late see pushRecipeList as null. That is why
     * every callback checks it before use.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Reads the outer arrayList directly. The constructor keeps neither argument, so what is shown
     * is always arrayList, whatever is passed in.
     */
    public class ListAdapter extends BaseAdapter {

        //构造方法；数据始终取自外部类的 arrayList
        public ListAdapter(ArrayList<Orderlist> indexLists, FragmentActivity activity) {
        }

        //item的数量
        @Override
        public int getCount() {
            // Row count follows arrayList, so every change to that list must be followed by
            // notifyDataSetChanged on the UI thread.
            return arrayList.size();
        }

        //返回item的位置
        @Override
        public Object getItem(int i) {
            // Both getItem and getItemId return the position. getView reads the Orderlist from
            // arrayList itself.
            return i;
        }

        //每一个item对应的Id
        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call; the view passed in is not reused.
            final Orderlist item = arrayList.get(i);
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_western_orderlist, null, false);
            TextView order_number = (TextView) itemView.findViewById(R.id.ordernum);
            TextView kindsnum = (TextView) itemView.findViewById(R.id.kinds_num);
            TextView orderstatus = (TextView) itemView.findViewById(R.id.order_status);
            TextView order_hospital = (TextView) itemView.findViewById(R.id.order_hosptial);
            TextView money = (TextView) itemView.findViewById(R.id.money);
            LinearLayout deatil = (LinearLayout) itemView.findViewById(R.id.hrebs_detail);
            TextView ord_pre = (TextView) itemView.findViewById(R.id.ord_pre);
            // A code starting with P is labelled as an order number and opens OrderDetailActivity.
            // Any other code is labelled as a prescription number and opens
            // PrescriptionDetailActivity. An empty code makes substring throw.
            if ("P".equals(item.getCODE().substring(0, 1))) {
                ord_pre.setText("订单号:");
            } else {
                ord_pre.setText("处方号:");
            }
            // The status is hidden by default, and only the codes checked below show it, so an
            // unknown ddzt shows no status. Codes 100, 170 and 190 all show the same label.
            orderstatus.setVisibility(View.GONE);
            order_number.setText(item.getCODE());
            kindsnum.setText(item.getGOODS_NUM());
            order_hospital.setText(item.getHOSPITAL_NAME());
            money.setText(item.getACTUAL_ORDER_SUM());
            if (item.getDDZT().equals("170")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待配送");
            } else if (item.getDDZT().equals("120")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待上架");
            } else if (item.getDDZT().equals("130")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待收货");
            } else if (item.getDDZT().equals("140")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("已完成");
            } else if (item.getDDZT().equals("100")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待配送");
            } else if (item.getDDZT().equals("190")) {
                orderstatus.setVisibility(View.VISIBLE);
                orderstatus.setText("待配送");
            }
            // The listener captures this row's item, so a tap opens the code of the row that was
            // drawn, even after the list changes.
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("P".equals(item.getCODE().substring(0, 1))) {
                        CODE = item.getCODE();
                        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                        Log.e("YAG", item.getCODE());
                        intent.putExtra("id", CODE);
                        startActivity(intent);
                    } else {
                        CODE = item.getCODE();
                        Intent intent = new Intent(getActivity(), PrescriptionDetailActivity.class);
                        Log.e("YAG", item.getCODE());
                        intent.putExtra("id", CODE);
                        startActivity(intent);
                    }
                }
            });
            return itemView;
        }
    }
}
