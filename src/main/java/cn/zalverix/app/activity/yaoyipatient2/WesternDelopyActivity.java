/*
 * Shows a paged list of orders fetched from the server under four tabs, tv1 to tv4, each tied to
 * one fetch method and one request filter. The selected tab is kept in western_n and the page in
 * pageNo. Tab clicks, pull-to-refresh and later onResume calls reset pageNo to 1 and refetch,
 * while load-more increments it. Every fetch sends current and size through WebGetManager; its
 * success callback clears arrayList on page 1, appends parsed Western items, then notifies
 * ListAdapter, which reads arrayList directly. Tapping a row opens WesternDelopyDetailActivity
 * with that item's id and code.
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

public class WesternDelopyActivity extends BaseActivity {

    /**
     * Four tab buttons. The selected one is drawn in #4A90E2 and the others in #4D4D4D.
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
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @InjectView(R.id.back)
    LinearLayout back;

    /**
     * Underline bars, one per tab. Only the one under the selected tab is VISIBLE; the rest are
     * GONE.
     */
    @InjectView(R.id.hengxian1)
    LinearLayout hengxian1;
    @InjectView(R.id.hengxian2)
    LinearLayout hengxian2;
    @InjectView(R.id.hengxian3)
    LinearLayout hengxian3;
    @InjectView(R.id.hengxian4)
    LinearLayout hengxian4;
    private ListAdapter listAdapter;
    /**
     * Page number sent as "current". When it is 1, the next successful fetch replaces the list; a
     * higher value makes it append.
     */
    private int pageNo;
    /**
     * Filter passed to getWesternStatus and sent as "ddzts". Every path that calls
     * getWesternStatus sets it to 60 first.
     */
    private int status;
    /**
     * Backing list shared by all four fetch callbacks and by ListAdapter, which reads this field
     * directly.
     */
    private ArrayList<Western> arrayList = new ArrayList<>();
    User user;
    /**
     * Selected tab, 1 to 4: 1 uses getDelopy, 2 uses getWesternStatus, 3 uses getNotDelopyBuFen
     * and 4 uses getNotDelopy. Refresh, load-more and onResume all branch on it, so a value
     * outside 1..4 makes them fetch nothing.
     */
    private int western_n = 1;
    /**
     * Intent extra read in onCreate. Only the value "3" changes the starting tab.
     */
    private String type;
    /**
     * Counts onResume calls, so the first one, which follows onCreate's own fetch, does not fetch
     * again.
     */
    private int s = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_delopy);
        // Must come after setContentView, since injection looks views up in the layout just set.
        // Every view field used below depends on it.
        ButterKnife.inject(this);
        user = DBService.getUser();
        // Same value as the "size" page parameter that every request sends.
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new WesternDelopyActivity());
        // The lookup and cast are wrapped so that a non-String extra leaves type null. A missing
        // extra also gives null, which falls through to the default tab.
        try {
            type = (String) getIntent().getSerializableExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: type "3" opens on tab 4 and fetches page 1 from getNotDelopy. Any other value,
        // including null, goes to initView and tab 2.
        if ("3".equals(type)) {
            western_n = 4;
            pageNo = 1;

            tv1.setTextColor(Color.parseColor("#4D4D4D"));
            tv2.setTextColor(Color.parseColor("#4D4D4D"));
            tv3.setTextColor(Color.parseColor("#4D4D4D"));
            tv4.setTextColor(Color.parseColor("#4A90E2"));
            hengxian1.setVisibility(View.GONE);
            hengxian2.setVisibility(View.GONE);
            hengxian3.setVisibility(View.GONE);
            hengxian4.setVisibility(View.VISIBLE);
            getNotDelopy();
        } else {
            initView();
        }


        // The adapter and the refresh and load-more listeners all read arrayList and western_n,
        // which the branch above has already set for the starting tab.
        lvPrescriptionList.setAdapter(listAdapter);
        initEvent(listAdapter);
        // Each tab listener follows the same order. It records the tab in western_n, resets pageNo
        // to 1 so the callback clears the list, restyles the tabs, then fetches.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                western_n = 1;
                pageNo = 1;
                tv1.setTextColor(Color.parseColor("#4A90E2"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.VISIBLE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);
                getDelopy();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                western_n = 2;
                pageNo = 1;
                // getWesternStatus sends status as its ddzts filter, so status is set before the
                // call.
                status = 60;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4A90E2"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.VISIBLE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);
                getWesternStatus(status);
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                western_n = 3;
                pageNo = 1;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4A90E2"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.VISIBLE);
                hengxian4.setVisibility(View.GONE);
                getNotDelopyBuFen();
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                western_n = 4;
                pageNo = 1;

                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4A90E2"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.VISIBLE);
                getNotDelopy();
            }
        });
    }

    /**
     * Default start: selects tab 2 with status 60, the same state the tv2 listener sets.
     */
    private void initView() {
        western_n = 2;
        pageNo = 1;
        status = 60;
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4A90E2"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.VISIBLE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.GONE);
        getWesternStatus(status);
    }

    /**
     * Receives the adapter created in onCreate, so the refresh listener's notify calls reach the
     * instance attached to the ListView.
     */
    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    // resetFoot and the notify run first, on the current list, before the selected
                    // tab's refetch starts.
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // Every branch sets pageNo to 1, so the fetch callback replaces the list rather
                // than appending to it.
                if (western_n == 1) {
                    pageNo = 1;
                    getDelopy();
                } else if (western_n == 2) {
                    pageNo = 1;
                    status = 60;
                    getWesternStatus(status);
                } else if (western_n == 3) {
                    pageNo = 1;
                    getNotDelopyBuFen();
                } else if (western_n == 4) {
                    pageNo = 1;
                    getNotDelopy();
                }
                // Stops the refresh indicator if it is still showing. The fetch callbacks also
                // clear it when they finish.
                if (pushRecipeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
        // Load-more goes through loadMore, which keeps the selected tab and asks for the next
        // page.
        pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }

        });

    }

    /**
     * Renders the enclosing activity's arrayList. getCount and getView read that outer field, so
     * any change to it shows after notifyDataSetChanged.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Western> indexLists, WesternDelopyActivity activity) {
            ArrayList<Western> list = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position as an Integer, not the Western item. Code that needs the item
            // must index arrayList.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Western item = arrayList.get(position);
            // A fresh row is inflated on every call and convertView is not reused. Each row
            // therefore gets its own views and a click listener bound to its own item.
            convertView = LayoutInflater.from(WesternDelopyActivity.this).inflate(R.layout.activity_western_downlist5, null, false);
            TextView western_id = (TextView) convertView.findViewById(R.id.western_id);
            TextView western_num = (TextView) convertView.findViewById(R.id.western_num);
            TextView western_statusVal = (TextView) convertView.findViewById(R.id.western_statusVal);
            TextView western_statusVal1 = (TextView) convertView.findViewById(R.id.western_statusValb);
            TextView western_hosptial = (TextView) convertView.findViewById(R.id.western_hosptial);
            TextView western_times = (TextView) convertView.findViewById(R.id.western_times);
            // Both status labels start hidden, and the item's getDDZT value shows at most one of
            // them. western_statusVal is shown for "超时未配药" and western_statusVal1 for "部分配药"; any
            // other value shows neither.
            western_statusVal.setVisibility(View.GONE);
            western_statusVal1.setVisibility(View.GONE);
            if ("超时未配药".equals(item.getDDZT())) {
                western_statusVal.setVisibility(View.VISIBLE);
                western_statusVal1.setVisibility(View.GONE);
            } else if ("部分配药".equals(item.getDDZT())) {
                western_statusVal.setVisibility(View.GONE);
                western_statusVal1.setVisibility(View.VISIBLE);
            }
            western_id.setText(item.getCODE());
            western_num.setText(item.getGOODS_NUM());
            western_hosptial.setText(item.getHOSPITAL_NAME());
            western_times.setText(item.getORDER_DATE());
            LinearLayout deatil = (LinearLayout) convertView.findViewById(R.id.hrebs_detail);
            //点击进入处方详情
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the item's ID under "id" and its CODE under
                    // "prescNo".
                    Intent intent = new Intent(WesternDelopyActivity.this, WesternDelopyDetailActivity.class);
                    Log.e("YAG", item.getCODE());
                    intent.putExtra("id", item.getID());
                    intent.putExtra("prescNo", item.getCODE());
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * Keeps the selected tab and its filter, and advances pageNo by one before fetching. Example:
     * with page 1 of tab 3 shown, a load-more requests current 2, and the callback appends those
     * items after the existing rows because pageNo is no longer 1.
     */
    private void loadMore() {
        if (western_n == 1) {
            pageNo = pageNo + 1;
            getDelopy();

        } else if (western_n == 2) {
            pageNo = pageNo + 1;
            status = 60;
            getWesternStatus(status);

        } else if (western_n == 3) {
            pageNo = pageNo + 1;
            getNotDelopyBuFen();
        } else if (western_n == 4) {
            pageNo = pageNo + 1;
            getNotDelopy();
        }
    }


    /**
     * Tab-1 fetch: sends ddzts with ten comma-separated codes to the list endpoint. It returns the
     * shared arrayList field itself.
     */
    private ArrayList getDelopy() {
        // The dialog shown here is dismissed by cancelDialog in both the error and the success
        // callback.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        map.put("ddzts", "60,150,160,110,120,130,140,170,190,180");

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternDelopyActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // The clear happens before parsing, so a page 1 response that fails to parse
                // leaves the list empty.
                if (pageNo == 1) {
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    try {
                        // The body must be a JSON array. A non-array body throws JSONException,
                        // which is caught below, leaving the list as cleared or as it was.
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                // getString throws if any of the six keys is missing. Items parsed
                                // before the first bad element stay in the list, and the rest of
                                // that page is dropped.
                                Western list = new Western(jsonObject.getString("orderCode"),
                                        jsonObject.getString("goodsNum"),
                                        jsonObject.getString("vendorName"),
                                        jsonObject.getString("orderDate"),
                                        jsonObject.getString("ddzt"),
                                        jsonObject.getString("hospitalName"));
                                arrayList.add(list);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs whether parsing worked or not, so the ListView always reflects what
                // arrayList holds, and the refresh and load states are cleared.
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
     * Tab-4 fetch: same paging and parsing as getDelopy, but against the notDelopy list endpoint
     * and with no ddzts filter.
     */
    private ArrayList getNotDelopy() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternDelopyActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // Same rule as in getDelopy: page 1 replaces the list, later pages append.
                if (pageNo == 1) {
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                Western list = new Western(jsonObject.getString("orderCode"),
                                        jsonObject.getString("goodsNum"),
                                        jsonObject.getString("vendorName"),
                                        jsonObject.getString("orderDate"),
                                        jsonObject.getString("ddzt"),//订单状态
                                        jsonObject.getString("hospitalName"));//医院名称
                                arrayList.add(list);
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

        }, "http://203.0.113.10:8090/api/ord/purchaseOrder/notDelopy/list", map);
        return arrayList;
    }

    /**
     * Tab-3 fetch: same endpoint and parsing as getDelopy, with ddzts narrowed to three of its ten
     * codes.
     */
    private ArrayList getNotDelopyBuFen() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        map.put("ddzts", "110,170,190");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternDelopyActivity.this, desc, Toast.LENGTH_SHORT).show();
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
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                Western list = new Western(jsonObject.getString("orderCode"),
                                        jsonObject.getString("goodsNum"),
                                        jsonObject.getString("vendorName"),
                                        jsonObject.getString("orderDate"),
                                        jsonObject.getString("ddzt"),//订单状态
                                        jsonObject.getString("hospitalName"));//医院名称
                                arrayList.add(list);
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

        }, "http://203.0.113.10:8090/api/ord/purchaseOrder/list", map);
        return arrayList;
    }

    /**
     * Tab-2 fetch: sends the single status value as ddzts. Every caller passes 60.
     */
    private ArrayList getWesternStatus(int status) {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        // String.valueOf turns 60 into "60", the same form as one entry of the comma-separated
        // lists in the other fetches.
        map.put("ddzts", String.valueOf(status));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(WesternDelopyActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushRecipeList.isRefreshing()) {
                    pushRecipeList.setRefreshing(false);
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // As in the other fetches, page 1 replaces the list and later pages append to it.
                if (pageNo == 1) {
                    arrayList.clear();
                }
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);

                                Western list = new Western(jsonObject.getString("orderCode"),
                                        jsonObject.getString("goodsNum"),
                                        jsonObject.getString("vendorName"),
                                        jsonObject.getString("orderDate"),
                                        jsonObject.getString("ddzt"),//订单状态
                                        jsonObject.getString("hospitalName"));//医院名称
                                arrayList.add(list);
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

        }, "http://203.0.113.10:8090/api/ord/purchaseOrder/list", map);
        return arrayList;
    }


    /**
     * The generated injector's click listener on the back view also calls this.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        this.finish();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // s is 1 on the first resume, which comes right after onCreate started its own fetch, so
        // nothing is refetched then. From the second resume on, such as on returning from the
        // detail screen, page 1 of the selected tab is reloaded.
        s++;
        if (s != 1) {
            if (listAdapter != null) {
                pushRecipeList.resetFoot();
                listAdapter.notifyDataSetChanged();
            }
            if (western_n == 1) {
                pageNo = 1;
                getDelopy();
            } else if (western_n == 2) {
                pageNo = 1;
                status = 60;
                getWesternStatus(status);
            } else if (western_n == 3) {
                pageNo = 1;
                getNotDelopyBuFen();
            } else if (western_n == 4) {
                pageNo = 1;
                getNotDelopy();
            }
            // Stops the refresh indicator here too, so a resume during a pull does not leave it
            // spinning.
            if (pushRecipeList.isRefreshing()) {
                listAdapter.notifyDataSetChanged();
                pushRecipeList.setRefreshing(false);
            }
        }
    }
}
