/*
 * Binds the five views of a western-prescription order content row. inject looks each view up by
 * resource id in source through the ButterKnife finder, casts it to ImageView or TextView and
 * stores it on the holder. reset sets those same fields back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WestPrescriptionOrderAdapter$MyViewHolderContent$$ViewInjector {
  /**
   * Each lookup is required, so an id missing from the layout makes the finder report the quoted
   * field name instead of leaving a null for the cast.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.WestPrescriptionOrderAdapter.MyViewHolderContent target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_photo, "field 'iv_photo'");
    target.iv_photo = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_model, "field 'tv_model'");
    target.tv_model = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price_value, "field 'tv_price_value'");
    target.tv_price_value = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_edit_buy_number, "field 'tv_edit_buy_number'");
    target.tv_edit_buy_number = (TextView) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.WestPrescriptionOrderAdapter.MyViewHolderContent target) {
    target.iv_photo = null;
    target.tv_name = null;
    target.tv_model = null;
    target.tv_price_value = null;
    target.tv_edit_buy_number = null;
  }
}
