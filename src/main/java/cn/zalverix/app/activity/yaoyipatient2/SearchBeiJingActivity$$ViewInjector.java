/*
 * Binds SearchBeiJingActivity's annotated fields to views through ButterKnife. inject looks up
 * each id in source with findRequiredView, which fails with the quoted field description when that
 * view is missing. It casts each view to the field's type and routes clicks on back to
 * target.onViewClicked. reset nulls the same seven fields so the activity no longer holds its
 * views after unbinding.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SearchBeiJingActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchBeiJingActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drugs_serc, "field 'drugsSerc'");
    target.drugsSerc = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
    target.drugsFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drug_searchs, "field 'drugSearchs'");
    target.drugSearchs = (TextView) view;
    view = finder.findRequiredView(source, R.id.drugs_recipe_list, "field 'drugsRecipeList'");
    target.drugsRecipeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_drugs_list, "field 'pushDrugsList'");
    target.pushDrugsList = (SwipeRefreshView) view;
    // The back view is the only one that also gets a listener, so its description names both the
    // field and the method it triggers.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    // The listener ignores the clicked view and always delegates to onViewClicked, which finishes
    // the activity.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    target.loginClear = (ImageView) view;
  }

  public static void reset(SearchBeiJingActivity target) {
    target.drugsSerc = null;
    target.drugsFirst = null;
    target.drugSearchs = null;
    target.drugsRecipeList = null;
    target.pushDrugsList = null;
    target.back = null;
    target.loginClear = null;
  }
}
