// Stands in for com.xiaolei.datepicker.OnDateItemClickListener (xiaolei datepicker, not on Maven Central).
package com.xiaolei.datepicker;

import android.view.View;

import java.util.Date;

public interface OnDateItemClickListener {
    /** v: the tapped day's cell, as made by the Adapter. */
    void onClick(View v, Date date);
}
