/*
 * Binds the views of a QueryFragment layout to its fields, wires their click handlers, and later
 * clears those fields. inject looks up each view by id in source through the finder, casts it to
 * the field's type and stores it. reset sets every field back to null once the view is torn down.
 */
package cn.zalverix.app.activity.doctor.index_xin;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class QueryFragment$$ViewInjector {
  /**
   * Each lookup is required: if an id is missing from the source, the finder fails with the given
   * description rather than leaving the field null. The casts must match the layout's widget
   * types, or the cast throws.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.index_xin.QueryFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.spinner_type_2, "field 'spinnerType2'");
    target.spinnerType2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner_type, "field 'spinnerType'");
    target.spinnerType = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.spinner_zhuangtai_2, "field 'spinnerZhuangtai2'");
    target.spinnerZhuangtai2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.spinner_zhuangtai, "field 'spinnerZhuangtai'");
    target.spinnerZhuangtai = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_date_2, "field 'textDate_2'");
    target.textDate_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_date, "field 'textDate'");
    target.textDate = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.text_date2_2, "field 'textDate22'");
    target.textDate22 = (TextView) view;
    view = finder.findRequiredView(source, R.id.text_date2, "field 'textDate2'");
    target.textDate2 = (LinearLayout) view;
    // The query button calls the no-argument onClick. The one and three buttons below pass the
    // clicked view instead, so the target can tell them apart by id.
    view = finder.findRequiredView(source, R.id.chufang_query, "field 'chufangQuery' and method 'onClick'");
    target.chufangQuery = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.one, "field 'one' and method 'onClick'");
    target.one = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.three, "field 'three' and method 'onClick'");
    target.three = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Must cover the same fields that inject sets, so the fragment keeps no views after its view is
   * destroyed.
   */
  public static void reset(cn.zalverix.app.activity.doctor.index_xin.QueryFragment target) {
    target.spinnerType2 = null;
    target.spinnerType = null;
    target.spinnerZhuangtai2 = null;
    target.spinnerZhuangtai = null;
    target.textDate_2 = null;
    target.textDate = null;
    target.textDate22 = null;
    target.textDate2 = null;
    target.chufangQuery = null;
    target.one = null;
    target.three = null;
  }
}
