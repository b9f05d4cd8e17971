/*
 * During inject, finds each order-detail view in the source, casts it to its field type and stores
 * it on the activity. It also routes clicks on the back, commit, cancel and confirm views to the
 * one onViewClicked method. Reset nulls only the stored fields.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class OrderDetailAct$$ViewInjector{
  public static void inject(ButterKnife.Finder finder,OrderDetailAct target,Object source){
    View view;
    view=finder.findRequiredView(source,R.id.title,"field 'title'");
    target.title=(TextView)view;
    view=finder.findRequiredView(source,R.id.drug_list,"field 'drugList'");
    target.drugList=(ListView)view;
    // This view is both stored in a field and given a click listener, so the lookup fails if the
    // id is absent.
    view=finder.findRequiredView(source,R.id.commit_btn,"field 'commitBtn' and method 'onViewClicked'");
    target.commitBtn=(TextView)view;
    view.setOnClickListener(new View.OnClickListener(){
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=finder.findRequiredView(source,R.id.cancel,"field 'cancel' and method 'onViewClicked'");
    target.cancel=(TextView)view;
    view.setOnClickListener(new View.OnClickListener(){
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=finder.findRequiredView(source,R.id.sure,"field 'sure' and method 'onViewClicked'");
    target.sure=(TextView)view;
    view.setOnClickListener(new View.OnClickListener(){
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
    view=finder.findRequiredView(source,R.id.confirm_dialog,"field 'confirmDialog'");
    target.confirmDialog=(FrameLayout)view;
    view=finder.findRequiredView(source,R.id.commit_ll,"field 'commitLl'");
    target.commitLl=(LinearLayout)view;
    // The back view is only given a listener and is never stored, so reset has nothing to clear
    // for it.
    view=finder.findRequiredView(source,R.id.back_item,"method 'onViewClicked'");
    view.setOnClickListener(new View.OnClickListener(){
      @Override public void onClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
  /**
   * Only the references are cleared; the click listeners stay attached to the views.
   */
  public static void reset(OrderDetailAct target){
    target.title=null;
    target.drugList=null;
    target.commitBtn=null;
    target.cancel=null;
    target.sure=null;
    target.confirmDialog=null;
    target.commitLl=null;
  }
}
