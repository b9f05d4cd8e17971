/*
 * Binds the three views that the received-prescriptions fragment uses, looking each one up by id
 * in its inflated layout. inject finds each id as a required view and casts it into the matching
 * field. reset sets the same fields back to null, so the fragment holds no views after its view is
 * torn down.
 */
package cn.zalverix.app.activity.doctor.herbal_prescription;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class Query_receiveFragmentg$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, Query_receiveFragmentg target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju22, "field 'kshuju'");
    target.kshuju = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
  }

  public static void reset(Query_receiveFragmentg target) {
    target.kshuju = null;
    target.lvRecipe = null;
    target.pushRecipeList = null;
  }
}
