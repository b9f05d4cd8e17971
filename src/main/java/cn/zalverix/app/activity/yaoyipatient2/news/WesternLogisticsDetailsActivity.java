/*
 * Shows a pull-to-refresh list of Logistics entries for the prescription number passed as the
 * PRES_NO intent extra, each row drawn as a four-step timeline with times, an address, a code and
 * status views. onCreate binds the views, attaches a ListAdapter that reads arrayList and ddztMap
 * straight from the activity, registers the refresh listener, reads PRES_NO, then runs init and
 * Logistics in that order. A refresh empties the shared lists, set and map, reloads through
 * Logistics and redraws. Tapping a row's xiugaidizhi dims the window and opens a bottom popup of
 * cates; picking an entry writes it into that row's dizhi text, and every way of closing the popup
 * restores full brightness.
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
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WesternLogisticsDetailsActivity extends BaseActivity {

    @InjectView(R.id.chufang)
    TextView chufang;
    @InjectView(R.id.yaopin)
    TextView yaopin;

    private static final String TAG = "WesternWesternLogistics";
    @InjectView(R.id.lv_recipe)
    ListView lvRecipe;
    @InjectView(R.id.push_recipe_list)
    SwipeRefreshLayout pushRecipeList;
    @InjectView(R.id.wuliuxinxi)
    LinearLayout wuliuxinxi;
    @InjectView(R.id.biaoti)
    LinearLayout biaoti;

    /**
     * Rows shown by ListAdapter, which reads this list directly rather than a copy, so changing it
     * and calling notifyDataSetChanged is how the list updates.
     */
    private ArrayList<Logistics> arrayList = new ArrayList<>();
    private ListAdapter listAdapter;
    private int pageNo;

    User user;
    private String type, is_spinner;
    private Integer status;
    private String id_cards, id2;
    private String ids;
    private TranslateAnimation animation;
    ArrayList<String> id = new ArrayList<>();
    ArrayList<String> statuss = new ArrayList<>();

    private String DELIVERY_POINT_ADRR;
    private String[] date = new String[3];
    private String code, num;
    private String prescriptions_id, types;
    private String UPDATE_TIME, daipeiyao, PRES_NO, PRES_NOS = "", CODE = "";
    private String STATUSS = "";
    private String PRESC_ADDRESS = "";
    private String DELIVERY_TYPE;// 配送方式
    private String DELIVERY_POINT_ID;// 药柜设备号
    private String dizhi2;


    private int k = 0;

    /**
     * The popup last built by bottomDialog; the guanbi, item and dismiss handlers act on this
     * field, so each bottomDialog call replaces it.
     */
    PopupWindow pop1 = null;

    private ArrayList<String> cates = new ArrayList<>();
    private ArrayList<String> cates3 = new ArrayList<>();
    private ArrayList<String> cates2 = new ArrayList<>();

    private List<String> listItemID = new ArrayList<>();

    private List<String> GOODS_ID = new ArrayList<>();

    private String COMMON_NAME = "";
    /**
     * Maps a row's CODE to a status string; getView compares it with "140" and "130" to switch
     * quyao and yiquyao, and a refresh clears it.
     */
    private Map<String, String> ddztMap = new HashMap<>();

    /**
     * The shenhe and xiugaidizhi views of the row whose button last opened the popup, stored
     * before bottomDialog so the popup's item handler can toggle them.
     */
    TextView shenhes;
    TextView xiugaidizhis;
    private int x = 5;
    private Set<String> set = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_western_logistics_details);
        ButterKnife.inject(this);
        // Neither constructor argument is kept; the inner adapter reads the activity's own
        // arrayList through its outer instance.
        listAdapter = new ListAdapter(arrayList, new WesternLogisticsDetailsActivity());
        lvRecipe.setAdapter(listAdapter);
        initEvent(listAdapter);
        try {
            // getSerializableExtra gives null when the extra is absent, and a non-String value
            // fails the cast and is caught below, leaving PRES_NO null.
            PRES_NO = (String) getIntent().getSerializableExtra("PRES_NO");
        } catch (Exception e) {
            Log.d(TAG, "页面跳转未传值");
            e.printStackTrace();
        }
        user = DBService.getUser();
        // init copies PRES_NO into id2, so it has to run after the extra is read above; Logistics
        // then reloads the user and uses PRES_NO.
        init();
        Logistics();
    }

    private void init() {
        xilai2();
        id2 = PRES_NO;
    }

    private void update(int s, String codes) {

    }

    private void initEvent(final ListAdapter adapter) {
        pushRecipeList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarts at page 1 and empties the rows, id list, set, cates2 and status map
                // before reloading, so old rows are not kept beside new ones.
                pageNo = 1;
                arrayList.clear();
                id.clear();
                set.clear();
                cates2.clear();
                ddztMap.clear();
                Logistics();
                // Logistics runs synchronously, so the reload is done here; the redraw and spinner
                // stop happen only while the indicator shows, as after a user swipe.
                if (pushRecipeList.isRefreshing()) {
                    adapter.notifyDataSetChanged();
                    pushRecipeList.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 设备列表
     */

    private void Shelf(String code) {
        if ("1".equals(types)) {
        }
        User user = DBService.getUser();

    }

    private void xilai2() {
        cates.clear();
        cates3.clear();
    }

    // 选择物流
    private void bottomDialog(final TextView textView, final int s, final String code) {
// 1.创建popwindow
// 窗口布局
        View view = getLayoutInflater().inflate(R.layout.pop_item3,
                null);

// 2. 给popwindow设置动画
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                0, Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
        // The translation above runs from one parent height below (fromY 1 relative to parent) to
        // 0, so the content slides up from the bottom over 200 ms.
        animation.setDuration(200);
        LinearLayout guanbi = (LinearLayout) view.findViewById(R.id.guanbi);
        guanbi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lighton();
                pop1.dismiss();
            }
        });

// 3. ListView设置数据源,展示数据
        ListView lv = (ListView) view.findViewById(R.id.lv_pop);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(WesternLogisticsDetailsActivity.this,
                android.R.layout.simple_list_item_1, cates);
        lv.setAdapter(adapter);

// 4. 给ListView的条目点击设置一个监听事件,做相应处理即可
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The picked entry replaces the text of the dizhi view from the row that opened
                // the popup.
                textView.setText(cates.get(position));
                // number starts at 0, so picking position 0 leaves number2 alone while position 1
                // or later sets it to 2.
                if (number < position) {
                    number2 = 2;
                }
                is_spinner = cates.get(position);
                // These are the views the row click stored just before bottomDialog, so this hides
                // that row's xiugaidizhi and shows its shenhe.
                xiugaidizhis.setVisibility(View.GONE);
                shenhes.setVisibility(View.VISIBLE);
                update(position, code);
                lighton();//恢复亮度
                pop1.dismiss();// 点击条目,弹出框消失
            }

        });
        pop1 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pop1.setBackgroundDrawable(new ColorDrawable(
                Color.parseColor("#F8F8F8")));

        pop1.setFocusable(true);// 设置它可以获取到焦点。 无此步骤,无法达到点击弹窗外面,然后让弹出框消失的效果
        // Outside taps and the back key also dismiss through this listener, so brightness returns
        // however the popup closes.
        pop1.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                lighton();//恢复亮度
            }
        });
        pop1.setOutsideTouchable(true);
        // Replaces the MATCH_PARENT width passed to the constructor with biaoti's current width;
        // update applies it before the popup is shown.
        pop1.setWidth(biaoti.getWidth());
        pop1.update();
// 窗口停靠的那个控件
        pop1.showAtLocation(biaoti,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        view.startAnimation(animation);
    }

    /**
     * Dims the whole activity window to 30% opacity while the popup is open; lighton sets it back
     * to 1.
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
     * 初始数据
     */
    private void Logistics() {
        user = DBService.getUser();
        id_cards = user.getIdCard();
        // If no PRES_NO extra was passed, PRES_NO is null here, so this call is skipped, matching
        // onCreate, which only logged the missing value.
        if (PRES_NO != null) {
            // An empty PRES_NO would make substring(0, 1) throw StringIndexOutOfBoundsException;
            // the returned character is not stored.
            PRES_NO.substring(0, 1);
        }
    }

    private void OrderInformation2(String types) {

    }

    private int xiabiao;
    private int number = 0;
    private int number2 = 0;

    private void changeState(String code) {

    }

    private void getQuYao() {

    }

    private void SearchDaiPeiYaos(String numa, String yaofang) {

    }

    private void updates2(List listItemID, String id, String ddxx) {
        String s = listItemID.toString();

    }

    public class ListAdapter extends BaseAdapter {
        public ListAdapter(ArrayList<Logistics> indexLists,
                           WesternLogisticsDetailsActivity activity) {
            ArrayList<Logistics> indexListss = arrayList;
        }

        @Override
        public int getCount() {
            // Follows arrayList directly, so the count is zero after a refresh clears the list
            // until rows are added back.
            return arrayList.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position as a boxed Integer, not the Logistics entry; getView reads the
            // entry from arrayList itself.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final Logistics item = arrayList.get(i);
            // A fresh row is inflated on every call without a parent; the recycled view argument
            // is not used.
            View view1 = LayoutInflater.from(WesternLogisticsDetailsActivity.this).inflate(
                    R.layout.activity_logistics_detail_list, null, false);
            final TextView dizhi = (TextView) view1.findViewById(R.id.dizhi);
            TextView shijian1 = (TextView) view1.findViewById(R.id.shijian1);
            TextView shijian2 = (TextView) view1.findViewById(R.id.shijian2);
            TextView shijian3 = (TextView) view1.findViewById(R.id.shijian3);
            TextView shijian4 = (TextView) view1.findViewById(R.id.shijian4);
            final TextView xiugaidizhi = (TextView) view1.findViewById(R.id.xiugaidizhi);
            final TextView shenhe = (TextView) view1.findViewById(R.id.shenhe);
            final TextView bianhao = (TextView) view1.findViewById(R.id.bianhao);
            final TextView dingdanhao = (TextView) view1.findViewById(R.id.dingdanhao);
            // kequ, yichuku, yijianyao and yipeiyao all look up R.id.dingdanhao, so each is the
            // same TextView as dingdanhao and the color calls below restyle that one view.
            TextView kequ = (TextView) view1.findViewById(R.id.dingdanhao);
            TextView yichuku = (TextView) view1.findViewById(R.id.dingdanhao);
            TextView yijianyao = (TextView) view1.findViewById(R.id.dingdanhao);
            TextView yipeiyao = (TextView) view1.findViewById(R.id.dingdanhao);
            final TextView quyao = (TextView) view1.findViewById(R.id.tv_drugs);
            final TextView yiquyao = (TextView) view1.findViewById(R.id.tv_drugs2);
            ImageView zhuangtai1 = (ImageView) view1.findViewById(R.id.zhuangtai1);
            ImageView zhuangtai11 = (ImageView) view1.findViewById(R.id.zhuangtai11);
            ImageView zhuangtai2 = (ImageView) view1.findViewById(R.id.zhuangtai2);
            ImageView zhuangtai22 = (ImageView) view1.findViewById(R.id.zhuangtai22);
            ImageView zhuangtai3 = (ImageView) view1.findViewById(R.id.zhuangtai3);
            ImageView zhuangtai33 = (ImageView) view1.findViewById(R.id.zhuangtai33);
            ImageView zhuangtai4 = (ImageView) view1.findViewById(R.id.zhuangtai4);
            ImageView zhuangtai44 = (ImageView) view1.findViewById(R.id.zhuangtai44);
            View shu2 = view1.findViewById(R.id.shu2);
            LinearLayout yijianyaolan = (LinearLayout) view1.findViewById(R.id.yijianyaolan);
            LinearLayout dingdan = (LinearLayout) view1.findViewById(R.id.dingdan);
            dizhi.setText(item.getAddress());
            String times1 = item.getTime1();
            String times2 = item.getTime2();
            String times3 = item.getTime3();
            String times4 = item.getTime4();
            int i2 = i + 1;
            String sa = i2 + "";
            bianhao.setText(sa);
            dingdanhao.setText(item.getCODE());
            // STATUSS "0" keeps the layout's shenhe text, "1" and "2" set a result text, and any
            // other value leaves both views as inflated.
            if ("0".equals(item.getSTATUSS())) {
                xiugaidizhi.setVisibility(View.GONE);
                shenhe.setVisibility(View.VISIBLE);

            } else if ("1".equals(item.getSTATUSS())) {
                xiugaidizhi.setVisibility(View.GONE);
                shenhe.setVisibility(View.VISIBLE);
                shenhe.setText("审核通过");
            } else if ("2".equals(item.getSTATUSS())) {
                xiugaidizhi.setVisibility(View.GONE);
                shenhe.setVisibility(View.VISIBLE);
                shenhe.setText("审核不通过");
            }

            shijian1.setText(times1);
            shijian2.setText(times2);
            shijian3.setText(times3);
            shijian4.setText(times4);

            item.getXH();
            // Empty times pick the step: times1, times2 empty and times3 empty or "无" swaps step
            // 4's icons; times1, times2 empty with another times3 swaps step 3's; only times1
            // empty swaps step 2's; otherwise step 1's swap and quyao shows. A null time does not
            // equal "", so it counts as filled.
            if ("".equals(times1) && "".equals(times2) && ("".equals(times3) || "无".equals(times3))) {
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
                quyao.setVisibility(View.VISIBLE);
            }
            // ddztMap.get returns null for a code that has no entry, so the status constant is
            // compared against it and a code without an entry matches neither status.
            if ("140".equals(ddztMap.get(item.getCODE()))) {
                quyao.setVisibility(View.GONE);
                yiquyao.setVisibility(View.VISIBLE);
            }
            if ("130".equals(ddztMap.get(item.getCODE()))) {
                quyao.setVisibility(View.GONE);
            }

            // Any times3 other than "无", null included, is shown and hides dingdan; "无" instead
            // hides yijianyaolan and shu2.
            if (!"无".equals(times3)) {
                shijian3.setText(times3);
                dingdan.setVisibility(View.GONE);
            } else {
                yijianyaolan.setVisibility(View.GONE);
                shu2.setVisibility(View.GONE);
            }
            quyao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lightoff();
                    shenhes = shenhe;
                    xiugaidizhis = xiugaidizhi;
                    bottomDialog(dizhi, i, item.getCODE());

                }
            });
            xiugaidizhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lightoff();
                    // Both fields must be set before bottomDialog, because the popup's item
                    // handler toggles whatever views they hold when an entry is picked.
                    shenhes = shenhe;
                    xiugaidizhis = xiugaidizhi;
                    bottomDialog(dizhi, i, item.getCODE());
                }
            });
            // A view keeps one click listener, so this replaces the popup listener set on quyao
            // above: a tap stores the row's CODE in num and calls getQuYao.
            quyao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    num = item.getCODE();
                    getQuYao();
                }
            });
            // Runs after the status branches, so xiugaidizhi and shenhe end up hidden on every row
            // whatever STATUSS set.
            xiugaidizhi.setVisibility(View.GONE);
            shenhe.setVisibility(View.GONE);


            return view1;
        }

    }
    /**
     * Keeps x as the smallest value seen: from its start of 5, min(3) sets 3 and a later min(7)
     * leaves 3.
     */
    private void min(int i) {
        if (x > i) {
            x = i;
        }
    }

    /**
     * Bound to the back view by the generated injector; a tap there closes the activity.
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
