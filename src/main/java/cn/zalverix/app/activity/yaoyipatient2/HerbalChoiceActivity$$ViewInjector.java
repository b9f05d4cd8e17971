/*
 * Binds five LinearLayout views of HerbalChoiceActivity's layout to its fields and sends their
 * clicks to the activity. inject looks up each required id in source, casts the view, stores it on
 * target and attaches a listener that passes the clicked view to target.onViewClicked, which then
 * switches on its id. reset clears the same five fields; the click listeners stay attached to the
 * views.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class HerbalChoiceActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HerbalChoiceActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from source, so every id bound here must
        // exist in the inflated layout; the quoted text names the field and method tied to it.
        view = finder.findRequiredView(source, R.id.cf_xiazai, "field 'cfXiazai' and method 'onViewClicked'");
        // The cast throws ClassCastException if the layout declares this id on a view that is not
        // a LinearLayout.
        target.cfXiazai = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener hands over the view itself, so one handler serves all five
                        // ids and tells them apart by getId().
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.cf_tiaopei, "field 'cfTiaopei' and method 'onViewClicked'");
        target.cfTiaopei = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.cf_jianyao, "field 'cfJianyao' and method 'onViewClicked'");
        target.cfJianyao = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.cf_paifa, "field 'cfPaifa' and method 'onViewClicked'");
        target.cfPaifa = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        target.onViewClicked(v);
                    }
                });
    }

    /**
     * Only the field references are dropped; the listeners set in inject still reach target
     * through the final parameter they captured.
     */
    public static void reset(HerbalChoiceActivity target) {
        target.cfXiazai = null;
        target.cfTiaopei = null;
        target.cfJianyao = null;
        target.cfPaifa = null;
        target.back = null;
    }
}
