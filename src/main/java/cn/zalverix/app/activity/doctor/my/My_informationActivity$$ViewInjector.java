package cn.zalverix.app.activity.doctor.my;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

/**
 * Binds views and the back button click for My_informationActivity; every id must exist in the
 * layout or findRequiredView throws.
 */
public class My_informationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final My_informationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.me_recipe_list, "field 'meRecipeList'");
    target.meRecipeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_me_list, "field 'pushMeList'");
    target.pushMeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears only the view fields; the back button listener stays on the view.
   */
  public static void reset(My_informationActivity target) {
    target.meRecipeList = null;
    target.pushMeList = null;
  }
}
