/*
 * Binds and clears the header-row views of WestAdapter: the selection icon, the diagnosis name,
 * the amount text and the clickable LinearLayout. inject requires each id to be present, and reset
 * nulls the four fields.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WestAdapter$MyViewHolderHeader$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.WestAdapter.MyViewHolderHeader target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
    target.ivSelect = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_diagnose_name, "field 'tvDiagnoseName'");
    target.tvDiagnoseName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = (TextView) view;
    // Here the row layout is looked up under R.id.ll, the id in the field's annotation, while the
    // holder's constructor searches R.id.ll_item_allorder_header. Whichever lookup runs last sets
    // the field.
    view = finder.findRequiredView(source, R.id.ll, "field 'll_item_allorder_header'");
    target.ll_item_allorder_header = (LinearLayout) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.WestAdapter.MyViewHolderHeader target) {
    target.ivSelect = null;
    target.tvDiagnoseName = null;
    target.tvAmount = null;
    target.ll_item_allorder_header = null;
  }
}
