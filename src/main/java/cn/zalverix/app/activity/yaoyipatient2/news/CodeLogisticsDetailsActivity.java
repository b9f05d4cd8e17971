/*
 * Shows a prescription's logistics entries in a pull-to-refresh list, one inflated row per
 * Logistics record with its address, four stage times, stage icons and a review label. onCreate
 * injects the views, binds ListAdapter, registers the refresh handler and reads the PRES_NO extra.
 * It then calls Logistics, which loads the stored user and passes PRES_NO on. A refresh resets
 * pageNo, empties arrayList, id, set and cates2, reloads and notifies the adapter. Tapping a row's
 * xiugaidizhi view dims the window and opens a bottom popup listing cates; the row's views reach
 * the popup's handlers through the shenhes and xiugaidizhis fields.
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
import cn.zalverix.app.activity.doctor.bean.Logistics;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 功能：处方提交物流详情
 */
public class CodeLogisticsDetailsActivity extends BaseActivity {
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
    @InjectView(R.id.biaoti)
    LinearLayout biaoti;

    private ListAdapter listAdapter;

    /**
     * Holds the adapter's data. getCount and getView read this field directly, and a refresh
     * empties it.
     */
    private ArrayList<Logistics> arrayList = new ArrayList<>();  //物流详情
    private static final String TAG = "CodeLogisticsDetailsAct";

    User user;

    private String id_cards;   //身份证号
    /**
     * Holds the prescription number from the launching intent. It stays null when the extra is
     * absent or is not a String.
     */
    private String PRES_NO;

    private int pageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_logistics_details);
        // This must run before any injected view is touched; initEvent below already uses
        // pushRecipeList.
        ButterKnife.inject(this);
        listAdapter = new ListAdapter(arrayList, new CodeLogisticsDetailsActivity());
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);

        // A missing extra gives null without reaching the catch. Only a value that is not a String
        // fails the cast and gets logged.
        try {
            PRES_NO = (String) this.getIntent().getSerializableExtra("PRES_NO");  // 处方号
        } catch (Exception e) {
            Log.d(TAG, "页面跳转未传值");
            e.printStackTrace();
        }

        user = DBService.getUser();  //获取用户信息
        init();

        // This runs after PRES_NO and user are set, because Logistics passes PRES_NO on.
        Logistics();
    }

    private void init() {


        xilai();
    }

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                pageNo = 1;

                // The old data and the id, set and cates2 collections are cleared before
                // reloading, so entries from the previous load are not kept next to new ones.
                arrayList.clear();
                id.clear();
                set.clear();
                cates2.clear();
                Logistics();

                // The adapter is notified and the spinner stopped right after the reload call
                // returns, and only while the layout still shows as refreshing.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
    }

    private void update(int position, String CODES) {
    }

    private void Shelf(final String CODE) {


        //判断是否被选中
        if ("1".equals(types)) {

        }
        DBService.getUser();


    }


    PopupWindow pop1 = null;
    private TranslateAnimation animation;
    /**
     * Empties cates, which fills the popup list, and cates3. init calls this once during onCreate.
     */
    private void xilai() {
                cates.clear();
        cates3.clear();
    }

    TextView shenhes;
    TextView xiugaidizhis;

    /**
     * Builds and shows a new PopupWindow on each call and stores it in pop1 so the close and item
     * handlers can dismiss it. shenhes and xiugaidizhis must be set beforehand, because the item
     * handler uses them.
     */
    private void bottomDialog(final TextView textView, final int position, final String CODE) {
        View contentView = getLayoutInflater().inflate(R.layout.pop_item3, null);
                // The content slides up from one parent height below to its resting place (Y goes
                // from 1 to 0, relative to the parent) over 200 ms.
                animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_PARENT, 0);
        animation.setDuration(200);
                LinearLayout guanbi = (LinearLayout) contentView.findViewById(R.id.guanbi);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lighton();
                pop1.dismiss();
            }
        });
                ListView lv = (ListView) contentView.findViewById(R.id.lv_pop);
        // The rows are the strings in cates, in order, and position2 below indexes the same list.
        lv.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, cates));
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                textView.setText(cates.get(position2));

                //选择的时候，判断前面（如果选择了后面）
                if (number < position2) {
                    number2 = 2;
                }

                is_spinner = cates.get(position2);


                // This swaps the two label views of the row that opened the popup, using the views
                // that row passed in before the call.
                xiugaidizhis.setVisibility(View.GONE);
                shenhes.setVisibility(View.VISIBLE);


                // update receives the picked index and the CODE of the row that opened the popup.
                update(position2, CODE);
                lighton();
                pop1.dismiss();
            }
        });
                pop1 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable with a background lets a tap outside dismiss the
        // popup. That dismissal also runs onDismiss and restores the window's opacity.
        pop1.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        pop1.setFocusable(true);
        pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                lighton();
            }
        });
        pop1.setOutsideTouchable(true);


        // The popup takes biaoti's current width and is placed at the bottom center of biaoti's
        // window.
        pop1.setWidth(biaoti.getWidth());
        pop1.update();
        pop1.showAtLocation(biaoti, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        contentView.startAnimation(animation);
    }

    //改变窗口透明度
    private void lightoff() {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 0.3f;
        getWindow().setAttributes(lp);
    }

    //改变窗口透明度
    private void lighton() {
        WindowManager.LayoutParams lp = getWindow()
                .getAttributes();
        lp.alpha = 1f;
        getWindow().setAttributes(lp);
    }


    /**
     * Re-reads the stored user on each call and keeps its ID card number in id_cards. It then
     * calls OrderInformations with PRES_NO and 0.
     */
    private void Logistics() {

        user = DBService.getUser();  //获取用户信息
        id_cards = user.getIdCard();


        OrderInformations(PRES_NO, 0);

    }

    private void OrderInformations(final String CODE, int noCodePara) {
    }


    private String[] date = new String[3];

    /**
     * Row adapter for the logistics list. getCount and getView read the activity's arrayList
     * field, not the constructor arguments.
     */
    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Logistics> indexLists, CodeLogisticsDetailsActivity codeLogisticsDetailsActivity) {
            arrayList = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {

            // Returns the index, not the Logistics entry; getView fetches the entry from arrayList
            // itself.
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parents) {
            final Logistics logistics = arrayList.get(position);
            // A new row is inflated on every call and convertView is never reused, so each bind
            // creates fresh views and listeners.
            View layoutView = LayoutInflater.from(CodeLogisticsDetailsActivity.this)
                    .inflate(R.layout.activity_logistics_detail_list, null, false);
            final TextView dizhi = (TextView) layoutView.findViewById(R.id.dizhi);
            final TextView shijian1 = (TextView) layoutView.findViewById(R.id.shijian1);
            final TextView shijian2 = (TextView) layoutView.findViewById(R.id.shijian2);
            final TextView shijian3 = (TextView) layoutView.findViewById(R.id.shijian3);
            final TextView shijian4 = (TextView) layoutView.findViewById(R.id.shijian4);
            final TextView xiugaidizhi = (TextView) layoutView.findViewById(R.id.xiugaidizhi);
            final TextView shenhe = (TextView) layoutView.findViewById(R.id.shenhe);
            final TextView bianhao = (TextView) layoutView.findViewById(R.id.bianhao);
            final TextView dingdanhao = (TextView) layoutView.findViewById(R.id.dingdanhao);

            final TextView kequ = (TextView) layoutView.findViewById(R.id.dingdanhao);
            final TextView yichuku = (TextView) layoutView.findViewById(R.id.dingdanhao);
            final TextView yijianyao = (TextView) layoutView.findViewById(R.id.dingdanhao);
            final TextView yipeiyao = (TextView) layoutView.findViewById(R.id.dingdanhao);

            final ImageView zhuangtai1 = (ImageView) layoutView.findViewById(R.id.zhuangtai1);
            final ImageView zhuangtai11 = (ImageView) layoutView.findViewById(R.id.zhuangtai11);
            final ImageView zhuangtai2 = (ImageView) layoutView.findViewById(R.id.zhuangtai2);
            final ImageView zhuangtai22 = (ImageView) layoutView.findViewById(R.id.zhuangtai22);
            final ImageView zhuangtai3 = (ImageView) layoutView.findViewById(R.id.zhuangtai3);
            final ImageView zhuangtai33 = (ImageView) layoutView.findViewById(R.id.zhuangtai33);
            final ImageView zhuangtai4 = (ImageView) layoutView.findViewById(R.id.zhuangtai4);
            final ImageView zhuangtai44 = (ImageView) layoutView.findViewById(R.id.zhuangtai44);
            final View shu2 = layoutView.findViewById(R.id.shu2);

            final LinearLayout yijianyaolan = (LinearLayout) layoutView.findViewById(R.id.yijianyaolan);
            final LinearLayout dingdan = (LinearLayout) layoutView.findViewById(R.id.dingdan);


            dizhi.setText(logistics.getAddress());

            final String times1 = logistics.getTime1();
            final String times2 = logistics.getTime2();
            final String times3 = logistics.getTime3();
            String times4 = logistics.getTime4();
            // The row number is 1-based: position 0 displays "1".
            int count = position;
            count++;
            String x = "" + count;
            bianhao.setText(x);

            dingdanhao.setText(logistics.getCODE());

            // STATUSS "0" keeps the layout's default review text, while "1" and "2" set the pass
            // or fail text. Any other value changes nothing here.
            if ("0".equals(logistics.getSTATUSS())) {
                xiugaidizhi.setVisibility(View.GONE);
                shenhe.setVisibility(View.VISIBLE);
            } else if ("1".equals(logistics.getSTATUSS())) {
                xiugaidizhi.setVisibility(View.GONE);
                shenhe.setVisibility(View.VISIBLE);
                shenhe.setText("审核通过");
            } else if ("2".equals(logistics.getSTATUSS())) {
                xiugaidizhi.setVisibility(View.GONE);
                shenhe.setVisibility(View.VISIBLE);
                shenhe.setText("审核不通过");
            }

            shijian1.setText(times1);
            shijian2.setText(times2);
            shijian3.setText(times3);
            shijian4.setText(times4);


            //判断图片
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
                zhuangtai1.setVisibility(View.GONE);
                zhuangtai11.setVisibility(View.VISIBLE);
            }


            //判断时间
            if (!"无".equals(times3)) {
                shijian3.setText(times3);
                dingdan.setVisibility(View.GONE);
            } else {
                yijianyaolan.setVisibility(View.GONE);
                shu2.setVisibility(View.GONE);
            }


            // Passes this row's shenhe and xiugaidizhi to the activity fields before opening the
            // popup, so the picked item updates this row. The picked text is written into this
            // row's dizhi.
            xiugaidizhi.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    lightoff();

                    shenhes = shenhe;
                    xiugaidizhis = xiugaidizhi;
                    bottomDialog(dizhi, position, logistics.getCODE());
                }
            });
            // These run after the status branch, so every row is returned with both views hidden,
            // whatever STATUSS held.
            xiugaidizhi.setVisibility(View.GONE);
            shenhe.setVisibility(View.GONE);
            return layoutView;
        }
    }



    private int xiabiao;

    private int k = 0;

    /**
     * Lowers x to k when k is smaller; the parameter hides field k. With x at its initial 5,
     * min(3) sets x to 3 and min(7) leaves it at 5.
     */
    private void min(int k) {
        if (x > k) {
            x = k;
        }
    }

    private String dizhi2;
    private String UPDATE_TIME;
    private String id2;
    private String PRES_NOS = "";
    private String AGENT_TYPE;
    private String type;
    private Integer status;
    private String CODE = "";
    private String is_spinner;
    private String types;
    private String DELIVERY_TYPE;
    private String DELIVERY_POINT_ID;
    private String DELIVERY_POINT_ADRR;
    private String STATUSS = "";
    private String ids;

    private String PRESC_ADDRESS = "";


    private int number = 0;

    private int number2 = 0;

    /**
     * Holds the popup's choices. xilai clears it, and bottomDialog's list and item handler read
     * it.
     */
    private ArrayList<String> cates = new ArrayList<>();

    private ArrayList<String> cates3 = new ArrayList<>();

    private ArrayList<String> cates2 = new ArrayList<>();

    private String COMMON_NAME = "";

    private int x = 5;


    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();

    private Set<String> set = new HashSet<>();


    /**
     * Reached through the injector's listener on the back view, and finishes the activity.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
