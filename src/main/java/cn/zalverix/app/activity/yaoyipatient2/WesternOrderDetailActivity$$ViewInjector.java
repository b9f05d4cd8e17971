/*
 * Binds the order detail screen's layout views to the activity's fields and makes the back view
 * call onViewClicked. Each lookup goes through findRequiredView with a text naming the field, so a
 * layout without that id fails with that text rather than leaving the field null. inject must run
 * after the layout is set on the source, and reset sets all ten bound fields back to null.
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

public class WesternOrderDetailActivity$$ViewInjector {
    /**
     * One local view variable is reused for every lookup. Each cast assumes the view with that id
     * in the layout has the field's type; if it does not, a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.WesternOrderDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (LinearLayout) view;
        // The listener ignores the clicked view and only calls target.onViewClicked.
        view.setOnClickListener(
                new View.OnClickListener() {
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
        view = finder.findRequiredView(source, R.id.lv_chinese_detail_list, "field 'lvChineseDetailList'");
        target.lvChineseDetailList = (ListView) view;
        // This id holds the pull-to-refresh container, so it is cast to SwipeRefreshView, not
        // ListView.
        view = finder.findRequiredView(source, R.id.lv_chinese_deatil_recipe_list, "field 'lvChineseDeatilRecipeList'");
        target.lvChineseDeatilRecipeList = (SwipeRefreshView) view;
        view = finder.findRequiredView(source, R.id.xiazai, "field 'xiazai'");
        target.xiazai = (Button) view;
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
     * Only the fields are cleared; the click listener set on the back view stays attached to it.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.WesternOrderDetailActivity target) {
        target.back = null;
        target.hrebsChuangs = null;
        target.hrebsDaijian = null;
        target.lvChineseDetailList = null;
        target.lvChineseDeatilRecipeList = null;
        target.xiazai = null;
        target.yuanshi = null;
        target.cyWancheng = null;
        target.cyFangqi = null;
        target.cyDianji = null;
    }
}
