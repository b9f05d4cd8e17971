/*
 * Finds the pager view in the activity's layout, casts it and stores it in the activity's field
 * during inject; reset sets that field back to null.
 */
package cn.zalverix.app.activity.doctor.index_xin;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.widget.viewpager.MyViewPager;

public class Yaoyi_xin_Activity$$ViewInjector{
  public static void inject(ButterKnife.Finder finder,Yaoyi_xin_Activity target,Object source){
    View view;
    // Fails here if the layout has no view with this id; the quoted text names the field in that
    // error.
    view=finder.findRequiredView(source,R.id.index_yaoyi_pager2,"field 'viewPager'");
    target.viewPager=(MyViewPager)view;
  }
  public static void reset(Yaoyi_xin_Activity target){
    target.viewPager=null;
  }
}
