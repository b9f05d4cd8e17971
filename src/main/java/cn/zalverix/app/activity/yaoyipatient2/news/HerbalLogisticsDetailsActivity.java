/*
 * Shows a prescription's logistics entries as a pull-to-refresh list, with each row's progress
 * icons chosen by which of its four times are filled in. onCreate needs a PRES_NO extra, binds
 * views and attaches the inner ListAdapter, then runs init and Logistics. The adapter reads the
 * activity's arrayList directly, so each change to that list must be followed by
 * notifyDataSetChanged. A row's pickup button stores that row's CODE in the code field and calls
 * getQuYao, which posts it and on success calls changeState with "140", while a row's address
 * button dims the window and opens a bottom popup listing cates.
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
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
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

//中药物流
public class HerbalLogisticsDetailsActivity extends BaseActivity {


    /**
     * Log tag, kept within the 23-character limit that older Android versions enforce on tags.
     */
    private static final String TAG = "HerbalLogisticsDetailsA";
    @InjectView(R.id.chufang)
    TextView chufang;
    @InjectView(R.id.yaopin)
    TextView yaopin;
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshLayout pushRecipeList;
    @InjectView(R.id.wuliuxinxi)
    LinearLayout wuliuxinxi;
    private String type;
    /**
     * Set to 1 on each pull-to-refresh.
     */
    private int pageNo;
    private String ids;
    private String id2;
    private String id_cards;
    @InjectView(R.id.biaoti)
    LinearLayout biaoti;
    private String AGENT_TYPE;
    private String types;
    private String DELIVERY_POINT_ADRR;
    private String DELIVERY_POINT_ID;
    private Integer status;
    /**
     * ListAdapter reads this list directly for both getCount and getView, so it is the single
     * source of rows; pull-to-refresh clears it.
     */
    private ArrayList<Logistics> arrayList = new ArrayList<Logistics>();


    /**
     * Refreshed from DBService on create and again on every Logistics call.
     */
    User user;
    ArrayList<String> id = new ArrayList<String>();
    ArrayList<String> statuss = new ArrayList<String>();
    private String[] date = new String[3];

    private String dizhi2;
    private String DELIVERY_TYPE;


    private TranslateAnimation animation;
    private ListAdapter listAdapter;
    private String PRES_NO;

    private String UPDATE_TIME;
    private String PRES_NOS = "";
    private String CODE = "";
    private String STATUSS = "";
    private String XH;
    private String PRESC_ADDRESS = "";
    /**
     * number stays 0 in the code shown, so picking any popup entry past the first sets number2 to
     * 2.
     */
    private int number = 0;
    private int number2 = 0;

    private int k = 0;
    private String is_spinner;

    /**
     * Views of the row whose address button was tapped last; the popup's item handler changes
     * their visibility, so they must be assigned before bottomDialog runs.
     */
    TextView shenhes;
    TextView xiugaidizhis;
    /**
     * Holds the popup currently or most recently shown; each bottomDialog call replaces it.
     */
    PopupWindow pop1 = null;
    /**
     * cates feeds the popup list; xilai2 clears cates and cates3, and refresh clears cates2.
     */
    private ArrayList<String> cates = new ArrayList<String>();
    private ArrayList<String> cates3 = new ArrayList<String>();
    private ArrayList<String> cates2 = new ArrayList<String>();
    private String COMMON_NAME = "";

    /**
     * Running minimum kept by min, starting at 5.
     */
    private int x = 5;


    /**
     * Cleared on refresh together with arrayList and id.
     */
    private Set<String> set = new HashSet<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.inject must follow setContentView, since it looks views up in the inflated
        // layout, and must precede setAdapter, which needs lvRecipe.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_herbal_logistics_details);
        ButterKnife.inject(this);
        listAdapter = new ListAdapter(arrayList, new HerbalLogisticsDetailsActivity());
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        try {
            // getSerializableExtra gives null when the extra is missing; the catch covers a value
            // that cannot be cast to String.
            PRES_NO = (String) getIntent().getSerializableExtra("PRES_NO");
        } catch (Exception e) {
            Log.d(TAG, "页面跳转未传值");
            e.printStackTrace();
        }
        // Without a prescription number the screen closes before touching the user or list data;
        // the return keeps init from calling substring on null.
        if (PRES_NO == null) {
            finish();
            return;
        }

        user = DBService.getUser();
        init();
        Logistics();

    }

    private void init() {
        String substring = PRES_NO.substring(0, 1);

        xilai2();

        id2 = PRES_NO;
    }

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1 and empties every collection the rows are built
                // from, so entries are not appended twice.
                pageNo = 1;
                arrayList.clear();
                id.clear();
                set.clear();
                cates2.clear();
                // Logistics runs synchronously here, so the notify below sees whatever arrayList
                // holds once it returns.
                Logistics();
                // Without setRefreshing(false) the indicator would keep spinning after the list is
                // redrawn.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);//将下拉刷新状态的值设置为不刷新状态
                }
            }
        });
    }

    private void update(int position, String codes) {


    }


    private void Shelf(String code) {
        if ("1".equals(types)) {
        }
        User user = DBService.getUser();

    }




    private void xilai2() {
        cates.clear();
        cates3.clear();

    }





    private void bottomDialog(final TextView textView, final int position, final String code) {
        //获取inflater
        View popupView = getLayoutInflater().inflate(R.layout.pop_item3, null);
        // Slides the popup up from one parent height below its final spot (y from 1 to 0 of the
        // parent) over 200 ms.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0f);
        animation.setDuration(200);
        LinearLayout guanbi = (LinearLayout) popupView.findViewById(R.id.guanbi);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lighton();
                pop1.dismiss();
            }
        });
        ListView lv = (ListView) popupView.findViewById(R.id.lv_pop);
        // Rows are the current contents of cates; an empty list opens an empty popup.
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cates));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Here position is the tapped popup entry's index, which shadows bottomDialog's
                // row position, so update also receives the entry index.
                textView.setText(cates.get(position));
                // With number at 0, entry 0 leaves number2 unchanged, while entry 2, for example,
                // sets it to 2.
                if (number < position) {
                    number2 = 2;
                }
                is_spinner = cates.get(position);
                // These are the activity fields set by the row click, not views inside this popup.
                xiugaidizhis.setVisibility(View.GONE);
                shenhes.setVisibility(View.VISIBLE);
                update(position, code);
                lighton();
                pop1.dismiss();

            }
        });


        // Created full width, then narrowed below to biaoti's width.
        pop1 = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //点击空白处时，隐藏掉pop窗口
        pop1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));

        // Focusable lets the popup take the back key and outside taps that close it.
        pop1.setFocusable(true);
        // Every way of closing the popup, outside taps included, passes through here, so the
        // window returns to full brightness.
        pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        pop1.setOutsideTouchable(true);
        pop1.setWidth(biaoti.getWidth());
        // update applies the width change made after construction.
        pop1.update();
        // biaoti supplies the window to show in; the popup sits at that window's bottom centre.
        pop1.showAtLocation(biaoti, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);

    }

    /**
     * Window alpha 0.3 dims the whole activity behind the popup; the row's address click calls
     * this just before bottomDialog.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    private void lighton() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    /**
     * Also bound to R.id.back by the generated injector; finish closes this screen.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

        }
    }

    private void Logistics() {
        // Re-reads the user and id card on each call so a refresh uses the currently stored
        // account.
        user = DBService.getUser();
        id_cards = user.getIdCard();
        PRES_NO.substring(0, 1);
        OrderInformation2();


    }

    private ArrayList OrderInformation2() {
        return arrayList;
    }


    private void changeState(String status) {

    }

    /**
     * Requires code to be set first; the pickup button assigns the row's CODE immediately before
     * calling this.
     */
    private void getQuYao() {//请求开柜取药
       JSONObject jsonObject=new JSONObject();
        // The payload is an XML fragment carrying the order code with order and operation types of
        // 2, sent as the "p" field of a JSON body.
        String pr="<XMLDATA><CODE>" + code + "</CODE><ORDER_TYPE>2</ORDER_TYPE><OP_TYPE>2</OP_TYPE></XMLDATA>";

        jsonObject.put("p",pr);
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
                                              @Override
                                              public void doAfterSuccess(String string) {
                                                  // The reply is a JSON object whose RTN_VAL selects
                                                  // the outcome and whose RTN_STR carries the message
                                                  // shown to the user.
                                                  JSONObject obj = JSONObject.parseObject(string);
                                                  String RTN_VAL = obj.getString("RTN_VAL");
                                                  String RTN_STR = obj.getString("RTN_STR");
                                                  // On "1" the message is shown and the state moves to
                                                  // "140", the value getView checks to swap the pickup
                                                  // button for the picked-up label; on "0" only the
                                                  // message is shown, and any other value gives no
                                                  // feedback.
                                                  if (RTN_VAL.equals("1")) {
                                                      toast(RTN_STR);

                                                      changeState("140");
                                                  } else if (RTN_VAL.equals("0")) {
                                                      toast(RTN_STR);
                                                  }
                                              }
                                          }

                ,"http://203.0.113.26:8090/api/cabinet/openCabinet",jsonObject);


    }

    private String code;
    private int xiabiao;

    /**
     * Keeps x as the smallest value passed so far: from 5, min(3) sets 3 and a later min(7) leaves
     * 3.
     */
    private void min(int x2) {
        if (x > x2)
            x = x2;
    }

    /**
     * Rows come straight from the outer arrayList, so the adapter must be notified after that list
     * changes.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Logistics> indexLists, HerbalLogisticsDetailsActivity herbalLogisticsDetailsActivity) {

            ArrayList<Logistics> indexList = arrayList;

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

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // getCount reads the same list, so position stays within arrayList's bounds while the
            // two agree.
            final Logistics indexList = arrayList.get(position);
            // A new row is inflated on every call and convertView is not reused, so each row
            // starts from the layout's default visibilities.
            View inflate = LayoutInflater.from(HerbalLogisticsDetailsActivity.this).inflate(R.layout.activity_logistics_detail_list, null, false);

            TextView dizhi = (TextView) inflate.findViewById(R.id.dizhi);
            TextView shijian1 = (TextView) inflate.findViewById(R.id.shijian1);
            TextView shijian2 = (TextView) inflate.findViewById(R.id.shijian2);
            TextView shijian3 = (TextView) inflate.findViewById(R.id.shijian3);
            TextView shijian4 = (TextView) inflate.findViewById(R.id.shijian4);
            final TextView xiugaidizhis = (TextView) inflate.findViewById(R.id.xiugaidizhi);
            final TextView shenhes = (TextView) inflate.findViewById(R.id.shenhe);
            TextView bianhao = (TextView) inflate.findViewById(R.id.bianhao);
            TextView dingdanhao = (TextView) inflate.findViewById(R.id.dingdanhao);


            TextView kequ = (TextView) inflate.findViewById(R.id.dingdanhao);//可取
            TextView yichuku = (TextView) inflate.findViewById(R.id.dingdanhao);//已出库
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

            dizhi.setText(indexList.getAddress());
            final String times1 = indexList.getTime1();
            final String times2 = indexList.getTime2();
            String times3 = indexList.getTime3();
            String times4 = indexList.getTime4();

            // Concatenation runs left to right, so position 0 gives 0 + 1 = 1 and then "1":
            // numbering is 1-based.
            bianhao.setText(position + 1 + "");
            dingdanhao.setText(indexList.getCODE());//订单号

            // The order block is hidden for every row. STATUSS "0", "1" or "2" shows shenhes with
            // the matching text; any other value leaves both views as inflated.
            dingdan.setVisibility(View.GONE);
            //判断有无修订地址
            if ("0".equals(indexList.getSTATUSS())) {
                xiugaidizhis.setVisibility(View.GONE);
                shenhes.setVisibility(View.VISIBLE);
            } else if ("1".equals(indexList.getSTATUSS())) {
                xiugaidizhis.setVisibility(View.GONE);
                shenhes.setVisibility(View.VISIBLE);
                shenhes.setText("审核通过");
            } else if ("2".equals(indexList.getSTATUSS())) {
                xiugaidizhis.setVisibility(View.GONE);
                shenhes.setVisibility(View.VISIBLE);
                shenhes.setText("审核不通过");
            }
            // The checks below use "".equals, so a null time is not treated as empty and falls
            // through to a later branch.
            shijian1.setText(times1);
            shijian2.setText(times2);
            shijian3.setText(times3);
            shijian4.setText(times4);
            //订单状态替换
            if (("").equals(times1) && ("").equals(times2) && (("").equals(times3) || "无".equals(times3))) {
                // Example: time1 "", time2 "" and time3 "无" land here and swap zhuangtai4 for
                // zhuangtai44; with time3 holding other non-empty text the next branch runs and
                // swaps zhuangtai3 instead.
                zhuangtai4.setVisibility(View.GONE);
                kequ.setTextColor(Color.parseColor("#999999"));
                yipeiyao.setTextColor(Color.parseColor("#4D4D4D"));

                zhuangtai44.setVisibility(View.VISIBLE);
            } else if (("").equals(times1) && ("").equals(times2)) {
                zhuangtai3.setVisibility(View.GONE);
                kequ.setTextColor(Color.parseColor("#999999"));
                yijianyao.setTextColor(Color.parseColor("#4D4D4D"));

                zhuangtai33.setVisibility(View.VISIBLE);
            } else if (("").equals(times1)) {
                // Only time1 empty: zhuangtai2 is swapped for zhuangtai22.
                zhuangtai2.setVisibility(View.GONE);
                kequ.setTextColor(Color.parseColor("#999999"));
                yichuku.setTextColor(Color.parseColor("#4D4D4D"));

                zhuangtai22.setVisibility(View.VISIBLE);
            } else {
                // time1 filled: the first icon pair is swapped and the pickup button shown; no
                // other branch reveals it.
                zhuangtai1.setVisibility(View.GONE);
                zhuangtai11.setVisibility(View.VISIBLE);
                quyao.setVisibility(View.VISIBLE);
            }
            // Runs after the time branches, so a CODE of "140" hides the pickup button even when
            // the last branch showed it.
            if ("140".equals(indexList.getCODE())) {
                quyao.setVisibility(View.GONE);
                yiquyao.setVisibility(View.VISIBLE);
            }
            // A time3 of "无" removes that step's row and its divider instead of showing the text.
            if (!("无").equals(times3)) {
                shijian3.setText(times3);
            } else {
                yijianyaolan.setVisibility(View.GONE);
                shu2.setVisibility(View.GONE);
            }
            final TextView finalDizhi = dizhi;

            xiugaidizhis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lightoff();
                    // Copies this row's views into the activity fields that bottomDialog's item
                    // handler changes; this must happen before bottomDialog.
                    HerbalLogisticsDetailsActivity.this.shenhes = shenhes;
                    HerbalLogisticsDetailsActivity.this.xiugaidizhis = xiugaidizhis;
                    bottomDialog(finalDizhi, position, indexList.getCODE());
                }
            });

            quyao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // code is a shared field, so the most recent tap decides which order getQuYao
                    // sends.
                    code = indexList.getCODE();
                    getQuYao();
                }
            });
            xiugaidizhis.setVisibility(View.GONE);
            shenhes.setVisibility(View.GONE);
            return inflate;
        }
    }
}
