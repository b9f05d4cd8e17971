/*
 * Looks up AddDrugActivity's six views (search box, clear icon, first row, search label, result
 * list and swipe-refresh container) and stores each in the matching target field, cast to its
 * widget type; reset nulls all six. No click handlers are attached here, so the activity registers
 * its own listeners after inject.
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

public class AddDrugActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.AddDrugActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drugs_serc, "field 'drugsSerc'");
    target.drugsSerc = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    target.loginClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
    target.drugsFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drug_searchs, "field 'drugSearchs'");
    target.drugSearchs = (TextView) view;
    view = finder.findRequiredView(source, R.id.drugs_recipe_list, "field 'drugsRecipeList'");
    target.drugsRecipeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_drugs_list, "field 'pushDrugsList'");
    // SwipeRefreshView is the app's own container class, so this cast works only if the layout
    // declares that class for this id.
    target.pushDrugsList = (SwipeRefreshView) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.AddDrugActivity target) {
    target.drugsSerc = null;
    target.loginClear = null;
    target.drugsFirst = null;
    target.drugSearchs = null;
    target.drugsRecipeList = null;
    target.pushDrugsList = null;
  }
}
