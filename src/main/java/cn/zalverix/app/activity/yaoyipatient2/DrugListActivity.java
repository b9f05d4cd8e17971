/*
 * Shows a paged, searchable drug list with keyword suggestions. getRecipe fetches pages of ten,
 * and its callback either replaces or appends to druglist depending on isClean; ListAdapter
 * renders druglist directly. Pull-to-refresh, the search key, the search icon and picking a
 * suggestion all restart at page 1, while load-more advances pageNo. Each edit of the search box
 * goes through judge to getdrug, which fetches matching generic names into dStrs and shows them in
 * the pop2 drop-down under the search bar. The fields pageNo, likes, isClean, isHave and GName
 * carry state between these requests and their callbacks.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugList;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DrugListActivity extends BaseActivity {
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.search)
    AutoCompleteTextView search;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.iv_searchimg)
    LinearLayout ivSearchimg;
    @InjectView(R.id.drugs_searchs)
    TextView drugsSearchs;
    @InjectView(R.id.empty)
    LinearLayout empty;
    @InjectView(R.id.drug_lsitview)
    ListView drugLsitview;
    @InjectView(R.id.push_drug_list)
    SwipeRefreshView pushDrugList;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;
    private Button btn;
    /**
     * Backing list for ListAdapter; getRecipe's callback clears it when isClean is true and
     * otherwise appends to it, then notifies the adapter.
     */
    private ArrayList<DrugList> druglist = new ArrayList<>();
    private ListAdapter adapter;
    /**
     * Collects the id of every drug received, across pages; only the initial load and
     * pull-to-refresh empty it.
     */
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> status = new ArrayList<String>();
    /**
     * One-based page index sent with each request; 1 asks for the first page.
     */
    private int pageNo;
    /**
     * Keyword sent with list requests; a null, empty or all-blank value sends no keyword, which
     * loads the unfiltered list.
     */
    String likes;
    private PopupWindow listPopupWindow;
    private ArrayAdapter<String> adapter1;
    /**
     * Generic names from the latest suggestion response; adapter1 shares this list, so notifying
     * adapter1 shows the new names.
     */
    private ArrayList<String> dStrs = new ArrayList<String>();
    /**
     * True makes the next list response replace druglist instead of appending to it.
     */
    private Boolean isClean = false;
    /**
     * Whether the last list response held at least one item; load-more only requests another page
     * while this is true, and it starts false.
     */
    private Boolean isHave = false;
    PopupWindow pop2 = null;
    /**
     * The last suggestion the user picked; getdrug and initPopMenu2 do nothing while the search
     * text equals it.
     */
    String GName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_list);
        ButterKnife.inject(this);
        // Ten matches the pageSize that getRecipe sends.
        pushDrugList.setItemCount(10);
        // Loads page 1 with no keyword as soon as the screen is created.
        initView();
        initEvent(adapter);
        adapter = new ListAdapter(druglist, DrugListActivity.this);
        drugLsitview.setAdapter(adapter);


        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the watcher, so judge also hides the clear button.
                search.setText("");
            }
        });
        ivSearchimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClickAllowed is static, so the 3000 ms window is shared across all instances; a
                // second tap inside it only shows the toast.
                if (isClickAllowed()) {
                    likes = search.getText().toString();
                    pageNo = 1;
                    isClean = true;
                    getRecipe();
                } else {
                    toast("你点的太快啦！");
                }
            }
        });

        View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);
        listPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v,
                                          int actionId, KeyEvent event) {

                // The search key runs the same page-1 search as the search icon, but without the
                // click throttle. Returning false lets the editor's default handling continue.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    likes = search.getText().toString();
                    pageNo = 1;
                    isClean = true;
                    getRecipe();
                }
                return false;
            }
        });
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search.setText("");
                loginClear.setVisibility(View.GONE);
            }
        });
        TextWatcher textWatcher = new TextWatcher() {//TextWatcher监听
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Runs on every edit, including setText calls made by this class, such as clearing the
            // box or picking a suggestion.
            public void afterTextChanged(Editable editable) {
                judge();
            }
        };
        search.addTextChangedListener(textWatcher);//给editext添加TextWatcher监听
        // setFilters replaces any existing filters, so emojiFilter is the only filter on the
        // search box.
        search.setFilters(new InputFilter[]{emojiFilter});

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Runs the login-conflict check each time the screen becomes visible, not only on
        // creation.
        new LoginConflictUtil().judgeLoginConflict(this);
    }
    /**
     * Empty text only hides the clear button. Any other text resets pageNo to 1 and asks for
     * suggestions, so typing sends one suggestion request per edit unless the text equals GName.
     */
    private void judge() {
        if (search.getText().toString().equals("")) {
            loginClear.setVisibility(View.GONE);
        } else if (!search.getText().toString().equals("")) {
            // 有输入时查询联想列表并显示清除按钮
            pageNo = 1;
            listPopupWindow.dismiss();
            getdrug();
            loginClear.setVisibility(View.VISIBLE);
        }
    }
    private void initEvent(final ListAdapter listAdapter) {
        // Pull-to-refresh restarts from page 1 with the current keyword and replaces the list when
        // the response arrives.
        pushDrugList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                if (listAdapter != null) {
                    pushDrugList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }

                pageNo = 1;
                id.clear();
                status.clear();
                isClean = true;
                getRecipe();
            }
        });
        pushDrugList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: if page 3 comes back empty, isHave turns false, and further load-more
                // gestures send nothing until some request returns items again.
                if (isHave) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // The page number is advanced before the request and rolled back if it fails, so a
        // failed page is asked for again on the next load-more.
        pageNo++;
        isClean = false;
        getRecipe();


    }

    private void initView() {
        // Resets paging and the id lists and loads the unfiltered first page, replacing anything
        // in druglist.
        pageNo = 1;
        id.clear();
        status.clear();
        isClean = true;
        likes = "";
        getRecipe();
    }

    /**
     * Sends one page request built from the current pageNo and likes. The returned value is the
     * same druglist object that the callback fills, not a copy.
     */
    private ArrayList getRecipe() {
        // Both callbacks close this dialog, so any new way of ending the request must also call
        // cancelDialog.
        showDialog("努力加载中");
        Map<String, String> map = new HashMap<>();
        map.put("pageIdex", String.valueOf(pageNo));
        map.put("pageSize", "10");
        if (likes != null && !"".equals(likes.trim())) {
            map.put("keywords", likes);
        }
        // The cache mode falls back to cached data when the request fails. The cache key combines
        // page and keyword: page 2 with keyword "abc" gives "drug_list_2_abc", and with no keyword
        // map.get returns null, giving "drug_list_2_null".
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // On error the refresh and loading indicators are cleared and the dialog is
                // closed.
                if (pageNo > 1) {
                    pageNo--;
                }
                if (pushDrugList.isRefreshing()) {
                    pushDrugList.setRefreshing(false);
                }
                pushDrugList.setLoading(false);
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    String info = callBackObjs;
                    if (isClean) {
                        druglist.clear();
                    }
                    // The body must be a JSON array of drug objects; a field missing from an
                    // object reaches the DrugList as null.
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    if (jsonArray.size() > 0) {
                        isHave = true;
                    } else {
                        isHave = false;
                    }
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        String drugId = jsonObject1.getString("id");
                        id.add(drugId);
                        DrugList dl = new DrugList(jsonObject1.getString("id"), jsonObject1.getString("small_photo"), jsonObject1.getString("name"), jsonObject1.getString("unit"), jsonObject1.getString("model"), jsonObject1.getString("genericName"));
                        dl.setProducerName(jsonObject1.getString("producerName"));
                        druglist.add(dl);
                    }
                    adapter.notifyDataSetChanged();
                }
                if (pushDrugList.isRefreshing()) {
                    pushDrugList.setRefreshing(false);
                }
                pushDrugList.setLoading(false);
                cancelDialog();
            }
        }, "http://203.0.113.10:8090/api/dm/product/list", map, CacheMode.REQUEST_FAILED_READ_CACHE, "drug_list_" + pageNo + "_" + map.get("keywords"), true);
        return druglist;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    private static long lastClickTime;

    /**
     * Every call, allowed or not, moves lastClickTime to now, so rapid tapping keeps extending the
     * wait. Example after an allowed tap at 0 ms: taps at 2000 and 4000 ms are refused, because
     * each comes only 2000 ms after the previous tap, and a tap at 7000 ms is allowed.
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

    private static final int MIN_CLICK_DELAY_TIME = 3000;

    /**
     * Reads the activity's druglist field directly, so whatever getRecipe puts there shows after
     * notifyDataSetChanged, and clearing druglist empties the list.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<DrugList> indexlist, BaseActivity mActivity) {

            if (druglist != null) {
                druglist = druglist;
            }

        }

        @Override
        public int getCount() {
            return druglist.size();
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
            DrugList indexs = druglist.get(i);
            // Each call inflates a new row rather than reusing view, so a row whose drug has no
            // image never shows a picture left from an earlier drug.
            View contentView = LayoutInflater.from(DrugListActivity.this).inflate(R.layout.activity_drug__listview, null, false);
            ImageView img = (ImageView) contentView.findViewById(R.id.img_drug);
            TextView name = (TextView) contentView.findViewById(R.id.tv_name);
            TextView manufacturer = (TextView) contentView.findViewById(R.id.manufacturer);


            // The row title is the generic name, not the name field.
            name.setText(indexs.getGENERIC_NAME());

            if (!StringUtil.isBlank(indexs.getImg())) {
                Glide.with(DrugListActivity.this).load(indexs.getImg()).dontAnimate().into(img);

            }

            manufacturer.setText(indexs.getProducerName());

            return contentView;
        }
    }
    /**
     * Rejects the whole inserted text if any of it falls in these ranges. Returning an empty
     * string drops the insertion and returning null accepts it unchanged, so pasting a word that
     * contains one matching character inserts nothing and shows a toast.
     */
    InputFilter emojiFilter = new InputFilter() {
        Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            Matcher emojiMatcher = emoji.matcher(source);
            if (emojiMatcher.find()) {
                Toast.makeText(DrugListActivity.this, "不支持输入表情", Toast.LENGTH_SHORT).show();
                return "";
            }
            return null;
        }
    };


    /**
     * Sends the current text as keyword for page pageNo to the name-list endpoint. On success it
     * replaces dStrs with each result's genericName and shows the drop-down; errors are logged and
     * shown as a toast.
     */
    private void getdrug() {
        likes = search.getText().toString();
        if (!likes.equals(GName)) {
            Map<String, String> map = new HashMap<>();
            map.put("pageIdex", String.valueOf(pageNo));
            map.put("pageSize", "10");
            map.put("keywords", likes);
            WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    Log.v("okgo_m_4", desc);
                    Toast.makeText(DrugListActivity.this, desc, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {
                    // Drops a response whose keyword no longer matches the search box, so a slow
                    // reply for earlier text cannot replace the current suggestions. For example,
                    // after typing "ab" then "abc", the "ab" reply is ignored if it arrives last.
                    if (!map.get("keywords").equals(search.getText().toString())) {
                        return;
                    }
                    if (callBackObjs != null) {
                        JSONArray jsonArray = JSONArray.parseArray(callBackObjs);
                        dStrs.clear();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            String name = jsonArray.getJSONObject(i).getString("genericName");
                            dStrs.add(name);
                        }
                        initPopMenu2();
                    }
                }
            }, "http://203.0.113.10:8090/api/dm/product/name/list", map);
        }


    }

    private void initPopMenu2() {
        // Picking a suggestion sets the text before GName, so judge sends one more suggestion
        // request. By the time that reply arrives, likes equals GName and the drop-down stays
        // closed.
        if (!likes.equals(GName)) {


            View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);
            ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
            //产生关联
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // setText fires judge and getdrug before GName is updated on the next line.
                    // The list is then cleared by hand and page 1 is fetched for the chosen name.
                    search.setText(dStrs.get(i));

                    GName = dStrs.get(i);
                    likes = search.getText().toString();
                    druglist.clear();
                    adapter.notifyDataSetChanged();
                    pageNo = 1;
                    getRecipe();
                    pop2.dismiss();

                }
            });


            // The popup, its background, width and adapter1 are set up only on the first call;
            // later calls reuse them and refresh only data and height.
            if (pop2 == null) {
                //数据适配器
                adapter1 = new ArrayAdapter<String>(DrugListActivity.this, android.R.layout.simple_list_item_1, dStrs);
                //应用ListView的数据适配器
                lv.setAdapter(adapter1);
                pop2 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                //设置下拉窗口的背景图片
                pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
                //设置点击窗口外是否能消失
                pop2.setOutsideTouchable(true);
                //设置popwindow的显示规格
                pop2.setWidth(drugsFirst.getWidth());

            }

            // More than three suggestions cap the height at 500 pixels: four names give 500, while
            // three wrap their content.
            if (dStrs.size() > 3) {
                pop2.setHeight(500);
            } else {
                pop2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            adapter1.notifyDataSetChanged();
            pop2.update();
            // 显示在搜索栏正下方
            pop2.showAsDropDown(drugsFirst, 0, 0);
        }
    }

}
