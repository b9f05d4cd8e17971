/*
 * Shows a paged, sortable list of stock summary rows per hospital for the logged-in user's
 * organization, with a search box that suggests names in a drop-down popup. Every load goes
 * through getRecipe, which builds the request from the shared fields likes, pageNo, SpeciesDESC
 * and WarningDESC, then replaces or extends enterpriseSList, which ListAdapter renders. The search
 * button, keyboard search, the two sort headers, pull-to-refresh and load-more each adjust those
 * fields and then call getRecipe. Typing calls judge, which fetches matching names through
 * getRecipeName and shows them with initPopMenu2; picking one runs a fresh search. A row's query
 * view opens EStoragerQueryActivity for that row.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom;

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
import cn.zalverix.app.activity.yaoyipatient2.bean.EnterpriseStorage;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 企业端-库存查询
 */

public class EStoragerActivity extends BaseActivity {
    @InjectView(R.id.biaoti)
    TextView biaoti;
    @InjectView(R.id.search)
    AutoCompleteTextView search;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.drugs_searchs)
    LinearLayout drugsSearchs;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;
    @InjectView(R.id.variety)
    TextView variety;
    @InjectView(R.id.xiaoda1)
    ImageView xiaoda1;
    @InjectView(R.id.gray)
    ImageView gray;
    @InjectView(R.id.daxiao1)
    ImageView daxiao1;
    @InjectView(R.id.paixu1)
    LinearLayout paixu1;
    @InjectView(R.id.warning)
    TextView warning;
    @InjectView(R.id.xiaoda2)
    ImageView xiaoda2;
    @InjectView(R.id.gray2)
    ImageView gray2;
    @InjectView(R.id.daxiao2)
    ImageView daxiao2;
    @InjectView(R.id.paixu2)
    LinearLayout paixu2;
    @InjectView(R.id.list_Views)
    ListView listViews;
    @InjectView(R.id.pushlist)
    SwipeRefreshView pushlist;

    /**
     * Suggestion names for the popup; adapter1 wraps this same list, so it is refilled in place
     * rather than replaced.
     */
    private ArrayList<String> ESNamelist = new ArrayList<>();// 存放搜索结果
    /**
     * Rows of the main list; getRecipe clears it for page 1 and appends for later pages, and
     * ListAdapter reads this field directly.
     */
    private ArrayList<EnterpriseStorage> enterpriseSList = new ArrayList<>();
    /**
     * One-based page sent as current; every new query resets it to 1, loadMore increments it, and
     * a failed later page steps it back.
     */
    private int pageNo;
    private ListAdapter adapter;
    private ArrayAdapter<String> adapter1;
    /**
     * likes is the hospitalName filter sent with each request; GName holds the name last picked
     * from the popup, and text equal to it skips the suggestion lookup.
     */
    String GName, DESC, likes;
    /**
     * An empty string means this column is unsorted; when both flags are 1, getRecipe asks for
     * both columns descending together.
     */
    String WarningDESC = "1";// 1:降序，2:升序
    String SpeciesDESC = "1";// 1:降序，2:升序
    /**
     * Built on the first suggestion result and reused afterwards; null until then.
     */
    PopupWindow pop2 = null;
    /**
     * Set false when a response body is null, which stops loadMore until a search, refresh or
     * clear sets it back to true.
     */
    private Boolean isHave = true;

    private User user;

    /**
     * Static, so the click throttle is shared by every instance of this activity in the process.
     */
    private static long lastClickTime;
    /**
     * Minimum gap in milliseconds between accepted search-button clicks.
     */
    private static final int MIN_CLICK_DELAY_TIME = 3000;

    private Button btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_storager);
        // Must follow setContentView so the annotated fields can find their views; everything
        // below dereferences them.
        ButterKnife.inject(this);
        // Supplies the org id that every request sends as vendorId.
        user = DBService.getUser();

        pushlist.setItemCount(10);

        // Loads page 1 with an empty name filter and the default descending sort on both columns.
        initView();

        initEvent(adapter);
        // ListAdapter's constructor stores its argument in enterpriseSList, so passing the field
        // keeps the adapter and the activity on one list.
        adapter = new ListAdapter(enterpriseSList, this);
        listViews.setAdapter(adapter);

        // 清除搜索结果
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the box fires the TextWatcher, whose judge call hides this button. With
                // both sort flags empty, getRecipe sends no sort parameter and reloads page 1
                // unfiltered.
                search.setText("");
                WarningDESC = "";
                SpeciesDESC = "";
                likes = "";
                pageNo = 1;
                isHave = true;
                getRecipe();
            }
        });

        // 搜索
        drugsSearchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click less than 3000 ms after the previous one is refused with a toast, and
                // that refused click still restarts the 3 s window, because isClickAllowed records
                // every attempt.
                if (isClickAllowed()) {
                    likes = search.getText().toString();
                    // Rows are cleared before the request so the old results disappear while the
                    // new ones load.
                    enterpriseSList.clear();
                    adapter.notifyDataSetChanged();
                    pageNo = 1;
                    isHave = true;
                    getRecipe();
                } else {
                    toast("你点的太快啦！");
                }
            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reloads page 1 with the current value of likes; getRecipeName copied the box
                // into likes the last time the text changed to something non-empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 键盘搜索键
                    pageNo = 1;
                    isHave = true;
                    getRecipe();
                }
                // Returning false leaves the action's default handling to the view.
                return false;
            }
        });
        // 品种排序
        paixu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The species header cycles through its icons: from gray it goes to xiaoda1
                    // (SpeciesDESC 1, descending), then daxiao1 (SpeciesDESC 2, ascending), then
                    // back to xiaoda1. Leaving gray also turns the warning header gray and empties
                    // WarningDESC, so only species is sorted, giving descs=numberSpecies.
                    if (gray.getVisibility() == View.VISIBLE) {
                        gray.setVisibility(View.GONE);
                        xiaoda1.setVisibility(View.VISIBLE);
                        daxiao1.setVisibility(View.GONE);
                        variety.setTextColor(Color.parseColor("#4A90E2"));

                        gray2.setVisibility(View.VISIBLE);
                        xiaoda2.setVisibility(View.GONE);
                        daxiao2.setVisibility(View.GONE);
                        enterpriseSList.clear();
                        adapter.notifyDataSetChanged();
                        warning.setTextColor(Color.parseColor("#999999"));
                        SpeciesDESC = "1";
                        WarningDESC = "";
                        pageNo = 1;
                        getRecipe();
                    } else if (xiaoda1.getVisibility() == View.GONE) {
                        xiaoda1.setVisibility(View.VISIBLE);
                        daxiao1.setVisibility(View.GONE);
                        enterpriseSList.clear();
                        adapter.notifyDataSetChanged();
                        SpeciesDESC = "1";
                        pageNo = 1;
                        getRecipe();
                    } else {
                        xiaoda1.setVisibility(View.GONE);
                        daxiao1.setVisibility(View.VISIBLE);
                        xiaoda2.setVisibility(View.GONE);
                        daxiao2.setVisibility(View.GONE);
                        enterpriseSList.clear();
                        adapter.notifyDataSetChanged();
                        pageNo = 1;
                        SpeciesDESC = "2";
                        WarningDESC = "";
                        getRecipe();
                    }
            }
        });
        paixu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same three-state cycle for the warning column, with xiaoda2 meaning
                // WarningDESC 1 and daxiao2 meaning 2. These branches do not clear the list first,
                // but getRecipe's success handler still clears it because pageNo is 1.
                if (gray2.getVisibility() == View.VISIBLE) {
                    gray2.setVisibility(View.GONE);
                    xiaoda2.setVisibility(View.VISIBLE);
                    daxiao2.setVisibility(View.GONE);
                    warning.setTextColor(Color.parseColor("#4A90E2"));

                    gray.setVisibility(View.VISIBLE);
                    xiaoda1.setVisibility(View.GONE);
                    daxiao1.setVisibility(View.GONE);
                    variety.setTextColor(Color.parseColor("#999999"));
                    WarningDESC = "1";
                    SpeciesDESC = "";
                    pageNo = 1;
                    getRecipe();
                } else if (xiaoda2.getVisibility() == View.GONE) {
                    xiaoda2.setVisibility(View.VISIBLE);
                    daxiao2.setVisibility(View.GONE);
                    pageNo = 1;
                    WarningDESC = "1";
                    getRecipe();
                } else {
                    xiaoda2.setVisibility(View.GONE);
                    daxiao2.setVisibility(View.VISIBLE);
                    xiaoda1.setVisibility(View.GONE);
                    daxiao1.setVisibility(View.GONE);
                    pageNo = 1;
                    WarningDESC = "2";
                    SpeciesDESC = "";
                    getRecipe();
                }
            }
        });

        // 监听输入框的内容
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//文字改变时会执行的方法

            }

            @Override
            public void afterTextChanged(Editable s) {            // 通过TextWatcher接口来获取AutoCompleteTextView中输入的内容
                // Runs on every edit, including the setText calls made by the clear button and the
                // popup selection.
                judge();
            }
        };
        search.addTextChangedListener(textWatcher);	// 为AutoCompleteTextView添加Listener

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the check repeats each time the screen becomes visible again.
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    // 监听输入框的内容
    private void judge() {
        // Non-empty text resets paging, fetches suggestions and shows the clear button; empty text
        // only hides the button and leaves likes and the list unchanged.
        if (!search.getText().toString().equals("")) {
            pageNo = 1;
            getRecipeName();
            loginClear.setVisibility(View.VISIBLE);
        } else {
            loginClear.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-to-refresh reloads page 1 with both sort flags set to 1, so getRecipe sends both
     * columns descending together, and re-enables paging. Reaching the list end goes through
     * loadMore.
     */
    private void initEvent(final ListAdapter adapter) {
        pushlist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null) {
                    pushlist.resetFoot();
                    adapter.notifyDataSetChanged();
                }
                pageNo = 1;
                SpeciesDESC = "1";
                WarningDESC = "1";
                isHave = true;
                getRecipe();
            }
        });
        pushlist.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Fetches the next page only while isHave is true. For example, after page 3 pageNo becomes 4;
     * if that request fails, doAfterError sets it back to 3, so the next load-more asks for page 4
     * again.
     */
    private void loadMore() {
        if (isHave) {
            pageNo++;
            getRecipe();
        }
    }

    private void initView() {
        pageNo = 1;
        isHave = true;
        likes = "";
        getRecipe();
    }

    // 获取资源
    private ArrayList getRecipe() {
        showDialog("努力加载中");
        Map<String, String> map = new HashMap<>();
        // Sort choice: both flags 1 sends descs with both columns. An empty SpeciesDESC picks
        // earlyWarning by WarningDESC, or sends nothing if that is empty too. Otherwise
        // SpeciesDESC 1 or 2 sends descs or ascs for numberSpecies. Example: SpeciesDESC "" and
        // WarningDESC "2" gives ascs=earlyWarning.
        if ("1".equals(SpeciesDESC) && "1".equals(WarningDESC)) {
            map.put("descs", "earlyWarning " + "," + " numberSpecies");
        } else if (SpeciesDESC == null ||"".equals(SpeciesDESC.trim())){
            if (WarningDESC == null ||"".equals(WarningDESC.trim())) {
                // nothing
            } else if ("1".equals(WarningDESC)) {
                map.put("descs", "earlyWarning" );
            } else if ("2".equals(WarningDESC)) {
                map.put("ascs", "earlyWarning" );
            }
        } else if ("1".equals(SpeciesDESC)) {
            map.put("descs", "numberSpecies" );
        } else if ("2".equals(SpeciesDESC)) {
            map.put("ascs", "numberSpecies" );
        }
        // current is the one-based page and size is fixed at 10 rows per page.
        map.put("hospitalName", likes);
        map.put("vendorId", user.getOrg_id());
        map.put("current", String.valueOf(pageNo));
        map.put("size", String.valueOf(10));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                // Undoes loadMore's increment so the failed page is requested again next time;
                // page 1 is never decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                Toast.makeText(EStoragerActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // Page 1 replaces the rows after a new search, sort or refresh; later pages
                // append.
                if (pageNo == 1) {
                    enterpriseSList.clear();
                }
                try {
                    // A null body ends paging and shows a toast if nothing is listed at all. An
                    // empty JSON array adds no rows but leaves isHave true.
                    if (callBackObjs != null) {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        EnterpriseStorage list;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            // Each element must carry id, hospitalName, numberSpecies and
                            // earlyWarning; getString throws on a missing key, and rows already
                            // added from earlier elements stay in the list.
                            list = new EnterpriseStorage(jsonObject1.getString("id"), jsonObject1.getString("hospitalName"),
                                    jsonObject1.getString("numberSpecies"), jsonObject1.getString("earlyWarning"));
                            enterpriseSList.add(list);
                        }
                    } else {
                        isHave = false;
                        if (enterpriseSList.size() == 0) {
                            Toast.makeText(EStoragerActivity.this, "没有该药品!!!", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Parse errors are only logged; the adapter is still notified and the dialog
                    // closed below.
                    e.printStackTrace();
                }
                adapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, "http://203.0.113.10:8090/api/ord/inventorySetting/vendor/list", map);
        // The refresh spinner and load-more footer stop right after the request is issued; the
        // loading dialog covers the wait until a callback calls cancelDialog.
        if (pushlist.isRefreshing())
            pushlist.setRefreshing(false);
        pushlist.setLoading(false);
        return enterpriseSList;
    }
    // 获取资源
    private void getRecipeName() {

        // likes is updated from the box even when no request follows, so the next getRecipe
        // filters by this text.
        likes = search.getText().toString();

            // Skips the lookup when the text equals GName, the name last picked from the popup.
            if (!likes.equals(GName)) {
                // Only the name filter and vendorId are sent, with no paging or sort; suggestion
                // names are read from FULL_NAME.
                Map<String, String> map = new HashMap<>();

                map.put("hospitalName", likes);
                map.put("vendorId", user.getOrg_id());

                WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                    @Override
                    public void doAfterError(int code, String desc) {
                        Log.v("okgo_m_4", desc);
                        Toast.makeText(EStoragerActivity.this, desc, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void doAfterSuccess(String callBackObjs) {
                        try {
                            if (callBackObjs != null) {
                                JSONArray jsonArray = new JSONArray(callBackObjs);
                                Log.d("D_4", String.valueOf(jsonArray));

                                String ESName;
                                // An empty array keeps the previous suggestions instead of
                                // clearing them, and initPopMenu2 still runs, including for a null
                                // body.
                                if (jsonArray.length() > 0) {
                                    ESNamelist.clear();

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                        ESName = jsonObject.getString("FULL_NAME");
                                        ESNamelist.add(ESName);
                                    }
                                }
                            }
                            initPopMenu2();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, "http://203.0.113.10:8090/api/ord/inventorySetting/vendor/list", map);
            }
    }

    /**
     * Bound to the back view by the injector; closes the screen.
     */
    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    /**
     * Renders enterpriseSList directly; the constructor stores its list in the outer field and
     * does not use context. getItem returns the position, not the row.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<EnterpriseStorage> IndexList, BaseActivity context) {
            enterpriseSList = IndexList;
        }

        @Override
        public int getCount() {
            return enterpriseSList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final EnterpriseStorage item = enterpriseSList.get(position);
            // A new row view is inflated on every call; convertView is not reused.
            View view1 = LayoutInflater.from(EStoragerActivity.this).inflate(R.layout.activity_storager_query_list2, null, false);

            TextView hospitalName = (TextView) view1.findViewById(R.id.hospitalName);
            TextView number_species = (TextView) view1.findViewById(R.id.number_species);
            TextView early_warning = (TextView) view1.findViewById(R.id.early_warning);
            TextView warning = (TextView) view1.findViewById(R.id.warning);
            TextView query = (TextView) view1.findViewById(R.id.query);

            hospitalName.setText(item.getFULL_NAME());
            number_species.setText(item.getNumber_species());
            early_warning.setText(item.getEarly_warning());
            try {
                // The warning badge shows only when earlyWarning parses to an integer above 0: "3"
                // shows it, while "0", empty or non-numeric text hides it.
                int earlyWarning = Integer.parseInt(item.getEarly_warning());
                if (earlyWarning > 0)
                    warning.setVisibility(view1.VISIBLE);
                else
                    warning.setVisibility(view1.GONE);
            } catch (Exception e) {
                Log.d("okgo_m_4", "不是数字或者为空（类型转换异常）");
                warning.setVisibility(view1.GONE);
            }

            // Passes the row's id and name to the detail screen as the extras id and hospitalName.
            query.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(EStoragerActivity.this, EStoragerQueryActivity.class);
                    Log.e("YAG", item.getId());
                    intent.putExtra("id", item.getId());
                    intent.putExtra("hospitalName", item.getFULL_NAME());
                    startActivity(intent);
                }
            });

            return view1;
        }
    }

    /**
     * Shows ESNamelist as a drop-down under drugsFirst, unless likes equals GName. The PopupWindow
     * and adapter1 are built on the first call, with pop2 matching drugsFirst's width, and are
     * reused on later calls.
     */
    private void initPopMenu2() {
        if (!likes.equals(GName)) {
            View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);
            final ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    search.setText(ESNamelist.get(i));
                    // GName records the pick so later text equal to it skips the suggestion
                    // lookup; the list then reloads from page 1 filtered by that name.
                    GName = (ESNamelist.get(i));
                    likes = search.getText().toString();
                    enterpriseSList.clear();
                    adapter.notifyDataSetChanged();
                    pageNo = 1;
                    getRecipe();
                    pop2.dismiss();
                }
            });
            if (pop2 == null) {
                adapter1 = new ArrayAdapter<String>(EStoragerActivity.this, android.R.layout.simple_list_item_1, ESNamelist);
                lv.setAdapter(adapter1);
                pop2 = new PopupWindow(popupView, -1, -2);
                pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8"))); // 背景
                pop2.setOutsideTouchable(true); // 触摸弹窗以外区域，弹窗消失
                pop2.setWidth(drugsFirst.getWidth());
            }

            // More than 3 names caps the popup at 500 px; 3 or fewer wrap their content.
            if (ESNamelist.size() > 3) {
                pop2.setHeight(500);
            } else {
                pop2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            // adapter1 wraps ESNamelist, so notifying it shows the names just loaded.
            adapter1.notifyDataSetChanged();
            pop2.update();
            pop2.showAsDropDown(drugsFirst, 0, 0); // 这种方式可以直接显示在某个控件的下方
        }
    }
    /**
     * 防快速点击
     */

    public static boolean isClickAllowed() {
        // Returns true only if at least 3000 ms have passed since the previous call, whether that
        // call was allowed or not. Calls at T, T+2000 and T+4000 return true, false, false: each
        // call moves lastClickTime, so the third is only 2000 ms after the second.
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = curClickTime;
        return flag;
    }

}
