/*
 * Lists hospitals in an expandable list grouped by level, filled by two chained GET requests to
 * the same endpoint. onCreate binds the views, attaches an adapter that reads twoThreeHospitals
 * directly, and starts the level-3 request. That request's success callback appends one group and
 * only then starts the level-2 request, so the groups always arrive in that order. Only the
 * level-2 callbacks, on success or error, refresh the adapter and expand every group. If the
 * level-3 request fails, returns null or yields JSON that can't be parsed, the level-2 request
 * never starts and the list stays empty.
 */
package cn.zalverix.app.activity.yaoyipatient2.hospitalDrugs;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.hospitalDrugs.towthreeHospital.TwoThreeHospital;
import cn.zalverix.app.activity.yaoyipatient2.hospitalDrugs.towthreeHospital.TwoThreeHospitalDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HospitalDrugActivity extends BaseActivity{
    @InjectView(R.id.ls_expandable)
    ExpandableListView ls_expandable;
    ListAdapter adapter;
    /**
     * Groups shown by the adapter, appended by the two success callbacks in request order and
     * never cleared; each group holds its own child list.
     */
    private List<TwoThreeHospital> twoThreeHospitals = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospital_drug);
        ButterKnife.inject(this);
        // The adapter keeps no data of its own and reads twoThreeHospitals on every call, so
        // changes to that list only appear after notifyDataSetChanged.
        adapter = new ListAdapter(HospitalDrugActivity.this);
        ls_expandable.setAdapter(adapter);
        // The list is still empty here; it is first refreshed in a getTwoHospital callback.
        getThreeHospital();
        ls_expandable.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so the user cannot collapse the groups that
                // the level-2 callbacks expand.
                return true;
            }
        });
    }

    @OnClick({R.id.back})
    public void onClick(View view) {
        // Only the back control is bound to this method; any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 医院列表适配器
     */
    class ListAdapter extends BaseExpandableListAdapter {
        public ListAdapter(BaseActivity baseActivity) {

        }

        @Override
        public int getGroupCount() {
            return twoThreeHospitals.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each group has its detail list set before it is added to twoThreeHospitals, so every
            // group reaches here with a list, possibly empty.
            return twoThreeHospitals.get(groupPosition).getTwoThreeHospitalDetailList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return twoThreeHospitals.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return twoThreeHospitals.get(groupPosition).getTwoThreeHospitalDetailList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The id is the sum of the two positions, e.g. group 1, child 2 gives 3.
            return groupPosition + childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            TwoThreeHospital songYaoToHome = twoThreeHospitals.get(groupPosition);
            // A fresh row is inflated on every call and convertView is not reused; the marker icon
            // is always hidden in this list.
            View view = LayoutInflater.from(HospitalDrugActivity.this).inflate(R.layout.song_yao_to_home_item, null);
            ImageView iv_jigou_bianqian = (ImageView)view.findViewById(R.id.iv_jigou_bianqian);
            iv_jigou_bianqian.setVisibility(View.INVISIBLE);
            ImageView img_arrow = (ImageView) view.findViewById(R.id.img_arrow);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(songYaoToHome.getName());
            tv_name.setTextColor(getResources().getColor(R.color.black));
            // The arrow follows the expansion state: arrow_down when open, arrow_up when closed.
            if (isExpanded) {
                img_arrow.setImageResource(R.drawable.arrow_down);
            } else {
                img_arrow.setImageResource(R.drawable.arrow_up);
            }
            return view;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            TwoThreeHospitalDetail songYaoToHomeDetail = twoThreeHospitals.get(groupPosition).getTwoThreeHospitalDetailList().get(childPosition);
            // Child rows show only the hospital name, taken from the fullName field of the
            // response.
            View view = LayoutInflater.from(HospitalDrugActivity.this).inflate(R.layout.song_yao_to_home_item_detail, null);
            ImageView iv_jigou_bianqian = (ImageView)view.findViewById(R.id.iv_jigou_bianqian);
            iv_jigou_bianqian.setVisibility(View.INVISIBLE);
            TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_name.setText(songYaoToHomeDetail.getName());
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    /**
     * Requests level-3 organisations, pageSize 10 at page pageNo, and on success hands off to
     * getTwoHospital.
     */
    private void getThreeHospital() {
        Map<String, String> params = new HashMap<>();
        params.put("orgLevel", "3");
        params.put("pageIdex", String.valueOf(pageNo));
        params.put("pageSize", "10");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int retCode, String desc) {
                Log.v("okgo_m_4", desc);
                Toast.makeText(HospitalDrugActivity.this, desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body ends the chain without any message.
                if(callBackObjs != null){
                    try{
                        TwoThreeHospital twoThreeHospital = new TwoThreeHospital();
                        twoThreeHospital.setName("三级医院");
                        twoThreeHospital.setPictureId(R.drawable.store_biaoqian);

                        // The body must be a JSON array of objects; getString throws JSONException
                        // if fullName is missing, which skips this group and the level-2 request.
                        JSONArray array = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(array));
                        List<TwoThreeHospitalDetail> twoThreeHospitalDetails = new ArrayList<>();
                        // An empty array still yields a group, just with no children.
                        if(array.length()>0){
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                TwoThreeHospitalDetail twoThreeHospitalDetail = new TwoThreeHospitalDetail();
                                twoThreeHospitalDetail.setName(object.getString("fullName"));
                                twoThreeHospitalDetails.add(twoThreeHospitalDetail);
                            }

                        }
                        twoThreeHospital.setTwoThreeHospitalDetailList(twoThreeHospitalDetails);
                        // Added before the level-2 request starts, so this group always has index
                        // 0; no refresh is done yet.
                        twoThreeHospitals.add(twoThreeHospital);
                        getTwoHospital();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            }
        }, "http://203.0.113.10:8090/api/dm/hospital", params);
    }

    /**
     * Same request as getThreeHospital with orgLevel 2 and pageSize 30; its callbacks end the
     * chain and are the only place the list is refreshed and expanded.
     */
    private void getTwoHospital() {
        Map<String, String> params = new HashMap<>();
        params.put("orgLevel", "2");
        params.put("pageIdex", String.valueOf(pageNo));
        params.put("pageSize", "30");
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int retCode, String desc) {
                // The failure is reported first, then whatever groups exist, at most the level-3
                // one, are shown expanded.
                Log.v("okgo_m_4", desc);
                Toast.makeText(HospitalDrugActivity.this, desc, Toast.LENGTH_SHORT).show();
                adapter.notifyDataSetChanged();
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    ls_expandable.expandGroup(i);
                }
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body adds no group but still falls through to the refresh below.
                if (callBackObjs != null) {
                    try{
                        TwoThreeHospital twoThreeHospital = new TwoThreeHospital();
                        twoThreeHospital.setName("二级医院(区属)");
                        twoThreeHospital.setPictureId(R.drawable.store_biaoqian);

                        JSONArray array = new JSONArray(callBackObjs);
                        Log.d("D_4", String.valueOf(array));
                        List<TwoThreeHospitalDetail> twoThreeHospitalDetails = new ArrayList<>();
                        if(array.length()>0){
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                TwoThreeHospitalDetail twoThreeHospitalDetail = new TwoThreeHospitalDetail();
                                twoThreeHospitalDetail.setName(object.getString("fullName"));
                                twoThreeHospitalDetails.add(twoThreeHospitalDetail);
                            }

                        }
                        twoThreeHospital.setTwoThreeHospitalDetailList(twoThreeHospitalDetails);
                        // Appended after the level-3 group, so it takes index 1.
                        twoThreeHospitals.add(twoThreeHospital);
                    } catch (JSONException e) {
                        // A parse failure drops only this group; the refresh below still runs.
                        e.printStackTrace();
                    }
                }
                // The error callback refreshes the same way, so a tier-three result still
                // shows if this request fails.
                adapter.notifyDataSetChanged();
                //设置二级列表全部展开
                for (int i = 0; i < adapter.getGroupCount(); i++) {
                    // Expanding must follow notifyDataSetChanged so the loop bound counts the new
                    // groups, e.g. with both groups loaded it expands groups 0 and 1.
                    ls_expandable.expandGroup(i);
                }
            }
        }, "http://203.0.113.10:8090/api/dm/hospital", params);
    }
}
