/*
 * Binds HomepageFragment's annotated fields and click handler to the views of its inflated layout,
 * and later releases them. inject looks up each id in source through the finder and casts the view
 * into the matching field of target. For each clickable id it also attaches a listener that passes
 * the clicked view to target.onClick, which branches on the view's id. reset nulls the same
 * seventeen fields that inject fills. The fragment's late network callbacks check those fields for
 * null to detect a view that is already gone.
 */
package cn.zalverix.app.activity.yaoshi.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class HomepageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoshi.fragment.HomepageFragment target, Object source) {
    View view;
    // findRequiredView fails, using the given description, when the layout lacks the id, so every
    // id here must exist in the inflated layout. The cast throws ClassCastException if the view's
    // type differs from the field's type.
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onClick'");
    target.xiaoxi = (LinearLayout) view;
    // All nine listeners forward to the same target.onClick. target is declared final so that the
    // anonymous listeners can capture it.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Ids bound only to a field get no listener, so the lookup result is cast and stored directly.
    target.daifa1 = (TextView) finder.findRequiredView(source, R.id.daifa_1, "field 'daifa1'");
    view = finder.findRequiredView(source, R.id.daiyan_1, "field 'daiyan1'");
    target.daiyan1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.daishangjia_1, "field 'daishangjia1'");
    target.daishangjia1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.yuyue, "field 'yuyue' and method 'onClick'");
    target.yuyue = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.twoUpdate = (LinearLayout) finder.findRequiredView(source, R.id.two_update, "field 'twoUpdate'");
    view = finder.findRequiredView(source, R.id.chufang_paifa, "field 'chufangPaifa' and method 'onClick'");
    target.chufangPaifa = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chufang_yanshou, "field 'chufangYanshou' and method 'onClick'");
    target.chufangYanshou = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhineng, "field 'zhineng' and method 'onClick'");
    target.zhineng = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.todayOne = (TextView) finder.findRequiredView(source, R.id.today_one, "field 'todayOne'");
    view = finder.findRequiredView(source, R.id.today_yes, "field 'todayYes'");
    target.todayYes = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_week, "field 'todayWeek'");
    target.todayWeek = (TextView) view;
    view = finder.findRequiredView(source, R.id.count, "field 'countLayout'");
    target.countLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTV'");
    target.countTV = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiaoxinum, "field 'xiaoxinum'");
    target.xiaoxinum = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.xiaoxinum_tv, "field 'xiaoxinum_tv'");
    target.xiaoxinum_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.ware_purchase, "field 'ware_purchase' and method 'onClick'");
    target.ware_purchase = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // These three ids get a click handler but no field. reset therefore has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.stock_management, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.xufang_peisong, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_search, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here. The listeners attached in inject stay on their
   * views.
   */
  public static void reset(cn.zalverix.app.activity.yaoshi.fragment.HomepageFragment target) {
    target.xiaoxi = null;
    target.daifa1 = null;
    target.daiyan1 = null;
    target.daishangjia1 = null;
    target.yuyue = null;
    target.twoUpdate = null;
    target.chufangPaifa = null;
    target.chufangYanshou = null;
    target.zhineng = null;
    target.todayOne = null;
    target.todayYes = null;
    target.todayWeek = null;
    target.countLayout = null;
    target.countTV = null;
    target.xiaoxinum = null;
    target.xiaoxinum_tv = null;
    target.ware_purchase = null;
  }
}
