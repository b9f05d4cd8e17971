/*
 * During inject, attaches click listeners that send taps on the back, purchase, plan and order
 * views to the activity's onViewClicked. No view is stored in a field.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PurchaseAct$$ViewInjector{
  public static void inject(ButterKnife.Finder finder,PurchaseAct target,Object source){
    View view;
    view=finder.findRequiredView(source,R.id.back_item,"method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener(){
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=finder.findRequiredView(source,R.id.purchase,"method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener(){
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=finder.findRequiredView(source,R.id.plan,"method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener(){
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=finder.findRequiredView(source,R.id.order,"method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener(){
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
  /**
   * Empty because inject stores no references; the listeners stay on the views.
   */
  public static void reset(PurchaseAct target){
  }
}
