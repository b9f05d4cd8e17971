/*
 * Binds the home fragment's layout views to the fragment's fields and routes clicks from seven of
 * those views to its onViewClicked method. inject looks up each view in source by id, casts it to
 * the field's type, stores it, and attaches a listener where the view has one. reset clears every
 * stored field once the view is torn down. The fragment checks its fields for null before use, so
 * it depends on reset having run.
 */
package cn.zalverix.app.activity.indexEnterprise;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class YaoIndexEnterpriseFragment$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error naming the field or method in its description
   * when source has no view with that id, so a layout change that drops an id stops the whole
   * binding. Fields bound before that failure remain set.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.activity.indexEnterprise.YaoIndexEnterpriseFragment target, Object source) {
    // One local is reused for every lookup; each block stores it into its own field before the
    // next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.empty, "field 'empty'");
    target.empty = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.cy_dj, "field 'cyDj' and method 'onViewClicked'");
    target.cyDj = (LinearLayout) view;
    // The listener holds the final target and passes on the tapped view. onViewClicked tells the
    // buttons apart by view.getId(), so every button can share that one method.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.western_sell, "field 'westernSell' and method 'onViewClicked'");
    target.westernSell = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.zhinenggui, "field 'zhinenggui' and method 'onViewClicked'");
    target.zhinenggui = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.management, "field 'management' and method 'onViewClicked'");
    target.management = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.two_update, "field 'twoUpdate' and method 'onViewClicked'");
    target.twoUpdate = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The six TextViews get no listener here: todayPre, todayJian and todayPei show counts, and
    // the fragment attaches its own tab listeners to todayOne, todayYes and todayWeek in
    // onCreateView.
    view = finder.findRequiredView(source, R.id.today_pre, "field 'todayPre'");
    target.todayPre = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_jian, "field 'todayJian'");
    target.todayJian = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_pei, "field 'todayPei'");
    target.todayPei = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_one, "field 'todayOne'");
    target.todayOne = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_yes, "field 'todayYes'");
    target.todayYes = (TextView) view;
    view = finder.findRequiredView(source, R.id.today_week, "field 'todayWeek'");
    target.todayWeek = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_xu, "field 'order_xu' and method 'onViewClicked'");
    target.order_xu = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // Estorager is bound only for clicks and has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.Estorager, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the thirteen bound fields and leaves the listeners on the views. Afterwards the
   * fragment's null check on todayPre stops late updates from reaching the destroyed views.
   */
  public static void reset(cn.zalverix.app.activity.indexEnterprise.YaoIndexEnterpriseFragment target) {
    target.empty = null;
    target.cyDj = null;
    target.westernSell = null;
    target.zhinenggui = null;
    target.management = null;
    target.twoUpdate = null;
    target.todayPre = null;
    target.todayJian = null;
    target.todayPei = null;
    target.todayOne = null;
    target.todayYes = null;
    target.todayWeek = null;
    target.order_xu = null;
  }
}
