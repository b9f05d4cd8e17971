/*
 * Binds the activity's tab strip, pager and back container by resource id from the given source
 * and casts each view to its field type. It also routes clicks on the back container to the
 * activity's onViewClicked. reset sets those three fields back to null.
 */
package cn.zalverix.app.activity.yisheng.patSign;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PatientSignApplicationV2Activity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final PatientSignApplicationV2Activity target, Object source)
  {
    View view = finder.findRequiredView(source, R.id.tvtablayout, "field 'tvtablayout'");
    target.tvtablayout = ((TabLayout)view);
    view = finder.findRequiredView(source, R.id.tvviewpager, "field 'tvviewpager'");
    target.tvviewpager = ((ViewPager)view);
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = ((LinearLayout)view);
    // The anonymous listener keeps its own reference to target, so a click still reaches
    // onViewClicked after reset has nulled the fields.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clickedView)
      {
        target.onViewClicked();
      }
    });
  }
  
  public static void reset(PatientSignApplicationV2Activity target)
  {
    target.tvtablayout = null;
    target.tvviewpager = null;
    target.back = null;
  }
}
