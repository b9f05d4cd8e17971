/*
 * Binds EnterpriseContractActivity's fields and click handlers to views found in the given source.
 * inject looks up each id through the finder and casts it into the matching target field. It
 * routes clicks on bianji, jixu and back to the single target.onClick, which tells them apart by
 * view id. It must run after the layout is set, since the views are searched for in source; reset
 * later drops the field references.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseContract;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class EnterpriseContractActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is absent, so the layout must
   * contain every id listed here, and each cast must match the type of the field it fills.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.enterpriseContract.EnterpriseContractActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
    target.lvRecipe = (ListView) view;
    view = finder.findRequiredView(source, R.id.shanchu, "field 'shanchu'");
    target.shanchu = (TextView) view;
    view = finder.findRequiredView(source, R.id.bianji, "field 'bianji' and method 'onClick'");
    target.bianji = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.jixu, "field 'jixu' and method 'onClick'");
    target.jixu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.shanchuLiner, "field 'shanchuLiner'");
    target.shanchuLiner = (LinearLayout) view;
    // back has no field on the target, only a click listener, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.onClick(v);
        }
      });
  }

  /**
   * Only nulls the fields; the click listeners set in inject stay attached to their views.
   */
  public static void reset(cn.zalverix.app.activity.indexEnterprise.enterpriseContract.EnterpriseContractActivity target) {
    target.lvRecipe = null;
    target.shanchu = null;
    target.bianji = null;
    target.jixu = null;
    target.pushRecipeList = null;
    target.list = null;
    target.shanchuLiner = null;
  }
}
