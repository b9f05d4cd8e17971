/*
 * Binds the views of WesternPayOutDetailActivity's layout to its fields and wires the back view's
 * click to onViewClicked. Then reset clears the same set of fields. inject must run after the
 * activity's layout is set, because each lookup is required and fails when its id is absent. reset
 * undoes exactly the fields that inject fills.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class WesternPayOutDetailActivity$$ViewInjector {
  /**
   * Each findRequiredView call takes the source, a view id and a description that is used in the
   * error when the view is missing. The cast that follows matches the field's declared type, so a
   * layout view of another class fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final WesternPayOutDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    // The listener ignores the clicked view and only delegates, so all back-click handling lives
    // in the activity's onViewClicked.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.hrebs_chuangs, "field 'hrebsChuangs'");
    target.hrebsChuangs = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_daijian, "field 'hrebsDaijian'");
    target.hrebsDaijian = (TextView) view;
    view = finder.findRequiredView(source, R.id.wes_address, "field 'wesAddress'");
    target.wesAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_detail_list, "field 'lvChineseDetailList'");
    target.lvChineseDetailList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_deatil_recipe_list, "field 'lvChineseDeatilRecipeList'");
    target.lvChineseDeatilRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.ws_selladdress, "field 'wsSelladdress'");
    target.wsSelladdress = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiazai, "field 'xiazai'");
    target.xiazai = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_fangqi, "field 'cyFangqi'");
    target.cyFangqi = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_yiyuan, "field 'cyYiyuan'");
    target.cyYiyuan = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_dianji, "field 'cyDianji'");
    target.cyDianji = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject set, so the activity stops holding these views. The click
   * listener set on the back view is not removed here.
   */
  public static void reset(WesternPayOutDetailActivity target) {
    target.back = null;
    target.hrebsChuangs = null;
    target.hrebsDaijian = null;
    target.wesAddress = null;
    target.lvChineseDetailList = null;
    target.lvChineseDeatilRecipeList = null;
    target.wsSelladdress = null;
    target.xiazai = null;
    target.cyFangqi = null;
    target.cyYiyuan = null;
    target.cyDianji = null;
  }
}
