/*
 * Binds AdmissionNoteActivity's views: inject stores the required list view in lsAdminssionNote
 * and makes the back view's clicks call onViewClicked, while reset clears only the list field.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyElectronicMedicalRecord;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class AdmissionNoteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.MyElectronicMedicalRecord.AdmissionNoteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ls_adminssionNote, "field 'lsAdminssionNote'");
    target.lsAdminssionNote = (ListView) view;
    // The back view gets only a listener and is kept in no field, so reset has nothing to release
    // for it.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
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

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.MyElectronicMedicalRecord.AdmissionNoteActivity target) {
    target.lsAdminssionNote = null;
  }
}
