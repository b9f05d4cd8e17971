/*
 * Every subclass must supply the layout, presenter, argument parsing and initData. onCreate calls
 * them in a fixed order, so parseArgumentsFromIntent can already use the presenter, and initData
 * can use the presenter, the parsed arguments and the views.
 */
package com.sdk.cfwl.utils.frameWork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 界面基类：设置布局 -> 创建presenter -> 解析intent参数 -> initData
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected P presenter;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // mContext is set before createPresenter, so a subclass's createPresenter may pass
        // mContext on.
        mContext = this;
        presenter = createPresenter();
        parseArgumentsFromIntent(getIntent());
        initData();
    }

    protected abstract int getLayoutResId();

    protected abstract P createPresenter();

    protected abstract void parseArgumentsFromIntent(Intent argIntent);

    protected abstract void initData();
}
