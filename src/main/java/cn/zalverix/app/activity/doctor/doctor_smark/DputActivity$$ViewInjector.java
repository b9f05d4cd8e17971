/*
 * Binds the views of the DputActivity layout to that activity's fields and wires its back button,
 * and reset clears those fields again. inject looks up each id in source through the ButterKnife
 * finder and casts the view to the field's type.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class DputActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.doctor_smark.DputActivity target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // each of these views must exist in the layout.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) view;
        // The listener captures target, so a click on back calls onViewClicked on the same
        // activity that was injected.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        target.onViewClicked();
                    }
                });
        target.zhinengCode = (TextView) finder.findRequiredView(source, R.id.zhineng_code, "field 'zhinengCode'");
        view = finder.findRequiredView(source, R.id.zhi_address, "field 'zhiAddress'");
        target.zhiAddress = (TextView) view;
        view = finder.findRequiredView(source, R.id.shequ, "field 'shequ'");
        target.shequ = (TextView) view;
        view = finder.findRequiredView(source, R.id.zhineng_detail, "field 'zhinengDetail'");
        target.zhinengDetail = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ordlist, "field 'ordlist'");
        target.ordlist = (ListView) view;
        view = finder.findRequiredView(source, R.id.ord_putaway_list, "field 'ordPutawayList'");
        target.ordPutawayList = (SwipeRefreshView) view;
    }

    /**
     * Drops the view references set by inject. The back listener is left in place.
     */
    public static void reset(DputActivity target) {
        target.back = null;
        target.zhinengCode = null;
        target.zhiAddress = null;
        target.shequ = null;
        target.zhinengDetail = null;
        target.ordlist = null;
        target.ordPutawayList = null;
    }
}
