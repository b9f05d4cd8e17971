/*
 * Binds the views of Query_OnActivity's layout to its fields and sends clicks on the back view to
 * onViewClicked. inject resolves each id under source through the ButterKnife finder, casts the
 * view to the field's declared type and stores it on target, and reset later clears those same
 * fields. findRequiredView fails with the quoted description when an id is absent, so every id
 * here must exist in the layout that source holds.
 */
package cn.zalverix.app.activity.doctor;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Query_OnActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.Query_OnActivity target, Object source) {
        View view;
        // The back view is both stored in a field and given a listener, so this one lookup serves
        // the field binding and the click binding.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (android.widget.ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.chufang, "field 'chufang'");
        target.chufang = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.huanzhe, "field 'huanzhe'");
        target.huanzhe = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.qiye, "field 'qiye'");
        target.qiye = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.dizhi, "field 'dizhi'");
        target.dizhi = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.shangjia, "field 'shangjia'");
        target.shangjia = (android.widget.Button) view;
    }

    public static void reset(cn.zalverix.app.activity.doctor.Query_OnActivity target) {
        target.back = null;
        target.chufang = null;
        target.huanzhe = null;
        target.qiye = null;
        target.dizhi = null;
        target.tvTotalPrice = null;
        target.shangjia = null;
    }
}
