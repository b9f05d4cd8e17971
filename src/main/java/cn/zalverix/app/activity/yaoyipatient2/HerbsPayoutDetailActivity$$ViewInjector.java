/*
 * Binds each of the twelve view fields of HerbsPayoutDetailActivity to the view found by id in
 * source, and makes a click on the back view call onViewClicked. reset nulls the same twelve
 * fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class HerbsPayoutDetailActivity$$ViewInjector {
  /**
   * The one view variable is reused: each lookup assigns it and then casts it into the matching
   * target field. If a declared type does not match the layout, the cast throws
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.HerbsPayoutDetailActivity target, Object source) {
    View view;
    // findRequiredView fails with an exception that names the field when the id is missing from
    // source. So every one of these views must exist in the layout.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // The listener calls back into target, so a click goes to the activity's onViewClicked.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.hrebs_chuangs, "field 'hrebsChuangs'");
    target.hrebsChuangs = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_statusVal2, "field 'hrebsStatusVal2'");
    target.hrebsStatusVal2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_daijian, "field 'hrebsDaijian'");
    target.hrebsDaijian = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_yiyuan, "field 'hrebsYiyuan'");
    target.hrebsYiyuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_jiliang, "field 'hrebsJiliang'");
    target.hrebsJiliang = (TextView) view;
    view = finder.findRequiredView(source, R.id.hre_address, "field 'hreAddress'");
    target.hreAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiazai, "field 'xiazai'");
    target.xiazai = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_yipaifa, "field 'cyYipaifa'");
    target.cyYipaifa = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_yiyuan, "field 'cyYiyuan'");
    target.cyYiyuan = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_paifa, "field 'cyPaifa'");
    target.cyPaifa = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * Dropping these references lets target stop holding views once it is done with them. The
   * listener set on back stays on that view.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.HerbsPayoutDetailActivity target) {
    target.back = null;
    target.hrebsChuangs = null;
    target.hrebsStatusVal2 = null;
    target.hrebsDaijian = null;
    target.hrebsYiyuan = null;
    target.hrebsJiliang = null;
    target.hreAddress = null;
    target.xiazai = null;
    target.cyYipaifa = null;
    target.cyYiyuan = null;
    target.cyPaifa = null;
    target.recyclerView = null;
  }
}
