/*
 * Binds the required title and list views into the activity's fields and forwards back-view clicks
 * to onViewClicked; reset nulls the two view fields once they are no longer needed.
 */
package cn.zalverix.app.activity.yaoyipatient2.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PatientYuyueMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PatientYuyueMessageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titles, "field 'titles'");
    target.titles = (TextView) view;
    view = finder.findRequiredView(source, R.id.recylerView_list, "field 'recylerView_list'");
    target.recylerView_list = (RecyclerView) view;
    // Only a click listener is attached here, and no field keeps the back view, so reset leaves it
    // untouched.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          target.onViewClicked(view);
        }
      });
  }

  public static void reset(PatientYuyueMessageActivity target) {
    target.titles = null;
    target.recylerView_list = null;
  }
}
