/*
 * Binds the views of a drug review detail screen to the fields of a SubmissionDetailAct. inject
 * looks up each view by its layout id in the given source, casts it to the field's type, stores it
 * in the target, and for four of them also attaches a click listener. reset clears the same 23
 * fields so the screen no longer holds references to those views.
 */
package cn.zalverix.app.activity.drugReview.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.WrapContentListView;

/**
 * Holds only static methods, and each takes the screen to bind as its target.
 */
public class SubmissionDetailAct$$ViewInjector {
  /**
   * Each findRequiredView call fails if the id is absent from source. The quoted text names the
   * field, and the method where there is one, so that failure can point to the binding that broke.
   * Every cast must match the real view class in the layout, or inject throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final SubmissionDetailAct target, Object source) {
    // One local is reused for every lookup, so each listener is attached right after its own
    // lookup and before view is reassigned.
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
    // backItem, pass, unpass and addPic each get a listener. Every listener passes the clicked
    // view on to the one handler onViewClicked, which then branches on the view id.
    view = finder.findRequiredView(source, R.id.back_item, "field 'backItem' and method 'onViewClicked'");
    target.backItem = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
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
    // The cast is to the app's own list class, not to a platform ListView, so the layout must
    // declare that same class under suggest_lv.
    target.suggestLv = (WrapContentListView) view;
    view = finder.findRequiredView(source, R.id.sv, "field 'sv'");
    target.sv = (ScrollView) view;
    view = finder.findRequiredView(source, R.id.pass, "field 'pass' and method 'onViewClicked'");
    target.pass = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.unpass, "field 'unpass' and method 'onViewClicked'");
    target.unpass = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.submit_ll, "field 'submitLl'");
    target.submitLl = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.et_suggest, "field 'etSuggest'");
    target.etSuggest = (EditText) view;
    view = finder.findRequiredView(source, R.id.img_content, "field 'imgContent'");
    target.imgContent = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.add_pic, "field 'addPic' and method 'onViewClicked'");
    target.addPic = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field that inject set, and removes no listeners. After this call none of these
   * view fields may be used until inject runs again.
   */
  public static void reset(SubmissionDetailAct target) {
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
    target.pass = null;
    target.unpass = null;
    target.submitLl = null;
    target.etSuggest = null;
    target.imgContent = null;
    target.addPic = null;
  }
}
