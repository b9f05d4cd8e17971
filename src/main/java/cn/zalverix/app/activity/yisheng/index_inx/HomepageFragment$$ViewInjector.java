/*
 * Binds the home page fragment's views and click handlers. inject resolves seven views by id into
 * fields, casting each one to its declared type. It also attaches a listener to three more views,
 * and every listener forwards to the fragment's single onClick, which tells the views apart by
 * their id. reset nulls only the seven fields. The listeners stay on their views and keep
 * capturing the fragment.
 */
package cn.zalverix.app.activity.yisheng.index_inx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.image.CircleImageView;

public class HomepageFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yisheng.index_inx.HomepageFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.yisheng_name, "field 'yisheng_name'");
    target.yisheng_name = (TextView) view;
    view = finder.findRequiredView(source, R.id.yisheng_skills, "field 'yisheng_skills'");
    target.yisheng_skills = (TextView) view;
    view = finder.findRequiredView(source, R.id.prescription_xu_count, "field 'prescription_xu_count'");
    target.prescription_xu_count = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_prescription_xu_count, "field 'tv_prescription_xu_count'");
    target.tv_prescription_xu_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.pat_sign_count, "field 'pat_sign_count'");
    target.pat_sign_count = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_pat_sign_count, "field 'tv_pat_sign_count'");
    target.tv_pat_sign_count = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_user, "field 'imgUser'");
    target.imgUser = (CircleImageView) view;
    // These three views are looked up only to attach listeners and are not stored in fields. Each
    // listener passes the clicked view along, so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.yuyue_shenqing, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.xufang_shengqing, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.qianyue_jilu, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      }
    );
  }

  /**
   * No listener is removed here; only the view fields are cleared.
   */
  public static void reset(cn.zalverix.app.activity.yisheng.index_inx.HomepageFragment target) {
    target.yisheng_name = null;
    target.yisheng_skills = null;
    target.prescription_xu_count = null;
    target.tv_prescription_xu_count = null;
    target.pat_sign_count = null;
    target.tv_pat_sign_count = null;
    target.imgUser = null;
  }
}
