/*
 * Binds the seven views of AllPrescriptionsActivity by resource id through ButterKnife's Finder,
 * casting each to the type of its field, and attaches one click listener, on the back image, that
 * calls the activity's onViewClicked. inject has to run after the activity's layout is set so the
 * ids can be found, and reset sets the same seven fields back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class AllPrescriptionsActivity$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, final AllPrescriptionsActivity target, Object source) {
		// findRequiredView fails if source has no view with this id, and the description naming
		// the field goes into that failure message.
		View view2 = finder.findRequiredView(source, R.id.tv1, "field 'tv1'");
		target.tv1 = (Button)view2;

		View view1 = finder.findRequiredView(source, R.id.tv2, "field 'tv2'");
		target.tv2 = (Button)view1;

		View view13 = finder.findRequiredView(source, R.id.tv3, "field 'tv3'");
		target.tv3 = (Button)view13;

		View view = finder.findRequiredView(source, R.id.lv_prescription_list, "field 'lvPrescriptionList'");
		target.lvPrescriptionList = (ListView)view;

		View view11 = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
		target.pushRecipeList = (SwipeRefreshView)view11;

		View view8 = finder.findRequiredView(source, R.id.linearLayout2, "field 'linearLayout2'");
		target.linearLayout2 = (LinearLayout)view8;

		View view9 = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = (ImageView)view9;


		// Only the back image gets a listener here; the three tab buttons get theirs in the
		// activity's onCreate.
		view9.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					target.onViewClicked();
				}
			});
	}

	public static void reset(AllPrescriptionsActivity target) {
		target.tv1 = null;
		target.tv2 = null;
		target.tv3 = null;
		target.lvPrescriptionList = null;
		target.pushRecipeList = null;
		target.linearLayout2 = null;
		target.back = null;
	}
}
