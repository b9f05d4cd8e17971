/*
 * Binds the four view fields that XufangV2Activity declares to views found in `source` by id, and
 * wires a click on the back view to `onViewClicked`. Each lookup is a required one, so a layout
 * without one of these ids fails here rather than later.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class XufangV2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final XufangV2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rlv_prescription_order, "field 'rlv_prescription_order'");
    target.rlv_prescription_order = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.cart_shopp_moular, "field 'cart_shopp_moular'");
    target.cart_shopp_moular = (Button) view;
    view = finder.findRequiredView(source, R.id.cart_money, "field 'cart_money'");
    target.cart_money = (TextView) view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = (TextView) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears only the four view fields. The click listener set on the back view is not removed here.
   */
  public static void reset(XufangV2Activity target) {
    target.rlv_prescription_order = null;
    target.cart_shopp_moular = null;
    target.cart_money = null;
    target.name = null;
  }
}
