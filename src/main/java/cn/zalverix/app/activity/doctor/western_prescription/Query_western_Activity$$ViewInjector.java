/*
 * Binds the query activity's back button, tab bar and pager from its layout into the activity's
 * fields, and makes a back-button click call the activity's onViewClicked; reset nulls those
 * fields again.
 */
package cn.zalverix.app.activity.doctor.western_prescription;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Query_western_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.western_prescription.Query_western_Activity target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is missing from the source, so
    // each lookup also checks that the layout declares that view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.In_tvtablayout, "field 'tvtablayout'");
    target.tvtablayout = (android.support.design.widget.TabLayout) view;
    view = finder.findRequiredView(source, R.id.In_tvviewpager, "field 'tvviewpager'");
    target.tvviewpager = (android.support.v4.view.ViewPager) view;
  }

  public static void reset(cn.zalverix.app.activity.doctor.western_prescription.Query_western_Activity target) {
    target.back = null;
    target.tvtablayout = null;
    target.tvviewpager = null;
  }
}
