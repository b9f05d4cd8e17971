/*
 * Binds the home screen's views to HomepageFragment fields and hooks its seven menu layouts to the
 * fragment's onClick. inject runs through ButterKnife.inject when the fragment builds its layout.
 * reset undoes those assignments when the view is torn down, so the fragment's fields are non-null
 * only between the two calls. The three date tabs and three count labels get fields but no
 * listener here; the fragment adds the tab listeners itself after injection.
 */
package cn.zalverix.app.activity.doctor.index_xin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class HomepageFragment$$ViewInjector {
  /**
   * Each lookup asks the finder for the view with the given id under source, casts it to the
   * field's type and stores it on target. The text argument describes the binding for
   * findRequiredView to report when the id is absent. A layout element of a different type would
   * fail the cast.
   */
  public static void inject(ButterKnife.Finder finder, final HomepageFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onClick'");
    target.xiaoxi = (LinearLayout) view;
    // All seven clickable layouts forward to the same target.onClick, which tells them apart by
    // view id, so a new menu entry needs both a listener here and a case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // todayOne gets no listener here; HomepageFragment sets its own after injection.
    target.todayOne = (TextView) finder.findRequiredView(source, R.id.today_one, "field 'todayOne'");
    view = finder.findRequiredView(source, R.id.today_yes, "field 'todayYes'");
    target.todayYes = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_week, "field 'todayWeek'");
    target.todayWeek = (TextView) view;
    view = finder.findRequiredView(source, R.id.daifa_1, "field 'daifa1'");
    target.daifa1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.daiyan_1, "field 'daiyan1'");
    target.daiyan1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.daishangjia_1, "field 'daishangjia1'");
    target.daishangjia1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.yuyue, "field 'yuyue' and method 'onClick'");
    target.yuyue = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chufang_paifa, "field 'chufangPaifa' and method 'onClick'");
    target.chufangPaifa = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.chufang_yanshou, "field 'chufangYanshou' and method 'onClick'");
    target.chufangYanshou = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.procurement, "field 'procurement' and method 'onClick'");
    target.procurement = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.stock_management, "field 'stockManagement' and method 'onClick'");
    target.stockManagement = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhineng, "field 'zhineng' and method 'onClick'");
    target.zhineng = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every bound field so the fragment drops its references to the destroyed view hierarchy;
   * callbacks that arrive later must check a field for null, as getWestern does with daifa1.
   */
  public static void reset(HomepageFragment target) {
    target.xiaoxi = null;
    target.todayOne = null;
    target.todayYes = null;
    target.todayWeek = null;
    target.daifa1 = null;
    target.daiyan1 = null;
    target.daishangjia1 = null;
    target.yuyue = null;
    target.chufangPaifa = null;
    target.chufangYanshou = null;
    target.procurement = null;
    target.stockManagement = null;
    target.zhineng = null;
  }
}
