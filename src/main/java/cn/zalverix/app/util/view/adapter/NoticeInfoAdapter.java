/*
 * Renders NoticeListItem entries as rows showing date, title and description, binding each newly
 * inflated row through a ButterKnife ViewHolder. Each row is tagged with the news page URL built
 * from its item id, so that tag holds the row's target address.
 */
package cn.zalverix.app.util.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.domain.index.notice.NoticeListItem;
import cn.zalverix.app.util.box.Urls;

import java.util.List;

/**
 * 公告列表的Adapter
 */
public class NoticeInfoAdapter extends BaseAdapter {

    private List<NoticeListItem> list;
    private Context ctx;

    public NoticeInfoAdapter(List<NoticeListItem> list, Context ctx) {
        this.list = list;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, so the item itself must be read from the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoticeListItem noticeListItem = list.get(position);
        // A new row is inflated on every call and convertView is ignored.
        View view = LayoutInflater.from(ctx).inflate(R.layout.adapter_index_me_notice_listview, null, false);
        ViewHolder holder = new ViewHolder(view);
        holder.noticeInfoListViewDate.setText(noticeListItem.getDate());
        holder.noticeInfoListViewDesc.setText(noticeListItem.getDesc());
        holder.noticeInfoListViewTitle.setText(noticeListItem.getTitle());
        // Uses getNewsPath, so id 3 tags the row with the prefix followed by app/news-3.html.
        view.setTag(Urls.getNewsPath(noticeListItem.getId()));
        return view;
    }

    /**
     * Being static, the holder keeps no reference to the adapter, and its constructor binds the
     * three fields by id.
     */
    static class ViewHolder {
        @InjectView(R.id.notice_info_list_view_date)
        TextView noticeInfoListViewDate;
        @InjectView(R.id.notice_info_list_view_title)
        TextView noticeInfoListViewTitle;
        @InjectView(R.id.notice_info_list_view_desc)
        TextView noticeInfoListViewDesc;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
