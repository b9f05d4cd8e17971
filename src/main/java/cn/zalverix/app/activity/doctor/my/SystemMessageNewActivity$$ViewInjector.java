/*
 * Binds the activity's list and pull-to-refresh views from the layout and sends back-view taps,
 * with the tapped view, to onViewClicked. reset clears the two stored fields.
 */
package cn.zalverix.app.activity.doctor.my;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SystemMessageNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SystemMessageNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.me_recipe_list, "field 'meRecipeList'");
    target.meRecipeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_me_list, "field 'pushMeList'");
    target.pushMeList = (SwipeRefreshView) view;
    // Back only gets a listener and is never stored, so reset has no field to clear for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(SystemMessageNewActivity target) {
    target.meRecipeList = null;
    target.pushMeList = null;
  }
}
