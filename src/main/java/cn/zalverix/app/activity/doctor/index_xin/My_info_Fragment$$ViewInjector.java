/*
 * Binds the profile screen's avatar, name label and two menu rows to My_info_Fragment fields, and
 * sends taps on the two rows to the fragment's onViewClicked. inject runs when the fragment
 * inflates its layout; reset nulls the same four fields when its view is destroyed.
 */
package cn.zalverix.app.activity.doctor.index_xin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class My_info_Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final My_info_Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = (ImageView) view;
    view = finder.findRequiredView(source, R.id.medical_mycenter_name, "field 'medicalMycenterName'");
    target.medicalMycenterName = (TextView) view;
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onViewClicked'");
    target.xiaoxi = (LinearLayout) view;
    // Both rows share one handler, which tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.shezhi, "field 'shezhi' and method 'onViewClicked'");
    target.shezhi = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  public static void reset(My_info_Fragment target) {
    target.imgUser = null;
    target.medicalMycenterName = null;
    target.xiaoxi = null;
    target.shezhi = null;
  }
}
