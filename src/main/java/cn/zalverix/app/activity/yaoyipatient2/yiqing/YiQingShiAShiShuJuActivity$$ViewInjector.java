/*
 * Binds the activity's back button and expandable list to its fields by view id, sends back clicks
 * to onViewClicked, and reset clears both fields again.
 */
package cn.zalverix.app.activity.yaoyipatient2.yiqing;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class YiQingShiAShiShuJuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final YiQingShiAShiShuJuActivity target, Object source) {
    View view;
    // findRequiredView fails with this description if source has no view with the id, so the cast
    // below never gets null.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ls_shishiData, "field 'ls_shishiData'");
    target.ls_shishiData = (ExpandableListView) view;
  }

  /**
   * Sets both fields to null so the target no longer holds its views.
   */
  public static void reset(YiQingShiAShiShuJuActivity target) {
    target.back = null;
    target.ls_shishiData = null;
  }
}
