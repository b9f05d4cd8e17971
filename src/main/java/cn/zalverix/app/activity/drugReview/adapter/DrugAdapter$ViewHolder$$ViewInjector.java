/*
 * Binds each view field of DrugAdapter.ViewHolder to its view in an inflated drug list row, and
 * clears those fields again. ButterKnife calls inject when a ViewHolder is built from a row.
 * inject looks up each id in the source and casts the result to the field's type. reset sets the
 * same twelve fields back to null.
 */
package cn.zalverix.app.activity.drugReview.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class DrugAdapter$ViewHolder$$ViewInjector {
  /**
   * Every id goes through findRequiredView, so a row layout missing any of these ids stops here
   * with an error quoting the field name instead of leaving the field null. Each cast must match
   * the widget type in the row layout, or it throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final DrugAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drug_img, "field 'drugImg'");
    target.drugImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drug_name, "field 'drugName'");
    target.drugName = (TextView) view;
    view = finder.findRequiredView(source, R.id.drug_format, "field 'drugFormat'");
    target.drugFormat = (TextView) view;
    view = finder.findRequiredView(source, R.id.drug_price, "field 'drugPrice'");
    target.drugPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.drug_pNum, "field 'pNum'");
    target.pNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.drug_pend, "field 'pend'");
    target.pend = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drug_process, "field 'process'");
    target.process = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drug_complete, "field 'complete'");
    target.complete = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.initiate_btn, "field 'initiateBtn'");
    target.initiateBtn = (TextView) view;
    view = finder.findRequiredView(source, R.id.pass, "field 'pass'");
    target.pass = (TextView) view;
    view = finder.findRequiredView(source, R.id.unpass, "field 'unpass'");
    target.unpass = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail_btn1, "field 'detail_btn1'");
    target.detail_btn1 = (TextView) view;
  }

  /**
   * Releases all twelve view references, so the holder no longer keeps the row's views.
   */
  public static void reset(DrugAdapter.ViewHolder target) {
    target.drugImg = null;
    target.drugName = null;
    target.drugFormat = null;
    target.drugPrice = null;
    target.pNum = null;
    target.pend = null;
    target.process = null;
    target.complete = null;
    target.initiateBtn = null;
    target.pass = null;
    target.unpass = null;
    target.detail_btn1 = null;
  }
}
