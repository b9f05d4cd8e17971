/*
 * Binds the registration-confirmation screen's views into Register4Activity. inject looks up each
 * required view by resource id, casts it to the field's declared type and stores it. It also makes
 * the back container forward clicks to the activity's no-argument onClick. reset later clears the
 * same six fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.XWEditText;

public class Register4Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Register4Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.dian, "field 'dian'");
    target.dian = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao'");
    target.tijiao = (Button) view;
    view = finder.findRequiredView(source, R.id.hei, "field 'hei'");
    target.hei = (Button) view;
    // The back view is both stored and given a listener; the clicked view is ignored, and
    // target.onClick() finishes the activity.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.tiaokuan, "field 'tiaokuan'");
    target.tiaokuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.edit, "field 'edit'");
    target.edit = (XWEditText) view;
  }

  /**
   * Sets every injected field back to null so the activity no longer references the views.
   */
  public static void reset(Register4Activity target) {
    target.dian = null;
    target.tijiao = null;
    target.hei = null;
    target.back = null;
    target.tiaokuan = null;
    target.edit = null;
  }
}
