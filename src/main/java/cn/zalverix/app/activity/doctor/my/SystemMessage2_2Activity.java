/*
 * Shows a paged list of address-review messages that pull-to-refresh and scroll-to-bottom keep
 * filling from a web endpoint. onCreate binds the list to an adapter that reads the shared elist
 * directly, then requests page 1. Refresh clears elist, id and ADDRESS_TYPE and restarts at page
 * 1, while load-more advances pageNo. Both go through getMessage, whose async callback appends
 * parsed rows and notifies the adapter. Tapping a row's view button opens SystemMessage2Activity
 * with that row's code and address type.
 */
package cn.zalverix.app.activity.doctor.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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

import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SystemMessage2_2Activity extends BaseActivity {


    private ListAdapter listAdapter;

    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;

    /**
     * One-based page counter sent as "current"; load-more raises it and a failed request lowers it
     * again.
     */
    private int pageNo = 1;

    private LinearLayout yanshou;
    private String xhtype="";
    private String GENERIC_NAME;
    private String PRES_NO;
    private String codec;
    private String id_card;
    private Set<String> set=new HashSet<String>();
    private User user;
    private DaoSession daoSession = MyApplication.getDaoSession();


    ArrayList<String> id=new ArrayList<>();

    private ArrayList<MessageList> elist = new ArrayList<MessageList>();
    // 与 elist 按下标一一对应
    ArrayList<String> ADDRESS_TYPE=new ArrayList<String>();

    @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_system_message_details);
    ButterKnife.inject(this);
      user=DBService.getUser();
    // Kept equal to the page size of 10 that getMessage sends as "size".
    pushRecipeList.setItemCount(10);
    listAdapter = new ListAdapter(elist,new SystemMessage2_2Activity());
    lvRecipe.setAdapter(listAdapter);
    initEvent(listAdapter);
    getMessage();
  }

    private void initEvent(final ListAdapter listAdapter) {
        try {
            pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // Resets paging and empties all three lists before re-requesting, so the first
                    // page is not appended after stale rows.
                    if (listAdapter != null) {
                        pushRecipeList.resetFoot();
                        listAdapter.notifyDataSetChanged();
                        pageNo = 1;
                        elist.clear();
                        id.clear();
                        ADDRESS_TYPE.clear();
                        getMessage();


                    }
                    // This runs right after the request is issued, so the spinner stops before the
                    // response arrives; rows appear later through the success callback.
                    if (pushRecipeList.isRefreshing()) {
                        listAdapter.notifyDataSetChanged();
                        pushRecipeList.setRefreshing(false);
                    }
                }
            });

            pushRecipeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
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

    /**
     * 加载更多数据
     */
    private void loadMore() {
        // Increments before requesting; if the request fails, doAfterError steps it back.
        pageNo++;
        getMessage();
    }


    /**
     * 请求数据
     */
    private ArrayList getMessage() {
        // The request is asynchronous, so the returned elist does not yet hold this page's rows.
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("size", String.valueOf(10));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int i, String s) {
                Log.v("error", s);
                // Undoes loadMore's increment so the same page is asked for again, e.g. a failed
                // page 3 leaves pageNo at 2 and the next load-more retries 3. Page 1 is never
                // lowered to 0.
                if (pageNo > 1) {
                    pageNo--;
                }
                pushRecipeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    String info=callBackObjs.toString();
                    Log.d("D_4",info);
                    try {
                        // The body must be a JSON array; any parse or missing-key error stops the
                        // loop, keeps rows already added and skips the notify below.
                        JSONArray jsonArray = new JSONArray(info);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            Log.e("tag_4", String.valueOf(id));
                            // prescNo is read here before addressType is added, and addressType is
                            // added before the row. A missing key in either place therefore throws
                            // before either list grows, so the two lists stay the same length.
                            MessageList allist = new MessageList(jsonObject1.getString("createTime"),
                                    jsonObject1.getString("prescNo"));
                            ADDRESS_TYPE.add(jsonObject1.getString("addressType"));
                            elist.add(allist);
                        }
                        listAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every success path, including a null body or a parse failure, so
                // load-more is never left stuck in the loading state.
                pushRecipeList.setLoading(false);
            }
        }, "http://203.0.113.10:8090/api/pat/patientAddressDoctor", map, CacheMode.NO_CACHE, "sharePrescriptionAddress", true);
        return elist;

    }
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    /**
     * Reads the activity's elist and ADDRESS_TYPE directly, so appending to them and calling
     * notifyDataSetChanged is enough to update the list.
     */
    class ListAdapter extends BaseAdapter {


        public ListAdapter(ArrayList<MessageList> detaillist, SystemMessage2_2Activity myRecipeDetailActivity) {

        }

        @Override
        public int getCount() {
            return elist.size();
        }
        @Override
        public Object getItem(int i) {
            // Returns the position rather than the MessageList; getView fetches the row from elist
            // itself.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final MessageList item1 = elist.get(i);
            // Inflates a fresh row on every call and never reuses the recycled view, so each row
            // gets its own listener bound to its position.
            View views = LayoutInflater.from(SystemMessage2_2Activity.this).inflate(R.layout.news_details_list7, null, false);

            TextView tixing = views.findViewById(R.id.tixing);
            TextView neirong = views.findViewById(R.id.neirong);
            TextView chakan = views.findViewById(R.id.chakan);
            TextView riqi = views.findViewById(R.id.riqi);


            chakan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent1=new Intent(SystemMessage2_2Activity.this,SystemMessage2Activity.class);
                    intent1.putExtra("code",item1.getParticipationId());
                    // Looks up the address type by the same position as the row, which relies on
                    // the two lists being filled in step.
                    intent1.putExtra("ADDRESS_TYPE",ADDRESS_TYPE.get(i));
                    startActivity(intent1);

                }
            });

            // The title and body text are fixed; only the date comes from the message.
            tixing.setText("审核地址");
            riqi.setText(item1.getCreateDate());
            neirong.setText("你有1条订单/处方已申请修改地址，请审核。");


            return views;
        }
    }

}
