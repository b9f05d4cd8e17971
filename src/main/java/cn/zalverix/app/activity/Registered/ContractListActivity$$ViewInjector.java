/*
 * Looks up the contract list screen's views in the given source, stores five of them in the
 * activity's fields and sends clicks on four of them to the activity's single onViewClicked
 * handler. reset drops the stored references again, and inject must run before any of those fields
 * are used.
 */
package cn.zalverix.app.activity.Registered;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ContractListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.Registered.ContractListActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the text names the field and method so
        // the failure says which binding broke.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) view;
        // Every listener passes the clicked view on unchanged, so onViewClicked tells the four
        // buttons apart by view id.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.bianji, "field 'bianji' and method 'onViewClicked'");
        target.bianji = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // The list and the refresh layout are only stored; they get no click handling.
        target.lvRecipe = (ListView) finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
        view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
        target.pushRecipeList = (SwipeRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.shanchu, "field 'shanchu' and method 'onViewClicked'");
        target.shanchu = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        // This view gets a listener but no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.jixu, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    public static void reset(cn.zalverix.app.activity.Registered.ContractListActivity target) {
        target.back = null;
        target.bianji = null;
        target.lvRecipe = null;
        target.pushRecipeList = null;
        target.shanchu = null;
    }
}
