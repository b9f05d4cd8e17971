/*
 * Binds the views of HerbsDownloadDetailActivity's layout to its fields and clears them again.
 * inject looks up thirteen views by resource id on the given source, casts each to its field type,
 * stores it on the target, and sends the back view's clicks to onViewClicked. reset sets the same
 * thirteen fields to null.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public  class HerbsDownloadDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView fails with the quoted description when the id is missing from source. A
   * view of another class fails the cast on the following line. Lookups run in order, so a failure
   * leaves the earlier fields already assigned.
   */
  public static void inject(ButterKnife.Finder finder, final HerbsDownloadDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // Only back gets a listener here. Its click calls onViewClicked on the target, which finishes
    // the activity.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.hrebs_chuangs, "field 'hrebsChuangs'");
    target.hrebsChuangs = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_statusVal2, "field 'hrebsStatusVal2'");
    target.hrebsStatusVal2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_daijian, "field 'hrebsDaijian'");
    target.hrebsDaijian = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_yiyuan, "field 'hrebsYiyuan'");
    target.hrebsYiyuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.hrebs_jiliang, "field 'hrebsJiliang'");
    target.hrebsJiliang = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiazai, "field 'xiazai'");
    target.xiazai = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_xiazai, "field 'cyXiazai'");
    target.cyXiazai = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yuanshi, "field 'yuanshi'");
    target.yuanshi = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_wancheng, "field 'cyWancheng'");
    target.cyWancheng = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_fangqi, "field 'cyFangqi'");
    target.cyFangqi = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_dianji, "field 'cyDianji'");
    target.cyDianji = (LinearLayout) view;
  }

  /**
   * After this call, every field that inject filled is null again, so no view may be used through
   * target until the next inject.
   */
  public static void reset(HerbsDownloadDetailActivity target) {
    target.back = null;
    target.hrebsChuangs = null;
    target.hrebsStatusVal2 = null;
    target.hrebsDaijian = null;
    target.hrebsYiyuan = null;
    target.recyclerView = null;
    target.hrebsJiliang = null;
    target.xiazai = null;
    target.cyXiazai = null;
    target.yuanshi = null;
    target.cyWancheng = null;
    target.cyFangqi = null;
    target.cyDianji = null;
  }
}
