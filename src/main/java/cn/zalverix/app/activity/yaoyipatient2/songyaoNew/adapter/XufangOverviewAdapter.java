/*
 * Turns the shared list of prescription overviews into ListView rows. For each row, getView
 * inflates a fresh layout and wraps it in a holder. updateData then fills in the date, the
 * prescription type's display name and a background that depends on the selected flag. getItem and
 * getItemId both return the position, not the element.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyaoNew.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionsOverview;
import cn.zalverix.app.activity.chat.helper.Constants;

import java.util.ArrayList;

public class XufangOverviewAdapter extends BaseAdapter {
    private ArrayList<PrescriptionsOverview> overviewList;
    private Context context;

    /**
     * The list is kept by reference, so rows reflect whatever the caller adds or clears after
     * notifyDataSetChanged.
     */
    public XufangOverviewAdapter(ArrayList<PrescriptionsOverview> overviewList, Context context) {
        this.overviewList = overviewList;
        this.context = context;
    }
    @Override
    public int getCount() {
        return overviewList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, so callers that want the model must index the list
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is not reused, so each holder
        // lives only for this call.
        view = LayoutInflater.from(context).inflate(R.layout.xufang_overview_item, null, false);
        MyViewHolderHolder holder = new MyViewHolderHolder(view);
        updateData(holder, position);
        return view;
    }

    private void updateData(@NonNull MyViewHolderHolder holder, int position) {

        PrescriptionsOverview prescriptionsOverview = overviewList.get(position);

        holder.presDate.setText(prescriptionsOverview.getPresDate());
        // The raw type code from the model is turned into display text through
        // Constants.PresType.getName.
        holder.presType.setText(Constants.PresType.getName(prescriptionsOverview.getPresType()));
        // A selected item gets four_roudio_gray and any other item gets four_roudio.
        holder.ll_item.setBackgroundResource(prescriptionsOverview.getSelected() ? R.drawable.four_roudio_gray : R.drawable.four_roudio);
    }

    class MyViewHolderHolder {
        TextView presDate;
        TextView presType;
        LinearLayout ll_item;

        private MyViewHolderHolder(View view) {
            this.presDate = (TextView) view.findViewById(R.id.pres_date);
            this.presType = (TextView) view.findViewById(R.id.pres_type);
            this.ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
        }
    }
}
