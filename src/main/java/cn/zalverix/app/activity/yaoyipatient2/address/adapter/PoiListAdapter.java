/*
 * Adapts a list of PoiItem results to a ListView using the platform two-line row, with the title
 * on the first line and the snippet on the second.
 */
package cn.zalverix.app.activity.yaoyipatient2.address.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * 周边地点列表：名称和地址
 */
public class PoiListAdapter extends BaseAdapter {
    private Context context;
    private List<PoiItem> poiItems;

    /**
     * The list is kept by reference and may be null. The owner notifies the adapter after changing
     * it.
     */
    public PoiListAdapter(Context context, List<PoiItem> poiItems) {
        this.context = context;
        this.poiItems = poiItems;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of reading from it.
        return poiItems == null ? 0 : poiItems.size();
    }

    @Override
    public Object getItem(int position) {
        return poiItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused through convertView, and both text lines are rewritten every time, so no
        // stale text remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        PoiItem item = poiItems.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(item.getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(item.getSnippet());
        return convertView;
    }
}
