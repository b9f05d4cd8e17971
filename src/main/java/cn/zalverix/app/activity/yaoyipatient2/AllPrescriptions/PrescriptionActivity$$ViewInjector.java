/*
 * Binds PrescriptionActivity's back button and title from its layout and routes back-button clicks
 * to onViewClicked. Its reset method clears both fields again.
 */
package cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PrescriptionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions.PrescriptionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // The click handler calls target.onViewClicked, so the activity method must stay public and
    // take no arguments.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.AllPrescriptions.PrescriptionActivity target) {
    target.back = null;
    target.title = null;
  }
}
