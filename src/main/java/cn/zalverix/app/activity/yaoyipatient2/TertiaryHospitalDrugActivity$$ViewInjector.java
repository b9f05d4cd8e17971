/*
 * Binds the back LinearLayout, the drugs ListView and the SwipeRefreshView of
 * TertiaryHospitalDrugActivity, sending back clicks to its argument-less onViewClicked. inject
 * must follow setContentView; reset clears the three fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class TertiaryHospitalDrugActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TertiaryHospitalDrugActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    // These two get no listener, so each is found and cast in one step without keeping the view.
    target.drugsRecipeList = (ListView) finder.findRequiredView(source, R.id.drugs_recipe_list, "field 'drugsRecipeList'");
    target.pushDrugsList = (SwipeRefreshView) finder.findRequiredView(source, R.id.push_drugs_list, "field 'pushDrugsList'");
  }

  public static void reset(TertiaryHospitalDrugActivity target) {
    target.back = null;
    target.drugsRecipeList = null;
    target.pushDrugsList = null;
  }
}
