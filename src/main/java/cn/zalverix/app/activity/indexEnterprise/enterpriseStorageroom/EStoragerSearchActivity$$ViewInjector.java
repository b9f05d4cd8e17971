/*
 * Binds the search screen's eight view fields to their layout ids through the finder, casting each
 * view to the field's declared widget type. It also routes clicks on the back view to the
 * activity's onClick, and reset nulls the same eight fields.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class EStoragerSearchActivity$$ViewInjector {
  /**
   * Nulls exactly the fields inject fills, so the activity holds no view references afterwards;
   * the listener set on the back view is not removed here.
   */
  public static void reset(cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom.EStoragerSearchActivity target) {
    target.search = null;
    target.loginClear = null;
    target.drugsFirst = null;
    target.ivSearchimg = null;
    target.drugsSearchs = null;
    target.empty = null;
    target.drugLsitview = null;
    target.pushDrugList = null;
  }

  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.enterpriseStorageroom.EStoragerSearchActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (AutoCompleteTextView) view;
    view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
    target.loginClear = (ImageView) view;
    view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
    target.drugsFirst = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_searchimg, "field 'ivSearchimg'");
    // The cast follows the field's declared type, so this id must be a LinearLayout in the layout
    // or the cast fails.
    target.ivSearchimg = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drugs_searchs, "field 'drugsSearchs'");
    target.drugsSearchs = (TextView) view;
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.drug_lsitview, "field 'drugLsitview'");
    target.drugLsitview = (ListView) view;
    view = finder.findRequiredView(source, R.id.push_drug_list, "field 'pushDrugList'");
    target.pushDrugList = (SwipeRefreshView) view;
    // The back view is not stored in any field; its click calls target.onClick, and the clicked
    // view is ignored.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }
}
