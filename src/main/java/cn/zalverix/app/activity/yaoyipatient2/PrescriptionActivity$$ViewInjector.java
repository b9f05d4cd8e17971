/*
 * Binds the views of PrescriptionActivity's layout to its fields and wires the back icon to its
 * click handler. ButterKnife.inject in the activity reaches inject here with the activity as
 * target, and reset nulls the same five fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PrescriptionActivity$$ViewInjector {
  /**
   * findRequiredView throws when an id is absent from source and names the field in the message,
   * so a layout lacking any of these ids fails during injection.
   */
  public static void inject(ButterKnife.Finder finder, final PrescriptionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_quanbu, "field 'tvQuanbu'");
    target.tvQuanbu = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_daishenhe, "field 'tvDaishenhe'");
    target.tvDaishenhe = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_yitongguo, "field 'tvYitongguo'");
    target.tvYitongguo = (TextView) view;
    view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
    target.linearLayout2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  public static void reset(PrescriptionActivity target) {
    target.tvQuanbu = null;
    target.tvDaishenhe = null;
    target.tvYitongguo = null;
    target.linearLayout2 = null;
    target.back = null;
  }
}
