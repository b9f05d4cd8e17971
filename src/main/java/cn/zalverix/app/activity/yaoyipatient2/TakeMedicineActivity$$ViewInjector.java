/*
 * Binds six views of TakeMedicineActivity, including the ListView and the SwipeRefreshView around
 * it, and wires only the back image to the activity's argument-less onViewClicked. inject needs
 * the content view set first; reset clears all six fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class TakeMedicineActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TakeMedicineActivity target, Object source) {
    View view;
    // Each lookup is required, so the activity layout itself must hold t_medical, drug_list,
    // dname, adress, details and back. Having them only in the take_medcial row layout is not
    // enough.
    view = finder.findRequiredView(source, R.id.t_medical, "field 'tMedical'");
    target.tMedical = (ListView) view;
    view = finder.findRequiredView(source, R.id.drug_list, "field 'drugList'");
    target.drugList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.dname, "field 'dname'");
    target.dname = (TextView) view;
    view = finder.findRequiredView(source, R.id.adress, "field 'adress'");
    target.adress = (TextView) view;
    view = finder.findRequiredView(source, R.id.details, "field 'details'");
    target.details = (Button) view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The handler takes no argument, so the clicked view is dropped here.
          target.onViewClicked();
        }
      });
  }

  public static void reset(TakeMedicineActivity target) {
    target.tMedical = null;
    target.drugList = null;
    target.dname = null;
    target.adress = null;
    target.details = null;
    target.back = null;
  }
}
