/*
 * Binds and releases the view references of ChineseAdapter's content row holder. inject looks up
 * each of seven views in the source through the finder and stores it, cast to its widget type, in
 * the matching holder field. reset sets all seven fields back to null so the holder no longer
 * points at those views.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.adpter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class ChineseAdapter$MyViewHolderContent$$ViewInjector {
    /**
     * Each lookup is required, so an absent id fails the bind with a message naming the field
     * passed as the last argument. The casts assume every id is a TextView except the last, which
     * must be a LinearLayout.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.ChineseAdapter.MyViewHolderContent target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_product_name_1, "field 'tvProductName_1'");
        target.tvProductName_1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_product_name_2, "field 'tvProductName_2'");
        target.tvProductName_2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_product_name_3, "field 'tvProductName_3'");
        target.tvProductName_3 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_product_goodsNum_1, "field 'tvProductGoodsName_1'");
        target.tvProductGoodsName_1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_product_goodsNum_2, "field 'tvProductGoodsName_2'");
        target.tvProductGoodsName_2 = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_product_goodsNum_3, "field 'tvProductGoodsName_3'");
        target.tvProductGoodsName_3 = (TextView) view;
        view = finder.findRequiredView(source, R.id.chinese_prescription_item, "field 'chinese_prescription_item'");
        target.chinese_prescription_item = (LinearLayout) view;
    }

    public static void reset(cn.zalverix.app.activity.yaoyipatient2.songyao.adpter.ChineseAdapter.MyViewHolderContent target) {
        target.tvProductName_1 = null;
        target.tvProductName_2 = null;
        target.tvProductName_3 = null;
        target.tvProductGoodsName_1 = null;
        target.tvProductGoodsName_2 = null;
        target.tvProductGoodsName_3 = null;
        target.chinese_prescription_item = null;
    }
}
