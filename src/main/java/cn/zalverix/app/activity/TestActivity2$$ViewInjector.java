/*
 * Binds the three ImageView fields of TestActivity2 to views found by id in a given source, and
 * clears them again. inject must run before the activity touches those fields.
 */
package cn.zalverix.app.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class TestActivity2$$ViewInjector {
  /**
   * Each lookup is required, so a missing id fails here instead of leaving a null field. The
   * description string names the target field in that error.
   */
  public static void inject(final ButterKnife.Finder finder, final cn.zalverix.app.activity.TestActivity2 target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_test, "field 'ivTest'");
    target.ivTest = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_test1, "field 'ivTest1'");
    target.ivTest1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_test2, "field 'ivTest2'");
    target.ivTest2 = (ImageView) view;
  }

  /**
   * Drops the view references so the target no longer holds them.
   */
  public static void reset(cn.zalverix.app.activity.TestActivity2 target) {
    target.ivTest = null;
    target.ivTest1 = null;
    target.ivTest2 = null;
  }
}
