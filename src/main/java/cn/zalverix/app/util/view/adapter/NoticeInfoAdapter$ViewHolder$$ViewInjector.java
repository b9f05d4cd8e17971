/*
 * Fills and clears the three text fields of NoticeInfoAdapter.ViewHolder from a row's views.
 * inject fails through findRequiredView when any of the three ids is missing, and reset returns
 * all three fields to null.
 */
package cn.zalverix.app.util.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.zalverix.app.activity.R;

public class NoticeInfoAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NoticeInfoAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.notice_info_list_view_date, "field 'noticeInfoListViewDate'");
    target.noticeInfoListViewDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.notice_info_list_view_title, "field 'noticeInfoListViewTitle'");
    target.noticeInfoListViewTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.notice_info_list_view_desc, "field 'noticeInfoListViewDesc'");
    target.noticeInfoListViewDesc = (TextView) view;
  }

  public static void reset(NoticeInfoAdapter.ViewHolder target) {
    target.noticeInfoListViewDate = null;
    target.noticeInfoListViewTitle = null;
    target.noticeInfoListViewDesc = null;
  }
}
