/*
 * Binds the views of the product selection screen to the activity's fields. inject looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target. It
 * then wires the back view's click to the target's onViewClick. reset clears the same five fields
 * and leaves the click listener in place.
 */
package cn.zalverix.app.activity.yisheng.prescriptionapplication;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PrescriptionProductSelectActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PrescriptionProductSelectActivity target, Object source) {
        View view;
        // findRequiredView fails with this description when the layout lacks the id, so every
        // field set here is non-null once inject returns.
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (AutoCompleteTextView) view;
        view = finder.findRequiredView(source, R.id.iv_searchimg, "field 'iv_searchimg'");
        target.iv_searchimg = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.rlv_product, "field 'rlv_product'");
        target.rlv_product = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
        target.btn_save = (Button) view;
        view = finder.findRequiredView(source, R.id.number, "field 'tvNumber'");
        target.tvNumber = (TextView) view;
        // The back view is not kept in a field; only its listener refers to it, through the final
        // target.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    public static void reset(PrescriptionProductSelectActivity target) {
        target.search = null;
        target.iv_searchimg = null;
        target.rlv_product = null;
        target.btn_save = null;
        target.tvNumber = null;
    }
}
