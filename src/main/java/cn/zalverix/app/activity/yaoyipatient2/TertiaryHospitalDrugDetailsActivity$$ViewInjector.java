/*
 * Binds the drug details screen's views to the activity's fields, and routes some of their clicks,
 * by resource id. inject looks up each id in source, casts the view to the field's declared type
 * and stores it on target. Three of the ids also get a listener that passes the clicked view to
 * target.onViewClicked, which tells them apart by id. reset clears the same fields, so inject must
 * run after the layout is in place and reset only once the views are no longer used.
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

public class TertiaryHospitalDrugDetailsActivity$$ViewInjector {
  /**
   * Every lookup is required: ButterKnife's findRequiredView throws when source lacks the id, and
   * the quoted text names the field or method in that error, so a layout missing any of these ids
   * fails here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.TertiaryHospitalDrugDetailsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.drugs_serc, "field 'drugsSerc'");
    target.drugsSerc = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    target.loginClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drug_searchs, "field 'drugSearchs'");
    target.drugSearchs = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
    target.drugsFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drugs_recipe_list, "field 'drugsRecipeList'");
    target.drugsRecipeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_drugs_list, "field 'pushDrugsList'");
    target.pushDrugsList = (SwipeRefreshView) view;
    // The view is both stored and given a click listener, and that listener captures target, which
    // must be final to be used inside the anonymous class.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rule_confirm, "field 'ruleConfirm' and method 'onViewClicked'");
    target.ruleConfirm = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    target.ruleLyout = (FrameLayout) finder.findRequiredView(source, R.id.rule_layout, "field 'ruleLyout'");
    // yuyue_rule only gets a click forwarder and no field, so reset below has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.yuyue_rule, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls exactly the nine fields that inject sets; listeners already attached to the views stay
   * attached.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.TertiaryHospitalDrugDetailsActivity target) {
    target.drugsSerc = null;
    target.loginClear = null;
    target.drugSearchs = null;
    target.drugsFirst = null;
    target.drugsRecipeList = null;
    target.pushDrugsList = null;
    target.back = null;
    target.ruleConfirm = null;
    target.ruleLyout = null;
  }
}
