/*
 * Binds MyInformationActivity's five profile text views and its back layout into fields, and
 * routes back clicks to the no-argument onViewClicked. A view missing from the source makes
 * injection fail, with the description string naming the field.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class MyInformationActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final MyInformationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvGender'");
        target.tvGender = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'");
        target.tvBirthday = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_id_card, "field 'tvIdCard'");
        target.tvIdCard = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_telphone, "field 'tvTelphone'");
        target.tvTelphone = (TextView)view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout)view;
        // The listener discards the clicked view because onViewClicked takes no parameter, and
        // there is only one clickable view to handle.
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View p0) {
                target.onViewClicked();
          }
        });
    }
    /**
     * Clears all six fields once the views go away; it does not detach the back listener.
     */
    public static void reset(MyInformationActivity target) {
        target.tvName = null;
        target.tvGender = null;
        target.tvBirthday = null;
        target.tvIdCard = null;
        target.tvTelphone = null;
        target.back = null;
    }
}
