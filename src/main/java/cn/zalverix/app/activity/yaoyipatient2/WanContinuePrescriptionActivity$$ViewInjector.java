/*
 * Binds the views of the prescription detail screen to the fields of its activity, and clears
 * those fields again. inject looks up each view by its layout id through the ButterKnife finder,
 * casts it to the field's type and stores it on the target. The back view also gets a click
 * listener that calls the activity's onViewClicked. findRequiredView is given a description of the
 * field, so a view missing from the layout fails with that text. reset nulls every field that
 * inject sets, so the two methods must be changed together.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;

public class WanContinuePrescriptionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.WanContinuePrescriptionActivity target, Object source) {
    View view;
    // The description names both the field and the click method because this one view serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // The listener captures target, which is why the parameter is final; it forwards every click
    // without looking at the clicked view.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    target.yiyuan = (TextView) finder.findRequiredView(source, R.id.yiyuan, "field 'yiyuan'");
    view = finder.findRequiredView(source, R.id.or_rescription_number, "field 'orRescriptionNumber'");
    target.orRescriptionNumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_name, "field 'orName'");
    target.orName = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_age, "field 'orAge'");
    target.orAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_sex, "field 'orSex'");
    target.orSex = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_disog, "field 'orDisog'");
    target.orDisog = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_department, "field 'orDepartment'");
    target.orDepartment = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_time, "field 'orTime'");
    target.orTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_recipe_list, "field 'orRecipeList'");
    // The view is cast to MyListView2 rather than TextView; if the layout holds another view type
    // under this id, the cast fails when inject runs.
    target.orRecipeList = (MyListView2) view;
    view = finder.findRequiredView(source, R.id.guomin, "field 'guomin'");
    target.guomin = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_docter, "field 'orDocter'");
    target.orDocter = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_price, "field 'orPrice'");
    target.orPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.or_medical_address, "field 'orMedicalAddress'");
    target.orMedicalAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.media_consultation, "field 'mediaConsultation'");
    target.mediaConsultation = (TextView) view;
    view = finder.findRequiredView(source, R.id.media, "field 'media'");
    target.media = (LinearLayout) view;
  }

  /**
   * This method only drops the activity's references to its views; it leaves the click listener
   * set on back in place.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.WanContinuePrescriptionActivity target) {
    target.back = null;
    target.yiyuan = null;
    target.orRescriptionNumber = null;
    target.orName = null;
    target.orAge = null;
    target.orSex = null;
    target.orDisog = null;
    target.orDepartment = null;
    target.orTime = null;
    target.orRecipeList = null;
    target.guomin = null;
    target.orDocter = null;
    target.orPrice = null;
    target.orMedicalAddress = null;
    target.mediaConsultation = null;
    target.media = null;
  }
}
