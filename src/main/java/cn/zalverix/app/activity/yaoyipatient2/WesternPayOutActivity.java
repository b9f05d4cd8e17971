/*
 * Shows a paged list of purchase orders in three tabs, each fetched from the same list endpoint
 * with a different set of ddzt status codes. Tab 1 uses getWestern, tab 2 uses Daipeisong and tab
 * 3 uses Yipeisong. western_n records which tab is selected, pageNo records which page to request,
 * and both are shared by the tab buttons, pull-to-refresh, load-more and onResume. Every fetch
 * writes its rows into the single arrayList that ListAdapter reads. Page 1 clears that list first
 * and later pages append to it. Tab 2 is selected and loaded on create, and every resume after the
 * first reloads page 1 of the current tab.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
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
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WesternPayOutActivity extends BaseActivity {


    /**
     * Backing list for the adapter, shared by all three tabs; whichever fetch completes writes
     * into it.
     */
    private ArrayList<Western> arrayList = new ArrayList<>();
    private ListAdapter listAdapter;

    @InjectView(R.id.tv1)
    Button tv1;
    @InjectView(R.id.tv2)
    Button tv2;
    @InjectView(R.id.tv3)
    Button tv3;

    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hengxian1)
    LinearLayout hengxian1;
    @InjectView(R.id.hengxian2)
    LinearLayout hengxian2;
    @InjectView(R.id.hengxian3)
    LinearLayout hengxian3;

    User user;
    /**
     * Page sent as "current": the tab buttons, refresh and resume set it to 1, and loadMore
     * increments it before fetching.
     */
    private int pageNo;
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    private int status;
    /**
     * Selected tab, 1 to 3, which decides which fetch method refresh, load-more and resume call;
     * initView sets it to 2 on create.
     */
    private int western_n = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_pay_out);
        ButterKnife.inject(this);
        // Passes the page size to the refresh view, matching the "size" of 10 sent with every
        // request.
        pushRecipeList.setItemCount(10);
        // The adapter must exist before initView, because initView starts Daipeisong, whose
        // callbacks call listAdapter.notifyDataSetChanged.
        listAdapter = new ListAdapter(arrayList, new WesternPayOutActivity());
        initView();
        lvPrescriptionList.setAdapter(listAdapter);
        initEvent(listAdapter);//下拉刷新事件

        // Each tab button sets western_n and resets pageNo to 1 before fetching, so the success
        // callback clears the previous tab's rows instead of appending to them.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                western_n = 1;
                pageNo = 1;
                tv1.setTextColor(Color.parseColor("#4A90E2"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.VISIBLE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                getWestern();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                western_n = 2;
                pageNo = 1;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4A90E2"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.VISIBLE);
                hengxian3.setVisibility(View.GONE);
                Daipeisong();

            }
        });
        // Same pattern as the other tabs, selecting tab 3 and loading it through Yipeisong.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                western_n = 3;
                pageNo = 1;
                status = 110;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4A90E2"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.VISIBLE);
                Yipeisong();
            }

        });
    }

    /**
     * Reads the outer arrayList directly, so clearing or appending to it followed by
     * notifyDataSetChanged is all a refresh needs.
     */
    public class ListAdapter extends BaseAdapter {


        public ListAdapter(ArrayList<Western> indexLists, WesternPayOutActivity wenZhenZhuYuanActivity) {
            ArrayList list = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        /**
         * Returns the position itself, boxed, rather than a Western; getItemId likewise returns
         * the position.
         */
        @Override
        public Object getItem(int i) {
            return (Object) i;
        }

        @Override
        public long getItemId(int i) {
            return (long) i;
        }

        /**
         * Inflates a new row from activity_western_downlist3 on each call, fills it from the
         * Western at position i and wires the row's detail area.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final Western item = arrayList.get(i);
            view = View.inflate(WesternPayOutActivity.this, R.layout.activity_western_downlist3, null);

            TextView western_id = (TextView) view.findViewById(R.id.western_id);
            TextView western_num = (TextView) view.findViewById(R.id.western_num);
            TextView western_statusValb = (TextView) view.findViewById(R.id.western_statusValb);
            TextView western_hosptial = (TextView) view.findViewById(R.id.western_hosptial);
            TextView western_times = (TextView) view.findViewById(R.id.western_times);
            // The status view starts hidden and is shown only for rows whose DDZT equals "190".
            // Hiding it first matters because rows are built without reuse.
            western_statusValb.setVisibility(View.GONE);
            if ("190".equals(item.getDDZT())) {
                western_statusValb.setVisibility(View.VISIBLE);
            }
            western_id.setText(item.getCODE());
            western_num.setText(item.getGOODS_NUM());
            western_hosptial.setText(item.getHOSPITAL_NAME());
            western_times.setText(item.getORDER_DATE());
            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            // Opens WesternPayOutDetailActivity, passing the item's CODE under both the "id" and
            // "prescNo" extras.
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(WesternPayOutActivity.this, WesternPayOutDetailActivity.class);
                    Log.e("YAG", item.getCODE());
                    intent.putExtra("id", item.getCODE());
                    intent.putExtra("prescNo", item.getCODE());
                    startActivity(intent);
                }
            });
            return view;
        }

    }

    /**
     * Selects tab 2 on create: it highlights tv2, shows only hengxian2 and requests page 1 through
     * Daipeisong.
     */
    private void initView() {//初始化默认界面
        western_n = 2;
        pageNo = 1;
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4A90E2"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.VISIBLE);
        hengxian3.setVisibility(View.GONE);
        Daipeisong();

    }

    /**
     * Wires pull-to-refresh to reload page 1 of the current tab and load-more to fetch the next
     * page.
     */
    private void initEvent(final ListAdapter listAdapter) {
        // 下拉刷新
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets the footer and redraws the current rows before the reload is started.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Only the selected tab is reloaded; a western_n outside 1 to 3 would start no
                // request.
                if (western_n == 1) {
                    pageNo = 1;
                    getWestern();
                } else if (western_n == 2) {
                    pageNo = 1;
                    Daipeisong();
                } else if (western_n == 3) {
                    pageNo = 1;
                    Yipeisong();
                }
                // Stops the refresh spinner right after the request is issued; the fetch callbacks
                // also stop it if it is still running.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }


            }
        });

        // 上拉加载
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * For example, on tab 3 with pageNo 2, this makes pageNo 3 and calls Yipeisong, which sends
     * current=3, size=10 and ddzts=110,120. Because pageNo is not 1, the new rows are appended.
     */
    private void loadMore() {
        if (western_n == 1) {
            pageNo++;
            getWestern();
        } else if (western_n == 2) {
            pageNo++;
            Daipeisong();
        } else if (western_n == 3) {
            pageNo++;
            Yipeisong();
        }
    }

    /**
     * Wired by the injector's click listener on back and closes the screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Tab 1 request, whose status list is the union of the tab 2 and tab 3 lists. The returned
     * list is the shared arrayList, and the callers shown ignore it.
     */
    private ArrayList getWestern() {
        showDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        // Status codes joined by commas, sent as one "ddzts" value.
        map.put("ddzts", "105,120,110,170,190");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternPayOutActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // Page 1 replaces the current rows; any other page appends to them.
                if (pageNo == 1) {
                    arrayList.clear();
                }
                if (callBackObjs != null) {

                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Each element needs all six keys, because JSONObject.getString throws
                        // when a key is missing. Elements are read in this constructor order:
                        // orderCode, goodsNum, vendorName, orderDate, ddzt, hospitalName.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Western list = new Western(jsonObject1.getString("orderCode"),
                                        jsonObject1.getString("goodsNum"),
                                        jsonObject1.getString("vendorName"),
                                        jsonObject1.getString("orderDate"),
                                        jsonObject1.getString("ddzt"),
                                        jsonObject1.getString("hospitalName"));
                                arrayList.add(list);
                            }
                        }
                    } catch (JSONException e) {
                        // A parse failure stops the loop, but rows added before the failing
                        // element stay in the list and are still shown below.
                        e.printStackTrace();
                    }
                }
                // Runs whether or not parsing succeeded, so the dialog and both indicators are
                // always cleared after a response.
                cancelDialog();
                listAdapter.notifyDataSetChanged();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }

        }, "http://203.0.113.10:8090/api/ord/purchaseOrder/list", map);
        return arrayList;
    }

    /**
     * Tab 2 request, and the one initView runs on create; it is handled the same way as getWestern
     * but with a different status list.
     */
    private ArrayList Daipeisong() {
        showDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        // Tab 2 asks for the 105, 170 and 190 statuses, so its rows are the only ones on this
        // screen besides tab 1's that can show the "190" marker.
        map.put("ddzts", "105,170,190");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternPayOutActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (pageNo == 1) {
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Western list = new Western(jsonObject1.getString("orderCode"),
                                        jsonObject1.getString("goodsNum"),
                                        jsonObject1.getString("vendorName"),
                                        jsonObject1.getString("orderDate"),
                                        jsonObject1.getString("ddzt"),
                                        jsonObject1.getString("hospitalName"));
                                arrayList.add(list);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The adapter is notified before the dialog is cancelled here, the reverse of
                // getWestern; both run on every success.
                listAdapter.notifyDataSetChanged();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

        }, "http://203.0.113.10:8090/api/ord/purchaseOrder/list", map);
        return arrayList;
    }

    /**
     * Tab 3 request, reached from tv3, refresh, load-more or resume while western_n is 3.
     */
    private ArrayList Yipeisong() {
        showDialog();
        Map<String, String> map = new HashMap<String, String>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        // Tab 3 asks only for the 110 and 120 statuses.
        map.put("ddzts", "110,120");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternPayOutActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // For example, a resume on tab 3 sets pageNo to 1, so this clears whatever was on
                // screen before adding the fresh page.
                if (pageNo == 1) {
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Western list = new Western(jsonObject1.getString("orderCode"),
                                        jsonObject1.getString("goodsNum"),
                                        jsonObject1.getString("vendorName"),
                                        jsonObject1.getString("orderDate"),
                                        jsonObject1.getString("ddzt"),
                                        jsonObject1.getString("hospitalName"));
                                arrayList.add(list);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Redraws the list from arrayList after the rows for this page have been added.
                listAdapter.notifyDataSetChanged();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);

            }

        }, "http://203.0.113.10:8090/api/ord/purchaseOrder/list", map);

        return arrayList;

    }

    /**
     * Counts onResume calls so the first one, which directly follows onCreate, can be skipped.
     */
    private int resumeCount = 0;

    @Override
    protected void onResume() {
        super.onResume();
        resumeCount++;
        // the first resume follows onCreate, which already loaded the list
        if (resumeCount != 1) {
            // Later resumes, such as coming back from the detail screen, repeat the refresh steps.
            // They reload page 1 of the current tab, so any pages added by load-more are dropped.
            if (listAdapter != null) {
                pushRecipeList.resetFoot();
                listAdapter.notifyDataSetChanged();
            }
            if (western_n == 1) {
                pageNo = 1;
                getWestern();
            } else if (western_n == 2) {
                pageNo = 1;
                Daipeisong();
            } else if (western_n == 3) {
                pageNo = 1;
                Yipeisong();
            }
            if (pushRecipeList.isRefreshing()) {
                listAdapter.notifyDataSetChanged();
                pushRecipeList.setRefreshing(false);
            }
        }
    }
}
