/*
 * Binds the store product screen's views to its fields once the layout is inflated, and undoes
 * that binding. inject looks up each view by ID in source through finder, casts it to the field's
 * type and assigns it. The back view gets no field, only a click listener that forwards to
 * onViewClick. reset clears the same seven fields but leaves that listener in place.
 */
package cn.zalverix.app.activity.yaoyipatient2.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class StoreProductActivity$$ViewInjector {
    /**
     * Each lookup is required, so a missing ID fails here instead of leaving a null field; the
     * quoted text names the field or method in that failure.
     */
    public static void inject(ButterKnife.Finder finder, final StoreProductActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rlv_store_product_list, "field 'rlv_store_product_list'");
        target.rlv_store_product_list = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tv_store_name, "field 'tv_store_name'");
        target.tv_store_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
        target.tv_address = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_juli, "field 'tv_juli'");
        target.tv_juli = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_peisongfei, "field 'tv_peisongfei'");
        target.tv_peisongfei = (TextView) view;
        view = finder.findRequiredView(source, R.id.search_caozuo, "field 'search_caozuo'");
        target.search_caozuo = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (AutoCompleteTextView) view;
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(
            new android.view.View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View view
                ) {
                    // target is final so this listener can capture it and pass the clicked view
                    // along unchanged.
                    target.onViewClick(view);
                }
            });
    }

    public static void reset(StoreProductActivity target) {
        target.rlv_store_product_list = null;
        target.tv_store_name = null;
        target.tv_address = null;
        target.tv_juli = null;
        target.tv_peisongfei = null;
        target.search_caozuo = null;
        target.search = null;
    }
}
