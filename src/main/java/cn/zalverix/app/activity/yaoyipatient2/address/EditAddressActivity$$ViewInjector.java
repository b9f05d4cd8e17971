/*
 * Binds the activity's view fields from a layout source and wires its click handlers, then can
 * clear those fields again. inject looks up each required view by id, casts it to the field's
 * widget type and assigns it to the target. The save and back views both forward clicks to the
 * target's onClick, which tells them apart by view id. reset nulls the same fields so the activity
 * stops holding the views.
 */
package cn.zalverix.app.activity.yaoyipatient2.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class EditAddressActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final EditAddressActivity target, Object source) {
        View view;
        // The description string names the field or method that needs this view. The cast on the
        // next line assumes the layout declares this id with a matching widget type.
        view = finder.findRequiredView(source, R.id.et_address, "field 'addressEt'");
        target.addressEt = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_name, "field 'nameET'");
        target.nameET = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'phoneET'");
        target.phoneET = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name'");
        target.tv_title_name = (TextView) view;
        view = finder.findRequiredView(source, R.id.address_sign_list, "field 'address_sign_list'");
        target.address_sign_list = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
        target.save = (Button) view;
        // The anonymous listener captures the final target, so clicks reach the same activity
        // instance that was injected.
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View view) {
                        target.onClick(view);
                    }
                });
        target.tongxunlu = (LinearLayout) finder.findRequiredView(source, R.id.tongxunlu, "field 'tongxunlu'");
        view = finder.findRequiredView(source, R.id.dingwei, "field 'dingwei'");
        target.dingwei = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.shengshiqu, "field 'shengshiqu'");
        target.shengshiqu = (TextView) view;
        // back is bound only to a listener and has no field, which is why reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View view) {
                        target.onClick(view);
                    }
                });
    }

    /**
     * Nulls exactly the fields inject assigned. The click listeners set on save and back are not
     * removed here.
     */
    public static void reset(EditAddressActivity target) {
        target.addressEt = null;
        target.nameET = null;
        target.phoneET = null;
        target.tv_title_name = null;
        target.address_sign_list = null;
        target.save = null;
        target.tongxunlu = null;
        target.dingwei = null;
        target.shengshiqu = null;
    }
}
