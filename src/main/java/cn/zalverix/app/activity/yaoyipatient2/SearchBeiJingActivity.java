/*
 * Shows a paged, searchable list of drug products loaded from a remote service, and lets the user
 * confirm adding one of them. onCreate reads the "id" extra and starts the first page load through
 * getSame. It also loads up to ten generic names into the autocomplete field as suggestions. The
 * search button, the keyboard search action, pull-to-refresh and load-more each set pageNo and the
 * keyword field like, then call getSame; its callback clears prolist only for page 1 and otherwise
 * appends. The inner ListAdapter reads prolist directly, and each row's button opens a confirm
 * dialog whose confirm action posts through addDrug.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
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
import android.widget.ImageView;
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
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.BeiJingDrug;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;
import com.liuwan.search.util.SearchAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBeiJingActivity extends BaseActivity {
    @InjectView(R.id.drugs_serc)
    AutoCompleteTextView drugsSerc;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;
    @InjectView(R.id.drug_searchs)
    TextView drugSearchs;
    @InjectView(R.id.drugs_recipe_list)
    ListView drugsRecipeList;
    @InjectView(R.id.push_drugs_list)
    SwipeRefreshView pushDrugsList;
    @InjectView(R.id.back)
    ImageView back;
    private ListAdapter listAdapter;
    /**
     * One-based page index sent as "pageIdex". It is reset to 1 for a new search or refresh and
     * incremented by loadMore, so page 1 replaces the list and higher pages append to it.
     */
    private int pageNo;
    /**
     * Current search keyword; when it is null or empty, the "keywords" parameter is left out of
     * the request entirely.
     */
    String like;
    /**
     * Taken from the launching intent's "id" extra and passed through to addDrug.
     */
    private String JGID;
    /**
     * These fields are copied from a row just before its confirm dialog opens, and the confirm
     * button reads them back when pressed, so they always hold the most recently tapped row.
     */
    private String product;
    private String GENERIC_NAME;
    private String MODEL;
    private String PRODUCER_NAME;
    private String BIDDING_PRICE;
    private String SUPPLIER_ID;
    private String PRODUCT_ID;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    User user;
    ArrayList<String> id = new ArrayList<>();
    /**
     * Shared by getSame's callback, the refresh listener and ListAdapter, which indexes this list
     * rather than anything passed to its constructor.
     */
    private ArrayList<BeiJingDrug> prolist = new ArrayList<>();
    /**
     * Suggestion names filled by CommunityDrugName; this class only appends to it and never clears
     * it.
     */
    private ArrayList<String> comms = new ArrayList<>();
    private ArrayList<String> Drug_status = new ArrayList<>();
    /**
     * Minimum gap in milliseconds between two accepted search triggers.
     */
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Static, so the throttle window is shared by every instance of this activity in the process.
     */
    private static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_bei_jing);
        ButterKnife.inject(this);
        // getExtras() must be non-null here; starting this activity without extras throws a
        // NullPointerException.
        JGID = getIntent().getExtras().getString("id");
        //加载刷新控件
        pushDrugsList.setItemCount(10);
        initView();
        CommunityDrugName();//药品名称列表初始化
        // The constructor arguments are ignored; the adapter works on the activity's prolist.
        listAdapter = new ListAdapter(prolist, this);
        drugsRecipeList.setAdapter(listAdapter);
        initEvent(listAdapter);

        // Clearing the text fires the TextWatcher, which then hides the clear icon.
        drugsFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drugsSerc.setText("");
            }
        });
        //设置搜索按钮。
        drugSearchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both search paths share one throttle. A new search resets pageNo to 1, so the
                // callback replaces the list instead of appending to it.
                if(isClickAllowed()){
                    like = drugsSerc.getText().toString();
                    pageNo = 1;
                    getSame();
                }else{
                    toast("你点的太快啦！");
                }
            }
        });
        drugsSerc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if(isClickAllowed()){
                        like = drugsSerc.getText().toString();
                        pageNo = 1;
                        getSame();
                    }else{
                        toast("你点的太快啦！");
                    }


                }
                // Returning false lets the default editor action handling continue after the
                // search.
                return false;
            }
        });
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drugsSerc.setText("");
                loginClear.setVisibility(View.GONE);
            }
        });
        // All three callbacks call judge. beforeTextChanged sees the old text and the later two
        // see the new text, so the final visibility always matches the current content.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                judge();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judge();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                judge();
            }
        };
        drugsSerc.addTextChangedListener(textWatcher);
    }

    /**
     * 判断是否存在，若存在就显示清除按钮
     */
    private void judge() {
        if (!drugsSerc.getText().toString().equals("")) {
            loginClear.setVisibility(View.VISIBLE);
        } else {
            loginClear.setVisibility(View.GONE);
        }
    }
    //防止重复点击
    public static boolean isClickAllowed() {
        // Example: taps at t=0 and t=3000 are both allowed. A tap at t=2000 after t=0 is denied,
        // and lastClickTime still moves to 2000, so a tap at t=4000 (a gap of 2000) is denied too.
        // The first call is allowed because lastClickTime starts at 0.
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }


    /**
     * Resets paging, the id list and the keyword, then requests page 1 with no filter.
     */
    private void initView() {
        pageNo = 1;
        id.clear();
        like = "";
        getSame();
    }
    /**
     * Shows a loading dialog and builds a query with the page index, a fixed size of 10 and an
     * optional keyword. It returns the shared prolist reference, whose contents are filled by the
     * callback.
     */
    private ArrayList getSame() {
        showDialog("努力加载中");
        user= DBService.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("pageIdex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        if(like!=null&&!"".equals(like))
            map.put("keywords",like);

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code,String desc) {
                // Dismisses the dialog, shows the server message, and stops both the refresh
                // spinner and the load-more footer so the view accepts further gestures.
                Log.v("okgo_m_4", desc);
                cancelDialog();
                Toast.makeText(SearchBeiJingActivity.this, desc, Toast.LENGTH_SHORT).show();
                if (pushDrugsList.isRefreshing()) {
                    pushDrugsList.setRefreshing(false);
                }
                pushDrugsList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // Only the first page clears the list. For example, after loadMore sets pageNo to
                // 2, the ten rows returned are added after the first ten, giving 20.
                if (pageNo == 1)
                    prolist.clear();
                if (callBackObjs != null) {
                    try {
                        // The response must be a bare JSON array, and each element needs all six
                        // keys. getString throws on a missing key, and the catch then drops the
                        // rest of the page while keeping the rows already added.
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4",String.valueOf(jsonArray));
                        for (int i=0;i <jsonArray.length();i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            BeiJingDrug allist = new BeiJingDrug(
                                    jsonObject1.getString("id"),
                                    jsonObject1.getString("genericName"),
                                    jsonObject1.getString("model"),
                                    jsonObject1.getString("producerName"),
                                    jsonObject1.getString("biddingPrice"),
                                    jsonObject1.getString("small_photo"));
                            prolist.add(allist);
                        }
                        // The toast checks the whole accumulated list, so an empty later page
                        // shows no message as long as earlier rows exist.
                        if(prolist.size()==0){
                            Toast.makeText(SearchBeiJingActivity.this, "暂无该药品!!!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The catch does not return, so the dialog, the adapter refresh and the spinner
                // reset still run after a parse failure.
                cancelDialog();
                listAdapter.notifyDataSetChanged();
                if (pushDrugsList.isRefreshing()) {
                    pushDrugsList.setRefreshing(false);
                }
                pushDrugsList.setLoading(false);
            }
        }, "http://203.0.113.10:8090/api/dm/product/list", map);
        return prolist;
    }

    /**
     * Requests the first ten names. It runs in onCreate after initView has set like to "", so no
     * keyword is sent.
     */
    private void CommunityDrugName() {

        Map<String, String> map = new HashMap<>();
        map.put("pageIdex", "1");
        map.put("pageSize", "10");
        if(like!=null&&!"".equals(like))
            map.put("keywords",like);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code,String desc) {
                Log.v("okgo_m_4",  desc);
                Toast.makeText(SearchBeiJingActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4",String.valueOf(jsonArray));
                        for (int i=0;i <jsonArray.length();i++){
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String name = jsonObject1.getString("genericName");
                            comms.add(name);
                        }
                        Log.d("TAG", String.valueOf(comms));
                        // Each successful response builds a new suggestion adapter over comms and
                        // replaces the field's adapter with it.
                        SearchAdapter<String> adapter1 = new SearchAdapter<>(SearchBeiJingActivity.this, android.R.layout.simple_list_item_1, comms,-1);
                        drugsSerc.setAdapter(adapter1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, "http://203.0.113.10:8090/api/dm/product/name/list", map);
    }
    /**
     * Wires pull-to-refresh to reload page 1 and the load-more gesture to fetch the next page.
     */
    private void initEvent(final ListAdapter listAdapter) {
        //刷新监听
        pushDrugsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // ListView数据下拉刷新回调
                pageNo = 1;
                // Clearing before the request empties the visible list at once; resetFoot and the
                // redraw run only when an adapter was passed in.
                prolist.clear();
                if (listAdapter != null) {
                    pushDrugsList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                getSame();
            }
        });
        //加载监听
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
        // pageNo advances before the request, so after page 1 the next load asks for page 2.
        pageNo++;
        getSame();
    }
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Rows come from prolist by position. getItem and getItemId both return that position.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<BeiJingDrug> detaillist, SearchBeiJingActivity shoppingCart) {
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
        public View getView(int i, View view, ViewGroup viewGroup) {
            final BeiJingDrug item = prolist.get(i);

            // A new row is inflated on every call, so each row's listeners capture that call's
            // item.
            View view1 = LayoutInflater.from(SearchBeiJingActivity.this).inflate(R.layout.activity_beijing_drug_details_items, null, false);

            TextView drugs_yuyue = view1.findViewById(R.id.drugs_yuyue);
            TextView name = view1.findViewById(R.id.drugs_names);
            TextView guige = view1.findViewById(R.id.drugs_guige);
            TextView sell = view1.findViewById(R.id.drugs_sells);
            TextView prcie = view1.findViewById(R.id.drugs_prices);
            ImageView drugs_photo = view1.findViewById(R.id.drugs_photo);
            //预约按钮
            drugs_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The row's values go into activity fields so that the confirm listener
                    // created below can read them.
                    product = item.getId();
                    GENERIC_NAME = item.getGENERIC_NAME();
                    MODEL = item.getMODEL();
                    PRODUCER_NAME = item.getPRODUCER_NAME();
                    BIDDING_PRICE = item.getBIDDING_PRICE();
                    //找到弹窗布局
                    AlertDialog.Builder builder = new AlertDialog.Builder(SearchBeiJingActivity.this);
                    View views = View.inflate(SearchBeiJingActivity.this, R.layout.activity__or_continuation11, null);
                    builder.setView(views);
                    Button btn1 = views.findViewById(R.id.queren);
                    Button btn2 = views.findViewById(R.id.quxiao);
                    final AlertDialog alertDialog = builder.create();
                    // The dialog is shown before the button listeners are attached; its confirm
                    // button sends the request and its cancel button only dismisses it.
                    alertDialog.show();
                    btn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            addDrug(product,GENERIC_NAME,MODEL,PRODUCER_NAME,JGID);
                            alertDialog.dismiss();
                        }
                    });
                    btn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });


                }
            });
            name.setText(item.getGENERIC_NAME());
            guige.setText(item.getMODEL());
            sell.setText(item.getPRODUCER_NAME());
            prcie.setText(item.getBIDDING_PRICE());
            // The image is loaded only when the small photo URL is not blank; otherwise the
            // layout's default image stays.
            if (!StringUtil.isBlank(item.getSmall_photo())) {
                Glide.with(SearchBeiJingActivity.this).load(item.getSmall_photo()).dontAnimate().into(drugs_photo);
            }

            return view1;
        }
    }

//添加药品
    private void addDrug(String product,String GENERIC_NAME,String MODEL,String PRODUCER_NAME,String JGID) {
        // The request body is an empty fastjson object. Of the arguments, only product is sent,
        // appended to the request path.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code,String desc) {
                Log.v("okgo_m_4",  desc);
                Toast.makeText(SearchBeiJingActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // On success the activity shows a toast and finishes, returning to the previous
                // screen.
                toast("添加药品成功！");
                finish();
            }
        }, "http://203.0.113.10:8090/api/dm/supplierGoods/add/" + product, jsonObject);
    }

}
