/*
 * Connects SystemMessageDetails2Activity to its layout: inject stores the list view and the
 * SwipeRefreshView in the activity's fields and sends back clicks to onViewClicked, failing with
 * the quoted description if an id is absent. reset clears both fields but leaves the back listener
 * in place.
 */
package cn.zalverix.app.activity.indexEnterprise.news;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SystemMessageDetails2Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SystemMessageDetails2Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.me_recipe_list, "field 'meRecipeList'");
    target.meRecipeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_me_list, "field 'pushMeList'");
    target.pushMeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SystemMessageDetails2Activity target) {
    target.meRecipeList = null;
    target.pushMeList = null;
  }
}
