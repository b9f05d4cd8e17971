/*
 * Binds DoctorSelectDetailActivity's head image, doctor text fields and sign view by id from the
 * source, and routes clicks on the back view to onViewClick. inject must run after the layout is
 * set, because each lookup is required and fails if the view is absent. reset nulls the seven
 * fields but leaves the back listener attached.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class DoctorSelectDetailActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final DoctorSelectDetailActivity target, Object source) {
        View view;
        // Each cast assumes the view type in the layout; a view of a different type under that id
        // throws ClassCastException here.
        view = finder.findRequiredView(source, R.id.headImg, "field 'headImg'");
        target.headImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_doctor_name, "field 'tv_doctor_name'");
        target.tv_doctor_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_doctor_zhiwei, "field 'tv_doctor_zhiwei'");
        target.tv_doctor_zhiwei = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_doctor_keshi, "field 'tv_doctor_keshi'");
        target.tv_doctor_keshi = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tv_hospital_name'");
        target.tv_hospital_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_doctor_skills, "field 'tv_doctor_skills'");
        target.tv_doctor_skills = (TextView) view;
        // The sign view only gets its field here; the activity sets its click listener in
        // onCreate.
        view = finder.findRequiredView(source, R.id.sign, "field 'sign'");
        target.sign = (LinearLayout) view;

        view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
        (view).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View p0) {
                        target.onViewClick(p0);
                    }
                });
    }

    public static void reset(DoctorSelectDetailActivity target) {
        target.headImg = null;
        target.tv_doctor_name = null;
        target.tv_doctor_zhiwei = null;
        target.tv_doctor_keshi = null;
        target.tv_hospital_name = null;
        target.tv_doctor_skills = null;
        target.sign = null;
    }
}
