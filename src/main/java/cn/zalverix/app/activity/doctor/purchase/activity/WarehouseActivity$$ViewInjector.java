/*
 * Binds the btn_content container and the back_item image of WarehouseActivity, and routes
 * back_item clicks to onViewClicked on the captured target; reset nulls both fields.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WarehouseActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final WarehouseActivity target, Object source) {
        View view;
        target.btnContent = (LinearLayout) finder.findRequiredView(source, R.id.btn_content, "field 'btnContent'");
        // The same view object is stored in backItem and given the click listener.
        view = finder.findRequiredView(source, R.id.back_item, "field 'backItem' and method 'onViewClicked'");
        target.backItem = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    public static void reset(WarehouseActivity target) {
        target.btnContent = null;
        target.backItem = null;
    }
}
