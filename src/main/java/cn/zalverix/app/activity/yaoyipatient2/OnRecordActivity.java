/*
 * Displays the activity_on_record layout, with its button bound by ButterKnife.inject. Each tap on
 * that button starts ClauseActivity without finishing this one, so pressing back returns here.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.base.BaseActivity;

public class OnRecordActivity extends BaseActivity {

    @InjectView(R.id.on_record)
    Button onRecord;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_record);
        ButterKnife.inject(this);
    }

    @OnClick(R.id.on_record)
    public void onViewClicked() {
        Intent intent = new Intent(this, ClauseActivity.class);
        startActivity(intent);
    }
}
