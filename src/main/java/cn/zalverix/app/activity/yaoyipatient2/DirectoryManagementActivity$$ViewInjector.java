/*
 * Binds the views of DirectoryManagementActivity's layout to its fields, and clears those fields
 * again. inject looks up each required view by id through the ButterKnife Finder, casts it to the
 * field's widget type and stores it on the target. The back view also gets a click listener that
 * calls the activity's onViewClicked. reset nulls the same fifteen fields that inject sets, so the
 * two calls pair up on one target.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.swipemenulistview.SwipeMenuListView;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class DirectoryManagementActivity$$ViewInjector {
  /**
   * Each description string names the field, and for back also the method, that the view feeds, so
   * ButterKnife can report it when the id is not found in source. Each cast needs the layout view
   * to have the declared type, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.DirectoryManagementActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    // The anonymous listener captures target, so a click on back always reaches the activity
    // instance injected here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(
          );
        }
      });
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
    target.bianji = (TextView) view;
    view = finder.findRequiredView(source, R.id.shanchu, "field 'shanchu'");
    target.shanchu = (Button) view;
    view = finder.findRequiredView(source, R.id.tingyong, "field 'tingyong'");
    target.tingyong = (Button) view;
    view = finder.findRequiredView(source, R.id.piliang, "field 'piliang'");
    target.piliang = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drug_searchs, "field 'drugSearchs'");
    target.drugSearchs = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drugs_serc, "field 'drugsSerc'");
    target.drugsSerc = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    target.loginClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
    target.drugsFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.sousuokuang, "field 'sousuokuang'");
    target.sousuokuang = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drugs_recipe_list, "field 'drugsRecipeList'");
    target.drugsRecipeList = (SwipeMenuListView) view;
    view = finder.findRequiredView(source, R.id.push_drugs_list, "field 'pushDrugsList'");
    target.pushDrugsList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.drugsnumber, "field 'drugsnumber'");
    target.drugsnumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.add_drus, "field 'addDrus'");
    target.addDrus = (Button) view;
    view = finder.findRequiredView(source, R.id.sousuo, "field 'sousuo'");
    target.sousuo = (TextView) view;
  }

  /**
   * Only drops the field references; the click listener set on the back view is left in place.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.DirectoryManagementActivity target) {
    target.back = null;
    target.bianji = null;
    target.shanchu = null;
    target.tingyong = null;
    target.piliang = null;
    target.drugSearchs = null;
    target.drugsSerc = null;
    target.loginClear = null;
    target.drugsFirst = null;
    target.sousuokuang = null;
    target.drugsRecipeList = null;
    target.pushDrugsList = null;
    target.drugsnumber = null;
    target.addDrus = null;
    target.sousuo = null;
  }
}
