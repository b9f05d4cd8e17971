/*
 * Wires PhoneActivity's layout to its fields and its single click handler. inject looks up the two
 * EditText views by id and stores them on the target. It then attaches listeners to the back,
 * get_code and update views, and all three forward to the same onViewClicked, which tells them
 * apart by view id. reset clears only the two stored fields, and the listeners stay on their
 * views.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

/**
 * Binds the views and click handlers of PhoneActivity.
 */
public class PhoneActivity$$ViewInjector {
  /**
   * Each findRequiredView call carries a description of the binding it serves, so a missing id can
   * be traced to the field or method that needed it.
   */
  public static void inject(final ButterKnife.Finder finder, final PhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone_edit, "field 'phone_edit'");
    target.phone_edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.code_edit, "field 'code_edit'");
    target.code_edit = (EditText) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.get_code, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.update, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(PhoneActivity target) {
    target.phone_edit = null;
    target.code_edit = null;
  }
}
