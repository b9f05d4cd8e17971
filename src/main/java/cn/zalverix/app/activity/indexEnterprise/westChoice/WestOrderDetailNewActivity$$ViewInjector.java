/*
 * Binds the views of WestOrderDetailNewActivity's layout into its fields by resource id, and
 * clears them again. inject looks up each required view in source, casts it to the field's type
 * and stores it on target. Only the back view also gets a click listener, which forwards to
 * target.onViewClicked(). reset sets the same eight fields back to null.
 */
package cn.zalverix.app.activity.indexEnterprise.westChoice;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class WestOrderDetailNewActivity$$ViewInjector {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks one of these ids makes
   * ButterKnife throw, quoting the field description, instead of leaving the field null. Each cast
   * also fails if the view found has a different type.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.westChoice.WestOrderDetailNewActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.hrebs_chuangs, "field 'hrebsChuangs'");
    target.hrebsChuangs = (TextView) view;
    view = finder.findRequiredView(source, R.id.hrebs_daijian, "field 'hrebsDaijian'");
    target.hrebsDaijian = (TextView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_detail_list, "field 'lvChineseDetailList'");
    target.lvChineseDetailList = (ListView) view;
    view = finder.findRequiredView(source, R.id.lv_chinese_deatil_recipe_list, "field 'lvChineseDeatilRecipeList'");
    target.lvChineseDeatilRecipeList = (SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.xiazai, "field 'xiazai'");
    target.xiazai = (Button) view;
    view = finder.findRequiredView(source, R.id.peiyao, "field 'peiyao'");
    target.peiyao = (Button) view;
    view = finder.findRequiredView(source, R.id.paifa, "field 'paifa'");
    target.paifa = (Button) view;
  }

  /**
   * Nulls exactly the fields that inject set, so the target keeps no view references afterwards.
   */
  public static void reset(cn.zalverix.app.activity.indexEnterprise.westChoice.WestOrderDetailNewActivity target) {
    target.back = null;
    target.hrebsChuangs = null;
    target.hrebsDaijian = null;
    target.lvChineseDetailList = null;
    target.lvChineseDeatilRecipeList = null;
    target.xiazai = null;
    target.peiyao = null;
    target.paifa = null;
  }
}
