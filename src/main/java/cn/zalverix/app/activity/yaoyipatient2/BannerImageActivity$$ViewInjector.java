/*
 * Copies the banner view of the image viewer layout into the activity's field on inject, and nulls
 * it on reset so the view is not held afterwards.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.view.View;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

import com.youth.banner.Banner;

public class BannerImageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.yaoyipatient2.BannerImageActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = (Banner) view;
  }

  public static void reset(cn.zalverix.app.activity.yaoyipatient2.BannerImageActivity target) {
    target.banner = null;
  }
}
