/*
 * Binds the ten row widgets of MedicationAdapter.ViewHolder to the views with matching ids under
 * source, and clears them again. inject must run before any holder field is read. reset sets every
 * field back to null so the row views are no longer held.
 */
package cn.zalverix.app.activity.yaoyipatient2.medication;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class MedicationAdapter$ViewHolder$$ViewInjector {
  /**
   * Each lookup is required, so findRequiredView fails when an id is missing from the inflated
   * row, and the quoted field name identifies the broken binding. Each cast assumes the layout
   * element has that widget type.
   */
  public static void inject(ButterKnife.Finder finder, final MedicationAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drug_img, "field 'drugImg'");
    target.drugImg = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drug_name, "field 'drugName'");
    target.drugName = (TextView) view;
    view = finder.findRequiredView(source, R.id.drug_format, "field 'drugFormat'");
    target.drugFormat = (TextView) view;
    view = finder.findRequiredView(source, R.id.drug_company, "field 'drugCompany'");
    target.drugCompany = (TextView) view;
    view = finder.findRequiredView(source, R.id.drug_price, "field 'drugPrice'");
    target.drugPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.drug_btn, "field 'drugBtnll'");
    target.drugBtnll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.pass, "field 'pass'");
    target.pass = (TextView) view;
    view = finder.findRequiredView(source, R.id.unpass, "field 'unpass'");
    target.unpass = (TextView) view;
    view = finder.findRequiredView(source, R.id.review, "field 'review'");
    target.review = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail_btn1, "field 'detail_btn1'");
    target.detail_btn1 = (TextView) view;
  }

  /**
   * Clears exactly the fields that inject assigns, so adding a binding means adding it in both
   * methods.
   */
  public static void reset(MedicationAdapter.ViewHolder target) {
    target.drugImg = null;
    target.drugName = null;
    target.drugFormat = null;
    target.drugCompany = null;
    target.drugPrice = null;
    target.drugBtnll = null;
    target.pass = null;
    target.unpass = null;
    target.review = null;
    target.detail_btn1 = null;
  }
}
