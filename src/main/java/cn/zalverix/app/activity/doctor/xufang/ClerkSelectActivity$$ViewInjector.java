/*
 * Binds ClerkSelectActivity's list, tab, search and search-button fields to their views by id,
 * forwards the back view's clicks to onViewClick, and clears the fields again on reset.
 */
package cn.zalverix.app.activity.doctor.xufang;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ClerkSelectActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ClerkSelectActivity target, Object source) {
        // Each findRequiredView fails with its quoted description if the id is missing from
        // source, so the layout must contain every one of these views.
        View view = finder.findRequiredView(source, R.id.rlv_clerk_list, "field 'rlv_clerk_list'");
        target.rlv_clerk_list = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tv_shequ, "field 'tv_shequ'");
        target.tv_shequ = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_wuliu, "field 'tv_wuliu'");
        target.tv_wuliu = (TextView) view;
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (AutoCompleteTextView) view;
        view = finder.findRequiredView(source, R.id.iv_searchimg, "field 'iv_searchimg'");
        target.iv_searchimg = (LinearLayout) view;
        // The back view is not stored in a field; it only gets a listener that forwards to
        // target.onViewClick, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClick(p0);
                    }
                });
    }

    public static void reset(ClerkSelectActivity target) {
        target.rlv_clerk_list = null;
        target.tv_shequ = null;
        target.tv_wuliu = null;
        target.search = null;
        target.iv_searchimg = null;
    }
}
