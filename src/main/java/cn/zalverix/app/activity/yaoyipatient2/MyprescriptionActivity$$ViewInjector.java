/*
 * Binds MyprescriptionActivity's views from a view source onto its fields, and clears them again
 * in reset. ButterKnife.inject(this) in that activity's onCreate reaches inject here, so the
 * fields are set right after setContentView. The back image is the only view that also gets a
 * click listener.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class MyprescriptionActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails at inject
     * time with the quoted field description. The fields are never left null.
     */
    public static void inject(ButterKnife.Finder finder, final MyprescriptionActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
        target.lvRecipe = (ListView) view;
        view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
        target.pushRecipeList = (SwipeRefreshView) view;
        view = finder.findRequiredView(source, R.id.kequ, "field 'kequ'");
        target.kequ = (Button) view;
        view = finder.findRequiredView(source, R.id.bukequ, "field 'bukequ'");
        target.bukequ = (Button) view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) view;
        // The listener ignores the clicked view and calls onViewClicked, which finishes the
        // activity.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(
                        );
                    }
                }
        );
    }

    /**
     * Nulls the same five fields that inject set; the click listener stays attached to the back
     * view.
     */
    public static void reset(MyprescriptionActivity target) {
        target.lvRecipe = null;
        target.pushRecipeList = null;
        target.kequ = null;
        target.bukequ = null;
        target.back = null;
    }

}
