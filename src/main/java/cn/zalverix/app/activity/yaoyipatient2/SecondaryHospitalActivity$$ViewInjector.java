/*
 * Binds SecondaryHospitalActivity's three annotated views through ButterKnife. inject finds each
 * required view in source, casts it to its field type (back is a LinearLayout here) and routes
 * back clicks to onViewClicked. reset nulls the fields again. findRequiredView reports the quoted
 * description when a view is absent.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SecondaryHospitalActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SecondaryHospitalActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drugs_recipe_list, "field 'drugsRecipeList'");
    target.drugsRecipeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_drugs_list, "field 'pushDrugsList'");
    target.pushDrugsList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // Any tap on the back layout calls onViewClicked, which finishes the activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  public static void reset(SecondaryHospitalActivity target) {
    target.drugsRecipeList = null;
    target.pushDrugsList = null;
    target.back = null;
  }
}
