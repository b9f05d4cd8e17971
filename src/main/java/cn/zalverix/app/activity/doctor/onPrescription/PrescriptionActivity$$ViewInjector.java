/*
 * Binds the activity's back image, tab strip, pager and two filter buttons from its content view
 * into fields, and routes clicks on the back image to onViewClicked. reset nulls all five fields.
 */
package cn.zalverix.app.activity.doctor.onPrescription;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PrescriptionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.onPrescription.PrescriptionActivity target, Object source) {
    View view;
    // Every lookup here is required, so each of the five ids must exist in the content view set
    // before inject runs.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    // The listener drops the clicked view because onViewClicked takes no arguments.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.In_tvtablayout, "field 'tvtablayout'");
    target.tvtablayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.In_tvviewpager, "field 'tvviewpager'");
    target.tvviewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.caoyao, "field 'caoyao'");
    target.caoyao = (Button) view;
    view = finder.findRequiredView(source, R.id.xiyao, "field 'xiyao'");
    target.xiyao = (Button) view;
  }

  /**
   * Only the fields are cleared; the click listener stays on the back view.
   */
  public static void reset(cn.zalverix.app.activity.doctor.onPrescription.PrescriptionActivity target) {
    target.back = null;
    target.tvtablayout = null;
    target.tvviewpager = null;
    target.caoyao = null;
    target.xiyao = null;
  }
}
