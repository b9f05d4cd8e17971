/*
 * Binds the nine view fields of the repair info adapter's ViewHolder: seven TextViews, the photo
 * LinearLayout and the clock ImageView. Each view is looked up as a required view in source and
 * cast to the field's type. The quoted field name is given to the finder for each lookup. reset
 * nulls all nine fields.
 */
package cn.zalverix.app.util.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class RepairInfoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RepairInfoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_repair_listview_date, "field 'myRepairListviewDate'");
    target.myRepairListviewDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_repair_listview_title, "field 'myRepairListviewTitle'");
    target.myRepairListviewTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_repair_listview_deal_status, "field 'myRepairListviewDealStatus'");
    target.myRepairListviewDealStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_repair_listview_desc, "field 'myRepairListviewDesc'");
    target.myRepairListviewDesc = (TextView) view;
    // The adapter later reads this container's children by index to place repair photos.
    view = finder.findRequiredView(source, R.id.my_repair_photo_container, "field 'myRepairPhotoContainer'");
    target.myRepairPhotoContainer = (LinearLayout) view;
    // The clock icon is the one ImageView field and is cast as such. It is hidden together with
    // the deal date and time label when an item has no deal date.
    view = finder.findRequiredView(source, R.id.iv_repair_clock, "field 'ivRepairClock'");
    target.ivRepairClock = ((ImageView) view);
    view = finder.findRequiredView(source, R.id.adapter_tv_reapir_time, "field 'adapterTvReapirTime'");
    target.adapterTvReapirTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_repair_listview_deal_date, "field 'myRepairListviewDealDate'");
    target.myRepairListviewDealDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.my_repair_listview_type, "field 'myRepairListviewType'");
    target.myRepairListviewType = (TextView) view;
  }

  /**
   * Clears each field that inject set, in the same order.
   */
  public static void reset(RepairInfoAdapter.ViewHolder target) {
    target.myRepairListviewDate = null;
    target.myRepairListviewTitle = null;
    target.myRepairListviewDealStatus = null;
    target.myRepairListviewDesc = null;
    target.myRepairPhotoContainer = null;
    target.ivRepairClock = null;
    target.adapterTvReapirTime = null;
    target.myRepairListviewDealDate = null;
    target.myRepairListviewType = null;
  }
}
