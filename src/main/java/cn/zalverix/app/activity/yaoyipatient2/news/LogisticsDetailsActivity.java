/*
 * Shows the logistics progress of one prescription or order, whose number arrives in the PRES_NO
 * intent extra, as a pull-to-refresh list of Logistics rows. onCreate binds the views and attaches
 * a ListAdapter that reads the shared arrayList. It then wires refresh and runs init and
 * Logistics, both of which branch on whether PRES_NO starts with "P". Each row shows an address,
 * four timestamps and a review label, and it picks which progress icons to highlight from which
 * timestamps are empty. A row's buttons either open a dimmed bottom popup listing cates, whose
 * choice is written back into that row's views, or post an open-cabinet request through
 * WebPostManager.
 */
package cn.zalverix.app.activity.yaoyipatient2.news;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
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
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.doctor.bean.Logistics;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class LogisticsDetailsActivity extends BaseActivity {

    private static final String TAG = "LogisticsDetailsActivit";
    @InjectView(R.id.chufang)
    TextView chufang;
    @InjectView(R.id.yaopin)
    TextView yaopin;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.biaoti)
    LinearLayout biaoti;
    @InjectView(R.id.wuliuxinxi)
    LinearLayout wuliuxinxi;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshLayout pushRecipeList;
    /**
     * These hold the row views captured by a row's click handler just before bottomDialog opens.
     * The popup's item handler changes their visibility, so they must be assigned before any
     * option can be picked.
     */
    TextView shenhes;
    TextView xiugaidizhis;
    private String type;
    private String types;
    private int pageNo;
    private ListAdapter listAdapter;
    /**
     * Backing list for the list view. ListAdapter reads this field directly rather than its
     * constructor argument, and a refresh clears it.
     */
    private ArrayList<Logistics> arrayList = new ArrayList<>();
    private String ids;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();
    private String[] date = new String[3];
    private String PRES_NO;
    private String PRES_NOS = "";
    private String CODE = "";
    private String UPDATE_TIME;
    private String is_spinner;
    private Integer status;
    private String DELIVERY_TYPE;
    private String STATUSS = "";
    private String PRESC_ADDRESS = "";
    private  int number = 0;
    private  int number2 = 0;
    private int k = 0;
    private String DELIVERY_POINT_ID;
    private  TranslateAnimation animation;
    PopupWindow pop1 = null;
    private ArrayList<String> cates = new ArrayList<>();
    private ArrayList<String> cates3 = new ArrayList<>();
    private ArrayList<String> cates2 = new ArrayList<>();
    private String DELIVERY_POINT_ADRR;
    private String COMMON_NAME = "";
    private int xiabiao;
    User user;
    /**
     * Order code of the row whose pick-up button was tapped. getQuYao reads it, so it is assigned
     * right before that call.
     */
    private String code;
    private String id2;
    private String dizhi2;
    /**
     * Running minimum maintained by min, starting at 5.
     */
    private int x = 5;
    private String id_cards;
    private Set<String> set = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_details);
        ButterKnife.inject(this);
        // The adapter's counts and rows come from this activity's arrayList at the moment it is
        // notified.
        listAdapter = new ListAdapter(arrayList, new LogisticsDetailsActivity());
        lvRecipe.setAdapter(listAdapter);

        // Refresh wiring needs pushRecipeList, so it must come after ButterKnife.inject.
        initEvent(listAdapter);
        try {
            PRES_NO = (String) this.getIntent().getSerializableExtra("PRES_NO");
        } catch (Exception e) {
            Log.d(TAG, "页面跳转未传值");
            e.printStackTrace();
        }
        user = DBService.getUser();
        // Both init and Logistics take the first character of PRES_NO, so it must be non-null and
        // non-empty by this point; substring(0,1) throws on an empty string.
        init();
        Logistics();
    }

    private void init() {
        // Numbers starting with "P" take the xilai path. Any other number takes xilai2 and is also
        // kept in id2.
        if(PRES_NO.substring(0,1).equals("P")){
            xilai();
        } else {
            xilai2();
            id2 = PRES_NO;
        }
    }

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging and every accumulated collection before reloading, so rows from
                // the previous load are not added a second time.
                pageNo = 1;
                arrayList.clear();
                id.clear();
                set.clear();
                cates2.clear();
                Logistics();
                // The adapter is notified once Logistics returns, and the spinner is stopped only
                // if it is still showing.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
    }

    private void update(int s, String codes) {
        if (codes.substring(0, 1).equals("P")) {
        }
    }

    private void Shelf(String code) {
        if ("1".equals(types)) {
        }

        DBService.getUser();
    }

    private void xilai() {
        cates.clear();
        cates3.clear();
    }

    private void xilai2() {
        cates.clear();
        cates3.clear();
    }

    private void bottomDialog(final TextView textView, final int s, final String code) {
        View popupView = getLayoutInflater().inflate(R.layout.pop_item3, null);
        // Slides the popup content up from one full parent height below its resting place to
        // offset 0, over 200 ms.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(200);
        LinearLayout guanbi = (LinearLayout) popupView.findViewById(R.id.guanbi);
        // Restores full brightness and closes the popup when the close button is tapped.
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lighton();
                pop1.dismiss();
            }
        });
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        // Options come from cates, which xilai and xilai2 clear, so an empty cates gives an empty
        // popup.
        lv.setAdapter(new ArrayAdapter<String>(LogisticsDetailsActivity.this, android.R.layout.simple_list_item_1, cates));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                textView.setText(cates.get(i));
                // number starts at 0 and nothing shown changes it, so picking any item after the
                // first sets number2 to 2. For example, i = 0 leaves number2 unchanged, while i =
                // 3 sets it.
                if (number<i){
                    number2 = 2;
                }
                is_spinner = cates.get(i);
                // Acts on the row views that the tapped row stored in xiugaidizhis and shenhes: it
                // hides the address-change button and shows the review label.
                xiugaidizhis.setVisibility(View.GONE);
                shenhes.setVisibility(View.VISIBLE);
                update(i,code);
                lighton();
                pop1.dismiss();
            }
        });
        pop1 = new PopupWindow(popupView, FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        pop1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        pop1.setFocusable(true);
        // Restores brightness on every close path, including the outside taps allowed below, not
        // only the close button.
        pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        pop1.setOutsideTouchable(true);
        // Matches the popup width to the biaoti header and anchors the popup to the bottom centre
        // of the window.
        pop1.setWidth(biaoti.getWidth());
        pop1.update();
        pop1.showAtLocation(biaoti, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Dims the whole window to 30% opacity while a popup is open; lighton sets it back to 1.
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }

    private void Logistics() {
        user = DBService.getUser();
        // The user is fetched again on each load, so id_cards follows the currently stored user.
        id_cards = user.getIdCard();
        // Only "P" numbers are loaded here, with index 0 for the number itself.
        if (PRES_NO.substring(0, 1).equals("P")) {
            OrderInformations(PRES_NO,0);
        }
    }

    /**
     * Loads each code in cates2, numbering them from 1 so they follow the index 0 used for PRES_NO
     * in Logistics. It returns the shared arrayList itself.
     */
    private ArrayList OrderInformation() {
        for (int k = 0; k < cates2.size(); k++) {
            OrderInformations(cates2.get(k),k + 1);
        }


        return arrayList;
    }

    private void OrderInformations(final String codes,final int ks) {
    }

    private  ArrayList OrderInformation2() {
        return arrayList;
    }

    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Logistics> indexLists, LogisticsDetailsActivity indexListActivity) {
            ArrayList<Logistics> indexLists2 = indexLists;
        }

        @Override
        public int getCount() {
            // Counts the outer arrayList, the same list getView indexes into.
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself rather than the Logistics row.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final Logistics listt = arrayList.get(position);

            // Inflates a fresh row on every call; convertView is not reused.
            View inflate = LayoutInflater.from(LogisticsDetailsActivity.this).inflate(R.layout.activity_logistics_detail_list, null, false);
            final TextView dizhi = (TextView) inflate.findViewById(R.id.dizhi);
            TextView shijian1 = (TextView) inflate.findViewById(R.id.shijian1);
            TextView shijian2 = (TextView) inflate.findViewById(R.id.shijian2);
            TextView shijian3 = (TextView) inflate.findViewById(R.id.shijian3);
            TextView shijian4 = (TextView) inflate.findViewById(R.id.shijian4);
            final TextView xiugaidizhi = (TextView) inflate.findViewById(R.id.xiugaidizhi);
            final TextView shenhe = (TextView) inflate.findViewById(R.id.shenhe);
            TextView bianhao = (TextView) inflate.findViewById(R.id.bianhao);
            TextView dingdanhao = (TextView) inflate.findViewById(R.id.dingdanhao);
            TextView kequ = (TextView) inflate.findViewById(R.id.dingdanhao);
            TextView yichuku = (TextView) inflate.findViewById(R.id.dingdanhao);
            TextView yijianyao = (TextView) inflate.findViewById(R.id.dingdanhao);
            TextView yipeiyao = (TextView) inflate.findViewById(R.id.dingdanhao);
            TextView quyao = (TextView) inflate.findViewById(R.id.tv_drugs);
            TextView yiquyao = (TextView) inflate.findViewById(R.id.tv_drugs2);
            ImageView zhuangtai1 = (ImageView) inflate.findViewById(R.id.zhuangtai1);
            ImageView zhuangtai11 = (ImageView) inflate.findViewById(R.id.zhuangtai11);
            ImageView zhuangtai2 = (ImageView) inflate.findViewById(R.id.zhuangtai2);
            ImageView zhuangtai22 = (ImageView) inflate.findViewById(R.id.zhuangtai22);
            ImageView zhuangtai3 = (ImageView) inflate.findViewById(R.id.zhuangtai3);
            ImageView zhuangtai33 = (ImageView) inflate.findViewById(R.id.zhuangtai33);
            ImageView zhuangtai4 = (ImageView) inflate.findViewById(R.id.zhuangtai4);
            ImageView zhuangtai44 = (ImageView) inflate.findViewById(R.id.zhuangtai44);
            View shu2 = inflate.findViewById(R.id.shu2);
            LinearLayout yijianyaolan = (LinearLayout) inflate.findViewById(R.id.yijianyaolan);
            LinearLayout dingdan = (LinearLayout) inflate.findViewById(R.id.dingdan);
            dizhi.setText(listt.getAddress());
            String times1 = listt.getTime1();
            String times2 = listt.getTime2();
            String times3 = listt.getTime3();
            String times4 = listt.getTime4();
            // Rows are numbered from 1 for display, so position 0 shows "1".
            int a = position + 1;
            bianhao.setText(a + "");
            dingdanhao.setText(listt.getCODE());
            // STATUSS "0" shows the label with its layout text, while "1" and "2" also set their
            // own text. Any other value leaves both views as the layout defines them.
            if ("0".equals(listt.getSTATUSS())) {
                xiugaidizhi.setVisibility(View.GONE);
                shenhe.setVisibility(View.VISIBLE);
            } else if ("1".equals(listt.getSTATUSS())) {
                xiugaidizhi.setVisibility(View.GONE);
                shenhe.setVisibility(View.VISIBLE);
                shenhe.setText("审核通过");
            } else if ("2".equals(listt.getSTATUSS())) {
                xiugaidizhi.setVisibility(View.GONE);
                shenhe.setVisibility(View.VISIBLE);
                shenhe.setText("审核不通过");
            }
            shijian1.setText(times1);
            shijian2.setText(times2);
            shijian3.setText(times3);
            shijian4.setText(times4);
            // The branches test the emptiest case first, so exactly one stage gets highlighted.
            // For example, with times1 and times2 empty and times3 set, the second branch runs and
            // swaps zhuangtai3 for zhuangtai33. Only empty strings count as missing; a null time
            // falls through as if it were filled.
            if ("".equals(times1) && "".equals(times2) && "".equals(times3)) {
                zhuangtai4.setVisibility(View.GONE);
                kequ.setTextColor(Color.parseColor("#999999"));
                yipeiyao.setTextColor(Color.parseColor("#4D4D4D"));
                zhuangtai44.setVisibility(View.VISIBLE);
            } else if ("".equals(times1) && "".equals(times2)) {
                zhuangtai3.setVisibility(View.GONE);
                kequ.setTextColor(Color.parseColor("#999999"));
                yijianyao.setTextColor(Color.parseColor("#4D4D4D"));
                zhuangtai33.setVisibility(View.VISIBLE);
            } else if ("".equals(times1)) {
                zhuangtai2.setVisibility(View.GONE);
                kequ.setTextColor(Color.parseColor("#999999"));
                yichuku.setTextColor(Color.parseColor("#4D4D4D"));
                zhuangtai22.setVisibility(View.VISIBLE);
            } else {
                // When times1 is filled, the final stage icon is switched and the pick-up button
                // is shown.
                zhuangtai1.setVisibility(View.GONE);
                zhuangtai11.setVisibility(View.VISIBLE);
                quyao.setVisibility(View.VISIBLE);
            }
            // Code "140" is the value changeState receives after a successful cabinet open; here
            // it swaps the pick-up button for its done marker. getCODE must not return null at
            // this point.
            if (listt.getCODE().equals("140")){
                quyao.setVisibility(View.GONE);
                yiquyao.setVisibility(View.VISIBLE);
            }
            quyao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lightoff();
                    shenhes = shenhe;
                    xiugaidizhis = xiugaidizhi;
                    bottomDialog(dizhi, position, listt.getCODE());
                }
            });

            // Any times3 other than the fixed placeholder text hides the dingdan block. The
            // placeholder instead hides the yijianyaolan block and its divider.
            if (!"无".equals(times3)) {
                shijian3.setText(times3);
                dingdan.setVisibility(View.GONE);
            } else {
                yijianyaolan.setVisibility(View.GONE);
                shu2.setVisibility(View.GONE);
            }
            // Stores this row's views in the shared fields before calling bottomDialog, which
            // reads them when an option is picked. dizhi is the view that receives the chosen
            // text.
            xiugaidizhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    lightoff();
                    shenhes = shenhe;
                    xiugaidizhis = xiugaidizhi;
                    bottomDialog(dizhi, position, listt.getCODE());
                }
            });
            // A view keeps only its most recent click listener, so tapping quyao records this
            // row's code and then posts the open-cabinet request.
            quyao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    code = listt.getCODE();
                    getQuYao();
                }
            });
            return inflate;
        }
    }

    // 请求开柜取药
    private void getQuYao() {
        JSONObject mJSONObject = new JSONObject();
        // The payload is an XML string carrying the row code with fixed ORDER_TYPE 1 and OP_TYPE
        // 2, sent under the JSON key "p".
        String XMLDATA = "<XMLDATA><CODE>" + code + "</CODE><ORDER_TYPE>1</ORDER_TYPE><OP_TYPE>2</OP_TYPE></XMLDATA>";
        mJSONObject.put("p", XMLDATA);
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String string) {

                JSONObject mJSONObject = JSONObject.parseObject(string);
                String RTN_VAL = mJSONObject.getString("RTN_VAL");
                String RTN_STR = mJSONObject.getString("RTN_STR");
                // RTN_VAL "1" marks success, shows the server message and moves the state to
                // "140". "0" only shows the message, and any other value produces no feedback.
                if (RTN_VAL.equals("1")) {
                    toast(RTN_STR);
                    changeState("140");
                } else if (RTN_VAL.equals("0")) {
                    toast(RTN_STR);
                }
            }
        }, "http://203.0.113.10:8090/api/cabinet/openCabinet", mJSONObject);
    }

    private void changeState(String s) {
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this method, so every other id falls through to
        // default.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;

        }
    }
    /**
     * Keeps x at the smallest value passed so far: starting from 5, min(3) makes it 3, and a later
     * min(7) leaves it at 3.
     */
    private void min(int i) {
        if (x > i) {
            x = i;
        }
    }
}
