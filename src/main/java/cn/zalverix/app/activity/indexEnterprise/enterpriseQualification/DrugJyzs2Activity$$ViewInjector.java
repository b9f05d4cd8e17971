/*
 * Copies nine views, each found by id in source through the finder, into the matching fields of a
 * DrugJyzs2Activity and casts each one to its field type. reset sets the same nine fields back to
 * null. findRequiredView fails when an id is absent, and its last argument names the field and
 * method for that failure message. Only back also gets a click listener, which forwards to
 * target.onClick so that a tap ends the activity.
 */
package cn.zalverix.app.activity.indexEnterprise.enterpriseQualification;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class DrugJyzs2Activity$$ViewInjector {

    /**
     * target is final because the anonymous listener below captures it; ButterKnife.inject(this)
     * in the activity's onCreate runs this method.
     */
    public static void inject(ButterKnife.Finder finder, final DrugJyzs2Activity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.add_repair_btn, "field 'addRepairBtn'");
        target.addRepairBtn = (FrameLayout) view;
        view = finder.findRequiredView(source, R.id.my_repair_photo_container, "field 'myRepairPhotoContainer'");
        target.myRepairPhotoContainer = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.yyzz_bc, "field 'yyzzBc'");
        target.yyzzBc = (Button) view;
        view = finder.findRequiredView(source, R.id.drug_number, "field 'drugNumber'");
        target.drugNumber = (EditText) view;
        view = finder.findRequiredView(source, R.id.bianji, "field 'bianji'");
        target.bianji = (TextView) view;
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (ImageView) view;
        // The listener holds its own reference to target, so reset nulls the field but does not
        // detach this listener from the view.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.drug_yxq, "field 'drugYxq'");
        target.drugYxq = (TextView) view;
        view = finder.findRequiredView(source, R.id.youxiao, "field 'youxiao'");
        target.youxiao = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.imgviews, "field 'imgviews'");
        target.imgviews = (LinearLayout) view;
    }

    public static void reset(DrugJyzs2Activity target) {
        target.addRepairBtn = null;
        target.myRepairPhotoContainer = null;
        target.yyzzBc = null;
        target.drugNumber = null;
        target.bianji = null;
        target.back = null;
        target.drugYxq = null;
        target.youxiao = null;
        target.imgviews = null;
    }

}
