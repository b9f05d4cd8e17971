/*
 * Binds the drug list screen's views onto its fields. inject looks up each required view by its
 * resource id, casts it to the field's widget type and stores it on the target, then wires the
 * back view's clicks to the target's onClick. reset sets the same nine fields back to null, so the
 * activity must not touch them afterwards until inject runs again.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class DrugListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.DrugListActivity target, Object source) {
        View view;
        // If an id is missing, the finder fails with this description in its message. A view of
        // another widget type fails at the cast on the next line, so layout and field types must
        // agree.
        view = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = (AutoCompleteTextView)view;
        view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
        target.loginClear = (ImageView)view;
        view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
        target.drugsFirst = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.iv_searchimg, "field 'ivSearchimg'");
        target.ivSearchimg = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.drugs_searchs, "field 'drugsSearchs'");
        target.drugsSearchs = (TextView)view;
        view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
        target.empty = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.drug_lsitview, "field 'drugLsitview'");
        target.drugLsitview = (ListView)view;
        view = finder.findRequiredView(source, R.id.push_drug_list, "field 'pushDrugList'");
        target.pushDrugList = (SwipeRefreshView)view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (LinearLayout)view;
        // The listener ignores the clicked view and calls the no-argument onClick; reset leaves it
        // attached to the view.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
    }

    public static void reset(cn.zalverix.app.activity.yaoyipatient2.DrugListActivity target) {
        target.search = null;
        target.loginClear = null;
        target.drugsFirst = null;
        target.ivSearchimg = null;
        target.drugsSearchs = null;
        target.empty = null;
        target.drugLsitview = null;
        target.pushDrugList = null;
        target.back = null;
    }
}
