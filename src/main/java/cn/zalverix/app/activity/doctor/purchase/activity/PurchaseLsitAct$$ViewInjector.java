/*
 * Binds the purchase-list screen's views. It looks up the tab strip and the pager by id in the
 * given source, casts them into the target's fields, and routes the back control's click to
 * onViewClicked. reset clears only the two fields.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.drugReview.widget.tabLayout.SlidingTabLayout;

public class PurchaseLsitAct$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.purchase.activity.PurchaseLsitAct target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the inflated layout must contain all three
    // ids before this runs.
    view = finder.findRequiredView(source, R.id.purchase_tab, "field 'purchaseTab'");
    target.purchaseTab = (SlidingTabLayout) view;
    view = finder.findRequiredView(source, R.id.purchase_vp, "field 'purchaseVp'");
    target.purchaseVp = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.back_item, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * The back listener is not detached here; it stays on its view.
   */
  public static void reset(cn.zalverix.app.activity.doctor.purchase.activity.PurchaseLsitAct target) {
    target.purchaseTab = null;
    target.purchaseVp = null;
  }
}
