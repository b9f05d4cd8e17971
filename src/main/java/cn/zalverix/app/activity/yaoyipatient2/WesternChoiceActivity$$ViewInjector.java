/*
 * Binds four LinearLayout views from the activity's layout into its fields and sends clicks on
 * each of them to the activity's single onViewClicked handler. reset clears those fields again.
 * inject looks every id up in source, so it can only succeed once that layout has been inflated.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WesternChoiceActivity$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final WesternChoiceActivity target, Object source)
  {
    // The description string feeds the error ButterKnife raises when the id is missing from the
    // layout, so a missing view fails here instead of later as a null field.
    View view = finder.findRequiredView(source, R.id.cf_xiazai, "field 'cfXiazai' and method 'onViewClicked'");
    target.cfXiazai = ((LinearLayout)view);
    // Each listener passes the clicked view itself on, and onViewClicked tells the four apart by
    // its id.
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cf_tiaopei, "field 'cfTiaopei' and method 'onViewClicked'");
    target.cfTiaopei = ((LinearLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.cf_paifa, "field 'cfPaifa' and method 'onViewClicked'");
    target.cfPaifa = ((LinearLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = ((LinearLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
  }
  
  /**
   * Drops only the view references; the click listeners set in inject stay attached to the views.
   */
  public static void reset(WesternChoiceActivity target)
  {
    target.cfXiazai = null;
    target.cfTiaopei = null;
    target.cfPaifa = null;
    target.back = null;
  }
}
