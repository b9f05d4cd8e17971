/*
 * Binds CommunityHospitalDrugsActivity's view fields to views found through the ButterKnife
 * finder, and sends clicks on back, yuyue_rule and rule_confirm to the target's onViewClicked.
 * reset clears the same fields afterwards. Every lookup uses findRequiredView, so a missing id
 * fails during inject instead of leaving a null field.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class CommunityHospitalDrugsActivity$$ViewInjector {
  /**
   * Casts each found view to its field's declared type, so a layout whose view has a different
   * class fails here with a cast error.
   */
  public static void inject(ButterKnife.Finder finder, final CommunityHospitalDrugsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.community_drugs, "field 'communityDrugs'");
    target.communityDrugs = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    target.loginClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
    target.drugsFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drugs_commity_list, "field 'drugsCommityList'");
    target.drugsCommityList = (ListView) view;
    view = finder.findRequiredView(source, R.id.commity_drugs_list, "field 'commityDrugsList'");
    target.commityDrugsList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.drugs_searchs, "field 'drugsSearchs'");
    target.drugsSearchs = (LinearLayout) view;
    // back is both stored as a field and given a click listener, which is why its description
    // names the field and the method.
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
    target.ruleLyout = (FrameLayout) finder.findRequiredView(source, R.id.rule_layout, "field 'ruleLyout'");
    // yuyue_rule and rule_confirm get only a click listener and no field, so reset has nothing to
    // clear for them.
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
    view = finder.findRequiredView(source, R.id.rule_confirm, "method 'onViewClicked'");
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
   * Drops only the field references; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(CommunityHospitalDrugsActivity target) {
    target.communityDrugs = null;
    target.loginClear = null;
    target.drugsFirst = null;
    target.drugsCommityList = null;
    target.commityDrugsList = null;
    target.drugsSearchs = null;
    target.back = null;
    target.ruleLyout = null;
  }
}
