/*
 * Binds Query_details2_Activity's header text views and drug list to its fields, and sends clicks
 * on the back view to onViewClicked. Each id is resolved under source with the ButterKnife finder
 * and cast to the field's declared type, with lvChineseDetailList cast to MyListView2.
 * findRequiredView fails with the quoted description when an id is missing from the layout.
 */
package cn.zalverix.app.activity.doctor;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Query_details2_Activity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.doctor.Query_details2_Activity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.chufang, "field 'chufang'");
    target.chufang = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.zhenduan, "field 'zhenduan'");
    target.zhenduan = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.daijian, "field 'daijian'");
    target.daijian = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.zhuangtai, "field 'zhuangtai'");
    target.zhuangtai = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_detail_list, "field 'lvChineseDetailList'");
    target.lvChineseDetailList = (cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2) view;
    view = finder.findRequiredView(source, R.id.yaoshi, "field 'yaoshi'");
    target.yaoshi = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tiaopei, "field 'tiaopei'");
    target.tiaopei = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.hedui, "field 'hedui'");
    target.hedui = (android.widget.TextView) view;
    // The back view is looked up only to attach the click listener and is kept in no field, so
    // reset has nothing to clear for it.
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
   * Clears only the field references set by inject; listeners already attached stay on their
   * views.
   */
  public static void reset(cn.zalverix.app.activity.doctor.Query_details2_Activity target) {
    target.chufang = null;
    target.zhenduan = null;
    target.daijian = null;
    target.zhuangtai = null;
    target.lvChineseDetailList = null;
    target.yaoshi = null;
    target.tiaopei = null;
    target.hedui = null;
  }
}
