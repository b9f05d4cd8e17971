/*
 * Binds the views of Query_details_Activity's layout to its fields and wires the back button to
 * its click handler. inject looks up each view by id through the Finder, casts it to the field's
 * declared type and assigns it, so it must run after the content view is set. reset clears the
 * same thirteen fields so the activity no longer holds the views.
 */
package cn.zalverix.app.activity.doctor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Query_details_Activity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.Query_details_Activity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source. The quoted text names the
        // field and method, so that failure says which binding broke.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) view;
        // The listener captures target, so every tap on back calls the activity's onViewClicked,
        // which finishes it.
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        target.onViewClicked();
                    }
                });
        // Each cast must match the widget type declared in the layout, or inject throws
        // ClassCastException before the later fields are set.
        view = finder.findRequiredView(source, R.id.chufang, "field 'chufang'");
        target.chufang = (TextView) view;
        view = finder.findRequiredView(source, R.id.daijian, "field 'daijian'");
        target.daijian = (TextView) view;
        view = finder.findRequiredView(source, R.id.zhuangtai, "field 'zhuangtai'");
        target.zhuangtai = (TextView) view;
        view = finder.findRequiredView(source, R.id.zhenduan, "field 'zhenduan'");
        target.zhenduan = (TextView) view;
        view = finder.findRequiredView(source, R.id.hrebs_jiliang, "field 'hrebsJiliang'");
        target.hrebsJiliang = (TextView) view;
        view = finder.findRequiredView(source, R.id.hrebs_fuyao, "field 'hrebsFuyao'");
        target.hrebsFuyao = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.yaoshi, "field 'yaoshi'");
        target.yaoshi = (TextView) view;
        view = finder.findRequiredView(source, R.id.tiaopei, "field 'tiaopei'");
        target.tiaopei = (TextView) view;
        view = finder.findRequiredView(source, R.id.hedui, "field 'hedui'");
        target.hedui = (TextView) view;
        view = finder.findRequiredView(source, R.id.chakan, "field 'chakan'");
        target.chakan = (Button) view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
    }

    /**
     * Nulls every field that inject assigned. The back listener stays on the view itself.
     */
    public static void reset(cn.zalverix.app.activity.doctor.Query_details_Activity target) {
        target.back = null;
        target.chufang = null;
        target.daijian = null;
        target.zhuangtai = null;
        target.zhenduan = null;
        target.hrebsJiliang = null;
        target.hrebsFuyao = null;
        target.tvTotalPrice = null;
        target.yaoshi = null;
        target.tiaopei = null;
        target.hedui = null;
        target.chakan = null;
        target.recyclerView = null;
    }
}
