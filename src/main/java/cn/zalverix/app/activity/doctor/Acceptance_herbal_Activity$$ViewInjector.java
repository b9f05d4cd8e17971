/*
 * Binds the herbal prescription screen's views to its fields and wires its back button. inject
 * looks up each view by id in source through the finder, casts it to the field's widget type and
 * assigns it, then makes a click on the back view call target.onViewClicked(). reset clears the
 * same ten fields afterwards. Every lookup requires its id to exist in the given source.
 */
package cn.zalverix.app.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Acceptance_herbal_Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final Acceptance_herbal_Activity target, Object source) {
        // findRequiredView fails instead of returning null when the id is missing; the text after
        // the id names the field in that failure message.
        View view1 = finder.findRequiredView(source, R.id.chufang, "field 'chufang'");
        target.chufang = (TextView) view1;
        View view2 = finder.findRequiredView(source, R.id.qiye, "field 'qiye'");
        target.qiye = (TextView) view2;
        View view3 = finder.findRequiredView(source, R.id.huanzhe, "field 'huanzhe'");
        target.huanzhe = (TextView) view3;
        View view4 = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view4;
        View view5 = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = (TextView) view5;
        View view6 = finder.findRequiredView(source, R.id.jushou, "field 'jushou'");
        target.jushou = (Button) view6;
        View view7 = finder.findRequiredView(source, R.id.ruku, "field 'ruku'");
        target.ruku = (Button) view7;
        View view8 = finder.findRequiredView(source, R.id.biaoti, "field 'biaoti'");
        target.biaoti = (TextView) view8;
        View view9 = finder.findRequiredView(source, R.id.yiruku, "field 'yiruku'");
        target.yiruku = (Button) view9;
        View view10 = finder.findRequiredView(source, R.id.shangjia, "field 'shangjia'");
        target.shangjia = (Button) view10;
        // Only the back view gets a listener, and the view itself is not stored on the target.
        finder.findRequiredView(source, R.id.back, "method 'onViewClicked'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked();
                    }
                });
    }

    /**
     * Sets each field that inject assigned back to null; the back button's listener stays attached
     * to its view.
     */
    public static void reset(Acceptance_herbal_Activity target) {
        target.chufang = null;
        target.qiye = null;
        target.huanzhe = null;
        target.recyclerView = null;
        target.tvTotalPrice = null;
        target.jushou = null;
        target.ruku = null;
        target.biaoti = null;
        target.yiruku = null;
        target.shangjia = null;
    }
}
