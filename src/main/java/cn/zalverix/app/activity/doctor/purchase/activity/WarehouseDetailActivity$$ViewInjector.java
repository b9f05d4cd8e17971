/*
 * Binds the warehouse-detail activity's views to its fields by id and sends clicks on the back,
 * commit, submit and cancel views to one handler, onViewClicked, which then switches on the view
 * id. inject has to run after the layout is set, because findRequiredView looks each id up inside
 * source and fails if it is missing. reset clears the seven field references again.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WarehouseDetailActivity$$ViewInjector {
  /**
   * target is final so that the anonymous click listeners can capture it; each listener passes the
   * clicked view on, and the handler tells the four buttons apart by that view's id.
   */
  public static void inject(ButterKnife.Finder finder, final WarehouseDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_item, "field 'backItem' and method 'onViewClicked'");
		target.backItem = (ImageView)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'onViewClicked'");
		target.commitBtn = (TextView)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.drug_list, "field 'drugList'");
		target.drugList = (ListView)view;
    view = finder.findRequiredView(source, R.id.sel_dialog, "field 'selDialog'");
		target.selDialog = (FrameLayout)view;
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
		target.submitBtn = (TextView)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
		target.title = (TextView)view;
    view = finder.findRequiredView(source, R.id.wareroom_lv, "field 'wareroomLv'");
		target.wareroomLv = (ListView)view;
    // sel_cancel has no field in the activity, so this lookup only attaches the click listener;
    // the view is found for that purpose alone.
    view = finder.findRequiredView(source, R.id.sel_cancel, "method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the seven fields are nulled here; the click listeners attached by inject stay on their
   * views.
   */
  public static void reset(WarehouseDetailActivity target) {
    target.backItem = null;
    target.commitBtn = null;
    target.drugList = null;
    target.selDialog = null;
    target.submitBtn = null;
    target.title = null;
    target.wareroomLv = null;
  }
}
