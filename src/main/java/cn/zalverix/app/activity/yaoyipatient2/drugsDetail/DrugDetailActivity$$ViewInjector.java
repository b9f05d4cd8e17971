/*
 * Binds DrugDetailActivity's view fields to views looked up by id in a given source, and forwards
 * clicks on the back view to the activity's onViewClick. inject runs once the layout exists, which
 * DrugDetailActivity ensures by calling it after setContentView; reset clears the same fifteen
 * fields that inject fills.
 */
package cn.zalverix.app.activity.yaoyipatient2.drugsDetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class DrugDetailActivity$$ViewInjector {
    /**
     * Each findRequiredView looks up one id in source; its last argument names the field or method
     * in the error raised when that id is missing. Each cast must match the layout's widget type,
     * or a ClassCastException is thrown.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.drugsDetail.DrugDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_edit_subtract, "field 'iv_edit_subtract'");
        target.iv_edit_subtract = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_edit_buy_number, "field 'tv_edit_buy_number'");
        target.tv_edit_buy_number = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_edit_add, "field 'iv_edit_add'");
        target.iv_edit_add = (ImageView) view;
        view = finder.findRequiredView(source, R.id.img_product, "field 'img_product'");
        target.img_product = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.type, "field 'type'");
        target.type = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_product_jixing, "field 'tv_product_jixing'");
        target.tv_product_jixing = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_pinpai, "field 'tv_pinpai'");
        target.tv_pinpai = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_pizhun_wenhao, "field 'tv_pizhun_wenhao'");
        target.tv_pizhun_wenhao = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_youxiaoqi, "field 'tv_youxiaoqi'");
        target.tv_youxiaoqi = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_use_method, "field 'tv_use_method'");
        target.tv_use_method = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_jibing, "field 'tv_jibing'");
        target.tv_jibing = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_add_cart, "field 'btn_add_cart'");
        target.btn_add_cart = (Button) view;
        view = finder.findRequiredView(source, R.id.btn_buy, "field 'btn_buy'");
        target.btn_buy = (Button) view;
        // The back view is not stored in a field; it only receives a listener that calls the
        // activity.
        view = finder.findRequiredView(source, R.id.back, "method 'onViewClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View view
                    ) {
                        target.onViewClick(view);
                    }
                });
    }

    /**
     * Nulls every field that inject set; the back view's listener is left in place.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.drugsDetail.DrugDetailActivity target) {
        target.iv_edit_subtract = null;
        target.tv_edit_buy_number = null;
        target.iv_edit_add = null;
        target.img_product = null;
        target.tv_price = null;
        target.type = null;
        target.tv_name = null;
        target.tv_product_jixing = null;
        target.tv_pinpai = null;
        target.tv_pizhun_wenhao = null;
        target.tv_youxiaoqi = null;
        target.tv_use_method = null;
        target.tv_jibing = null;
        target.btn_add_cart = null;
        target.btn_buy = null;
    }
}
