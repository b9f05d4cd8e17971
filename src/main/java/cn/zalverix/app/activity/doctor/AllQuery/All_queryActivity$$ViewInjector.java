/*
 * Binds the query screen's views for ButterKnife. inject looks up each required view by id in
 * source and casts it into the matching field of target, and it makes a click on the back view
 * call onViewClicked. reset sets the same three fields back to null. findRequiredView fails when
 * an id is missing, so the activity's layout must already be set before inject runs.
 */
package cn.zalverix.app.activity.doctor.AllQuery;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class All_queryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.AllQuery.All_queryActivity target, Object source) {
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
  }

  public static void reset(cn.zalverix.app.activity.doctor.AllQuery.All_queryActivity target) {
    target.back = null;
    target.tvtablayout = null;
    target.tvviewpager = null;
  }
}
