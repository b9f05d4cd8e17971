/*
 * Shows a paged list of shared prescriptions under three tabs, each sending a different status
 * filter to PrescriptionsManager.sharePrescriptionPage. Tab buttons, pull-to-refresh, load-more
 * and resume all set pageNo and button_n first and then call one of three fetch methods. Every
 * fetch fills the one shared arrayList that ListAdapter renders. listGeneration rises on each
 * page-1 request, so replies for a list that has since been replaced are ignored and leave pageNo
 * alone. On creation the second tab, with status 60, is selected and loaded.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.PrescriptionsManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean.SharePrescription;
import cn.zalverix.app.activity.yaoyipatient2.bean.Herbs;
import cn.zalverix.app.constant.Constans;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.SwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HerbsDeloyActivity extends BaseActivity {

    @InjectView(R.id.tv1)
    Button tv1;
    @InjectView(R.id.tv2)
    Button tv2;
    @InjectView(R.id.tv3)
    Button tv3;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    /**
     * 1-based page sent as "current"; tab clicks, refresh and resume reset it to 1, and loadMore
     * advances it.
     */
    private int pageNo;//页数
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    private String hrebs_id;
    /**
     * Every assignment sets 60, and getHrebsStatus sends it under the "status" key.
     */
    private int status;
    /**
     * Backing list shared by all three tabs and read directly by ListAdapter; a page-1 reply
     * clears it and later pages append to it.
     */
    private ArrayList<Herbs> arrayList = new ArrayList<>();
    /**
     * Selected tab, 1, 2 or 3, which decides the fetch method that refresh, load-more and resume
     * call.
     */
    private int button_n = 1;
    private ListAdapter listAdapter;
    /**
     * Counts onResume calls so the first one, which follows onCreate's own load, does not fetch a
     * second time.
     */
    private int resumeCount = 0;
    /**
     * Bumped on every page-1 request; a callback whose captured value no longer matches belongs to
     * a list that has been replaced.
     */
    private int listGeneration = 0;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hengxian1)
    LinearLayout hengxian1;
    @InjectView(R.id.hengxian2)
    LinearLayout hengxian2;
    @InjectView(R.id.hengxian3)
    LinearLayout hengxian3;

    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbs_deploy);
        // The views must be injected before any line below touches them.
        ButterKnife.inject(this);
        pushRecipeList.setItemCount(10);
        // The adapter is created before initView, because initView starts a request whose success
        // callback calls listAdapter.notifyDataSetChanged.
        listAdapter = new ListAdapter(arrayList, new HerbsDeloyActivity());
        initView();
        lvPrescriptionList.setAdapter(listAdapter);
        //上拉 下拉事件
        initEvent(listAdapter);

        // Tab 1: pageNo is reset before getHerbs runs, since getHerbs reads it and bumps
        // listGeneration only for page 1.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                button_n = 1;
                tv1.setTextColor(Color.parseColor("#4A90E2"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.VISIBLE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                getHerbs();
            }
        });

        // Tab 2 matches the state initView sets up on creation and loads status 60 from page 1.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                status = 60;
                button_n = 2;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4A90E2"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.VISIBLE);
                hengxian3.setVisibility(View.GONE);
                getHrebsStatus(status);
            }
        });
        // Tab 3 highlights tv3 and hengxian3, then loads page 1 through getHerbsYiPeiYao.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                button_n = 3;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4A90E2"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.VISIBLE);
                getHerbsYiPeiYao();

            }
        });
    }
    //初始化
    private void initView() {

        // Puts the screen in the same state as a tv2 click and starts loading its first page.
        pageNo = 1;
        status = 60;
        button_n = 2;
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4A90E2"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));

        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.VISIBLE);
        hengxian3.setVisibility(View.GONE);

        getHrebsStatus(status);
    }
    //上拉下拉事件
    private void initEvent(final ListAdapter listAdapter) {

        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // listAdapter here is the captured parameter, which is the same adapter onCreate
                // passes in.
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                // The selected tab decides the reload, always from page 1, so a new list
                // generation starts and any older replies still in flight are dropped.
                if (button_n == 1) {
                    pageNo = 1;
                    getHerbs();
                } else if (button_n == 2) {
                    pageNo = 1;
                    status = 60;
                    getHrebsStatus(status);
                } else if (button_n == 3) {
                    pageNo = 1;
                    getHerbsYiPeiYao();
                }
                // The fetch methods have already cleared the spinner just after issuing the
                // request, so this only acts if it is still showing.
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
    }

    /**
     * Each call asks for the next page; pageNo is stepped back on error, so a failed page is
     * requested again on the next load-more.
     */
    private void loadMore() {
        // Example: on tab 3 with pageNo 2, a load-more asks for page 3, and if that request fails
        // pageNo drops back to 2.
        if (button_n == 1) {
            pageNo++;
            getHerbs();
        } else if (button_n == 2) {
            pageNo++;
            status = 60;
            getHrebsStatus(status);
        } else if (button_n == 3) {
            pageNo++;
            getHerbsYiPeiYao();
        }
    }
    //获取草药
    private ArrayList getHerbs() {

        showDialog();

        Map<String, String> params = new HashMap<>();
        // "current" is the page number; all three fetches send type "2".
        params.put("current", String.valueOf(pageNo));
        params.put("type", "2");
        // "statuss" carries a comma-separated status list, and getHerbsYiPeiYao sends the same
        // list without 60.
        params.put("statuss", "60,70,75,80,90,100,105,110,111,120,121,122,123,130,140,150,160,170,180,190");
        // page and generation are captured so the callbacks judge this request by its own values,
        // not by fields that may have changed since.
        final int page = pageNo;
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {

            @Override
            public void doAfterError(int status, String msg) {
                Log.v("okgo_m_4", msg);
                // Only a failed later page of the still-current list is rolled back. If pageNo
                // went from 2 to 3 and that request fails, it returns to 2. If a tab change set it
                // to 1 in the meantime, the generations differ and it stays 1.
                if (page > 1 && generation == listGeneration) {
                    pageNo--;
                }

                Toast.makeText(HerbsDeloyActivity.this, msg, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> obj) {
                // Page 1 replaces the list and later pages append; a reply from before a later tab
                // change or refresh is dropped.
                if (generation != listGeneration) {
                    cancelDialog();
                    return;
                }
                if (page == 1) {
                    arrayList.clear();
                }
                Herbs list;
                for (SharePrescription sharePrescription : obj) {

                    // The numeric id, agent type and status are turned into strings for Herbs,
                    // which the adapter later compares as text.
                    list = new Herbs(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(), sharePrescription.getKindsNum(), String.valueOf(sharePrescription.getAgentType()),
                            sharePrescription.getHospitalName(), sharePrescription.getPresDateTime(), String.valueOf(sharePrescription.getStatus()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, params);

        // The refresh and load-more indicators are cleared right after the request is issued, not
        // inside the callbacks.
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        return arrayList;
    }
    //已配药
    private ArrayList getHerbsYiPeiYao() {

        showDialog();

        Map<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(pageNo));
        params.put("type", "2");
        // Same list as in getHerbs minus 60; the paging and generation handling below repeat
        // getHerbs.
        params.put("statuss", "70,75,80,90,100,105,110,111,120,121,122,123,130,140,150,160,170,180,190");
        final int page = pageNo;
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {

            @Override
            public void doAfterError(int status, String msg) {
                Log.v("okgo_m_4", msg);
                if (page > 1 && generation == listGeneration) {
                    pageNo--;
                }
                Toast.makeText(HerbsDeloyActivity.this, msg, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> obj) {
                // An outdated reply only closes the dialog and leaves arrayList untouched.
                if (generation != listGeneration) {
                    cancelDialog();
                    return;
                }
                if (page == 1) {
                    arrayList.clear();
                }
                Herbs list;
                for (SharePrescription sharePrescription : obj) {
                    list = new Herbs(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(), sharePrescription.getKindsNum(), String.valueOf(sharePrescription.getAgentType()),
                            sharePrescription.getHospitalName(), sharePrescription.getPresDateTime(), String.valueOf(sharePrescription.getStatus()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, params);

        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        return arrayList;
    }
    //按状态获取
    private ArrayList getHrebsStatus(int status) {
        showDialog();

        user = DBService.getUser();

        Map<String, String> params = new HashMap<>();
        params.put("current", String.valueOf(pageNo));
        params.put("type", "2");
        // Unlike the other two fetches, this one sends a single value under "status" rather than a
        // "statuss" list.
        params.put("status", String.valueOf(status));
        final int page = pageNo;
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {

            @Override
            public void doAfterError(int status, String msg) {
                Log.v("okgo_m_4", msg);
                // Same rollback rule as in getHerbs: only a later page of the current generation
                // steps pageNo back.
                if (page > 1 && generation == listGeneration) {
                    pageNo--;
                }
                Toast.makeText(HerbsDeloyActivity.this, msg, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> obj) {
                // This generation check keeps a late status-60 reply from overwriting the list of
                // a tab chosen after it was requested.
                if (generation != listGeneration) {
                    cancelDialog();
                    return;
                }
                if (page == 1) {
                    arrayList.clear();
                }
                Herbs list;
                for (SharePrescription sharePrescription : obj) {

                    list = new Herbs(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(), sharePrescription.getKindsNum(), String.valueOf(sharePrescription.getAgentType()),
                            sharePrescription.getHospitalName(), sharePrescription.getPresDateTime(), String.valueOf(sharePrescription.getStatus()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, params);
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        return arrayList;
    }

    //列表适配器
    public class ListAdapter extends BaseAdapter {
        /**
         * The constructor arguments are not stored; the adapter reads the outer arrayList, so
         * changes to it appear after notifyDataSetChanged.
         */
        public ListAdapter(ArrayList<Herbs> indexLists, HerbsDeloyActivity herbsDeloyActivity) {

        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the Herbs item at that position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Each call inflates a new row and binds it from arrayList at position i.
            final Herbs item = arrayList.get(i);

            view = LayoutInflater.from(HerbsDeloyActivity.this).inflate(R.layout.activity_herbs_delopyist, null, false);
            TextView herbs_id = (TextView) view.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) view.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) view.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_hosptial = (TextView) view.findViewById(R.id.hrebs_hosptial);
            TextView hrebs_times = (TextView) view.findViewById(R.id.hrebs_times);
            LinearLayout bufen = (LinearLayout) view.findViewById(R.id.statusValb);
            herbs_id.setText(item.getPRES_NO());
            pinpai.setText(item.getKINDS_NUM());

            // Only "1" and "2" reach Integer.valueOf, so the parse cannot fail. Any other value,
            // empty included, shows the Constans.AgentType name for 2.
            if (!"".equals(item.getHerbs_type()) && ("1".equals(item.getHerbs_type()) || "2".equals(item.getHerbs_type()))) {
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
            } else {
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }

            hrebs_hosptial.setText(item.getHOSPITAL_NAME());

            // Hidden first and shown only when the status string is "160".
            bufen.setVisibility(View.GONE);

            if ("160".equals(item.getSTATUS())) {
                bufen.setVisibility(View.VISIBLE);
            }

            hrebs_times.setText(item.getPRES_DATE_TIME());

            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The clicked item's id is also kept in hrebs_id before the detail screen
                    // opens with the "id" and "prescNo" extras.
                    hrebs_id = item.getID();

                    Intent intent = new Intent(HerbsDeloyActivity.this, HerbsDelopyDetailActivity.class);
                    Log.e("YAG", item.getID());
                    intent.putExtra("id", hrebs_id);
                    intent.putExtra("prescNo", item.getPRES_NO());
                    startActivity(intent);
                }
            });
            return view;
        }
    }

    //返回
    @OnClick(R.id.back)
    public void onViewClicked() {
        // Called through the listener the view injector puts on back.
        finish();
    }
    //重新加载
    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        // The first resume follows onCreate, where initView has already started tab 2's first
        // page, so nothing more is fetched.
        if (resumeCount == 1) {

        } else {
            if (listAdapter != null) {
                pushRecipeList.resetFoot();
                listAdapter.notifyDataSetChanged();
            }
            // Each later resume, for example on coming back from the detail screen, reloads page 1
            // of the selected tab. That bumps listGeneration, so replies still pending from before
            // are dropped.
            if (button_n == 1) {
                pageNo = 1;
                getHerbs();
            } else if (button_n == 2) {
                pageNo = 1;
                status = 60;
                getHrebsStatus(status);
            } else if (button_n == 3) {
                pageNo = 1;
                getHerbsYiPeiYao();
            }
            // Same spinner close as at the end of onRefresh, in case a refresh was showing when
            // the screen came back.
            if (pushRecipeList.isRefreshing()) {
                listAdapter.notifyDataSetChanged();
                pushRecipeList.setRefreshing(false);
            }
        }

    }
}
