/*
 * Binds the activity's view fields to views found by id, and clears them again. inject looks up
 * each required view in source through the finder, casts it to the field's type and stores it on
 * target. The back view also gets a click listener that calls the activity's onViewClicked. reset
 * sets the same twelve fields back to null, field for field as inject assigned them.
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

public class InstitutionalQueryActivity$$ViewInjector {
  /**
   * Must run once the layout holding these ids is in place, since every lookup is required. The
   * string names the field, and for back also the method, for the lookup's error message. Each
   * cast must match the widget type in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final InstitutionalQueryActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.community_drugs, "field 'communityDrugs'");
    target.communityDrugs = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    target.loginClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drugs_searchs, "field 'drugsSearchs'");
    target.drugsSearchs = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
    target.drugsFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_quanbu, "field 'tvQuanbu'");
    target.tvQuanbu = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_hospital, "field 'tvHospital'");
    target.tvHospital = (TextView) view;
    view = finder.findRequiredView(source, R.id.juli, "field 'juli'");
    target.juli = (TextView) view;
    view = finder.findRequiredView(source, R.id.luxian, "field 'luxian'");
    target.luxian = (ImageView) view;
    view = finder.findRequiredView(source, R.id.list_organ, "field 'listOrgan'");
    target.listOrgan = (ListView) view;
    view = finder.findRequiredView(source, R.id.organ_list, "field 'organList'");
    target.organList = (SwipeRefreshView) view;
    // The listener reaches target through the final parameter and forwards every click on back to
    // onViewClicked, ignoring the clicked view.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.qianyue, "field 'qianyue'");
    target.qianyue = (LinearLayout) view;
  }

  /**
   * After this runs, any use of these fields on target meets null.
   */
  public static void reset(InstitutionalQueryActivity target) {
    target.communityDrugs = null;
    target.loginClear = null;
    target.drugsSearchs = null;
    target.drugsFirst = null;
    target.tvQuanbu = null;
    target.tvHospital = null;
    target.juli = null;
    target.luxian = null;
    target.listOrgan = null;
    target.organList = null;
    target.back = null;
    target.qianyue = null;
  }
}
