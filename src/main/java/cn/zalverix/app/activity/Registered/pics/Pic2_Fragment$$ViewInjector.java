/*
 * Binds Pic2_Fragment's image view and its RelativeLayout container by id from source, and nulls
 * both in reset. An absent id or a view of the wrong class fails during inject.
 */
package cn.zalverix.app.activity.Registered.pics;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class Pic2_Fragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, Pic2_Fragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_big_image, "field 'ivBigImage'");
    target.ivBigImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.rl_big_image, "field 'rlBigImage'");
    target.rlBigImage = (RelativeLayout) view;
  }

  public static void reset(Pic2_Fragment target) {
    target.ivBigImage = null;
    target.rlBigImage = null;
  }
}
