/*
 * Binds the nine views of WanContinueDetailActivity to its annotated fields: inject finds each by
 * id in source through the finder, casts it to the field's widget type and stores it on target.
 * The back layout also gets a listener that calls onViewClicked, and reset nulls the same fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class WanContinueDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.WanContinueDetailActivity target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent, so every id
        // here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.tv_chufang, "field 'tvChufang'");
        target.tvChufang = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tv_doctors, "field 'tvDoctors'");
        target.tvDoctors = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.diagnosis, "field 'diagnosis'");
        target.diagnosis = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.hospital, "field 'hospital'");
        target.hospital = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.lv_recipe_detail_list, "field 'lvRecipeDetailList'");
        target.lvRecipeDetailList = (android.widget.ListView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.yuanshi, "field 'yuanshi'");
        target.yuanshi = (android.widget.Button) view;
        // In this screen, back is a LinearLayout rather than an ImageView; the cast must match the
        // layout's element.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (android.widget.LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked();
                    }
                });
        view = finder.findRequiredView(source, R.id.pizhong, "field 'pizhong'");
        target.pizhong = (android.widget.TextView) view;
    }

    /**
     * Clears only the field references; listeners stay attached to their views.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.WanContinueDetailActivity target) {
        target.tvChufang = null;
        target.tvDoctors = null;
        target.diagnosis = null;
        target.hospital = null;
        target.lvRecipeDetailList = null;
        target.tvPrice = null;
        target.yuanshi = null;
        target.back = null;
        target.pizhong = null;
    }
}
