/*
 * Binds the fragment's view fields. inject looks up eight required views by id in the given
 * source, casts each one to its field's type and stores it on the target. reset sets the same
 * eight fields back to null, so the fragment no longer holds views from a torn-down layout.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class AllDoBoxFragment$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.doctor_smark.AllDoBoxFragment target, Object source) {
		View view;
		// The quoted text names the field in the error ButterKnife raises when the id is absent.
		// Every one of these eight ids must therefore exist in the inflated fragment layout, not
		// only in the row layout.
		view = finder.findRequiredView(source, R.id.kshuju22, "field 'kshuju'");
		target.kshuju = (LinearLayout) view;
		view = finder.findRequiredView(source, R.id.lv_recipe, "field 'lvRecipe'");
		target.lvRecipe = (ListView) view;
		view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
		target.pushRecipeList = (SwipeRefreshView) view;
		view = finder.findRequiredView(source, R.id.zhineng_code, "field 'zhinengCode'");
		target.zhinengCode = (TextView) view;
		view = finder.findRequiredView(source, R.id.zhi_address, "field 'zhiAddress'");
		target.zhiAddress = (TextView) view;
		view = finder.findRequiredView(source, R.id.ord_number, "field 'ordNumber'");
		target.ordNumber = (TextView) view;
		view = finder.findRequiredView(source, R.id.zhineng_juli, "field 'zhinengJuli'");
		target.zhinengJuli = (TextView) view;
		view = finder.findRequiredView(source, R.id.zhineng_detail, "field 'zhinengDetail'");
		target.zhinengDetail = (LinearLayout) view;
	}

	public static void reset(cn.zalverix.app.activity.doctor.doctor_smark.AllDoBoxFragment target) {
		target.kshuju = null;
		target.lvRecipe = null;
		target.pushRecipeList = null;
		target.zhinengCode = null;
		target.zhiAddress = null;
		target.ordNumber = null;
		target.zhinengJuli = null;
		target.zhinengDetail = null;
	}
}
