/*
 * Binds the five view fields of SelectDoctorActivity to views looked up by id in a source, and
 * clears them again. inject must run after the layout is in place so every id can be found.
 */
package cn.zalverix.app.activity.yaoyipatient2.Order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SelectDoctorActivity$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, whose description string names the field in the
     * error raised when an id is absent. The view found is then cast to the widget type the field
     * declares.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.Order.SelectDoctorActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.lv_doctor, "field 'lvDoctor'");
        target.lvDoctor = (ListView) view;
        view = finder.findRequiredView(source, R.id.tv_orderName, "field 'tvOrderName'");
        target.tvOrderName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_departmentName, "field 'tvDepartmentName'");
        target.tvDepartmentName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time_doctor, "field 'tvTimeDoctor'");
        target.tvTimeDoctor = (TextView) view;
    }

    /**
     * Nulls every field that inject set, so the target keeps no view references. A later inject
     * call binds them again.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.Order.SelectDoctorActivity target) {
        target.back = null;
        target.lvDoctor = null;
        target.tvOrderName = null;
        target.tvDepartmentName = null;
        target.tvTimeDoctor = null;
    }
}
