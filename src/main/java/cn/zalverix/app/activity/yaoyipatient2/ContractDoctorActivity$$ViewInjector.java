/*
 * Binds the views of ContractDoctorActivity's layout to its fields and sends clicks on two of them
 * to one handler. inject looks up each required view by id in the source and casts it to the
 * field's type. reset clears the same fields. inject must run after the layout is set, because a
 * required view that cannot be found makes the lookup fail, and the quoted text names the field in
 * that failure.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ContractDoctorActivity$$ViewInjector {
    /**
     * target is final so the anonymous click listeners below can capture it. Each cast must match
     * the widget type declared in the layout for that id.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.ContractDoctorActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_doc_name, "field 'tvDocName'");
        target.tvDocName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_doc_title, "field 'tvDocTitle'");
        target.tvDocTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_doc_hos, "field 'tvDocHos'");
        target.tvDocHos = (TextView) view;
        view = finder.findRequiredView(source, R.id.doctor_time, "field 'doctorTime' and method 'onViewClicked'");
        target.doctorTime = (Button) view;
        // doctorTime and back both forward clicks to target.onViewClicked, which tells them apart
        // by the clicked view's id.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.doctor_headImg, "field 'doctor_headImg'");
        target.doctor_headImg = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
    }

    /**
     * Nulls exactly the seven fields that inject assigns. The click listeners set by inject stay
     * on the views, because this method does not touch them.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.ContractDoctorActivity target) {
        target.tvDocName = null;
        target.tvDocTitle = null;
        target.tvDocHos = null;
        target.doctorTime = null;
        target.back = null;
        target.doctor_headImg = null;
        target.tvTime = null;
    }
}
