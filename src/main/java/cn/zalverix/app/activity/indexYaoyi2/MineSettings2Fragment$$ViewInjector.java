/*
 * Binds views from a source to the matching fields of a MineSettings2Fragment, and routes clicks
 * on twelve of them to the fragment's single onViewClicked handler. inject must run after the
 * layout is inflated, because each lookup searches the source for an id. reset undoes the field
 * binding and pairs with it once the view is gone. The fragment relies on the fields being null
 * after reset, so that its late network callbacks can tell the view no longer exists.
 */
package cn.zalverix.app.activity.indexYaoyi2;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class MineSettings2Fragment$$ViewInjector {
	/**
	 * Looks up each id through the finder, casts the view to the field's declared type and stores
	 * it on target. The one view variable is reused for every lookup, so each step must assign the
	 * field or attach its listener before the next lookup overwrites it. A missing id makes
	 * findRequiredView fail, and a view of the wrong class fails at the cast, so the layout and
	 * the field types have to agree.
	 */
	public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexYaoyi2.MineSettings2Fragment target, Object source) {
		View view;
		// The quoted description only feeds the error message raised for a missing id; it does not
		// change what is looked up.
		view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
		target.imgUser = (cn.zalverix.app.util.view.image.CircleImageView) view;
		view = finder.findRequiredView(source, R.id.medical_mycenter_name, "field 'medicalMycenterName'");
		target.medicalMycenterName = (android.widget.TextView) view;
		// Ids bound this way are both stored in a field and given a click listener. The listener
		// only forwards the clicked view, so all branching happens in onViewClicked by view id.
		view = finder.findRequiredView(source, R.id.my_chufang, "field 'myChufang' and method 'onViewClicked'");
		target.myChufang = (android.widget.LinearLayout) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.yao_shenqing, "field 'yaoShenqing' and method 'onViewClicked'");
		target.yaoShenqing = (android.widget.LinearLayout) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onViewClicked'");
		target.xiaoxi = (android.widget.LinearLayout) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.personal_information, "field 'personalInformation' and method 'onViewClicked'");
		target.personalInformation = (android.widget.LinearLayout) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.img_back_zonghe, "field 'imgBackZonghe' and method 'onViewClicked'");
		target.imgBackZonghe = (android.widget.LinearLayout) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.yuyue_xinxi, "field 'yuyueXinxi' and method 'onViewClicked'");
		target.yuyueXinxi = (android.widget.LinearLayout) view;
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		// From here the badge containers and their text views are stored without listeners; the
		// fragment shows, hides and fills them from the order count response.
		view = finder.findRequiredView(source, R.id.contracted_users, "field 'contractedUsers'");
		target.contractedUsers = (android.widget.TextView) view;
		view = finder.findRequiredView(source, R.id.qianyue_img, "field 'qianyue_img'");
		target.qianyue_img = (android.widget.ImageView) view;
		view = finder.findRequiredView(source, R.id.wait_check_count, "field 'wait_check_count'");
		target.wait_check_count = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.wait_check_count_tv, "field 'wait_check_count_tv'");
		target.wait_check_count_tv = (android.widget.TextView) view;
		view = finder.findRequiredView(source, R.id.wait_payment_count, "field 'wait_payment_count'");
		target.wait_payment_count = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.wait_payment_count_tv, "field 'wait_payment_count_tv'");
		target.wait_payment_count_tv = (android.widget.TextView) view;
		view = finder.findRequiredView(source, R.id.wait_shopping_count, "field 'wait_shopping_count'");
		target.wait_shopping_count = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.wait_shopping_count_tv, "field 'wait_shopping_count_tv'");
		target.wait_shopping_count_tv = (android.widget.TextView) view;
		view = finder.findRequiredView(source, R.id.wait_shopped_count, "field 'wait_shopped_count'");
		target.wait_shopped_count = (android.widget.LinearLayout) view;
		view = finder.findRequiredView(source, R.id.wait_shopped_count_tv, "field 'wait_shopped_count_tv'");
		target.wait_shopped_count_tv = (android.widget.TextView) view;
		// These six ids get a listener but no field, so the fragment cannot reach them directly
		// and reset has nothing to clear for them.
		view = finder.findRequiredView(source, R.id.address_manage, "method 'onViewClicked'");
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.my_order, "method 'onViewClicked'");
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.wait_check, "method 'onViewClicked'");
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.wait_payment, "method 'onViewClicked'");
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.wait_shopped, "method 'onViewClicked'");
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
		view = finder.findRequiredView(source, R.id.wait_shopping, "method 'onViewClicked'");
		view.setOnClickListener(
			new android.view.View.OnClickListener() {
				public void onClick(
					android.view.View p0) {
					target.onViewClicked(p0);
				}
			});
	}
	/**
	 * Nulls every field stored by inject, in the same order, but leaves the click listeners on the
	 * views. Any handler that reads these fields after reset sees null, which is why the
	 * fragment's view-writing callbacks check a field before touching the views.
	 */
	public static void reset(cn.zalverix.app.activity.indexYaoyi2.MineSettings2Fragment target) {
		target.imgUser = null;
		target.medicalMycenterName = null;
		target.myChufang = null;
		target.yaoShenqing = null;
		target.xiaoxi = null;
		target.personalInformation = null;
		target.imgBackZonghe = null;
		target.yuyueXinxi = null;
		target.contractedUsers = null;
		target.qianyue_img = null;
		target.wait_check_count = null;
		target.wait_check_count_tv = null;
		target.wait_payment_count = null;
		target.wait_payment_count_tv = null;
		target.wait_shopping_count = null;
		target.wait_shopping_count_tv = null;
		target.wait_shopped_count = null;
		target.wait_shopped_count_tv = null;
	}
}
