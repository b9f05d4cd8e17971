/*
 * Binds ContractActivity's views and clicks. inject looks up four views in source and stores the
 * two buttons in the activity's fields. It routes clicks on all four views to onViewClicked, and
 * reset clears the two stored buttons.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyContinuation;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ContractActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ContractActivity target, Object source) {
    View view;
    // findRequiredView fails with this quoted description if the id is absent from source, so the
    // layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.queren, "field 'queren' and method 'onViewClicked'");
    target.queren = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.return2, "field 'return2' and method 'onViewClicked'");
    target.return2 = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The spinners get only a click route and no field; the activity looks them up itself with
    // findViewById.
    view = finder.findRequiredView(source, R.id.spinner, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.spinner2, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the two button fields are cleared, because the spinner fields are never set by inject.
   */
  public static void reset(ContractActivity target) {
    target.queren = null;
    target.return2 = null;
  }
}
