/*
 * Finds the head image and the two clickable views in the given source, stores the image in the
 * activity's field, and sends both clicks to the same onViewClicked, which tells them apart by
 * view id.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

/**
 * Binds the views and click handlers of HeadImgActivity.
 */
public class HeadImgActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final HeadImgActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.head_img = (ImageView) view;
    // findRequiredView throws if the id is missing from the layout, so a layout without back or
    // update fails at inject time; the string says what was being bound.
    view = finder.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.update, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the image field is cleared; the click listeners stay on their views.
   */
  public static void reset(HeadImgActivity target) {
    target.head_img = null;
  }
}
