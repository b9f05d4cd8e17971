/*
 * Binds the views of a My_info_Fragment's layout to its fields and wires their clicks. inject
 * looks up each id in source through the finder, casts the view to the field's widget type and
 * stores it on target, and routes taps on xiaoxi, shezhi and myInfo into target.onViewClicked.
 * reset sets the four view fields back to null, so it pairs with inject over one view lifetime.
 */
package cn.zalverix.app.activity.yaoshi.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.image.CircleImageView;

public class My_info_Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoshi.fragment.My_info_Fragment target, Object source) {
    View view;
    // findRequiredView fails on a missing id rather than handing back null; the quoted text names
    // what needed the view in that failure.
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.medical_mycenter_name, "field 'medicalMycenterName'");
    target.medicalMycenterName = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onViewClicked'");
    target.xiaoxi = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        )
        {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shezhi, "field 'shezhi' and method 'onViewClicked'");
    target.shezhi = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        )
        {
          target.onViewClicked(p0);
        }
      });
    // myInfo gets a click listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.myInfo, "method 'onViewClicked'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        )
        {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(cn.zalverix.app.activity.yaoshi.fragment.My_info_Fragment target) {
    target.imgUser = null;
    target.medicalMycenterName = null;
    target.xiaoxi = null;
    target.shezhi = null;
  }
}
