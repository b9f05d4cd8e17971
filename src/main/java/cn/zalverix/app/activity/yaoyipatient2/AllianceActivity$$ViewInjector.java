/*
 * Binds the three LinearLayouts of AllianceActivity by id and gives each one a click listener that
 * passes the clicked view to the single onViewClicked(View), which decides the action from the
 * view's id. reset sets the same three fields back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class AllianceActivity$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, final AllianceActivity target, Object source) {
		View view = finder.findRequiredView(source, R.id.xuni_drug_room, "field 'xuniDrugRoom' and method 'onViewClicked'");
		target.xuniDrugRoom = (LinearLayout)view;


		// Passing the view lets one handler serve all three panels by switching on getId.
		view.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					target.onViewClicked(view);
				}
			});

		View view1 = finder.findRequiredView(source, R.id.gongxiang, "field 'gongxiang' and method 'onViewClicked'");
		target.gongxiang = (LinearLayout)view1;


		view1.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					target.onViewClicked(view);
				}
			});

		View view2 = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = (LinearLayout)view2;


		view2.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					target.onViewClicked(view);
				}
			});
	}

	/**
	 * After this call the fields no longer refer to the views, and any use of them would fail with
	 * a null reference.
	 */
	public static void reset(AllianceActivity target) {
		target.xuniDrugRoom = null;
		target.gongxiang = null;
		target.back = null;
	}
}
