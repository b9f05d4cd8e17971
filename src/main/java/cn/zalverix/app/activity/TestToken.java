/*
 * Activity built on BaseActivity that only shows the test_light layout.
 */
package cn.zalverix.app.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import cn.zalverix.app.activity.base.BaseActivity;

public class TestToken extends BaseActivity {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before the BaseActivity onCreate runs, so that call already has this
        // content view.
        setContentView(R.layout.test_light);
        super.onCreate(savedInstanceState);
    }


}
