/*
 * Binds CivilianServiceActivity's four LinearLayout fields to views found by id. Clicks on those
 * four views and on the back view all go to the activity's single onViewClicked handler, which
 * gets the clicked view and switches on its id. reset drops the four field references.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class CivilianServiceActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails when the id is absent from source and uses the
   * given description to name the field or method. Every id here must therefore exist in the
   * inflated layout.
   */
  public static void inject(ButterKnife.Finder finder,final CivilianServiceActivity target,Object source){
    View view;
    view=finder.findRequiredView(source,R.id.dzbl,"field 'dzbl' and method 'onViewClicked'");
    target.dzbl=(LinearLayout)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked(p0);
      }
    });
    view=finder.findRequiredView(source,R.id.jy,"field 'jy' and method 'onViewClicked'");
    target.jy=(LinearLayout)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked(p0);
      }
    });
    view=finder.findRequiredView(source,R.id.jc,"field 'jc' and method 'onViewClicked'");
    target.jc=(LinearLayout)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked(p0);
      }
    });
    view=finder.findRequiredView(source,R.id.jkda,"field 'jkda' and method 'onViewClicked'");
    target.jkda=(LinearLayout)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked(p0);
      }
    });
    // The back view gets a click listener but no field, which is why reset leaves it out.
    view=finder.findRequiredView(source,R.id.back,"method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked(p0);
      }
    });
  }

  public static void reset(CivilianServiceActivity target){
    target.dzbl=null;
    target.jy=null;
    target.jc=null;
    target.jkda=null;
  }
}
