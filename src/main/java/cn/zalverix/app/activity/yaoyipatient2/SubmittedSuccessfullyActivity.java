/*
 * Shows the static activity_submitted_successfully layout; it extends AppCompatActivity rather
 * than BaseActivity and runs no login-conflict check.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.zalverix.app.activity.R;

public class SubmittedSuccessfullyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submitted_successfully);
    }
}
