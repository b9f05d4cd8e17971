/*
 * Binds and releases the four view references of ChineseAdapter's header row holder: inject looks
 * each view up through the finder and casts it into a holder field, and reset sets the same four
 * fields to null.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ChineseAdapter$MyViewHolderHeader$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.ChineseAdapter.MyViewHolderHeader target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect'");
        target.ivSelect = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_diagnose_name, "field 'tvDiagnoseName'");
        target.tvDiagnoseName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
        target.tvAmount = (TextView) view;
        // The container comes from the id ll; the field name here is only the label used in the
        // error if that view is absent.
        view = finder.findRequiredView(source, R.id.ll, "field 'll_item_allorder_header'");
        target.ll_item_allorder_header = (LinearLayout) view;
    }

    public static void reset(cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.ChineseAdapter.MyViewHolderHeader target) {
        target.ivSelect = null;
        target.tvDiagnoseName = null;
        target.tvAmount = null;
        target.ll_item_allorder_header = null;
    }
}
