/*
 * Draws a fixed row of five tab labels, each with an underline that is visible only under the
 * selected tab. initView inflates the layout, binds the labels and lines, and selects tab 0; taps
 * go through onClick to switchTab, which restyles the row and notifies the OnclickCallBack when
 * the tab changes. setSelected changes the selection from code without calling the listener, and
 * setText relabels all five tabs at once.
 */
package com.sdk.cfwl.utils.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sdk.cfwl.R;
import com.sdk.cfwl.utils.util.Utils;

import java.util.List;

public class HomeFixview extends LinearLayout implements View.OnClickListener {
    /**
     * Index of the current tab, 0 to 4; switchTab compares against it to skip repeated
     * notifications.
     */
    int selected;//0-4
    Context mContext;
    TextView itemLabel0, itemLabel1, itemLabel2, itemLabel3, itemLabel4;
    View itemLine0, itemLine1, itemLine2, itemLine3, itemLine4;//选中状态下的横线
OnclickCallBack listener;
    public void setListener(OnclickCallBack listener) {
        this.listener = listener;
    }



    /**
     * Every constructor runs initView, so the views are built however the view is created.
     */
    public HomeFixview(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    public HomeFixview(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public HomeFixview(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public HomeFixview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    public void initView() {
        try {
            // Inflating with a null parent leaves the root without layout params, so the null
            // branch builds them: full width and 40 dp high.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_fixview, null);
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) view.getLayoutParams();
            if (param == null) {
                param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                param.width = LayoutParams.MATCH_PARENT;
                param.height = Utils.dp2px(getContext(), 40);
            } else {
                param.width = LayoutParams.MATCH_PARENT;
                param.height = Utils.dp2px(getContext(), 40);
            }

            // Params are set before addView so this LinearLayout measures the row at the fixed 40
            // dp height.
            view.setLayoutParams(param);
            addView(view);

            itemLabel0 = (TextView) view.findViewById(R.id.item_label0);
            itemLine0 = view.findViewById(R.id.item_line0);

            itemLabel1 = (TextView) view.findViewById(R.id.item_label1);
            itemLine1 = view.findViewById(R.id.item_line1);

            itemLabel2 = (TextView) view.findViewById(R.id.item_label2);
            itemLine2 = view.findViewById(R.id.item_line2);

            itemLabel3 = (TextView) view.findViewById(R.id.item_label3);
            itemLine3 = view.findViewById(R.id.item_line3);

            itemLabel4 = (TextView) view.findViewById(R.id.item_label4);
            itemLine4 = view.findViewById(R.id.item_line4);

            itemLabel0.setOnClickListener(this);
            itemLabel1.setOnClickListener(this);
            itemLabel2.setOnClickListener(this);
            itemLabel3.setOnClickListener(this);
            itemLabel4.setOnClickListener(this);

            // Tab 0 starts selected; this sets state and visuals without notifying the listener.
            setSelected(0);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Any value outside 0 to 4 deselects every label and hides every line.
     */
    public void setSelected(int selected) {
        this.selected = selected;
        itemLabel0.setSelected(selected == 0);
        itemLabel1.setSelected(selected == 1);
        itemLabel2.setSelected(selected == 2);
        itemLabel3.setSelected(selected == 3);
        itemLabel4.setSelected(selected == 4);
        itemLine0.setVisibility(selected == 0 ? View.VISIBLE : View.INVISIBLE);
        itemLine1.setVisibility(selected == 1 ? View.VISIBLE : View.INVISIBLE);
        itemLine2.setVisibility(selected == 2 ? View.VISIBLE : View.INVISIBLE);
        itemLine3.setVisibility(selected == 3 ? View.VISIBLE : View.INVISIBLE);
        itemLine4.setVisibility(selected == 4 ? View.VISIBLE : View.INVISIBLE);
    }

    private void switchTab(int pos) {
        itemLabel0.setSelected(pos == 0);
        itemLabel1.setSelected(pos == 1);
        itemLabel2.setSelected(pos == 2);
        itemLabel3.setSelected(pos == 3);
        itemLabel4.setSelected(pos == 4);
        itemLine0.setVisibility(pos == 0 ? View.VISIBLE : View.INVISIBLE);
        itemLine1.setVisibility(pos == 1 ? View.VISIBLE : View.INVISIBLE);
        itemLine2.setVisibility(pos == 2 ? View.VISIBLE : View.INVISIBLE);
        itemLine3.setVisibility(pos == 3 ? View.VISIBLE : View.INVISIBLE);
        itemLine4.setVisibility(pos == 4 ? View.VISIBLE : View.INVISIBLE);
        if (selected==pos)
            return;
        // The stored index changes only when a listener is present, together with the callback.
        if (listener != null) {
            selected = pos;
            listener.onClick(pos);
        }
    }

    public void setText(List<String> textList) {
        // Exactly five entries are required; any other size, or null, leaves the labels unchanged.
        // Each entry is prefixed with an empty string, so a null element shows as the text null.
        if (textList != null && textList.size() == 5) {
            itemLabel0.setText("" + textList.get(0));
            itemLabel1.setText("" + textList.get(1));
            itemLabel2.setText("" + textList.get(2));
            itemLabel3.setText("" + textList.get(3));
            itemLabel4.setText("" + textList.get(4));
        }
    }

    @Override
    public void onClick(View view) {
        // Taps are mapped to tab indexes by view id; clicks from any other view are ignored.
        if (view.getId() == R.id.item_label0) {
            switchTab(0);
        } else
        if (view.getId() == R.id.item_label1) {
            switchTab(1);
        } else
        if (view.getId() == R.id.item_label2) {
            switchTab(2);
        } else
        if (view.getId() == R.id.item_label3) {
            switchTab(3);
        } else
        if (view.getId() == R.id.item_label4) {
            switchTab(4);
        }
    }
    /**
     * Receives the newly selected tab index, 0 to 4, after a user tap.
     */
    public interface OnclickCallBack{
        void onClick(int postion);
    }
}
