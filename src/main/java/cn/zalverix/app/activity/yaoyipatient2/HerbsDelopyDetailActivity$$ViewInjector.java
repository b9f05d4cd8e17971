/*
 * Binds eleven views of HerbsDelopyDetailActivity's layout to its fields and wires the back
 * control to its click handler. inject looks up each required id in source, casts it to the
 * field's type and stores it on target. back is the one id that gets a listener and no field.
 * reset nulls the same eleven fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class HerbsDelopyDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HerbsDelopyDetailActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from source, so the layout must declare
        // every id bound here; the quoted text names the target field for that failure.
        view = finder.findRequiredView(source, R.id.hrebs_chuangs, "field 'hrebsChuangs'");
        target.hrebsChuangs = (TextView) view;
        view = finder.findRequiredView(source, R.id.hrebs_statusVal2, "field 'hrebsStatusVal2'");
        target.hrebsStatusVal2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.hrebs_daijian, "field 'hrebsDaijian'");
        target.hrebsDaijian = (TextView) view;
        view = finder.findRequiredView(source, R.id.hrebs_yiyuan, "field 'hrebsYiyuan'");
        target.hrebsYiyuan = (TextView) view;
        view = finder.findRequiredView(source, R.id.yuanshi, "field 'yuanshi'");
        // The four Button ids and the RecyclerView id must be declared as those widget types, or
        // the cast throws ClassCastException.
        target.yuanshi = (Button) view;
        view = finder.findRequiredView(source, R.id.yitiaopei, "field 'yitiaopei'");
        target.yitiaopei = (Button) view;
        view = finder.findRequiredView(source, R.id.wufapeiyao, "field 'wufapeiyao'");
        target.wufapeiyao = (Button) view;
        view = finder.findRequiredView(source, R.id.jiawufa, "field 'jiawufa'");
        target.jiawufa = (Button) view;
        view = finder.findRequiredView(source, R.id.cy_diantiaopei, "field 'cyDiantiaopei'");
        target.cyDiantiaopei = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.hrebs_jiliang, "field 'hrebsJiliang'");
        target.hrebsJiliang = (TextView) view;
        // back is looked up only for its click: no field holds it, and its listener calls the
        // no-argument onViewClicked(), which finishes the activity.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked();
                    }
                });
    }

    /**
     * back has no field, so there is nothing of it to clear here; its listener stays attached.
     */
    public static void reset(HerbsDelopyDetailActivity target) {
        target.hrebsChuangs = null;
        target.hrebsStatusVal2 = null;
        target.hrebsDaijian = null;
        target.hrebsYiyuan = null;
        target.yuanshi = null;
        target.yitiaopei = null;
        target.wufapeiyao = null;
        target.jiawufa = null;
        target.cyDiantiaopei = null;
        target.recyclerView = null;
        target.hrebsJiliang = null;
    }
}
