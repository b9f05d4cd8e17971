/*
 * Binds the views of CheckBoxDetailHerbActivity's layout to the activity's fields, and later
 * clears them. inject looks up each view by id through the ButterKnife finder, casts it to the
 * field's type and stores it on the target. It also sends clicks on back and jushou to the
 * activity's onClick. reset nulls the same fifteen fields. inject must run after the layout has
 * been set, because each lookup is required and fails when the id is not in the inflated view
 * tree.
 */
package cn.zalverix.app.activity.doctor.doctor_smark;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class CheckBoxDetailHerbActivity$$ViewInjector {
  /**
   * source is the object the finder searches, here the activity itself. Each cast below must match
   * the real widget class in the layout, or a ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final CheckBoxDetailHerbActivity target, Object source) {
    View view;
    // The description string is used only to build the error message when the view is not found.
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = (ImageView) view;
    // The listener forwards the clicked view itself, so onClick can switch on its id to tell back
    // from jushou.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.hrebs_chuangs, "field 'hrebsChuangs'");
    target.hrebsChuangs = (TextView) view;
    view = finder.findRequiredView(source, R.id.presno, "field 'presno'");
    target.presno = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_yiyuan, "field 'hrebsYiyuan'");
    target.hrebsYiyuan = (TextView) view;
    view = finder.findRequiredView(source, R.id.peisongqiye, "field 'peisongqiye'");
    target.peisongqiye = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_detail_list, "field 'lvChineseDetailList'");
    target.lvChineseDetailList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_deatil_recipe_list, "field 'lvChineseDeatilRecipeList'");
    // The field is typed as the app's SwipeRefreshView, so the layout must declare that class for
    // this id.
    target.lvChineseDeatilRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.yuanshi, "field 'yuanshi'");
    target.yuanshi = (Button) view;
    view = finder.findRequiredView(source, R.id.xiazai, "field 'xiazai'");
    target.xiazai = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_xiazai, "field 'cyXiazai'");
    target.cyXiazai = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cy_dianji, "field 'cyDianji'");
    target.cyDianji = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yijushou, "field 'yijushou'");
    target.yijushou = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yiheyan, "field 'yiheyan'");
    target.yiheyan = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.liyou, "field 'liyou'");
    target.liyou = (TextView) view;
    // jushou is the second view routed to the same onClick as back.
    view = finder.findRequiredView(source, R.id.jushou, "field 'jushou' and method 'onClick'");
    target.jushou = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the activity stops referencing views after
   * unbinding. The click listeners set on the views are not removed here.
   */
  public static void reset(CheckBoxDetailHerbActivity target) {
    target.back = null;
    target.hrebsChuangs = null;
    target.presno = null;
    target.hrebsYiyuan = null;
    target.peisongqiye = null;
    target.lvChineseDetailList = null;
    target.lvChineseDeatilRecipeList = null;
    target.yuanshi = null;
    target.xiazai = null;
    target.cyXiazai = null;
    target.cyDianji = null;
    target.yijushou = null;
    target.yiheyan = null;
    target.liyou = null;
    target.jushou = null;
  }
}
