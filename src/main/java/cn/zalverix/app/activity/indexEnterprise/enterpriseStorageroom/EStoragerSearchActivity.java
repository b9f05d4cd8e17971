/*
 * Search screen that asks a remote service for drug names matching the typed text and hands the
 * chosen text back through the static EStoragerQueryActivity.likes before closing. onCreate fills
 * the box from likes, reads an "id" extra and starts a request through getRecipe, and every later
 * text change repeats that request. The reply fills druglist, which the inner adapter reads
 * directly. Picking a row, tapping the search icon or pressing the keyboard search key writes
 * likes and finishes. The last two share a static three-second throttle.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom;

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
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class EStoragerSearchActivity extends BaseActivity {
    @InjectView(R.id.search)
    AutoCompleteTextView search;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;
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
    private Button btn;
    private ListAdapter adapter;
    private ArrayList<String> druglist = new ArrayList<>();
    private int pageNo = 1;

    private ArrayList<String> dStrs = new ArrayList<>();
    private ArrayList<String> cates = new ArrayList<>();
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_e_storager_search);
        ButterKnife.inject(this);
        // This runs before the TextWatcher is added at the end of onCreate, so it does not start a
        // request itself; the explicit getRecipe call below does.
        search.setText(EStoragerQueryActivity.likes);

        // Without extras, bundle is null, so getString throws; the exception is caught and logged,
        // id stays null, and null is then sent as hospitalId.
        try {
            Bundle bundle = this.getIntent().getExtras();
            id = bundle.getString("id");
        }catch (Exception e){
            Log.d("", "页面跳转没有接收到值");
        }
        pushDrugList.setItemCount(10);
        // adapter is still null at this point, which is why getRecipe checks it before notifying;
        // the adapter is created right after and reads the same druglist.
        getRecipe();
        adapter = new ListAdapter(druglist, this);
        drugLsitview.setAdapter(adapter);
        initEvent(adapter);
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the TextWatcher, so a request with an empty genericName
                // follows.
                search.setText("");
            }
        });

        ivSearchimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClickAllowed shares static state with the editor action below, so a click
                // within 3 s of either is rejected.
                if (isClickAllowed()) {
                    // The text is stored in the static likes before finish, so it is still
                    // readable after this screen closes.
                    EStoragerQueryActivity.likes = search.getText().toString();
                    druglist.clear();
                    finish();
                } else  toast("你点的太快啦！");

            }
        });
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (isClickAllowed()) {
                        EStoragerQueryActivity.likes = search.getText().toString();

                        druglist.clear();
                        finish();
                    } else  toast("你点的太快啦！");

                }
                // Returning false leaves the key event to default handling, even when finish was
                // just called.
                return false;
            }
        });
        //清除搜索内容
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This also fires the TextWatcher and starts a request; the button is hidden at
                // once rather than when the reply arrives.
                search.setText("");
                loginClear.setVisibility(View.GONE);
            }
        });
        TextWatcher textWatcher = new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Every keystroke starts a new request. Replies that no longer match the current
            // text are ignored.
            public void afterTextChanged(Editable editable) {
                getRecipe();
            }
        };
        search.addTextChangedListener(textWatcher);

    }

    private void initEvent(final ListAdapter recipesAdapter) {


        // Pull-to-refresh only resets the spinner and the loading flag; it does not call
        // getRecipe, so the list stays as it is.
        pushDrugList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pushDrugList.setRefreshing(false);


                if (pushDrugList.isRefreshing()) {
                    pushDrugList.setRefreshing(false);
                }
                pushDrugList.setLoading(false);
            }
        });

        // Load-more, like refresh, only resets the refresh and loading flags without requesting
        // more rows.
        pushDrugList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                if (pushDrugList.isRefreshing()) {
                    pushDrugList.setRefreshing(false);
                }
                pushDrugList.setLoading(false);
            }
        });
    }

    /**
     * Empties the list, stores the box text in likes, and posts hospitalId and genericName through
     * WebGetManager. It returns the shared druglist itself, and the callback refills that same
     * list in place.
     */
    private ArrayList getRecipe() {
        // The ListView is told about this clear at once, once the adapter exists.
        druglist.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        EStoragerQueryActivity.likes = search.getText().toString();
        // query keeps the text as it was when the request was sent, so the success handler can
        // compare it with the box later.
        final String query = search.getText().toString();
        final Map<String, String> map = new HashMap<>();
        map.put("hospitalId", id);
        map.put("genericName", search.getText().toString());


        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(EStoragerSearchActivity.this, desc, Toast.LENGTH_SHORT).show();

                // The clear button's visibility follows likes, so an error still shows the button
                // whenever likes is non-empty.
                if (!"".equals(EStoragerQueryActivity.likes)) {
                    loginClear.setVisibility(View.VISIBLE);
                } else {
                    loginClear.setVisibility(View.GONE);
                }
                if (pushDrugList.isRefreshing()) {
                    pushDrugList.setRefreshing(false);
                }
                pushDrugList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A stale reply returns before it touches the list or the refresh state. For
                // example, a reply for "as" is dropped while the box reads "asp".
                if (!query.equals(search.getText().toString())) {
                    return;
                }
                JSONArray jsonArray;
                // A null body skips the list update and also the button and refresh updates below.
                if (callBackObjs != null) {
                    try {
                        jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        // Cleared again so the list holds only this reply's items, even if it was
                        // filled after getRecipe's clear.
                        druglist.clear();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                druglist.add(jsonArray.getString(i));
                            }


                        } else {
                            //没有药品时提示没有该药品
                            if (druglist.size() == 0) {
                                Toast.makeText(EStoragerSearchActivity.this, "没有该药品!!!", Toast.LENGTH_SHORT).show();

                            }
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                    if (!"".equals(EStoragerQueryActivity.likes)) {
                        loginClear.setVisibility(View.VISIBLE);
                    } else {
                        loginClear.setVisibility(View.GONE);
                    }
                    if (pushDrugList.isRefreshing()) {
                        pushDrugList.setRefreshing(false);
                    }
                    pushDrugList.setLoading(false);
                }
            }
        }, "http://203.0.113.26:8090/api/ord/inventorySetting/nameList", map);


        return druglist;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Rows come straight from the activity's druglist, so clearing or refilling that list and then
     * calling notifyDataSetChanged is what changes the display.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<String> IndexList, BaseActivity activity) {
            ArrayList<String> list = druglist;
        }

        @Override
        public int getCount() {
            return druglist.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the drug name; getView reads the name from druglist
            // itself.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final String item = druglist.get(i);
            // A fresh row is inflated on every call and the passed-in view is not reused, so each
            // row gets its own click listener bound to its own item.
            View convertView = LayoutInflater.from(EStoragerSearchActivity.this).inflate(R.layout.activity_drug_lists, null,false);
            TextView drugname = (TextView) convertView.findViewById(R.id.drug_name);
            final LinearLayout obtain = (LinearLayout) convertView.findViewById(R.id.obtain);
            obtain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setText fires the TextWatcher, so one more request is sent just before
                    // finish.
                    search.setText(item);
                    EStoragerQueryActivity.likes = item;
                    finish();
                }
            });
            drugname.setText(item);

            return convertView;
        }
    }

    /**
     * Static, so the value is shared by every instance; it starts at 0, so the first check after
     * the class loads always passes.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Every call moves lastClickTime to now, whether it is allowed or not, so repeated taps keep
     * extending the block. Taps at 0 s, 2 s and 4 s give allowed, rejected, rejected, because each
     * gap is 2000 ms, below 3000.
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
}
