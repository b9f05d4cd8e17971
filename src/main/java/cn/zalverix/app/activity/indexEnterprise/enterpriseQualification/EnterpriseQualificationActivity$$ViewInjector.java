/*
 * Binds the qualification screen's three row layouts and its back view to their layout ids,
 * storing the rows in the activity's fields and routing every click to the activity's single
 * onClick. inject runs once after the layout is set, and reset later drops the stored row
 * references.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseQualification;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class EnterpriseQualificationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.enterpriseQualification.EnterpriseQualificationActivity target, Object source) {
    View view;
    // findRequiredView throws if the id is not in source, and the quoted text names the field and
    // method that needed it in that error.
    view = finder.findRequiredView(source, R.id.yyzz, "field 'yyzz' and method 'onClick'");
    target.yyzz = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.gspzs, "field 'gspzs' and method 'onClick'");
    target.gspzs = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.drug_skz, "field 'drugSkz' and method 'onClick'");
    target.drugSkz = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back view only gets a listener and is never stored in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the three row fields so the activity stops referencing them; listeners attached in
   * inject stay on the views.
   */
  public static void reset(cn.zalverix.app.activity.indexEnterprise.enterpriseQualification.EnterpriseQualificationActivity target) {
    target.yyzz = null;
    target.gspzs = null;
    target.drugSkz = null;
  }
}
