/*
 * Binds the two views of ServiceAgreementActivity from a source: each required id is looked up
 * through the finder and cast to its field's type, and reset clears both fields again.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ServiceAgreementActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.ServiceAgreementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.agreement, "field 'agreement'");
    target.agreement = (TextView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) view;
  }

  /**
   * Nulls both fields so the activity keeps no view references; the fields must be injected again
   * before any further use.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.ServiceAgreementActivity target) {
    target.agreement = null;
    target.back = null;
  }
}
