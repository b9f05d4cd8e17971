/*
 * Binds the views and click handlers of OrderDetailActivity once its layout is set, and clears the
 * bound fields again in reset. inject looks up each id through the Finder and casts it to the
 * field's type. Clicks from cancel, commit_btn, sure and back_item all go to the one onViewClicked
 * method, which tells them apart by view id.
 */
package cn.zalverix.app.activity.doctor.purchase.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class OrderDetailActivity$$ViewInjector {
    /**
     * The target is final because the anonymous listeners capture it, so every listener calls back
     * into this one activity instance. findRequiredView fails with the given description when an
     * id is not in the layout, so the layout must contain all eight ids used here.
     */
    public static void inject(ButterKnife.Finder finder, final OrderDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
        target.cancel = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.commit_btn, "field 'commotBtn' and method 'onViewClicked'");
        target.commotBtn = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.commitLl = (LinearLayout) finder.findRequiredView(source, R.id.commit_ll, "field 'commitLl'");
        target.confirmFialog = (FrameLayout) finder.findRequiredView(source, R.id.confirm_dialog, "field 'confirmFialog'");
        target.drugList = (ListView) finder.findRequiredView(source, R.id.drug_list, "field 'drugList'");
        view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onViewClicked'");
        target.sure = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
        // back_item gets a listener but no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back_item, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls the seven fields that inject assigned; the click listeners stay set on the views
     * themselves.
     */
    public static void reset(OrderDetailActivity target) {
        target.cancel = null;
        target.commotBtn = null;
        target.commitLl = null;
        target.confirmFialog = null;
        target.drugList = null;
        target.sure = null;
        target.title = null;
    }
}
