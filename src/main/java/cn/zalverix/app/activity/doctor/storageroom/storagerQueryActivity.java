/*
 * Shows a paged, pull-to-refresh list of drug stock rows for the signed-in user's hospital,
 * filtered by a search text, by a warehouse chosen from a popup, and optionally sorted on actual
 * stock. Every filter change, refresh and resume follows the same steps: clear storagerlist,
 * notify the adapter, set pageNo to 1 and call getDrugs, while load-more only advances pageNo.
 * getDrugs sends the current filters to the inventory endpoint, and its success callback appends
 * the parsed rows. The warehouse popup reads two parallel lists of names and ids that getWarehouse
 * fills once at creation. ListAdapter renders storagerlist directly and flags rows whose stock is
 * below the lower limit.
 */
package cn.zalverix.app.activity.doctor.storageroom;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import cn.zalverix.app.activity.doctor.bean.Storager;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class storagerQueryActivity extends BaseActivity {

    @InjectView(R.id.warehouse)
    LinearLayout warehouse;
    @InjectView(R.id.biaoti)
    TextView biaoti;
    @InjectView(R.id.query)
    TextView query;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.drugs_searchs)
    ImageView drugsSearchs;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;
    @InjectView(R.id.warehouseName)
    TextView warehouseName;
    @InjectView(R.id.warehouse2)
    LinearLayout warehouse2;
    @InjectView(R.id.xiaoda)
    ImageView xiaoda;
    @InjectView(R.id.daxiao)
    ImageView daxiao;
    @InjectView(R.id.paixu)
    LinearLayout paixu;
    @InjectView(R.id.list_Views)
    ListView listViews;
    @InjectView(R.id.pushlist)
    SwipeRefreshView pushlist;


    /**
     * Read once in onCreate; getDrugs takes the hospital id from it, so it must be set before the
     * first request.
     */
    private User user;
    private ArrayList<Storager> storagerlist = new ArrayList<>();
    /**
     * warehouselist and idlist are parallel: the name at index i belongs to the id at index i, and
     * index 0 is the all-warehouses placeholder added in onCreate.
     */
    private ArrayList<String> warehouselist = new ArrayList<>();
    private ArrayList<String> idlist = new ArrayList<>();
    /**
     * Warehouse id sent as warehouseId; the empty string means no warehouse filter.
     */
    private String Warehouse="";


    /**
     * Search text sent as genericName; empty or null means no name filter, and onResume reads it
     * on every return to this screen.
     */
    protected static String likes;
    private ListAdapter listAdapter;
    /**
     * Built on the first popup open and reused on later opens.
     */
    PopupWindow pop2 = null;
    private ArrayAdapter<String> adapter1;
    /**
     * Only emptiness matters: any non-empty value adds descs=ACTUAL_STOCK_NUM to the request.
     */
    String DESC="";
    /**
     * 1-based page number, sent as the current parameter.
     */
    int pageNo=1;//第n页
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storager_query);
        ButterKnife.inject(this);
        // The placeholder must go in before getWarehouse runs so that server entries start at
        // index 1 and list positions line up with idlist.
        warehouselist.add("全部库房");
        idlist.add("0");
        user = DBService.getUser();
        getWarehouse();
        pushlist.setItemCount(10);
        likes = "";

        // No rows are requested here; onResume, which always follows onCreate, issues the first
        // request.
        listAdapter = new ListAdapter(storagerlist, this);
        listViews.setAdapter(listAdapter);
        initEvent(listAdapter);

        // The clear button drops the name filter and reloads from page 1, keeping the current
        // warehouse and sort.
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query.setText("请输入有关药品信息");
                likes = "";
                loginClear.setVisibility(View.GONE);
                pushlist.resetFoot();
                storagerlist.clear();
                listAdapter.notifyDataSetChanged();
                pageNo=1;
                getDrugs();
            }
        });

        warehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initPopMenu2();

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The login conflict check runs each time the screen becomes visible, not only at
        // creation.
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The condition holds only for a non-empty, non-null likes; null and empty both fall to
        // the placeholder text.
        if (!"".equals(likes) && likes != null) {  //到另一个界面返回后执行代码
            query.setText(likes);
            loginClear.setVisibility(View.VISIBLE); //叉号
        } else {
            query.setText("请输入有关药品信息");
            loginClear.setVisibility(View.GONE);
        }
        pushlist.resetFoot();
        storagerlist.clear();
        listAdapter.notifyDataSetChanged();
        pageNo=1;
        // Every resume resets the warehouse filter to all warehouses and reloads page 1, but DESC
        // and the arrow icons keep their previous state.
        Warehouse="";
        warehouseName.setText("全部库房");
        getDrugs();

    }

    /**
     * 实现下拉刷新
     */
    private void initEvent(final ListAdapter listAdapter) {
        pushlist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (null != listAdapter) {

                    pushlist.resetFoot();

                    storagerlist.clear();
                    listAdapter.notifyDataSetChanged();
                    pageNo=1;//第几页
                    getDrugs();
                }

                // getDrugs returns before the response arrives, so this turns the indicator off
                // right after the request is sent; both callbacks also turn it off.
                if (pushlist.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushlist.setRefreshing(false);
                }
            }
        });
        pushlist.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }



    private void loadMore() {
        // pageNo is advanced before the request and rolled back on error, so a failed
        // load-more asks for the same page on the next attempt.
        pageNo++;
        getDrugs();

    }
    /**
     * The request is asynchronous: the returned value is the storagerlist field itself, returned
     * before any new rows arrive. The progress dialog shown here is closed by both callbacks.
     */
    private ArrayList getDrugs() {
        showDialog("数据加载中。。。");
        //调一次接口返回一次统一返回一个数组
        final Map<String, String> map = new HashMap<>();


        // Example: page 1 followed by two load-more pulls sends current "3".
        map.put("current", String.valueOf(pageNo));
        map.put("genericName", likes);
        map.put("warehouseId", Warehouse);
        map.put("hospitalId", user.getOrg_id());//医院ID
        // Sort toggle example: after the first paixu tap DESC is " desc", so
        // descs=ACTUAL_STOCK_NUM is sent; after the second it is empty and the key is omitted.
        if(DESC != null && !"".equals(DESC)){
            map.put("descs", "ACTUAL_STOCK_NUM");
        }

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int statusCode, String error) {
                // The guard keeps pageNo at 1 or above; a failed request for page 3 leaves pageNo
                // at 2, so the next pull asks for page 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                Log.v("okgo_m_4", error);
                Toast.makeText(storagerQueryActivity.this, error, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushlist.isRefreshing()) {
                    pushlist.setRefreshing(false);
                }
                pushlist.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {

                //刷新后把之前的list清空
                if(pageNo ==1){
                    // The list is cleared again on page 1 so that a first-page response replaces
                    // the rows rather than appending to them.
                    storagerlist.clear();
                }

                if (callBackObjs != null) {
                    if (callBackObjs != null) {
                        // The body must be a JSON array of objects that each carry all six keys; a
                        // non-array body or a missing key throws, is caught below, and keeps only
                        // the rows added before the failure.
                        try {
                            // 把得到的字符串转化为数组
                            JSONArray jsonArray = new JSONArray(callBackObjs);
                            Log.d("D_4",String.valueOf(jsonArray));
                            // 有多少个元素
                            for (int i = 0; i < jsonArray.length(); i++) {
                                //每次把第i个元素对象获得
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // The arguments are passed in the order genericName, model,
                                // fullName, actualStockNum, stockTop, stockDown, which getView
                                // reads back through the matching getters.
                                Storager storager = new Storager(jsonObject.getString("genericName"), jsonObject.getString("model"), jsonObject.getString("fullName"),jsonObject.getString("actualStockNum"),jsonObject.getString("stockTop"),jsonObject.getString("stockDown"));
                                storagerlist.add(storager);//放进去
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                }
                // This runs even when parsing failed, so the dialog, the refresh indicator and the
                // loading footer are cleared after any successful response.
                cancelDialog();
                listAdapter.notifyDataSetChanged();
                if (pushlist.isRefreshing()) {
                    pushlist.setRefreshing(false);
                }
                pushlist.setLoading(false);
            }
        }, "http://203.0.113.26:8090/api/ord/inventorySetting/list", map);
        return storagerlist;

    }

    /**
     * Sends no parameters and appends each server warehouse to both lists in response order; on
     * error it only shows a toast, leaving just the placeholder entry. It runs once, from
     * onCreate.
     */
    private void getWarehouse() {
        //调一次接口返回一次统一返回一个数组
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int statusCode, String error) {
                Log.v("okgo_m_4", error);
                Toast.makeText(storagerQueryActivity.this, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                    try {
                        // 把得到的字符串转化为list形式
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // 有多少个元素
                        for (int i = 0; i < jsonArray.length(); i++) {
                            //每次把第i个元素对象获得
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            warehouselist.add(jsonObject.getString("name"));
                            idlist.add(jsonObject.getString("id"));//放进去
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }


            }
        }, "http://203.0.113.26:8090/api/dm/warehouse", null);

    }

    /**
     * Selecting an entry sets the warehouse filter, reloads page 1 and closes the popup.
     */
    private void initPopMenu2() {
        View view = getLayoutInflater().inflate(R.layout.pop_item2, null);
        ListView lv = (ListView) view.findViewById(R.id.lv_pop);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 sends an empty warehouseId rather than the "0" stored in idlist.
                    // Example: tapping position 2 sends idlist.get(2), the second warehouse the
                    // server returned.
                    if (position == 0) {
                        Warehouse = "";
                        warehouseName.setText("全部库房");
                    } else {
                        Warehouse = idlist.get(position);
                        warehouseName.setText(warehouselist.get(position));
                    }

                storagerlist.clear();
                listAdapter.notifyDataSetChanged();
                pageNo=1;//第几页
                getDrugs();
                pop2.dismiss();
            }
        });
        // The window, its adapter over warehouselist and its width, taken from warehouse2 at that
        // moment, are set only on the first open.
        if (pop2 == null) {
            adapter1 = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, warehouselist);
            lv.setAdapter(adapter1);
            pop2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
            pop2.setOutsideTouchable(true);
            pop2.setWidth(warehouse2.getWidth());
        }

        //调用update方法，当调用他之前必须先调用setHeight和setWidth方法设置大小
        pop2.update();

        //showAsDropDown()方法，在父窗体区域下方显示，可用于pop下拉菜单
        pop2.showAsDropDown(warehouse2, 0, 0);
    }


    @OnClick({R.id.back, R.id.drugs_first,R.id.paixu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.drugs_first:    //搜索
                Intent intent = new Intent(this, storagerSearchActivity.class);
                startActivity(intent);
                break;
            case R.id.paixu:
                // paixu toggles between two states: if xiaoda is hidden it is shown and DESC is
                // cleared (no sort key); otherwise daxiao is shown and DESC becomes non-empty
                // (sort on actual stock). Each tap reloads from page 1.
                if(xiaoda.getVisibility()==View.GONE){
                    xiaoda.setVisibility(View.VISIBLE);
                    daxiao.setVisibility(View.GONE);
                    //刷新
                    storagerlist.clear();
                    listAdapter.notifyDataSetChanged();
                    pageNo=1;//第几页
                    DESC="";
                    //查询
                    getDrugs();
                }else {
                    xiaoda.setVisibility(View.GONE);
                    daxiao.setVisibility(View.VISIBLE);
                    //刷新
                    storagerlist.clear();
                    listAdapter.notifyDataSetChanged();
                    pageNo=1;//第几页
                    DESC=" desc";
                    //查询
                    getDrugs();
                }
                break;
        }
    }


    /**
     * The constructor arguments go unused; every method reads the enclosing activity's
     * storagerlist, so its count follows that list after each notifyDataSetChanged.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Storager> items, storagerQueryActivity activity) {
        }

        @Override
        public int getCount() {
            return storagerlist.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the Storager at that position.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Storager item = storagerlist.get(position);
            // A fresh row view is inflated for every call, so the warning row starts from its
            // layout default each time.
            View view = LayoutInflater.from(storagerQueryActivity.this).inflate(R.layout.activity_storager_query_list1, null, false);
            TextView tv_name = (TextView)view.findViewById(R.id.tv_name);
            TextView tv_drug_specifications = (TextView) view.findViewById(R.id.tv_drug_specifications);
            TextView hospitals = (TextView) view.findViewById(R.id.hospitals);//库房
            TextView stock1 = (TextView) view.findViewById(R.id.stock1);//实时库存
            TextView uplimit = (TextView) view.findViewById(R.id.uplimit);//最大库存
            TextView downlimit = (TextView) view.findViewById(R.id.downlimit);//最小库存
            TextView warning = (TextView) view.findViewById(R.id.warning);//预警
            tv_name.setText(item.getGENERIC_NAME());
            tv_drug_specifications.setText(item.getMODEL());
            hospitals.setText(item.getFULL_NAME());//库房
            stock1.setText(item.getACTUAL_STOCK_NUM());//实时库存
            uplimit.setText(item.getSTOCK_TOP());//最大库存
            downlimit.setText(item.getSTOCK_DOWN());//最小库存
            try {
                // Both values must parse as integers. For example, a stock of "3" with a lower
                // limit of "5" shows the warning. A non-numeric value throws, is caught and leaves
                // the warning at its layout default.
                int t1 = Integer.parseInt(item.getACTUAL_STOCK_NUM());
                int t2 = Integer.parseInt(item.getSTOCK_DOWN());
                if(t1<t2){
                    warning.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return view;
        }
    }
}
