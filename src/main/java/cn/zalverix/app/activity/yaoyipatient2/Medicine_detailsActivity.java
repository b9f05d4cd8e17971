/*
 * Shows the medicine-details layout and nothing else; it binds no views, reads no intent extras
 * and registers no listeners.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

public class Medicine_detailsActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_medicine_details);

    }


}
