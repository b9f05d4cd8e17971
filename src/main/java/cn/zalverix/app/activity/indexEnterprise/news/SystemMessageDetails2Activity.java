/*
 * Shows a paged list of notices of one type, given by the intent's "type" extra. getMessage sends
 * the type, page number and a page size of 10 through WebGetManager; on success the returned JSON
 * array is turned into MessageList entries that are appended to elist, which the inner ListAdapter
 * reads directly. Pulling down resets to page 1 and clears the lists before fetching again, and
 * load-more advances pageNo and fetches the next page. A page 1 response replaces whatever elist
 * held.
 */
package cn.zalverix.app.activity.indexEnterprise.news;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import cn.zalverix.app.activity.yaoyipatient2.bean.MessageList;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SystemMessageDetails2Activity extends BaseActivity {

    @InjectView(R.id.me_recipe_list)
    ListView meRecipeList;
    @InjectView(R.id.push_me_list)
    SwipeRefreshView pushMeList;
    private ListAdapter listAdapter;
    /**
     * Backing list for the adapter; cleared on refresh and on any page 1 response, appended to on
     * every other page.
     */
    private ArrayList<MessageList> elist = new ArrayList<MessageList>();
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    private Integer status;
    private String PRES_NO;
    private String UPDATE_TIME;
    private String COMMON_NAME = "";
    private String moneys;
    private String dizhi2;
    private String card_id;
    private String type;
    /**
     * 1-based page number sent as "current"; refresh sets it back to 1 and loadMore increments it.
     */
    private int pageNo = 1;
    private String ids;
    private String is_spinner;
    private int xiabiao;
    private ArrayList<String> cates = new ArrayList<>();
    private Set<String> set = new HashSet<>();
    private String news;
    private View views;
    private DaoSession daoSession = MyApplication.getDaoSession();
    User user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_details2);
        ButterKnife.inject(this);
        user = DBService.getUser();
        // The "type" extra is stored in news and in the type field that the request sends.
        news= (String) getIntent().getSerializableExtra("type");
        type = news;
        getMessage();
        // Uses the same count of 10 that getMessage sends as the page size.
        pushMeList.setItemCount(10);
        listAdapter = new ListAdapter(elist,new SystemMessageDetails2Activity());
        meRecipeList.setAdapter(listAdapter);
        initEvent(listAdapter);
    }

    /**
     * Wires pull-to-refresh and load-more on the SwipeRefreshView; listAdapter must already exist,
     * which onCreate ensures by calling this last.
     */
    private void initEvent(final ListAdapter listAdapter) {
        try {

            pushMeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refresh order: reset the footer, go back to page 1, clear elist and the id
                    // and status lists, then fetch. The spinner is stopped here as well as in the
                    // success callback.
                    if (listAdapter != null) {
                        pushMeList.resetFoot();
                        listAdapter.notifyDataSetChanged();
                        pageNo = 1;
                        elist.clear();
                        id.clear();
                        statuss.clear();
                        getMessage();
                    }
                    if (pushMeList.isRefreshing()) {
                        listAdapter.notifyDataSetChanged();
                        pushMeList.setRefreshing(false);
                    }
                }
            });
            pushMeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    loadMore();
                }
            });
        } catch (Exception e) {
            Log.d("报错", "报错");
            e.printStackTrace();
        }

    }

    private void loadMore() {

        // The page is advanced before fetching and sent as "current".
        pageNo++;
        getMessage();
    }

    /**
     * Builds the request from type and pageNo, for example page 3 sends type, current=3 and
     * size=10, and returns the elist instance, whose entries are added in the success callback.
     */
    private ArrayList getMessage() {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("current", String.valueOf(pageNo));
        data.put("size", String.valueOf(10));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String msg) {
                Log.v("okgo_m_4", msg);
                Toast.makeText(SystemMessageDetails2Activity.this,msg,Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body skips parsing and leaves the refresh and loading indicators as they
                // are.
                if(callBackObjs!=null){
                    try {
                        JSONArray jsonArray = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(jsonArray));
                        if (pageNo == 1) {
                            elist.clear();
                            if(jsonArray.length()>0){
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));
                            // getString throws JSONException when any of the six keys is missing,
                            // which ends parsing for the rest of the array; entries added before
                            // that stay in elist.
                            MessageList allist = new MessageList(jsonObject.getString("id"),jsonObject.getString("title"),jsonObject.getString("content"),jsonObject.getString("createDate"),jsonObject.getString("participationId"),jsonObject.getString("type"));
                            elist.add(allist);
                        }
                        listAdapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Runs after parsing even when it failed, clearing the refreshing and loading
                    // states so the view can start the next refresh or load.
                    if (pushMeList.isRefreshing()) {
                        pushMeList.setRefreshing(false);
                    }
                    pushMeList.setLoading(false);


                }
            }
        }, "http://203.0.113.10:8090/api/app/notice/detail/list", data);
        return elist;
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * The constructor arguments are not kept; every method reads the activity's elist.
     */
    class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<MessageList> detaillist, SystemMessageDetails2Activity systemMessageDetails2Activity) {

        }

        @Override
        public int getCount() {
            return elist.size();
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
        public View getView(final int i, View view, final ViewGroup viewGroup) {
            MessageList message = elist.get(i);
            views = LayoutInflater.from(SystemMessageDetails2Activity.this).inflate(R.layout.news_details_list7, null, false);
            TextView tixing = views.findViewById(R.id.tixing);
            TextView neirong = views.findViewById(R.id.neirong);
            TextView chakan = views.findViewById(R.id.chakan);
            TextView riqi = views.findViewById(R.id.riqi);
            tixing.setText(message.getTitle());
            riqi.setText(message.getCreateDate());
            neirong.setText(message.getContent());
            return views;


        }

    }

}
