/*
 * Finds the ten views of one medicine row inside source and assigns each to its ViewHolder field,
 * cast to its widget type. No listeners are set here; MedicineAdapter.getView attaches the click
 * and text listeners after the holder is built. findRequiredView fails if the row layout lacks any
 * of these ids.
 */
package cn.zalverix.app.activity.doctor.purchase.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class MedicineAdapter$ViewHolder$$ViewInjector {
  /**
   * Called through ButterKnife.inject from the ViewHolder constructor, with source being the
   * freshly inflated row view.
   */
  public static void inject(ButterKnife.Finder finder, MedicineAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.del_btn, "field 'delBtn'");
		target.delBtn = (TextView)view;
    view = finder.findRequiredView(source, R.id.format, "field 'format'");
		target.format = (TextView)view;
    view = finder.findRequiredView(source, R.id.inventory, "field 'inventory'");
		target.inventory = (TextView)view;
    view = finder.findRequiredView(source, R.id.less, "field 'less'");
		target.less = (ImageView)view;
    view = finder.findRequiredView(source, R.id.low_limit, "field 'lowLimit'");
		target.lowLimit = (TextView)view;
    view = finder.findRequiredView(source, R.id.manufacturer, "field 'manufacturer'");
		target.manufacturer = (TextView)view;
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
		target.name = (TextView)view;
    view = finder.findRequiredView(source, R.id.plus, "field 'plus'");
		target.plus = (ImageView)view;
    view = finder.findRequiredView(source, R.id.quantity, "field 'quantity'");
		target.quantity = (EditText)view;
    view = finder.findRequiredView(source, R.id.up_limit, "field 'upLimit'");
		target.upLimit = (TextView)view;
  }

  /**
   * Nulls all ten fields and leaves the views themselves untouched.
   */
  public static void reset(MedicineAdapter.ViewHolder target) {
    target.delBtn = null;
    target.format = null;
    target.inventory = null;
    target.less = null;
    target.lowLimit = null;
    target.manufacturer = null;
    target.name = null;
    target.plus = null;
    target.quantity = null;
    target.upLimit = null;
  }
}
