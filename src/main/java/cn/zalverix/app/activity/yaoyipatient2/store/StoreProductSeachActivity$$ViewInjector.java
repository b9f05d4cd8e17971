/*
 * Binds the search screen's views for StoreProductSeachActivity. inject looks up four required
 * views in source, casts each onto the target's field, and wires the back view's click to
 * target.onClick(). reset clears those same fields to null.
 */
package cn.zalverix.app.activity.yaoyipatient2.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class StoreProductSeachActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final StoreProductSeachActivity target, Object source) {
        View view;
        // The description string names the field and method for the error ButterKnife raises when
        // the view is missing from the layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick();
            }
        });
        target.rlv_store_product_list = (RecyclerView) finder.findRequiredView(source, R.id.rlv_store_product_list, "field 'rlv_store_product_list'");
        view = finder.findRequiredView(source, R.id.search_caozuo, "field 'search_caozuo'");
        target.search_caozuo = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (AutoCompleteTextView) view;
    }

    /**
     * Nulls exactly the fields inject set, so the activity drops its view references.
     */
    public static void reset(StoreProductSeachActivity target) {
        target.back = null;
        target.rlv_store_product_list = null;
        target.search_caozuo = null;
        target.search = null;
    }
}
