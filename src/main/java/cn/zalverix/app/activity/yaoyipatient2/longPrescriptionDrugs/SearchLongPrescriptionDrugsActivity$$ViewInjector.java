/*
 * Binds the search screen's views to its fields. inject looks up each required view by resource
 * id, casts it to the field's widget type and stores it on the activity. It also wires the back
 * view's click to the activity's onClick, and reset clears the same nine fields again.
 */
package cn.zalverix.app.activity.yaoyipatient2.longPrescriptionDrugs;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class SearchLongPrescriptionDrugsActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final SearchLongPrescriptionDrugsActivity target, Object source)
    {
        // findRequiredView gets the source to search and a description naming the field, which the
        // Finder uses in its message when the id is absent; a view of another widget type fails at
        // the cast instead.
        View searchView = finder.findRequiredView(source, R.id.search, "field 'search'");
        target.search = ((AutoCompleteTextView)searchView);
        View loginClearView = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
        target.loginClear = ((ImageView)loginClearView);
        View drugsFirstView = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
        target.drugsFirst = ((LinearLayout)drugsFirstView);
        View searchImgView = finder.findRequiredView(source, R.id.iv_searchimg, "field 'ivSearchimg'");
        target.ivSearchimg = ((LinearLayout)searchImgView);
        View drugsSearchsView = finder.findRequiredView(source, R.id.drugs_searchs, "field 'drugsSearchs'");
        target.drugsSearchs = ((TextView)drugsSearchsView);
        View emptyView = finder.findRequiredView(source, R.id.empty, "field 'empty'");
        target.empty = ((LinearLayout)emptyView);
        View drugListView = finder.findRequiredView(source, R.id.drug_lsitview, "field 'drugLsitview'");
        target.drugLsitview = ((ListView)drugListView);
        View pushDrugListView = finder.findRequiredView(source, R.id.push_drug_list, "field 'pushDrugList'");
        target.pushDrugList = ((SwipeRefreshView)pushDrugListView);
        View backView = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = ((LinearLayout)backView);
        // The listener captures target, which is why the parameter is final, and forwards every
        // tap to onClick, which finishes the activity.
        backView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                target.onClick();
            }
        });
    }

    /**
     * Only the field references are nulled; the click listener set in inject stays attached to the
     * back view itself.
     */
    public static void reset(SearchLongPrescriptionDrugsActivity target)
    {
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
