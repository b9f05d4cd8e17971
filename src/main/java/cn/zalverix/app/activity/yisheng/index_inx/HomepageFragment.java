/*
 * Doctor's home page. It shows the stored user's name and avatar, a skills line from a doctor-info
 * request, and two badges holding pending counts from a count request. onCreateView binds the
 * views, reads the user from DBService and requests the info. onResume and the enter animation
 * both re-read the user, reload the avatar and re-request the info and the counts, so coming back
 * to the page refreshes that data. isGetData is set to false on the exit animation and on pause,
 * and this class never sets it to true. Of the three clickable entries, two open screens and one
 * shows a toast.
 */
package cn.zalverix.app.activity.yisheng.index_inx;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.PrescriptionApplicationNewActivity;
import cn.zalverix.app.activity.yisheng.patSign.PatientSignApplicationV2Activity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.taskDetail.util.ToastUtil;
import cn.zalverix.app.util.view.image.CircleImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.lzy.okgo.cache.CacheMode;

import java.util.HashMap;
import java.util.Map;

public class HomepageFragment extends Fragment {
    @InjectView(R.id.yisheng_name)
    TextView yisheng_name;
    @InjectView(R.id.yisheng_skills)
    TextView yisheng_skills;
    @InjectView(R.id.prescription_xu_count)
    LinearLayout prescription_xu_count;
    @InjectView(R.id.tv_prescription_xu_count)
    TextView tv_prescription_xu_count;
    @InjectView(R.id.pat_sign_count)
    LinearLayout pat_sign_count;
    @InjectView(R.id.tv_pat_sign_count)
    TextView tv_pat_sign_count;
    @InjectView(R.id.img_user)
    CircleImageView imgUser;
    /**
     * Re-read from DBService on every refresh path. The name, however, is only set in
     * onCreateView.
     */
    private User user;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yisheng_homepage, container, false);
        ButterKnife.inject(this, view);
        user = DBService.getUser();
        // The avatar loads only from a non-null, non-empty URL; otherwise the default drawable is
        // shown. A signature based on the current time, together with no disk cache, makes Glide
        // fetch the image again on every load instead of reusing a cached copy.
        if (user.getHeadImg() != null && !"".equals(user.getHeadImg())) {
            Glide.with(getContext()).load(user.getHeadImg()).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgUser);
        } else {
            imgUser.setImageResource(R.drawable.mantou);
        }


        String name = user.getName();
        yisheng_name.setText(name);
        initData();
        return view;
    }
    /**
     * Checked by the enter animation; false means the data should be loaded.
     */
    private boolean isGetData = false;
    @OnClick({R.id.qianyue_jilu, R.id.xufang_shengqing, R.id.yuyue_shenqing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qianyue_jilu:
                //签约记录
                Intent intent = new Intent(getContext(), PatientSignApplicationV2Activity.class);
                startActivity(intent);
                break;
            case R.id.xufang_shengqing:
                Intent intent1 = new Intent(getContext(), PrescriptionApplicationNewActivity.class);
                startActivity(intent1);
                break;
            case R.id.yuyue_shenqing:
                // This entry opens nothing and only shows a toast.
                ToastUtil.show(getContext(), "该功能暂时未开通");
                break;
        }
    }

    /**
     * Requests the doctor info with no parameters and CacheMode.NO_CACHE. The skills text changes
     * only when the response contains a "skills" key; otherwise the previous text remains.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                // A null body is ignored, and the view is left as it was.
                if (callBackObjs != null) {
                    String s = callBackObjs;
                    Log.v("ok_4", s);
                    JSONObject jsonObject = JSONObject.parseObject(s);
                    if (jsonObject.containsKey("skills")) {
                        String skills = jsonObject.getString("skills");
                        yisheng_skills.setText(skills);
                    }
                }

            }
        }, "http://203.0.113.10:8090/api/his/doctorInfo", map, CacheMode.NO_CACHE, "doctorInfo", true);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // The exit animation resets the flag.
        if (!enter) {//出场动画
            isGetData = false;//如果是出场动画，将开关关闭

            return super.onCreateAnimation(transit, enter, nextAnim);
        } else {//入场动画
            // The flag is false here, so every enter animation runs the same loads as onResume.
            if (!isGetData) {//如果是入场动画，开关为非打开状态，则进行耗时操作
                getCount();
                initData();
                user = DBService.getUser();
                // Unlike onCreateView, an empty URL does not set the default image, so the current
                // image is kept.
                if (user.getHeadImg() != null && !"".equals(user.getHeadImg())) {
                    Glide.with(getContext()).load(user.getHeadImg()).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgUser);
                }
            } else {
                isGetData = false;
            }

            return super.onCreateAnimation(transit, enter, nextAnim);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing resets the flag so the next enter animation reloads.
        isGetData=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground refreshes the counts, the skills and the avatar.
        getCount();
        initData();
        user = DBService.getUser();
        if (user.getHeadImg() != null && !"".equals(user.getHeadImg())) {
            Glide.with(getContext()).load(user.getHeadImg()).signature(new ObjectKey(System.currentTimeMillis())).diskCacheStrategy(DiskCacheStrategy.NONE).into(imgUser);
        }
    }

    /**
     * Uses CacheMode.REQUEST_FAILED_READ_CACHE, which in OkGo serves a cached response when the
     * request fails. This lets the badges show the last known counts while offline.
     */
    private void getCount() {
        Map<String, String> map = new HashMap<>();
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterSuccess(String callBackObjs) {
                if (callBackObjs != null) {
                    String result = callBackObjs;
                    Log.v("ok_4", result);
                    JSONObject resultJSONobject = JSONObject.parseObject(result);
                    if (resultJSONobject.containsKey("prescription_xu_count")) {
                        // The badge is shown with the count only when the value parses to more
                        // than 0. For example, "3" shows the badge with the text 3, and "0" hides
                        // it. A missing key leaves the badge unchanged, and a non-numeric value
                        // throws NumberFormatException.
                        if (Integer.valueOf(resultJSONobject.getString("prescription_xu_count")) > 0) {
                            prescription_xu_count.setVisibility(View.VISIBLE);
                            tv_prescription_xu_count.setText(resultJSONobject.getString("prescription_xu_count"));
                        } else {
                            prescription_xu_count.setVisibility(View.GONE);
                        }

                    }
                    // Follows the same rule as above for the patient sign count badge.
                    if (resultJSONobject.containsKey("pat_sign_count")) {
                        if (Integer.valueOf(resultJSONobject.getString("pat_sign_count")) > 0) {
                            pat_sign_count.setVisibility(View.VISIBLE);
                            tv_pat_sign_count.setText(resultJSONobject.getString("pat_sign_count"));
                        } else {
                            pat_sign_count.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, "http://203.0.113.10:8090/api/his/doctorInfo/count", map, CacheMode.REQUEST_FAILED_READ_CACHE, "doctorCount", true);
    }
}
