/*
 * Binds fourteen views of ApplicationDetailsActivity by id: eleven TextViews, two ImageViews and
 * the back LinearLayout, whose click calls the activity's onViewClicked. Every lookup is required,
 * so a layout without one of these ids fails the binding and names the field in the message. reset
 * sets the same fourteen fields back to null, and inject has to run after the activity's layout is
 * set.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ApplicationDetailsActivity$$ViewInjector {

	public static void inject(ButterKnife.Finder finder, final ApplicationDetailsActivity target, Object source) {
		View view2 = finder.findRequiredView(source, R.id.tv_drug_name, "field 'tvDrugName'");
		target.tvDrugName = (TextView)view2;

		View view16 = finder.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification'");
		target.tvSpecification = (TextView)view16;

		View view3 = finder.findRequiredView(source, R.id.tv_batch_number, "field 'tvBatchNumber'");
		target.tvBatchNumber = (TextView)view3;

		View view9 = finder.findRequiredView(source, R.id.tv_qiye, "field 'tvQiye'");
		target.tvQiye = (TextView)view9;

		View view10 = finder.findRequiredView(source, R.id.tv_jieguo, "field 'tvJieguo'");
		target.tvJieguo = (TextView)view10;

		View view15 = finder.findRequiredView(source, R.id.tv_yijian, "field 'tvYijian'");
		target.tvYijian = (TextView)view15;

		View view17 = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
		target.tvTime = (TextView)view17;

		// tvPhoto is bound as an ImageView; the activity either loads an image into it with Glide
		// or sets a default drawable.
		View view5 = finder.findRequiredView(source, R.id.tv_photo, "field 'tvPhoto'");
		target.tvPhoto = (ImageView)view5;

		// thumbnail is the second ImageView and only gets content when the application has a file
		// to load.
		View view7 = finder.findRequiredView(source, R.id.thumbnail, "field 'thumbnail'");
		target.thumbnail = (ImageView)view7;

		View view4 = finder.findRequiredView(source, R.id.sq_name, "field 'sqName'");
		target.sqName = (TextView)view4;

		View view6 = finder.findRequiredView(source, R.id.sq_time, "field 'sqTime'");
		target.sqTime = (TextView)view6;

		View view = finder.findRequiredView(source, R.id.tv_box, "field 'tvBox'");
		target.tvBox = (TextView)view;

		View view8 = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
		target.back = (LinearLayout)view8;


		// Only back gets a listener, and the listener takes no view argument because the
		// activity's onViewClicked has none.
		view8.setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					target.onViewClicked();
				}
			});

		View view13 = finder.findRequiredView(source, R.id.tv_youxiao, "field 'tvYouxiao'");
		target.tvYouxiao = (TextView)view13;
	}

	/**
	 * Sets every field bound in inject back to null so the activity no longer refers to the views.
	 */
	public static void reset(ApplicationDetailsActivity target) {
		target.tvDrugName = null;
		target.tvSpecification = null;
		target.tvBatchNumber = null;
		target.tvQiye = null;
		target.tvJieguo = null;
		target.tvYijian = null;
		target.tvTime = null;
		target.tvPhoto = null;
		target.thumbnail = null;
		target.sqName = null;
		target.sqTime = null;
		target.tvBox = null;
		target.back = null;
		target.tvYouxiao = null;
	}
}
