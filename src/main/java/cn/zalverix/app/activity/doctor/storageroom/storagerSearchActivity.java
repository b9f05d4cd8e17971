/*
 * Lets the user type a drug's generic name and shows the matching names from the organisation's
 * inventory service. Every text change, the keyboard search key and the initial load call
 * getRecipe, which copies the box's text into the static storagerQueryActivity.likes and sends one
 * request. Its callback refills druglist, which the inner ListAdapter reads directly. Leaving by
 * the search button or by tapping a row leaves the chosen text in likes before finish. The
 * SwipeRefreshView handlers only reset the refresh and loading indicators and fetch nothing.
 */
package cn.zalverix.app.activity.doctor.storageroom;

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
 * 搜索机构药品库存
 */

public class storagerSearchActivity  extends BaseActivity {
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

    /**
     * Names shown in the list; cleared and refilled on each response and read by the adapter by
     * position.
     */
    private ArrayList<String> druglist = new ArrayList<>();
    /**
     * Sent as the current parameter; nothing in this class changes it, so every request asks for
     * page 1.
     */
    private int pageNo = 1;
    private ArrayList<String>dStrs = new ArrayList<>();
    private ArrayList<String>cates=new  ArrayList<>();
    private Button btn;
    private User user;

    private storagerSearchActivity.ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_storager_search);
        ButterKnife.inject(this);
        // Restores the last query before the text watcher is registered further down, so this
        // setText starts no request; the explicit getRecipe below does the first fetch.
        search.setText(storagerQueryActivity.likes);
        user = DBService.getUser();
        pushDrugList.setItemCount(10);
        // Runs before the adapter is created; the request is asynchronous, and the error callback
        // tolerates a null adapter.
        getRecipe();
        adapter = new storagerSearchActivity.ListAdapter(druglist, this);
        drugLsitview.setAdapter(adapter);
        initEvent(adapter);
        // Clearing the text fires the watcher, which requests again with an empty name.
        empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search.setText("");
            }
        });
        ivSearchimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isClickAllowed rejects a tap that comes within three seconds of the previous
                // one.
                if (!isClickAllowed()){
                    toast("你点的太快啦！");
                }else{
                    // Stores the typed text in the shared field and closes the screen.
                    storagerQueryActivity.likes = search.getText().toString();
                    druglist.clear();
                    finish();
                }
            }
        });
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search.setText("");
                loginClear.setVisibility(View.GONE);
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                getRecipe();
            }
        };
        //注册监听器
        search.addTextChangedListener(textWatcher);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘的搜索键触发查询
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getRecipe();
                }
                // Returning false lets the default editor action handling run as well.
                return false;
            }
        });
    }

    /**
     * The adapter parameter is not used; both listeners only clear the spinner and footer loading
     * state, so a swipe or a scroll to the end does not leave them showing.
     */
    private void initEvent(final storagerSearchActivity.ListAdapter listAdapter) {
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
        pushDrugList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {

            public void onLoadMore() {
                if(pushDrugList.isRefreshing()){
                    pushDrugList.setRefreshing(false);
                }
                pushDrugList.setLoading(false);
            }
        });
    }

    /**
     * Fires the request and returns druglist at once, before any response has arrived; the caller
     * in onCreate ignores the result.
     */
    private ArrayList getRecipe() {
        showDialog("数据加载中。。。");

        storagerQueryActivity.likes = search.getText().toString();
                    // Parameters are the page number, the typed name as genericName and the
                    // signed-in user's org id as hospitalId; user is read from DBService in
                    // onCreate.
                    Map<String,String>map=new HashMap<>();
                    map.put("current", String.valueOf(pageNo));
                    map.put("genericName",storagerQueryActivity.likes);
                    map.put("hospitalId",user.getOrg_id());
                    WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                        @Override
                        public void doAfterError(int code, String desc) {
                            Log.v("okgo_m_4",  desc);
                            Toast.makeText(storagerSearchActivity.this, desc, Toast.LENGTH_SHORT).show();
                            cancelDialog();
                            druglist.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            if (pushDrugList.isRefreshing()) {
                                pushDrugList.setRefreshing(false);
                            }
                            pushDrugList.setLoading(false);
                        }
                        @Override
                        public void doAfterSuccess(String callBackObjs) {
                            // Clearing before parsing means a null response leaves the list empty.
                            druglist.clear();
                            if (callBackObjs!=null){
                                try {
                                    JSONArray jsonArray = new JSONArray(callBackObjs);
                                    Log.d("D_4", String.valueOf(jsonArray));

                                    if (jsonArray.length()>0) {

                                        for (int i=0;i<jsonArray.length();i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                                            // Each element must be an object with a genericName
                                            // string; a missing key throws JSONException, which is
                                            // caught below, and the names added before it stay in
                                            // the list.
                                            druglist.add( jsonObject.getString("genericName"));

                                        }

                                    }else {
                                        // druglist was cleared above and nothing was added, so
                                        // this check always holds and an empty array always shows
                                        // the toast.
                                        if (druglist.size() == 0){
                                            Toast.makeText(storagerSearchActivity.this,"没有该药品!!!",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Repaints the list with whatever was parsed, even if parsing stopped
                            // early.
                            adapter.notifyDataSetChanged();
                            cancelDialog();
                            if (pushDrugList.isRefreshing()){
                                pushDrugList.setRefreshing(false);
                            }
                            pushDrugList.setLoading(false);
                        }
                    },"http://203.0.113.26:8090/api/ord/inventorySetting/list", map);

        // Shows the clear icon only while the query is non-empty; this runs right after sending,
        // not after the response.
        if(!"".equals(storagerQueryActivity.likes)){
                loginClear.setVisibility(View.VISIBLE);
            }else{
                loginClear.setVisibility(View.GONE);
        }
        return druglist;
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
    /**
     * Static, so the timestamp is shared by every instance of this activity; it starts at 0, so
     * the first tap is always allowed.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * Compares now with the previous call and records now either way. Example: taps at 10000,
     * 11200 and 13500 ms give true, false and false, since the third is measured from 11200 (2300
     * ms) and not from the first tap.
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
    /**
     * Reads the activity's druglist directly; the constructor's arguments are not kept.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<String> IndexList, BaseActivity activity) {
            druglist = druglist;
        }

        @Override
        public int getCount() {
            return druglist.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position, not the name.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final String item = druglist.get(i);
            // Inflates a new row on every call rather than reusing the recycled view passed in.
            View view1 = LayoutInflater.from(storagerSearchActivity.this).inflate(R.layout.activity_drug_lists, null, false);
            final TextView name = (TextView)view1.findViewById(R.id.drug_name);
            LinearLayout obtain = (LinearLayout)view1.findViewById(R.id.obtain);
            obtain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Setting the text fires the watcher and starts another request just before
                    // the screen closes.
                    search.setText(item);
                    storagerQueryActivity.likes = item;
                    finish();
                }
            });


            name.setText(item);
            return view1;

        }
    }

}
