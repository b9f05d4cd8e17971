/*
 * Fills the whole screen with a WebView created in code, with default settings and no layout file.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import android.os.Bundle;
import android.webkit.WebView;

import cn.zalverix.app.activity.base.BaseActivity;

/**
 * 虚拟机构购药的网页
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new WebView(this));
    }
}
