/*
 * Shows a paged, searchable list of supplier goods for the logged-in user, where items can be
 * deleted or disabled one at a time from a swipe menu or in bulk through checkboxes. onCreate
 * wires the views and listeners and loads name suggestions for the search box. onStart refetches
 * page one and the item count each time the activity starts. getSame is the single list loader: it
 * sends pageNo and like, clears prolist for page 1, appends the parsed rows and refreshes the
 * adapter, which reads prolist directly. Each successful delete or disable clears listItemID and
 * reloads from page 1.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebDeleteManager;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugManagement;
import cn.zalverix.app.activity.yaoyipatient2.swipemenulistview.SwipeMenu;
import cn.zalverix.app.activity.yaoyipatient2.swipemenulistview.SwipeMenuCreator;
import cn.zalverix.app.activity.yaoyipatient2.swipemenulistview.SwipeMenuItem;
import cn.zalverix.app.activity.yaoyipatient2.swipemenulistview.SwipeMenuListView;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.liuwan.search.util.SearchAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectoryManagementActivity extends BaseActivity {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.bianji)
    TextView bianji;
    @InjectView(R.id.shanchu)
    Button shanchu;
    @InjectView(R.id.tingyong)
    Button tingyong;
    @InjectView(R.id.piliang)
    LinearLayout piliang;
    @InjectView(R.id.drug_searchs)
    ImageView drugSearchs;
    @InjectView(R.id.drugs_serc)
    AutoCompleteTextView drugsSerc;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;

    @InjectView(R.id.drugs_recipe_list)
    SwipeMenuListView drugsRecipeList;
    @InjectView(R.id.push_drugs_list)
    SwipeRefreshView pushDrugsList;
    @InjectView(R.id.drugsnumber)
    TextView drugsnumber;
    @InjectView(R.id.add_drus)
    Button addDrus;
    /**
     * Shared backing list: getSame fills it, ListAdapter reads it by position, and the swipe menu
     * callback looks up the swiped row in it.
     */
    private ArrayList<DrugManagement> prolist = new ArrayList<>();
    private String enable;
    /**
     * 1-based page number sent as current; every search, refresh and successful change sets it to
     * 1, and loadMore increments it.
     */
    private int pageNo;
    private User user;
    private String id_card;
    private ListAdapter listAdapter;
    private String proid;
    /**
     * Search keyword sent as keywords. It stays null until a search sets it, and a pull-to-refresh
     * sets it to the empty string.
     */
    String like;
    private String JGID;
    @InjectView(R.id.sousuo)
    TextView sousuo;
    /**
     * Generic names used as search suggestions; CommunityDrugName appends to it and never clears
     * it.
     */
    private ArrayList<String> comms = new ArrayList<>();
    private ArrayList<String> Drug_status = new ArrayList<>();
    @InjectView(R.id.sousuokuang)
    LinearLayout sousuokuang;
    private String number;
    /**
     * IDs of the checked rows. select keeps it in step with each item's selection flag, and the
     * bulk buttons send it.
     */
    private List<String> listItemID = new ArrayList<>();
    private String proids;
    /**
     * Parity counter for bianji. It starts at 1, so the first click makes it 2 (even, piliang
     * shown), and the second makes it 3 (odd, sousuokuang shown again).
     */
    private int t = 1;
    // 防止快速点击
    private static long lastClickTime;
    /**
     * Milliseconds that must pass between allowed searches. Like lastClickTime it is static, so
     * every instance of this activity shares the same window.
     */
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    private String drug_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_management);
        ButterKnife.inject(this);

        // The stored user must be non-null here, because getOrg_id is called on it directly.
        user = DBService.getUser();
        this.JGID = user.getOrg_id();
        // Runs before any search has set like, so the suggestion request sends a null keyword.
        CommunityDrugName();
        //创建菜单项
        drugsRecipeList.setMenuCreator(creator);
        drugsRecipeList.setSwipeDirection(1);
        // Uses the same 10 as the page size that getSame requests.
        pushDrugsList.setItemCount(10);
        piliang.setVisibility(View.GONE);
        // The adapter must exist before initEvent, because the refresh listener captures it.
        listAdapter = new ListAdapter(prolist, this);
        drugsRecipeList.setAdapter(listAdapter);
        initEvent(listAdapter);

        //最前面的字体外边框
        drugsFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drugsSerc.setText("");

            }
        });
        //搜索图片
        drugSearchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // isClickAllowed restarts the window even when it rejects a tap, so taps kept
                // under 3000 ms apart keep being rejected.
                if (isClickAllowed()) {
                    // Unlike sousuo, this path does not check for an empty box, so empty text is
                    // sent as the keyword.
                    like = drugsSerc.getText().toString();
                    pageNo = 1;
                    getSame();
                } else {
                    // 不触发点击事件逻辑
                    toast("你点的太快啦！");
                }
            }
        });
        //搜索
        sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The empty check comes before isClickAllowed, so tapping with an empty box does
                // not restart the click window.
                if (drugsSerc.getText().toString().equals("")) {
                    toast("请输入查询条件！");
                } else {
                    if (isClickAllowed()) {
                        like = drugsSerc.getText().toString();
                        pageNo = 1;
                        getSame();
                    } else {
                        // 不触发点击事件逻辑
                        toast("你点的太快啦！");
                    }
                }

            }
        });


        //编辑
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                t++;
                if (t % 2 == 0) {
                    sousuokuang.setVisibility(View.GONE);
                    piliang.setVisibility(View.VISIBLE);
                    bianji.setText("完成");
                } else if (t % 2 != 0) {
                    bianji.setText("编辑");
                    sousuokuang.setVisibility(View.VISIBLE);
                    piliang.setVisibility(View.GONE);
                }


            }
        });

        //删除
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deletem sends nothing when listItemID is empty, but this toast is shown either
                // way.
                deletem(listItemID);
                toast("批量删除");
            }
        });
        //停用
        tingyong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update(listItemID);
                toast("批量停用");
            }
        });

        //添加
        addDrus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(DirectoryManagementActivity.this, SearchBeiJingActivity.class);
                intent.putExtra("id", JGID);
                startActivity(intent);

            }
        });
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drugsSerc.setText("");
                loginClear.setVisibility(View.GONE);

            }
        });
        //搜索
        drugsSerc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action runs a search. Returning false lets the editor
                // go on with its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {


                    if (isClickAllowed()) {
                        like = drugsSerc.getText().toString();
                        pageNo = 1;
                        getSame();
                    } else {
                        // 不触发点击事件逻辑
                        toast("你点的太快啦！");
                    }

                }
                return false;
            }
        });


        // judge runs in all three callbacks so loginClear is shown only while the box has text.
        // beforeTextChanged still sees the old text, and the later two callbacks see the new text.
        TextWatcher textWatcher = new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                judge();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                judge();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                judge();
            }
        };
        drugsSerc.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs the login-conflict check before any list or count request is sent.
        new LoginConflictUtil().judgeLoginConflict(this);

        // The current keyword is kept, so the list is refetched under the same filter each time
        // the activity starts.
        initView();
        getNumber();

    }

    /**
     * Shows the clear icon only while drugsSerc holds text.
     */
    private void judge() {
        if (!drugsSerc.getText().toString().equals("")) {
            loginClear.setVisibility(View.VISIBLE);
        } else {
            loginClear.setVisibility(View.GONE);
        }
    }

    /**
     * Allows a click only if at least 3000 ms have passed since the last call, allowed or not.
     * Example: last call at 10000, call at 12000 gives a gap of 2000, so false, and last becomes
     * 12000; a call at 15500 gives 3500, so true. The first call is allowed because lastClickTime
     * starts at 0.
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

    //侧滑提示
    SwipeMenuCreator creator = new SwipeMenuCreator() {
        @Override
        public void create(SwipeMenu menu) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
            // set item title
            deleteItem.setTitle("删除");
            deleteItem.setTitleColor(getResources().getColor(R.color.white));
            // set item title fontsize
            deleteItem.setTitleSize(18);
            deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x00,
                    0x00)));
            // set item width
            deleteItem.setWidth(180);
            SwipeMenuItem deleteItems = new SwipeMenuItem(getApplicationContext());
            deleteItems.setTitle("停用");
            //字体颜色
            deleteItems.setTitleColor(getResources().getColor(R.color.white));
            // set item title fontsize
            deleteItems.setTitleSize(18);
            deleteItems.setBackground(new ColorDrawable(Color.rgb(0xFF, 0x80,
                    0x00)));
            // set item width
            deleteItems.setWidth(180);
            // add to menu
            menu.addMenuItem(deleteItem);
            menu.addMenuItem(deleteItems);
        }
    };

    private void initView() {
        pageNo = 1;
        getSame();

    }

    /**
     * Requests page pageNo with 10 rows per page, filtered by like. The returned object is prolist
     * itself, and it holds the new rows only after doAfterSuccess has run.
     */
    private ArrayList getSame() {
        // Both callbacks close this dialog with cancelDialog.
        showDialog("努力加载中");
        id_card = user.getIdCard();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");
        map.put("keywords", like);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(DirectoryManagementActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
                if (pushDrugsList.isRefreshing()) {
                    pushDrugsList.setRefreshing(false);
                }
                pushDrugsList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // prolist is cleared inside the success callback, so the old rows stay visible
                // until a response arrives, and a failed reload keeps them.
                if (pageNo == 1) {
                    prolist.clear();
                }
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Each row maps six string fields into a DrugManagement that starts
                        // unselected. getString throws on a missing key, which ends parsing at
                        // that row; rows already added stay in prolist.
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                                DrugManagement allist = new DrugManagement(
                                        jsonObject1.getString("id"),
                                        enable = jsonObject1.getString("disabled"),
                                        jsonObject1.getString("productId"),
                                        jsonObject1.getString("genericName"),
                                        jsonObject1.getString("model"),
                                        jsonObject1.getString("producerName"),
                                        false);
                                prolist.add(allist);

                            }

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                cancelDialog();
                listAdapter.notifyDataSetChanged();


                //隐藏下拉
                if (pushDrugsList.isRefreshing()) {
                    pushDrugsList.setRefreshing(false);
                }
                pushDrugsList.setLoading(false);
            }
        }, "http://203.0.113.10:8090/api/dm/supplierGoods/list", map);

        return prolist;
    }

    /*
     *
     * 获取通用名
     */
    private void CommunityDrugName() {
        // Fetches generic names and installs them as the drugsSerc suggestions. The user is read
        // again here, so this method does not depend on onCreate having set user.
        user = DBService.getUser();
        id_card = user.getIdCard();
        Map<String, String> map = new HashMap<>();
        map.put("keywords", like);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(DirectoryManagementActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));


                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);


                            String name = jsonObject.getString("genericName");
                            comms.add(name);

                        }
                        Log.d("TAG", String.valueOf(comms));
                        //初始化SearchAdapter
                        SearchAdapter<String> adapter = new SearchAdapter<>(DirectoryManagementActivity.this, android.R.layout.simple_list_item_1, comms , -1 );
                        //给AutoCompleteTextView设置这个自定义的Adapter
                        drugsSerc.setAdapter(adapter);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "http://203.0.113.10:8090/api/dm/supplierGoods/name/list", map);
    }

    /**
     * Pull-to-refresh sets like to the empty string, so a pull drops the current search filter and
     * reloads page one.
     */
    private void initEvent(final ListAdapter listAdapter) {
        // setting SwipeRefresh listener
        pushDrugsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushDrugsList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }

                pageNo = 1;
                like = "";
                getSame();

                //隐藏下拉
                if (pushDrugsList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushDrugsList.setRefreshing(false);

                }

            }
        });
        // setting Load Listener
        pushDrugsList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // pageNo is incremented before the request, and because it is then above 1, getSame
        // appends the next 10 rows instead of replacing the list.
        pageNo = pageNo + 1;
        getSame();
    }

    //目录管理详情list
    class ListAdapter extends BaseAdapter {

        /**
         * The adapter keeps no list of its own. Every method reads the activity's prolist, so a
         * change to prolist followed by notifyDataSetChanged is what updates the rows.
         */
        public ListAdapter(ArrayList<DrugManagement> detaillist, DirectoryManagementActivity directoryManagementActivity) {
            detaillist = prolist;
        }

        @Override
        public int getCount() {
            return prolist.size();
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
            final DrugManagement item = prolist.get(i);
            View inflate2 = LayoutInflater.from(DirectoryManagementActivity.this).inflate(R.layout.activity_management_detail_list2, null, false);
            CheckBox r_number = (CheckBox) inflate2.findViewById(R.id.r_number);
            TextView r_product_name = (TextView) inflate2.findViewById(R.id.r_product_name);
            TextView r_product_guige = (TextView) inflate2.findViewById(R.id.r_product_guige);
            TextView western_hosptials = (TextView) inflate2.findViewById(R.id.western_hosptials);
            TextView r_enable = (TextView) inflate2.findViewById(R.id.r_enable);
            // Visibility is set in both branches, so each row shows the marker only for its own
            // disabled value.
            if (item.getDISABLED().equals("2")) {
                r_enable.setVisibility(View.VISIBLE);
            } else {
                r_enable.setVisibility(View.GONE);
            }
            r_product_name.setText(item.getGENERIC_NAME());
            r_product_guige.setText(item.getMODEL());
            western_hosptials.setText(item.getPRODUCER_NAME());
            proid = item.getID();
            // The callback looks up the row by the position it receives rather than by i, so
            // whichever getView call installed it last, it acts on the row that was swiped.
            drugsRecipeList.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                final DrugManagement item1 = prolist.get(i);

                @Override
                public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                    DrugManagement item2 = prolist.get(position);
                    switch (index) {
                        case 0:
                            proid = item2.getID();
                            deleteone(proid);
                            listAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            proid = item2.getID();
                            updateone(proid);
                            listAdapter.notifyDataSetChanged();
                            break;
                    }
                    return false;
                }
            });

            // The checked state is set before the listener is attached, so restoring it on a new
            // row does not call select.
            if (item.getSelsect()) {
                r_number.setChecked(true);
            } else {
                r_number.setChecked(false);
            }
            r_number.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // select flips the item's own flag instead of using isChecked, so the flag and
                    // listItemID stay in step as long as every toggle goes through here.
                    select(item);
                }
            });


            return inflate2;
        }
    }

    /**
     * Toggles the row's selection and its ID in listItemID together. Example: checking the row
     * with id "7" adds "7", and unchecking it removes that entry. notifyDataSetChanged then
     * redraws the rows from their flags.
     */
    private void select(DrugManagement item) {
        if (item.getSelsect()) {
            item.setSelsect(false);
            listItemID.remove(item.getID());
        } else {
            item.setSelsect(true);
            listItemID.add(item.getID());
        }
        listAdapter.notifyDataSetChanged();
        //隐藏下拉
        if (pushDrugsList.isRefreshing()) {
            pushDrugsList.setRefreshing(false);
        }
        pushDrugsList.setLoading(false);
    }

    /**
     * Expects a JSON object whose "number" field is shown in drugsnumber. On a parse error the
     * displayed count stays unchanged.
     */
    private void getNumber() {
        user = DBService.getUser();
        id_card = user.getIdCard();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(DirectoryManagementActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(callBackObjs);
                        number = jsonObject.getString("number");

                        Log.d("TAG", String.valueOf(number));
                        drugsnumber.setText(number);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "http://203.0.113.10:8090/api/dm/supplierGoods/number", null);
    }

    /* 批量删除
     */
    private void deletem(List<String> listItemID) {
        // With no selection, no request is made. Otherwise the IDs are joined with commas into the
        // request path, for example ["3","8"] gives "3,8," and then "3,8" once the trailing comma
        // is cut.
        if (listItemID.size() != 0) {
            String ids = "";
            for (String id : listItemID) {
                ids = ids + id + ",";
            }
            ids = ids.substring(0, ids.length() - 1);
            WebDeleteManager.getInstance().delete(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    Log.v("okgo_m_4", desc);
                    Toast.makeText(DirectoryManagementActivity.this, desc, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {
                    toast("批量刪除成功！");
                    getNumber();
                    pageNo = 1;
                    getSame();
                    // Rows from the reload are built unselected, which matches the cleared
                    // listItemID.
                    listItemID.clear();
                    listAdapter.notifyDataSetChanged();
                    cancelDialog();
                }

            }, "http://203.0.113.10:8090/api/dm/supplierGoods/delete/" + ids, null);
        }
    }

    /**
     * 单个删除
     *
     * @param proid
     */
    private void deleteone(String proid) {
        // Sends the single ID as the ids parameter in list form; for example "5" becomes "[5]"
        // through List.toString.
        List<String> list = new ArrayList<>();
        list.add(proid);
        Map<String, String> map = new HashMap<>();
        map.put("ids", list.toString());
        WebDeleteManager.getInstance().delete(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(DirectoryManagementActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A successful single delete does the same follow-up as a bulk delete: it
                // refetches the count, reloads page 1 and clears the selection.
                toast("批量刪除成功！");
                getNumber();
                pageNo = 1;
                getSame();
                listItemID.clear();
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }

        }, "http://203.0.113.10:8090/api/dm/supplierGoods", map);

    }


    /*
     * 批量停用
     *
     */
    private void update(List<String> listItemID) {
        // With no selection, no request is made. Otherwise it sends a PUT body such as
        // {"ids":["3","8"]}, built with fastjson rather than org.json.
        if (listItemID.size() != 0) {
            com.alibaba.fastjson.JSONArray jsonArray = new com.alibaba.fastjson.JSONArray();
            for (String id : listItemID) {
                jsonArray.add(id);
            }
            com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
            jsonObject.put("ids", jsonArray);
            WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    Log.v("okgo_m_4", desc);
                    Toast.makeText(DirectoryManagementActivity.this, desc, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {
                    toast("批量停用成功！");
                    // The count is refetched and the list reloaded from page 1, so rows now marked
                    // disabled show their r_enable marker.
                    getNumber();
                    listItemID.clear();
                    pageNo = 1;
                    getSame();

                    listAdapter.notifyDataSetChanged();
                    cancelDialog();
                }

            }, "http://203.0.113.10:8090/api/dm/supplierGoods/update", jsonObject);
        }

    }

    /**
     * 单个停用
     *
     * @param drug_id
     */
    private void updateone(String drug_id) {
        // Builds the same {"ids":[...]} body shape as update, with a one-element list such as
        // {"ids":["5"]}, but sends it to a different endpoint than update.
        List<String> list = new ArrayList<>();
        list.add(drug_id);
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("ids", list);
        WebPutManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(DirectoryManagementActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                toast("批量停用成功！");
                getNumber();
                listItemID.clear();
                pageNo = 1;
                getSame();
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }

        }, "http://203.0.113.10:8090/api/dm/supplierGoods", jsonObject);

    }

    /**
     * Bound to the back view by the injector; it closes this activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
