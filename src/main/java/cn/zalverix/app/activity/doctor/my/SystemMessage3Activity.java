/*
 * Shows system messages in a pull-to-refresh list whose rows open a follow-up screen chosen by the
 * message type. onCreate reads the leixing extra, calls getMessage and getRead, then attaches an
 * adapter that reads elist directly and registers refresh and load-more listeners. Refresh resets
 * pageNo to 1 and clears elist, id and statuss before calling getMessage again, while load-more
 * raises pageNo first. Each row takes its title, date and content from its MessageList.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.doctor_smark.Doctor_smarkActivity;
import cn.zalverix.app.activity.doctor.herbal.Herbal_medicine_Activity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MessageList;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SystemMessage3Activity extends BaseActivity {


    private ListAdapter listAdapter;


    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;


    /**
     * Holds the row most recently built by getView. Each call overwrites it with a freshly
     * inflated row before returning it.
     */
    private View views;


    private int xiabiao;
    @InjectView(R.id.back)
    ImageView back;

    User user;
    private String type;
    private String news;
    private String UPDATE_TIME;
    private String PRES_NO;
    private String is_spinner;
    private Integer status;
    private String dizhi2;
    private String card_id;
    private String moneys;

    private String ids;


    /**
     * The adapter reads this list directly instead of its constructor argument, so rows change
     * only when elist changes and notifyDataSetChanged runs.
     */
    private ArrayList<MessageList> elist = new ArrayList<MessageList>();
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();



    private int pageNo = 1;
    private ArrayList<String> cates = new ArrayList<>();
    private String COMMON_NAME = "";
    private Set<String> set = new HashSet<String>();
    private DaoSession daoSession = MyApplication.getDaoSession();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message3);
        ButterKnife.inject(this);
        user= DBService.getUser();
        // The extra is read as a Serializable and cast, so it is null when absent, and any
        // non-String value would fail the cast.
        news= (String) getIntent().getSerializableExtra("leixing");
        // Both calls run before the adapter exists, and their returned list is not used here.
        getMessage();
        getRead();
        pushRecipeList.setItemCount(10);
        // The adapter's constructor ignores both arguments.
        listAdapter = new ListAdapter(elist, new SystemMessage3Activity());
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);

    }

    private void initEvent(final ListAdapter listAdapter) {
        try {
            pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (listAdapter != null) {
                        pushRecipeList.resetFoot();
                        listAdapter.notifyDataSetChanged();
                        pageNo = 1;
                        // Pull-to-refresh empties elist, id and statuss together and starts again
                        // from page 1.
                        elist.clear();
                        id.clear();
                        statuss.clear();

                        getMessage();


                    }
                    // Turned off in the same call that started the refetch, without waiting for
                    // any result.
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
        pageNo++;
        getMessage();
    }


    /**
     * Returns the same elist object that backs the adapter; onRefresh and loadMore discard the
     * result.
     */
    private ArrayList getMessage() {
        return elist;

    }

    private ArrayList getRead() {
        return elist;

    }


    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // Only the back id is handled; any other view id falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    class ListAdapter extends BaseAdapter {


        public ListAdapter(ArrayList<MessageList> detaillist, SystemMessage3Activity myRecipeDetailActivity) {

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
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final MessageList item1 = elist.get(i);

                // A new row is inflated on every call and the recycled view is ignored, so no
                // listener from an earlier row can carry over.
                views = LayoutInflater.from(SystemMessage3Activity.this).inflate(R.layout.news_details_list7, null, false);

            TextView tixing = views.findViewById(R.id.tixing);
            TextView neirong = views.findViewById(R.id.neirong);
            TextView chakan = views.findViewById(R.id.chakan);
            TextView riqi = views.findViewById(R.id.riqi);

            // Routing by type: "1" and "2" open Herbal_medicine_Activity with yemian 0 and 1, "3"
            // opens Doctor_smarkActivity with yemian 1, and any other value leaves the view button
            // without a listener. getType() is called on each item, so every MessageList in elist
            // needs a non-null type.
            if (item1.getType().equals("1")) {
                chakan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1=new Intent(SystemMessage3Activity.this, Herbal_medicine_Activity.class);
                        intent1.putExtra("yemian",0);
                        startActivity(intent1);
                    }
                });
            }else if (item1.getType().equals("2")){
                chakan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1=new Intent(SystemMessage3Activity.this, Herbal_medicine_Activity.class);
                        intent1.putExtra("yemian",1);
                        startActivity(intent1);
                    }
                });
            }else if (item1.getType().equals("3")){
                chakan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent1=new Intent(SystemMessage3Activity.this, Doctor_smarkActivity.class);
                        intent1.putExtra("yemian",1);
                        startActivity(intent1);
                    }
                });
            }

            // Title, date and content are shown as stored in the MessageList.
            tixing.setText(item1.getTitle());
            riqi.setText(item1.getCreateDate());
            neirong.setText(item1.getContent());




            return views;
        }

    }
}
