/*
 * Shows a paged, pull-to-refresh list of shared prescriptions split over four tabs, each tab
 * making the same sharePrescriptionPage request with its own status filter. The selected tab is
 * held in button_n (1 to 4) and the page to ask for in pageNo. Tab clicks, pull-to-refresh and
 * onResume set pageNo to 1 and call that tab's loader, while load-more raises pageNo and calls it
 * again. Each loader captures its page and a listGeneration counter, which a page-1 request
 * raises, so callbacks of a superseded request are dropped. Responses become Herbs rows in the
 * shared arrayList, which ListAdapter draws and links to HerbsDownloadDetailActivity.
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

public class HerbsDownloadActivity extends BaseActivity {

    @InjectView(R.id.tv1)
    Button tv1;
    @InjectView(R.id.tv2)
    Button tv2;
    @InjectView(R.id.tv3)
    Button tv3;
    @InjectView(R.id.tv4)
    Button tv4;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @InjectView(R.id.kshuju)
    LinearLayout kshuju;
    @InjectView(R.id.back)
    LinearLayout back;
    User user;
    /**
     * Rows of the selected tab only; a page-1 response replaces them, later pages append, and
     * ListAdapter reads this field directly as its data.
     */
    private ArrayList<Herbs> arrayList = new ArrayList<>();
    private ListAdapter listAdapter;
    /**
     * pageNo is the 1-based page the next request sends as "current"; status is only ever set to
     * 50 and is sent only by the tab 2 loader.
     */
    private int pageNo, status;
    /**
     * Selected tab, 1 to 4, matching tv1 to tv4; refresh, load-more and onResume branch on it to
     * pick the loader.
     */
    private int button_n = 1;
    /**
     * Read from the intent in onCreate: "3" opens on tab 4, any other value or none opens on tab
     * 2.
     */
    private String type;
    @InjectView(R.id.hengxian1)
    LinearLayout hengxian1;
    @InjectView(R.id.hengxian2)
    LinearLayout hengxian2;
    @InjectView(R.id.hengxian3)
    LinearLayout hengxian3;
    @InjectView(R.id.hengxian4)
    LinearLayout hengxian4;
    private int resumeCount = 0;//记录onresume调用次数
    /**
     * Raised by every page-1 request; each callback compares its captured copy with this to tell
     * whether its request still belongs to the newest list.
     */
    private int listGeneration = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbs_download);
        // Must follow setContentView so the injected views exist, since every later line uses
        // them.
        ButterKnife.inject(this);
        user = DBService.getUser();
        kshuju.setVisibility(View.GONE);
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new HerbsDownloadActivity());

        // getSerializableExtra gives null when the extra is absent, and a non-String value throws
        // ClassCastException, which the catch absorbs; either way type stays null and tab 2 is
        // chosen.
        try {
            type = (String) getIntent().getSerializableExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Example: type "3" selects tab 4 on page 1 and loads statuses 30 and 40; anything else
        // goes through initView to tab 2 with status 50.
        if ("3".equals(type)) {
            button_n = 4;
            pageNo = 1;
            // #4A90E2 marks the selected tab and #4D4D4D the others, and only the hengxian layout
            // under the selected tab is visible; each tab handler below repeats this pattern for
            // its own tab.
            tv1.setTextColor(Color.parseColor("#4D4D4D"));
            tv2.setTextColor(Color.parseColor("#4D4D4D"));
            tv3.setTextColor(Color.parseColor("#4D4D4D"));
            tv4.setTextColor(Color.parseColor("#4A90E2"));
            hengxian1.setVisibility(View.GONE);
            hengxian2.setVisibility(View.GONE);
            hengxian3.setVisibility(View.GONE);
            hengxian4.setVisibility(View.VISIBLE);
            getHerbsChao();

        } else {
            initView();

        }
        // listAdapter was built before the first load started, so a response arriving now can
        // already notify it.
        lvPrescriptionList.setAdapter(listAdapter);
        initEvent(listAdapter);
        // Each tab click sets button_n and restarts at page 1 before loading, so the load raises
        // listGeneration and its response replaces arrayList.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_n = 1;
                pageNo = 1;
                tv1.setTextColor(Color.parseColor("#4A90E2"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.VISIBLE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);

                getHerbs();
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_n = 2;
                pageNo = 1;
                // Tab 2 sends the single status 50, not a statuss list like the other tabs.
                status = 50;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4A90E2"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.VISIBLE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.GONE);
                getHrebsStatus(status);
            }
        });
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_n = 3;
                pageNo = 1;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4A90E2"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.VISIBLE);
                hengxian4.setVisibility(View.GONE);

                getHerbsYiXiaZai();
            }
        });
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button_n = 4;
                pageNo = 1;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4A90E2"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.VISIBLE);

                getHerbsChao();
            }
        });
    }

    /**
     * Default selection when type is not "3": tab 2 on page 1 with status 50, then starts its
     * load.
     */
    private void initView() {
        button_n = 2;
        pageNo = 1;
        status = 50;
        tv1.setTextColor(Color.parseColor("#4D4D4D"));
        tv2.setTextColor(Color.parseColor("#4A90E2"));
        tv3.setTextColor(Color.parseColor("#4D4D4D"));
        tv4.setTextColor(Color.parseColor("#4D4D4D"));
        hengxian1.setVisibility(View.GONE);
        hengxian2.setVisibility(View.VISIBLE);
        hengxian3.setVisibility(View.GONE);
        hengxian4.setVisibility(View.GONE);
        getHrebsStatus(status);

    }

    /**
     * Pull-to-refresh reloads the selected tab from page 1 and load-more fetches its next page;
     * the parameter is the listAdapter field passed from onCreate.
     */
    private void initEvent(final ListAdapter listAdapter) {
        // 可下拉刷新
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                if (button_n == 1) {
                    pageNo = 1;
                    getHerbs();
                } else if (button_n == 2) {
                    pageNo = 1;
                    status = 50;
                    getHrebsStatus(status);
                } else if (button_n == 3) {
                    pageNo = 1;
                    getHerbsYiXiaZai();

                } else if (button_n == 4) {
                    pageNo = 1;
                    getHerbsChao();

                }
                // Each loader already stops the refresh indicator right after sending its request
                // rather than when the response arrives; this check repeats that step.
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
     * Raises pageNo before calling the selected tab's loader; if that later page fails while its
     * generation is still current, doAfterError lowers pageNo again, so the next load-more asks
     * for the same page. Example: on page 2, a failed page 3 returns pageNo to 2.
     */
    private void loadMore() {
        if (button_n == 1) {
            pageNo = pageNo + 1;
            getHerbs();
        } else if (button_n == 2) {
            pageNo = pageNo + 1;
            status = 50;
            getHrebsStatus(status);
        } else if (button_n == 3) {
            pageNo = pageNo + 1;
            getHerbsYiXiaZai();
        } else if (button_n == 4) {
            pageNo = pageNo + 1;
            getHerbsChao();
        }
    }

    /**
     * Loader for tab 1: its statuss list is tab 4's 30 and 40, then 50, then tab 3's list from 60
     * to 190. Returns arrayList as it stands when the request is sent, not the response, and no
     * caller uses the result.
     */
    private ArrayList getHerbs() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("type", "2");
        map.put("statuss", "30,40,50,60,70,75,80,90,100,105,110,111,120,121,122,123,130,140,150,160,170,180,190");
        // page is captured because pageNo can change before the response comes, through load-more
        // or a tab switch.
        final int page = pageNo;
        // Only a first-page request starts a new generation, so later pages of the same list keep
        // it and are accepted, while a page-1 request makes all earlier pending responses stale.
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                // Undo the load-more increment only for a later page of the list still shown; a
                // failed page 1 or a stale request leaves pageNo alone.
                if (page > 1 && generation == listGeneration) {
                    pageNo--;
                }
                Toast.makeText(HerbsDownloadActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> sharePrescriptions) {
                // This runs later than the request, so it uses the page and generation captured
                // when the request was sent. A response from before a later tab change or refresh
                // is dropped.
                if (generation != listGeneration) {
                    // The dialog still closes for a dropped response, because showDialog ran when
                    // its request was sent.
                    cancelDialog();
                    return;
                }
                // Page 1 replaces the rows and later pages append; a stale page 1 can't clear a
                // newer list because of the check above.
                if (page == 1) {
                    arrayList.clear();
                }
                for (SharePrescription sharePrescription : sharePrescriptions) {
                    // The numeric id, agent type and status are stored as strings in Herbs;
                    // getView later parses the agent type string back to a number.
                    Herbs list = new Herbs(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(), sharePrescription.getKindsNum(), String.valueOf(sharePrescription.getAgentType()), sharePrescription.getHospitalName(), sharePrescription.getPresDateTime(), String.valueOf(sharePrescription.getStatus()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, map);
        // These run in this method right after the request is sent, not in the callbacks, so the
        // refresh and loading flags clear whether or not the response has arrived.
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        return arrayList;
    }

    /**
     * Loader for tab 3: same paging, generation and merge steps as getHerbs, with statuss from 60
     * to 190.
     */
    private ArrayList getHerbsYiXiaZai() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("type", "2");
        map.put("statuss", "60,70,75,80,90,100,105,110,111,120,121,122,123,130,140,150,160,170,180,190");
        final int page = pageNo;
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                if (page > 1 && generation == listGeneration) {
                    pageNo--;
                }
                Toast.makeText(HerbsDownloadActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> sharePrescriptions) {
                if (generation != listGeneration) {
                    cancelDialog();
                    return;
                }
                if (page == 1) {
                    arrayList.clear();
                }
                for (SharePrescription sharePrescription : sharePrescriptions) {
                    Herbs list = new Herbs(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(), sharePrescription.getKindsNum(), String.valueOf(sharePrescription.getAgentType()), sharePrescription.getHospitalName(), sharePrescription.getPresDateTime(), String.valueOf(sharePrescription.getStatus()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, map);
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        return arrayList;
    }

    /**
     * Loader for tab 4, also the start tab when type is "3": same steps as getHerbs, with statuss
     * limited to 30 and 40.
     */
    private ArrayList getHerbsChao() {
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("type", "2");
        map.put("statuss", "30,40");
        final int page = pageNo;
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                if (page > 1 && generation == listGeneration) {
                    pageNo--;
                }
                Toast.makeText(HerbsDownloadActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> sharePrescriptions) {
                if (generation != listGeneration) {
                    cancelDialog();
                    return;
                }
                if (page == 1) {
                    arrayList.clear();
                }
                for (SharePrescription sharePrescription : sharePrescriptions) {
                    Herbs list = new Herbs(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(), sharePrescription.getKindsNum(), String.valueOf(sharePrescription.getAgentType()), sharePrescription.getHospitalName(), sharePrescription.getPresDateTime(), String.valueOf(sharePrescription.getStatus()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, map);
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        return arrayList;
    }

    /**
     * Loader for tab 2: sends its argument under the single key status instead of statuss; every
     * caller passes 50.
     */
    private ArrayList getHrebsStatus(final int status) {

        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("type", "2");
        map.put("status", String.valueOf(status));
        final int page = pageNo;
        if (page == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                if (page > 1 && generation == listGeneration) {
                    pageNo--;
                }
                Toast.makeText(HerbsDownloadActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> sharePrescriptions) {
                if (generation != listGeneration) {
                    cancelDialog();
                    return;
                }
                if (page == 1) {
                    arrayList.clear();
                }
                for (SharePrescription sharePrescription : sharePrescriptions) {
                    Herbs list = new Herbs(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(), sharePrescription.getKindsNum(), String.valueOf(sharePrescription.getAgentType()), sharePrescription.getHospitalName(), sharePrescription.getPresDateTime(), String.valueOf(sharePrescription.getStatus()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, map);
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }
        pushRecipeList.setLoading(false);
        return arrayList;
    }

    /**
     * Inner class that reads arrayList through the enclosing activity, so changing that list and
     * calling notifyDataSetChanged is all a reload needs.
     */
    public class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Herbs> indexLists, HerbsDownloadActivity herbsDownloadActivity) {
            ArrayList<Herbs> arrayList = HerbsDownloadActivity.this.arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size(); // 返回数组的长度
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Ignores the incoming convertView and inflates a new row each call, then fills
         * prescription number, kinds count, agent type name, hospital and date from the Herbs at
         * position.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Herbs herb = arrayList.get(position);
            convertView = LayoutInflater.from(HerbsDownloadActivity.this).inflate(R.layout.activity_herbs_downlist, null, false);

            TextView herbs_id = (TextView) convertView.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) convertView.findViewById(R.id.pinpai);

            TextView hrebs_statusVal = (TextView) convertView.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_hosptial = (TextView) convertView.findViewById(R.id.hrebs_hosptial);
            TextView hrebs_times = (TextView) convertView.findViewById(R.id.hrebs_times);

            herbs_id.setText(herb.getPRES_NO());
            pinpai.setText(herb.getKINDS_NUM());
            // Only "1" and "2" are parsed and looked up in Constans.AgentType; any other string
            // shows type 2's name. Example: "1" shows type 1's name, "3" shows type 2's.
            if (!"".equals(herb.getHerbs_type()) && ("1".equals(herb.getHerbs_type()) || "2".equals(herb.getHerbs_type()))) {
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(herb.getHerbs_type())).getName());
            } else {
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }

            hrebs_hosptial.setText(herb.getHOSPITAL_NAME());
            hrebs_times.setText(herb.getPRES_DATE_TIME());
            final LinearLayout deatil = (LinearLayout) convertView.findViewById(R.id.hrebs_detail);
            // Tapping the row's detail area opens HerbsDownloadDetailActivity with the row's id as
            // the "id" extra; herb is final, so the listener keeps the row it was bound to.
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    intent = new Intent(HerbsDownloadActivity.this, HerbsDownloadDetailActivity.class);
                    Log.e("YAG", herb.getID());
                    intent.putExtra("id", herb.getID());
                    startActivity(intent);

                }
            });

            return convertView;
        }


    }

    /**
     * Also reached through the click listener the injector sets on back; closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeCount++;
        //第一次进入不会走这里
        if (resumeCount != 1) {
            if (listAdapter != null) {
                pushRecipeList.resetFoot();
                listAdapter.notifyDataSetChanged();
            }
            // Same branching as pull-to-refresh: page 1 raises listGeneration, so responses from a
            // load in flight before this resume are dropped.
            if (button_n == 1) {
                pageNo = 1;
                getHerbs();
            } else if (button_n == 2) {
                pageNo = 1;
                status = 50;
                getHrebsStatus(status);
            } else if (button_n == 3) {
                pageNo = 1;
                getHerbsYiXiaZai();

            } else if (button_n == 4) {
                pageNo = 1;
                getHerbsChao();

            }
            // As in onRefresh, the loader has already stopped the refresh indicator after sending
            // its request; this repeats that step.
            if (pushRecipeList.isRefreshing()) {
                listAdapter.notifyDataSetChanged();
                pushRecipeList.setRefreshing(false);
            }
        }
    }
}
