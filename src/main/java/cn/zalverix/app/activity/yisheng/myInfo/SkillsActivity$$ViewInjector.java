/*
 * Binds SkillsActivity's views from a source by id: the skills edit text goes into the target's
 * skills_edit field, and clicks on the back and update views are forwarded to the target's
 * onViewClicked. reset clears only that field; the click listeners stay on their views.
 */
package cn.zalverix.app.activity.yisheng.myInfo;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class SkillsActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final SkillsActivity target, Object source) {
    View view;
    // findRequiredView fails if the id is absent from the source, and the string names this
    // binding in that failure.
    view = finder.findRequiredView(source, R.id.skills_edit, "field 'skills_edit'");
    target.skills_edit = (EditText) view;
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

  public static void reset(SkillsActivity target) {
    target.skills_edit = null;
  }
}
