/*
 * Binds the views of HerbalChoiceNewActivity's layout to its fields and releases them again.
 * inject looks up each view id in source through the ButterKnife finder, casts the view to the
 * field's type and stores it on target. The back view also gets a click listener that forwards to
 * target.onViewClicked(). reset nulls the same fourteen fields, so it belongs after inject, once
 * the views should no longer be held.
 */
package cn.zalverix.app.activity.indexEnterprise.herbalChoice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class HerbalChoiceNewActivity$$ViewInjector {
    /**
     * Every lookup is required. The quoted text names the field, and for back also the method, in
     * the error raised when the id is absent from source. Each cast must match the view's real
     * class or it fails with ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.herbalChoice.HerbalChoiceNewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
        target.tv1 = (Button) view;
        view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
        target.tv2 = (Button) view;
        view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
        target.tv3 = (Button) view;
        view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
        target.tv4 = (Button) view;
        view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
        target.tv5 = (Button) view;
        view = finder.findRequiredView(source, R.id.lv_prescription_list, "field 'lvPrescriptionList'");
        target.lvPrescriptionList = (ListView) view;
        view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
        target.pushRecipeList = (SwipeRefreshView) view;
        view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
        target.kshuju = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        // The listener ignores the clicked view and calls onViewClicked on target, which the
        // anonymous class can reach because the parameter is final.
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    target.onViewClicked();
                }
            });
        view = finder.findRequiredView(source, R.id.hengxian1, "field 'hengxian1'");
        target.hengxian1 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.hengxian2, "field 'hengxian2'");
        target.hengxian2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.hengxian3, "field 'hengxian3'");
        target.hengxian3 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.hengxian4, "field 'hengxian4'");
        target.hengxian4 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.hengxian5, "field 'hengxian5'");
        target.hengxian5 = (LinearLayout) view;
    }

    /**
     * Clears every field that inject set, including back. The click listener attached in inject
     * stays on the view itself, since only the field is cleared here.
     */
    public static void reset(cn.zalverix.app.activity.indexEnterprise.herbalChoice.HerbalChoiceNewActivity target) {
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.lvPrescriptionList = null;
        target.pushRecipeList = null;
        target.kshuju = null;
        target.back = null;
        target.hengxian1 = null;
        target.hengxian2 = null;
        target.hengxian3 = null;
        target.hengxian4 = null;
        target.hengxian5 = null;
    }
}
