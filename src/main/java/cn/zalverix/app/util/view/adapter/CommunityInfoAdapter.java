/*
 * Lists CommunityListItem entries as rows with a date, a title shortened to fit, and an optional
 * thumbnail. When an item has a photo, Glide loads the thumbnail and its container is shown.
 * Tapping the thumbnail opens the large photo through Mind.showPhotoViewPager. Each row carries
 * the notice page URL for its item id as its tag.
 */
package cn.zalverix.app.util.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.domain.index.community.CommunityListItem;
import cn.zalverix.app.util.StringUtil;
import cn.zalverix.app.util.box.Urls;
import cn.zalverix.app.util.view.intent.Mind;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CommunityInfoAdapter extends BaseAdapter {

    private List<CommunityListItem> list = new ArrayList<>();

    Context ctx = null;

    public CommunityInfoAdapter(List<CommunityListItem> list, Context ctx) {
        this.list = list;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the list element.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommunityListItem item = list.get(position);
        View view = LayoutInflater.from(ctx).inflate(R.layout.adapter_index_community_listview, null, false);

        TextView title = (TextView) view.findViewById(R.id.community_info_list_view_title);
        TextView date = (TextView) view.findViewById(R.id.community_info_list_view_date);
        ImageView icon = (ImageView) view.findViewById(R.id.community_info_list_view_icon);
        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.community_info_list_view_icon_container);

        String titleStr = item.getTitle();

        date.setText(item.getDate());

        // Titles longer than 35 characters are cut to 35 plus "...", or to 12 when a thumbnail is
        // shown. For example, a 20-character title stays whole without a photo but becomes its
        // first 12 characters plus "..." with one.
        int length = 35;
        if (!StringUtil.isBlank(item.getPhoto())) {
            length = 12;
            Glide.with(ctx)
                    .load(Urls.getServerImagePath(item.getPhoto()))
                    .dontAnimate()
                    .into(icon);
            linearLayout.setVisibility(View.VISIBLE);
            // The large photo URL is kept as the icon's tag, so the click handler reads it from
            // the clicked view and passes it as the only entry of a one-element list.
            icon.setTag(Urls.getServerImagePath(item.getBigPhoto()));
            icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> pathes = new ArrayList<>();
                    pathes.add(v.getTag() + "");
                    Mind.showPhotoViewPager(ctx, v, pathes, 1);
                }
            });
        }
        if (titleStr.length() > length) {
            titleStr = titleStr.substring(0, length) + "...";
        }

        title.setText(titleStr);
        view.setTag(Urls.getNoticePath(item.getId()));
        return view;
    }
}
