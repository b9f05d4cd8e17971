/*
 * Returns a container's child at an index, cast unchecked to the caller's type T.
 */
package cn.zalverix.app.util.servant;

import android.view.ViewGroup;

/**
 * 组件锁定器，传入组件和索引进行锁定，不论外部传入的是什么组件，其子组快的顺位都不会变
 * 注意容器的索引
 */

public class WidgetTracer<T> {

    public T trace(ViewGroup parent, int index) {

        return (T) parent.getChildAt(index);
    }
}
