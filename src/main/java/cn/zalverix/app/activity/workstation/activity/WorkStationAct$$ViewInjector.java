/*
 * Copies the pager and bottom navigation views of the work station layout into the activity's
 * fields, and clears them on reset.
 */
package cn.zalverix.app.activity.workstation.activity;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WorkStationAct$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.workstation.activity.WorkStationAct target, Object source) {
    View view;
    // Each lookup is required, so the layout must contain both ids; the quoted string names the
    // field if a lookup fails.
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.nav, "field 'nav'");
    target.nav = (BottomNavigationView) view;
  }

  public static void reset(cn.zalverix.app.activity.workstation.activity.WorkStationAct target) {
    target.viewPager = null;
    target.nav = null;
  }
}
