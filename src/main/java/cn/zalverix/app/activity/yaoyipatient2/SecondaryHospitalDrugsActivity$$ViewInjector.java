/*
 * Binds each injected view field of the drug-search activity to the view with the matching id in
 * the source, cast to the field's type. It also wires the back, rule_confirm and yuyue_rule views
 * to the activity's single onViewClicked, which tells them apart by view id. reset nulls every
 * field that inject set.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SecondaryHospitalDrugsActivity$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent, and its description string names the field or
   * method in that failure, so the layout must contain all nine ids. A view of the wrong type
   * fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.SecondaryHospitalDrugsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    target.loginClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drugs_serc, "field 'drugsSerc'");
    target.drugsSerc = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.drug_searchs, "field 'drugSearchs'");
    target.drugSearchs = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
    target.drugsFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drugs_recipe_list, "field 'drugsRecipeList'");
    target.drugsRecipeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_drugs_list, "field 'pushDrugsList'");
    target.pushDrugsList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rule_confirm, "field 'ruleConfirm' and method 'onViewClicked'");
    target.ruleConfirm = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rule_layout, "field 'ruleLyout'");
    target.ruleLyout = (FrameLayout) view;
    // yuyue_rule has no matching field, so only a click listener is attached here and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.yuyue_rule, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here. The click listeners stay on the views, and they
   * still hold the target.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.SecondaryHospitalDrugsActivity target) {
    target.loginClear = null;
    target.drugsSerc = null;
    target.drugSearchs = null;
    target.drugsFirst = null;
    target.drugsRecipeList = null;
    target.pushDrugsList = null;
    target.back = null;
    target.ruleConfirm = null;
    target.ruleLyout = null;
  }
}
