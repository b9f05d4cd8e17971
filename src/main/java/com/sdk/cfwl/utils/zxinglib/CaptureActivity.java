/*
 * A single-field screen whose only output is its activity result; it keeps no state beyond the
 * field.
 */
package com.sdk.cfwl.utils.zxinglib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.sdk.cfwl.R;

/**
 * Stand-in for the QR scan screen: scanning needs a camera, so no image is captured or decoded
 * (no zxing decoding). The code is typed into a field; "确定" returns RESULT_OK with the text under
 * KEY_DATA, as the scan screen's callers read it. Back returns RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {

    /**
     * The callers read this extra from the result Intent, so renaming it breaks them all.
     */
    public static final String KEY_DATA = "key_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // final so the click listener can read the field.
        final EditText input = (EditText) findViewById(R.id.capture_input);
        findViewById(R.id.capture_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // Trimmed, so surrounding spaces never reach the caller; an empty field still
                // returns RESULT_OK with an empty string.
                data.putExtra(KEY_DATA, input.getText().toString().trim());
                setResult(RESULT_OK, data);
                // setResult comes before finish, so the caller's onActivityResult receives this
                // result.
                finish();
            }
        });
    }
}
