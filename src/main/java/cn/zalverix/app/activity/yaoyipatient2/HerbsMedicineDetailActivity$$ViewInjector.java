/*
 * Binds the detail screen's views to its fields. inject looks up twelve views by id in the given
 * source, casts each one to its field's widget type and stores it on the target. It then wires
 * clicks on the back view to onViewClicked, and reset sets the same twelve fields back to null.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class HerbsMedicineDetailActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here with an
   * error naming the field in the quoted text. A view of the wrong class fails at the cast
   * instead.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.HerbsMedicineDetailActivity target, Object source) {
    View view;
    // source is the object searched for views; the activity passes itself through
    // ButterKnife.inject.
    view = finder.findRequiredView(source, R.id.hrebs_chuangs, "field 'hrebsChuangs'");
    target.hrebsChuangs = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_statusVal2, "field 'hrebsStatusVal2'");
    target.hrebsStatusVal2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_daijian, "field 'hrebsDaijian'");
    target.hrebsDaijian = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_yiyuan, "field 'hrebsYiyuan'");
    target.hrebsYiyuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_jiliang, "field 'hrebsJiliang'");
    target.hrebsJiliang = (TextView) view;
    view = finder.findRequiredView(source, R.id.yuanshi, "field 'yuanshi'");
    target.yuanshi = (Button) view;
    view = finder.findRequiredView(source, R.id.jianyaozhong, "field 'jianyaozhong'");
    target.jianyaozhong = (Button) view;
    view = finder.findRequiredView(source, R.id.xiazai, "field 'xiazai'");
    target.xiazai = (Button) view;
    view = finder.findRequiredView(source, R.id.zjywc, "field 'zjywc'");
    target.zjywc = (Button) view;
    view = finder.findRequiredView(source, R.id.jywc, "field 'jywc'");
    target.jywc = (Button) view;
    view = finder.findRequiredView(source, R.id.dianji_all, "field 'dianjiAll'");
    target.dianjiAll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // The back view is not kept in a field. Only its click listener holds the target, and it
    // forwards every click to onViewClicked.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
  }

  /**
   * Clears only the field references; the listener that inject set on the back view stays in
   * place.
   */
  public static void reset(cn.zalverix.app.activity.yaoyipatient2.HerbsMedicineDetailActivity target) {
    target.hrebsChuangs = null;
    target.hrebsStatusVal2 = null;
    target.hrebsDaijian = null;
    target.hrebsYiyuan = null;
    target.hrebsJiliang = null;
    target.yuanshi = null;
    target.jianyaozhong = null;
    target.xiazai = null;
    target.zjywc = null;
    target.jywc = null;
    target.dianjiAll = null;
    target.recyclerView = null;
  }
}
