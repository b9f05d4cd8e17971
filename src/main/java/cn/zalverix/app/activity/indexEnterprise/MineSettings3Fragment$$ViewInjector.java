/*
 * Binds MineSettings3Fragment's layout views to its fields and routes clicks from six of them to
 * the fragment's single onClick. inject looks each id up in source and casts it, and phone and
 * ldht get a click listener but no field. reset nulls the seven bound fields, which is what the
 * fragment's imgUser null check in its response callback detects.
 */
package cn.zalverix.app.activity.indexEnterprise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.image.CircleImageView;

public class MineSettings3Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.MineSettings3Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.medical_mycenter_name, "field 'medicalMycenterName'");
    target.medicalMycenterName = (TextView) view;
    // The description names both the field and the method, so a missing view reports which binding
    // failed.
    view = finder.findRequiredView(source, R.id.enterprise_zizhi, "field 'enterpriseZizhi' and method 'onClick'");
    target.enterpriseZizhi = (LinearLayout) view;
    // Each listener only forwards the clicked view to target.onClick, which switches on the view's
    // id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.enterprise_hetong, "field 'enterpriseHetong' and method 'onClick'");
    target.enterpriseHetong = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.xiaoxi, "field 'xiaoxi' and method 'onClick'");
    target.xiaoxi = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.shezhi, "field 'shezhi' and method 'onClick'");
    target.shezhi = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.phoneTv, "field 'phoneTv'");
    target.phoneTv = (TextView) view;
    // This view only gets a listener; the fragment keeps no field for it.
    view = finder.findRequiredView(source, R.id.phone, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.ldht, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
  }

  /**
   * Only field references are cleared here; the listeners attached in inject stay on their views.
   */
  public static void reset(cn.zalverix.app.activity.indexEnterprise.MineSettings3Fragment target) {
    target.imgUser = null;
    target.medicalMycenterName = null;
    target.enterpriseZizhi = null;
    target.enterpriseHetong = null;
    target.xiaoxi = null;
    target.shezhi = null;
    target.phoneTv = null;
  }
}
