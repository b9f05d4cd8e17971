/*
 * Adds nothing to MyListView; the all-rows height comes from the inherited onMeasure, and the
 * (Context, AttributeSet) constructor lets it be declared in layout XML.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListView that takes the full height of its rows, for use inside a ScrollView; the same as MyListView.
 */
public class MyListView2 extends MyListView {

    public MyListView2(Context context) {
        super(context);
    }

    public MyListView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
