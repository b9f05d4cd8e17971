/*
 * Binds WesternPayOutActivity's view fields to their views when inject is called with the root to
 * search, and releases them when reset is called. Each required id is looked up through
 * ButterKnife's Finder and cast to the field's declared widget type. The back view also gets a
 * click listener that calls back into the activity. inject has to run before the activity touches
 * any of these fields, and reset leaves them all null again.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class WesternPayOutActivity$$ViewInjector
{
    /**
     * Each lookup passes a quoted description naming the target field, which ButterKnife puts in
     * its error when the id is missing from source; the casts fail if the layout gives an id a
     * different widget type.
     */
    public static void inject(ButterKnife.Finder finder, final WesternPayOutActivity target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.tv1, "field \'tv1\'");
        target.tv1 = (Button) view;
        view = finder.findRequiredView(source, R.id.tv2, "field \'tv2\'");
        target.tv2 = (Button) view;
        view = finder.findRequiredView(source, R.id.tv3, "field \'tv3\'");
        target.tv3 = (Button) view;
        view = finder.findRequiredView(source, R.id.lv_prescription_list, "field \'lvPrescriptionList\'");
        target.lvPrescriptionList = (ListView) view;
        view = finder.findRequiredView(source, R.id.push_recipe_list, "field \'pushRecipeList\'");
        target.pushRecipeList = (SwipeRefreshView) view;
        view = finder.findRequiredView(source, R.id.linearLayout2, "field \'linearLayout2\'");
        target.linearLayout2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onViewClicked\'");
        target.back = (LinearLayout) view;
        // The listener holds the final target, so a tap on back always calls onViewClicked on the
        // instance that was injected.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                target.onViewClicked();
            }
        });
        target.hengxian1 = (LinearLayout) finder.findRequiredView(source, R.id.hengxian1, "field \'hengxian1\'");
        view = finder.findRequiredView(source, R.id.hengxian2, "field \'hengxian2\'");
        target.hengxian2 = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.hengxian3, "field \'hengxian3\'");
        target.hengxian3 = (LinearLayout) view;
    }

    /**
     * Nulls every field inject set, including back, so the activity no longer holds references to
     * the layout's views.
     */
    public static void reset(WesternPayOutActivity target)
    {
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.lvPrescriptionList = null;
        target.pushRecipeList = null;
        target.linearLayout2 = null;
        target.back = null;
        target.hengxian1 = null;
        target.hengxian2 = null;
        target.hengxian3 = null;
    }
}
