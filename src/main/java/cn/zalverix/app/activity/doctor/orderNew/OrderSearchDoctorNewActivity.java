/*
 * Opens a screen that runs the base activity setup and then inflates the
 * activity_order_search_doctor_new layout, with no other behaviour.
 */
package cn.zalverix.app.activity.doctor.orderNew;

import android.os.Bundle;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

/**
 * 新订单搜索医生主页
 */

public class OrderSearchDoctorNewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_search_doctor_new);
    }


}
