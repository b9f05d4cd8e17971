/*
 * Binds AddAddressActivity's name field, add button and back icon from source into the target's
 * fields and sends taps on the button and the icon to target.onViewClicked. reset sets all three
 * fields back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class AddAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.AddAddressActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cl_name, "field 'clName'");
    target.clName = (EditText) view;
    view = finder.findRequiredView(source, R.id.cl_addadress, "field 'clAddadress' and method 'onViewClicked'");
    target.clAddadress = (Button) view;
    // The listener keeps a reference to target, which is why target is final. Each tap passes the
    // tapped view along, so onViewClicked can switch on its id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        )
        {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        )
        {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.AddAddressActivity target) {
    target.clName = null;
    target.clAddadress = null;
    target.back = null;
  }
}
