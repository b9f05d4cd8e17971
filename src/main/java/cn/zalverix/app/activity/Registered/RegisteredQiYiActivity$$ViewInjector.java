/*
 * Binds the views of RegisteredQiYiActivity's layout into its fields and undoes that binding.
 * inject looks up ten ids in source through the finder, casts each view to its field's type and
 * stores it on target. Only the back view also gets a click listener, which forwards to
 * onViewClicked. reset sets the same ten fields back to null.
 */
package cn.zalverix.app.activity.Registered;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class RegisteredQiYiActivity$$ViewInjector {
  /**
   * target is final so the anonymous listener below can capture it. A missing id makes
   * findRequiredView fail with the quoted field name in its message. A layout view of another type
   * makes the cast throw ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final RegisteredQiYiActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.reg_number, "field 'regNumber'");
    target.regNumber = (EditText) view;
    view = finder.findRequiredView(source, R.id.reg_password, "field 'regPassword'");
    target.regPassword = (EditText) view;
    view = finder.findRequiredView(source, R.id.reg_name, "field 'regName'");
    target.regName = (EditText) view;
    view = finder.findRequiredView(source, R.id.reg_id_card, "field 'regIdCard'");
    target.regIdCard = (EditText) view;
    view = finder.findRequiredView(source, R.id.reg_phone, "field 'regPhone'");
    target.regPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.reg_verification_code, "field 'regVerificationCode'");
    target.regVerificationCode = (EditText) view;
    view = finder.findRequiredView(source, R.id.huoqu, "field 'huoqu'");
    target.huoqu = (TextView) view;
    view = finder.findRequiredView(source, R.id.xyb, "field 'xyb'");
    target.xyb = (Button) view;
    view = finder.findRequiredView(source, R.id.xyb2, "field 'xyb2'");
    target.xyb2 = (Button) view;
  }

  public static void reset(RegisteredQiYiActivity target) {
    target.back = null;
    target.regNumber = null;
    target.regPassword = null;
    target.regName = null;
    target.regIdCard = null;
    target.regPhone = null;
    target.regVerificationCode = null;
    target.huoqu = null;
    target.xyb = null;
    target.xyb2 = null;
  }
}
