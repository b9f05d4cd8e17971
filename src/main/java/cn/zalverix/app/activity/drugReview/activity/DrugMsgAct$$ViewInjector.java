/*
 * Binds DrugMsgAct's message ListView to its field and attaches the back view's click handler.
 * reset clears only the list field.
 */
package cn.zalverix.app.activity.drugReview.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class DrugMsgAct$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.drugReview.activity.DrugMsgAct target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.msg_list, "field 'msgList'");
    target.msgList = (ListView) view;
    // back_item is looked up only to attach its click listener, so reset has no field to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back_item, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(cn.zalverix.app.activity.drugReview.activity.DrugMsgAct target) {
    target.msgList = null;
  }
}
