/*
 * Binds the register button, back container, type label and drop-down container of
 * RegisteredAccountSelectionActivity. It routes taps on back to onViewClicked, and reset nulls all
 * four fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class RegisteredAccountSelectionActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RegisteredAccountSelectionActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.register_but, "field 'registerBut'");
        target.registerBut = (Button) view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        // The listener reaches target through the final parameter, so a tap on back calls
        // onViewClicked and closes the screen.
        view.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View p0) {
                target.onViewClicked();
            }
        });
        // Cast and assigned in one step because no listener is attached to this view.
        target.snapshotTvLeixing = (TextView) finder.findRequiredView(source, R.id.snapshot_tv_leixing, "field 'snapshotTvLeixing'");
        view = finder.findRequiredView(source, R.id.xialakuang1, "field 'xialakuang1'");
        target.xialakuang1 = (LinearLayout) view;
    }

    public static void reset(RegisteredAccountSelectionActivity target) {
        target.registerBut = null;
        target.back = null;
        target.snapshotTvLeixing = null;
        target.xialakuang1 = null;
    }
}
