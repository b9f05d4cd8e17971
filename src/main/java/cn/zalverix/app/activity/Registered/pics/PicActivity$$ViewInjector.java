/*
 * Wires PicActivity's layout to its field and its click handler. inject finds the pager and
 * assigns it, then makes a tap on the back view call onClick. reset clears only the pager field.
 */
package cn.zalverix.app.activity.Registered.pics;

import android.view.View;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

/**
 * Binds the views and click handlers of PicActivity.
 */
public class PicActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final PicActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pic_pager, "field 'picPager'");
    target.picPager = (ViewPager) view;
    // ButterKnife puts this description string into its error when the required view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick();
        }
      });
  }

  public static void reset(PicActivity target) {
    target.picPager = null;
  }
}
