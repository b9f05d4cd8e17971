/*
 * Shows a screen whose only content is a TextView built in code and set to the instructions title,
 * with no layout file.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.widget.TextView;

import cn.zalverix.app.activity.base.BaseActivity;

/**
 * 药品说明书
 */
public class InstructionsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("说明书");
        setContentView(title);
    }
}
