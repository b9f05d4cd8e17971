/*
 * Adapts a list of Message objects to an AdapterView. Each row is built from list_item_drug_msg
 * and shows the message's content and time. Row clicks are forwarded by position to an optional
 * onItemListener, which can be set at any time after construction.
 */
package cn.zalverix.app.activity.drugReview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.drugReview.dao.Message;

import java.util.List;

/**
 * Description: 消息列表的Adapter
 */
public class MessageAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes made by the owner show up after
     * notifyDataSetChanged.
     */
    private List<Message> messageList;
    private onItemListener onItemListener;

    public interface onItemListener {
        void onItemClick(int position);
    }

    public MessageAdapter(Context mContext, List<Message> messageList) {
        this.mContext = mContext;
        this.messageList = messageList;
    }

    public void setOnItemListener(onItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int getCount() {
        return messageList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when no recycled view is offered. A recycled row is refilled
        // below, so every field must be set on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_drug_msg, parent, false);
        }
        Message message = messageList.get(position);
        ((TextView) convertView.findViewById(R.id.msg_content)).setText(message.getContent());
        ((TextView) convertView.findViewById(R.id.msg_time)).setText(message.getTime());
        // A fresh listener is attached on every bind so the captured position matches the row's
        // current item. The null check means clicks are ignored until setOnItemListener is called.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemListener != null) {
                    onItemListener.onItemClick(position);
                }
            }
        });
        return convertView;
    }
}
