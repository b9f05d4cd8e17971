/*
 * Shows an overview of long-prescription drugs as an expandable list of two groups, drug search
 * and organisation drugs, held in overviewList. onCreate binds the views and the adapter, adds
 * both groups with empty item lists, then starts two independent requests. Each request's success
 * callback replaces one group's items and refreshes the adapter. The expand listener records the
 * open group in groupNum and collapses the others, so getGroupView can highlight the single open
 * group. getChildView picks the row layout from the item's type, and both row kinds can open
 * LongPrescriptionDrugsActivity with a dataSouce extra.
 */
package cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.product.ProductManager;
import cn.zalverix.app.activity.api.product.model.HosLongVarieties;
import cn.zalverix.app.activity.api.product.model.LongVarieties;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.LongPrescriptionDrugsActivity;
import cn.zalverix.app.util.LoginConflictUtil;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LongPrespDrugsOverviewActivity extends BaseActivity {

    LongPrespDrugsOverviewActivity.ListAdapter adapter;
    @InjectView(R.id.ls_expandable)
    ExpandableListView ls_expandable;
    /**
     * Holds the two groups in fixed order, drug search at index 0 and organisation drugs at index
     * 1; only their item lists change after onCreate.
     */
    private List<Overview> overviewList = new ArrayList<LongPrespDrugsOverviewActivity.Overview>();
    @InjectView(R.id.back)
    LinearLayout back;
    /**
     * Minimum gap in milliseconds between two clicks for isClickAllowed to return true.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Static, so shared by every instance; it starts at 0, so the first call to isClickAllowed
     * returns true.
     */
    private static long lastClickTime;
    /**
     * Index of the last expanded group, or null before any group has been expanded.
     */
    private Integer groupNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.long_presp_drugs_overview);
        ButterKnife.inject(this);
        //适配器
        adapter = new LongPrespDrugsOverviewActivity.ListAdapter();
        ls_expandable.setAdapter(adapter);

        //监听器
        ls_expandable.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Recorded before collapsing the others so getGroupView can colour the open
                // group's title.
                groupNum = groupPosition;
                // Collapsing every other index keeps at most one group open, e.g. expanding group
                // 1 collapses group 0.
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    if (groupPosition != i) {
                        ls_expandable.collapseGroup(i);
                    }
                }
            }
        });

        //初始化一级列表并添加到内存
        Overview overviewDrug = new Overview("药品查询");
        Overview overviewOrg = new Overview("机构用药");
        overviewList.add(overviewDrug);
        overviewList.add(overviewOrg);

        //获取平台长处方药品品种数和机构用药品种信息
        loadDrugOverview(overviewDrug);
        loadHosOverview(overviewOrg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //是否注销或异地登陆
        new LoginConflictUtil().judgeLoginConflict(this);
    }

    /**
     * 加载药品查询概览
     */
    private void loadDrugOverview(final Overview overviewDrug) {
        ProductManager.getInstance().getLongVarieties(new HttpRespCallBackAdapter<LongVarieties>() {
            @Override
            public void doAfterSuccess(LongVarieties drugVarieties) {
                List<Object> items = overviewDrug.getItems();
                // Clearing first makes a repeated load replace the single summary item instead of
                // adding a second one.
                items.clear();
                items.add(drugVarieties);
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 加载机构用药概览
     */
    private void loadHosOverview(final Overview overviewOrg) {
        ProductManager.getInstance().getHosLongVarieties(new HttpRespCallBackAdapter<List<HosLongVarieties>>() {
            @Override
            public void doAfterSuccess(List<HosLongVarieties> orgDrugVarieties) {
                List<Object> items = overviewOrg.getItems();
                items.clear();
                // One child row per organisation, replacing any earlier list.
                items.addAll(orgDrugVarieties);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 防重复点击
     */
    public static boolean isClickAllowed() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The timestamp is updated even when a click is refused, so the gap is measured from the
        // latest call: if the previous call was at T, calls at T+1500, T+2000 and T+2600 ms return
        // true, false and false.
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 列表适配器
     */
    class ListAdapter extends BaseExpandableListAdapter {

        @Override
        public int getGroupCount() {
            return overviewList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return overviewList.get(groupPosition).getItems().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return overviewList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return overviewList.get(groupPosition).getItems().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Same sum of positions as the group id scheme, e.g. group 1, child 0 gives 1.
            return groupPosition + childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            LongPrespDrugsOverviewActivity.Overview overview = overviewList.get(groupPosition);
            // A fresh row is inflated on every call and convertView is not reused.
            View view = LayoutInflater.from(LongPrespDrugsOverviewActivity.this).inflate(R.layout.long_drug_overview_item, null);
            ImageView img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(overview.getName());


            //改变当前展开的一级菜单的字体颜色
            if (groupNum != null && groupNum == groupPosition) {
                tv_name.setTextColor(getResources().getColor((R.color.songyao)));
            }

            if (isExpanded) {
                img_arrow.setImageResource(R.drawable.arrow_down);
            } else {
                img_arrow.setImageResource(R.drawable.arrow_up);
            }
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {
            // Items are only ever LongVarieties or HosLongVarieties, added by the two load
            // callbacks, so one branch always applies.
            View rtnView = null;
            Object overviewItem = overviewList.get(groupPosition).getItems().get(childPosition);
            if (overviewItem instanceof HosLongVarieties) {
                rtnView = getOrgOverviewItemView((HosLongVarieties) overviewItem);
            } else if (overviewItem instanceof LongVarieties) {
                rtnView = getDrugOverviewItemView((LongVarieties) overviewItem);
            }
            return rtnView;
        }

        /***
         * 二级机构用药概览item
         */
        private View getOrgOverviewItemView(final HosLongVarieties item) {
            View view = LayoutInflater.from(LongPrespDrugsOverviewActivity.this).inflate(R.layout.org_overview_list_item_detail, null);
            View line = view.findViewById(R.id.org_overview_line);
            TextView org_overview_name = (TextView) view.findViewById(R.id.org_overview_name);
            TextView tv_left_brackets = (TextView) view.findViewById(R.id.tv_left_brackets);
            TextView org_overview_varieties = (TextView) view.findViewById(R.id.org_overview_varieties);
            TextView tv_right_brackets = (TextView) view.findViewById(R.id.tv_right_brackets);

            TextView sign_text = (TextView) view.findViewById(R.id.sign_text);
            org_overview_name.setText(item.getHospitalName());

            int blackColor = getResources().getColor(R.color.black);
            int blueColor = getResources().getColor(R.color.blue);
            int grayColor = getResources().getColor(R.color.gray2);
            int redColor = getResources().getColor(R.color.red);
            // Signed organisations get a clickable row that opens the drug list with dataSouce 2,
            // plus coloured text; unsigned ones are grey and get no click handlers.
            if (item.getSignFlg()) {
                line.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用药医院单击时跳转
                        Intent intent = new Intent(LongPrespDrugsOverviewActivity.this, LongPrescriptionDrugsActivity.class);
                        intent.putExtra("dataSouce", 2);
                        startActivity(intent);
                    }
                });


                // Tapping the count shows a toast saying the count updates with the organisation's
                // purchasing; this is set only for signed organisations.
                org_overview_varieties.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.toastLongMessage("品种数根据机构采购情况实时更新");
                    }
                });
                org_overview_name.setTextColor(blackColor);
                tv_left_brackets.setTextColor(blackColor);
                org_overview_varieties.setTextColor(blueColor);
                tv_right_brackets.setTextColor(blackColor);
                sign_text.setTextColor(redColor);
            } else {
                //灰色显示
                org_overview_name.setTextColor(grayColor);
                tv_left_brackets.setTextColor(grayColor);
                org_overview_varieties.setTextColor(grayColor);
                tv_right_brackets.setTextColor(grayColor);
                sign_text.setTextColor(grayColor);
            }

            // The online flag is independent of the sign flag, so an unsigned organisation can
            // still show a count, in grey.
            if (item.getOnlineFlg()) {
                // The number is turned into a String so setText does not take it as a resource id.
                org_overview_varieties.setText(item.getVarietiesNum() + "");
            } else {
                org_overview_varieties.setText("未上线");
            }

            // The sign label is shown only for signed organisations.
            sign_text.setVisibility(item.getSignFlg() ? View.VISIBLE : View.GONE);


            return view;
        }

        /***
         *  二级药品概览item
         */
        private View getDrugOverviewItemView(LongVarieties item) {
            View view = LayoutInflater.from(LongPrespDrugsOverviewActivity.this).inflate(R.layout.long_drug_overview_item_detail, null);
            View line = view.findViewById(R.id.drug_overview_line);
            TextView drug_overview_text = (TextView) view.findViewById(R.id.drug_overview_text);
            TextView drug_overview_varieties = (TextView) view.findViewById(R.id.drug_overview_varieties);

            // Drug rows are always clickable and pass dataSouce 1, where organisation rows pass 2.
            line.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(LongPrespDrugsOverviewActivity.this, LongPrescriptionDrugsActivity.class);
                    intent.putExtra("dataSouce", 1);
                    startActivity(intent);
                }
            });
            drug_overview_varieties.setText(item.getVarietiesNum() + "");
            drug_overview_varieties.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.toastLongMessage("品种数根据机构采购情况实时更新");
                }
            });

            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }


    /***
     * 一级菜单类
     */
    class Overview {
        private String name;
        /**
         * Holds LongVarieties or HosLongVarieties children; the one-argument constructor creates
         * it and the load callbacks fill it in place through getItems.
         */
        private List<Object> items;

        public Overview() {
        }

        public Overview(String name) {
            this.name = name;
            this.items = new ArrayList<>();
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Object> getItems() {
            return items;
        }

        public void setItems(List<Object> items) {
            this.items = items;
        }
    }
}
