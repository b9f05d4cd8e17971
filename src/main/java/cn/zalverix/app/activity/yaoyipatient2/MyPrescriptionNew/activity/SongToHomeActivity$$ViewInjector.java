/*
 * Binds the activity's view fields to the views of its inflated layout, and clears them again.
 * inject looks up each required view by resource id through the given finder and casts it to the
 * field's widget type. reset sets the same twelve fields to null. inject has to run after the
 * layout has been set on the source.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SongToHomeActivity$$ViewInjector {
    /**
     * Each lookup is required, so a missing id makes the finder fail with the quoted field
     * description. A view of the wrong widget type fails at the cast instead.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.SongToHomeActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_hospitalName, "field 'tv_hospitalName'");
        target.tv_hospitalName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hospital_address, "field 'tv_hospital_address'");
        target.tv_hospital_address = (TextView) view;
        view = finder.findRequiredView(source, R.id.receiver, "field 'receiver'");
        target.receiver = (TextView) view;
        view = finder.findRequiredView(source, R.id.receiver_phone, "field 'receiver_phone'");
        target.receiver_phone = (TextView) view;
        view = finder.findRequiredView(source, R.id.receiver_address, "field 'receiver_address'");
        target.receiver_address = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_juli, "field 'tv_juli'");
        target.tv_juli = (TextView) view;
        view = finder.findRequiredView(source, R.id.receice_info, "field 'receice_info'");
        target.receice_info = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.select_iv, "field 'select_iv'");
        target.select_iv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.serviceAgreement_tv, "field 'serviceAgreement_tv'");
        target.serviceAgreement_tv = (TextView) view;
        // The view with id firstline goes into mRotueTimeDes, the only field whose name differs
        // from its id. The activity writes the freight price into this label.
        view = finder.findRequiredView(source, R.id.firstline, "field 'mRotueTimeDes'");
        target.mRotueTimeDes = (TextView) view;
        view = finder.findRequiredView(source, R.id.goPayment, "field 'goPayment'");
        target.goPayment = (LinearLayout) view;
    }

    /**
     * Only the field references are cleared. The views themselves and any listeners set on them
     * are left untouched.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.activity.SongToHomeActivity target) {
        target.tv_hospitalName = null;
        target.tv_phone = null;
        target.tv_hospital_address = null;
        target.receiver = null;
        target.receiver_phone = null;
        target.receiver_address = null;
        target.tv_juli = null;
        target.receice_info = null;
        target.select_iv = null;
        target.serviceAgreement_tv = null;
        target.mRotueTimeDes = null;
        target.goPayment = null;
    }
}
