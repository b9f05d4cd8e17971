/*
 * Binds MechanismListActivity's seven views to its fields and sends taps on tv_quanbu,
 * shenqing_img and back to onViewClicked with the tapped view, which the activity separates by id.
 * inject must run after the content view is set; reset clears the same fields.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

public class MechanismListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MechanismListActivity target, Object source) {
        View view;
        // Each listener passes p0, the clicked view, so one handler can switch on getId for all
        // three ids.
        view = finder.findRequiredView(source, R.id.tv_quanbu, "field 'tvQuanbu' and method 'onViewClicked'");
        target.tvQuanbu = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        // This listener is replaced if the activity later calls setOnClickListener on the same
        // button, since a view keeps only one click listener.
        view = finder.findRequiredView(source, R.id.shenqing_img, "field 'shenqingImg' and method 'onViewClicked'");
        target.shenqingImg = (Button) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_qianyue, "field 'tvQianyue'");
        target.tvQianyue = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_have, "field 'tvHave'");
        target.tvHave = (TextView) view;
        view = finder.findRequiredView(source, R.id.lv_organ, "field 'lvOrgan'");
        target.lvOrgan = (ListView) view;
        view = finder.findRequiredView(source, R.id.lv_organ_list, "field 'lvOrganList'");
        // The cast requires lv_organ_list to be a SwipeRefreshView in the layout, otherwise inject
        // fails with a ClassCastException.
        target.lvOrganList = (SwipeRefreshView) view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
        target.back = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Drops the view references only; the listeners attached by inject remain on the views.
     */
    public static void reset(MechanismListActivity target) {
        target.tvQuanbu = null;
        target.shenqingImg = null;
        target.tvQianyue = null;
        target.tvHave = null;
        target.lvOrgan = null;
        target.lvOrganList = null;
        target.back = null;
    }
}
