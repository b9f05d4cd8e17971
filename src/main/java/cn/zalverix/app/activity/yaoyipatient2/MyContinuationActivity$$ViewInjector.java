/*
 * Binds MyContinuationActivity's three text views, a layout and the back image into its fields,
 * and makes the back image call the no-argument onViewClicked. Each lookup requires its view to
 * exist in the source.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class MyContinuationActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final MyContinuationActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_quanbu, "field 'tvQuanbu'");
        target.tvQuanbu = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_daishenhe, "field 'tvDaishenhe'");
        target.tvDaishenhe = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_yitongguo, "field 'tvYitongguo'");
        target.tvYitongguo = (TextView)view;
        view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
        target.linearLayout2 = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView)view;
        // The clicked view is dropped here because onViewClicked takes no parameter; only one view
        // has a handler, so no id check is needed.
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View p0) {
                target.onViewClicked();
          }
        });
    }
    /**
     * Nulls the five bound fields; the back listener stays attached to the view.
     */
    public static void reset(MyContinuationActivity target) {
        target.tvQuanbu = null;
        target.tvDaishenhe = null;
        target.tvYitongguo = null;
        target.linearLayout2 = null;
        target.back = null;
    }
}
