/*
 * Binds the six text views of a Chinese-prescription content row onto a MyViewHolderContent, and
 * clears them again. inject must run before the holder's fields are read. reset drops every
 * reference so the holder no longer keeps the row's views.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ChinesePrescriptionOrderAdapter$MyViewHolderContent$$ViewInjector {
  /**
   * Each lookup is required, so a layout lacking one of these ids makes injection fail, and the
   * quoted text names the field in that failure. The goodsNum ids fill the tvProductGoodsName
   * fields.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.ChinesePrescriptionOrderAdapter.MyViewHolderContent target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_product_name_1, "field 'tvProductName_1'");
    target.tvProductName_1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_name_2, "field 'tvProductName_2'");
    target.tvProductName_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_name_3, "field 'tvProductName_3'");
    target.tvProductName_3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_goodsNum_1, "field 'tvProductGoodsName_1'");
    target.tvProductGoodsName_1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_goodsNum_2, "field 'tvProductGoodsName_2'");
    target.tvProductGoodsName_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_goodsNum_3, "field 'tvProductGoodsName_3'");
    target.tvProductGoodsName_3 = (TextView) view;
  }

  /**
   * Nulls the same six fields that inject set.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.ChinesePrescriptionOrderAdapter.MyViewHolderContent target) {
    target.tvProductName_1 = null;
    target.tvProductName_2 = null;
    target.tvProductName_3 = null;
    target.tvProductGoodsName_1 = null;
    target.tvProductGoodsName_2 = null;
    target.tvProductGoodsName_3 = null;
  }
}
