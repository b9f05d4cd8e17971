/*
 * Adapter that shows personal menu entries as list rows. Each row is inflated fresh and gets the
 * item's icon, title and description. The description's visibility comes straight from the item.
 */
package cn.zalverix.app.util.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.domain.index.personal.PersonalMenuItem;

import java.util.List;

public class PersonalInfoAdapter extends BaseAdapter {
    private List<PersonalMenuItem> list;
    /**
     * Used both to inflate rows and to resolve each item's icon drawable.
     */
    Context ctx;

    public PersonalInfoAdapter(List<PersonalMenuItem> list, Context ctx)
    {
        this.list = list;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position, not the menu item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PersonalMenuItem listItem =  list.get(position);
        convertView = LayoutInflater.from(ctx).inflate(R.layout.adapter_index_me_listview,null,false);
        ImageView icon = (ImageView) convertView.findViewById(R.id.personal_list_view_icon);
        TextView title = (TextView) convertView.findViewById(R.id.personal_list_view_title);
        TextView desc = (TextView) convertView.findViewById(R.id.personal_list_view_desc);
        // The item's icon id must be a drawable resource; it is resolved without a theme and used
        // as the background, not as the image source.
        icon.setBackground(ctx.getResources().getDrawable(listItem.getIcon_id(),null));
        title.setText(listItem.getTitle());
        listItem.isShowDesc();
        desc.setText(listItem.getDesc());
        // The value is passed unchanged to setVisibility, so it must be one of View.VISIBLE,
        // View.INVISIBLE or View.GONE.
        desc.setVisibility(listItem.getVisible());
        return convertView;
    }
}
