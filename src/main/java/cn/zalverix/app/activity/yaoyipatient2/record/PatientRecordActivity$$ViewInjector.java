/*
 * Binds the resident-record screen to its activity. inject fetches seventeen text views by id into
 * the matching fields and routes back-view clicks to onViewClicked, and reset clears those fields.
 * Each lookup uses findRequiredView, so a layout lacking any of these ids fails during injection,
 * and the description string names the missing field.
 */
package cn.zalverix.app.activity.yaoyipatient2.record;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class PatientRecordActivity$$ViewInjector {
    /**
     * Must run after the activity's content view is set, because the ids are searched in source.
     * Each cast assumes the id belongs to a TextView in the layout; any other view type throws a
     * ClassCastException here.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.record.PatientRecordActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.name_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.sex_tv, "field 'sex_tv'");
        target.sex_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.idCard_tv, "field 'idCard_tv'");
        target.idCard_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.birth_tv, "field 'birth_tv'");
        target.birth_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.countryName_tv, "field 'countryName_tv'");
        target.countryName_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.maritalCode_tv, "field 'maritalCode_tv'");
        target.maritalCode_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.buildOrgName_tv, "field 'buildOrgName_tv'");
        target.buildOrgName_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.paymentTermName_tv, "field 'paymentTermName_tv'");
        target.paymentTermName_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.yibao_tv, "field 'yibao_tv'");
        target.yibao_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.dutyDoctName_tv, "field 'dutyDoctName_tv'");
        target.dutyDoctName_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.aboCode_tv, "field 'aboCode_tv'");
        target.aboCode_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.ethnicgroupCode_tv, "field 'ethnicgroupCode_tv'");
        target.ethnicgroupCode_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.idCard_type_tv, "field 'idCard_type_tv'");
        target.idCard_type_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.allergyMark_tv, "field 'allergyMark_tv'");
        target.allergyMark_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.disabilitySituatName_tv, "field 'disabilitySituatName_tv'");
        target.disabilitySituatName_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.addrDescr_tv, "field 'addrDescr_tv'");
        target.addrDescr_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.telephone_tv, "field 'telephone_tv'");
        target.telephone_tv = (TextView) view;
        // The back view is looked up only to attach a listener and is not kept, which is why reset
        // does not touch it. The anonymous listener captures target and passes the clicked view
        // straight to onViewClicked.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls exactly the seventeen fields that inject set, in the same order, so a field added to
     * inject needs a matching line here. After reset these fields stay null until inject runs
     * again.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.record.PatientRecordActivity target) {
        target.name_tv = null;
        target.sex_tv = null;
        target.idCard_tv = null;
        target.birth_tv = null;
        target.countryName_tv = null;
        target.maritalCode_tv = null;
        target.buildOrgName_tv = null;
        target.paymentTermName_tv = null;
        target.yibao_tv = null;
        target.dutyDoctName_tv = null;
        target.aboCode_tv = null;
        target.ethnicgroupCode_tv = null;
        target.idCard_type_tv = null;
        target.allergyMark_tv = null;
        target.disabilitySituatName_tv = null;
        target.addrDescr_tv = null;
        target.telephone_tv = null;
    }
}
