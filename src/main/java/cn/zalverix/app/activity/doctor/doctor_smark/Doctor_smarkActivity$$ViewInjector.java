/*
 * Binds Doctor_smarkActivity's back button, tab bar, pager and two filter buttons to its fields,
 * and routes back clicks to onViewClicked, which takes no view argument. reset nulls the same five
 * fields. As with any required binding, inject fails if an id is missing from the layout set
 * before it runs.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Doctor_smarkActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Doctor_smarkActivity target, Object source) {
    View view;
    // The description string only feeds the error message raised when the view is absent.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.tvtablayout, "field 'tvtablayout'");
    target.tvtablayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.tvviewpager, "field 'tvviewpager'");
    target.tvviewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.caoyao, "field 'caoyao'");
    target.caoyao = (Button) view;
    view = finder.findRequiredView(source, R.id.xiyao, "field 'xiyao'");
    target.xiyao = (Button) view;
  }

  /**
   * The click listener set on back stays on the view after reset.
   */
  public static void reset(Doctor_smarkActivity target) {
    target.back = null;
    target.tvtablayout = null;
    target.tvviewpager = null;
    target.caoyao = null;
    target.xiyao = null;
  }
}
