/*
 * Binds nine of CompanyInformationActivity's input and button views to its fields for
 * ButterKnife.inject, and clears them again in reset. Only back gets a listener here, forwarding
 * to onViewClicked(), which finishes the activity. The activity sets the xyb and xyb2 click
 * handlers itself in onCreate.
 */
package cn.zalverix.app.activity.Registered;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class CompanyInformationActivity$$ViewInjector
{
    /**
     * Each findRequiredView call fails when its id is missing from the layout, and each cast needs
     * the matching widget type.
     */
    public static void inject(final ButterKnife.Finder finder, final cn.zalverix.app.activity.Registered.CompanyInformationActivity target, Object source)
    {

        View back = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (android.widget.LinearLayout) back;
        back.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0
                    )
                    {
                        target.onViewClicked();
                    }
                }
        );
        target.companyName = (android.widget.EditText) finder.findRequiredView(source, R.id.company_name, "field 'companyName'");

        View address = finder.findRequiredView(source, R.id.address, "field 'address'");
        target.address = (android.widget.EditText) address;

        View contactName = finder.findRequiredView(source, R.id.contact_name, "field 'contactName'");
        target.contactName = (android.widget.EditText) contactName;

        View businessPhone = finder.findRequiredView(source, R.id.business_phone, "field 'businessPhone'");
        target.businessPhone = (android.widget.EditText) businessPhone;

        View businessPhone2 = finder.findRequiredView(source, R.id.business_phone2, "field 'businessPhone2'");
        target.businessPhone2 = (android.widget.EditText) businessPhone2;

        View businessScope = finder.findRequiredView(source, R.id.business_scope, "field 'businessScope'");
        target.businessScope = (android.widget.EditText) businessScope;

        // xyb and xyb2 are bound without listeners; CompanyInformationActivity.onCreate attaches
        // them after inject returns.
        View xyb = finder.findRequiredView(source, R.id.xyb, "field 'xyb'");
        target.xyb = (android.widget.Button) xyb;

        View xyb2 = finder.findRequiredView(source, R.id.xyb2, "field 'xyb2'");
        target.xyb2 = (android.widget.Button) xyb2;
    }

    /**
     * Nulls all nine fields that inject set.
     */
    public static void reset(cn.zalverix.app.activity.Registered.CompanyInformationActivity target)
    {

        target.back = null;
        target.companyName = null;
        target.address = null;
        target.contactName = null;
        target.businessPhone = null;
        target.businessPhone2 = null;
        target.businessScope = null;
        target.xyb = null;
        target.xyb2 = null;
    }
}
