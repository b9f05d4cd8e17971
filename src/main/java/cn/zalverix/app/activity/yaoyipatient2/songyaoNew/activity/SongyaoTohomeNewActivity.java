/*
 * Shows a delivery screen as a two-level expandable list with two fixed groups: institutions for
 * prescription renewal and drugstores. Each group expands into one nested expandable list.
 * onCreate builds the FirstModel/SecondModel tree, attaches the adapter, starts a one-shot
 * location request and fires two hospital requests. Each network or location callback fills its
 * own part of the shared tree and calls notifyDataSetChanged, so the views are rebuilt from it.
 * The drugstore group is filled only after the location callback. Highlighting is coordinated
 * through groupNum, secondGroup and isClerk, which the outer adapter and every nested adapter
 * share.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyaoNew.activity;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.store.StoreManager;
import cn.zalverix.app.activity.api.store.model.StoreModel;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.base.BaseActivity;
import cn.zalverix.app.activity.yaoyipatient2.songyaoNew.CustomExpandableListView;
import cn.zalverix.app.activity.yaoyipatient2.songyaoNew.bean.FirstModel;
import cn.zalverix.app.activity.yaoyipatient2.songyaoNew.bean.SecondModel;
import cn.zalverix.app.activity.yaoyipatient2.songyaoNew.bean.ThirdModel;
import cn.zalverix.app.activity.yaoyipatient2.store.StoreProductActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapters read the firstModels list by reference, so a callback that mutates a FirstModel or
 * SecondModel only needs notifyDataSetChanged to show the change.
 */
public class SongyaoTohomeNewActivity extends BaseActivity {

    @InjectView(R.id.ls_expandable)
    ExpandableListView ls_expandable;
    /**
     * Created in onCreate before any request starts, because every network and location callback
     * calls notifyDataSetChanged on it.
     */
    ExpandListViewAdapter expandListViewAdapter;
    @InjectView(R.id.name)
    TextView name;
    /**
     * Holds exactly two groups, index 0 institutions and index 1 drugstores, in the order onCreate
     * adds them; SecondAdapter picks its layout by that index.
     */
    private ArrayList<FirstModel> firstModels = new ArrayList<>();
    User user;

    /**
     * Stay 0.0 until a successful fix; initData treats either coordinate being 0.0 as having no
     * position.
     */
    double longitude = 0.0;
    double latitude = 0.0;
    /**
     * Created in onCreate for a single high-accuracy fix, then released and nulled in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Index of the last expanded outer group. It stays null until the user expands a group,
     * because expandGroup(0) in onCreate runs before the expand listener is attached, so no outer
     * header is highlighted at first.
     */
    public Integer groupNum;//记录子类第一层点击变色

    private static final String NOTIFICATION_CHANNEL_NAME = "BackgroundLocation";
    private NotificationManager notificationManager = null;
    /**
     * Makes buildNotification create the notification channel at most once per activity instance.
     */
    boolean isCreateChannel = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songyao_tohome_new);
        // Must run after setContentView so that ls_expandable and name exist before they are used
        // below.
        ButterKnife.inject(this);

        //第一层机构续方
        FirstModel xufangFirstModel = new FirstModel("机构续方", R.drawable.store_biaoqian);
        //第二层 一级机构
        SecondModel orgLevel1 = new SecondModel("社区卫生服务机构", R.drawable.shequ_biaoqian);
        //二级机构
        SecondModel orgLevel2 = new SecondModel("二级医院（区属）", R.drawable.erji_hospital_biaoqian);
        //三级机构
        SecondModel orgLevel3 = new SecondModel("三级医院", R.drawable.sanji_hospital_biaoqian);

        // The chained calls attach the three institution levels in this order, which becomes their
        // row order in the nested list; the hospital requests later fill these same objects in
        // place.
        xufangFirstModel
                .addSecondModel(orgLevel1)//添加第二层一级机构
                .addSecondModel(orgLevel2)//添加第二层二级机构
                .addSecondModel(orgLevel3);//添加第二层三级机构

        firstModels.add(xufangFirstModel);

        // Gets its second-level list only from initData after the location callback; while that
        // list is null, getChildView shows an empty nested list.
        FirstModel   shopFirstModel = new FirstModel("药店", R.drawable.drugstore);
        firstModels.add(shopFirstModel);

        expandListViewAdapter = new ExpandListViewAdapter(firstModels, this);
        ls_expandable.setAdapter(expandListViewAdapter);
        //ListView展开
        ls_expandable.expandGroup(0);
        //取消ExpandableListView的旁边箭头
        ls_expandable.setGroupIndicator(null);

        // Keeps at most one outer group open: expanding one collapses every other index and
        // records it in groupNum for header colouring. Setting isClerk to true makes all nested
        // institution headers render black until a nested group is expanded again.
        ls_expandable.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                isClerk = true;
                for (int i = 0; i < expandListViewAdapter.getGroupCount(); i++) {
                    groupNum = groupPosition;
                    if (groupPosition != i) {
                        ls_expandable.collapseGroup(i);
                    }
                }
            }
        });

        //初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(new MyLocationListener(shopFirstModel));
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        //开启Android8.0以上的后台定位支持
        mLocationClient.enableBackgroundLocation(2001, buildNotification());

        user = DBService.getUser();
        name.setText("送药上门");

        // The hospital callbacks and the location callback can arrive in any order; each one
        // replaces only its own part of the tree and then refreshes the adapter.
        initDataHospital(orgLevel1);


        //二级三级层机构
        initTwoAndThreeHospital(orgLevel2, orgLevel3);
    }

    ////*********************获取二级三级层机构***********************/////////////////
    private void initTwoAndThreeHospital(SecondModel orgLevel2, SecondModel orgLevel3) {
        Map<String, String> param = new HashMap<>();
        // Sends orgLevel as the string "23"; the empty-string concatenation only turns the int
        // into text.
        param.put("orgLevel", 23 + "");
        // Caching is disabled, and the response string is parsed as a JSON array in
        // doAfterSuccess.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null response leaves orgLevel2 and orgLevel3 untouched, so their rows keep
                // whatever lists they had.
                if (callBackObjs != null) {
                    Log.v("hospitalList", callBackObjs.toString());
                    String info = callBackObjs.toString();
                    JSONArray objs = JSONArray.parseArray(info);
                    List<ThirdModel> thirdModels2 = new ArrayList<>();//二级机构
                    List<ThirdModel> thirdModels3 = new ArrayList<>();//三级
                    // Each entry becomes a ThirdModel with fullName and id, marked not signed and
                    // not online; setNumber is not called here.
                    for (int i = 0; i < objs.size(); i++) {
                        JSONObject jsonObject = objs.getJSONObject(i);
                        ThirdModel thirdModel = new ThirdModel();
                        thirdModel.setName(jsonObject.getString("fullName"));
                        thirdModel.setPictureId(R.drawable.store_biaoqian);
                        thirdModel.setIsShangXian(0);
                        thirdModel.setIsSign(0);// 0是未签约 1是签约
                        thirdModel.setId(jsonObject.getInteger("id"));
                        // Splits entries by the orgLevel string: "2" goes to orgLevel2 and "3" to
                        // orgLevel3. Any other value, including a missing field (getString gives
                        // null), is dropped. Example: entries with orgLevel 2, 3, 3 give lists of
                        // sizes 1 and 2.
                        if ("2".equals(jsonObject.getString("orgLevel"))) {
                            thirdModels2.add(thirdModel);
                        } else if ("3".equals(jsonObject.getString("orgLevel"))) {
                            thirdModels3.add(thirdModel);
                        }
                    }
                    // Replaces the previous lists instead of appending to them, so a repeated
                    // response does not duplicate rows.
                    orgLevel2.setListThirdModel(thirdModels2);
                    orgLevel3.setListThirdModel(thirdModels3);
                    expandListViewAdapter.notifyDataSetChanged();

                }
            }
        }, "http://203.0.113.10:8090/api/dm/hospital", param,CacheMode.NO_CACHE, "hospitalList", true);
    }

    ////*********************获取一级机构续方接口***********************/////////////////
    private void initDataHospital(SecondModel orgLevel1) {
        Map<String, String> param = new HashMap<>();
        // Sends no parameters; each array entry is read for hospitalCode, hospitalName, number,
        // isSignOrg and hospitalId.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    String info = callBackObjs.toString();
                    Log.v("ok_4",info);
                        List<ThirdModel> thirdModels1 = new ArrayList<>();
                        JSONArray objs = JSONArray.parseArray(info);
                        for (int i = 0; i < objs.size(); i++) {
                            JSONObject jsonObject = objs.getJSONObject(i);
                            ThirdModel thirdModel = new ThirdModel();
                            thirdModel.setPictureId(R.drawable.store_biaoqian);
                            thirdModel.setIsShangXian(0);
                            thirdModel.setHospitalCode(jsonObject.getString("hospitalCode"));
                            thirdModel.setName(jsonObject.getString("hospitalName"));
                            // number is what getChildView shows in parentheses and what gates the
                            // tap into XufangOverviewActivity.
                            thirdModel.setNumber(jsonObject.getInteger("number"));
                            // An isSignOrg of 1 shows the qianyue badge in getChildView; any other
                            // value hides it.
                            thirdModel.setIsSign(jsonObject.getInteger("isSignOrg"));
                            thirdModel.setId(jsonObject.getInteger("hospitalId"));
                            // Overrides the 0 set above, so every fetched hospital ends with
                            // isShangXian 1, while the fixed entries from initThird keep 0.
                            thirdModel.setIsShangXian(1);
                            thirdModels1.add(thirdModel);
                        }
                        // The fixed entries are appended after the fetched ones, so fetched
                        // hospitals always come first. They are added only when a non-null
                        // response arrives.
                        initThird(thirdModels1);
                        orgLevel1.setListThirdModel(thirdModels1);
                        expandListViewAdapter.notifyDataSetChanged();
                    }
            }
        }, "http://203.0.113.10:8090/api/his/prescriptions/rxList", param, CacheMode.NO_CACHE, "patientPrescriptionHospitalList", true);
    }

    /**
     * Appends eight fixed community-institution entries to the given list in place. Each carries a
     * not-online suffix in its name and isShangXian 0, and has no id, code, number or sign set.
     */
    private void initThird(List<ThirdModel> thirdModels) {
        ThirdModel thirdModel1 = new ThirdModel();
        thirdModel1.setName("清河社区卫生服务中心（未上线）");
        thirdModel1.setPictureId(R.drawable.store_biaoqian);
        thirdModel1.setIsShangXian(0);

        thirdModels.add(thirdModel1);

        ThirdModel thirdModel2 = new ThirdModel();
        thirdModel2.setName("北下关社区卫生服务中心（未上线）");
        thirdModel2.setPictureId(R.drawable.store_biaoqian);
        thirdModel2.setIsShangXian(0);
        thirdModels.add(thirdModel2);

        ThirdModel thirdModel3 = new ThirdModel();
        thirdModel3.setName("西三旗社区卫生服务中心（未上线）");
        thirdModel3.setPictureId(R.drawable.store_biaoqian);
        thirdModel3.setIsShangXian(0);
        thirdModels.add(thirdModel3);

        ThirdModel thirdModel4 = new ThirdModel();
        thirdModel4.setName("海淀镇社区卫生服务中心（未上线）");
        thirdModel4.setPictureId(R.drawable.store_biaoqian);
        thirdModel4.setIsShangXian(0);
        thirdModels.add(thirdModel4);

        ThirdModel thirdModel5 = new ThirdModel();
        thirdModel5.setName("温泉镇社区卫生服务中心（未上线）");
        thirdModel5.setPictureId(R.drawable.store_biaoqian);
        thirdModel5.setIsShangXian(0);
        thirdModels.add(thirdModel5);

        ThirdModel thirdModel6 = new ThirdModel();
        thirdModel6.setName("北安河社区卫生服务中心（未上线）");
        thirdModel6.setPictureId(R.drawable.store_biaoqian);
        thirdModel6.setIsShangXian(0);
        thirdModels.add(thirdModel6);

        ThirdModel thirdModel7 = new ThirdModel();
        thirdModel7.setName("上地园区社区卫生服务中心（未上线）");
        thirdModel7.setPictureId(R.drawable.store_biaoqian);
        thirdModel7.setIsShangXian(0);
        thirdModels.add(thirdModel7);

        ThirdModel thirdModel8 = new ThirdModel();
        thirdModel8.setName("聂各庄卫生院（未上线）");
        thirdModel8.setPictureId(R.drawable.store_biaoqian);
        thirdModel8.setIsShangXian(0);
        thirdModels.add(thirdModel8);
    }

    /**
     * Loads drugstores for the second outer group. It is called only from MyLocationListener, once
     * per location callback, whether the fix succeeded or failed.
     */
    private void initData(final FirstModel shopFirstModel) {
        LatLng mLatLng = null;
        // Uses a position only when both coordinates are non-zero. A failed first fix leaves both
        // at 0.0, so mLatLng stays null and the store query runs without a location. A fix lying
        // exactly on the equator or the prime meridian is also treated as having no position.
        if (latitude != 0.0 && longitude != 0.0) {
            mLatLng = new LatLng(latitude, longitude);
        }

        StoreManager.getInstance().getStoreByPage(mLatLng, null, null, null, null, new HttpRespCallBackAdapter<List<StoreModel>>() {
            @Override
            public void doAfterSuccess(List<StoreModel> callBackObjs) {
                List<SecondModel> secondModels = new ArrayList<>();
                // Wraps each StoreModel in a SecondModel in list order; an empty result gives the
                // drugstore group an empty nested list.
                for (StoreModel storeModel : callBackObjs) {
                    SecondModel secondModel = new SecondModel(storeModel);
                    secondModels.add(secondModel);
                }
                // Replaces the group's list, so only the latest store result is shown.
                shopFirstModel.setListSecondModel(secondModels);
                expandListViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Bound to the back button through the injector; any other id falls through without effect.
     */
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * The outer expand listener sets this to true and each nested expand listener sets it to
     * false. While it is true, SecondAdapter draws every institution header black, even the one at
     * secondGroup.
     */
    public Boolean isClerk = false;

    /**
     * Each outer group has exactly one child row, and that row is a whole nested expandable list.
     * The three visible levels therefore come from two adapters: this one draws the outer headers
     * and SecondAdapter draws the rest.
     */
    class ExpandListViewAdapter extends BaseExpandableListAdapter {
        private List<FirstModel> mListData;
        private Context context;
        private LayoutInflater mInflate;

        public ExpandListViewAdapter(List<FirstModel> listData, Context ctx) {
            mListData = listData;
            context = ctx;
            mInflate = LayoutInflater.from(context);
        }

        @Override
        public int getGroupCount() {
            return mListData.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Always one child per group, even when the group's second-level list is null; in that
            // case getChildView returns an empty nested list.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mListData.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mListData.get(groupPosition).getListSecondModel().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        /******
         * getGroupView()返回的View为当在ListView第一层展示的父项下的View
         ******/
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            // Reuses the views cached in FirstHolder when the list recycles convertView; only a
            // new row is inflated and tagged.
            FirstHolder holder;
            if (convertView == null) {
                holder = new FirstHolder();
                convertView = mInflate.inflate(R.layout.song_yao_to_home_new_first, parent, false);
                holder.tv = (TextView) convertView.findViewById(R.id.tv_name);
                holder.iv = (ImageView) convertView.findViewById(R.id.img_arrow);
                holder.biaoian = (ImageView) convertView.findViewById(R.id.iv_jigou_bianqian);
                holder.first = (LinearLayout) convertView.findViewById(R.id.first);
                convertView.setTag(holder);
            } else {
                holder = (FirstHolder) convertView.getTag();
            }
            holder.biaoian.setImageResource(mListData.get(groupPosition).getPictureId());
            holder.tv.setText(mListData.get(groupPosition).getName());
            // Highlights the header whose index equals groupNum. Example: after group 1 is
            // expanded, group 1 uses songyao and group 0 black. Both branches set a colour, so a
            // recycled view never keeps an old one.
            if (groupNum != null && groupNum == groupPosition) {
                holder.tv.setTextColor(context.getResources().getColor(R.color.songyao));
            } else {
                holder.tv.setTextColor(context.getResources().getColor(R.color.black_font_color));
            }
            // arrow_down marks an expanded group and arrow_up a collapsed one.
            if (isExpanded)// ture is Expanded or false is not isExpanded
            {
                holder.iv.setImageResource(R.drawable.arrow_down);
            } else {
                holder.iv.setImageResource(R.drawable.arrow_up);

            }
            return convertView;
        }

        /******
         * isChildSelectable()表示children是否可被选择；
         * getChildView()方法返回的View将视其为第二层layout然后依次children++加载对象
         *******/
        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // The only child is the nested list, and taps are handled by that list's own rows.
            return false;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition,
                                 boolean isLastChild, View convertView, ViewGroup parent) {

            // Builds a fresh nested list on every call and ignores convertView, so after
            // notifyDataSetChanged or scrolling the nested groups start collapsed again. lv is
            // captured by the listener below, which collapses its groups.
            CustomExpandableListView lv = new CustomExpandableListView(context);

            lv.setGroupIndicator(null);
            List<SecondModel> listSecondModel = mListData.get(groupPosition).getListSecondModel();
            // With a null list no adapter is set, so the group shows an empty list until a
            // callback fills it.
            if (listSecondModel != null) {
                // Passes the outer group index so that SecondAdapter draws institution headers for
                // group 0 and store cards otherwise.
                final SecondAdapter secondAdapter = new SecondAdapter(context, listSecondModel, groupPosition);
                // Keeps at most one nested group open in this list, records it in secondGroup, and
                // clears isClerk so the nested header highlight applies.
                lv.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
                    @Override
                    public void onGroupExpand(int groupPosition) {
                        isClerk = false;
                        for (int i = 0; i < secondAdapter.getGroupCount(); i++) {
                            secondGroup = groupPosition;
                            if (groupPosition != i) {
                                lv.collapseGroup(i);
                            }
                        }
                    }
                });
                lv.setAdapter(secondAdapter);

            }
            return lv;
        }

        class FirstHolder {
            LinearLayout first;
            TextView tv;
            ImageView iv, biaoian;
        }

        class SecondHolder {
            LinearLayout secord;
            TextView tv;
            ImageView iv, biaoian;
        }

        class ThirdHolder {
            LinearLayout three;
            TextView tv, qianyue;
            ImageView biaoian;
        }

        /**
         * Lives on the outer adapter, so every SecondAdapter shares it. It holds only an index,
         * and only the group 0 branch of getGroupView reads it.
         */
        private Integer secondGroup;//记录二级级别的点击

        /**
         * Supplies the second and third levels inside one outer group's nested list: headers come
         * from listSecondModel, and children come from each SecondModel's third-level list.
         */
        class SecondAdapter extends BaseExpandableListAdapter {
            Context context;
            List<SecondModel> listSecondModel;
            LayoutInflater inflater;
            Integer group;

            public SecondAdapter(Context context, List<SecondModel> listSecondModel, Integer groupPosition) {
                this.context = context;
                this.listSecondModel = listSecondModel;
                group = groupPosition;
                inflater = LayoutInflater.from(context);
            }

            @Override
            public int getGroupCount() {

                int count = listSecondModel.size();
                Log.d("bigname", "getGroupCount: " + count);
                return count;
            }

            @Override
            public int getChildrenCount(int groupPosition) {

                // Treats a null third-level list as zero children instead of failing.
                return listSecondModel.get(groupPosition).getListThirdModel() == null ? 0 : listSecondModel.get(groupPosition).getListThirdModel().size();

            }

            @Override
            public Object getGroup(int groupPosition) {
                return listSecondModel.get(groupPosition);
            }

            @Override
            public Object getChild(int groupPosition, int childPosition) {
                return listSecondModel.get(groupPosition).getListThirdModel().get(childPosition);
            }

            @Override
            public long getGroupId(int groupPosition) {
                return groupPosition;
            }

            @Override
            public long getChildId(int groupPosition, int childPosition) {
                return childPosition;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            /******
             * getGroupView()返回的View为当在ListView第一层展示的父项下的View
             ******/

            @Override
            public View getGroupView(final int groupPosition, boolean isExpanded,
                                     View convertView, ViewGroup parent) {
                // Group 0 holds the institution levels and uses the recycled SecondHolder layout;
                // every other group shows each SecondModel as a store card.
                if (group == 0) {

                    SecondHolder holder;
                    if (convertView == null) {
                        holder = new SecondHolder();
                        convertView = mInflate.inflate(R.layout.song_yao_to_home_new_second, parent, false);
                        holder.tv = (TextView) convertView.findViewById(R.id.tv_name);
                        holder.iv = (ImageView) convertView.findViewById(R.id.img_arrow);
                        holder.biaoian = (ImageView) convertView.findViewById(R.id.iv_jigou_bianqian);
                        convertView.setTag(holder);
                    } else {
                        holder = (SecondHolder) convertView.getTag();
                    }
                    holder.tv.setText(listSecondModel.get(groupPosition).getName());
                    holder.biaoian.setImageResource(listSecondModel.get(groupPosition).getPictureId());

                    // When isClerk is true, an outer group was expanded more recently than any
                    // nested one, so all institution headers drop to black; otherwise only the
                    // header at secondGroup uses songyao. Example: expand nested header 2, then
                    // expand the other outer group and come back; isClerk is now true, so header 2
                    // is black.
                    if (!isClerk) {
                        if (secondGroup != null && secondGroup == groupPosition) {
                            holder.tv.setTextColor(context.getResources().getColor(R.color.songyao));
                        } else {
                            holder.tv.setTextColor(context.getResources().getColor(R.color.black_font_color));
                        }
                    } else {
                        holder.tv.setTextColor(context.getResources().getColor(R.color.black_font_color));
                    }
                    if (isExpanded) {
                        holder.iv.setImageResource(R.drawable.arrow_down);

                    } else {
                        holder.iv.setImageResource(R.drawable.arrow_up);

                    }
                    return convertView;
                } else {
                    // The store card is inflated anew on every call, with no parent and without
                    // reusing convertView. Its text comes from the SecondModel that initData built
                    // from a StoreModel.
                    convertView = LayoutInflater.from(context).inflate(R.layout.song_yao_to_home_item_detail_store, null);

                    TextView tv_store_name = convertView.findViewById(R.id.tv_store_name);
                    TextView tv_address_info = convertView.findViewById(R.id.tv_address_info);
                    TextView tv_address_length = convertView.findViewById(R.id.tv_address_length);
                    TextView tv_xiyao_type_number = convertView.findViewById(R.id.tv_xiyao_type_number);
                    LinearLayout store = convertView.findViewById(R.id.store);

                    tv_store_name.setText(listSecondModel.get(groupPosition).getName());
                    tv_address_info.setText(listSecondModel.get(groupPosition).getAddress());
                    tv_address_length.setText(listSecondModel.get(groupPosition).getLength());
                    tv_xiyao_type_number.setText(listSecondModel.get(groupPosition).getVarietyNum());

                    // groupPosition is final, so the listener reads the SecondModel at that index
                    // when the card is tapped.
                    store.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, StoreProductActivity.class);
                            // Hands the SecondModel's id to StoreProductActivity under the key
                            // storeId.
                            intent.putExtra("storeId", listSecondModel.get(groupPosition).getId());
                            context.startActivity(intent);
                        }
                    });

                    return convertView;


                }

            }

            /******
             * isChildSelectable()表示children是否可被选择，此处返回true；
             * getChildView()方法返回的View将视其为第二层layout然后依次children++加载对象
             *******/

            @Override
            public boolean isChildSelectable(int groupPosition, int childPosition) {
                // Rows report as selectable, but taps are handled by the listener on holder.three
                // below.
                return true;
            }

            @Override
            public View getChildView(int groupPosition, int childPosition,
                                     boolean isLastChild, View convertView, ViewGroup parent) {

                // Third-level rows reuse ThirdHolder through convertView, so every view state
                // below is set again on each bind.
                ThirdHolder holder;
                if (convertView == null) {
                    holder = new ThirdHolder();
                    convertView = mInflate.inflate(R.layout.song_yao_to_home_new_three, parent, false);
                    holder.tv = (TextView) convertView.findViewById(R.id.tv_name);
                    holder.biaoian = (ImageView) convertView.findViewById(R.id.iv_jigou_bianqian);
                    holder.qianyue = (TextView) convertView.findViewById(R.id.qianyue);
                    holder.three = (LinearLayout) convertView.findViewById(R.id.three);

                    convertView.setTag(holder);
                } else {
                    holder = (ThirdHolder) convertView.getTag();
                }

                final ThirdModel thirdModel  = listSecondModel.get(groupPosition).getListThirdModel().get(childPosition);
                // Null-safe: a missing isSign, as on the fixed not-online entries, hides the
                // badge. INVISIBLE keeps the badge's space in the layout.
                if (thirdModel.getIsSign() != null&&thirdModel.getIsSign() == 1) {
                    holder.qianyue.setVisibility(View.VISIBLE);
                } else {
                    holder.qianyue.setVisibility(View.INVISIBLE);
                }
                // Appends the count in full-width parentheses when present; for example, name A
                // with number 3 shows as A（3）.
                if (thirdModel.getNumber() != null) {
                    holder.tv.setText(thirdModel.getName() + "（" + thirdModel.getNumber() + "）");
                } else {
                    holder.tv.setText(thirdModel.getName());
                }
                // A new listener is set on every bind, so a recycled row always opens its current
                // thirdModel.
                holder.three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only rows with a positive number open the overview; a null or 0 ignores
                        // the tap. thirdModel is put whole as an extra under ThirdModel.FLAG,
                        // which requires it to be Parcelable or Serializable.
                        if(thirdModel.getNumber() != null&&thirdModel.getNumber()>0) {
                            Intent intent = new Intent(context, XufangOverviewActivity.class);
                            intent.putExtra(ThirdModel.FLAG, thirdModel);
                            context.startActivity(intent);
                        }
                    }
                });
                holder.biaoian.setImageResource(thirdModel.getPictureId());

                return convertView;
            }
        }
    }

    /**
     * Receives the one-shot location result and starts the store load; it keeps shopFirstModel so
     * that initData fills the drugstore group.
     */
    class MyLocationListener implements AMapLocationListener {

        private FirstModel shopFirstModel;

        public MyLocationListener(FirstModel shopFirstModel) {
            this.shopFirstModel = shopFirstModel;
        }

        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location triggers nothing, so the drugstore group stays unfilled.
            if (location != null) {
                // Error code 0 means success. The coordinates are stored before initData runs so
                // that it can pass them to the store query.
                if (location.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                    Log.e("Amap==经度：纬度", "longitude:" + longitude + ",latitude:" + latitude);

                    initData(shopFirstModel);
                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息，详见错误码表。
                    Log.e("AmapError", "location Error, ErrCode:"
                            + location.getErrorCode() + ", errInfo:"
                            + location.getErrorInfo());

                    // On failure the stores still load, using whatever coordinates are already
                    // held (0.0 unless an earlier fix succeeded), and the user is asked to enable
                    // location permission.
                    initData(shopFirstModel);
                    Toast.makeText(SongyaoTohomeNewActivity.this, "请打开定位权限", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    /**
     * Turns off background location and releases the client; nulling it makes any later pass
     * through this block a no-op.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.disableBackgroundLocation(true);
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * Builds the notification passed to enableBackgroundLocation in onCreate. On Android O and
     * later, a channel keyed by the package name is created first, because builders there need a
     * channel id.
     */
    @SuppressLint("NewApi")
    private Notification buildNotification() {

        Notification.Builder builder = null;
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Android O上对Notification进行了修改，如果设置的targetSDKVersion>=26建议使用此种方式创建通知栏
            if (null == notificationManager) {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            // Skips creating the channel again on later calls within this instance.
            if (!isCreateChannel) {
                NotificationChannel notificationChannel = new NotificationChannel(channelId,
                        NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);//开启指示灯
                notificationChannel.setLightColor(Color.BLUE); //指示灯颜色
                notificationChannel.setShowBadge(true); //显示桌面角标
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }
            builder = new Notification.Builder(getApplicationContext(), channelId);
        } else {
            builder = new Notification.Builder(getApplicationContext());
        }
        builder.setContentTitle("患者")
                .setContentText("正在后台运行")
                .setWhen(System.currentTimeMillis());

        // build() exists from Jelly Bean onward; older versions fall back to getNotification().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            notification = builder.build();
        } else {
            notification = builder.getNotification();
        }
        return notification;
    }

    /**
     * Static, so all instances of the activity share it; it starts at 0, so the first call is
     * allowed.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Reports whether at least MIN_CLICK_DELAY_TIME ms have passed since the previous call. The
     * time is recorded even when a call is refused. Example: after an allowed call at t, calls at
     * t+600 and t+1200 are both refused, because each gap from the previous call is 600 ms.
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
}
