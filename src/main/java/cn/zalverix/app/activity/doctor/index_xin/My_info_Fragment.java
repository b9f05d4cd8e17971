/*
 * Shows the current user's name on a profile page and opens either an information screen or a
 * settings screen from two menu rows. onCreateView inflates the layout, binds the views, then
 * reads the user from the local database to fill the name label; onDestroyView releases the
 * bindings. Taps reach onViewClicked through the injector.
 */
package cn.zalverix.app.activity.doctor.index_xin;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.doctor.my.My_informationActivity;
import cn.zalverix.app.activity.yaoyipatient2.SettingDoctorActivity;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

public class My_info_Fragment extends Fragment {
    User user;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_info, container, false);
        ButterKnife.inject(this, view);
        user = DBService.getUser();
        String ss = user.getName();
        // The name is set after ButterKnife.inject because medicalMycenterName is null until then.
        medicalMycenterName.setText(ss);




        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the bound view references so the fragment keeps none of the destroyed layout.
        ButterKnife.reset(this);
    }

    @InjectView(R.id.img_user)
    ImageView imgUser;
    @InjectView(R.id.medical_mycenter_name)
    TextView medicalMycenterName;
    @InjectView(R.id.xiaoxi)
    LinearLayout xiaoxi;
    @InjectView(R.id.shezhi)
    LinearLayout shezhi;

    @OnClick({R.id.xiaoxi, R.id.shezhi})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.xiaoxi:
                intent = new Intent(getActivity(), My_informationActivity.class);
                startActivity(intent);
                break;
            case R.id.shezhi:
                intent = new Intent(getActivity(), SettingDoctorActivity.class);
                startActivity(intent);
                break;
        }
    }
}
