/*
 * Binds the views of an OrdersFragment layout to the fragment's annotated fields, and later clears
 * them again. inject finds each id under source through the ButterKnife finder, casts the view to
 * the field's declared widget type and stores it on target. reset sets the same fields back to
 * null. inject must run after a layout holding all these ids has been inflated. Because this class
 * assigns the fields directly from the same package, none of those fields may be private.
 */
package cn.zalverix.app.activity.indexEnterprise;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class OrdersFragment$$ViewInjector
{
	/**
	 * findRequiredView fails with an error that names the quoted field when an id is missing from
	 * source, so a layout lacking any of these ids stops binding at the first gap. A view of the
	 * wrong class fails at the cast instead. The local view is reused for every lookup, so the
	 * order only decides which failure is reported first.
	 */
	public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.OrdersFragment target, Object source)
	{
		android.view.View view;
		// The quoted text only feeds the failure message and has no effect on which view is found.
		view = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
		target.tv1 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
		target.tv2 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
		target.tv3 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.tv4, "field 'tv4'");
		target.tv4 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.tv5, "field 'tv5'");
		target.tv5 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.tv6, "field 'tv6'");
		target.tv6 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.hengxian1, "field 'hengxian1'");
		target.hengxian1 = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.hengxian2, "field 'hengxian2'");
		target.hengxian2 = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.hengxian3, "field 'hengxian3'");
		target.hengxian3 = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.hengxian4, "field 'hengxian4'");
		target.hengxian4 = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.hengxian5, "field 'hengxian5'");
		target.hengxian5 = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.hengxian6, "field 'hengxian6'");
		target.hengxian6 = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.lv_prescription_list, "field 'lvPrescriptionList'");
		target.lvPrescriptionList = (android.widget.ListView) view;
		// pushRecipeList is cast to the app's own SwipeRefreshView, so the layout must declare
		// that class or a subclass of it.
		view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
		target.pushRecipeList = (cn.zalverix.app.util.view.SwipeRefreshView) view;
		view = finder.findRequiredView(source, R.id.snapshot_tv_leixing, "field 'snapshotTvLeixing'");
		target.snapshotTvLeixing = (android.widget.TextView) view;
		view = finder.findRequiredView(source, R.id.xuanze, "field 'xuanze'");
		target.xuanze = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.is_duanhuo, "field 'isDuanhuo'");
		target.isDuanhuo = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.is_duanhuo1, "field 'isDuanhuo1'");
		target.isDuanhuo1 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.not_duanhuo, "field 'notDuanhuo'");
		target.notDuanhuo = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.not_duanhuo1, "field 'notDuanhuo1'");
		target.notDuanhuo1 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.is_quehuo, "field 'isQuehuo'");
		target.isQuehuo = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.is_quehuo1, "field 'isQuehuo1'");
		target.isQuehuo1 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.not_quehuo, "field 'notQuehuo'");
		target.notQuehuo = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.not_quehuo1, "field 'notQuehuo1'");
		target.notQuehuo1 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.chongzhi, "field 'chongzhi'");
		target.chongzhi = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
		target.btn2 = (android.widget.Button) view;
		view = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
		target.linearLayout2 = (android.widget.LinearLayout) view;
		// draw is the support-library DrawerLayout whose right-side drawer the fragment opens and
		// closes.
		view = finder.findRequiredView(source, R.id.draw, "field 'draw'");
		target.draw = (android.support.v4.widget.DrawerLayout) view;
	}

	/**
	 * Reached from the fragment's onDestroyView through ButterKnife.reset. Afterwards every bound
	 * field is null until the next inject, so late callbacks must check fields such as
	 * pushRecipeList before using them.
	 */
	public static void reset(cn.zalverix.app.activity.indexEnterprise.OrdersFragment target)
	{
		target.tv1 = null;
		target.tv2 = null;
		target.tv3 = null;
		target.tv4 = null;
		target.tv5 = null;
		target.tv6 = null;
		target.hengxian1 = null;
		target.hengxian2 = null;
		target.hengxian3 = null;
		target.hengxian4 = null;
		target.hengxian5 = null;
		target.hengxian6 = null;
		target.lvPrescriptionList = null;
		target.pushRecipeList = null;
		target.snapshotTvLeixing = null;
		target.xuanze = null;
		target.isDuanhuo = null;
		target.isDuanhuo1 = null;
		target.notDuanhuo = null;
		target.notDuanhuo1 = null;
		target.isQuehuo = null;
		target.isQuehuo1 = null;
		target.notQuehuo = null;
		target.notQuehuo1 = null;
		target.chongzhi = null;
		target.btn2 = null;
		target.linearLayout2 = null;
		target.draw = null;
	}
}
