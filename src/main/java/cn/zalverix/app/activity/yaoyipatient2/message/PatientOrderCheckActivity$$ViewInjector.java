/*
 * Binds the title text and the RecyclerView of the order-check screen to its fields, and sends
 * clicks on the back view to onViewClicked.
 */
package cn.zalverix.app.activity.yaoyipatient2.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PatientOrderCheckActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.message.PatientOrderCheckActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titles, "field 'titles'");
    target.titles = (TextView) view;
    view = finder.findRequiredView(source, R.id.recylerView_list, "field 'recylerView_list'");
    target.recylerView_list = (RecyclerView) view;
    // The back view is looked up only to attach the listener and is not stored. The clicked view
    // is passed through so onViewClicked can switch on its id.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the two stored views are cleared; the back click listener stays on its view.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.message.PatientOrderCheckActivity target) {
    target.titles = null;
    target.recylerView_list = null;
  }
}
