/*
 * Binds the views of CompletedDetailAct's layout to its fields and wires the back button to the
 * activity's close handler. reset clears those field references again. inject looks up each id
 * with findRequiredView, casts the view to the field's type and stores it. The description string
 * names the field or method that needs the id, for the finder's error report. reset nulls the same
 * fifteen fields that inject fills.
 */
package cn.zalverix.app.activity.drugReview.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.WrapContentListView;

public class CompletedDetailAct$$ViewInjector {
  /**
   * Runs after the activity has set its content view, so every required id can be found in source.
   * Each cast must match the field type declared in the activity.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.drugReview.activity.CompletedDetailAct target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.p_num, "field 'pNum'");
    target.pNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_name, "field 'dName'");
    target.dName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_format, "field 'tvFormat'");
    target.tvFormat = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_format, "field 'dFormat'");
    target.dFormat = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wenhao, "field 'tvWenhao'");
    target.tvWenhao = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_wenhao, "field 'dWenhao'");
    target.dWenhao = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_manufacturer, "field 'tvManufacturer'");
    target.tvManufacturer = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_manufacturer, "field 'dManufacturer'");
    target.dManufacturer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_price, "field 'dPrice'");
    target.dPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_time, "field 'dTime'");
    target.dTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.suggest_lv, "field 'suggestLv'");
    target.suggestLv = (WrapContentListView) view;
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = (ScrollView) view;
    // The back view is looked up only to attach a click listener. It is never stored in a field,
    // so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_item, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // target is final so the anonymous listener can capture it. Each click calls the
          // activity's no-argument handler.
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears only the field references. The click listener on back_item stays attached to its view.
   */
  public static void reset(cn.zalverix.app.activity.drugReview.activity.CompletedDetailAct target) {
    target.pNum = null;
    target.tvName = null;
    target.dName = null;
    target.tvFormat = null;
    target.dFormat = null;
    target.tvWenhao = null;
    target.dWenhao = null;
    target.tvManufacturer = null;
    target.dManufacturer = null;
    target.tvPrice = null;
    target.dPrice = null;
    target.tvTime = null;
    target.dTime = null;
    target.suggestLv = null;
    target.sv = null;
  }
}
