/*
 * Binds the drug details screen's views onto its fields. inject finds each of nine required views
 * by id, casts it to the field's type and assigns it. It gives both the search_jigou button and
 * the back image a listener that passes the clicked view to onViewClicked. reset nulls the same
 * nine fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class DrugsDetailsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.DrugsDetailsActivity target, Object source) {
        View view;
        // A missing id, or a view of another widget type, fails here or at the cast, so the layout
        // must supply each id with the declared type.
        view = finder.findRequiredView(source, R.id.drug_photo, "field 'drugPhoto'");
        target.drugPhoto = (ImageView)view;
        view = finder.findRequiredView(source, R.id.drug_name, "field 'drugName'");
        target.drugName = (TextView)view;
        view = finder.findRequiredView(source, R.id.drug_guige, "field 'drugGuige'");
        target.drugGuige = (TextView)view;
        view = finder.findRequiredView(source, R.id.drug_permit_no, "field 'drugPermitNo'");
        target.drugPermitNo = (TextView)view;
        view = finder.findRequiredView(source, R.id.drug_factory_name, "field 'drugFactoryName'");
        target.drugFactoryName = (TextView)view;
        view = finder.findRequiredView(source, R.id.drug_spec_unit, "field 'drugSpecUnit'");
        target.drugSpecUnit = (TextView)view;
        view = finder.findRequiredView(source, R.id.drug_yxrq, "field 'drugYxrq'");
        target.drugYxrq = (TextView)view;
        // Both listeners pass the clicked view on, because onViewClicked tells the two apart by
        // getId.
        view = finder.findRequiredView(source, R.id.search_jigou, "field 'searchJigou' and method 'onViewClicked'");
        target.searchJigou = (Button)view;
        // Any listener set on this view later, as the activity's onCreate does for search_jigou,
        // replaces this one.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView)view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    public static void reset(cn.zalverix.app.activity.yaoyipatient2.DrugsDetailsActivity target) {
        target.drugPhoto = null;
        target.drugName = null;
        target.drugGuige = null;
        target.drugPermitNo = null;
        target.drugFactoryName = null;
        target.drugSpecUnit = null;
        target.drugYxrq = null;
        target.searchJigou = null;
        target.back = null;
    }
}
