/*
 * Connects DoctorSelectActivity to its layout: inject looks up each required view by id through
 * the finder, casts it into the matching activity field, and attaches a click listener on the back
 * view that forwards to onViewClick. reset clears only the three view fields again.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class DoctorSelectActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final DoctorSelectActivity target, Object source) {
        View view;
        // findRequiredView fails rather than returning null when the id is absent, so a layout
        // missing any of these views stops injection at that lookup.
        view = finder.findRequiredView(source, R.id.rlv_doctor, "field 'rlv_doctor'");
        target.rlv_doctor = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.auto_search, "field 'auto_search'");
        target.auto_search = (AutoCompleteTextView) view;

        view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
        (view).setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View p0) {
                        target.onViewClick(p0);
                    }
                });
    }

    public static void reset(DoctorSelectActivity target) {
        target.rlv_doctor = null;
        target.search = null;
        target.auto_search = null;
    }
}
