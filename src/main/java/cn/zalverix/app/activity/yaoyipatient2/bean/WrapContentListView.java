/*
 * Behaves exactly like MyListView, since it only forwards its two constructors; the two-argument
 * one is what lets it be used from layout XML.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListView that takes the full height of its rows, for use inside a ScrollView; the same as MyListView.
 */
public class WrapContentListView extends MyListView {

    public WrapContentListView(Context context) {
        super(context);
    }

    public WrapContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
