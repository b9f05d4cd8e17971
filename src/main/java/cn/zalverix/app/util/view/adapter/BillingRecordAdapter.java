/*
 * Adapter that turns a list of billing items into rows for a list view. Each getView call inflates
 * a new row, writes the item's title and status text, and hides the upper and lower connector
 * views at the ends of the list. It then colours the status by its numeric value and tags the row
 * with the item id. The resources are read once in the constructor and reused for every row.
 */
package cn.zalverix.app.util.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.domain.index.billing.BillingListItem;

import java.util.ArrayList;
import java.util.List;

public class BillingRecordAdapter extends BaseAdapter {
    /**
     * The empty default is always replaced by the constructor's list, which is kept by reference,
     * so later changes to that list show up after the view refreshes.
     */
    private List<BillingListItem> list = new ArrayList<>();
    private Context ctx;

    /**
     * Taken from the context once so each row can fetch its drawables without asking the context
     * again.
     */
    private Resources resources = null;
    public BillingRecordAdapter(List<BillingListItem> list, Context ctx) {
        this.list = list;
        this.ctx = ctx;
        this.resources = ctx.getResources();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, not the billing item, so callers must read the
        // item from their own list or from the row's tag.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        BillingListItem listItem = list.get(position);
        // A fresh row is inflated on every call and convertView is ignored, so rows are never
        // recycled.
        convertView = LayoutInflater.from(ctx).inflate(R.layout.adapter_index_me_billing_listview,null,false);
        TextView title = (TextView) convertView.findViewById(R.id.tv_billing_record_list_view_title);
        TextView status = (TextView) convertView.findViewById(R.id.tv_billing_record_list_view_status);

        // For a list of 3, row 0 hides the upper line, row 2 hides the lower line, and row 1 keeps
        // both. A single-row list reaches the third branch and hides both lines.
        if(position == 0 && getCount() > 1){
            TextView view = (TextView) convertView.findViewById(R.id.line_up);
            view.setVisibility(View.INVISIBLE);
        }else if(position == getCount()-1 && getCount() > 1){
            TextView view = (TextView) convertView.findViewById(R.id.line_down);
            view.setVisibility(View.INVISIBLE);
        }else if(getCount() == 1){
            TextView view = (TextView) convertView.findViewById(R.id.line_up);
            view.setVisibility(View.INVISIBLE);
            view = (TextView) convertView.findViewById(R.id.line_down);
            view.setVisibility(View.INVISIBLE);
        }
        ImageView status_icon = (ImageView) convertView.findViewById(R.id.iv_status);
        title.setText(listItem.getTitle());
        status.setText(listItem.getStatus());

        // Only status value 205 gets the green background and the ok icon. Any other value gets
        // the red background, and the icon keeps whatever the layout gives it.
        if(listItem.getStatusVal() == 205)
        {
            status.setBackground(resources.getDrawable(R.drawable.green_corner_small));
            status_icon.setImageDrawable(resources.getDrawable(R.drawable.green_ok));
        }else{
            status.setBackground(resources.getDrawable(R.drawable.red_corner_small));
        }

        // The row carries the item id, so a click handler can recover which billing record was
        // tapped.
        convertView.setTag(listItem.getId());
        return convertView;
    }
}
