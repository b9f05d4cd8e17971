/*
 * Copies three view references into the activity from the given source and routes clicks on the
 * back image to the activity's onViewClicked; reset sets the same three fields back to null. Each
 * lookup goes through findRequiredView, so each id must be present in the inflated layout, and the
 * quoted text names the binding in its failure message.
 */
package cn.zalverix.app.activity.doctor.appointment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Approval_appointment_Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final Approval_appointment_Activity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvtablayout = (TabLayout) finder.findRequiredView(source, R.id.In_tvtablayout, "field 'tvtablayout'");
        target.tvviewpager = (ViewPager) finder.findRequiredView(source, R.id.In_tvviewpager, "field 'tvviewpager'");
    }

    public static void reset(Approval_appointment_Activity target) {
        target.back = null;
        target.tvtablayout = null;
        target.tvviewpager = null;
    }
}
