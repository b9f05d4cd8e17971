/*
 * Binds the activity's views for ButterKnife. inject looks up each view in source, casts it to its
 * field's type and stores it on the target, then wires the back view's click to target.onClick.
 * reset clears those fields again.
 */
package cn.zalverix.app.activity.doctor;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Western_details2_Activity$$ViewInjector {
    /**
     * findRequiredView fails with the quoted description when an ID is absent from source. Every
     * one of these IDs must therefore exist in the inflated layout, and each cast must match the
     * widget type used there.
     */
    public static void inject(ButterKnife.Finder finder, final Western_details2_Activity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.chufang_type, "field 'chufangType'");
        target.chufangType = (TextView) view;
        view = finder.findRequiredView(source, R.id.presno, "field 'presno'");
        target.presno = (TextView) view;
        view = finder.findRequiredView(source, R.id.hrebs_statusVal, "field 'hrebsStatusVal'");
        target.hrebsStatusVal = (TextView) view;
        view = finder.findRequiredView(source, R.id.daipeiyao, "field 'daipeiyao'");
        target.daipeiyao = (TextView) view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (ListView) view;
        view = finder.findRequiredView(source, R.id.her_paifa, "field 'herPaifa'");
        target.herPaifa = (Button) view;
        view = finder.findRequiredView(source, R.id.her_paifa2, "field 'herPaifa2'");
        target.herPaifa2 = (Button) view;
        view = finder.findRequiredView(source, R.id.her_yipaifa, "field 'herYipaifa'");
        target.herYipaifa = (Button) view;
        // The back view is not stored in a field; it only gets a listener, so reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                                                     android.view.View p0
                                                     ) {
                        target.onClick();
                    }
                });
    }

    /**
     * Nulls the eight view fields so the target stops holding the views. The back click listener
     * set in inject stays on its view.
     */
    public static void reset(Western_details2_Activity target) {
        target.chufangType = null;
        target.presno = null;
        target.hrebsStatusVal = null;
        target.daipeiyao = null;
        target.recyclerView = null;
        target.herPaifa = null;
        target.herPaifa2 = null;
        target.herYipaifa = null;
    }
}
