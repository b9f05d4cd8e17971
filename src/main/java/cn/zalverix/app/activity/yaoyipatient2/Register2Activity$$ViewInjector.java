/*
 * Binds the yes, no and back views of Register2Activity and routes a click on any of them to the
 * activity's single onClick(View). The clicked view itself is passed in, so the activity tells the
 * three apart by id. reset clears the three fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Register2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Register2Activity target, Object source) {
    View view;
    // The description names both the field and the method, and findRequiredView shows it if the id
    // is missing from the layout.
    view = finder.findRequiredView(source, R.id.yes, "field 'yes' and method 'onClick'");
    target.yes = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.no, "field 'no' and method 'onClick'");
    target.no = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets the fields to null so they stop holding views from the layout.
   */
  public static void reset(Register2Activity target) {
    target.yes = null;
    target.no = null;
    target.back = null;
  }
}
