/*
 * Binds the views of a Western-medicine drug row onto a WestAdapter content holder and clears
 * them. inject fetches the photo, name, model, price and buy-count views plus the row's clickable
 * LinearLayout. Each is a required view, so a missing id makes injection fail with the quoted
 * field name. reset nulls all six fields so the holder releases them.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WestAdapter$MyViewHolderContent$$ViewInjector {
  /**
   * Each cast assumes the element at that id is of the field's widget type.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.WestAdapter.MyViewHolderContent target, Object source) {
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
    view = finder.findRequiredView(source, R.id.west_prescription_item, "field 'west_prescription_item'");
    target.west_prescription_item = (LinearLayout) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.WestAdapter.MyViewHolderContent target) {
    target.iv_photo = null;
    target.tv_name = null;
    target.tv_model = null;
    target.tv_price_value = null;
    target.tv_edit_buy_number = null;
    target.west_prescription_item = null;
  }
}
