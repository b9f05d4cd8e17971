/*
 * Binds the order-query screen's seven views into the target's fields. The back control and the
 * two tab containers all route their clicks to onViewClicked(View), passing the clicked view so
 * the activity can branch on its id. reset nulls every field but leaves the listeners on the
 * views.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class QueryOrderAct$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.purchase.activity.QueryOrderAct target, Object source) {
    View view;
    // A missing id makes findRequiredView fail, so the layout must hold every id used below.
    view = finder.findRequiredView(source, R.id.back_item, "field 'backItem' and method 'onViewClicked'");
    target.backItem = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab1_txt, "field 'tab1Txt'");
    target.tab1Txt = (TextView) view;
    // tab1 is both a field and a click source, while tab1Txt only holds the label that the
    // activity recolours and rewrites.
    view = finder.findRequiredView(source, R.id.tab1, "field 'tab1' and method 'onViewClicked'");
    target.tab1 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tab2_txt, "field 'tab2Txt'");
    target.tab2Txt = (TextView) view;
    view = finder.findRequiredView(source, R.id.tab2, "field 'tab2' and method 'onViewClicked'");
    target.tab2 = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The list and the refresh wrapper are bound only as fields; the activity attaches their
    // listeners itself.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) view;
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = (SwipeRefreshView) view;
  }

  public static void reset(cn.zalverix.app.activity.doctor.purchase.activity.QueryOrderAct target) {
    target.backItem = null;
    target.tab1Txt = null;
    target.tab1 = null;
    target.tab2Txt = null;
    target.tab2 = null;
    target.listview = null;
    target.refresh = null;
  }
}
