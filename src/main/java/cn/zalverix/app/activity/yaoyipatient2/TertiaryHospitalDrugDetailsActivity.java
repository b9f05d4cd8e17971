/*
 * Shows a searchable, swipe-refreshable list of drug entries that arrive through the launching
 * intent, with a rules panel that can be shown or hidden. onCreate injects the views and fills
 * prolist from the intent. It then attaches a ListAdapter that reads prolist directly, so changes
 * to prolist show up after notifyDataSetChanged. Search text moves from drugsSerc into the like
 * field through the search button, the keyboard search action or the text watcher. The button and
 * keyboard paths also reset pageNo to 1, clear prolist and call getSame, and the refresh and
 * load-more gestures drive the same pageNo/prolist/getSame cycle. Booking confirmations and
 * notices use small AlertDialogs built from inflated layouts.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.DrugsDetails;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class TertiaryHospitalDrugDetailsActivity extends BaseActivity {
    @InjectView(R.id.drugs_serc)
    AutoCompleteTextView drugsSerc;
    @InjectView(R.id.login_clear)
    ImageView loginClear;
    @InjectView(R.id.drug_searchs)
    LinearLayout drugSearchs;
    @InjectView(R.id.drugs_first)
    LinearLayout drugsFirst;
    @InjectView(R.id.drugs_recipe_list)
    ListView drugsRecipeList;
    @InjectView(R.id.push_drugs_list)
    SwipeRefreshView pushDrugsList;
    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.rule_confirm)
    TextView ruleConfirm;
    @InjectView(R.id.rule_layout)
    FrameLayout ruleLyout;
    String GName;
    ArrayList<String> id = new ArrayList<String>();
    private ArrayAdapter<String> adapter1;
    private ListAdapter listAdapter;
    private String is_show;
    private String code;
    private String fullname;
    private String JGID;
    private int number;
    private String pro_number;
    private String pro_status;
    private String pro_isshow;
    User user;
    private String status;
    private String product;
    private String content;
    private String bo_id;
    private String yygl;
    private ArrayAdapter adpt;
    /**
     * Static, so one click timestamp is shared by every instance of this activity within the
     * process, and it survives the activity being recreated.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 3000;
    /**
     * 当前页数
     */
    private int pageNo;
    String like;

    /**
     * Backing data for the list. ListAdapter reads this field rather than its constructor
     * argument, so the list must be changed in place with clear and addAll and never reassigned.
     */
    private ArrayList<DrugsDetails> prolist = new ArrayList<>();

    private ArrayList<String> dStrs = new ArrayList<>();

    private ArrayList<String> comms = new ArrayList<>();
    private ArrayList<String> Drug_status = new ArrayList<>();
    private ArrayList<String> patinfo = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tertiary_hospital_drug_details);
        ButterKnife.inject(this);

        // The launching intent must carry extras, because getExtras() returns null when there are
        // none; a missing "id" key only leaves bo_id null.
        bo_id = getIntent().getExtras().getString("id");

        // prepare swipe layout
        pushDrugsList.setItemCount(10);          // set item count

        // init view
        initView();
        getNumber();
        getJgid();
        // initView has to run first so the adapter is built over the entries already copied from
        // the intent; initEvent then uses this same adapter instance.
        listAdapter = new ListAdapter(prolist, TertiaryHospitalDrugDetailsActivity.this);
        drugsRecipeList.setAdapter(listAdapter);
        initEvent(listAdapter);

        drugsFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clearing the text fires the text watcher added below, which hides the clear
                // icon.
                drugsSerc.setText("");


            }
        });
        drugSearchs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (drugsSerc.getText().toString().equals("")) {
                    toast("请输入查询条件！");

                } else {
                    // Only this button path is throttled; the keyboard search action below calls
                    // getSame without asking isClickAllowed.
                    if (isClickAllowed()) {
                        like = drugsSerc.getText().toString();
                        // prolist is emptied before getSame so that a new query starts at page 1
                        // with no rows left from the previous one.
                        prolist.clear();
                        pageNo = 1;
                        getSame();
                    } else {
                        toast("你点的太快啦！");
                    }

                }


            }
        });

        /**
         * 药品搜索
         */
        drugsSerc.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//点击搜索按钮
                    like = drugsSerc.getText().toString();
                    prolist.clear();
                    pageNo = 1;
                    getSame();
                }
                // Returning false leaves the editor action unconsumed, so the widget's default
                // handling still runs after the search.
                return false;

            }
        });
        /**
         * 查询条件清除
         */
        loginClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drugsSerc.setText("");
                loginClear.setVisibility(View.GONE);//隐藏X号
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
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") calls made by the drugsFirst
                // and loginClear listeners.
                judge();

            }
        };

        drugsSerc.addTextChangedListener(textWatcher);

    }

    /**
     * Non-empty text resets paging to page 1, copies the text into like through CommunityDrugName
     * and shows the clear icon. Empty text only hides the icon and leaves like and pageNo as they
     * were.
     */
    private void judge() {


        if (!drugsSerc.getText().toString().equals("")) {
            pageNo = 1;
            CommunityDrugName();
            loginClear.setVisibility(View.VISIBLE);

        } else {
            loginClear.setVisibility(View.GONE);
        }
    }

    /**
     * Allows a click only if at least MIN_CLICK_DELAY_TIME ms have passed since the previous call,
     * and records the time of every call, allowed or not. Example: calls at 10000 (allowed, if the
     * last call was earlier than 7000), 12000 (2000 ms gap, refused), 14000 (2000 ms since the
     * refused call, refused again) and 17000 (3000 ms gap, allowed). The first call in a process
     * is allowed, because lastClickTime starts at 0.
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
     * 用传入的药品数据初始化列表
     */
    private void initView() {
        // Resets the search and paging state before loading, so the list starts with exactly the
        // entries passed in.
        like = "";
        id.clear();
        pageNo = 1;
        prolist.clear();
        // The "drugsDetails" extra must hold an ArrayList of DrugsDetails; if it is absent, addAll
        // receives null and throws, and a value that is not an ArrayList fails the cast.
        prolist.addAll((ArrayList<DrugsDetails>) getIntent().getExtras().getSerializable("drugsDetails"));
    }

    /**
     * Shows the loading dialog and reads user from DBService, then returns prolist as it is;
     * callers set pageNo and clear prolist before calling it.
     */
    private ArrayList getSame() {
        showDialog("努力加载中");
        user = DBService.getUser();

        return prolist;
    }

    private ArrayList getJgid() {
        user = DBService.getUser();

        return patinfo;
    }

    /**
     * Copies the current search text into like, the query field that the search button and
     * keyboard search also set.
     */
    private void CommunityDrugName() {
        like = drugsSerc.getText().toString();
        if (like.equals(GName)) {

        }

    }

    private ArrayList getDrugDetail() {

        user = DBService.getUser();
        user.getIdCard();
        return prolist;
    }

    /**
     * 初始化所有事件驱动
     */
    private void initEvent(final ListAdapter listAdapter) {
        // Notifies the adapter before clearing, then resets to page 1, clears prolist and calls
        // getSame. The spinner is stopped, and the adapter notified again, only if the view still
        // reports that it is refreshing.
        pushDrugsList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (listAdapter != null) {
                    pushDrugsList.resetFoot();
                    listAdapter.notifyDataSetChanged();
                }

                pageNo = 1;
                prolist.clear();
                getSame();

                if (pushDrugsList.isRefreshing()) {
                    listAdapter.notifyDataSetChanged();
                    pushDrugsList.setRefreshing(false);
                }
            }
        });
        //监听加载更多
        pushDrugsList.setOnLoadMoreListener(new SwipeRefreshView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadMore();
            }
        });
    }

    /**
     * 正在加载
     */
    private void loadMore() {
        // Moves to the next page without clearing prolist, unlike refresh and search, which reset
        // pageNo to 1 and empty the list first.
        pageNo = pageNo + 1;
        getSame();
    }


    /**
     * One handler for the three ids wired by the injector: back closes the activity, rule_confirm
     * hides the rules panel and yuyue_rule shows it. Any other id falls through the switch and
     * nothing happens.
     */
    @OnClick({R.id.back, R.id.rule_confirm, R.id.yuyue_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rule_confirm:
                ruleLyout.setVisibility(View.GONE);
                break;
            case R.id.yuyue_rule:
                ruleLyout.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void yuyueItemOnClick() {
    }

    /**
     * Maps message codes 0 to 3 to notice dialogs, and any other code is ignored. Code 2 shows the
     * activity's content field, so content must be set before that message is handled.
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

                case 2:
                    showBookingDialog("提示", content);
                    break;
                case 3:
                    showBookingDialog("提示", "不可以重复预约该药品！");
                    break;
            }
        }
    };
    PopupWindow pop2 = null;

    /**
     * The content parameter hides the field of the same name, so the dialog shows the text the
     * caller passes. The single button only dismisses the dialog.
     */
    private void showBookingDialog(String title, final String content) {
        AlertDialog.Builder builder2 = new AlertDialog.Builder(this);
        View view2 = View.inflate(this, R.layout.activity__or_continuation14, null);
        builder2.setView(view2);
        Button btn0 = (Button) view2.findViewById(R.id.queren);
        TextView cont = (TextView) view2.findViewById(R.id.content);
        cont.setText(content);
        final AlertDialog alertDialog2 = builder2.create();
        alertDialog2.show();
        btn0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog2.dismiss();

            }
        });
    }

    private void getNumber() {
        user = DBService.getUser();

    }


    /**
     * 药品适配器
     */
    class ListAdapter extends BaseAdapter {


        /**
         * The arguments are not stored. The adapter reads the enclosing activity's prolist, so its
         * count and rows follow that list.
         */
        public ListAdapter(ArrayList<DrugsDetails> prolist, TertiaryHospitalDrugDetailsActivity context) {


        }

        @Override
        public int getCount() {
            return prolist.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself, not the DrugsDetails entry; to get the entry, index
            // prolist with the position.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;

        }

        /**
         * Inflates a fresh row on every call and ignores the recycled view, so the disabled
         * "booked" styling set below cannot carry over to another row.
         */
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final DrugsDetails item = prolist.get(i);

            View layout = LayoutInflater.from(TertiaryHospitalDrugDetailsActivity.this).inflate(R.layout.activity_community_hospital_drugs_items, null, false);

            TextView drugs_yuyue = layout.findViewById(R.id.drugs_yuyue);
            TextView name = layout.findViewById(R.id.drug_name);
            TextView guige = layout.findViewById(R.id.drug_model);
            TextView sell = layout.findViewById(R.id.drug_company);
            TextView prcie = layout.findViewById(R.id.drug_money);
            ImageView drugs_photo = layout.findViewById(R.id.drug_photo);
            TextView view3 = layout.findViewById(R.id.re_statusVal);
            // Status "3" marks the drug as already booked, so its button is relabelled and
            // disabled. getIs_drug() must not return null, because equals is called on it.
            if (item.getIs_drug().equals("3")) {
                drugs_yuyue.setText("已预约");
                drugs_yuyue.setEnabled(false);
                drugs_yuyue.setBackgroundResource(R.drawable.bg_dialog_confirm17);
            }
            // Opens a confirm/cancel dialog: confirm calls yuyueItemOnClick and then dismisses it,
            // while cancel only dismisses it. On a disabled button this listener does not fire.
            drugs_yuyue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AlertDialog.Builder builder2 = new AlertDialog.Builder(TertiaryHospitalDrugDetailsActivity.this);
                    View view2 = View.inflate(TertiaryHospitalDrugDetailsActivity.this, R.layout.activity__or_continuation14_2, null);
                    builder2.setView(view2);
                    Button btn0 = (Button) view2.findViewById(R.id.queren);
                    Button quxiao = (Button) view2.findViewById(R.id.quxiao);
                    final AlertDialog alertDialog2 = builder2.create();
                    alertDialog2.show();
                    btn0.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            yuyueItemOnClick();

                            alertDialog2.dismiss();

                        }
                    });
                    quxiao.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog2.dismiss();

                        }
                    });
                }

            });
            name.setText(item.getGENERIC_NAME());
            guige.setText(item.getMODEL());
            sell.setText(item.getPRODUCER_NAME());
            prcie.setText(item.getBIDDING_PRICE());


            // Glide loads the thumbnail only for a non-blank URL; otherwise the freshly inflated
            // row keeps its layout's default image.
            if (!StringUtil.isBlank(item.getSmall_photo())) {
                Glide.with(TertiaryHospitalDrugDetailsActivity.this)
                        .load(item.getSmall_photo())
                        .dontAnimate()
                        .into(drugs_photo);
            }
            return layout;

        }
    }

}
