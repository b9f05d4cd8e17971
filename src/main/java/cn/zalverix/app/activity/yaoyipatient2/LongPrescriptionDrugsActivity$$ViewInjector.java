/*
 * Binds LongPrescriptionDrugsActivity's views from a source and wires its two click handlers;
 * inject runs once the layout exists, and reset later clears the fields. The back and search views
 * both call the same onViewClicked, which tells them apart by view id.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs.modules.LongPresDrugListView;

public class LongPrescriptionDrugsActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final LongPrescriptionDrugsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout)view;
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View p0) {
                target.onViewClicked(p0);
          }
        });
        target.longPresDrugListView = (LongPresDrugListView)finder.findRequiredView(source, R.id.long_pres_drug_list_view, "field 'longPresDrugListView'");
        // The search view is bound only for its click listener and is not kept in a field, so
        // reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.search, "method 'onViewClicked'");
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View p0) {
                target.onViewClicked(p0);
          }
        });
    }
    public static void reset(LongPrescriptionDrugsActivity target) {
        target.back = null;
        target.longPresDrugListView = null;
    }
}
