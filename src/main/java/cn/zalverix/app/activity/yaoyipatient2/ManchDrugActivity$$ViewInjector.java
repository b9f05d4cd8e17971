/*
 * Binds ManchDrugActivity's search and result views into its annotated fields without attaching
 * any listeners; the activity wires its own click and text handlers after injection. Each lookup
 * requires the view to be present in the source.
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

public class ManchDrugActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final ManchDrugActivity target, Object source) {
        View view;
        // The string passed with each lookup names the field, for use in the error raised when a
        // required view is missing.
        view = finder.findRequiredView(source, R.id.drugs_serc, "field 'drugsSerc'");
        target.drugsSerc = (AutoCompleteTextView)view;
        view = finder.findRequiredView(source, R.id.login_clear, "field 'loginClear'");
        target.loginClear = (ImageView)view;
        view = finder.findRequiredView(source, R.id.drugs_first, "field 'drugsFirst'");
        target.drugsFirst = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.drug_searchs, "field 'drugSearchs'");
        target.drugSearchs = (TextView)view;
        view = finder.findRequiredView(source, R.id.drugs_recipe_list, "field 'drugsRecipeList'");
        target.drugsRecipeList = (ListView)view;
        view = finder.findRequiredView(source, R.id.push_drugs_list, "field 'pushDrugsList'");
        target.pushDrugsList = (SwipeRefreshView)view;
    }
    /**
     * Clears the bound fields only; listeners the activity set on those views stay attached to the
     * views themselves.
     */
    public static void reset(ManchDrugActivity target) {
        target.drugsSerc = null;
        target.loginClear = null;
        target.drugsFirst = null;
        target.drugSearchs = null;
        target.drugsRecipeList = null;
        target.pushDrugsList = null;
    }
}
