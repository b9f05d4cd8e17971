/*
 * Looks up the two `LinearLayout` views of `VirtualPharmacyActivity`, `need_pharmacy` and `back`,
 * by id and stores them in the target's fields. It gives both the same click listener, which
 * forwards the clicked view to `onViewClicked`. `reset` nulls both fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class VirtualPharmacyActivity$$ViewInjector {
    /**
     * Both listeners call the same method, which tells them apart by the clicked view's id. Each
     * cast must match the layout's widget type.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.VirtualPharmacyActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.need_pharmacy, "field 'needPharmacy' and method 'onViewClicked'");
        target.needPharmacy = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Clears both view fields. The listeners stay attached to the views.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.VirtualPharmacyActivity target) {
        target.needPharmacy = null;
        target.back = null;
    }
}
