/*
 * Shows a two-level list of entries, each with a name and four totals, in an expandable list whose
 * adapter reads the activity's yiqingShiShiDatas directly. onCreate injects the views and attaches
 * the inner ListAdapter. It then registers a click handler that replaces the displayed entries
 * with the clicked entry's children, and calls getInfo. The adapter holds no copy, so a change to
 * yiqingShiShiDatas appears only after notifyDataSetChanged. The back button closes the activity.
 */
package cn.zalverix.app.activity.yaoyipatient2.yiqing;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.bean.YiqingShiShiData;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class YiQingShiAShiShuJuActivity extends BaseActivity {

    @InjectView(R.id.back)
    LinearLayout back;
    @InjectView(R.id.ls_shishiData)
    ExpandableListView ls_shishiData;

    /**
     * Built in onCreate before the list receives it; every count and row it reports comes from
     * yiqingShiShiDatas at the moment of the call.
     */
    ListAdapter adapter;
    /**
     * The list on display: its entries are the groups and each entry's getChilds() list holds that
     * group's children. It starts empty, so the view shows no rows until it is filled.
     */
    private List<YiqingShiShiData> yiqingShiShiDatas=new LinkedList<>();
    /**
     * Source list of entries; the click handler itself indexes the displayed list by position.
     */
    private List<YiqingShiShiData> yiqingShiShiDataList=new LinkedList<>();
    /**
     * Checked by the item click handler; nothing in this class sets it to false, so each handled
     * click moves one level down.
     */
    private Boolean isFirst=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yi_qing_shi_ashi_shu_ju);
        // Must come after setContentView so the injector can find the ids; back and ls_shishiData
        // stay null until this call.
        ButterKnife.inject(this);
        adapter=new ListAdapter(this);
        ls_shishiData.setAdapter(adapter);
        ls_shishiData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position comes from the clicked view, so the lookup is in the displayed
                // list yiqingShiShiDatas that the view shows.
                if(isFirst) {
                    // The children are read before clear(), because get(position) would fail on
                    // the emptied list. addAll then puts the clicked entry's children in as the
                    // new groups, e.g. an entry with 3 children leaves 3 groups.
                    List<YiqingShiShiData> list=yiqingShiShiDatas.get(position).getChilds();
                    yiqingShiShiDatas.clear();
                    yiqingShiShiDatas.addAll(list);
                    // The list view re-reads counts and rows only after this notification.
                    adapter.notifyDataSetChanged();
                }
            }
        });
        getInfo();
    }

    private void getInfo() {
        new HashMap<>();
    }


    /**
     * The injector's click listener on back also calls this. The switch acts only on the back id,
     * so any other view passed in does nothing.
     */
    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
    /**
     * Adapter over the outer activity's yiqingShiShiDatas; the constructor ignores its activity
     * argument and the adapter keeps no state of its own.
     */
    class ListAdapter extends BaseExpandableListAdapter {
        public ListAdapter(FragmentActivity activity) {
        }

        @Override
        public int getGroupCount() {
            return yiqingShiShiDatas.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Calling size() on a null getChilds() result throws, so every entry must carry a
            // list, empty when it has no children.
            return yiqingShiShiDatas.get(groupPosition).getChilds().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return yiqingShiShiDatas.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return yiqingShiShiDatas.get(groupPosition).getChilds().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return groupPosition + childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused. With a null
            // parent, the row layout's root layout params are not applied.
            View itemView= LayoutInflater.from(YiQingShiAShiShuJuActivity.this).inflate(R.layout.yiqing_shishi_data, null, false);
            TextView tv_name= (TextView) itemView.findViewById(R.id.tv_name);
            TextView tv_gnTotal= (TextView) itemView.findViewById(R.id.tv_gnTotal);
            TextView tv_cureTotal= (TextView) itemView.findViewById(R.id.tv_cureTotal);
            TextView tv_deathTotal= (TextView) itemView.findViewById(R.id.tv_deathTotal);
            TextView tv_susTotal= (TextView) itemView.findViewById(R.id.tv_susTotal);
            // Each text is read from the group entry at groupPosition; group and child rows share
            // the same row layout.
            tv_name.setText(yiqingShiShiDatas.get(groupPosition).getName());
            tv_cureTotal.setText(yiqingShiShiDatas.get(groupPosition).getCureTotal());
            tv_deathTotal.setText(yiqingShiShiDatas.get(groupPosition).getDeathTotal());
            tv_gnTotal.setText(yiqingShiShiDatas.get(groupPosition).getGnTotal());
            tv_susTotal.setText(yiqingShiShiDatas.get(groupPosition).getSusTotal());
            return itemView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Same row layout as the group view, filled from the child at childPosition within the
            // group at groupPosition.
            View itemView= LayoutInflater.from(YiQingShiAShiShuJuActivity.this).inflate(R.layout.yiqing_shishi_data, null, false);
            TextView tv_name= (TextView) itemView.findViewById(R.id.tv_name);
            TextView tv_gnTotal= (TextView) itemView.findViewById(R.id.tv_gnTotal);
            TextView tv_cureTotal= (TextView) itemView.findViewById(R.id.tv_cureTotal);
            TextView tv_deathTotal= (TextView) itemView.findViewById(R.id.tv_deathTotal);
            TextView tv_susTotal= (TextView) itemView.findViewById(R.id.tv_susTotal);
            tv_name.setText(yiqingShiShiDatas.get(groupPosition).getChilds().get(childPosition).getName());
            tv_cureTotal.setText(yiqingShiShiDatas.get(groupPosition).getChilds().get(childPosition).getCureTotal());
            tv_deathTotal.setText(yiqingShiShiDatas.get(groupPosition).getChilds().get(childPosition).getDeathTotal());
            tv_gnTotal.setText(yiqingShiShiDatas.get(groupPosition).getChilds().get(childPosition).getGnTotal());
            tv_susTotal.setText(yiqingShiShiDatas.get(groupPosition).getChilds().get(childPosition).getSusTotal());
            return itemView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Lets child rows take clicks; returning false would make children unselectable.
            return true;
        }
    }


}
