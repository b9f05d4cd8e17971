/*
 * Binds the views of EStoragerActivity's layout to its fields and wires the back button, then
 * clears those fields again on reset. inject looks up each id through the finder, casts the view
 * to the field's declared widget type and stores it on the target. reset nulls the same fields so
 * the target no longer holds the views.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class EStoragerActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent from source, so every id listed here must exist in
   * the layout; the quoted string only names the field or method in that failure message. Each
   * cast must match the widget type in the layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom.EStoragerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.biaoti, "field 'biaoti'");
    target.biaoti = (TextView) view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    target.loginClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drugs_searchs, "field 'drugsSearchs'");
    target.drugsSearchs = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
    target.drugsFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.variety, "field 'variety'");
    target.variety = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiaoda1, "field 'xiaoda1'");
    target.xiaoda1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gray, "field 'gray'");
    target.gray = (ImageView) view;
    view = finder.findRequiredView(source, R.id.daxiao1, "field 'daxiao1'");
    target.daxiao1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.paixu1, "field 'paixu1'");
    target.paixu1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.warning, "field 'warning'");
    target.warning = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiaoda2, "field 'xiaoda2'");
    target.xiaoda2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gray2, "field 'gray2'");
    target.gray2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.daxiao2, "field 'daxiao2'");
    target.daxiao2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.paixu2, "field 'paixu2'");
    target.paixu2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.list_Views, "field 'listViews'");
    target.listViews = (ListView) view;
    view = finder.findRequiredView(source, R.id.pushlist, "field 'pushlist'");
    target.pushlist = (SwipeRefreshView) view;
    // The back view is not kept in a field; it only gets a click listener that forwards to
    // target.onClick, which takes no view argument.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  /**
   * Clears exactly the fields inject set, in the same order; the back listener stays on its view
   * because no field refers to it.
   */
  public static void reset(cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom.EStoragerActivity target) {
    target.biaoti = null;
    target.search = null;
    target.loginClear = null;
    target.drugsSearchs = null;
    target.drugsFirst = null;
    target.variety = null;
    target.xiaoda1 = null;
    target.gray = null;
    target.daxiao1 = null;
    target.paixu1 = null;
    target.warning = null;
    target.xiaoda2 = null;
    target.gray2 = null;
    target.daxiao2 = null;
    target.paixu2 = null;
    target.listViews = null;
    target.pushlist = null;
  }
}
