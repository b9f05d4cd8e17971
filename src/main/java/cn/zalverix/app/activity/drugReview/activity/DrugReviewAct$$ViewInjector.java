/*
 * Binds DrugReviewAct's pager and bottom navigation view to their fields. No click listeners are
 * wired here, and reset nulls both fields.
 */
package cn.zalverix.app.activity.drugReview.activity;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class DrugReviewAct$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.drugReview.activity.DrugReviewAct target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.review_pager, "field 'reviewPager'");
    target.reviewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (BottomNavigationView) view;
  }

  public static void reset(cn.zalverix.app.activity.drugReview.activity.DrugReviewAct target) {
    target.reviewPager = null;
    target.nav = null;
  }
}
