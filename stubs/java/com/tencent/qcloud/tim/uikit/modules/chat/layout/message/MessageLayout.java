// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): the message list, here one row per
// message: the sender, then the content (drawn by the app's listener for custom messages, else the
// message's text).
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.component.PopupList;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends LinearLayout {
    private OnItemClickListener mOnItemClickListener;
    private IOnCustomMessageDrawListener mOnCustomMessageDrawListener;

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        mOnCustomMessageDrawListener = listener;
    }

    public void addMessage(final MessageInfo info) {
        final LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(VERTICAL);
        // The sender's name stands in for the avatar; the real TUIKit shows an avatar and reports
        // clicks on it through onUserIconClick.
        TextView user = new TextView(getContext());
        user.setText(info.getFromUser());
        ContentView content = new ContentView(getContext());
        if (info.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM && mOnCustomMessageDrawListener != null) {
            mOnCustomMessageDrawListener.onDraw(content, info);
        }
        if (content.getChildCount() == 0) {
            TextView text = new TextView(getContext());
            text.setText(info.getExtra());
            content.addView(text);
        }
        row.addView(user);
        row.addView(content);
        addView(row);
        // Positions count a header row before the first message, as the app expects ("位置需减1").
        user.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onUserIconClick(v, indexOfChild(row) + 1, info);
                }
            }
        });
        content.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onMessageLongClick(v, indexOfChild(row) + 1, info);
                }
                return true;
            }
        });
    }

    /** Offers to delete the message at the given index from the list and its conversation. */
    public void showItemPopMenu(final int index, final MessageInfo info, View view) {
        // Only delete is offered; the real TUIKit menu also has copy for text messages and revoke
        // for the user's own messages.
        final List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction delete = new PopMenuAction();
        delete.setActionName("删除");
        delete.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                info.getTIMMessage().remove();
                removeViewAt(position);
            }
        });
        actions.add(delete);
        List<String> names = new ArrayList<>();
        for (PopMenuAction action : actions) {
            names.add(action.getActionName());
        }
        new PopupList(getContext()).show(view, names, new PopupList.PopupListListener() {
            @Override
            public boolean showPopupList(View adapterView, View contextView, int contextPosition) {
                return true;
            }

            @Override
            public void onPopupListClick(View contextView, int contextPosition, int position) {
                actions.get(position).getActionClickListener().onActionClick(index, info);
            }
        });
    }

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private static class ContentView extends LinearLayout implements ICustomMessageViewGroup {
        ContentView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        @Override
        public void addMessageContentView(View view) {
            addView(view);
        }
    }
}
