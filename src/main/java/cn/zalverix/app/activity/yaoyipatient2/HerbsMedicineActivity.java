/*
 * Shows a paged, pull-to-refresh list of shared prescriptions for one of four tabs, and opens a
 * detail screen when a row is tapped. Tab buttons, the refresh gesture, load-more and every resume
 * after the first all pick a query from button_n and pageNo, then call one of three loaders. Each
 * loader sends a request through PrescriptionsManager and fills the shared arrayList in its
 * success callback. The adapter reads arrayList directly, so a callback must change it before
 * calling notifyDataSetChanged. requestSeq drops responses to superseded requests; a page-1
 * response replaces the list and later pages append.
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

public class HerbsMedicineActivity extends BaseActivity {
    @InjectView(R.id.tv1)
    Button tv1;
    @InjectView(R.id.tv2)
    Button tv2;
    @InjectView(R.id.tv3)
    Button tv3;
    @InjectView(R.id.tv4)
    Button tv4;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshView pushRecipeList;
    @InjectView(R.id.lv_prescription_list)
    ListView lvPrescriptionList;
    @InjectView(R.id.linearLayout2)
    LinearLayout linearLayout2;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.hengxian1)
    LinearLayout hengxian1;
    @InjectView(R.id.hengxian2)
    LinearLayout hengxian2;
    @InjectView(R.id.hengxian3)
    LinearLayout hengxian3;
    @InjectView(R.id.hengxian4)
    LinearLayout hengxian4;
    /**
     * Created in onCreate before the first request, because every success callback calls its
     * notifyDataSetChanged.
     */
    private ListAdapter listAdapter;
    /**
     * The single backing list for the ListView; it is cleared only when a page-1 response arrives.
     */
    private ArrayList<Herbs> arrayList = new ArrayList<>();
    /**
     * Counts onResume calls so that the first one, which follows onCreate, skips the reload.
     */
    private int s = 0;
    /**
     * Id of the last tapped row, set just before the detail screen starts.
     */
    private String hrebs_id;
    /**
     * Page sent as "current". Tab clicks, refresh and resume reset it to 1; loadMore increments
     * it.
     */
    private int pageNo;
    /**
     * Incremented by each loader before its request goes out; a callback acts only if its captured
     * copy still equals this value.
     */
    private int requestSeq;
    /**
     * Sent as "status" by getHrebsStatus: 80 for tab 2 and 90 for tab 3.
     */
    private int status;
    /**
     * Selected tab, 1 to 4, deciding which loader refresh, load-more and resume call; initView
     * overrides the initial 1 with 2.
     */
    private int button_n = 1;

    User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be injected before any of them is touched below, so inject comes right after
        // setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbs_medicine2);
        ButterKnife.inject(this);
        //设置每页条目数
        pushRecipeList.setItemCount(10);
        listAdapter = new ListAdapter(arrayList, new HerbsMedicineActivity());
        // initView starts the first request, so listAdapter has to exist by this point; the
        // callback may run before setAdapter only if the request completes synchronously.
        initView();
        lvPrescriptionList.setAdapter(listAdapter);
        initEvent(listAdapter);
        // Each tab handler follows the same pattern: highlight its own text in #4A90E2, grey the
        // others, show only its own underline, then reload from page 1. Tab 1 calls getHerbs.
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                button_n = 1;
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
        // Tab 2 filters by the single status 80.
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                status = 80;
                button_n = 2;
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
        // Tab 3 filters by the single status 90.
        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                status = 90;
                button_n = 3;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4A90E2"));
                tv4.setTextColor(Color.parseColor("#4D4D4D"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.VISIBLE);
                hengxian4.setVisibility(View.GONE);
                getHrebsStatus(status);
            }
        });
        // Tab 4 loads through getAllHerbs and leaves status unchanged.
        tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                button_n = 4;
                tv1.setTextColor(Color.parseColor("#4D4D4D"));
                tv2.setTextColor(Color.parseColor("#4D4D4D"));
                tv3.setTextColor(Color.parseColor("#4D4D4D"));
                tv4.setTextColor(Color.parseColor("#4A90E2"));
                hengxian1.setVisibility(View.GONE);
                hengxian2.setVisibility(View.GONE);
                hengxian3.setVisibility(View.GONE);
                hengxian4.setVisibility(View.VISIBLE);
                getAllHerbs();
            }
        });
    }

    /**
     * Puts the screen in the same state a tab 2 click would, making tab 2 the default, and sends
     * the first request.
     */
    private void initView() {
        pageNo = 1;
        status = 80;
        button_n = 2;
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
     * The refresh handler rebuilds the current tab from page 1. The load-more handler advances one
     * page.
     */
    private void initEvent(final ListAdapter listAdapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    // The footer is reset and the list redrawn before the reload, so a stale
                    // load-more footer does not remain while page 1 is fetched.
                    pushRecipeList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                if (button_n == 1) {
                    pageNo = 1;
                    getHerbs();
                } else if (button_n == 2) {
                    pageNo = 1;
                    status = 80;
                    getHrebsStatus(status);
                } else if (button_n == 3) {
                    pageNo = 1;
                    status = 90;
                    getHrebsStatus(status);
                } else if (button_n == 4) {
                    pageNo = 1;
                    getAllHerbs();
                }
                // The loaders already stop the spinner right after sending, so this mostly catches
                // an unknown button_n where no loader ran; the indicator ends before the response
                // arrives.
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
     * Advances pageNo, then reloads with the current tab's query. For example, with tab 3 showing
     * page 1, this sends current=2 and status=90, and the page-2 rows are appended. A button_n
     * outside 1 to 4 sends nothing.
     */
    private void loadMore() {
        if (button_n == 1) {
            pageNo++;
            getHerbs();
        } else if (button_n == 2) {
            pageNo++;
            status = 80;
            getHrebsStatus(status);
        } else if (button_n == 3) {
            pageNo++;
            status = 90;
            getHrebsStatus(status);
        } else if (button_n == 4) {
            pageNo++;
            getAllHerbs();
        }
    }


    /**
     * Tab 1 query: type 2 with a statuss list that includes 80 and 90. The return value is
     * arrayList as it stands when the request is sent, before the callback fills it; no caller
     * uses it.
     */
    private ArrayList getHerbs() {
        showDialog();
        // Taking a new sequence number before sending makes any earlier request still in flight
        // stale, so its response is ignored.
        final int seq = ++requestSeq;
        // pageNo is copied now because it may change before the response arrives, and the copy
        // decides between replacing and appending.
        final int page = pageNo;
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("type", "2");
        map.put("statuss", "80,90,100,105,110,111,120,121,122,123,130,140,150,160,170,180,190");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsMedicineActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();

            }

            @Override
            public void doAfterSuccess(List<SharePrescription> sharePrescriptions) {
                // The callback uses the page captured when the request was sent to decide whether
                // to replace or append, and ignores a response once a newer request was sent.
                if (seq != requestSeq) {
                    return;
                }
                if (page == 1) {
                    arrayList.clear();
                }

                // Each SharePrescription becomes a Herbs row, with id, agent type and status
                // turned into strings.
                for (SharePrescription sharePrescription : sharePrescriptions) {
                    Herbs list = new Herbs(String.valueOf(sharePrescription.getId()), sharePrescription.getPresNo(), sharePrescription.getKindsNum(), String.valueOf(sharePrescription.getAgentType()), sharePrescription.getHospitalName(), sharePrescription.getPresDateTime(), String.valueOf(sharePrescription.getStatus()));
                    arrayList.add(list);
                }
                listAdapter.notifyDataSetChanged();
                cancelDialog();
            }
        }, map);
        // This runs right after the request is sent, not after the response, so the refresh and
        // loading indicators clear straight away.
        if (pushRecipeList.isRefreshing()) {
            pushRecipeList.setRefreshing(false);
        }

        pushRecipeList.setLoading(false);

        return arrayList;
    }

    /**
     * Tab 4 query: the same as getHerbs, except that 80 and 90 are left out of statuss. Replace,
     * append and stale handling are identical.
     */
    private ArrayList getAllHerbs() {
        showDialog();
        final int seq = ++requestSeq;
        final int page = pageNo;
        user = DBService.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("type", "2");
        map.put("statuss", "100,105,110,111,120,121,122,123,130,140,150,160,170,180,190");
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsMedicineActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> sharePrescriptions) {
                if (seq != requestSeq) {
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
     * Filters by one status using the "status" key instead of "statuss". The sequence number is
     * taken after the map is built, but still before sending, so stale handling matches the other
     * loaders.
     */
    private ArrayList getHrebsStatus(int status2) {
        showDialog();
        user = DBService.getUser();
        Map<String, String> map = new HashMap<>();
        map.put("current", String.valueOf(pageNo));
        map.put("type", "2");
        map.put("status", String.valueOf(status2));
        final int seq = ++requestSeq;
        final int page = pageNo;
        PrescriptionsManager.getInstance().sharePrescriptionPage(new HttpRespCallBackAdapter<List<SharePrescription>>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HerbsMedicineActivity.this, desc, Toast.LENGTH_SHORT).show();
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(List<SharePrescription> sharePrescriptions) {
                if (seq != requestSeq) {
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
     * Also bound to the back view by the injector's click listener.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        s++;
        // the first resume follows onCreate, which already loaded the list
        if (s != 1) {

            if (listAdapter != null) {
                pushRecipeList.resetFoot();
                listAdapter.notifyDataSetChanged();
            }
            if (button_n == 1) {
                pageNo = 1;
                getHerbs();
            } else if (button_n == 2) {
                pageNo = 1;
                status = 80;
                getHrebsStatus(status);
            } else if (button_n == 3) {
                pageNo = 1;
                status = 90;
                getHrebsStatus(status);
            } else if (button_n == 4) {
                pageNo = 1;
                getAllHerbs();
            }
            if (pushRecipeList.isRefreshing()) {
                listAdapter.notifyDataSetChanged();
                pushRecipeList.setRefreshing(false);
            }
        }
    }

    /**
     * Reads the outer arrayList directly. getItem and getItemId both return the position, not the
     * row.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Herbs> indexLists, HerbsMedicineActivity activity) {

        }

        @Override
        public int getCount() {
            return arrayList.size();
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
         * Inflates a fresh row on every call and ignores convertView.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final Herbs item = arrayList.get(position);
            View view = LayoutInflater.from(HerbsMedicineActivity.this).inflate(R.layout.activity_herbs_downlist, null, false);
            TextView herbs_id = (TextView) view.findViewById(R.id.herbs_id);
            TextView pinpai = (TextView) view.findViewById(R.id.pinpai);
            TextView hrebs_statusVal = (TextView) view.findViewById(R.id.hrebs_statusVal);
            TextView hrebs_hosptial = (TextView) view.findViewById(R.id.hrebs_hosptial);
            TextView hrebs_times = (TextView) view.findViewById(R.id.hrebs_times);
            herbs_id.setText(item.getPRES_NO());
            pinpai.setText(item.getKINDS_NUM());
            // Only the agent types "1" and "2" are looked up as given; any other string, such as
            // "3", shows the name for type 2. Integer.valueOf therefore only ever sees "1" or "2".
            if (!"".equals(item.getHerbs_type()) && ("1".equals(item.getHerbs_type()) || "2".equals(item.getHerbs_type()))) {
                hrebs_statusVal.setText(Constans.AgentType.getByType(Integer.valueOf(item.getHerbs_type())).getName());
            } else {
                hrebs_statusVal.setText(Constans.AgentType.getByType(2).getName());
            }

            hrebs_hosptial.setText(item.getHOSPITAL_NAME());
            hrebs_times.setText(item.getPRES_DATE_TIME());
            LinearLayout deatil = (LinearLayout) view.findViewById(R.id.hrebs_detail);
            // Tapping the detail area stores the row id in hrebs_id and opens
            // HerbsMedicineDetailActivity with extras "id" and "prescNo".
            deatil.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hrebs_id = item.getID();
                    Intent intent = new Intent(HerbsMedicineActivity.this, HerbsMedicineDetailActivity.class);
                    Log.e("YAG", item.getID());
                    intent.putExtra("id", hrebs_id);
                    intent.putExtra("prescNo", item.getPRES_NO());
                    startActivity(intent);
                }
            });
            return view;
        }
    }

}
