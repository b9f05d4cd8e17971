/*
 * Shows the activity_yao_index2 layout and does nothing else: it has no fields, listeners or data
 * loading.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalverix.app.activity.R;

public class YaoIndex2Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yao_index2);
    }
}
