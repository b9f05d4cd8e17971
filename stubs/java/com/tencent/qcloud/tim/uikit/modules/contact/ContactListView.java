// Stand-in for the project's copy of Tencent TUIKit (com.tencent.qcloud.tim.uikit): a search box
// over a list of contacts, one row each, filtered by the typed name. setSearchHit and the data
// source numbers beyond TUIKit's own are the copy's, written from their callers. The lists come
// from the IM service, which isn't rebuilt, so every source loads an empty list.
package com.tencent.qcloud.tim.uikit.modules.contact;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ContactListView extends LinearLayout {
    private final EditText mSearch;
    private final LinearLayout mList;
    private List<ContactItemBean> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public ContactListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSearch = new EditText(context);
        mSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showRows();
            }
        });
        mList = new LinearLayout(context);
        mList.setOrientation(VERTICAL);
        addView(mSearch);
        addView(mList);
    }

    public void setSearchHit(String hint) {
        mSearch.setHint(hint);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void loadDataSource(int dataSource) {
        setDataSource(new ArrayList<ContactItemBean>());
    }

    public void setDataSource(List<ContactItemBean> data) {
        mData = data;
        showRows();
    }

    private void showRows() {
        mList.removeAllViews();
        String keyword = mSearch.getText().toString();
        for (int i = 0; i < mData.size(); i++) {
            final int position = i;
            final ContactItemBean contact = mData.get(i);
            String name = contact.getNickname() != null ? contact.getNickname() : contact.getId();
            if (name == null || !name.contains(keyword)) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(name);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, contact);
                    }
                }
            });
            mList.addView(row);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, ContactItemBean contact);
    }
}
