/*
 * Binds the views of CertificationActivity's layout to its fields and wires their clicks, for
 * ButterKnife.inject to call; reset clears the same fields. inject looks up each id with
 * findRequiredView and casts the view to the field's widget type. For back, yyzz, gspzs, drugSkz
 * and xyb it also attaches a listener that forwards the click to one of the target's two
 * onViewClicked overloads. The text passed with each lookup names the field and method that view
 * serves.
 */
package cn.zalverix.app.activity.Registered;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class CertificationActivity$$ViewInjector
{
    /**
     * finder and source decide where views are looked up; for an activity both come from
     * ButterKnife.inject(this). A lookup fails when the id is missing from the layout. A cast
     * throws ClassCastException if the layout uses a different widget type for that id, so the
     * layout and the field types must stay in step.
     */
    public static void inject(final ButterKnife.Finder finder, final cn.zalverix.app.activity.Registered.CertificationActivity target, Object source)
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
                        // back goes to the no-argument overload, which finishes the activity, not
                        // to the overload that switches on the view id.
                        target.onViewClicked();
                    }
                }
        );
        target.status1 = (android.widget.TextView) finder.findRequiredView(source, R.id.status1, "field 'status1'");

        View yyzz = finder.findRequiredView(source, R.id.yyzz, "field 'yyzz' and method 'onViewClicked'");
        target.yyzz = (android.widget.LinearLayout) yyzz;
        yyzz.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0
                    )
                    {
                        // The clicked view is passed so that onViewClicked(View) can tell the
                        // three rows and the xyb button apart by id; gspzs, drugSkz and xyb
                        // forward the same way below.
                        target.onViewClicked(p0);
                    }
                }
        );
        target.status2 = (android.widget.TextView) finder.findRequiredView(source, R.id.status2, "field 'status2'");

        View gspzs = finder.findRequiredView(source, R.id.gspzs, "field 'gspzs' and method 'onViewClicked'");
        target.gspzs = (android.widget.LinearLayout) gspzs;
        gspzs.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0
                    )
                    {
                        target.onViewClicked(p0);
                    }
                }
        );
        target.status3 = (android.widget.TextView) finder.findRequiredView(source, R.id.status3, "field 'status3'");

        View drugSkz = finder.findRequiredView(source, R.id.drug_skz, "field 'drugSkz' and method 'onViewClicked'");
        target.drugSkz = (android.widget.LinearLayout) drugSkz;
        drugSkz.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0
                    )
                    {
                        target.onViewClicked(p0);
                    }
                }
        );

        View xyb = finder.findRequiredView(source, R.id.xyb, "field 'xyb' and method 'onViewClicked'");
        target.xyb = (android.widget.Button) xyb;
        xyb.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            android.view.View p0
                    )
                    {
                        target.onViewClicked(p0);
                    }
                }
        );
        // xyb2 is bound only as a field and gets no listener here.
        target.xyb2 = (android.widget.Button) finder.findRequiredView(source, R.id.xyb2, "field 'xyb2'");
    }

    /**
     * Nulls all nine fields that inject set, so the activity no longer holds those views; the
     * listeners stay attached to the views themselves.
     */
    public static void reset(cn.zalverix.app.activity.Registered.CertificationActivity target)
    {

        target.back = null;
        target.status1 = null;
        target.yyzz = null;
        target.status2 = null;
        target.gspzs = null;
        target.status3 = null;
        target.drugSkz = null;
        target.xyb = null;
        target.xyb2 = null;
    }
}
