/*
 * Binds thirteen views of DetailsPrescriptionActivity's layout to its fields, stores the back
 * image and hooks its click to onViewClicked. reset nulls the same thirteen fields. Lookups go
 * through ButterKnife's findRequiredView, which throws an exception naming the quoted field when
 * an id is missing from source.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class DetailsPrescriptionActivity$$ViewInjector {
  /**
   * Views are looked up in this fixed order, so a missing id stops inject and leaves the fields
   * after it unset.
   */
  public static void inject(ButterKnife.Finder finder, final DetailsPrescriptionActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pr_state, "field 'prState'");
    target.prState = (TextView) view;
    view = finder.findRequiredView(source, R.id.pr_distribution_state, "field 'prDistributionState'");
    target.prDistributionState = (TextView) view;
    view = finder.findRequiredView(source, R.id.pr_distribution, "field 'prDistribution'");
    target.prDistribution = (TextView) view;
    view = finder.findRequiredView(source, R.id.pr_diagnostic, "field 'prDiagnostic'");
    target.prDiagnostic = (TextView) view;
    view = finder.findRequiredView(source, R.id.pr_mechanism, "field 'prMechanism'");
    target.prMechanism = (TextView) view;
    view = finder.findRequiredView(source, R.id.pr_recipe_list, "field 'prRecipeList'");
    target.prRecipeList = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_pr_list, "field 'pushPrList'");
    // The view at push_pr_list must be the app's SwipeRefreshView, or this cast throws
    // ClassCastException.
    target.pushPrList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.pr_remarks, "field 'prRemarks'");
    target.prRemarks = (TextView) view;
    view = finder.findRequiredView(source, R.id.pr_amount, "field 'prAmount'");
    target.prAmount = (TextView) view;
    view = finder.findRequiredView(source, R.id.pr_doctor, "field 'prDoctor'");
    target.prDoctor = (TextView) view;
    view = finder.findRequiredView(source, R.id.pr_examine, "field 'prExamine'");
    target.prExamine = (TextView) view;
    view = finder.findRequiredView(source, R.id.pr_check, "field 'prCheck'");
    target.prCheck = (TextView) view;
    // The description names both the field and the method, since back is stored and also gets the
    // listener.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears the references only; the click listener set in inject stays on the back view.
   */
  public static void reset(DetailsPrescriptionActivity target) {
    target.prState = null;
    target.prDistributionState = null;
    target.prDistribution = null;
    target.prDiagnostic = null;
    target.prMechanism = null;
    target.prRecipeList = null;
    target.pushPrList = null;
    target.prRemarks = null;
    target.prAmount = null;
    target.prDoctor = null;
    target.prExamine = null;
    target.prCheck = null;
    target.back = null;
  }
}
