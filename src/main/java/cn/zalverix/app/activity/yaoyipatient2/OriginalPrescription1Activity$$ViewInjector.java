/*
 * Binds fifteen fields of OriginalPrescription1Activity: fourteen text views for the prescription
 * header and footer, plus the MyListView2 drug list. The back view is looked up only to attach a
 * click listener that calls the activity's onClick. reset nulls the same fifteen fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;

public class OriginalPrescription1Activity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final OriginalPrescription1Activity target, Object source) {
        // Every lookup is required, so any id absent from activity_original_prescription1 stops
        // injection with an error naming that field.
        View view;
        view = finder.findRequiredView(source, R.id.or_rescription_number, "field 'orRescriptionNumber'");
        target.orRescriptionNumber = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_name, "field 'orName'");
        target.orName = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_age, "field 'orAge'");
        target.orAge = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_sex, "field 'orSex'");
        target.orSex = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_disog, "field 'orDisog'");
        target.orDisog = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_institution_coding, "field 'orInstitutionCoding'");
        target.orInstitutionCoding = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_department, "field 'orDepartment'");
        target.orDepartment = (TextView) view;
        view = finder.findRequiredView(source, R.id.shouce, "field 'shouce'");
        target.shouce = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_time, "field 'orTime'");
        target.orTime = (TextView) view;
        // The view at or_recipe_list must be a MyListView2 or a subclass of it, otherwise this
        // cast throws ClassCastException during inject.
        view = finder.findRequiredView(source, R.id.or_recipe_list, "field 'orRecipeList'");
        target.orRecipeList = (MyListView2) view;
        view = finder.findRequiredView(source, R.id.guomin, "field 'guomin'");
        target.guomin = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_docter, "field 'orDocter'");
        target.orDocter = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_docter_write, "field 'orDocterWrite'");
        target.orDocterWrite = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_price, "field 'orPrice'");
        target.orPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.or_medical_address, "field 'orMedicalAddress'");
        target.orMedicalAddress = (TextView) view;
        // No field receives the back view; only its listener is kept, and that listener ignores
        // the clicked view and calls onClick, which finishes the activity.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onClick(
                        );
                    }
                }
        );
    }

    /**
     * There is no back field to clear, and the listener attached in inject stays on that view.
     */
    public static void reset(OriginalPrescription1Activity target) {
        target.orRescriptionNumber = null;
        target.orName = null;
        target.orAge = null;
        target.orSex = null;
        target.orDisog = null;
        target.orInstitutionCoding = null;
        target.orDepartment = null;
        target.shouce = null;
        target.orTime = null;
        target.orRecipeList = null;
        target.guomin = null;
        target.orDocter = null;
        target.orDocterWrite = null;
        target.orPrice = null;
        target.orMedicalAddress = null;
    }

}
