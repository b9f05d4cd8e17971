/*
 * Binds the prescription-acceptance screen's views for ButterKnife. inject takes five required
 * views from source by id, casts each into its field on target, and routes clicks on back to
 * onViewClicked. reset clears those five fields. The caoyao and xiyao buttons are only bound here;
 * the activity attaches their own click listeners. A missing id makes findRequiredView fail, so
 * the layout has to be inflated first.
 */
package cn.zalverix.app.activity.doctor.acceptance_prescription;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Acceptance_prescription_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.acceptance_prescription.Acceptance_prescription_Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.In_tvtablayout, "field 'tvtablayout'");
    target.tvtablayout = (android.support.design.widget.TabLayout) view;
    view = finder.findRequiredView(source, R.id.In_tvviewpager, "field 'tvviewpager'");
    target.tvviewpager = (android.support.v4.view.ViewPager) view;
    // The two filter buttons are bound as fields only, with no click handler; the activity sets
    // their listeners in code.
    view = finder.findRequiredView(source, R.id.caoyao, "field 'caoyao'");
    target.caoyao = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.xiyao, "field 'xiyao'");
    target.xiyao = (android.widget.Button) view;
  }

  public static void reset(cn.zalverix.app.activity.doctor.acceptance_prescription.Acceptance_prescription_Activity target) {
    target.back = null;
    target.tvtablayout = null;
    target.tvviewpager = null;
    target.caoyao = null;
    target.xiyao = null;
  }
}
