/*
 * Shows the signed-in user's organisation name and head picture and sends taps to the info,
 * message and settings screens. onCreateView inflates the layout, binds the views, reads the User
 * from DBService and loads the picture. The picture and the myInfo row both start their screens
 * with request code 1, and onActivityResult reloads the picture for that code when the result
 * reports a change. headImgString carries the current picture path into the picture screen.
 * onDestroyView unbinds the views so that a later onCreateView binds fresh ones.
 */
package cn.zalverix.app.activity.yaoshi.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.my.My_informationActivity;
import cn.zalverix.app.activity.doctor.myinfo.MyInfoActivity;
import cn.zalverix.app.activity.yaoyipatient2.SettingDoctorActivity;
import cn.zalverix.app.activity.yisheng.myInfo.HeadImgActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;
import cn.zalverix.app.util.view.image.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

public class My_info_Fragment extends Fragment {
    @InjectView(R.id.img_user)
    CircleImageView imgUser;
    @InjectView(R.id.medical_mycenter_name)
    TextView medicalMycenterName;
    @InjectView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @InjectView(R.id.shezhi)
    LinearLayout shezhi;
    /**
     * Starts empty, so the picture screen gets an empty extra rather than null when the user has
     * no head picture.
     */
    private String headImgString = "";
    User user;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_info, container, false);
        ButterKnife.inject(this, view);
        user = DBService.getUser();
        medicalMycenterName.setText(user.getOrgName());
        if (user.getHeadImg() != null) {
            Glide.with(getContext())
                    .load(user.getHeadImg())
                    .signature(new ObjectKey(System.currentTimeMillis()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(imgUser);
            headImgString = user.getHeadImg();
        } else {
            imgUser.setImageResource(R.drawable.mantou);
        }
        imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), HeadImgActivity.class);
                intent.putExtra("headImg", headImgString);
                // Request code 1 is the code onActivityResult checks. The myInfo row uses the same
                // code, so a return from either screen can trigger a reload.
                startActivityForResult(intent, 1);
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view hierarchy is gone.
        ButterKnife.reset(this);
    }

    @OnClick({R.id.myInfo, R.id.xiaoxi, R.id.shezhi})
    public void onViewClicked(View view) {
        // Only the three ids listed in @OnClick reach here; myInfo waits for a result and the
        // other two do not.
        switch (view.getId()) {
            case R.id.myInfo:
                Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.xiaoxi:
                Intent intent4 = new Intent(getActivity(), My_informationActivity.class);
                startActivity(intent4);
                break;
            case R.id.shezhi:
                Intent intent5 = new Intent(getActivity(), SettingDoctorActivity.class);
                startActivity(intent5);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Reloads only when the returned intent carries isUpdate equal to "2"; a null
                // intent or any other value leaves the picture as it is.
                if (data != null && "2".equals(data.getStringExtra("isUpdate"))) {
                    // Runs before the user is reloaded, but user is the session's one User object,
                    // which the picture screen has updated, so this already reads the new path.
                    headImgString = user.getHeadImg();
                    user = DBService.getUser();
                    Glide.with(getContext())
                            .load(user.getHeadImg())
                            .signature(new ObjectKey(System.currentTimeMillis()))
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imgUser);
                }
                break;
        }
    }
}
