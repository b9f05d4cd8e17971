/*
 * Shows a paged list of orders split over four tabs, each tab posting to the same list endpoint
 * with a different ddzts filter. onCreate binds the views, picks the starting tab from the "type"
 * intent extra, and wires the tab clicks, pull-to-refresh and load-more; each of these sets
 * western_n and pageNo and then calls one of four fetch methods. Each fetch shows a dialog and
 * sends current, size and ddzts; its success callback clears arrayList on page 1 or appends
 * otherwise, parses the JSON objects into Western items and notifies the inner adapter, which
 * reads arrayList directly. onResume repeats the current tab's page-1 fetch on every resume after
 * the first.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Western;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the tab index, page number and shared result list that every fetch and the adapter read;
 * the view fields are filled by ButterKnife.inject in onCreate.
 */
public class WesternOrderActivity extends BaseActivity {


    /**
     * Tab buttons: the selected one gets text color #4A90E2 and the other three #4D4D4D.
     */
    @InjectView(R.id.tv1)
    Button tv1;
    @InjectView(R.id.tv2)
    Button tv2;
    @InjectView(R.id.tv3)
    Button tv3;
    @InjectView(R.id.tv4)
    Button tv4;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    /**
     * Swipe container around the list; its refreshing and loading flags are cleared at the end of
     * every fetch callback, on success and on error.
     */
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @InjectView(R.id.back)
    LinearLayout back;

    /**
     * Underline layouts paired with tv1 to tv4 by number; every tab change makes exactly one of
     * them VISIBLE and the other three GONE.
     */
    @InjectView(R.id.hengxian1)
    LinearLayout hengxian1;
    @InjectView(R.id.hengxian2)
    LinearLayout hengxian2;
    @InjectView(R.id.hengxian3)
    LinearLayout hengxian3;
    @InjectView(R.id.hengxian4)
    LinearLayout hengxian4;

    /**
     * Every fetch posts to this single endpoint; the tabs differ only in the ddzts parameter.
     */
    private String WESTERN_LIST = "http://203.0.113.10:8090/api/ord/purchaseOrder/list";


    User user;
    /**
     * Page number sent as "current", starting at 1; it is reset to 1 on tab change, refresh and
     * resume, and incremented by loadMore.
     */
    private int pageNo;
    private ListAdapter listAdapter;
    //查询西药订单的状态的type。
    private String type;
    /**
     * Only ever set to 50, and only passed to getWestern(int) for tab 2.
     */
    private int status;
    //当前选中的标签页，取值1~4
    private int western_n = 1;

    /**
     * Single backing list shared by all tabs and read by ListAdapter; a page-1 result replaces its
     * contents and later pages are appended.
     */
    private ArrayList<Western> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_order);
        // Must follow setContentView because the views are looked up in the inflated layout; every
        // use of tv1 to hengxian4 below depends on it.
        ButterKnife.inject(this);
        user = DBService.getUser();
        // Created before the first fetch starts, so the success callback's notifyDataSetChanged
        // always has an adapter to call.
        listAdapter = new ListAdapter(arrayList, new WesternOrderActivity());

        // getSerializableExtra gives null when the extra is missing; a value that is not a String
        // throws ClassCastException, which is caught here and also leaves type null.
        try {
            type = (String) getIntent().getSerializableExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // type "3" opens on tab 4 with its colors and underline; any other value, including null,
        // opens on tab 2 through initView.
        if ("3".equals(type)) {
            west4();
            tv1.setTextColor(Color.parseColor("#4D4D4D"));
            tv2.setTextColor(Color.parseColor("#4D4D4D"));
            tv3.setTextColor(Color.parseColor("#4D4D4D"));
            tv4.setTextColor(Color.parseColor("#4A90E2"));
            //下划线初始化。
            hengxian1.setVisibility(View.GONE);
            hengxian2.setVisibility(View.GONE);
            hengxian3.setVisibility(View.GONE);
            hengxian4.setVisibility(View.VISIBLE);
        } else {
            initView();
        }

        //绑定列表适配器
        lvPrescriptionList.setAdapter(listAdapter);

        // The listeners read western_n when the gesture happens, not at registration, so they
        // follow later tab switches.
        initEvent( listAdapter);


//        操作事件绑定
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Switching tab sets pageNo to 1, so the success callback clears the rows of the
                // previous tab instead of appending to them.
                west1();

                tv1.setTextColor(Color.parseColor("#4A90E2"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                //下划线初始化。
                hengxian1.setVisibility(View.VISIBLE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);
            }
        });

        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tab 2 always queries with status 50.
                west2();

                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4A90E2"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                //下划线初始化。
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.VISIBLE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);

            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tab 3 uses the single-value filter of getWesternYiXiaZai.
                west3();

                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4A90E2"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                //下划线初始化。
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.VISIBLE);
                hengxian4.setVisibility(View.GONE);
            }
        });


        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tab 4 gets the same styling as the type "3" start state set in onCreate.
                west4();

                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4A90E2"));
                //下划线初始化。
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.VISIBLE);

            }
        });

    }

    /**
     * Each westN method sets western_n before fetching, so later refresh, load-more and resume
     * calls repeat the same query for that tab.
     */
    private void west4() {
        western_n = 4;
        pageNo = 1;

        getWesternChaoshi();
    }

    private void west3() {
        western_n = 3;
        pageNo = 1;

        getWesternYiXiaZai();

    }

    private void west2() {
        western_n = 2;
        pageNo = 1;
        //传status
        status = 50;
        // Sends ddzts "50"; with pageNo at 1 the success callback replaces the whole list.
        getWestern(status);
    }

    private void west1() {
        western_n = 1;
        pageNo = 1;
        getWestern();
    }


    /**
     * Default start state: styles tab 2 as selected and loads its first page, the same as a click
     * on tv2.
     */
    private void initView() {
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4A90E2"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        //下划线初始化。
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.VISIBLE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.GONE);
        west2();


    }


    private void initEvent( final ListAdapter listAdapter) {

        // On pull-to-refresh, the footer is reset and the list redrawn before page 1 of the tab
        // chosen by western_n is requested again.
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }

                if (western_n == 1) {
                    pageNo = 1;
                    getWestern();
                } else if (western_n == 2) {
                    pageNo = 1;
                    status = 50;
                    getWestern(status);
                } else if (western_n == 3) {
                    pageNo = 1;
                    getWesternYiXiaZai();
                } else if (western_n == 4) {
                    pageNo = 1;
                    getWesternChaoshi();
                }
                // If the view is still marked refreshing at this point, the spinner is stopped
                // here as well as in the fetch callbacks.
                if (pushRecipeList.isRefreshing()) {

                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });

        // Load-more is handed to loadMore, which advances pageNo for the current tab.
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

    }



    /**
     * Increments pageNo and then refetches with the current tab's filter; because pageNo is now
     * above 1, the success callback appends. Example: after the first page of tab 3, pageNo
     * becomes 2 and the request sends current=2, size=10, ddzts=60, and the returned rows are
     * added after the existing ones.
     */
    private void loadMore() {
        if (western_n == 1) {
            pageNo++;
            getWestern();
        } else if (western_n == 2) {
            pageNo++;
            status = 50;
            getWestern(status);
        } else if (western_n == 3) {
            pageNo++;
            getWesternYiXiaZai();
        } else if (western_n == 4) {
            pageNo++;
            getWesternChaoshi();
        }
    }


    /**
     * 得到西药订单列表
     */
    private ArrayList getWestern() {

        // Tab 1 query; the loading dialog shown here is closed by cancelDialog in both callbacks
        // below.
        showDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
//        ddzts可取值：30,40,50,60,70,75,80,90,100,105,110,111,120,121,122,123,130,140,150,160,170,180,190
        String ddzts = "30,40,50,60,70,75,80,90,100,105,110,111,120,121,122,123,130,140,150,160,170,180,190";
        // ddzts is a single comma-separated string, not repeated parameters.
        map.put("ddzts", ddzts);

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
//            次函数是获取失败

            public void doAfterError(int code, String desc) {
                // On failure the list is left as it was; desc is shown as a toast, and the dialog,
                // refresh spinner and load-more state are all cleared so another gesture can
                // start.
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternOrderActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
//            获取成功
            public void doAfterSuccess(String callBackObjs) {
                // Page 1 replaces the list and any later page appends to it; this is why refresh
                // and tab switch show only fresh rows.
                if (pageNo == 1) {
                    arrayList.clear();
                }
                // A null body skips parsing but still notifies the adapter and clears the
                // indicators below; on page 1 the list is then empty.
                if (callBackObjs != null) {
                    try {
                        // The body must be a JSON array of objects, each with values for
                        // orderCode, goodsNum, vendorName, orderDate, ddzt and hospitalName; a
                        // missing key makes getString throw JSONException.
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < (jsonArray.length()); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Western western = new Western(jsonObject.getString("orderCode"), jsonObject.getString("goodsNum"), jsonObject.getString("vendorName"),
                                        jsonObject.getString("orderDate"), jsonObject.getString("ddzt"), jsonObject.getString("hospitalName"));
                                arrayList.add(western);
                            }
                        }

                    } catch (JSONException e) {
                        // A parse error stops the loop at the bad element; items already added
                        // from this page stay in arrayList.
                        e.printStackTrace();
                    }
                }

                // The redraw and indicator reset run after the try block whether parsing succeeded
                // or not.
                listAdapter.notifyDataSetChanged();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }
        }, WESTERN_LIST, map);

        return arrayList;
    }



    /**
     * 获取已下载的订单
     */
    private ArrayList getWesternYiXiaZai() {
        // Same request and parsing as getWestern() with only the ddzts value changed; the
        // callbacks update the same arrayList and adapter.
        showDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");

//        ddzts可取值：30,40,50,60,70,75,80,90,100,105,110,111,120,121,122,123,130,140,150,160,170,180,190
        String ddzts = "60";
        map.put("ddzts", ddzts);

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
//            次函数是获取失败
public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternOrderActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
//            获取成功
            public void doAfterSuccess(String callBackObjs) {
                // pageNo is read when the response arrives, not when the request was sent, so it
                // decides here whether to clear or append.
                if (pageNo == 1) {
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < (jsonArray.length()); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Western western = new Western(jsonObject.getString("orderCode"), jsonObject.getString("goodsNum"), jsonObject.getString("vendorName"),
                                        jsonObject.getString("orderDate"), jsonObject.getString("ddzt"), jsonObject.getString("hospitalName"));
                                arrayList.add(western);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }
        }, WESTERN_LIST, map);

        return arrayList;
    }





    /**
     * 获取超时订单
     */
    private ArrayList getWesternChaoshi() {
        // Same flow with ddzts "30,40", a two-value comma-separated filter.
        showDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");

//        ddzts可取值：30,40,50,60,70,75,80,90,100,105,110,111,120,121,122,123,130,140,150,160,170,180,190
        String ddzts = "30,40";
        map.put("ddzts", ddzts);

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
//            次函数是获取失败
public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternOrderActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
//            获取成功
            public void doAfterSuccess(String callBackObjs) {
                if (pageNo == 1) {
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < (jsonArray.length()); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Western western = new Western(jsonObject.getString("orderCode"), jsonObject.getString("goodsNum"), jsonObject.getString("vendorName"),
                                        jsonObject.getString("orderDate"), jsonObject.getString("ddzt"), jsonObject.getString("hospitalName"));
                                arrayList.add(western);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Here the dialog is closed before the adapter redraw, the reverse of the other
                // fetches; the end state is the same.
                cancelDialog();
                listAdapter.notifyDataSetChanged();
                if (pushRecipeList.isRefreshing()) {

                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }
        }, WESTERN_LIST, map);

        return arrayList;
    }

    /**
     * 按订单状态获取西药订单列表
     */
    private ArrayList getWestern(int status) {
        // Parameterised form: ddzts is the decimal string of status, so 50 gives "50"; only the
        // tab 2 paths call it.
        showDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");

        String ddzts = String.valueOf(status);
        map.put("ddzts", ddzts);

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
//            次函数是获取失败
public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternOrderActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
//            获取成功
            public void doAfterSuccess(String callBackObjs) {
                if (pageNo == 1) {
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));

                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < (jsonArray.length()); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Western western = new Western(jsonObject.getString("orderCode"), jsonObject.getString("goodsNum"), jsonObject.getString("vendorName"),
                                        jsonObject.getString("orderDate"), jsonObject.getString("ddzt"), jsonObject.getString("hospitalName"));
                                arrayList.add(western);
                            }
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                listAdapter.notifyDataSetChanged();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }
        }, WESTERN_LIST, map);

        return arrayList;
    }


    /**
     * Renders rows straight from the enclosing activity's arrayList; getCount follows
     * arrayList.size(), so each notifyDataSetChanged after a fetch shows the shared list as it is
     * at that moment.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Western> indexLists, WesternOrderActivity mContext) {
            ArrayList<Western> list = WesternOrderActivity.this.arrayList;

        }

        @Override
        public int getCount() {
            return arrayList.size();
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
        public View getView(int i, View view, ViewGroup viewGroup) {

            // i comes from the ListView and is below getCount, so the lookup stays within the list
            // as long as arrayList is not changed between notify and redraw.
            final Western item = arrayList.get(i);

            // Each call inflates a new row layout, so a row view holds no state from an earlier
            // position.
            view = LayoutInflater.from(WesternOrderActivity.this).inflate(R.layout.activity_western_downlist_2, null, false);


            TextView western_id = (TextView) view.findViewById(R.id.western_id);
            TextView western_num = (TextView) view.findViewById(R.id.western_num);
            TextView western_hosptial = (TextView) view.findViewById(R.id.western_hosptial);
            TextView western_times = (TextView) view.findViewById(R.id.western_times);
            TextView chufang = (TextView) view.findViewById(R.id.chufang);
            TextView western_statusVal = (TextView) view.findViewById(R.id.western_statusVal);
            // The status label is shown only for rows whose ddzt equals "40"; otherwise it is GONE
            // and takes no space.
            if ("40".equals(item.getDDZT())) {
                western_statusVal.setVisibility(View.VISIBLE);
            } else {
                western_statusVal.setVisibility(View.GONE);
            }


            // The label text is set in code for every row, not taken from the layout.
            chufang.setText("订单号:");

            western_id.setText(item.getCODE());
            western_num.setText(item.getGOODS_NUM());
            western_hosptial.setText(item.getHOSPITAL_NAME());
            western_times.setText(item.getORDER_DATE());
            //子布局
            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);


            // Tapping the detail area opens WesternOrderDetailActivity with the extras "id" and
            // "prescNo", the latter holding the order code; item is final so the listener keeps
            // this row's order.
            deatil.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(WesternOrderActivity.this, WesternOrderDetailActivity.class);
                    Log.e("YAG", item.getCODE());
                    intent.putExtra("id",item.getID() );
                    intent.putExtra("prescNo", item.getCODE());
                    startActivity(intent);


                }

            });

            return view;
        }



    }

    /**
     * Reached through the click listener that the view injector puts on back; closes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    //标记是不是从onCreat进来的。
    private int resumeCount = 0;

    /**
     * Counts resumes so that the first one, which directly follows onCreate's own fetch, is
     * skipped; each later resume, for example on return from the detail screen, reloads page 1 of
     * the current tab.
     */
    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        if (resumeCount != 1) {
            if (listAdapter != null) {
                // The footer is reset and the list redrawn before the page-1 request, in the same
                // order as the refresh listener.
                pushRecipeList.resetFoot();
                listAdapter.notifyDataSetChanged();
            }
            if (western_n == 1) {
                pageNo = 1;
                getWestern();
            } else if (western_n == 2) {
                pageNo = 1;
                status = 50;
                getWestern(status);
            } else if (western_n == 3) {
                pageNo = 1;
                getWesternYiXiaZai();
            } else if (western_n == 4) {
                pageNo = 1;
                getWesternChaoshi();
            }
            // As in onRefresh, a spinner still running at this point is stopped here as well.
            if (pushRecipeList.isRefreshing()) {
                listAdapter.notifyDataSetChanged();
                pushRecipeList.setRefreshing(false);
            }
        }


    }

}
