// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit): a popup list of words at a view,
// shown as an Android PopupMenu.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

public class PopupList {
    private final Context mContext;
    private PopupMenu mPopupMenu;

    public PopupList(Context context) {
        mContext = context;
    }

    /**
     * Passes the anchor as both views and a fixed position of 0, and shows the items in a platform
     * PopupMenu rather than the library's bubble window placed at the touch point.
     */
    public void show(final View anchorView, List<String> items, final PopupListListener listener) {
        if (!listener.showPopupList(anchorView, anchorView, 0)) {
            return;
        }
        mPopupMenu = new PopupMenu(mContext, anchorView);
        for (int i = 0; i < items.size(); i++) {
            mPopupMenu.getMenu().add(0, i, i, items.get(i));
        }
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                listener.onPopupListClick(anchorView, 0, item.getItemId());
                return true;
            }
        });
        mPopupMenu.show();
    }

    public void hidePopupListWindow() {
        if (mPopupMenu != null) {
            mPopupMenu.dismiss();
        }
    }

    public interface PopupListListener {
        boolean showPopupList(View adapterView, View contextView, int contextPosition);

        void onPopupListClick(View contextView, int contextPosition, int position);
    }
}
