/*
 * Binds each injected view field of ScreenFragment to the view found under its layout id in a
 * given source, and later clears those fields. ScreenFragment triggers inject through
 * ButterKnife.inject when its view is created and reset when the view is destroyed. Between those
 * two calls the fields point into the live layout; afterwards they hold null.
 */
package cn.zalverix.app.SearchOrder;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.util.view.SwipeRefreshView;

/**
 * Finds views for {@link ScreenFragment}.
 */
public class ScreenFragment$$ViewInjector {
  /**
   * Each id is looked up with findRequiredView, which throws with the quoted field description
   * when the id is absent from source. The view is then cast to the field's declared type, so a
   * view of another type under that id throws ClassCastException. Fields are filled in declaration
   * order, so a failure leaves the earlier fields set and the later ones untouched.
   */
  public static void inject(ButterKnife.Finder finder, final cn.zalverix.app.SearchOrder.ScreenFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.kshuju, "field 'kshuju'");
    target.kshuju = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lv_prescription_list, "field 'lvPrescriptionList'");
    target.lvPrescriptionList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.push_recipe_list, "field 'pushRecipeList'");
    target.pushRecipeList = (cn.zalverix.app.util.view.SwipeRefreshView) view;
    view = finder.findRequiredView(source, R.id.snapshot_tv_leixing, "field 'snapshotTvLeixing'");
    target.snapshotTvLeixing = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.xuanze, "field 'xuanze'");
    target.xuanze = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.is_duanhuo, "field 'isDuanhuo'");
    target.isDuanhuo = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.is_duanhuo1, "field 'isDuanhuo1'");
    target.isDuanhuo1 = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.not_duanhuo, "field 'notDuanhuo'");
    target.notDuanhuo = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.not_duanhuo1, "field 'notDuanhuo1'");
    target.notDuanhuo1 = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.is_quehuo, "field 'isQuehuo'");
    target.isQuehuo = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.is_quehuo1, "field 'isQuehuo1'");
    target.isQuehuo1 = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.not_quehuo, "field 'notQuehuo'");
    target.notQuehuo = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.not_quehuo1, "field 'notQuehuo1'");
    target.notQuehuo1 = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.chongzhi, "field 'chongzhi'");
    target.chongzhi = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.btn2 = (android.widget.Button) view;
    view = finder.findRequiredView(source, R.id.draw, "field 'draw'");
    target.draw = (android.support.v4.widget.DrawerLayout) view;
  }

  /**
   * Sets the same sixteen fields to null, so the fragment keeps no reference into a destroyed
   * layout. Any field added to inject needs a matching line here.
   */
  public static void reset(cn.zalverix.app.SearchOrder.ScreenFragment target) {
    target.kshuju = null;
    target.lvPrescriptionList = null;
    target.pushRecipeList = null;
    target.snapshotTvLeixing = null;
    target.xuanze = null;
    target.isDuanhuo = null;
    target.isDuanhuo1 = null;
    target.notDuanhuo = null;
    target.notDuanhuo1 = null;
    target.isQuehuo = null;
    target.isQuehuo1 = null;
    target.notQuehuo = null;
    target.notQuehuo1 = null;
    target.chongzhi = null;
    target.btn2 = null;
    target.draw = null;
  }
}
