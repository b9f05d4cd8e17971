/*
 * Binds the views of the herbal-medicine screen onto the activity's package-visible fields and
 * wires the back button to onViewClicked. reset nulls the same five fields. inject must run after
 * the layout is set, because every lookup is required.
 */
package cn.zalverix.app.activity.doctor.herbal;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Herbal_medicine_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.herbal.Herbal_medicine_Activity target, Object source) {
    View view;
    // The third argument is the description ButterKnife puts in its error when the id is absent
    // from source, so a missing view fails inject at once instead of leaving a null field.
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
   * Only the field references are cleared; listeners already attached to those views stay on them.
   */
  public static void reset(cn.zalverix.app.activity.doctor.herbal.Herbal_medicine_Activity target) {
    target.back = null;
    target.tvtablayout = null;
    target.tvviewpager = null;
    target.caoyao = null;
    target.xiyao = null;
  }
}
