/*
 * Binds the person-info form's views onto a YiQingPersonInfoActivity and later clears them. inject
 * looks up each view by its resource id, casts it to the field's widget type and stores it on the
 * target, so the activity must already have set its layout. The save button and the back row both
 * get click listeners that forward to the activity's single onViewClicked handler, which tells
 * them apart by view id. reset nulls the same twelve fields, which drops the activity's references
 * to its views.
 */
package cn.zalverix.app.activity.yaoyipatient2.yiqing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class YiQingPersonInfoActivity$$ViewInjector {
  /**
   * Each lookup passes a description naming the field, and for clickable views also the method,
   * that the view is bound to; the cast must match the widget type in the layout, or the
   * assignment fails at runtime.
   */
  public static void inject(ButterKnife.Finder finder, final YiQingPersonInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'nameEditText'");
    target.nameEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.idCard, "field 'idCardEditText'");
    target.idCardEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneEditText'");
    target.phoneEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.tiWen, "field 'tiWenEditText'");
    target.tiWenEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.isFromHubei, "field 'isFromHuBeiSpinner'");
    target.isFromHuBeiSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.isXiongTong, "field 'isXiongTongSpinner'");
    target.isXiongTongSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.isQuanShenWuLi, "field 'isQuanShenWuLiSpinner'");
    target.isQuanShenWuLiSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.isFuXie, "field 'isFuXieSpinner'");
    target.isFuXieSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.isYanHouTong, "field 'isYanHouTongSpinner'");
    target.isYanHouTongSpinner = (Spinner) view;
    view = finder.findRequiredView(source, R.id.isJieChu, "field 'isJieChuSpinner'");
    target.isJieChuSpinner = (Spinner) view;
    // The save button and the back view share one handler, so onViewClicked must branch on the
    // clicked view's id.
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'onViewClicked'");
    target.save_btn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Clears exactly the fields that inject sets, including the two clickable views.
   */
  public static void reset(YiQingPersonInfoActivity target) {
    target.nameEditText = null;
    target.idCardEditText = null;
    target.phoneEditText = null;
    target.tiWenEditText = null;
    target.isFromHuBeiSpinner = null;
    target.isXiongTongSpinner = null;
    target.isQuanShenWuLiSpinner = null;
    target.isFuXieSpinner = null;
    target.isYanHouTongSpinner = null;
    target.isJieChuSpinner = null;
    target.save_btn = null;
    target.back = null;
  }
}
