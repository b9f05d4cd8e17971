/*
 * Shows a paged list of notices fetched from a server, ten per page. onCreate picks the
 * notice-type code from the "news" intent extra, requests the first page, and wires
 * pull-to-refresh and load-more to the shared pageNo counter. Each response appends MessageList
 * rows to elist, and the inner adapter reads that list to build each row, choosing its layout by
 * title and type. Per-row state lives in activity fields keyed by list position
 * (linearLayoutMap1/2, map, elist2), so a refresh clears all of them before it requests page one
 * again.
 */
package cn.zalverix.app.activity.yaoyipatient2.news;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.DrugApplicationActivity;
import cn.zalverix.app.activity.yaoyipatient2.Order.SearchOrderListActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MessageList;
import cn.zalverix.app.activity.yaoyipatient2.bean.MessageList2;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageActivity extends BaseActivity {
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    private ListAdapter listAdapter;
    private String news;
    /**
     * Notice-type code sent as noticeTypes. onCreate always replaces this default with 4 or 5.
     */
    private String news2 = "0";
    /**
     * 1-based page index sent as current. loadMore increments it and a refresh resets it to 1.
     */
    private int pageNo = 1;
    private int number = 0;
    private int number2 = 0;
    private int num = 0;
    private int num2 = 0;
    private String DELIVERY_TYPE;
    private String DELIVERY_POINT_ID;
    private String DELIVERY_POINT_ADRR;
    private String PRES_NO;

    private String type;
    private String ids;

    private String is_spinner;
    private String s2;
    private String STATUSS = "";
    private String STATUS = "";
    private String PRESC_ADDRESS = "";
    private String dizhi2;

    PopupWindow pop1 = null;
    User user;

    private Map<String, ArrayList<String>> catess = new ArrayMap<>();
    private ArrayList<String> cates = new ArrayList<>();
    private ArrayList<String> cates3 = new ArrayList<>();
    /**
     * Option and re-edit layouts of 核对通知 rows, keyed by list position. getView fills them and
     * bottomDialog toggles the entry at position xs.
     */
    private TreeMap<Integer, LinearLayout> linearLayoutMap1 = new TreeMap<>();
    private TreeMap<Integer, LinearLayout> linearLayoutMap2 = new TreeMap<>();
    /**
     * Maps a position string to an overriding state. The value "1", written by bottomDialog, makes
     * getView show the re-edit layout whatever the server state is.
     */
    private TreeMap<String, String> map = new TreeMap<>();

    private TextView tixing;
    private TextView neirong;
    private TextView chakan;
    private TextView riqi;
    private View views;

    private int xs;
    private TranslateAnimation animation;
    private TextView dizhi;

    private String PRODUCT_NAME = "";
    private String GENERIC_NAME = "";

    @InjectView(R.id.titles)
    TextView titles;

    private Set<String> set = new HashSet<>();

    /**
     * Rows from every page loaded so far. The adapter takes its count and its rows from this list.
     */
    private ArrayList<MessageList> elist = new ArrayList<>();
    /**
     * Extra details for 核对通知 rows, keyed by list position and read in getView.
     */
    private TreeMap<Integer, MessageList2> elist2 = new TreeMap<>();

    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.inject(this);
        user = DBService.getUser();
        //接收跳转时传递的消息
        news = (String) getIntent().getSerializableExtra("news");
        // Only the value "2" selects the logistics title and type 4. Every other value falls
        // through to type 5.
        if (news.equals("2")) {
            titles.setText("交易物流");
            news2 = "4";
        } else {
            titles.setText("通知");
            news2 = "5";
        }
        // Page 1 is requested before listAdapter is assigned, and the response callback calls
        // listAdapter.notifyDataSetChanged. That callback therefore must run after onCreate has
        // finished.
        getMessage();

        //设置列表上拉刷新下拉加载
        pushRecipeList.setItemCount(10);
        //消息列表
        listAdapter = new ListAdapter(elist, new SystemMessageActivity());
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
    }


    //上拉下拉列表
    private void initEvent(final ListAdapter listAdapter) {
        try {
            // A refresh restarts paging. It resets the footer, sets pageNo back to 1, and clears
            // every position-keyed cache so that layouts or overrides from old rows can't attach
            // to the new page-1 rows.
            pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (listAdapter != null) {
                        pushRecipeList.resetFoot();
                        listAdapter.notifyDataSetChanged();
                        pageNo = 1;
                        linearLayoutMap1.clear();
                        linearLayoutMap2.clear();
                        elist.clear();
                        elist2.clear();
                        id.clear();
                        statuss.clear();
                        getMessage();//重新加载数据
                    }
                    // Stops the spinner at once instead of waiting for the response. The response
                    // callbacks stop it again, guarded by the same isRefreshing check.
                    if (pushRecipeList.isRefreshing()) {
                        listAdapter.notifyDataSetChanged();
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
        } catch (Exception e) {
            Log.d("报错", "报错");
            e.printStackTrace();
        }

    }

    /**
     * pageNo advances before the request is built, and doAfterError does not move it back. For
     * example, a load-more from page 2 asks for current=3.
     */
    private void loadMore() {
        pageNo++;
        getMessage();
    }

    /**
     * Builds the query from pageNo, a fixed size of 10 and news2, then registers a callback that
     * fills elist. The returned elist is the same list object, and it only gains rows when
     * doAfterSuccess runs.
     */
    private ArrayList getMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        map.put("noticeTypes", news2);

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String msg) {//错误信息
                Log.v("okgo_m_4", msg);
                Toast.makeText(SystemMessageActivity.this, msg, Toast.LENGTH_SHORT).show();
                //刷新提示信息
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {//返回参数

                // A null body skips everything below, including resetting the refresh and loading
                // states.
                if (callBackObjs != null) {
                    JSONArray jsonArray = null;
                    try {
                        // The body must be a JSON array of notice objects. A parse failure, or a
                        // missing key in any object (getString throws), jumps to the catch and
                        // leaves earlier rows of this page in elist.
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));

                        // Page 1 replaces the contents; later pages append to them. elist2 is
                        // cleared together with elist so the two stay aligned by position.
                        if (pageNo == 1) {
                            elist.clear();
                            elist2.clear();
                            if (jsonArray.length() <= 0) {
                            }
                        }
                        // Counts only the 核对通知 rows of the current page.
                        num = 0;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));

                            // The id value fills both the first and the eighth constructor
                            // argument.
                            MessageList allist = new MessageList(
                                    jsonObject1.getString("id"),
                                    jsonObject1.getString("title"),
                                    jsonObject1.getString("content"),
                                    jsonObject1.getString("createDate"),
                                    jsonObject1.getString("participationId"),
                                    jsonObject1.getString("noticeType"),
                                    jsonObject1.getString("state"),
                                    jsonObject1.getString("id"),
                                    jsonObject1.getString("sharePrescriptionsType"),
                                    jsonObject1.getString("smallPhoto")
                            );
                            elist.add(allist);

                            if (jsonObject1.getString("title").equals("核对通知")) {

                                num++;
                            }
                        }


                        // Both branches end in notifyDataSetChanged, so the list redraws whether
                        // or not the page held 核对通知 rows.
                        if (num == 0) {
                            listAdapter.notifyDataSetChanged();
                        } else {
                            for (int i = 0; i < elist.size(); i++) {
                            }
                            listAdapter.notifyDataSetChanged();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs after a JSON error as well, so the spinner and the footer stop in
                    // either case.
                    if (pushRecipeList.isRefreshing()) {
                        pushRecipeList.setRefreshing(false);
                    }
                    pushRecipeList.setLoading(false);
                }
            }
        }, "http://203.0.113.10:8090/api/app/notice/presNotice", map);

        return elist;
    }

    /**
     * The injector attaches this to the back view, and a click finishes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Shows a bottom popup listing the options stored under key x in catess. Picking one writes
     * the choice to is_spinner and dizhi, hides the option layout and shows the re-edit layout for
     * position xs, and records x in map as state "1" so that getView keeps that layout on later
     * redraws.
     */
    private void bottomDialog(String x) {
        //带动画的popupwindow
        View popupView = getLayoutInflater().inflate(R.layout.pop_item3, null);
        // Slides the popup from one parent height below into place over 200 ms.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
                0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT,
                0f);
        animation.setDuration(200);
        LinearLayout guanbi = (LinearLayout) popupView.findViewById(R.id.guanbi);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lighton();
                pop1.dismiss();
            }
        });
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        cates = catess.get(x);
        lv.setAdapter(new ArrayAdapter(SystemMessageActivity.this, android.R.layout.simple_list_item_1, cates));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // number2 becomes 2 when the chosen position is greater than number, and 1
                // otherwise. For example, with number 0 and position 3 it becomes 2; with position
                // 0 it becomes 1.
                if (number < position) {
                    number2 = 2;
                } else {
                    number2 = 1;
                }
                is_spinner = cates.get(position);
                dizhi.setText(cates.get(position));
                // Requires that getView has already stored both layouts for position xs; otherwise
                // get returns null here.
                linearLayoutMap1.get(xs).setVisibility(View.GONE);
                linearLayoutMap2.get(xs).setVisibility(View.VISIBLE);
                map.put(x, "1");
                lighton();
                pop1.dismiss();
            }
        });
        // Created at full width, then set to the list's width and shown at the bottom centre over
        // the list.
        pop1 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pop1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        pop1.setFocusable(true);
        // Every way of dismissing the popup restores full brightness. The close view and item
        // clicks also call lighton directly.
        pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        pop1.setOutsideTouchable(true);
        pop1.setWidth(lvRecipe.getWidth());
        pop1.update();
        pop1.showAtLocation(lvRecipe, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);

    }

    /**
     * Sets the activity window's alpha to 0.3. lighton sets it back to 1.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    /**
     * Keeps no list of its own. getCount and getView read the activity's elist, so changing elist
     * and then calling notifyDataSetChanged is enough to update the screen.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<MessageList> detaillist, SystemMessageActivity systemMessageActivity) {
            ArrayList<MessageList> list = elist;
        }

        @Override
        public int getCount() {
            return elist.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the MessageList at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            final MessageList item1 = elist.get(i);
            if (item1.getTitle().equals("核对通知")) {
                // PRES_NO and dizhi are activity fields, so after binding they hold the values of
                // whichever 核对通知 row was bound last.
                PRES_NO = item1.getParticipationId();
                views = LayoutInflater.from(SystemMessageActivity.this).inflate(R.layout.news_details_list6, null, false);
                TextView chufanghao = (TextView) views.findViewById(R.id.chufanghao);
                TextView yaopin = (TextView) views.findViewById(R.id.yaopin);
                TextView jiage = (TextView) views.findViewById(R.id.jiage);
                TextView riqi = (TextView) views.findViewById(R.id.riqi);
                TextView shuliang = (TextView) views.findViewById(R.id.shuliang);
                TextView chufang = (TextView) views.findViewById(R.id.chufang);
                TextView tongguo = (TextView) views.findViewById(R.id.tongguo);
                dizhi = (TextView) views.findViewById(R.id.dizhi);
                Button button = (Button) views.findViewById(R.id.xiugai);
                Button queren = (Button) views.findViewById(R.id.queren);
                LinearLayout xuanxiang = (LinearLayout) views.findViewById(R.id.xuanxiang);
                LinearLayout wancheng = (LinearLayout) views.findViewById(R.id.wancheng);
                LinearLayout zaicigai = (LinearLayout) views.findViewById(R.id.zaicigai);
                // Stores this row's option and re-edit layouts by position so that bottomDialog
                // can swap them later.
                linearLayoutMap1.put(i, xuanxiang);
                linearLayoutMap2.put(i, zaicigai);
                // Reads elist2 by the same position without a null check, so it needs an entry for
                // every 核对通知 position.
                MessageList2 items = elist2.get(i);
                chufanghao.setText(items.getPRES_NO());
                yaopin.setText(items.getPRODUCT_NAME());
                jiage.setText(items.getORDER_SUM());
                shuliang.setText(items.getNumber());
                if ("1".equals(items.getType())) {
                    chufang.setText("订  单  号:");
                }
                STATUSS = items.getSTATUSS();
                PRESC_ADDRESS = items.getPRESC_ADDRESS();
                dizhi2 = items.getDizhi();
                // STATUSS chooses the footer. "0" shows re-edit, "1" shows completed, and "2"
                // shows completed with a rejected label. For "0" and "1" the address shown becomes
                // PRESC_ADDRESS instead of the item's own address.
                if ("0".equals(STATUSS)) {
                    xuanxiang.setVisibility(View.GONE);
                    zaicigai.setVisibility(View.VISIBLE);
                    dizhi2 = PRESC_ADDRESS;
                } else if ("1".equals(STATUSS)) {
                    xuanxiang.setVisibility(View.GONE);
                    wancheng.setVisibility(View.VISIBLE);
                    dizhi2 = PRESC_ADDRESS;
                } else if ("2".equals(STATUSS)) {
                    xuanxiang.setVisibility(View.GONE);
                    wancheng.setVisibility(View.VISIBLE);
                    tongguo.setText("审核不通过");
                }
                dizhi.setText(dizhi2);
                riqi.setText(item1.getCreateDate());
                // A local override in map wins over the server state. A state of "1" from either
                // source forces the re-edit layout, even after the status branch above.
                String sta = item1.getState();
                if (map.containsKey(i + "")) {
                    sta = map.get(i + "");
                }
                if ("1".equals(sta)) {
                    xuanxiang.setVisibility(View.GONE);
                    zaicigai.setVisibility(View.VISIBLE);
                }
                PRES_NO.substring(0, 1);
                // Only changes what this row shows and stores nothing, so the next getView
                // rebuilds the row from its status and state.
                queren.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view1) {//全部确认
                        xuanxiang.setVisibility(View.GONE);
                        wancheng.setVisibility(View.VISIBLE);
                        tongguo.setText("已确认");
                    }
                });
            } else {
                // Rows that are not 核对通知 and whose type is not "5" use news_details_list7 and show
                // title, content and date.
                if (!"5".equals(item1.getType())) {
                    views = LayoutInflater.from(SystemMessageActivity.this).inflate(R.layout.news_details_list7, null, false);
                    tixing = (TextView) views.findViewById(R.id.tixing);
                    neirong = (TextView) views.findViewById(R.id.neirong);
                    chakan = (TextView) views.findViewById(R.id.chakan);
                    riqi = (TextView) views.findViewById(R.id.riqi);
                    tixing.setText(item1.getTitle());
                    neirong.setText(item1.getContent());
                    riqi.setText(item1.getCreateDate());
                    if (item1.getTitle().equals("物流通知") || item1.getTitle().equals("审核通知")) {
                        chakan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {
                            }
                        });
                    }
                }
                // Type "5" rows use news_details_list5. What chakan opens depends on the title:
                // 审核通过通知 starts DrugApplicationActivity with yemian set to "2", and 预约挂号成功 starts
                // SearchOrderListActivity.
                if ("5".equals(item1.getType())) {
                    views = LayoutInflater.from(SystemMessageActivity.this).inflate(R.layout.news_details_list5, null, false);
                    tixing = (TextView) views.findViewById(R.id.tixing);
                    neirong = (TextView) views.findViewById(R.id.neirong);
                    chakan = (TextView) views.findViewById(R.id.chakan);
                    riqi = (TextView) views.findViewById(R.id.riqi);
                    tixing.setText(item1.getTitle());
                    neirong.setText(item1.getContent());
                    riqi.setText(item1.getCreateDate());
                    if (item1.getTitle().equals("下架通知")) {
                        chakan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {//下架通知
                                // Only records this row's participationId in PRES_NO and starts
                                // nothing.
                                PRES_NO = item1.getParticipationId();
                            }
                        });
                    } else if (item1.getTitle().equals("审核通过通知")) {
                        chakan.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view1) {//审核通过
                                PRES_NO = item1.getParticipationId();
                                item1.getId();
                                Intent intent = new Intent(SystemMessageActivity.this, DrugApplicationActivity.class);
                                intent.putExtra("yemian", "2");
                                startActivity(intent);
                            }
                        });
                    } else if (!item1.getTitle().equals("系统通知")) {
                        if (item1.getTitle().equals("预约挂号成功")) {
                            chakan.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view1) {//预约成功
                                    PRES_NO = item1.getParticipationId();
                                    item1.getId();
                                    Intent intent = new Intent(SystemMessageActivity.this, SearchOrderListActivity.class);
                                    startActivity(intent);

                                }
                            });
                        }

                    }
                }
            }

            // Returns the freshly inflated row, never the recycled view passed in.
            return views;

        }

    }
}
