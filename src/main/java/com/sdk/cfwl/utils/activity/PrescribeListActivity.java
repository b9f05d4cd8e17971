/*
 * Only inflates the activity_prescribe_list layout; it has no presenter, listeners or data loading
 * of its own.
 */
package com.sdk.cfwl.utils.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.sdk.cfwl.R;

/**
 * Describe: 处方列表
 */
public class PrescribeListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescribe_list);
    }
}
