package cn.zalverix.app.util.feature;

/**
 * 点击回调方法 返回一个i 标识选中的item的索引值
 */

public interface Callback {

    /**
     * Receives the index of the selected item.
     */
    void callback(int i);
}
