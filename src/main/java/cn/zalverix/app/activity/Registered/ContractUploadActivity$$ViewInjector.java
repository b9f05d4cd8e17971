/*
 * Binds the ContractUploadActivity layout's views to the activity's fields and attaches click
 * listeners that forward to its handler methods, using ButterKnife's Finder to look up each id in
 * source. inject must run after the layout exists, because findRequiredView resolves every id
 * against it. reset clears the same fields afterwards.
 */
package cn.zalverix.app.activity.Registered;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ContractUploadActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.Registered.ContractUploadActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = (TextView) view;
    view = finder.findRequiredView(source, R.id.status, "field 'status'");
    target.status = (TextView) view;
    // Both qy_ht and qrtj forward the tapped View to onViewClicked(View), which tells them apart
    // by switching on the view id.
    view = finder.findRequiredView(source, R.id.qy_ht, "field 'qyHt' and method 'onViewClicked'");
    target.qyHt = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    // radio_btn and qrtj2 are only assigned to fields here; no listener is attached to them.
    target.radioBtn = (CheckBox) finder.findRequiredView(source, R.id.radio_btn, "field 'radioBtn'");
    view = finder.findRequiredView(source, R.id.qrtj, "field 'qrtj' and method 'onViewClicked'");
    target.qrtj = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    target.qrtj2 = (Button) finder.findRequiredView(source, R.id.qrtj2, "field 'qrtj2'");
    view = finder.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onClick'");
    target.xieyi = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick();
        }
      });
    // back has no field; its listener calls the no-argument onViewClicked overload, not the
    // View-taking one.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Nulls each of the seven fields that inject assigned; the listeners set on the views are left
   * in place.
   */
  public static void reset(cn.zalverix.app.activity.Registered.ContractUploadActivity target) {
    target.num = null;
    target.status = null;
    target.qyHt = null;
    target.radioBtn = null;
    target.qrtj = null;
    target.qrtj2 = null;
    target.xieyi = null;
  }
}
