/*
 * Binds the views of ApplicationSignActivity. inject finds each required view in source through
 * the Finder, casts it to the field's type and assigns it, then routes clicks on the back view to
 * onViewClick. reset clears the three fields again. inject has to run after the layout is set,
 * because every view is looked up in that layout.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ApplicationSignActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.applicationSign.ApplicationSignActivity target, Object source) {
    View view;
    // The last argument names the member being bound, so a failed lookup can report which one it
    // was.
    view = finder.findRequiredView(source, R.id.auto_search, "field 'auto_search'");
    target.auto_search = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rlv_hospital, "field 'rlv_hospital'");
    target.rlv_hospital = (RecyclerView) view;
    // The back view is not kept in a field; only the listener attached here refers to the
    // activity.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClick(p0);
        }
      });
  }
  /**
   * Only the fields are cleared; the click listener on the back view stays attached.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.applicationSign.ApplicationSignActivity target) {
    target.auto_search = null;
    target.search = null;
    target.rlv_hospital = null;
  }
}
