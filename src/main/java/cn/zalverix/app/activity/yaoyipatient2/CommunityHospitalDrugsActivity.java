/*
 * Shows a paged, searchable list of community hospital drugs and lets the user reserve a drug from
 * a row. Typing in communityDrugs runs judge, which fetches name suggestions into dStrs and shows
 * them in the pop2 dropdown. Picking a suggestion, pressing the search button or using the
 * keyboard's search action sets like and pageNo and calls getCommunity, which fills the shared
 * communities list that ListAdapter renders. Pull-to-refresh resets pageNo to 1, and load-more
 * increments it. After a reservation request in yuyueItemOnClick, the list always reloads from
 * page 1.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import android.widget.FrameLayout;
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
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.Community;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.LoginConflictUtil;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.feature.Callback;
import cn.zalverix.app.util.view.SwipeRefreshView;
import cn.zalverix.app.util.view.dialog.BookingDialog;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.cache.CacheMode;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CommunityHospitalDrugsActivity extends BaseActivity implements OnBannerListener {

    /**
     * Minimum gap in milliseconds between accepted search taps; isClickAllowed1 uses the 1000 ms
     * value for row reservation taps.
     */
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    private static final int MIN_CLICK_DELAY_TIME1 = 1000;
    /**
     * Static, so the throttle windows are shared by every instance of this activity in the
     * process.
     */
    private static long lastClickTime = 0;
    private static long lastClickTime1 = 0;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.community_drugs)
    AutoCompleteTextView communityDrugs;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;
    @InjectView(R.id.drugs_commity_list)
    ListView drugsCommityList;
    @InjectView(R.id.commity_drugs_list)
    SwipeRefreshView commityDrugsList;
    @InjectView(R.id.drugs_searchs)
    LinearLayout drugsSearchs;
    @InjectView(R.id.rule_layout)
    FrameLayout ruleLyout;
    /**
     * JGID, code and fullname are filled from the stored user's organisation by getJgid.
     */
    private String JGID;
    private String code;
    private ListAdapter adapter;
    private ArrayAdapter<String> adapter1;
    /**
     * Suggestion names for the dropdown; adapter1 is built over this same list, so clearing and
     * refilling it changes what the popup shows.
     */
    private ArrayList<String> dStrs = new ArrayList<String>();
    /**
     * Backing list for ListAdapter: page 1 replaces its contents and later pages append to it.
     */
    private ArrayList<Community> communities = new ArrayList<Community>();
    ArrayList<String> id = new ArrayList<String>();

    private ArrayList<String> comms = new ArrayList<String>();
    private ArrayList<String> patinfo = new ArrayList<String>();
    private String fullname;
    /**
     * 1-based page number sent as pageNo; getCommunity's error path rolls it back after a failed
     * later page.
     */
    private int pageNo;
    String like;
    private int number;
    User user;
    int product;
    int yyfl;
    /**
     * Last name chosen from the dropdown; CommunityDrugName and initPopMenu2 compare the current
     * text against it to avoid reopening suggestions for that name.
     */
    String GName;
    /**
     * Created lazily on the first initPopMenu2 call and reused after that.
     */
    PopupWindow pop2 = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_hospital_drugs);
        ButterKnife.inject(this);
        user = DBService.getUser();
        // Matches the pageSize of 10 that getCommunity sends.
        commityDrugsList.setItemCount(10);
        getJgid();
        initView();
        getNumber();
        adapter = new ListAdapter(communities, this);
        initEvent(adapter);
        drugsCommityList.setAdapter(adapter);


        drugsFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                communityDrugs.setText("");
            }
        });
        drugsSearchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isClickAllowed()) {

                    // Each new search restarts at page 1, so getCommunity's success path replaces
                    // the list instead of appending.
                    like = communityDrugs.getText().toString();
                    pageNo = 1;
                    getCommunity();
                } else {
                    toast("你点的太快啦！");
                }
            }
        });
        communityDrugs.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts only to the IME search action, and returning false leaves the editor's
                // default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (isClickAllowed()) {

                        like = communityDrugs.getText().toString();
                        pageNo = 1;
                        getCommunity();
                    } else {
                        toast("你点的太快啦！");
                    }
                }
                return false;
            }
        });

        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                communityDrugs.setText("");
                loginClear.setVisibility(View.GONE);


            }
        });


        TextWatcher textWatcher = new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            // Runs after every edit, including the programmatic setText calls in the clear
            // handlers and the dropdown.
            public void afterTextChanged(Editable editable) {

                judge();
            }
        };
        communityDrugs.addTextChangedListener(textWatcher);

    }

    /**
     * Shows a progress dialog, posts the drug id, and maps the response code to a message: codes 1
     * and 2 go through mhandler, while 4 and 5 open a dialog directly. Other codes show nothing.
     */
    private void yuyueItemOnClick(String drugId) {
        showDialog();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("drugId", drugId);

        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                cancelDialog();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                    if ("1".equals(jsonObject.getString("code"))) {
                        mhandler.sendEmptyMessage(0);
                    } else if ("2".equals(jsonObject.getString("code"))) {
                        mhandler.sendEmptyMessage(1);
                    } else if ("5".equals(jsonObject.getString("code"))) {
                        showBookingDialog("提示", "该药品已经预约，不能重复预约！");
                    } else if ("4".equals(jsonObject.getString("code"))) {
                        showBookingDialog("提示", "已预约，该药品不能当场取药，请前往医院确认配送地址后取药！");
                    }


                }
                // Runs after any successful response, even a null body, and reloads page 1 so row
                // states such as the reserve button reflect the reservation.
                pageNo = 1;
                getCommunity();
                cancelDialog();
            }
        }, "http://203.0.113.10:8090/api/pat/drugRequest/orderDrugRequest", jsonObject);
    }

    private void showBookingDialog(String title, String content) {

        new BookingDialog(this, new Callback() {

            @Override
            public void callback(int result) {


            }
        }).setTitle(title).setContent(content).show();
    }
    /**
     * What 0 and 1 mean is set by the response codes 1 and 2 in yuyueItemOnClick.
     */
    Handler mhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    showBookingDialog("提示", "该功能预约挂号后可以使用");
                    break;
                case 1:
                    showBookingDialog("提示", "预约药品已超过30个");
                    break;
            }


        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        LoginConflictUtil loginConflictUtil = new LoginConflictUtil();
        // Runs on every start, not only the first, so a login conflict is checked each time the
        // screen returns to the foreground.
        loginConflictUtil.judgeLoginConflict(this);

    }

    /**
     * Non-empty text shows the clear icon and requests suggestions; empty text only hides the
     * icon.
     */
    private void judge() {

        if (!communityDrugs.getText().toString().equals("")) {
            CommunityDrugName();
            loginClear.setVisibility(View.VISIBLE);

        } else {
            loginClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void OnBannerClick(int position) {
    }

    /**
     * Opens with an empty keyword on page 1, which loads the unfiltered first page.
     */
    private void initView() {
        id.clear();
        pageNo = 1;
        like = "";

        getCommunity();
    }


    /**
     * Sends pageNo, keywords and pageSize, then either replaces or extends communities depending
     * on pageNo. In both callbacks it notifies the adapter and ends the refresh and loading
     * indicators.
     */
    private void getCommunity() {
        // id only ever holds the ids from the latest response, because it is cleared before every
        // request.
        id.clear();


        Map<String, String> map = new HashMap();


        map.put("pageNo", String.valueOf(pageNo));
        map.put("keywords", like);
        map.put("pageSize", "10");
        String url = "http://203.0.113.10:8090/api/contract/conHospitalCatalogGoods/community/page";
        // The cache key includes map.hashCode, so each keyword and page pair has its own cached
        // entry, which REQUEST_FAILED_READ_CACHE reads when the request fails.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                super.doAfterError(code, desc);
                // On a failed first page the list is emptied. On a failed later page pageNo is
                // stepped back, so if page 3 fails pageNo returns to 2 and the next load-more asks
                // for page 3 again.
                if (pageNo == 1) {
                    communities.clear();
                } else {
                    pageNo--;
                }
                adapter.notifyDataSetChanged();
                if (commityDrugsList.isRefreshing()) {
                    commityDrugsList.setRefreshing(false);
                }
                commityDrugsList.setLoading(false);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                super.doAfterSuccess(callBackObjs);
                // Page 1 clears before parsing, so a refresh or new search replaces the old rows;
                // later pages keep them and append.
                if (pageNo == 1) {
                    communities.clear();
                }
                JSONArray jsonArray;
                if (callBackObjs != null) {
                    jsonArray = JSONArray.parseArray(callBackObjs);
                    for (int i = 0; i < jsonArray.size(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        String resultId = jsonObject.getString("id");

                        id.add(resultId);
                        Log.e("tag1_4", String.valueOf(id));


                        Community comm = new Community(jsonObject.getString("id"),
                                jsonObject.getString("hospitalId"), jsonObject.getString("productId"), jsonObject.getString("productId"), jsonObject.getString("smallPhoto"), jsonObject.getString("genericName"),
                                jsonObject.getString("model"), jsonObject.getString("biddingPrice"), jsonObject.getString("producerName"), jsonObject.getString("isExists"), jsonObject.getString("isDrug"), jsonObject.getString("isShow"));


                        communities.add(comm);

                    }

                    // Checks the whole list, so the toast shows only when page 1 returns nothing,
                    // not when a later page is empty.
                    if (communities.size() == 0) {
                        Toast.makeText(CommunityHospitalDrugsActivity.this, "社区医院下,暂无该药品!!!", Toast.LENGTH_SHORT).show();

                    }


                }

                adapter.notifyDataSetChanged();
                if (commityDrugsList.isRefreshing()) {
                    commityDrugsList.setRefreshing(false);

                }
                commityDrugsList.setLoading(false);


            }

        }, url,
                map, CacheMode.REQUEST_FAILED_READ_CACHE, "connunityHospitalDrugs" + map.hashCode(), null);

    }

    /**
     * Every call moves lastClickTime to now, even a rejected one. Taps at 0, 2000 and 4000 ms are
     * therefore accepted, rejected and rejected, because each gap from the previous tap is under
     * 3000 ms.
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
     * Same rule as isClickAllowed with a 1000 ms window and its own timestamp, so search and
     * reservation taps do not throttle each other.
     */
    public static boolean isClickAllowed1() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime1) >= MIN_CLICK_DELAY_TIME1) {
            flag = true;
        }
        lastClickTime1 = curClickTime;
        return flag;
    }

    private void initEvent(final ListAdapter listAdapter) {// 初始化事件

        // Refresh restarts at page 1 and resets the footer before reloading.
        commityDrugsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    commityDrugsList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }
                pageNo = 1;
                getCommunity();

                if (commityDrugsList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    commityDrugsList.setRefreshing(false);
                }


            }
        });
        // Load-more fetches the next page through loadMore.
        commityDrugsList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });

    }

    /**
     * Reads the outer communities list directly rather than its constructor argument, so any
     * change to communities shows up after notifyDataSetChanged.
     */
    class ListAdapter extends BaseAdapter {

        public ListAdapter(ArrayList<Community> IndexList, BaseActivity activity) {
            IndexList = communities;

        }

        @Override
        public int getCount() {
            return communities.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Inflates a new row on every call and fills it from communities at position i.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            final Community COMMITY = communities.get(i);
            LayoutInflater inflater = LayoutInflater.from(CommunityHospitalDrugsActivity.this);
            View itemView = inflater.inflate(R.layout.activity_community_hospital_drugs_items, null, false);

            TextView drug_name = (TextView) itemView.findViewById(R.id.drug_name);
            ImageView drug_photo = (ImageView) itemView.findViewById(R.id.drug_photo);
            TextView drug_model = (TextView) itemView.findViewById(R.id.drug_model);
            TextView drugfactory = (TextView) itemView.findViewById(R.id.drug_company);
            TextView drugmoney = (TextView) itemView.findViewById(R.id.drug_money);
            TextView drug_status = (TextView) itemView.findViewById(R.id.drug_status);
            final LinearLayout layout = (LinearLayout) itemView.findViewById(R.id.yuyue_layout);
            final TextView drugs_yuyue = (TextView) itemView.findViewById(R.id.drugs_yuyue);


            drug_name.setText(COMMITY.getGENERIC_NAME());
            drug_model.setText(COMMITY.getMODEL());
            drugfactory.setText(COMMITY.getPRODUCER_NAME());
            drugmoney.setText("¥" + COMMITY.getBIDDING_PRICE() + "元");
            // The status label stays visible only when isExists is exactly "1".
            if (!COMMITY.getIsexists().equals("1")) {
                drug_status.setVisibility(View.GONE);

            }
            // The reserve button is hidden when canAppointment is false, when isExists is "1" or
            // when isDrug is "1"; it shows only if all three checks pass.
            if (!COMMITY.canAppointment() || "1".equals(COMMITY.getIsexists()) || "1".equals(COMMITY.getIs_drug())) {
                drugs_yuyue.setVisibility(View.GONE);
            }

            // Falls back to a bundled placeholder drawable when the photo URL is blank.
            if (!StringUtil.isBlank(COMMITY.getSmall_photo())) {
                Glide.with(CommunityHospitalDrugsActivity.this).load((COMMITY.getSmall_photo())).dontAnimate().into(drug_photo);
            } else {
                drug_photo.setImageResource(R.drawable.drug_moren_biaoqian);

            }

            drugs_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps within 1000 ms of the previous reserve tap are ignored without a
                    // message.
                    if (isClickAllowed1()) {
                        yuyueItemOnClick(COMMITY.getDrug_id());
                    }

                }
            });

            return itemView;
        }
    }

    /**
     * Increments pageNo before the request, so a failure needs the rollback in getCommunity's
     * error path.
     */
    private void loadMore() {
        pageNo++;

        getCommunity();

    }

    /**
     * Requests up to 10 product names matching the current text and shows them in the dropdown.
     * Nothing is sent when the text equals GName.
     */
    private void CommunityDrugName() {
        String keyword = communityDrugs.getText().toString();
        if (!keyword.equals(GName)) {
            Map<String, String> map = new HashMap();
            map.put("pageIdex", "1");
            map.put("pageSize", "10");
            map.put("keywords", keyword);
            String url = "http://203.0.113.10:8090/api/dm/product/name/list";
            WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    Log.v("okgo_m_4", desc);
                    Toast.makeText(CommunityHospitalDrugsActivity.this, desc, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void doAfterSuccess(String callBackObjs) {
                    // Drops a response whose keyword no longer matches the field, so a slow reply
                    // for an older string cannot overwrite newer suggestions.
                    if (!keyword.equals(communityDrugs.getText().toString())) {
                        return;
                    }
                    JSONArray jsonArray;
                    if (callBackObjs != null) {
                        jsonArray = JSONArray.parseArray(callBackObjs);
                        // Cleared only when a non-null body arrives, so a null body leaves the
                        // previous suggestions in place.
                        dStrs.clear();
                        for (int i = 0; i < jsonArray.size(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String name = jsonObject.getString("genericName");
                            dStrs.add(name);
                        }
                        initPopMenu2();
                    }

                }

            }, url, map);


        }


    }

    /**
     * Reads the stored user again and copies its organisation id, code and name into fields; the
     * returned patinfo list is never filled here.
     */
    private ArrayList getJgid() {
        user = DBService.getUser();
        JGID = user.getOrg_id();
        code = user.getOrgCode();
        fullname = user.getOrgName();

        return patinfo;

    }


    /**
     * Stores the number field of the response in number; on failure the error text is shown as a
     * toast.
     */
    private void getNumber() {
        String url3 = "http://203.0.113.10:8090/api/pat/drugRequest/notAdoptNumber";
        user = DBService.getUser();


        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(CommunityHospitalDrugsActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                    number = jsonObject.getInteger("number");

                }

            }

        }, url3, null);


    }


    /**
     * Shows the dropdown under drugsFirst unless the text equals the last picked name.
     */
    private void initPopMenu2() {


        if (!communityDrugs.getText().toString().equals(GName)) {
            View popupView = getLayoutInflater().inflate(R.layout.pop_item2, null);

            ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);

            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // setText runs judge at once while GName still holds the old name, so a
                    // suggestion request goes out. GName is set just after, so when that reply
                    // comes back initPopMenu2's guard matches the text and the popup is not
                    // reopened.
                    communityDrugs.setText(dStrs.get(i));
                    GName = dStrs.get(i);
                    like = communityDrugs.getText().toString();
                    pageNo = 1;
                    getCommunity();
                    pop2.dismiss();
                }
            });
            // On the first call only, the popup is built around this inflated view and adapter1 is
            // bound to dStrs. Later calls reuse that popup and refresh adapter1.
            if (pop2 == null) {
                adapter1 = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, dStrs);
                lv.setAdapter(adapter1);


                pop2 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pop2.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));

                pop2.setOutsideTouchable(true);
                // Width is taken from drugsFirst when the popup is first created; if that runs
                // before layout, getWidth returns 0.
                pop2.setWidth(drugsFirst.getWidth());

            }
            // More than 3 suggestions caps the height at 500 pixels; 3 or fewer wrap to their
            // content.
            if (dStrs.size() > 3) {
                pop2.setHeight(500);
            } else {
                pop2.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            adapter1.notifyDataSetChanged();
            pop2.update();

            pop2.showAsDropDown(drugsFirst, 0, 0);


        }


    }


    /**
     * back closes the screen, while yuyue_rule and rule_confirm show and hide the rule overlay.
     */
    @OnClick({R.id.back, R.id.yuyue_rule, R.id.rule_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.rule_confirm:
                ruleLyout.setVisibility(View.GONE);
                break;
            case R.id.yuyue_rule:
                ruleLyout.setVisibility(View.VISIBLE);

                break;
        }
    }


}
