/*
 * Binds each view in CheckBoxDetailActivity's layout to the matching field of the activity, and
 * routes the back button's click to the activity's onViewClicked method. inject looks every id up
 * in the given source through ButterKnife's Finder, so it has to run after the content view is set
 * and before any field is read. reset clears the same fields afterwards, so the two lists must
 * change together whenever a view field is added or removed.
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

public class CheckBoxDetailActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView. If the layout lacks any of these ids, the call fails with
   * the quoted description naming the field, instead of leaving that field null.
   */
  public static void inject(ButterKnife.Finder finder, final CheckBoxDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (ImageView) view;
    // The listener ignores the clicked view and only calls onViewClicked on the target, which is
    // why target is declared final.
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
    view = finder.findRequiredView(source, R.id.peisongqiye, "field 'peisongqiye'");
    target.peisongqiye = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_detail_list, "field 'lvChineseDetailList'");
    target.lvChineseDetailList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_deatil_recipe_list, "field 'lvChineseDeatilRecipeList'");
    target.lvChineseDeatilRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.yuanshi, "field 'yuanshi'");
    target.yuanshi = (Button) view;
    view = finder.findRequiredView(source, R.id.xiazai, "field 'xiazai'");
    target.xiazai = (Button) view;
    view = finder.findRequiredView(source, R.id.cy_xiazai, "field 'cyXiazai'");
    target.cyXiazai = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cy_dianji, "field 'cyDianji'");
    target.cyDianji = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.liyou, "field 'liyou'");
    target.liyou = (TextView) view;
    view = finder.findRequiredView(source, R.id.jushou, "field 'jushou'");
    target.jushou = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yijushou, "field 'yijushou'");
    target.yijushou = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.yiheyan, "field 'yiheyan'");
    target.yiheyan = (LinearLayout) view;
  }

  /**
   * Sets every injected field back to null so the activity stops referring to its views. It does
   * not remove the click listener already set on the back view.
   */
  public static void reset(CheckBoxDetailActivity target) {
    target.back = null;
    target.hrebsChuangs = null;
    target.hrebsDaijian = null;
    target.peisongqiye = null;
    target.lvChineseDetailList = null;
    target.lvChineseDeatilRecipeList = null;
    target.yuanshi = null;
    target.xiazai = null;
    target.cyXiazai = null;
    target.cyDianji = null;
    target.liyou = null;
    target.jushou = null;
    target.yijushou = null;
    target.yiheyan = null;
  }
}
