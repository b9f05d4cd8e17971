/*
 * Binds OrderSearchActivity's view fields to views found by id in source, and sends clicks on the
 * back button to the activity's onViewClick. Every lookup is required, so inject must run after
 * the layout is in place. reset later drops the eight stored field references.
 */
package cn.zalverix.app.activity.doctor.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

/**
 * 与 cn.zalverix.app.activity.doctor.order.OrderSearchActivity 一一对应
 *
 * @ClassName: OrderSearchActivity$$ViewInjector
 */
public class OrderSearchActivity$$ViewInjector {

    /**
     * Each lookup is followed by a cast to the field's type, so a layout view of a different class
     * fails here with ClassCastException.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.order.OrderSearchActivity target, Object source) {
        View view;

        // findRequiredView fails when the id is absent, and the quoted text names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (AutoCompleteTextView) view;

        view = finder.findRequiredView(source, R.id.rlv_order_list, "field 'rlv_order_list'");
        target.rlv_order_list = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
        target.tv_all = (TextView) view;

        view = finder.findRequiredView(source, R.id.tv_daipeisong, "field 'tv_daipeisong'");
        target.tv_daipeisong = (TextView) view;

        view = finder.findRequiredView(source, R.id.peisongzhong, "field 'peisongzhong'");
        target.peisongzhong = (TextView) view;

        view = finder.findRequiredView(source, R.id.yishouhuo, "field 'yishouhuo'");
        target.yishouhuo = (TextView) view;

        view = finder.findRequiredView(source, R.id.yisongda, "field 'yisongda'");
        target.yisongda = (TextView) view;

        view = finder.findRequiredView(source, R.id.iv_searchimg, "field 'iv_searchimg'");
        target.iv_searchimg = (LinearLayout) view;

        // The back view is not stored in a field. Only its click listener holds target, and it
        // passes on the clicked view so onViewClick can switch on its id.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View clickedView) {
                        target.onViewClick(clickedView);
                    }
                });
    }

    /**
     * Only the stored views are nulled; the back listener set in inject stays in place.
     */
    public static void reset(cn.zalverix.app.activity.doctor.order.OrderSearchActivity target) {
        target.search = null;
        target.rlv_order_list = null;
        target.tv_all = null;
        target.tv_daipeisong = null;
        target.peisongzhong = null;
        target.yishouhuo = null;
        target.yisongda = null;
        target.iv_searchimg = null;
    }
}
