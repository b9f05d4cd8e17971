/*
 * Shows a paged list of notices for the current user, fetched ten at a time from a web endpoint
 * and folded into summary rows. onCreate starts the first fetch and then binds a ListAdapter that
 * shares the elist field with the fetch callback. Pull-to-refresh resets pageNo and the x counters
 * before fetching again, and load-more advances pageNo. Each success callback clears elist when
 * pageNo is 1, appends rows built from the response, and stops the refresh and loading indicators.
 * getView draws each row, working out its text from the row type and from the counters as they
 * stand when the row is drawn.
 */
package cn.zalverix.app.activity.indexEnterprise.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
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
import cn.zalverix.app.activity.yaoyipatient2.HerbsDownloadActivity;
import cn.zalverix.app.activity.yaoyipatient2.WesternOrderActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.MessageList;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 系统消息
 */
public class SystemMessageSActivity extends BaseActivity {
    @InjectView(R.id.me_recipe_list)
    ListView meRecipeList;
    private Long ids;
    private String types;
    private int status;
    private String card_id;
    private User user;
    private ListAdapter listAdapter;
    /**
     * This is the list that backs the rows. The adapter's constructor writes the same list back
     * into this field, so the fetch callback, getCount and getView all read one shared list.
     */
    private ArrayList<MessageList> elist = new ArrayList<MessageList>();
    private int type;
    private String content;
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    private String time4;
    private String time5;
    private String time6;
    private String time7;
    private String time8;
    /**
     * Counters of matching notices. The fetch callback raises x1 and x3, getView shows x1 as a
     * count, and pull-to-refresh sets them all to 0. They carry over between pages, so loading
     * page 2 keeps counting on from page 1's totals.
     */
    private int x1 = 0;
    private int x2 = 0;
    private int x3 = 0;
    private int x4 = 0;
    private int x5 = 0;
    private int x6 = 0;
    private int x7 = 0;
    private int x8 = 0;
    private int x11 = 0;
    private int x9 = 0;
    private int x10 = 0;

    @InjectView(R.id.push_me_list)
    SwipeRefreshView pushMeList;
    /**
     * The page number is 1-based and is sent as the current parameter. A value of 1 also tells the
     * success callback to empty elist first.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message_s);
        ButterKnife.inject(this);
        // The first fetch starts before the adapter exists. Its success callback notifies
        // listAdapter, which is assigned on the lines below.
        getMessage();
        //设置加载指定的条数
        pushMeList.setItemCount(10);
        // The adapter gets elist itself, so rows the callback appends show up after
        // notifyDataSetChanged with no copying.
        listAdapter = new ListAdapter(elist, new SystemMessageSActivity());
        meRecipeList.setAdapter(listAdapter);
        initEvent(listAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, including a return from another activity, so the
        // login-conflict check repeats whenever the screen becomes visible.
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    private void initEvent(final ListAdapter listAdapter) {
        //下拉刷新
        pushMeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushMeList.resetFoot();//重置加载状态
                    listAdapter.notifyDataSetChanged();
                    // Only pageNo and the counters are reset here. elist keeps its old rows until
                    // the page-1 success callback clears them, so the list stays filled while the
                    // request is running.
                    pageNo = 1;
                    x1 = 0;
                    x2 = 0;
                    x3 = 0;
                    x4 = 0;
                    x5 = 0;
                    x6 = 0;
                    x7 = 0;
                    x8 = 0;
                    x11 = 0;
                    x9 = 0;
                    x10 = 0;
                    getMessage();
                }

                // This stops the spinner right after the request is sent. The callback checks
                // isRefreshing again before it stops the spinner itself.
                if (pushMeList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushMeList.setRefreshing(false);
                }
            }
        });
        //上拉加载更多
        pushMeList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * Moves to the next page and fetches it. The rows are appended because elist is cleared only
     * when pageNo is 1. Example: after the first load pageNo goes from 1 to 2, so the request asks
     * for current=2, size=10.
     */
    private void loadMore() {
        pageNo++;
        getMessage();
    }

    /**
     * Reads the user from DBService and requests one page using the current and size parameters.
     * The returned list is the shared elist that the callback fills, not a new list built from the
     * response.
     */
    private ArrayList getMessage() {
        user = DBService.getUser();
        ids = user.getId();

        Map<String, String> params = new HashMap<String, String>();
        params.put("current", String.valueOf(pageNo));
        // The size of 10 matches setItemCount(10) on the refresh view.
        params.put("size", String.valueOf(10));

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int respCode, String msg) {
                // On error, elist and pageNo stay as they were. Only the dialog and both
                // indicators are cleared.
                cancelDialog();
                if (pushMeList.isRefreshing()) {
                    pushMeList.setRefreshing(false);
                }
                pushMeList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (pageNo == 1) {
                    elist.clear();
                }
                if (callBackObjs != null) {
                    // The body is parsed as a JSON array of notice objects. Each notice is sorted
                    // by fixed three-character fragments near the end of its content.
                    JSONArray array = JSONArray.parseArray(callBackObjs);
                    for (int i = 0; i < array.size(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        content = jsonObject.getString("content");
                        // time1 is the three characters ending two before the end, and time2 is
                        // the three ending eight before the end. Example: for content of length
                        // 20, time1 covers indexes 15 to 17 and time2 covers indexes 9 to 11.
                        // Content shorter than 11 characters makes substring throw.
                        String time1 = content.substring(content.length() - 5, content.length() - 2);
                        String time2 = content.substring(content.length() - 11, content.length() - 8);

                        // A notice that matches the first phrase pair counts only if time2 also
                        // matches one of the two phrases below. If it does not, the notice adds no
                        // row.
                        if (time1.equals("击查看") || time1.equals("点击查")) {
                            if (time2.equals("审核通") || time2.equals("已审核")) {
                                x1++;
                                // Only the first match adds a type "1" row; later matches only
                                // raise x1, which getView shows as the count. So ten matching
                                // notices give a single row showing a count of 10.
                                if (x1 == 1) {
                                    MessageList allist = new MessageList("1", jsonObject.getString("title"),
                                            jsonObject.getString("createDate"), jsonObject.getString("istop")
                                    );
                                    elist.add(allist);
                                }

                            }
                        } else if (time1.equals("请尽快") || time1.equals("尽快更")) {
                            // Type "3" follows the same one-row rule, but its text in getView is
                            // fixed, so x3 is never shown.
                            x3++;
                            if (x3 == 1) {
                                MessageList allist = new MessageList("3", jsonObject.getString("title"),
                                        jsonObject.getString("createDate"), jsonObject.getString("istop")
                                );
                                elist.add(allist);
                            }
                        } else if (time1.equals("已超时") || time1.equals("超时作")) {
                            // Each timeout notice adds its own type "7" row, holding the full
                            // content and the participationId. A notice whose participationId is
                            // empty adds no row.
                            String recipe_id = jsonObject.getString("participationId");
                            if (!"".equals(recipe_id)) {

                                if (!"".equals(recipe_id) && recipe_id.substring(0, 1).equals("P")) {

                                    MessageList allist = new MessageList("7", jsonObject.getString("title"),
                                            jsonObject.getString("createDate"), jsonObject.getString("content"), recipe_id);
                                    elist.add(allist);
                                } else {
                                    MessageList allist = new MessageList("7", jsonObject.getString("title"),
                                            jsonObject.getString("createDate"), jsonObject.getString("content"), recipe_id);
                                    elist.add(allist);
                                }
                            }
                        }
                    }
                }
                // This runs after every success, including a null body, so the list is redrawn and
                // the dialog and indicators are cleared in every success case.
                listAdapter.notifyDataSetChanged();
                cancelDialog();
                if (pushMeList.isRefreshing()) {
                    pushMeList.setRefreshing(false);
                }
                pushMeList.setLoading(false);
            }
        }, "http://203.0.113.10:8090/api/app/notice/enter/page", params);
        return elist;
    }


    /**
     * The injector binds this to the back view. It closes the screen whichever view was clicked.
     */
    @OnClick(R.id.back)
    public void onClick() {
        this.finish();
    }

    private void getHrebsStatus(int type) {
        showDialog();
        user = DBService.getUser();

    }


    /**
     * An adapter over elist. getItem and getItemId both return the position, so callers get an
     * index rather than a MessageList.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<MessageList> detaillist, SystemMessageSActivity systemMessageActivity) {
            elist = detaillist;

        }


        @Override
        public int getCount() {
            return elist.size();
        }

        @Override
        public Object getItem(int position) {
            //返回当前对象position下标值
            return position;
        }

        @Override
        public long getItemId(int position) {
            //返回当前position作为ID值
            return position;
        }

        /**
         * Inflates a new row on every call without reusing convertView. It then picks a click
         * action and a message text from the row's type string.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MessageList item = elist.get(position);
            convertView = LayoutInflater.from(SystemMessageSActivity.this).inflate(R.layout.activity_patient_message2, null, false);
            LinearLayout yuyue_message = (LinearLayout) convertView.findViewById(R.id.yuyue_message);
            ImageView me_photo = (ImageView) convertView.findViewById(R.id.me_photo);
            TextView me_talls = (TextView) convertView.findViewById(R.id.me_talls);
            TextView me_times = (TextView) convertView.findViewById(R.id.me_times);
            TextView me_content = (TextView) convertView.findViewById(R.id.me_content);
            //根据点击的类型进行判断
            if (item.getType().equals("1")) {

                yuyue_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else if (item.getType().equals("2")) {
                yuyue_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else if (item.getType().equals("3")) {
                yuyue_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            } else if (item.getType().equals("4")) {
                // Type "4" rows open WesternOrderActivity when participationId starts with P and
                // HerbsDownloadActivity otherwise. No extras are put on the intent.
                yuyue_message.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent it;
                        if (item.getParticipationId().substring(0, 1).equals("P")) {
                            it = new Intent(SystemMessageSActivity.this, WesternOrderActivity.class);
                        } else {
                            it = new Intent(SystemMessageSActivity.this, HerbsDownloadActivity.class);
                        }
                        startActivity(it);
                    }
                });
            } else if (item.getType().equals("5")) {

            } else if (item.getType().equals("6")) {

            } else if (item.getType().equals("7")) {

            }
            // Every row uses the same icon, whatever its type.
            me_photo.setImageResource(R.drawable.xiaoxi8);
            me_talls.setText(item.getTitle());
            String time = item.getCreateDate();
            // An empty createDate is replaced with the current time, so the row shows when it was
            // drawn instead of a stored date.
            if ("".equals(time)) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date d1 = new Date(System.currentTimeMillis());
                time = format.format(d1);
            }
            me_times.setText(time);
            String types = item.getType();
            // The type "1" text reads x1 when the row is drawn, so it follows the counter as later
            // pages raise it and the list is redrawn.
            if (types.equals("1")) {
                String contents = "您有" + x1 + "个合同已审核通过，请点击查看。";
                me_content.setText(contents);
            } else if (types.equals("2")) {

                me_content.setText(item.getContent());
            } else if (types.equals("3")) {
                String contents = "您有合同/GSP认证证书/药品经营许可证即将过期，请尽快更新。";
                me_content.setText(contents);
            } else if (types.equals("4")) {
                // Types "4" and "5" pick one of two wordings by whether participationId starts
                // with P. The count comes from x4 or x5, or from x6 or x7.
                String id = item.getParticipationId();
                String contents;
                if (id.substring(0, 1).equals("P")) {

                    contents = "你有" + x4 + "条订单待下载，请点击查看。";
                } else {
                    contents = "你有" + x5 + "条处方待下载，请点击查看。";
                }

                me_content.setText(contents);
            } else if (types.equals("5")) {
                String id = item.getParticipationId();
                String contents;

                if (id.substring(0, 1).equals("P")) {
                    contents = "你有" + x6 + "条订单超时未下载，请点击查看。";
                } else {
                    contents = "你有" + x7 + "条处方超时未下载，请点击查看。";
                }
                me_content.setText(contents);
            } else if (types.equals("6")) {
                String contents = "你有" + x8 + "条订单/处方超时未配药，请点击查看。";
                me_content.setText(contents);
            } else if (types.equals("7")) {
                // Type "7" rows are the only rows built from timeout notices. They show the
                // notice's own content unchanged.
                String contents = item.getContent();
                me_content.setText(contents);
            }

            return convertView;
        }
    }
}
