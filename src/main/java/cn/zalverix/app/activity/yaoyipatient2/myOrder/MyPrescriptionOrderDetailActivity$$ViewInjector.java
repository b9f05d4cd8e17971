/*
 * Binds the views of the prescription order detail screen into the activity's fields and later
 * releases them. inject looks each view up in the given source by resource id, casts it to the
 * field's declared widget type and stores it on the target; reset sets those same fields back to
 * null. Both methods cover the same twenty-four fields, so a field added to one must be added to
 * the other.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class MyPrescriptionOrderDetailActivity$$ViewInjector {
  /**
   * Runs once per binding, after the layout has been set on the target. Every lookup is required,
   * so an id absent from the layout stops the whole binding rather than leaving one field null.
   * Each cast throws if the layout declares a different widget type under that id, for example a
   * TextView where a LinearLayout is expected.
   */
  public static void inject(ButterKnife.Finder finder, MyPrescriptionOrderDetailActivity target, Object source) {
    View view;
    // The quoted text names the target field and only serves to describe which binding failed.
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tv_create_time'");
    target.tv_create_time = (TextView) view;
    // Here, and for list_view, check_time and shopped_time, the field name differs from the id, so
    // search by id rather than by field name when renaming.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTile'");
    target.tvTile = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_biaoqian, "field 'iv_biaoqian'");
    target.iv_biaoqian = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_address_name, "field 'tv_address_name'");
    target.tv_address_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tv_address_phone'");
    target.tv_address_phone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_address_info, "field 'tv_address_info'");
    target.tv_address_info = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hospital_name, "field 'tv_hospital_name'");
    target.tv_hospital_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_type, "field 'tv_order_type'");
    target.tv_order_type = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tv_order_status'");
    target.tv_order_status = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_product_amount, "field 'tv_product_amount'");
    target.tv_product_amount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_amount, "field 'tv_order_amount'");
    target.tv_order_amount = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_code, "field 'tv_order_code'");
    target.tv_order_code = (TextView) view;
    // btn_caozuo is the action button whose visibility the activity switches by order status.
    view = finder.findRequiredView(source, R.id.btn_caozuo, "field 'btn_caozuo'");
    target.btn_caozuo = (Button) view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'listView'");
    target.listView = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_title_amount, "field 'tv_title_amount'");
    target.tv_title_amount = (TextView) view;
    view = finder.findRequiredView(source, R.id.check_time, "field 'checkTime'");
    target.checkTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_check_time, "field 'tv_check_time'");
    target.tv_check_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopped_time, "field 'shoppedTime'");
    target.shoppedTime = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_shopped_time, "field 'tv_shopped_time'");
    target.tv_shopped_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.shopping_time, "field 'shopping_time'");
    target.shopping_time = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_shopping_time, "field 'tv_shopping_time'");
    target.tv_shopping_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.payment_time, "field 'payment_time'");
    target.payment_time = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_payment_time, "field 'tv_payment_time'");
    target.tv_payment_time = (TextView) view;
  }

  /**
   * Drops every reference taken by inject so the activity no longer holds its views; any of these
   * fields read after this call is null.
   */
  public static void reset(MyPrescriptionOrderDetailActivity target) {
    target.back = null;
    target.tv_create_time = null;
    target.tvTile = null;
    target.iv_biaoqian = null;
    target.tv_address_name = null;
    target.tv_address_phone = null;
    target.tv_address_info = null;
    target.tv_hospital_name = null;
    target.tv_order_type = null;
    target.tv_order_status = null;
    target.tv_product_amount = null;
    target.tv_order_amount = null;
    target.tv_order_code = null;
    target.btn_caozuo = null;
    target.listView = null;
    target.tv_title_amount = null;
    target.checkTime = null;
    target.tv_check_time = null;
    target.shoppedTime = null;
    target.tv_shopped_time = null;
    target.shopping_time = null;
    target.tv_shopping_time = null;
    target.payment_time = null;
    target.tv_payment_time = null;
  }
}
