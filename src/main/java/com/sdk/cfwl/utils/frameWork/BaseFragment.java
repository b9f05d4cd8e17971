/*
 * Runs the same start-up sequence as the activity base, but inside onCreateView. The inflated view
 * goes to initData and is returned to the fragment manager. The presenter exists before initEvent
 * runs.
 */
package com.sdk.cfwl.utils.frameWork;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类：加载布局 -> 创建presenter -> initEvent(读参数) -> initData(view)
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    protected P presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching it here too would add it twice.
        View view = inflater.inflate(setContentViewResId(), container, false);
        presenter = createPresenter();
        initEvent();
        initData(view);
        return view;
    }

    protected abstract P createPresenter();

    public abstract int setContentViewResId();

    protected abstract void initEvent();

    protected abstract void initData(View view);
}
