/*
 * Binds the two picker rows, their two text views, the submit button and the back view of
 * Register3Activity. Only tijiao and back get click listeners, and both forward the view to the
 * activity's onClick(View), which switches on its id. The other four views are only stored, so the
 * activity must attach any handling they need. reset clears all six fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Register3Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Register3Activity target, Object source) {
    View view;
    // Each lookup fails with its description if the id is missing, so all six ids must be in
    // activity_register3.
    view = finder.findRequiredView(source, R.id.snapshot_tv_leixing, "field 'snapshotTvLeixing'");
    target.snapshotTvLeixing = (TextView) view;
    view = finder.findRequiredView(source, R.id.xialakuang1, "field 'xialakuang1'");
    target.xialakuang1 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.snapshot_tv_leixing2, "field 'snapshotTvLeixing2'");
    target.snapshotTvLeixing2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.xialakuang2, "field 'xialakuang2'");
    target.xialakuang2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    target.tijiao = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // back shares the onClick method with tijiao; the method tells the two apart by view id.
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
   * Clears the same six fields that inject sets, dropping the references to the layout's views.
   */
  public static void reset(Register3Activity target) {
    target.snapshotTvLeixing = null;
    target.xialakuang1 = null;
    target.snapshotTvLeixing2 = null;
    target.xialakuang2 = null;
    target.tijiao = null;
    target.back = null;
  }
}
