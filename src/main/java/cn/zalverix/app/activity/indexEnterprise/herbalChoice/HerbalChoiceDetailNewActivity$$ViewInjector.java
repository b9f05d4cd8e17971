/*
 * Binds this detail screen's views onto its fields and clears them again. inject looks up each
 * required view by id in the given source, casts it to the field's widget type and stores it on
 * the target. It also wires the back view's click to the target's onViewClicked. reset later nulls
 * the same ten fields.
 */
package cn.zalverix.app.activity.indexEnterprise.herbalChoice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class HerbalChoiceDetailNewActivity$$ViewInjector {
    /**
     * Every lookup goes through findRequiredView, which fails with the quoted field description
     * when the id is absent, so a layout missing any of these ids stops injection instead of
     * leaving a null field.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.herbalChoice.HerbalChoiceDetailNewActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hrebs_jiliang, "field 'hrebsJiliang'");
        target.hrebsJiliang = (TextView) view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        // Back is the only view given a listener here, and each click calls onViewClicked on the
        // target.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked();
                    }
                });
        target.hrebsChuangs = (TextView) finder.findRequiredView(source, R.id.hrebs_chuangs, "field 'hrebsChuangs'");
        view = finder.findRequiredView(source, R.id.hrebs_daijian, "field 'hrebsDaijian'");
        target.hrebsDaijian = (TextView) view;
        view = finder.findRequiredView(source, R.id.hrebs_yiyuan, "field 'hrebsYiyuan'");
        target.hrebsYiyuan = (TextView) view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.xiazai, "field 'xiazai'");
        target.xiazai = (Button) view;
        view = finder.findRequiredView(source, R.id.peiyao, "field 'peiyao'");
        target.peiyao = (Button) view;
        view = finder.findRequiredView(source, R.id.jianyao, "field 'jianyao'");
        target.jianyao = (Button) view;
        view = finder.findRequiredView(source, R.id.paifa, "field 'paifa'");
        target.paifa = (Button) view;
    }

    /**
     * Nulls exactly the ten fields that inject assigns.
     */
    public static void reset(cn.zalverix.app.activity.indexEnterprise.herbalChoice.HerbalChoiceDetailNewActivity target) {
        target.hrebsJiliang = null;
        target.back = null;
        target.hrebsChuangs = null;
        target.hrebsDaijian = null;
        target.hrebsYiyuan = null;
        target.recyclerView = null;
        target.xiazai = null;
        target.peiyao = null;
        target.jianyao = null;
        target.paifa = null;
    }
}
