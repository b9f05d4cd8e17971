/*
 * Binds the warehouse screen's button container into the target. It routes the back control's
 * click to onViewClicked with the clicked view. reset clears only the container field.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WarehouseAct$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.purchase.activity.WarehouseAct target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_content, "field 'btnContent'");
    target.btnContent = (LinearLayout) view;
    // The back control is not kept as a field; only its click is wired.
    view = finder.findRequiredView(source, R.id.back_item, "method 'onViewClicked'");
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

  public static void reset(cn.zalverix.app.activity.doctor.purchase.activity.WarehouseAct target) {
    target.btnContent = null;
  }
}
