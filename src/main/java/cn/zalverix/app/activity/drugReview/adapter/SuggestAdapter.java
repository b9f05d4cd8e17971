/*
 * Shows a list of Suggest review records as rows with the reviewer's name, result and time, each
 * behind a fixed Chinese label. getView inflates a fresh row on every call and binds its views
 * through ViewHolder. It reads from the list passed to the constructor.
 */
package cn.zalverix.app.activity.drugReview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.drugReview.dao.Suggest;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 用来展示审核意见的Adapter
 */

public class SuggestAdapter extends BaseAdapter {
    private Context mContext;
    private List<Suggest> suggestList = new ArrayList<Suggest>();

    public SuggestAdapter(List<Suggest> suggestList, Context mContext) {
        // Keeps the caller's own list, so entries the caller adds appear once the adapter is
        // notified.
        this.suggestList = suggestList;
        this.mContext = mContext;
    }

    @Override
    public int getCount() {
        return suggestList.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Suggest suggest = suggestList.get(position);
        convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_detail, null, false);

        // Only name, result and time are filled in. The content, suggest and imgLayout views are
        // bound but left as the layout defines them.
        ViewHolder holder = new ViewHolder(convertView);
        // String concatenation prints "null" whenever a getter returns null.
        holder.name.setText("审  核  人：" + suggest.getName());
        holder.result.setText("审核结果：" + suggest.getResult());
        holder.time.setText("审核时间：" + suggest.getTime());

        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.review_name)
        TextView name;
        @InjectView(R.id.review_result)
        TextView result;
        @InjectView(R.id.review_time)
        TextView time;
        @InjectView(R.id.content)
        LinearLayout content;
        @InjectView(R.id.s_content)
        TextView suggest;
        @InjectView(R.id.img_ll)
        LinearLayout imgLayout;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

}
