/*
 * Binds the three views of a ChangeSquareActivity and routes their clicks. tv_name and add_drug
 * pass the clicked view to onViewClicked(View), while back calls the no-argument onViewClicked.
 * reset nulls the fields but leaves the listeners attached.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ChangeSquareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.ChangeSquareActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Passing p0 lets the activity's single handler tell tv_name and add_drug apart by view
          // id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.add_drug, "field 'addDrug' and method 'onViewClicked'");
    target.addDrug = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // back calls the no-argument overload, so its click never reaches the switch on view id
          // in the activity.
          target.onViewClicked();
        }
      });
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.ChangeSquareActivity target) {
    target.tvName = null;
    target.addDrug = null;
    target.back = null;
  }
}
