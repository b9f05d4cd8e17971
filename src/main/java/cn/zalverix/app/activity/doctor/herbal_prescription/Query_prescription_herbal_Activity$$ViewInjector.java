/*
 * Binds the back button, tab strip and pager of the herbal prescription query screen by id, and
 * sends clicks on the back button to the activity's onViewClicked.
 */
package cn.zalverix.app.activity.doctor.herbal_prescription;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Query_prescription_herbal_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Query_prescription_herbal_Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    // The listener calls onViewClicked on every click, so the activity's method must keep that
    // name and take no arguments.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.In_tvtablayout, "field 'tvtablayout'");
    target.tvtablayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.In_tvviewpager, "field 'tvviewpager'");
    target.tvviewpager = (ViewPager) view;
  }

  /**
   * Sets the three fields back to null and undoes nothing else, so the click listener stays
   * attached to the back view.
   */
  public static void reset(Query_prescription_herbal_Activity target) {
    target.back = null;
    target.tvtablayout = null;
    target.tvviewpager = null;
  }
}
