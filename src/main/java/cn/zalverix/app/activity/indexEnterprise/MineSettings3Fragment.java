/*
 * Shows the stored user's name, head image and phone, and opens HeadImgActivity, PhoneActivity,
 * LaoDongHeTongActivity, SystemMessageSActivity and SettingQiYeActivity. initData fetches one JSON
 * object and, as the isUpdateHead and isUpdatePhone flags allow, loads the head image, fills the
 * phone text and rebuilds imageParent from its "hetong" array. onActivityResult refreshes that
 * state after the head image (request 1), phone (2) or LaoDongHeTongActivity (3) screens return.
 * onClick and the imgUser listener start screens, passing values kept from the last response where
 * they take one.
 */
package cn.zalverix.app.activity.indexEnterprise;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.indexEnterprise.ldht.LaoDongHeTongActivity;
import cn.zalverix.app.activity.indexEnterprise.news.SystemMessageSActivity;
import cn.zalverix.app.activity.yaoyipatient2.SettingQiYeActivity;
import cn.zalverix.app.activity.yisheng.myInfo.HeadImgActivity;
import cn.zalverix.app.activity.yisheng.myInfo.PhoneActivity;
import cn.zalverix.app.activity.yisheng.myInfo.bean.Image;
import cn.zalverix.app.activity.yisheng.myInfo.bean.ImageParent;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.image.CircleImageView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.lzy.okgo.cache.CacheMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineSettings3Fragment extends Fragment {


    @InjectView(R.id.img_user)
    CircleImageView imgUser;
    @InjectView(R.id.medical_mycenter_name)
    TextView medicalMycenterName;
    @InjectView(R.id.enterprise_zizhi)
    LinearLayout enterpriseZizhi;
    @InjectView(R.id.enterprise_hetong)
    LinearLayout enterpriseHetong;

    private NotificationManager mNotificationManager;

    private int messagesshu;
    User user;
    private int one = 0;
    @InjectView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @InjectView(R.id.shezhi)
    LinearLayout shezhi;
    @InjectView(R.id.phoneTv)
    TextView phoneTv;


    /**
     * Holds the hetong images from the last successful response and is passed to
     * LaoDongHeTongActivity; it starts empty.
     */
    ImageParent imageParent = new ImageParent();
    /**
     * Head image URL and phone from the last response, passed to the head image and phone screens;
     * both stay empty until a response supplies them.
     */
    String headImgString = "";
    String phoneString = "";

    /**
     * Gate whether a response may overwrite the head image and phone shown. Both are set true in
     * onCreateView, and only a phone result can set isUpdatePhone back to false.
     */
    Boolean isUpdateHead = false;
    Boolean isUpdatePhone = false;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_yaoyi_home2, container, false);
        ButterKnife.inject(this, view);

        user = DBService.getUser();
        String name = user.getName();
        medicalMycenterName.setText(user.getName());


        isUpdateHead = true;
        isUpdatePhone = true;
        initData();

        imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), HeadImgActivity.class);
                intent.putExtra("headImg", headImgString);

                // Request code 1 sends the result to the head image branch of onActivityResult.
                intent.putExtra("qiye", "1");
                startActivityForResult(intent, 1);
            }
        });



        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // With no data, or with "isUpdate" equal to "2", the user is re-read from the
                // database and its head image is loaded again; any other "isUpdate" value leaves
                // the image as it is.
                if (data != null) {
                    if ("2".equals(data.getStringExtra("isUpdate"))) {
                        user = DBService.getUser();
                        // A timestamp signature and no disk cache make Glide fetch the image again
                        // rather than show a cached copy under the same URL.
                        Glide.with(getContext()).load(user.getHeadImg()).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgUser);
                    }
                }else {

                    user = DBService.getUser();
                    Glide.with(getContext()).load(user.getHeadImg()).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgUser);
                }

                break;

            case 2:
                // An "isUpdate" of "2", or no data, refetches and lets the phone text change. Any
                // other value sets isUpdatePhone false, so later responses, including the one
                // after LaoDongHeTongActivity returns, leave the phone text unchanged.
                if (data != null) {
                    if ("2".equals(data.getStringExtra("isUpdate"))) {
                        isUpdatePhone = true;
                        initData();
                    } else {
                        isUpdatePhone = false;
                    }
                }else {
                    isUpdatePhone = true;
                    initData();
                }

                break;
            case 3:  //劳动合同

                // Refetching rebuilds imageParent, so the next LaoDongHeTongActivity start gets
                // the current list.
                initData();

                break;



        }
    }





    /**
     * 首页数据
     */
    private void initData() {
        Map<String, String> params = new HashMap<>();
        // Sends no parameters and ignores errors, so a failed request leaves the shown values and
        // imageParent unchanged.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                // The views are nulled by onDestroyView and getActivity is null once the fragment
                // is detached, so a late response is dropped before it touches them.
                if (imgUser == null || getActivity() == null) {
                    return;
                }
                if (callBackObjs != null) {


                    String info = callBackObjs.toString() ;
                    Log.v("v_4",info);


                    JSONObject jsonObject = JSONObject.parseObject(info);

                    List<Image> imageList = new ArrayList<>();

                    if (jsonObject.containsKey("headImg") && !"".equals(jsonObject.getString("headImg"))) {
                        if (isUpdateHead) {
                            Glide.with(getActivity()).load(jsonObject.getString("headImg")).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgUser);

                            headImgString = jsonObject.getString("headImg");

                            // The server URL is saved to the local user only when the stored head
                            // image is null or blank, so an existing local value is kept.
                            if (user.getHeadImg() == null || "".equals(user.getHeadImg().trim())) {
                                user.setHeadImg(headImgString);
                                DBService.updateUser(user);
                            }
                        }
                    }

                    if (jsonObject.containsKey("phone")){
                        if (isUpdatePhone) {
                            phoneTv.setText(jsonObject.getString("phone"));
                            phoneString = jsonObject.getString("phone");
                        }
                    }

                    // Each element of "hetong" supplies a "code" and a "url"; for example, two
                    // elements give two Image entries, neither marked for delete nor selected.
                    if (jsonObject.containsKey("hetong")) {
                        if (jsonObject.getJSONArray("hetong").size() > 0) {
                            JSONArray jsonArray = jsonObject.getJSONArray("hetong");
                            for (int i = 0; i < jsonArray.size(); i++) {
                                Image image = new Image();
                                image.setShowDelete(false);
                                image.setSelect(false);
                                image.setCode(jsonArray.getJSONObject(i).getString("code"));
                                image.setUrl(jsonArray.getJSONObject(i).getString("url"));

                                imageList.add(image);
                            }
                        }
                    }

                    // The list is replaced on every response, so a response without "hetong"
                    // leaves imageParent with an empty list.
                    imageParent.setImageList(imageList);





                }
            }
        }, "http://203.0.113.10:8090/api/pat/app/enterPhotoInfo", params, CacheMode.NO_CACHE, "enterPhotoInfo", true);



    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @OnClick({R.id.ldht, R.id.phone, R.id.shezhi, R.id.xiaoxi, R.id.enterprise_hetong, R.id.enterprise_zizhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ldht:
                Intent ldhtIntent = new Intent(getActivity(), LaoDongHeTongActivity.class);
                // LaoDongHeTongActivity gets the images from the last response and returns with
                // request code 3, which triggers a refetch.
                ldhtIntent.putExtra("image", imageParent);
                startActivityForResult(ldhtIntent,3);

                break;

            case R.id.phone:
                Intent zhuanyeIntent = new Intent(getActivity(), PhoneActivity.class);
                zhuanyeIntent.putExtra("phone",phoneString);
                zhuanyeIntent.putExtra("qiye","1");
                startActivityForResult(zhuanyeIntent, 2);
                break;
            case R.id.xiaoxi:
                Intent messageIntent = new Intent(getActivity(), SystemMessageSActivity.class);
                startActivity(messageIntent);

                break;
            case R.id.shezhi:
                Intent shezhiIntent = new Intent(getActivity(), SettingQiYeActivity.class);
                startActivity(shezhiIntent);

                break;


        }
    }

}
