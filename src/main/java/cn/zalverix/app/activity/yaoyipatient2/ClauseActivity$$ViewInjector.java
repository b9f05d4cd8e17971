/*
 * Binds ClauseActivity's submit Button and agreement RadioButton; only the button gets a click
 * listener, which calls the no-argument onViewClicked.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ClauseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder,final ClauseActivity target,Object source){
    View view;
    view=finder.findRequiredView(source,R.id.record_sumit,"field 'recordSumit' and method 'onViewClicked'");
    target.recordSumit=(Button)view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0){
        target.onViewClicked();
      }
    });
    // The radio button is only read by the activity, so it needs no listener.
    view=finder.findRequiredView(source,R.id.record_but,"field 'recordBut'");
    target.recordBut=(RadioButton)view;
  }

  /**
   * reset clears both fields but does not touch the listener already set on the button view.
   */
  public static void reset(ClauseActivity target){
    target.recordSumit=null;
    target.recordBut=null;
  }
}
