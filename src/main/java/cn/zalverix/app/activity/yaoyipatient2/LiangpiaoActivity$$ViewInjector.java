/*
 * Binds the activity's layout views into its fields and wires click listeners for
 * LiangpiaoActivity, in the form ButterKnife's injector uses. inject looks up each view by
 * resource id through the Finder, casts it to the field's declared type and stores it on the
 * target. Three of these views also forward clicks to the target's single onClick, which tells
 * them apart by view id. reset nulls the same fields, so it pairs with inject and only makes sense
 * after it.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.yaoyipatient2.bean.MyListView2;

public class LiangpiaoActivity$$ViewInjector {
    /**
     * Precondition: the target's content view must already be set. onCreate reaches this through
     * ButterKnife.inject(this) right after setContentView, so every id looked up below must exist
     * in activity_liangpiao2.
     */
    public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.LiangpiaoActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the text argument names the field in
        // that failure. The cast that follows fails if the layout's view type differs from the
        // field's type.
        view = finder.findRequiredView(source, R.id.fapiaoqiye, "field 'fapiaoqiye'");
        target.fapiaoqiye = (EditText) view;
        view = finder.findRequiredView(source, R.id.jieshouqiye, "field 'jieshouqiye'");
        target.jieshouqiye = (EditText) view;
        view = finder.findRequiredView(source, R.id.fapiao, "field 'fapiao'");
        target.fapiao = (EditText) view;
        // fapiao_date is both stored and made clickable, and its clicks reach onClick, which opens
        // the date picker. The description names both uses so a lookup failure reports each of
        // them.
        view = finder.findRequiredView(source, R.id.fapiao_date, "field 'fapiaoDate' and method 'onClick'");
        target.fapiaoDate = (EditText) view;
        // Each listener is its own anonymous class that captures the final target, so clicks
        // always go to the activity instance passed to inject.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.fapiao_money, "field 'fapiaoMoney'");
        target.fapiaoMoney = (EditText) view;
        view = finder.findRequiredView(source, R.id.mingxi, "field 'mingxi'");
        target.mingxi = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.status1, "field 'status1'");
        target.status1 = (TextView) view;
        // yyzz is also stored and clickable, and onClick starts Two_details_Activity for it.
        view = finder.findRequiredView(source, R.id.yyzz, "field 'yyzz' and method 'onClick'");
        target.yyzz = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.image, "field 'image'");
        target.image = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.photos, "field 'photos'");
        target.photos = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
        target.image2 = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tijiao, "field 'tijiao'");
        target.tijiao = (Button) view;
        view = finder.findRequiredView(source, R.id.Submission, "field 'Submission'");
        target.Submission = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.or_recipe_list, "field 'orRecipeList'");
        target.orRecipeList = (MyListView2) view;
        // back is bound only for its click and has no field, so reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Clears only the fields assigned in inject. The click listeners stay attached to the views
     * themselves.
     */
    public static void reset(cn.zalverix.app.activity.yaoyipatient2.LiangpiaoActivity target) {
        target.fapiaoqiye = null;
        target.jieshouqiye = null;
        target.fapiao = null;
        target.fapiaoDate = null;
        target.fapiaoMoney = null;
        target.mingxi = null;
        target.status1 = null;
        target.yyzz = null;
        target.image = null;
        target.photos = null;
        target.image2 = null;
        target.tijiao = null;
        target.Submission = null;
        target.orRecipeList = null;
    }
}
