/*
 * Looks up each required view of EStoragerQueryActivity by resource id through the ButterKnife
 * Finder, casts it and stores it in the activity's fields. It routes clicks on the drugs_first,
 * paixu and back views to the activity's single onClick method, which tells them apart by view id.
 * inject must run after the layout is set so the ids resolve. reset nulls the stored fields again
 * and leaves the click listeners in place.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class EStoragerQueryActivity$$ViewInjector
{
  public static void inject(final ButterKnife.Finder finder, final EStoragerQueryActivity target, Object source)
  {
    // One lookup of R.id.query feeds two fields, so querys and query always point at the same
    // TextView; the description string names both fields for the Finder's message if the view is
    // absent.
    View view = finder.findRequiredView(source, R.id.query, "field 'querys' and field 'query'");
    target.querys = ((TextView)view);
    target.query = ((TextView)view);
    target.biaoti = ((TextView)finder.findRequiredView(source, R.id.biaoti, "field 'biaoti'"));
    target.loginClear = ((ImageView)finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'"));
    target.drugsSearchs = ((ImageView)finder.findRequiredView(source, R.id.drugs_searchs, "field 'drugsSearchs'"));
    view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst' and method 'onClick'");
    target.drugsFirst = ((LinearLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.xiaoda = ((ImageView)finder.findRequiredView(source, R.id.xiaoda, "field 'xiaoda'"));
    target.daxiao = ((ImageView)finder.findRequiredView(source, R.id.daxiao, "field 'daxiao'"));
    view = finder.findRequiredView(source, R.id.paixu, "field 'paixu' and method 'onClick'");
    target.paixu = ((LinearLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.listViews = ((ListView)finder.findRequiredView(source, R.id.list_Views, "field 'listViews'"));
    target.pushlist = ((SwipeRefreshView)finder.findRequiredView(source, R.id.pushlist, "field 'pushlist'"));
    // The back view is only wired for clicks and never stored in a field, so reset has nothing to
    // clear for it.
    finder.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  public static void reset(EStoragerQueryActivity target)
  {
    target.querys = null;
    target.query = null;
    target.biaoti = null;
    target.loginClear = null;
    target.drugsSearchs = null;
    target.drugsFirst = null;
    target.xiaoda = null;
    target.daxiao = null;
    target.paixu = null;
    target.listViews = null;
    target.pushlist = null;
  }
}
