/*
 * Binds ReviewDetailAct's seventeen view fields. It routes clicks on back, pass and unpass to the
 * activity's single onViewClicked(View) handler, passing the clicked view so the handler can
 * switch on its id. Unlike the other two buttons, back_item is both stored in backItem and given a
 * listener. reset nulls every bound field but leaves the listeners attached to the views.
 */
package cn.zalverix.app.activity.drugReview.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.WrapContentListView;

public class ReviewDetailAct$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.drugReview.activity.ReviewDetailAct target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_format, "field 'tvFormat'");
    target.tvFormat = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_wenhao, "field 'tvWenhao'");
    target.tvWenhao = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_manufacturer, "field 'tvManufacturer'");
    target.tvManufacturer = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    // One lookup serves both the field and the click binding, so the description names both uses.
    view = finder.findRequiredView(source, R.id.back_item, "field 'backItem' and method 'onViewClicked'");
    target.backItem = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // p0 is the view that was clicked. The handler tells back, pass and unpass apart by its
          // id.
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.detail_pic, "field 'detailPic'");
    target.detailPic = (ImageView) view;
    view = finder.findRequiredView(source, R.id.d_name, "field 'dName'");
    target.dName = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_format, "field 'dFormat'");
    target.dFormat = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_wenhao, "field 'dWenhao'");
    target.dWenhao = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_manufacturer, "field 'dManufacturer'");
    target.dManufacturer = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_price, "field 'dPrice'");
    target.dPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.d_time, "field 'dTime'");
    target.dTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.judge_ll, "field 'judgeLl'");
    target.judgeLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.suggest_lv, "field 'suggestLv'");
    target.suggestLv = (WrapContentListView) view;
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = (ScrollView) view;
    // pass and unpass are not stored in fields. They are looked up only to forward their clicks to
    // the shared handler.
    view = finder.findRequiredView(source, R.id.pass, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.unpass, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears all seventeen fields set by inject. The three click listeners remain on their views.
   */
  public static void reset(cn.zalverix.app.activity.drugReview.activity.ReviewDetailAct target) {
    target.tvName = null;
    target.tvFormat = null;
    target.tvWenhao = null;
    target.tvManufacturer = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.backItem = null;
    target.detailPic = null;
    target.dName = null;
    target.dFormat = null;
    target.dWenhao = null;
    target.dManufacturer = null;
    target.dPrice = null;
    target.dTime = null;
    target.judgeLl = null;
    target.suggestLv = null;
    target.sv = null;
  }
}
